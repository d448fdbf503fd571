package com.ralbenex.network;

/**
 * Receives a sent command's decoded reply or its JSON error text.
 */
public interface NetProcCallBack {
    public void OnNetRecv(int cmd, int subCmd, String body);

    public void OnNetError(int cmd, int subCmd, String err);
}
