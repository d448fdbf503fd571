/*
 * Supplies the contacts version of the private edit screen: a vertical list filled from the
 * private contact JSON file. Type 2 makes the base class rewrite that file on delete and add the
 * selected entries to the address book on export.
 */
package com.soldadex.pclone.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.TransDataConAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.FileScanUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑私密联系人列表
 */
public class EditPrivateContactActivity extends BasePrivateEditActivity {


    @Override
    public RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter() {
        return new TransDataConAdapter(this);
    }

    @Override
    public int getTitleString() {
        return R.string.contact;
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }


    /**
     * Reads the whole file, joining its lines with no separator, and parses the text as a JSON
     * list of FileInfoBean. A missing file, or any read or parse failure, gives an empty list.
     */
    @Override
    public List<FileInfoBean> getData() {
        File file = new File(FileScanUtils.PRIVATE_CONTACT_FILE_PATH);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try {
            FileInputStream inputStream = new FileInputStream(file);
            InputStreamReader reader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(reader);
            StringBuffer buffer = new StringBuffer();
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                buffer.append(str);
            }
            inputStream.close();
            reader.close();
            bufferedReader.close();
            ArrayList<FileInfoBean> dataList = new Gson().fromJson(buffer.toString(), new TypeToken<List<FileInfoBean>>() {
            }.getType());
            // Every entry starts unselected, whatever select flag was stored in the file.
            for (FileInfoBean fileInfoBean : dataList) {
                fileInfoBean.setSelect(false);
            }
            return dataList;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }

    }

    /**
     * Type 2 sends delete and export down the contact branches of the base class.
     */
    @Override
    public int getType() {
        return 2;
    }


}
