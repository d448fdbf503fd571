/*
 * Shows the files in the private picture folder as a three-column grid with DataPicAdapter, under
 * type code 0.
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

public class PrivatePicActivity extends BasePrivateActivity {


    @Override
    public List<FileInfoBean> getData() {
        return PrivateFileUtils.getSubFileList(FileScanUtils.PRIVATE_PIC_FILE_PATH);
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        // GridLayoutManager extends LinearLayoutManager, so the grid satisfies the declared return
        // type.
        return new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter() {
        return new DataPicAdapter(this);
    }

    @Override
    public int getTitleString() {
        return R.string.pic;
    }

    @Override
    public int getType() {
        // Type code for pictures; videos use 1, contacts 2 and music 3.
        return 0;
    }
}
