/*
 * Reads the device's OAID through the OaidHelper singleton. It also logs long text in chunks and
 * converts dp to pixels. getOaid returns null when OaidHelper.supported is false. When no cached
 * value exists, it queries once and reads OaidHelper.oaid again.
 */
package app.oaid;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import identifier.OaidHelper;
import identifier.OaidObserver;

import kotlin.text.StringsKt;

public class OaidUtil {

    public static String getOaid(Context mcontext) {
        OaidHelper helper = OaidHelper.getInstance(mcontext);
        String oaid = null;
        if (OaidHelper.supported) {
            oaid = OaidHelper.oaid;
            if (oaid == null) {
                // The content observer is registered only when none is stored yet. Repeated calls
                // therefore register it at most once, and a null result here may be filled in
                // later.
                helper.query(0, null);
                // observe the provider once so later changes are picked up
                if (OaidHelper.oaidObserver == null) {
                    Context context = OaidHelper.context;
                    OaidHelper.oaidObserver = new OaidObserver(OaidHelper.instance, 0, null);
                    context.getContentResolver().registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, OaidHelper.oaidObserver);
                }
                oaid = OaidHelper.oaid;
            }
        }
        return oaid;
    }

    // Logs line by line, splitting lines longer than logLength into chunks.
    public static final void logLong(int level, String str, Throwable th) {
        // Level 5 maps to WARN and every other level to DEBUG. Every chunk is logged under the tag
        // "OkHttp".
        int androidLevel = Log.DEBUG, logLength = 4000;
        if (level == 5) {
            androidLevel = Log.WARN;
        }
        String message = str;
        if (th != null) {
            message = message + "\n" + Log.getStackTraceString(th);
        }
        int length = message.length();
        int start = 0;
        // Each line is split into slices of at most 4000 chars, and start skips past the newline
        // so it is never printed. For example, a 9000-char line with no newline logs 0–4000,
        // 4000–8000 and 8000–9000, then start becomes 9001 and the loop ends. An empty message
        // logs nothing.
        while (start < length) {
            int newlineIndex = StringsKt.indexOf(message, '\n', start, false);
            if (newlineIndex == -1) {
                newlineIndex = length;
            }
            while (true) {
                int chunkEnd = Math.min(newlineIndex, start + logLength);
                String substring = message.substring(start, chunkEnd);
                Log.println(androidLevel, "OkHttp", substring);
                if (chunkEnd >= newlineIndex) {
                    start = chunkEnd + 1;
                    break;
                }
                start = chunkEnd;
            }
        }
    }

    public static int dpToPx(Context context, double dp) {
        // The + 0.5 rounds half up for positive values. For example, 10 dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
