package identifier;

import android.database.ContentObserver;

/**
 * Stand-in for the phone's identifier client: queries again when the
 * provider's value changes.
 */
public class OaidObserver extends ContentObserver {
    private final OaidHelper helper;
    private final int type;
    private final String packageName;

    public OaidObserver(OaidHelper helper, int type, String packageName) {
        super(null);
        this.helper = helper;
        this.type = type;
        this.packageName = packageName;
    }

    @Override
    public void onChange(boolean selfChange) {
        helper.query(type, packageName);
    }
}
