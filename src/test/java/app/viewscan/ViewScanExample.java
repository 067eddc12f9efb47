/*
 * Robolectric demo that registers the launcher's decor view and prints the JSON of a z-sorted scan
 * of shown views.
 */
package app.viewscan;

import flc.ast.HomeActivity;
import host.*;
import manager.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import visitor.*;

/** Example: scans the launcher screen. Run: mvn test -Dtest=ViewScanExample */
@RunWith(RobolectricTestRunner.class)
public class ViewScanExample {
    @Test
    public void run() throws Exception {
        ViewManager.addViewHost(new ViewHost(Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView()));
        var o = new org.json.JSONObject();
        // Starts from null, so the scan begins at the registered hosts; the arguments after the
        // visitor are sortByZ true and printAll false.
        new RootViewScanner(new ZOrderScanner()).traverse(null, o, new ViewVisitor(true), true, false);
        System.out.println(o.toString(2));
    }
}
