/*
 * Holds an upload's command number, source URI and callback for its reply listeners.
 */
package com.ralbenex.network;

public class PendingUpload {
    public int cmd;
    public String uri;
    public UploadFileCallBack callBack;

    public PendingUpload(int cmd, String uri, UploadFileCallBack callBack) {
        this.cmd = cmd;
        this.uri = uri;
        this.callBack = callBack;
    }
}
