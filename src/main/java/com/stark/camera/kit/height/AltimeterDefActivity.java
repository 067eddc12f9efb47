/*
 * Turns accelerometer pitch readings into a distance, a height and, in three-step mode, a base
 * height for an object seen from a camera held at a known height. onSensorChanged keeps only the
 * latest pitch in theta, and each measure tap appends it to steps until way + 2 readings exist.
 * The results are then computed and steps is cleared. The rows go to AltimeterRetActivity through
 * its static items field before that screen starts. Picking a help card sets way and restarts the
 * count, and the height dialog calls setCameraHeight; showState redraws both labels after every
 * change.
 */
package com.stark.camera.kit.height;

import alsdh.idhqk.dqgew.R;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.altimeter.AltimeterDefClickListener;
import app.altimeter.AltimeterHelpAdapter;
import app.altimeter.HelpItem;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Measuring screen: the pitch below the horizon at each step, with the camera's height, gives the
 * results.
 */
public class AltimeterDefActivity extends Activity implements SensorEventListener {
    /**
     * Metres; kept until the height dialog passes a new value to setCameraHeight.
     */
    private double cameraHeight = 1.5;
    /** The pitch below the horizon, in degrees. */
    private double theta;
    /** The help card picked: 0 two steps, 1 three. */
    private int way;
    /**
     * Pitches captured so far in the current measurement, oldest first; cleared when a measurement
     * completes or the mode changes.
     */
    private final List<Double> steps = new ArrayList<>();
    private TextView tvCkHeight;
    private TextView tvCkAngle;
    private TextView tvCkStep;
    private RecyclerView rvCkHelp;
    private SensorManager sensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ck_altimeter_def);
        tvCkHeight = findViewById(R.id.tvCkHeight);
        tvCkAngle = findViewById(R.id.tvCkAngle);
        tvCkStep = findViewById(R.id.tvCkStep);
        rvCkHelp = findViewById(R.id.rvCkHelp);
        // Each view gets its own listener, told apart by the index passed with this activity.
        findViewById(R.id.tvCkBack).setOnClickListener(new AltimeterDefClickListener(this, 0));
        tvCkHeight.setOnClickListener(new AltimeterDefClickListener(this, 1));
        findViewById(R.id.tvCkHelp).setOnClickListener(new AltimeterDefClickListener(this, 2));
        findViewById(R.id.tvCkMeasure).setOnClickListener(new AltimeterDefClickListener(this, 3));

        AltimeterHelpAdapter helpAdapter = new AltimeterHelpAdapter();
        rvCkHelp.setLayoutManager(new LinearLayoutManager(this));
        rvCkHelp.setAdapter(helpAdapter);
        helpAdapter.setList(Arrays.asList(helpItem(R.string.ck_help_ground, R.drawable.ic_ck_help_ground),
                helpItem(R.string.ck_help_air, R.drawable.ic_ck_help_air)));
        // Changing mode mid-measurement drops earlier readings, since way + 2 decides how many are
        // needed and which indices are bottom and top.
        helpAdapter.setOnItemClickListener((adapter, view, position) -> {
            way = position;
            steps.clear();
            rvCkHelp.setVisibility(View.GONE);
            showState();
        });
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        showState();
    }

    private HelpItem helpItem(int titleRes, int imageRes) {
        HelpItem item = new HelpItem();
        item.title = getString(titleRes);
        item.imageRes = imageRes;
        return item;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so readings only arrive while the screen
        // is in front; until the first one, theta stays 0.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // With y along the phone's length and z out of the screen, atan2(z, y) gives the tilt:
        // values {0, 1, 1} give 45 and {0, 1, -1} give -45, a negative pitch pointing above the
        // horizon.
        theta = Math.toDegrees(Math.atan2(event.values[2], event.values[1]));
        tvCkAngle.setText(getString(R.string.ck_angle, theta));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    void setCameraHeight(double height) {
        cameraHeight = height;
        showState();
    }

    private void showState() {
        tvCkHeight.setText(getString(R.string.ck_camera_height, cameraHeight));
        // The step shown is one past the readings taken: in two-step mode, after one tap it reads
        // step 2 of 2.
        tvCkStep.setText(getString(R.string.ck_step, steps.size() + 1, way + 2));
    }

    private void measure() {
        // A tap records wherever the phone pointed at the last sensor event.
        steps.add(theta);
        int count = way + 2;
        if (steps.size() < count) {
            showState();
            return;
        }
        // The first reading is the ground point in three-step mode and the object's bottom in
        // two-step mode, where count - 2 is also index 0.
        double first = Math.toRadians(steps.get(0));
        double bottom = Math.tan(Math.toRadians(steps.get(count - 2)));
        double top = Math.tan(Math.toRadians(steps.get(count - 1)));
        // Cleared before any result or refusal, so the next tap always starts at step 1.
        steps.clear();
        showState();
        // A first reading at or above the horizon would give an infinite or negative distance, so
        // it is refused.
        if (first <= 0) {
            ToastUtils.showShort(R.string.ck_below_horizon);
            return;
        }
        // Two steps of 45 and -45 degrees at 1.5 m give distance 1.5 / tan 45 = 1.5 and height 1.5
        // * (1 - (-1)) = 3.
        double distance = cameraHeight / Math.tan(first);
        List<AltimeterRetItem> items = new ArrayList<>();
        items.add(retItem(R.string.ck_ret_distance, distance));
        items.add(retItem(R.string.ck_ret_height, distance * (bottom - top)));
        if (count == 3) {
            // The base is the object's bottom above the ground: at 2 m with readings 45, atan(0.5)
            // and -45, distance is 2 and base is 2 - 2 * 0.5 = 1.
            items.add(retItem(R.string.ck_ret_base, cameraHeight - distance * bottom));
        }
        // Static hand-off that the result screen reads in onCreate, so it is set before
        // startActivity.
        AltimeterRetActivity.items = items;
        startActivity(new Intent(this, AltimeterRetActivity.class));
    }

    private AltimeterRetItem retItem(int nameRes, double metres) {
        return new AltimeterRetItem(getString(nameRes), getString(R.string.ck_metres, metres));
    }

    public static void handleBackClick(AltimeterDefActivity activity, View view) {
        activity.finish();
    }

    public static void handleHeightClick(AltimeterDefActivity activity, View view) {
        new AltimeterInputHeightDialog(activity).show();
    }

    public static void handleHelpClick(AltimeterDefActivity activity, View view) {
        RecyclerView help = activity.rvCkHelp;
        // Toggles the help list; picking a card also hides it.
        help.setVisibility(help.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static void handleMeasureClick(AltimeterDefActivity activity, View view) {
        activity.measure();
    }
}
