/*
 * Thin front for uploads: it builds one UploadProcessor and forwards signature changes and upload
 * calls to it, passing on FileNotFoundException and JSONException.
 */
package com.ralbenex.network;

import java.io.FileNotFoundException;

import org.json.JSONException;

public class UploadFile {
    private UploadProcessor mUploadObj;
    private static UploadFile sUploadFile;

    public UploadFile() {
        if (mUploadObj == null) {
            init();
        }
    }

    /**
     * Replaces the processor, which resets its signature to the default.
     */
    public void init() {
        mUploadObj = new UploadProcessor();
    }

    public void setNetSig(String sig) {
        mUploadObj.setNetSig(sig);
    }

    public void upload(String fileUri, int cmd, UploadFileCallBack callback) throws FileNotFoundException, JSONException {
        mUploadObj.upload(fileUri, cmd, callback);
    }
}
