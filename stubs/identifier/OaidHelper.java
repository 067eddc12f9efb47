package identifier;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for the phone's identifier client: reads the OAID from the device's
 * identifier provider, where the device has one.
 */
public class OaidHelper {
    public static final String AUTHORITY = "com.vivo.vms.IdProvider";

    public static OaidHelper instance;
    public static Context context;
    public static boolean supported;
    public static String oaid;
    public static OaidObserver oaidObserver;

    public static OaidHelper getInstance(Context mContext) {
        if (instance == null) {
            context = mContext.getApplicationContext();
            ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(AUTHORITY);
            supported = client != null;
            if (client != null) {
                client.close();
            }
            instance = new OaidHelper();
        }
        return instance;
    }

    /** Reads the OAID (type 0) into oaid. */
    public void query(int type, String packageName) {
        // Ignores type and packageName and reads the OAID each time; the phone's client picks its
        // path by type and adds packageName for other kinds.
        Uri uri = Uri.parse("content://" + AUTHORITY + "/IdentifierId/OAID");
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                oaid = cursor.getString(cursor.getColumnIndexOrThrow("value"));
            }
        }
    }
}
