/*
 * Fills the shared private-list screen with saved contacts by overriding the BasePrivateActivity
 * hooks. getData reads the whole contacts JSON file and parses it as a list of FileInfoBean. The
 * list is vertical and uses DataConAdapter. Among its sibling screens the type codes are: pictures
 * 0, videos 1, contacts 2, music 3.
 */
package com.soldadex.pclone.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.soldadex.pclone.R;
import com.soldadex.pclone.adapter.DataConAdapter;
import com.soldadex.pclone.model.FileInfoBean;
import com.soldadex.pclone.utils.FileScanUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PrivateConActivity extends BasePrivateActivity {

    @Override
    public List<FileInfoBean> getData() {
        File privateConFile = new File(FileScanUtils.PRIVATE_CONTACT_FILE_PATH);
        // When no contacts file exists yet, the screen shows an empty list instead of an error.
        if (!privateConFile.exists()) {
            return new ArrayList<>();
        } else {
            try {
                FileInputStream inputStream = new FileInputStream(privateConFile);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuffer stringBuffer = new StringBuffer();
                // Lines are joined without separators, which leaves the JSON valid because line
                // breaks are only whitespace in JSON.
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    stringBuffer.append(line);
                }
                inputStream.close();
                inputStreamReader.close();
                bufferedReader.close();
                // Gson returns null for empty input, so an empty file yields null here rather than
                // an empty list.
                return new Gson().fromJson(stringBuffer.toString(), new TypeToken<List<FileInfoBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerArrayAdapter<FileInfoBean> getRecyclerArrayAdapter() {
        return new DataConAdapter(this);
    }

    @Override
    public int getTitleString() {
        return R.string.contact;
    }

    @Override
    public int getType() {
        // Type code for the contacts screen; the sibling private screens use 0, 1 and 3.
        return 2;
    }
}
