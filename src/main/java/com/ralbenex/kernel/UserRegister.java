package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;

import org.json.JSONException;
import org.json.JSONObject;

//The Action for users
public class UserRegister {
    //holds the parameters and callback of the pending registration request
    RequestCookie<UserRegisterCallBack> mCookie = new RequestCookie<>() ;

    /**
     * Each constant pairs a label with the numeric sub-command sent to the server; only the code
     * is read when building a request.
     */
    public enum RegisterAction {
        CREATE_USER("create", 1)
        ;

        //Constructor
        private RegisterAction(String act, int code) {
            this.label = act ;
            this.code = code ;
        }

        //get the code
        public int getCode() {
            return this.code ;
        }

        private int code;
        private String label;
    }

    //use for creating a new user and regist it on server
    public void creatNewUser(
            JSONObject params,
            UserRegisterCallBack cb) throws JSONException {
        //Skip if a registration request is still pending
        if (mCookie.callback != null) {
            return;
        }

        //Save the request so the result can be delivered later
        mCookie.callback = cb;
        mCookie.params = params;

        // The dispatcher calls back onRegisterSuccess or onRegisterFailed on the callback's class,
        // built from the event name "Register".
        RequestDispatcher dispatcher = new RequestDispatcher(
                NetProCmd.CMD.REGIST, RegisterAction.CREATE_USER.getCode(), "register", "Register", mCookie
        );

        // The cookie is cleared when the network answers, so a new registration is possible only
        // after that.
        dispatcher.send();
    }

}
