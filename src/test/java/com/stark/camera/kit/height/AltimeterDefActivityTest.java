/*
 * Robolectric tests that drive the measuring screen with fake accelerometer events and clicks.
 * They then read the result rows from the screen its intent starts. The cases cover two- and
 * three-step measurements with worked numbers, the height dialog's refusal, the above-horizon
 * refusal, and the help cards' text and spans.
 */
package com.stark.camera.kit.height;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import alsdh.idhqk.dqgew.R;
import android.app.*;
import android.content.*;
import android.hardware.*;
import android.text.Spanned;
import android.text.style.*;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AltimeterDefActivityTest {
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ShadowSensorManager sensors;
    private AltimeterDefActivity activity;

    @Before
    public void setUp() {
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        // The sensor is added before the activity is built, so onResume finds an accelerometer to
        // register on.
        sensors.addSensor(accelerometer);
        activity = Robolectric.buildActivity(AltimeterDefActivity.class).setup().get();
    }

    /** Aims so that the pitch's tangent is z / y, then taps measure. */
    private void measureAt(float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, y, z}).build());
        activity.findViewById(R.id.tvCkMeasure).performClick();
    }

    private List<String> results() {
        // The result screen reads its rows from the static items field set before this start, so
        // building it from the intent is enough.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity ret = Robolectric.buildActivity(AltimeterRetActivity.class, intent).setup().get();
        RecyclerView rows = ret.findViewById(R.id.rvCkRet);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            values.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvValue)).getText().toString());
        }
        // Measuring again only finishes the result screen.
        ret.findViewById(R.id.tvCkMeasure).performClick();
        assertTrue(ret.isFinishing());
        return values;
    }

    private String stepText() {
        return ((TextView) activity.findViewById(R.id.tvCkStep)).getText().toString();
    }

    @Test
    public void twoStepMeasurement() {
        measureAt(1, 1);
        // One reading of 45 degrees has been taken, so the label moves to the second of two steps.
        assertEquals("Step 2 of 2", stepText());
        measureAt(1, -1);
        // At 1.5 m, distance is 1.5 / tan 45 = 1.5 and height is 1.5 * (tan 45 - tan(-45)) = 3.
        assertEquals(List.of("1.50 m", "3.00 m"), results());
        // The steps were cleared, so the count starts over.
        assertEquals("Step 1 of 2", stepText());
    }

    @Test
    public void threeStepMeasurementWithCameraHeightFromDialog() {
        activity.findViewById(R.id.tvCkHeight).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvCkConfirm).performClick();
        // Empty text is refused with a toast, and the dialog stays open.
        assertEquals(activity.getString(R.string.ck_height_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etCkHeight)).setText("2");
        dialog.findViewById(R.id.tvCkConfirm).performClick();
        assertFalse(dialog.isShowing());
        ((RecyclerView) activity.findViewById(R.id.rvCkHelp)).getChildAt(1).performClick();
        measureAt(1, 1);
        measureAt(2, 1);
        measureAt(1, -1);
        // At 2 m, distance is 2 / tan 45 = 2, height is 2 * (0.5 + 1) = 3 and base is 2 - 2 * 0.5
        // = 1.
        assertEquals(List.of("2.00 m", "3.00 m", "1.00 m"), results());
    }

    @Test
    public void firstStepAboveHorizonIsRefused() {
        measureAt(1, -1);
        measureAt(1, -2);
        // The first reading is -45 degrees, above the horizon, so the pair is refused.
        assertEquals(activity.getString(R.string.ck_below_horizon), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The refused readings are dropped as well.
        assertEquals("Step 1 of 2", stepText());
    }

    @Test
    public void helpCardsNumberTheirSteps() {
        RecyclerView help = activity.findViewById(R.id.rvCkHelp);
        String[] expected = {
                "1、Aim the crosshair at the bottom, then tap Measure<img>\n\n2、Aim the crosshair at the top, tap Measure again<img>",
                "1、Aim the crosshair at the ground under the object, tap Measure<img>\n\n"
                        + "2、Aim the crosshair at the bottom, then tap Measure<img>\n\n3、Aim the crosshair at the top, tap Measure again<img>"};
        for (int i = 0; i < 2; i++) {
            Spanned text = (Spanned) ((TextView) help.getChildAt(i).findViewById(R.id.tvStepTip)).getText();
            assertEquals(expected[i], text.toString());
            // Card i has i + 2 steps, each with one image span and one red span.
            assertEquals(i + 2, text.getSpans(0, text.length(), ImageSpan.class).length);
            ForegroundColorSpan[] red = text.getSpans(0, text.length(), ForegroundColorSpan.class);
            assertEquals(i + 2, red.length);
            assertEquals(0xFFFF0000, red[0].getForegroundColor());
            // The last red span covers the word top in the final step.
            assertEquals("top", text.subSequence(text.getSpanStart(red[i + 1]), text.getSpanEnd(red[i + 1])).toString());
            // Only the first card shows the spacer.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, help.getChildAt(i).findViewById(R.id.viewSpace).getVisibility());
        }
        activity.findViewById(R.id.tvCkHelp).performClick();
        // The list starts visible, so the help button hides it.
        assertEquals(View.GONE, help.getVisibility());
    }
}
