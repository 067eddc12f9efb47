/*
 * Lists the result rows that the measuring screen left in the static items field before starting
 * this screen. Both buttons only finish, returning to the measuring screen, which has already
 * cleared its steps and is back at step 1.
 */
package com.stark.camera.kit.height;

import alsdh.idhqk.dqgew.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.altimeter.AltimeterRetAdapter;
import app.altimeter.AltimeterRetClickListener;

import java.util.List;

/**
 * Results of a measurement.
 */
public class AltimeterRetActivity extends Activity {

    /** Set by the measuring screen before this screen starts. */
    public static List<AltimeterRetItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck_altimeter_ret);
        findViewById(R.id.tvCkBack).setOnClickListener(new AltimeterRetClickListener(this, 0));
        findViewById(R.id.tvCkMeasure).setOnClickListener(new AltimeterRetClickListener(this, 1));
        RecyclerView rvCkRet = findViewById(R.id.rvCkRet);
        rvCkRet.setLayoutManager(new LinearLayoutManager(this));
        AltimeterRetAdapter adapter = new AltimeterRetAdapter();
        rvCkRet.setAdapter(adapter);
        // The rows come only from the static field, not from the intent that started the screen.
        adapter.setList(items);
    }

    public static void handleBackClick(AltimeterRetActivity activity, View view) {
        activity.finish();
    }

    /**
     * Measuring again means returning to the measuring screen, which is ready for a new first
     * step.
     */
    public static void handleMeasureClick(AltimeterRetActivity activity, View view) {
        activity.finish();
    }
}
