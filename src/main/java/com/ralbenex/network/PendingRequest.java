/*
 * Holds what a request was sent with, so its listeners can report the command index, sub-command
 * and callback.
 */
package com.ralbenex.network;

public class PendingRequest {
    public String body;
    public NetProCmd.CMD cmd;
    public int subcmd;
    public NetProcCallBack callBack;

    public PendingRequest(NetProCmd.CMD cmd, int subCmd, String pdata, NetProcCallBack callBack) {
        this.cmd = cmd;
        this.subcmd = subCmd;
        this.body = pdata;
        this.callBack = callBack;
    }
}
