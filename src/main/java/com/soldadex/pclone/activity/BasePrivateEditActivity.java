/*
 * Provides the shared edit screen for private items. Subclasses supply the adapter, title, layout
 * manager, item list and a type code, and this class handles selection, delete and export.
 * onCreate binds the views, loads getData into the adapter and makes item taps toggle selection.
 * Delete asks for confirmation, removes the selected items, sets result code 189 and finishes.
 * Export copies selected files out on a background thread, or adds selected contacts to the
 * address book, then sends an event and finishes.
 */
package com.soldadex.pclone.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.soldadex.pclone.R;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.trans.eventbus.EventUtils;
import com.soldadex.pclone.utils.ContactUtils;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.PrivateFileUtils;
import com.soldadex.pclone.utils.ToastUtils;
import com.soldadex.pclone.view.DialogCreateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Selection state lives only in each FileInfoBean's select flag inside adapter, and every action
 * reads it back through adapter.getAllData().
 */
public abstract class BasePrivateEditActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerArrayAdapter<FileInfoBean> adapter;

    private AppCompatTextView tvAll;
    private AppCompatTextView tvDelete;
    private KProgressHUD kProgressHUD;

    private LinearLayoutCompat llDownload;

    /**
     * The adapter is built in the constructor, before onCreate runs, so subclass
     * getRecyclerArrayAdapter implementations are called before the Activity has any views.
     */
    public BasePrivateEditActivity() {
        adapter = getRecyclerArrayAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_private_layout);
        findViewById(R.id.ib_back).setOnClickListener(this);
        AppCompatTextView tvTitle = findViewById(R.id.tv_title);
        tvAll = findViewById(R.id.tv_all);
        EasyRecyclerView rvMain = findViewById(R.id.rv_main);
        tvDelete = findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(this);
        llDownload = findViewById(R.id.ll_download);
        llDownload.setOnClickListener(this);

        tvAll.setOnClickListener(this);
        rvMain.setLayoutManager(getLinearLayoutManager());
        rvMain.setAdapter(adapter);
        tvTitle.setText(getTitleString());
        // A tap flips that row's select flag and redraws only that row; checkAll then updates the
        // label, so selecting the last unselected item switches it to cancel_all.
        adapter.setOnItemClickListener(position -> {
            FileInfoBean bean = adapter.getItem(position);
            bean.setSelect(!bean.isSelect());
            adapter.notifyItemChanged(position);
            checkAll();
        });
        addData();

        initProgressDialog();
    }

    public abstract RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter();

    public abstract int getTitleString();

    public abstract LinearLayoutManager getLinearLayoutManager();

    public abstract List<FileInfoBean> getData();

    private void addData() {
        adapter.clear();
        adapter.addAll(getData());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            onBackPressed();
        } else if (id == R.id.tv_all) {
            tvClick();
        } else if (id == R.id.tv_delete) {
            delete();
        } else if (id == R.id.ll_download) {
            download();
        }
    }

    /**
     * If every item is already selected, all are cleared and the label returns to all_sele;
     * otherwise all are selected and the label shows cancel_all. For example, with 3 items and 2
     * selected, isAll is false, so all 3 become selected. An empty list does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void tvClick() {
        if (adapter.getAllData().size() == 0) {
            return;
        }
        boolean isAll = isALL();
        for (FileInfoBean bean : adapter.getAllData()) {
            bean.setSelect(!isAll);
        }
        tvAll.setText(isAll ? R.string.all_sele : R.string.cancel_all);
        adapter.notifyDataSetChanged();
    }

    /**
     * The label reads cancel_all only when the list is non-empty and every item is selected;
     * otherwise it reads all_sele.
     */
    private void checkAll() {
        if (adapter.getAllData().size() == 0) {
            tvAll.setText(R.string.all_sele);
            return;
        }
        for (FileInfoBean bean : adapter.getAllData()) {
            if (!bean.isSelect()) {
                tvAll.setText(R.string.all_sele);
                return;
            }
        }
        tvAll.setText(R.string.cancel_all);
    }

    /**
     * Returns true for an empty list, which is why tvClick checks the size first.
     */
    private boolean isALL() {
        for (FileInfoBean bean : adapter.getAllData()) {
            if (!bean.isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The button is disabled and re-enabled within this one call. With nothing selected, only a
     * toast is shown.
     */
    private void delete() {
        tvDelete.setEnabled(false);
        if (hasCheck()) {
            showDeleteDialog();
        } else {
            ToastUtils.toast(getString(R.string.select_delete_file));
        }
        tvDelete.setEnabled(true);
    }

    private void download() {
        llDownload.setEnabled(false);
        if (hasCheck()) {
            showDialog();
            if (getType() == 2) {
                addContact();
            } else {
                toDownload();
            }
        } else {
            llDownload.setEnabled(true);
            ToastUtils.toast(getString(R.string.select_download_file));
        }
    }

    private void showDeleteDialog() {
        // This callback runs only after the user confirms, and result code 189 is set whichever
        // delete branch ran.
        DialogCreateUtils.show(this, () -> {
            if (getType() == 2) {
                toDeleteContact();
            } else {
                toDelete();
            }
            setResult(189);
            finish();
        });
    }

    /**
     * Only selected entries whose path is an existing regular file are deleted. The success toast
     * appears even if a delete call returns false.
     */
    private void toDelete() {
        for (FileInfoBean bean : adapter.getAllData()) {
            if (bean.isSelect()) {
                File file = new File(bean.getPath());
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }
        ToastUtils.toast(getString(R.string.delete_success));
    }

    /**
     * All contacts are stored in one JSON file, so deleting means keeping the unselected beans and
     * rewriting the file with them. If every contact was selected, the file is removed instead of
     * being written as an empty list.
     */
    private void toDeleteContact() {
        ArrayList<FileInfoBean> list = new ArrayList<>();
        for (FileInfoBean bean : adapter.getAllData()) {
            if (!bean.isSelect()) {
                list.add(bean);
            }
        }
        if (list.size() > 0) {
            deleteAndWrite(list);
        } else {
            File file = new File(FileScanUtils.PRIVATE_CONTACT_FILE_PATH);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    // Rewrites the private contact file with the remaining contacts as JSON
    private void deleteAndWrite(ArrayList<FileInfoBean> list) {
        File file = new File(FileScanUtils.PRIVATE_CONTACT_FILE_PATH);
        File tmpFile = new File(FileScanUtils.PRIVATE_CONTACT_FILE_PATH + ".tmp");
        try {
            // Writing to a .tmp file and then renaming it over the original leaves the old file
            // untouched if the write fails; on any failure the temp file is deleted.
            FileOutputStream inputStream = new FileOutputStream(tmpFile);
            inputStream.write(new Gson().toJson(list).getBytes());
            inputStream.flush();
            inputStream.close();
            if (!tmpFile.renameTo(file)) {
                throw new IOException("rename failed");
            }
        } catch (Exception e) {
            tmpFile.delete();
            e.printStackTrace();
        }
    }

    /**
     * Copies run off the UI thread. Only after every selected file is copied does the UI callback
     * send the event, dismiss the HUD and finish.
     */
    private void toDownload() {
        new Thread(() -> {
            for (FileInfoBean bean : adapter.getAllData()) {
                if (bean.isSelect()) {
                    copyFile(bean);
                }
            }
            runOnUiThread(() -> {
                // The event tag depends on the type: 0 gives 800, 1 gives 801 and 3 gives 802. Any
                // other type keeps the default of 800.
                int eventTag = 800;
                switch (getType()) {
                    case 0:
                        eventTag = 800;
                        break;
                    case 1:
                        eventTag = 801;
                        break;
                    case 3:
                        eventTag = 802;
                        break;
                }
                EventUtils.sendEmpty(eventTag);
                ToastUtils.toast(getString(R.string.download_success));
                dismissDialog();
                llDownload.setEnabled(true);
                finish();
            });
        }).start();
    }

    /**
     * The target folder follows the type the same way as the event tag and defaults to
     * PIC_FILE_PATH; getPux supplies the extension passed to copyFileAndName.
     */
    private void copyFile(FileInfoBean bean) {
        String parh = FileScanUtils.PIC_FILE_PATH;
        switch (getType()) {
            case 0:
                parh = FileScanUtils.PIC_FILE_PATH;
                break;
            case 1:
                parh = FileScanUtils.VIDEO_FILE_PATH;
                break;
            case 3:
                parh = FileScanUtils.MP3_FILE_PATH;
                break;
        }
        PrivateFileUtils.copyFileAndName(new File(bean.getPath()), parh, getPux(getType()));
    }

    /**
     * Type 1 maps to .mp4 and type 3 to .mp3; every other type, including 0, maps to .jpg.
     */
    private String getPux(int getType) {
        switch (getType) {
            case 1:
                return ".mp4";
            case 3:
                return ".mp3";
            default:
                return ".jpg";
        }
    }

    /**
     * Each selected contact is added by name and number, then event 803 is sent. The HUD that
     * download showed is dismissed in this same UI-thread call.
     */
    private void addContact() {
        for (FileInfoBean bean : adapter.getAllData()) {
            if (bean.isSelect()) {
                ContactUtils.addContact(this, bean.getName(), bean.getNumber());
            }
        }
        dismissDialog();
        EventUtils.sendEmpty(803);
        ToastUtils.toast(getString(R.string.download_success));
        finish();
    }

    private boolean hasCheck() {
        if (adapter.getAllData().size() == 0) {
            return false;
        }
        for (FileInfoBean bean : adapter.getAllData()) {
            if (bean.isSelect()) {
                return true;
            }
        }
        return false;
    }

    private void initProgressDialog() {
        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel(getString(R.string.download_ing))
                .setAnimationSpeed(1)
                .setDimAmount(0.2f);
    }

    public void dismissDialog() {
        if (kProgressHUD != null) {
            kProgressHUD.dismiss();
        }
    }

    /**
     * Nothing is shown while the Activity is finishing, and the HUD is never shown a second time
     * while it is already visible.
     */
    public void showDialog() {
        if (kProgressHUD != null && !isFinishing()) {
            if (!kProgressHUD.isShowing()) {
                kProgressHUD.show();
            }
        }
    }

    /**
     * The subclasses use these codes: 0 for pictures, 1 for videos, 2 for contacts and 3 for
     * music.
     */
    public abstract int getType();

}
