/*
 * Computes the SHA1 of the app's first signing certificate as colon-separated hex pairs; any
 * failure, or no certificate, gives "".
 */
package com.ralrero.user.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Fingerprint of the app's signing certificate.
 */
public class AppSigning {

    /** SHA1 of the first signing certificate as "AB:CD:..", "" when the app is unsigned. */
    public static String getSha1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first certificate is hashed, even when the package has several.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Puts a colon before every byte except the first, so a 20-byte SHA1 yields 20
                // pairs and 19 colons.
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Masking with 0xff turns the signed byte into 0..255, so byte -1 prints as "FF".
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
