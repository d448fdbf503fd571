/*
 * Receives a login outcome: either the raw response string or a timeout signal, which is also used
 * for any network error.
 */
package com.ralbenex.kernel;

public interface LoginCallBack {
    public abstract void OnRecv(String s);
    public abstract void OnTimeOut();
}
