/*
 * Static entry point. initialize records a support status and an initialized flag in SdkState. The
 * other two methods throw until initialize has run; after that, one returns the stored status and
 * the other asks OaidClient for an id.
 */
package oaid;

import android.content.Context;

import oaidcore.OaidClient;
import oaidcore.SdkState;

/**
 * OAID SDK入口类
 */
public abstract class OaidSdk {

    /**
     * SDK初始化方法，只有在此方法执行完成后才能调用getOaid方法获取OAID，否则会抛异常
     *
     * @param context 上下文，内部使用其ApplicationContext
     */
    public static void initialize(Context context) {
        // The support check runs only here. isInitialized later returns this stored value without
        // checking again.
        SdkState.supported = OaidClient.Holder.INSTANCE.isSupported(context.getApplicationContext());
        SdkState.initialized = true;
    }

    /**
     * 返回初始化时记录的支持状态，SDK未初始化时会抛异常
     *
     * @return boolean
     */
    public static boolean isInitialized() {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return SdkState.supported;
    }

    /**
     * 获取OAID，SDK未初始化时会抛异常
     *
     * @param context 上下文，内部使用其ApplicationContext
     * @return OAID
     */
    public static String getOaid(Context context) {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        // The id type argument is a fixed string, so every call asks for the same kind of id.
        return OaidClient.Holder.INSTANCE.getId(context.getApplicationContext(), "OUID");
    }
}
