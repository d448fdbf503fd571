package com.ralbenex.kernel;

import org.json.JSONObject;

/*
 * Holds the parameters and the callback of a pending request.
 *
 * @param <T> A custom callback
 */

public class RequestCookie<T> {
    public T callback ;
    public JSONObject params ;

    /**
     * A new cookie starts empty, so it is treated as having no pending request.
     */
    public RequestCookie() {
        clear();
    }
    // Copy constructor
    public RequestCookie(RequestCookie<T> src) {
        if(src == null){
            clear();
            return;
        }
        this.params = src.params;
        this.callback = src.callback;
    }

    // Setting parameters to null
    public void clear() {
        this.params = null;
        this.callback = null;
    }

    public void reset() {
        this.params = null;
        this.callback = null;
    }
}
