// Stand-in for XPopup 2.x (not served): the builder that configures a custom popup view.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private View atView;
        private boolean destroyOnDismiss;
        private boolean shadowBg = true;
        private boolean dismissOnTouchOutside = true;

        /**
         * The context is ignored in this stub, while XPopup's own builder stores it.
         */
        public Builder(Context context) {
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            shadowBg = shadow;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(atView, destroyOnDismiss, shadowBg, dismissOnTouchOutside);
            return popupView;
        }
    }
}
