/*
 * Scan callback that records one JSON entry per visited view. It then hands the view back to the
 * scanner to continue, passing on its own sortByZ and the caller's printAll.
 */
package visitor;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.viewscan.ViewScanner;

/**
 * Adds each shown view's bounds and class to appInfo's "views", then its children (all if printAll).
 */
public class ViewVisitor implements ViewScanner.ScanCallback {
    private final boolean sortByZ;

    public ViewVisitor(boolean sortByZ) {
        this.sortByZ = sortByZ;
    }

    public void visit(View view, ViewScanner scanner, JSONObject appInfo, boolean printAll) {
        // Returning here also skips the view's children, since traverse is never called for it.
        if (!printAll && !view.isShown()) {
            return;
        }
        try {
            // Reuses an array that the caller already put under views, as the tests do, or creates
            // it on the first visit.
            JSONArray views = appInfo.optJSONArray("views");
            if (views == null) {
                views = new JSONArray();
                appInfo.put("views", views);
            }
            // The object from getViewInfo gets the view's class name added; the tests read x, y,
            // width and height from it.
            views.put(scanner.getViewInfo(view).put("class", view.getClass().getName()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        scanner.traverse(view, appInfo, this, sortByZ, printAll);
    }
}
