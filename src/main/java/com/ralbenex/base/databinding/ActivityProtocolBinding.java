/*
 * Binds the activity_protocol layout. inflate builds the view tree and passes it to bind, which
 * finds the back button, title text and web view by id and wraps them with the LinearLayout root.
 * Instances are only made through bind, so every one holds all three child views; if one is
 * missing, binding stops with an exception.
 */
package com.ralbenex.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.base.R;

/** View binding of activity_protocol (as the view-binding compiler writes it). */
public final class ActivityProtocolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final View backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    private ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull View backButton,
            @NonNull TextView titleText, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but never attached here, so its layout params still apply. The
        // addView below attaches only when asked.
        View root = inflater.inflate(R.layout.activity_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProtocolBinding bind(@NonNull View rootView) {
        // id always holds the id looked up last. When a lookup fails, the message below names that
        // first missing view, e.g. title_text when the back button exists but the title does not.
        int id = R.id.back_button;
        View backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.web_view;
                WebView webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    // The root must be a LinearLayout; any other root type fails this cast.
                    return new ActivityProtocolBinding((LinearLayout) rootView, backButton, titleText, webView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
