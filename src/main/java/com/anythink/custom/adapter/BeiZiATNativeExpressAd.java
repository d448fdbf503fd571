/*
 * Wraps a loaded template NativeAd and its rendered view as an express native ad: the view is
 * returned as the media view and can be destroyed or detached on close.
 */
package com.anythink.custom.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.beizi.fusion.NativeAd;

public class BeiZiATNativeExpressAd extends CustomNativeAd {

    private NativeAd nativeAd;
    private View mExpressView;

    public BeiZiATNativeExpressAd(NativeAd nativeAd, View view) {
        this.nativeAd = nativeAd;
        this.mExpressView = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The reference is cleared after destroying, so a second destroy call does not reach the
        // SDK again.
        if (nativeAd != null) {
            this.nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public View getAdMediaView(Object... object) {
        return mExpressView;
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    /**
     * Removes the view from the ViewGroup that holds it; a view with no parent is left as it is.
     */
    public void onAdClose() {
        try {
            if (mExpressView != null) {
                ViewParent parent = mExpressView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(mExpressView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
