/*
 * Robolectric tests of OaidUtil. OaidHelper's static state is reset before each test, and ids are
 * fed through IdProvider with content updates.
 */
package app.oaid;

import static identifier.OaidHelper.*;
import static org.junit.Assert.*;

import android.content.*;
import android.net.Uri;
import identifier.IdProvider;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** Tests OaidUtil. */
@RunWith(RobolectricTestRunner.class)
public class OaidUtilTest {
    Context c = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Clears the static fields that OaidHelper caches, so a value from one test can't answer
        // the next.
        instance = null; context = null; supported = false; oaid = null; oaidObserver = null;
    }

    void set(String id) {
        ContentValues v = new ContentValues();
        v.put("value", id);
        // Writes the id as an update of the value column on the IdentifierId/OAID path under
        // AUTHORITY.
        c.getContentResolver().update(Uri.parse("content://" + AUTHORITY + "/IdentifierId/OAID"), v, null, null);
    }

    @Test
    public void getOaid() {
        // No provider is registered yet, so there is no id.
        assertNull(OaidUtil.getOaid(c));
        // Reset again so that state cached by the null lookup does not hide the provider set up
        // next.
        reset();
        Robolectric.setupContentProvider(IdProvider.class, AUTHORITY);
        set("a");
        assertEquals("a", OaidUtil.getOaid(c));
        // A cached oaid is returned without asking the provider.
        oaid = "c";
        assertEquals("c", OaidUtil.getOaid(c));
        set("b");
        // An update through the provider reaches the cached field without another getOaid call.
        assertEquals("b", oaid);
    }

    @Test
    public void logLong() {
        OaidUtil.logLong(5, "a\n" + "x".repeat(9000), null);
        OaidUtil.logLong(4, "b", null);
        String s = "";
        for (var i : ShadowLog.getLogsForTag("OkHttp")) s += i.type + ":" + i.msg.length() + " ";
        // Lines are logged separately and long ones in 4000-character pieces, so 9000 becomes
        // 4000, 4000 and 1000; the call given 4 is expected at level 3.
        assertEquals("5:1 5:4000 5:4000 5:1000 3:1 ", s);
    }

    @Test
    public void dpToPx() {
        c.getResources().getDisplayMetrics().density = 2.75f;
        // 10 dp at density 2.75 is 27.5, which is expected as 28.
        assertEquals(28, OaidUtil.dpToPx(c, 10));
    }
}
