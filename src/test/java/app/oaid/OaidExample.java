/*
 * Robolectric demo that registers IdProvider under OaidHelper.AUTHORITY. It prints the value from
 * OaidUtil.getOaid with a 10 dp conversion, then logs a two-line message.
 */
package app.oaid;

import android.content.Context;
import identifier.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** Example on a phone with the id service. Run: mvn test -Dtest=OaidExample */
@RunWith(RobolectricTestRunner.class)
public class OaidExample {
    @Test
    public void run() {
        Context c = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(IdProvider.class, OaidHelper.AUTHORITY);
        System.out.println("oaid=" + OaidUtil.getOaid(c) + " 10dp=" + OaidUtil.dpToPx(c, 10) + "px");
        // Set after the print, so only the log lines from logLong are echoed to the console.
        ShadowLog.stream = System.out;
        OaidUtil.logLong(5, "line 1\nline 2", null);
    }
}
