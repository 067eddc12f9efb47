/*
 * Robolectric tests of the scan from registered hosts. They check that root windows are visited
 * once each in z order and that hidden views are skipped unless all views are asked for. They also
 * check that children are ordered by z and that bounds come from the screen location. Only views
 * of class V are counted, by width, so platform views in the tree don't affect the results.
 */
package app.viewscan;

import static org.junit.Assert.*;

import android.app.*;
import android.view.*;
import android.widget.*;
import host.*;
import manager.ViewManager;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;
import visitor.*;

/** Tests the view-tree scan; our views (V) are told apart by width. */
@RunWith(RobolectricTestRunner.class)
public class ViewScanTest {
    /**
     * Its class name ends in $V, which scan uses to pick these entries out.
     */
    static class V extends FrameLayout { V(Activity a) { super(a); } }

    Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout f = new FrameLayout(a);
    { a.setContentView(f); }

    V v(ViewGroup p, int w) {
        V v = new V(a);
        // Height is twice the width, so bounds checks can tell the two apart.
        p.addView(v, w, 2 * w);
        return v;
    }

    // widths of the V views visited, in order
    String scan(boolean z, boolean all, View... hosts) throws JSONException {
        // Runs pending layout so that views have their sizes before they are read.
        ShadowLooper.idleMainLooper();
        // Drops hosts from earlier scans, since ViewManager only ever adds.
        ViewManager.instance = null;
        for (View h : hosts) ViewManager.addViewHost(new ViewHost(h));
        JSONArray r = new JSONArray();
        // The visitor appends into r because it finds the array already under views.
        new RootViewScanner(new ZOrderScanner()).traverse(null, new JSONObject().put("views", r), new ViewVisitor(z), z, all);
        String s = "";
        for (int i = 0; i < r.length(); i++)
            if (r.getJSONObject(i).getString("class").endsWith("$V")) s += r.getJSONObject(i).get("width") + " ";
        return s;
    }

    @Test
    public void rootsByZOnce() throws Exception {
        FrameLayout d = new FrameLayout(a), w = new FrameLayout(a);
        View m = v(f, 1);
        v(d, 3); v(w, 2);
        Dialog g = new Dialog(a);
        g.setContentView(d);
        g.show();
        a.getWindowManager().addView(w, new WindowManager.LayoutParams());
        // Root z values of 2, 0 and 1 give the order d, w, f, so widths 3, 2, 1; m and f share one
        // root and are visited once.
        f.getRootView().setZ(2); d.getRootView().setZ(0); w.setZ(1);
        assertEquals("3 2 1 ", scan(true, false, m, f, d, w));
    }

    @Test
    public void hiddenLeftOut() throws Exception {
        V inv = v(f, 1), gone = v(f, 2), p = v(f, 3), c = v(p, 4);
        inv.setVisibility(View.INVISIBLE); gone.setVisibility(View.GONE); p.setAlpha(0);
        // A detached view, an invisible view, a gone view and the child of a transparent parent:
        // nothing is visited.
        assertEquals("", scan(false, false, new V(a), inv, gone, c));
        p.setAlpha(.5f);
        assertEquals("3 4 ", scan(false, false, c));
        // printAll brings in the invisible and gone views, in child order.
        assertEquals("1 0 3 4 ", scan(false, true, c)); // GONE has width 0
    }

    @Test
    public void childrenAndBounds() throws Exception {
        V p = v(f, 10);
        v(p, 11).setZ(4);
        V c = v(p, 12);
        v(p, 13).setZ(4);
        p.setX(5); p.setY(7);
        // Sorting by z puts child 12, at z 0, before the z 4 children 11 and 13, which keep their
        // add order.
        assertEquals("10 12 11 13 ", scan(true, false, p));
        // Without sorting, children come in add order.
        assertEquals("10 11 12 13 ", scan(false, false, p));
        int[] l = new int[2];
        c.getLocationOnScreen(l);
        // Bounds use the screen location, which includes p's translation, and the laid-out size of
        // 12 by 24.
        assertEquals("{\"x\":" + l[0] + ",\"y\":" + l[1] + ",\"width\":12,\"height\":24}", new ZOrderScanner().getViewInfo(c) + "");
    }
}
