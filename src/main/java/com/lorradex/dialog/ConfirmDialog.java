/*
 * A confirmation dialog that collects its title, body, button labels, title icon and listener
 * through chained setters, and applies them to its widgets only when show() runs. The first show()
 * builds the layout in onCreate, and bindViews then looks up the four views and wires the buttons.
 * updateViews then copies the stored values into those views. Each button dismisses the dialog
 * before it reports to the ConfirmListener, if one is set.
 */
package com.lorradex.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorradex.annotation.Dimensions;
import com.lorradex.util.DensityUtils;
import com.lorradex.view.LayoutFactory;
import com.lorradex.view.ViewInjector;

@Dimensions(value = {0, 1, 461, 85})
public class ConfirmDialog extends AlertDialog {

    // These values reach the widgets only in updateViews, so changes made while the dialog is
    // showing appear only after show() is called again.
    public String titleText;
    public String bodyText;
    public String confirmText;
    public String cancelText;
    public Drawable icon;
    public ConfirmListener listener;
    public Context context;

    // This stays null until bindViews runs in onCreate, which is why updateViews checks each view
    // for null.
    public TextView titleView;

    public TextView bodyView;

    public Button confirmButton;

    public Button cancelButton;

    public ConfirmDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        ViewInjector.inject(this);

        this.context = context;
    }

    private void updateViews() {
        if (titleView != null) {
            titleView.setText(titleText);

            if (icon != null) {
                int iWidth = icon.getIntrinsicWidth();
                int iHeight = icon.getIntrinsicHeight();

                int MaxPX = DensityUtils.dpToPx(this.context, 45.0F);

                // Any size other than 45dp is replaced by 45dp
                iWidth = iWidth > MaxPX? MaxPX : iWidth < MaxPX ? MaxPX : iWidth;
                iHeight = iHeight > MaxPX? MaxPX : iHeight < MaxPX ? MaxPX : iHeight;
                // setCompoundDrawables draws the drawable using its current bounds, so the bounds
                // must be set before the call.
                icon.setBounds(0, 0, iWidth, iHeight);
                titleView.setCompoundDrawables(icon, null, null ,null);

                // iWidth is reused here to hold the gap between the icon and the title text.
                iWidth = DensityUtils.dpToPx(this.context, 10.0F);
                titleView.setCompoundDrawablePadding(iWidth);
            }
        }

        if (bodyView != null) {
            bodyView.setText(bodyText);
        }

        if (confirmButton != null) {
            confirmButton.setText(confirmText);
        }

        if (cancelButton != null) {
            cancelButton.setText(cancelText);
        }
    }

    public ConfirmDialog setTitle(String title) {
        this.titleText = title;
        return this;
    }

    public ConfirmDialog setBody(String body) {
        this.bodyText = body;
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        this.confirmText = text;
        return this;
    }

    public ConfirmDialog setTitleIcon(Drawable drawable) {
        this.icon = drawable;
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    // Dismissing through the cancel button does not fire this listener. It fires for a real
    // cancel, such as the outside touch enabled in onCreate.
    public ConfirmDialog setCancelCallback(DialogInterface.OnCancelListener listener) {
        this.setOnCancelListener(listener);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutFactory.createDialogLayout(this.context));

        // An outside tap cancels the dialog without calling ConfirmListener.onCancel.
        setCanceledOnTouchOutside(true);

        bindViews();
    }

    @Override
    public void show() {
        // On the first call, super.show() creates the dialog, which runs onCreate and bindViews,
        // so the views exist before updateViews fills them.
        super.show();

        updateViews();
    }

    private void bindViews() {
        // These ids must exist in the layout from LayoutFactory. The two buttons have listeners
        // attached without a null check.
        titleView = (TextView) findViewById(2114387852);
        bodyView = (TextView) findViewById(2114387654);
        confirmButton = (Button) findViewById(2114387751);
        cancelButton = (Button) findViewById(2114387889);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                ConfirmDialog.this.dismiss();
                if (listener != null) {
                    listener.onConfirm(ConfirmDialog.this);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialog.this.dismiss();
                if (listener != null) {
                    listener.onCancel(ConfirmDialog.this);
                }
            }
        });
    }


    // Both callbacks receive the dialog that raised them.
    public interface ConfirmListener {
        void onConfirm(Dialog dialog);
        void onCancel(Dialog dialog);
    }
}
