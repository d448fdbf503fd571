/*
 * Sends one request held in a RequestCookie that it shares with the requesting manager, and
 * delivers the reply to that cookie's callback by reflection. The owner fills the cookie and
 * builds the dispatcher, then calls send. The network handlers copy the cookie and reset the
 * shared one, freeing the owner for its next request. They then invoke on<event>Failed(error,
 * params) or on<event>Success(ret, origin), found by name on the callback's own class. cmd and
 * subCmd choose the network command.
 */
package com.ralbenex.kernel;

import com.ralbenex.network.NetProCmd;
import com.ralbenex.network.NetProcCallBack;
import com.ralbenex.network.NetProcesser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

//The single Dispatcher for actions
public class RequestDispatcher {
    //Network command type
    private NetProCmd.CMD cmd;

    //Network subtype
    private int subCmd;

    //Module name of the request
    private String module;

    //Event name, used to build the callback method name: on<event>Success / on<event>Failed
    private String eventName;

    //Save the parameter to be sent and the callback used to deliver the result
    private RequestCookie cookie;

    //Sends the saved parameters and delivers the result to the callback by reflection
    public void send() throws JSONException {
        // If either field is null, nothing is sent and the cookie keeps what it holds.
        if (cookie.callback == null ||
                cookie.params == null) {
            return;
        }

        //Access the network layer to make scheduling calls
        NetProcesser.getInstance().sendData(
                cmd, subCmd,
                this.cookie.params.toString(),
                new NetProcCallBack() {
                    @Override
                    public void OnNetError(int cmdType, int errType, String errData) {
                        // Copying before reset keeps the callback for delivery while the owner's
                        // cookie, shared by reference, becomes free.
                        RequestCookie copy =
                                new RequestCookie(getCookie(RequestDispatcher.this));
                        getCookie(RequestDispatcher.this).reset();

                        //Nothing to notify without a callback
                        if (copy.callback == null) {
                            return;
                        }

                        // Construct the fail name
                        String failedName = "on" + getEventName(RequestDispatcher.this) + "Failed";
                        // getDeclaredMethod searches only this concrete class, not superclasses,
                        // so the callback class must declare the method itself.
                        Class<?> clazz = copy.callback.getClass();

                        try {
                            JSONObject origin = new JSONObject(errData);
                            // For example, event "Register" yields onRegisterFailed(JSONObject,
                            // JSONObject); if absent, NoSuchMethodException is printed and nothing
                            // is delivered.
                            Method method = clazz.getDeclaredMethod(failedName, JSONObject.class, JSONObject.class);
                            if (method == null) {
                                return;
                            }

                            // Lets reflection call methods on non-public classes, such as
                            // anonymous callback implementations.
                            method.setAccessible(true);
                            // Failure passes the parsed error data first and the params that were
                            // sent second.
                            method.invoke(copy.callback, origin, copy.params);
                        } catch (JSONException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void OnNetRecv(int msgType, int msgCode, String msgData) {
                        RequestCookie copy = new RequestCookie(getCookie(RequestDispatcher.this));
                        getCookie(RequestDispatcher.this).reset();

                        //Check whether there is a callback
                        if (copy.callback == null) {
                            return;
                        }

                        //Call back
                        String successName = "on" + getEventName(RequestDispatcher.this) + "Success";
                        Class<?> clazz = copy.callback.getClass();
                        try {
                            JSONObject origin = new JSONObject(msgData);
                            JSONObject ret = new JSONObject();
                            // Keeps only errCode and err; if either key is missing, the exception
                            // is printed and no callback runs.
                            ret.put("errCode", origin.getInt("errCode"));
                            ret.put("err", origin.getString("err"));

                            Method method = clazz.getDeclaredMethod(successName, JSONObject.class, JSONObject.class);

                            if (method == null) {
                                return;
                            }

                            method.setAccessible(true);
                            // Success passes the trimmed status first and the full reply second.
                            method.invoke(copy.callback, ret, origin);
                        } catch (JSONException | NoSuchMethodException | IllegalAccessException |
                                InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * The cookie is stored by reference, so resetting it in the handlers clears the owner's field
     * too.
     */
    public RequestDispatcher(
            NetProCmd.CMD nmd, int scmd,
            String moduleStr,
            String event, RequestCookie ck) {
        this.cmd = nmd;
        this.subCmd = scmd;

        this.module = moduleStr;
        this.eventName = event;
        this.cookie = ck;
    }

    public static String getModule(RequestDispatcher dispatcher) {
        return dispatcher.module;
    }

    /**
     * Lets the anonymous handlers read eventName through the outer instance.
     */
    public static String getEventName(RequestDispatcher dispatcher) {
        return dispatcher.eventName;
    }

    /**
     * Gives the handlers the shared cookie to copy and reset.
     */
    public static RequestCookie getCookie(RequestDispatcher dispatcher) {
        return dispatcher.cookie;
    }

}
