/*
 * Carries an integer flag and an optional string array from EventBus posters to subscribers; value
 * stays null unless set.
 */
package com.soldadex.pclone.trans.eventbus;

public class MessageEvent {
    private int flag;
    private String[] value;

    public int getFlag() {
        return flag;
    }

    public String[] getValue() {
        return value;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setValue(String[] value) {
        this.value = value;
    }
}
