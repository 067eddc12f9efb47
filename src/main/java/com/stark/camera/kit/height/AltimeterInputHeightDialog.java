/*
 * Reads a typed height in metres. Once the text parses to a positive number, the dialog passes it
 * to the measuring screen that opened it and closes; anything else leaves it open with a toast.
 */
package com.stark.camera.kit.height;

import alsdh.idhqk.dqgew.R;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.altimeter.InputHeightClickListener;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Asks for the camera's height above the ground, in metres, for the measuring screen.
 */
public class AltimeterInputHeightDialog extends Dialog {
    /**
     * The screen that opened the dialog; it receives the accepted height through setCameraHeight.
     */
    private final AltimeterDefActivity activity;
    private final EditText etCkHeight;

    public AltimeterInputHeightDialog(AltimeterDefActivity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_ck_altimeter_input_height);
        etCkHeight = findViewById(R.id.etCkHeight);
        findViewById(R.id.tvCkCancel).setOnClickListener(new InputHeightClickListener(this, 0));
        findViewById(R.id.tvCkConfirm).setOnClickListener(new InputHeightClickListener(this, 1));
    }

    public static void handleCancelClick(AltimeterInputHeightDialog dialog, View view) {
        dialog.dismiss();
    }

    /** An empty height or one not above 0 is refused, and the dialog stays. */
    public static void handleConfirmClick(AltimeterInputHeightDialog dialog, View view) {
        double height;
        try {
            height = Double.parseDouble(dialog.etCkHeight.getText().toString());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text is mapped to 0, so it falls into the same refusal as zero
            // and negatives, such as "" or "-1".
            height = 0;
        }
        if (height <= 0) {
            ToastUtils.showShort(R.string.ck_height_invalid);
            return;
        }
        // Only reached with a height above 0; the activity redraws its height label before the
        // dialog closes.
        dialog.activity.setCameraHeight(height);
        dialog.dismiss();
    }
}
