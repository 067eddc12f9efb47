package app.viewscan;

import android.view.View;

import org.json.JSONObject;

public interface ViewScanner {
    // Marker type; implementations are handed over as ViewVisitor.
    interface ScanCallback {
    }
    JSONObject getViewInfo(View view);
    /**
     * Callers must pass a ViewVisitor as callback, because implementations cast it without
     * checking.
     */
    void traverse(View view, JSONObject appInfo, ScanCallback callback, boolean sortByZ, boolean printAll);
}
