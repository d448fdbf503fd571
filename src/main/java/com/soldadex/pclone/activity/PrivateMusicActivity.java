/*
 * Lists the files in the private music folder as a vertical list. It reuses DataConAdapter, the
 * same adapter as the contacts screen, and uses type code 3.
 */
package com.soldadex.pclone.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.DataConAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.PrivateFileUtils;

import java.util.List;

public class PrivateMusicActivity extends BasePrivateActivity {

    @Override
    public List<FileInfoBean> getData() {
        // PrivateFileUtils.getSubFileList builds the list from the entries in the folder.
        return PrivateFileUtils.getSubFileList(FileScanUtils.PRIVATE_MP3_FILE_PATH);
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter() {
        // The contacts adapter is reused here, so music rows use the same row layout as contacts.
        return new DataConAdapter(this);
    }

    @Override
    public int getTitleString() {
        return R.string.music;
    }

    @Override
    public int getType() {
        return 3;
    }
}
