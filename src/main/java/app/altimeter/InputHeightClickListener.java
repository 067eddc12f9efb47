package app.altimeter;

import android.view.View;

import com.stark.camera.kit.height.AltimeterInputHeightDialog;

/**
 * Dispatches clicks for the height input dialog. kind 0 goes to handleCancelClick, and every other
 * value goes to handleConfirmClick.
 */
public final class InputHeightClickListener implements View.OnClickListener {
    public final int kind;
    public final AltimeterInputHeightDialog dialog;

    public InputHeightClickListener(AltimeterInputHeightDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AltimeterInputHeightDialog.handleCancelClick(this.dialog, view);
                return;
            default:
                AltimeterInputHeightDialog.handleConfirmClick(this.dialog, view);
                return;
        }
    }
}
