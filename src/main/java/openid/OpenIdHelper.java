/*
 * Finds the running Application through reflection and, if one is found, asks OpenIdManager
 * whether it is supported. getOpenId reads an id from the same manager using the manager's idType.
 */
package openid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OpenIdHelper {
    public static Method currentApplicationMethod;

    public static final boolean isSupported() {
        Context context = null;
        try {
            // Look up the running Application through ActivityThread.currentApplication()
            if (currentApplicationMethod == null) {
                // The Method is cached in a static field, so the class lookup is repeated only
                // until it first succeeds.
                Method foo = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                currentApplicationMethod = foo;
                foo.setAccessible(true);
            }
            // invoke(null) is used because the method is static. Any reflective failure is logged
            // and leaves context null, so isSupported returns false.
            context = (Context) currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
        }
        if (context == null) {
            return false;
        }
        return OpenIdManager.getInstance().checkSupport(context, false);
    }

    public static String getOpenId(Context context) {
        OpenIdManager foo = OpenIdManager.getInstance();
        return foo.getId(context.getApplicationContext(), foo.idType);
    }
}
