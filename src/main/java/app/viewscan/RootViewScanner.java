/*
 * Gathers the distinct root views of the hosts registered with ViewManager.instance and orders
 * them by ascending Z. Each root goes to the callback's ViewVisitor together with the delegate
 * scanner, which handles the descent into the root. The view and sortByZ arguments of traverse are
 * not read, and roots are always Z-ordered. The callback is cast to ViewVisitor, so any other
 * ScanCallback throws ClassCastException. If the manager instance is null, nothing is visited.
 */
package app.viewscan;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

import host.ViewHost;
import manager.ViewManager;
import rect.RectJson;
import visitor.ViewVisitor;

public class RootViewScanner implements ViewScanner {
    public final ViewScanner delegate;

    public RootViewScanner(ViewScanner delegate) {
        this.delegate = delegate;
    }

    /**
     * The root level has no geometry of its own, so it reports a zero rectangle.
     */
    @Override
    public JSONObject getViewInfo(View view) {
        return RectJson.create(0, 0, 0, 0);
    }

    @Override
    public void traverse(View view, JSONObject appInfo,
                         ScanCallback callback,
                         boolean sortByZ, boolean printAll) {
        ArrayList<View> rootViews = new ArrayList<>();
        ViewManager viewManager = ViewManager.instance;
        if (viewManager != null) {
            Collection<ViewHost> viewHosts = viewManager.getViewHosts() ;
            // This is only a sizing hint for the map. For example, 4 hosts give a capacity of 11.
            int capacity = (viewHosts.size()*2 + 3);
            IdentityHashMap<View, View> rootViewRecorder = new IdentityHashMap<>(capacity);
            for (ViewHost it : viewHosts) {
                View vView = it.getView();
                if (vView != null) {
                    // visible only if attached, shown and no ancestor is fully transparent
                    boolean isValid = vView.isAttachedToWindow()
                            && vView.isShown();
                    if (isValid) {
                        View currentView = vView;
                        isValid = true;
                        // The walk climbs while the parent is a View and stops at the first parent
                        // that isn't one. A zero alpha on the view or on any ancestor excludes it.
                        while (currentView != null) {
                            float alpha = currentView.getAlpha();
                            if (alpha == 0) {
                                isValid = false;
                                break;
                            }
                            ViewParent viewParent = currentView.getParent();
                            if (viewParent instanceof View) {
                                currentView = (View)viewParent;
                            } else
                                break;
                        }
                    }
                    if (isValid) {
                        View rootView = vView.getRootView();
                        if (rootView != null) {
                            // The map compares by reference, so several hosts in one window add
                            // their root only once.
                            if (!rootViewRecorder.containsKey(rootView)) {
                                rootViewRecorder.put(rootView, rootView);
                                // keep root views ordered by Z
                                float rootViewElevation = rootView.getZ();
                                int i = rootViews.size();
                                // The scan moves back past roots with strictly greater Z and
                                // inserts after the last one with Z at or below the new one. For
                                // example, Zs [0, 2] plus a new 1 give [0, 1, 2], and equal Zs
                                // keep arrival order.
                                while (true) {
                                    if (i > 0) {
                                        View ref = rootViews.get(i - 1);
                                        if (ref.getZ() > rootViewElevation) {
                                            i--;
                                            continue;
                                        } else {
                                            rootViews.add(i, rootView);
                                            break;
                                        }
                                    } else {
                                        rootViews.add(0, rootView);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Roots are visited lowest Z first.
        for(View vView : rootViews) {
            ((ViewVisitor) callback).visit(vView, delegate, appInfo, printAll);
        }
    }
}
