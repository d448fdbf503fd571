/*
 * Lists music in a vertical column, filled synchronously from ShareUtils.getMusicData during view
 * creation. It follows the contacts page closely, adapter class included, and differs only in its
 * data source and its getFlag value of 3.
 */
package com.soldadex.pclone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.TransDataConAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.ShareUtils;

public class TransDataMusicPage extends BaseTransFragment {

    private void initView(View view) {
        setTv(view.findViewById(R.id.tv_sele));

        EasyRecyclerView rvMain = view.findViewById(R.id.rv_main);
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvMain.setAdapterWithProgress(adapter);
        //直接查询音乐
        adapter.clear();
        // The query runs on the thread creating the view, so the list is filled before
        // onCreateView returns; clearing first prevents duplicates when the view is rebuilt.
        adapter.addAll(ShareUtils.getMusicData());
        clickThing();

    }

    @Override
    public RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter() {
        // Same adapter class as the contacts page, so both pages share one item type.
        return new TransDataConAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.trans_data_page, container, false);
        initView(v);
        return v;
    }

    @Override
    public int getFlag() {
        return 3;
    }
}
