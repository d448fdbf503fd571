/*
 * Cache entry keyed by a string. It holds a value, an int code and an expiry time in epoch
 * milliseconds, which is compared against System.currentTimeMillis.
 */
package openid;

public class CachedValue {
    public long expireTime;
    public String value;
    public int code;
    public String key;

    public CachedValue(String key) {
        this.key = key;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // True while the expire time still lies in the future
    public boolean isExpired() {
        return expireTime > System.currentTimeMillis();
    }

    public void invalidate() {
        // Zero lies in the past, so isExpired returns false from this point on.
        this.expireTime = 0L;
    }
}
