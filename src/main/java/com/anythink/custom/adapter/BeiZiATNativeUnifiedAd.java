/*
 * Wraps one BeiZi native ad and its load response as a CustomNativeAd, so the host SDK can read
 * text, image URLs and download-app details and can render the ad. Nearly every getter reads the
 * response held in mNativeUnifiedAdResponse, and each returns null when that response is null.
 * prepare moves the views already inside the host's FrameLayout into the SDK's own container and
 * attaches that container in their place. It then posts a task that registers the host's click
 * views with the response. destroy releases the SDK ad object, and onResume resumes it before the
 * base class runs.
 */
package com.anythink.custom.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdAppInfo;
import com.anythink.custom.adapter.util.Base64Util;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.beizi.fusion.NativeUnifiedAd;
import com.beizi.fusion.NativeUnifiedAdResponse;
import com.beizi.fusion.model.UnifiedAdDownloadAppInfo;

import java.util.List;

public class BeiZiATNativeUnifiedAd extends CustomNativeAd {

    private NativeUnifiedAd mNativeUnifiedAd;
    /**
     * Source of every asset getter and of the click registration in prepare; it is never cleared,
     * so the getters keep working after destroy.
     */
    private NativeUnifiedAdResponse mNativeUnifiedAdResponse;

    public BeiZiATNativeUnifiedAd(NativeUnifiedAd nativeUnifiedAd, NativeUnifiedAdResponse nativeUnifiedAdResponse) {
        this.mNativeUnifiedAd = nativeUnifiedAd;
        this.mNativeUnifiedAdResponse = nativeUnifiedAdResponse;
    }

    // Moves the children of root into insertView, then attaches insertView to root.
    private boolean insertRootView(FrameLayout root, ViewGroup insertView) {
        try {
            if (root != null && insertView != null) {
                int childViewCount = root.getChildCount();
                if (childViewCount > 0) {
                    // Always takes child 0, because removing a child shifts the rest down; after
                    // childViewCount moves root is empty. For example, with three children the
                    // loop moves the first, then the old second, then the old third, each with its
                    // own layout params.
                    for (int i = 0; i < childViewCount; ++i) {
                        View sdkView = root.getChildAt(0);
                        ViewGroup.LayoutParams layoutParams = sdkView.getLayoutParams();
                        root.removeView(sdkView);
                        insertView.addView(sdkView, layoutParams);
                    }
                    // Runs only when root had at least one child, so an empty root is left without
                    // the container.
                    root.addView(insertView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The result is false on every path, including after a successful move, and prepare
        // ignores it.
        return false;
    }

    @Override
    public void clear(View view) {
        super.clear(view);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulling the field after destroying makes a second destroy call, or a later onResume,
        // skip the SDK object.
        if (mNativeUnifiedAd != null) {
            mNativeUnifiedAd.destroy();
            mNativeUnifiedAd = null;
        }
    }

    @Override
    public ATAdAppInfo getAdAppInfo() {
        if (mNativeUnifiedAdResponse == null) {
            return null;
        }
        UnifiedAdDownloadAppInfo unifiedAdDownloadAppInfo = mNativeUnifiedAdResponse.getDownloadAppInfo();
        if (unifiedAdDownloadAppInfo == null) {
            return null;
        }

        // The anonymous class reads the local captured above, so it keeps the download info as it
        // was when this method ran. Package name, download count and app size have no source here
        // and return null, null and 0.
        return new ATAdAppInfo() {
            @Override
            public String getAppName() {
                if (unifiedAdDownloadAppInfo == null) {
                    return null;
                }
                return unifiedAdDownloadAppInfo.getAppName();
            }

            @Override
            public String getAppPackageName() {
                return null;
            }

            @Override
            public String getAppVersion() {
                if (unifiedAdDownloadAppInfo == null) {
                    return null;
                }
                return unifiedAdDownloadAppInfo.getAppVersion();
            }

            @Override
            public String getDownloadCount() {
                return null;
            }

            @Override
            public long getAppSize() {
                return 0;
            }

            @Override
            public String getPublisher() {
                if (unifiedAdDownloadAppInfo == null) {
                    return null;
                }
                return unifiedAdDownloadAppInfo.getAppDeveloper();
            }

            @Override
            public String getFunctionUrl() {
                if (unifiedAdDownloadAppInfo == null) {
                    return null;
                }
                // The function URL is filled from the app intro field of the download info.
                return unifiedAdDownloadAppInfo.getAppIntro();
            }

            @Override
            public String getAppPrivacyUrl() {
                if (unifiedAdDownloadAppInfo == null) {
                    return null;
                }
                return unifiedAdDownloadAppInfo.getAppPrivacy();
            }

            @Override
            public String getAppPermissonUrl() {
                if (unifiedAdDownloadAppInfo == null) {
                    return null;
                }
                return unifiedAdDownloadAppInfo.getAppPermission();
            }
        };
    }

    @Override
    public String getAdFrom() {
        return "BeiZi";
    }

    @Override
    public Bitmap getAdLogo() {
        // The encoded image is embedded in the code, so no network or resource lookup is needed to
        // show the logo.
        String base64Image = "iVBORw0KGgoAAAANSUhEUgAAACoAAAAqCAYAAAGyxPnNAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAACCVJREFUeNpiYEACX79+0YSxGUHEq1cv/yMrEBMTZ2QBMS5evMiADsASly9fAXP+A/UxAs24f//+OqYbN24wKSurMIiIiDIwMzMxgNhv3rwVhWs9ffr0gc2bt8DtAgggOHr58gVckBHdNWBLv3z5ynD37h24ADc3NwPLkydPwC4BSfLwcDMICwszML1//wFsM0gARAsICCLM2bhxE9xsgABiRLYAm6VcXNysPDw8f8CKQU5kZIToef36NcOzZ8/gCpmZmRl0dHQQrn3x4uWf379/g4Pq1q2bDHfu3IVLsrGxM/Dx8SMUv3z58t/37z8Yfvz4wQDUCHQ4D4ozgKHGICUljermCxcu1D98+KgB3c1AX/9wdnbmBLEBAggDffz4/vDbt29+oovDTf306dPkHz++5yBLAj33W1hYhA2s8PPnz27fv3/byYAHsLKyPUWJRPRUpKury8DExMQAM9HqxInjR/GZaGpqcpfxzJkzYBN//frFsGfPHhQFNjY2wDDlg4QnyOgDBw5Ag4MHrOHPn7/A6OQEBRtY3M7OjoHp8eMn4BSCiBk2sCIYAMk9ffqMgQUU7/+BSR2mGJYQlZSUGWBpAiUckZMZMvD392PESHrIGtTUVBU0NTUfwsQBAogRX7B8/Phx88+fP3wwopOR6T8nJ6cI0PPvsOlDMfTz5095379/n8hAImBhYf4sJCTCBzcU6Jr1QNcE4NIACsk3b14juZKRQVtbG5x5cFoCVPMLWeDDhw8MDx8+xKkBFEtXrlxBiVJgeKJ6/+nTp2zPnz8HZ4O/f/+AUj2aS58yPHr0GCkHMDGYmJjA0ywkkbMCExcvmC0gIHCO8fLlyz9+/vzJjuzSS5cugdm/f/9hAAYNZkQAvQcqyECAl5eXwdDQEFUeVKLevn3nL9BgsLcZGRnIAiCXiouLM8jIyOxi3LVr1y9gecOKrujr16/A8uc5vnzNICcnx4A3SV25cjXy7t27yxjIBIKCgm/t7GxF8Cb+c+fOLQZm3hhc8uzs7P9UVJT5VFRUvqLLAQQgvep1EgajaCuoNWpITAjQSrAhcdGQ2NnEQRejL+DiAzg5+wLOTu66GHeZiAn+LCbIoMCAiaiRRIWiQnSggOd+TbHYForcwFBCT27vd89Pe35AiFkSSRJ8COaFm3scO63ValNgV6nVavLWLoW4z+dbcw368fHu0TTtu9FoDPfqSBDG9qGIW11BVbX8CcDJfkcE8G2A73WAqqr6qGn1MDdgwXXXoVwntjnAKIyAy2QyjO9GUeyQJLFL18KxLWiz2eSy2SwDdapQSEQs8tsKjgU0l8sx13FbkUiERMQ83wNeF5HKHTqLEjX/W9FolALdEmZ6xufz+VsI9Zy+m1UoU71jDKnUNbxSa/8WDochGlIHIBmtx+Nljy6KoqftzOYiTaXgQsrVrTNZlplImwvXmvfvn9PpNKhZZcJLszWfvIlRiJIv7BuLxTpmSg/IQ5nilUpllU67VCrZnCbHga5sFCMjw5bOjCI3oGihKArvLZfVcdgJHtX+xEm0zbHC3rcogr6B4roV8X8TRLH4zDpzW5I0TQtvzst1y0yNVEnWAuo6ggUCQUsqNZZ/KBgMXDktNQUkWhVzEU31fD5ha4grK8ujbZVKJs9fQQL/AMu/OT8/d2irp4nE6RfehcbcgsnyzC7Watq5XykhFKQ3V5LS6AAAAABJRU5ErkJggg==";
        Bitmap adLogo = Base64Util.base64ToBitmap(base64Image);
        // A null from the decoder is passed through, so a caller gets either a bitmap or null.
        if (adLogo != null) {
            return adLogo;
        }
        return null;
    }

    @Override
    public String getCallToActionText() {
        if (mNativeUnifiedAdResponse == null) {
            return null;
        }
        return mNativeUnifiedAdResponse.getActionText();
    }

    @Override
    public String getDescriptionText() {
        if (mNativeUnifiedAdResponse == null) {
            return null;
        }
        return  mNativeUnifiedAdResponse.getDescription();
    }

    @Override
    public String getIconImageUrl() {
        if (mNativeUnifiedAdResponse == null) {
            return null;
        }
        return mNativeUnifiedAdResponse.getIconUrl();
    }

    @Override
    public String getMainImageUrl() {
        if (mNativeUnifiedAdResponse == null) {
            return null;
        }
        return mNativeUnifiedAdResponse.getImageUrl();
    }

    @Override
    public String getTitle() {
        if (mNativeUnifiedAdResponse == null) {
            return null;
        }
        return mNativeUnifiedAdResponse.getTitle();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // The SDK ad is resumed before the base class resume. After destroy the field is null and
        // only the base class runs.
        if (mNativeUnifiedAd != null) {
            mNativeUnifiedAd.resume();
        }
        super.onResume();
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo atNativePrepareInfo) {
        // Without prepare info there are no click views to register, so the method does nothing,
        // not even the view move.
        if (atNativePrepareInfo == null) {
            return;
        }

        if (mNativeUnifiedAdResponse== null) {
            return;
        }

        ViewGroup container  = mNativeUnifiedAdResponse.getViewContainer();

        // Both conditions are needed: with no SDK container, or with a root that is not a
        // FrameLayout, neither the view move nor the click registration happens.
        if (container != null && view instanceof FrameLayout) {
            insertRootView((FrameLayout) view, container);
            List<View> clickViews = atNativePrepareInfo.getClickViewList();
            if (clickViews != null && clickViews.size() > 0) {
                // Registration is queued on the view's message queue, so it runs on the UI thread
                // after the current call has returned and the container has been attached.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the task runs later than the check at the top of
                        // prepare.
                        if (mNativeUnifiedAdResponse != null) {
                            mNativeUnifiedAdResponse.registerViewForInteraction(clickViews);
                        }
                    }
                });

            }
        }
    }
}
