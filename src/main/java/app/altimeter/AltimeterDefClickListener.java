/*
 * Routes a button click to one of the activity's static handlers, passing along the activity held
 * at construction and the clicked view. The int fixed at construction picks the handler, so each
 * button needs its own instance.
 */
package app.altimeter;

import android.view.View;

import com.stark.camera.kit.height.AltimeterDefActivity;

/**
 * One listener class serves several buttons. kind picks the handler, and any value other than 0, 1
 * or 2 goes to handleMeasureClick.
 */
public final class AltimeterDefClickListener implements View.OnClickListener {
    public final int kind;
    public final AltimeterDefActivity activity;

    public AltimeterDefClickListener(AltimeterDefActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The view itself is never inspected, so an instance dispatches by kind alone, whatever
        // view it is attached to.
        switch (this.kind) {
            case 0:
                AltimeterDefActivity.handleBackClick(this.activity, view);
                return;
            case 1:
                AltimeterDefActivity.handleHeightClick(this.activity, view);
                return;
            case 2:
                AltimeterDefActivity.handleHelpClick(this.activity, view);
                return;
            default:
                AltimeterDefActivity.handleMeasureClick(this.activity, view);
                return;
        }
    }
}
