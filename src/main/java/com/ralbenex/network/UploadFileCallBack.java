/*
 * Receives an upload's decoded reply text or its JSON error text.
 */
package com.ralbenex.network;

public interface UploadFileCallBack {

    public void OnUploadSeuccess(int cmd, String uri);

    public void OnNetError(int cmd, String err);
}
