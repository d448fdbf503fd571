/*
 * Supplies the music version of the private edit screen: a vertical list of the files in the
 * private MP3 folder. Type 3 makes the base class export selected files into MP3_FILE_PATH with a
 * .mp3 extension and send event 802.
 */
package com.soldadex.pclone.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.TransDataConAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.FileScanUtils;
import com.soldadex.pclone.utils.PrivateFileUtils;

import java.util.List;

/**
 * 编辑音乐名列表
 */
public class EditPrivateMusicActivity extends BasePrivateEditActivity {


    @Override
    public RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter() {
        return new TransDataConAdapter(this);
    }

    @Override
    public int getTitleString() {
        return R.string.music;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }


    @Override
    public List<FileInfoBean> getData() {
        return PrivateFileUtils.getSubFileList(FileScanUtils.PRIVATE_MP3_FILE_PATH);
    }

    /**
     * This must stay 3 to match the music branches in the base class's copyFile, getPux and event
     * switch.
     */
    @Override
    public int getType() {
        return 3;
    }


}
