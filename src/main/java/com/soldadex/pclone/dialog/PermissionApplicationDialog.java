/*
 * Shows a modal dialog with a caller-supplied title plus confirm and cancel buttons, and reports
 * the choice through SelectListener. The constructor does all the setup and calls show(), so the
 * dialog is already on screen when it returns. A listener set afterwards still works, because the
 * click handlers read the field at click time.
 */
package com.soldadex.pclone.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soldadex.pclone.R;

public class PermissionApplicationDialog extends Dialog {

    private Activity activity;
    private String titletx;
    private SelectListener selectListener;

    public PermissionApplicationDialog(@NonNull Context context, Activity myActivity, String title) {
        super(context, R.style.custom_dialog_style);
        activity = myActivity;
        titletx = title;
        // init reads activity and titletx, so both must be assigned before it runs.
        init();

    }

    private void init() {
        setContentView(R.layout.dialog_permission_application);
        setCanceledOnTouchOutside(true);
        Window mWindow = getWindow();

        WindowManager.LayoutParams attrs = mWindow.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView title = findViewById(R.id.textView33);
        title.setText(titletx);

        // The window width is asked to be 80% of the activity's decor view width, so 1080 px gives
        // 864 px, and the height follows the content.
        mWindow.setLayout((int) (activity.getWindow().getDecorView().getWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT); //宽高
        mWindow.setAttributes(attrs);

        findViewById(R.id.sure).setOnClickListener(view -> {
            // Both buttons dismiss first, and the null check lets clicks pass silently when no
            // listener was set.
            dismiss();
            if (selectListener != null)
                selectListener.sure();
        });
        findViewById(R.id.canncel).setOnClickListener(view -> {
            dismiss();
            if (selectListener != null)
                selectListener.canncel();
        });
        show();
    }

    public interface SelectListener {
        void canncel();

        void sure();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
