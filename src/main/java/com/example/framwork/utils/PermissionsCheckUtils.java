/*
 * Checks a permission group and, when some are missing, adds a view-less fragment to the
 * FragmentActivity that makes the system request and reports the combined answer once. The
 * listener is handed to the fragment through a field, not its arguments, so a fragment the system
 * recreates has none and removes itself without asking. An activity that is not a
 * FragmentActivity, or is finishing, gets isCancel() at once.
 */
package com.example.framwork.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Checks a permission group and asks for what is missing; the listener hears isGranted() when all
 * are granted and isCancel() when any is refused.
 */
public class PermissionsCheckUtils {

    public interface onIsGrantedListener {
        void isGranted();

        void isCancel();
    }

    public static void check(Activity activity, String[] permissions, onIsGrantedListener listener) {
        if (allGranted(activity, permissions)) {
            listener.isGranted();
            return;
        }
        // Only a FragmentActivity can host the request fragment, and a finishing one would never
        // show the dialog, so both cases report a refusal immediately.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            listener.isCancel();
            return;
        }
        RequestFragment f = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        f.setArguments(args);
        // The listener lives only in this field and does not survive recreation, which onCreate
        // relies on.
        f.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(f, "framework_permissions").commitAllowingStateLoss();
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** A view-less fragment that asks for the permissions and removes itself on the answer. */
    public static class RequestFragment extends Fragment {
        onIsGrantedListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // recreated without its caller: nothing to report to
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(requireArguments().getStringArray("permissions"), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result, as when the request is interrupted, counts as refused, and so does
            // any single denial.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) granted = false;
            }
            onIsGrantedListener l = listener;
            // Clearing the field before calling out means the answer reaches the listener at most
            // once.
            listener = null;
            // isAdded() skips the removal when the fragment is already detached.
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (l != null) {
                if (granted) l.isGranted();
                else l.isCancel();
            }
        }
    }
}
