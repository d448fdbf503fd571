/*
 * Supplies the picture version of the private edit screen: a three-column grid of the files in the
 * private picture folder. Type 0 makes the base class export selected files into PIC_FILE_PATH as
 * .jpg and send event 800.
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
 * 编辑私密照片列表
 */
public class EditPrivatePicActivity extends BasePrivateEditActivity {


    @Override
    public RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter() {
        return new TransDataPicAdapter(this);
    }

    @Override
    public int getTitleString() {
        return R.string.pic;
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so a three-column vertical grid meets the
     * base class's return type.
     */
    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
    }


    @Override
    public List<FileInfoBean> getData() {
        return PrivateFileUtils.getSubFileList(FileScanUtils.PRIVATE_PIC_FILE_PATH);
    }

    @Override
    public int getType() {
        return 0;
    }


}
