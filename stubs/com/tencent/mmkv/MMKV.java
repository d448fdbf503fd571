// Stand-in for Tencent MMKV (com.tencent:mmkv): its native library cannot load under Robolectric; an in-memory key-value store.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One store per id, kept for the life of the process; only the members the app calls. */
public class MMKV {
    private static final Map<String, MMKV> STORES = new HashMap<>();
    private static String rootDir;
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static String initialize(Context context) {
        // Only the path is computed here; no directory or file is created, whereas MMKV keeps its
        // data files under this root.
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    /**
     * This works even when initialize was never called, whereas MMKV throws IllegalStateException
     * in that case.
     */
    public static synchronized MMKV mmkvWithID(String mmapID) {
        MMKV store = STORES.get(mmapID);
        if (store == null) {
            store = new MMKV();
            STORES.put(mmapID, store);
        }
        return store;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    private boolean put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        // A key that holds another type gives the default here, except that numbers convert
        // between int, long and double by truncation or widening. MMKV keeps no type with a value
        // and reads the stored bytes as whatever type is asked for.
        return type.isInstance(value) ? (T) value : defaultValue;
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }

    /** Stored as its parcel bytes, as MMKV does, so later changes to the object are not seen. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) { return get(key, Boolean.class, defaultValue); }
    public int decodeInt(String key, int defaultValue) { return get(key, Number.class, defaultValue).intValue(); }
    public long decodeLong(String key, long defaultValue) { return get(key, Number.class, defaultValue).longValue(); }
    public double decodeDouble(String key) { return get(key, Number.class, 0.0).doubleValue(); }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) { return get(key, String.class, defaultValue); }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = get(key, byte[].class, null);
        if (bytes == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public void removeValuesForKeys(String[] keys) {
        for (String key : keys) values.remove(key);
    }

    // the SharedPreferences-style members the app calls
    public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    public String getString(String key, String defValue) { return decodeString(key, defValue); }
    public MMKV putString(String key, String value) { put(key, value); return this; }
}
