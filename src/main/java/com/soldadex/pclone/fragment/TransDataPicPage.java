/*
 * Shows pictures in a three-column vertical grid, loaded synchronously from ShareUtils.getPicData
 * while the view is built. The video page uses the same adapter class. getFlag returns 0.
 */
package com.soldadex.pclone.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.TransDataPicAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.ShareUtils;

public class TransDataPicPage extends BaseTransFragment {

    private void initView(View view) {

        setTv(view.findViewById(R.id.tv_sele));

        EasyRecyclerView rvMain = view.findViewById(R.id.rv_main);
        // Three columns per row, so 10 pictures take four rows and the last row holds one.
        rvMain.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false));
        rvMain.setAdapterWithProgress(adapter);
        //直接查询图片
        adapter.clear();
        // Clearing first means a rebuilt view shows the query once, rather than adding it to items
        // left from before.
        adapter.addAll(ShareUtils.getPicData());
        clickThing();

    }

    @Override
    public RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter() {
        // The video page uses TransDataPicAdapter as well.
        return new TransDataPicAdapter(getActivity());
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
        return 0;
    }
}
