/*
 * Registering a host does not keep its view from being collected, so callers must expect getView()
 * to return null.
 */
package host;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A view registered for scanning, held weakly: getView() is null once the view is gone.
 */
public class ViewHost {
    private final WeakReference<View> view;

    public ViewHost(View view) {
        this.view = new WeakReference<>(view);
    }

    public View getView() {
        return view.get();
    }
}
