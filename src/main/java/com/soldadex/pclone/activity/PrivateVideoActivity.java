/*
 * Shows the files in the private video folder as a three-column grid. It reuses DataPicAdapter,
 * the same adapter as the pictures screen, under type code 1.
 */
package com.soldadex.pclone.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.DataPicAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.PrivateFileUtils;

import java.util.List;

public class PrivateVideoActivity extends BasePrivateActivity {

    @Override
    public List<FileInfoBean> getData() {
        return PrivateFileUtils.getSubFileList(FileScanUtils.PRIVATE_VIDEO_FILE_PATH);
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        // GridLayoutManager is a LinearLayoutManager subclass, which lets it be returned here as a
        // three-column grid.
        return new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter() {
        return new DataPicAdapter(this);
    }

    @Override
    public int getTitleString() {
        return R.string.video;
    }

    @Override
    public int getType() {
        // Type code for videos; pictures use 0, contacts 2 and music 3.
        return 1;
    }
}
