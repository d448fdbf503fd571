package openid;

/**
 * Holds a value and an int code, with an absolute expiry time in epoch milliseconds set at
 * construction. For example, an object created at 1000 expires at 86401000.
 */
public class ValueData {
    public String value;
    public int code;
    public long expiredAt;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // Valid for one day
        this.expiredAt = System.currentTimeMillis() + 86400000L;
    }

    @Override
    public String toString() {
        return "ValueData{value='" + this.value + '\'' + ", code=" + this.code + ", expired=" + this.expiredAt + '}';
    }
}
