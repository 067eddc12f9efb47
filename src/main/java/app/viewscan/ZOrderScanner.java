package app.viewscan;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import rect.RectJson;
import visitor.ViewVisitor;

/**
 * Visits a view group's direct children through the callback's ViewVisitor, passing itself as the
 * scanner so the visitor can go deeper. getViewInfo reports each view's on-screen rectangle. Views
 * that are not groups have no children visited.
 */
public class ZOrderScanner implements ViewScanner {
    /**
     * Every getViewInfo call shares this one instance-wide buffer.
     */
    public final int[] location = new int[2];

    @Override
    public void traverse(View view, JSONObject appInfo, ScanCallback callback, boolean sortByZ, boolean printAll) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)view;
            // Children are grouped by Z, and the groups are visited in ascending Z. Within a
            // group, child index order is kept. For example, children with Z values [1, 0, 1] are
            // visited as child 1, then child 0, then child 2.
            if (sortByZ) {
                // group children by Z and visit them in ascending Z order
                HashMap<Float, ArrayList<View>> zTreeMap = new HashMap<>();

                for(int i = 0; i < viewGroup.getChildCount(); ++i) {
                    View child = viewGroup.getChildAt(i);
                    ArrayList<View> childList = zTreeMap.get(child.getZ());
                    if (childList == null) {
                        childList = new ArrayList<>();
                        zTreeMap.put(child.getZ(), childList);
                    }

                    childList.add(child);
                }

                ArrayList<Float> zList = new ArrayList<>(zTreeMap.keySet());
                Collections.sort(zList);
                Iterator<Float> keyIterator = zList.iterator();

                while(keyIterator.hasNext()) {
                    Float key = keyIterator.next();
                    Iterator<View> childIterator = zTreeMap.get(key).iterator();

                    while(childIterator.hasNext()) {
                        View child = childIterator.next();
                        ((ViewVisitor) callback).visit(child, this, appInfo, printAll);
                    }
                }
            } else {
                // Without sorting, children are visited in index order only.
                for(int i = 0; i < viewGroup.getChildCount(); ++i) {
                    View child = viewGroup.getChildAt(i);
                    ((ViewVisitor) callback).visit(child, this, appInfo, printAll);
                }
            }
        }

    }

    @Override
    public JSONObject getViewInfo(View view) {
        if (view != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            // The screen x and y are written into the shared buffer before being copied into the
            // rectangle. A null view yields a zero rectangle instead.
            view.getLocationOnScreen(this.location);

            return RectJson.create(this.location[0], this.location[1], width, height);
        } else {
            return RectJson.create(0, 0, 0, 0);
        }
    }
}
