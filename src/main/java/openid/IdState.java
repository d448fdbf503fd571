/*
 * Stores an id and a flag with three states: unset (null), true or false.
 */
package openid;

import android.text.TextUtils;

public class IdState {
    public String id;
    public Boolean flag;

    public void setId(String id) {
        this.id = id;
    }

    public void setFlag(boolean z) {
        this.flag = Boolean.valueOf(z);
    }

    public boolean isFlagEnabled() {
        Boolean current = this.flag;
        // An unset flag reads as false; call hasFlag to tell unset apart from false.
        return current != null ? current.booleanValue() : false;
    }

    public boolean hasFlag() {
        Boolean current = this.flag;
        return current != null;
    }

    public boolean matchesId(String id) {
        // Null or empty input never matches, even when the stored id is also null or empty. Other
        // input is compared with TextUtils.equals, which handles a null stored id.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return TextUtils.equals(this.id, id);
    }
}
