/*
 * Builds and shows a styled yes/no dialog from a layout and returns it already showing; the two
 * public methods differ only in the layout they pass.
 */
package com.soldadex.pclone.view;

import android.app.Activity;
import android.app.Dialog;

import com.soldadex.pclone.R;

/** The confirm dialogs: delete, and move into the vault (delete from the phone). */
public class DialogCreateUtils {

    public static Dialog show(Activity activity, Runnable onYes) {
        return create(activity, R.layout.delete_view, onYes);
    }

    public static Dialog showDeleteDialog(Activity activity, Runnable onYes) {
        return create(activity, R.layout.delete_local_view, onYes);
    }

    /**
     * The layout must hold views with ids tv_no and tv_yes; yes dismisses the dialog first and
     * then runs onYes, so the dialog is gone before the action starts.
     */
    private static Dialog create(Activity activity, int layout, Runnable onYes) {
        Dialog dialog = new Dialog(activity, R.style.custom_dialog_style);
        dialog.setContentView(layout);
        dialog.findViewById(R.id.tv_no).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_yes).setOnClickListener(v -> {
            dialog.dismiss();
            onYes.run();
        });
        dialog.show();
        return dialog;
    }
}
