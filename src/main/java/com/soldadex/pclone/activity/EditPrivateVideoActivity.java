/*
 * Supplies the video version of the private edit screen: a three-column grid of the files in the
 * private video folder. Type 1 makes the base class export selected files into VIDEO_FILE_PATH as
 * .mp4 and send event 801.
 */
package com.soldadex.pclone.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.TransDataPicAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.PrivateFileUtils;

import java.util.List;

/**
 * 编辑私密视频列表
 */
public class EditPrivateVideoActivity extends BasePrivateEditActivity {


    @Override
    public RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter() {
        return new TransDataPicAdapter(this);
    }

    @Override
    public int getTitleString() {
        return R.string.video;
    }

    /**
     * A grid works here because GridLayoutManager is a LinearLayoutManager; each row holds three
     * items.
     */
    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
    }


    @Override
    public List<FileInfoBean> getData() {
        return PrivateFileUtils.getSubFileList(FileScanUtils.PRIVATE_VIDEO_FILE_PATH);
    }

    @Override
    public int getType() {
        return 1;
    }


}
