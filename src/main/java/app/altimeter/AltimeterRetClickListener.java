package app.altimeter;

import android.view.View;

import com.stark.camera.kit.height.AltimeterRetActivity;

/**
 * Dispatches clicks on the result screen. kind 0 goes to handleBackClick, and any other value
 * goes to handleMeasureClick.
 */
public final class AltimeterRetClickListener implements View.OnClickListener {
    public final int kind;
    public final AltimeterRetActivity activity;

    public AltimeterRetClickListener(AltimeterRetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AltimeterRetActivity.handleBackClick(this.activity, view);
                return;
            default:
                AltimeterRetActivity.handleMeasureClick(this.activity, view);
                return;
        }
    }
}
