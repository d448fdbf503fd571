/*
 * Shared base for the private picture, video, contact and music list screens. A subclass supplies
 * its type code, title, layout manager, adapter and data, and this class wires them into one list
 * layout with back, edit and add buttons. Tapping an item opens a detail screen for pictures or
 * videos. Edit and add open the matching editor or AddPrivateFileActivity, passing the type as the
 * page index. Whenever a started screen returns result 189, the list is reloaded from getData().
 */
package com.soldadex.pclone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.model.FileInfoBean;

import java.util.List;

public abstract class BasePrivateActivity extends BaseActivity implements View.OnClickListener{

    // adapter
    public RecyclerArrayAdapter<FileInfoBean> adapter = getRecyclerArrayAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_pic_layout);
        AppCompatTextView titleTv = (AppCompatTextView) findViewById(R.id.tv_title);
        View tvEdit = findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(this);
        View ibBack = findViewById(R.id.ib_back);
        ibBack.setOnClickListener(this);
        View ivAdd = findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(this);
        titleTv.setText(getTitleString());
        EasyRecyclerView recyclerView = findViewById(R.id.rv_main);
        recyclerView.setLayoutManager(getLinearLayoutManager());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position->{
            FileInfoBean fileInfoBean = adapter.getItem(position);
            next(fileInfoBean);
        });
        // Initial load happens after the adapter is attached, so the first items show immediately.
        addData();
    }
    /**
     * Only the pictures (0) and videos (1) pages open a detail screen; other pages do nothing on tap.
     */
    private void next(FileInfoBean fileInfoBean){
        switch (getType()){
            case 0:
                startActivityForResult(new Intent(this,PrivateImageDetailActivity.class)
                        .putExtra("path",fileInfoBean.getPath()), 189);
                break;
            case 1:
                startActivityForResult(new Intent(this,PrivateVideoDetailActivity.class)
                        .putExtra("path",fileInfoBean.getPath()),189);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result code is checked. Any screen started with request 156 or 189 that
        // finishes with 189 triggers a reload.
        if(resultCode == 189){
            addData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void addData() {
        // Clearing first makes the reload a full replacement, so entries that were moved or
        // deleted disappear.
        adapter.clear();
        adapter.addAll(getData());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_edit:
                Intent intent = new Intent();
                switch (getType()){
                    case 0:
                        intent.setClass(this, EditPrivatePicActivity.class);
                        break;
                    case 1:
                        intent.setClass(this, EditPrivateVideoActivity.class);
                        break;
                    case 2:
                        intent.setClass(this, EditPrivateContactActivity.class);
                        break;
                    case 3:
                        intent.setClass(this, EditPrivateMusicActivity.class);
                        break;
                }
                // Editors are started with request code 156; a reload follows only if they return
                // 189.
                startActivityForResult(intent, 156);
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.iv_add:
                startActivityForResult(new Intent(this, AddPrivateFileActivity.class)
                        .putExtra("pos", getType()), 156);
                break;
        }
    }

    // 获取type
    public abstract int getType();
    // 获取列表显示
    public abstract RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter();
    // 获取标题文字
    public abstract int getTitleString();
    // 获取布局
    public abstract LinearLayoutManager getLinearLayoutManager();
    // 获取文件
    public abstract List<FileInfoBean> getData();
}
