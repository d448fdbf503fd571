/*
 * Shows a non-cancelable consent dialog from its constructor and reports the choice to a listener
 * set afterwards. Either button dismisses the dialog first.
 */
package com.soldadex.pclone;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

/**
 * The consent dialog of the first start: it shows itself; agree or refuse go to the listener.
 */
public class PrivateDialog extends Dialog {
    private SelectListener selectListener;

    public PrivateDialog(Activity activity) {
        super(activity, R.style.custom_dialog_style);
        setContentView(R.layout.private_view);
        // Back and outside taps cannot close it, so only the two buttons end it.
        setCancelable(false);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dismiss();
            if (selectListener != null) selectListener.agree();
        });
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
            if (selectListener != null) selectListener.refuse();
        });
        // The dialog is already visible when the constructor returns, so callers set the listener
        // afterwards. Clicks with no listener only dismiss.
        show();
    }

    public interface SelectListener {
        void agree();

        void refuse();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
