/*
 * Drives DrawActivity with native graphics, so strokes sent to the DrawingView are really
 * rasterized and can be checked pixel by pixel. Each test builds a fresh activity and draws with
 * stroke(). It changes tools through click() and samples the drawing area at x 120 with pixel().
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import alsdh.idhqk.dqgew.R;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.vilyever.drawingview.DrawingView;
import flc.ast.HomeActivity;
import java.io.File;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import com.blankj.utilcode.util.ImageUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {
    /**
     * Exact ARGB values expected for default pen ink and for the untouched board; since pixels are
     * compared exactly, samples sit well inside a stroke or well clear of it.
     */
    private static final int PEN = 0xFF333333, BOARD = 0xFFFFF8E1;
    private DrawActivity activity;
    private DrawingView board;

    @Before
    public void setUp() {
        // imgBg is static, so it is reset before each build to give every test the same board.
        DrawActivity.imgBg = R.drawable.huaban;
        activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        board = activity.findViewById(R.id.myDrawingView);
    }

    /**
     * Tries the activity first and falls back to the latest dialog, where confirm and cancel
     * buttons live. Idling the main looper afterwards runs work the listener posted.
     */
    private void click(int id) {
        View view = activity.findViewById(id);
        (view != null ? view : ShadowDialog.getLatestDialog().findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stroke across the board at height y, from x 20 to 220. */
    private void stroke(int y) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // i from 0 to 2 gives DOWN at x 20, MOVE at x 120 and UP at x 220, so the line crosses
            // the column pixel() reads.
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 20 + 100 * i, y, 0));
        }
    }

    /**
     * Renders rlDrawImg anew on each call, so it shows the latest strokes; an untouched spot gives
     * BOARD.
     */
    private int pixel(int y) {
        return ImageUtils.view2Bitmap(activity.findViewById(R.id.rlDrawImg)).getPixel(120, y);
    }

    /**
     * Index 6 is the seventh swatch. Tapping it must move the select mark there from the first
     * swatch and make strokes exactly #A5201B. Idling lets the adapter rebind first.
     */
    @Test
    public void swatchSetsPenColourAndMovesMark() {
        click(R.id.ivDrawColor);
        RecyclerView swatches = activity.findViewById(R.id.rvDrawColor);
        swatches.getChildAt(6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, swatches.getChildAt(0).findViewById(R.id.vItemColorSelect).getVisibility());
        assertEquals(View.VISIBLE, swatches.getChildAt(6).findViewById(R.id.vItemColorSelect).getVisibility());
        stroke(50);
        assertEquals(Color.parseColor("#A5201B"), pixel(50));
    }

    /**
     * Progress 20 widens the pen until a stroke at y 50 reaches y 70. The eraser stroke restores y
     * 50 yet leaves y 70 inked, so the eraser is narrower.
     */
    @Test
    public void penDrawsInSliderWidthAndEraserShowsBoardAgain() {
        assertEquals(BOARD, pixel(70));
        click(R.id.ivDrawBrush);
        ((SeekBar) activity.findViewById(R.id.sbDrawBrush)).setProgress(20);
        stroke(50);
        assertEquals(PEN, pixel(70));
        click(R.id.ivDrawEraser);
        stroke(50);
        assertEquals(BOARD, pixel(50));
        assertEquals(PEN, pixel(70));
    }

    /**
     * Choosing the colour tool must switch the eraser off: y 70 is inked again at slider width,
     * and the eraser icon reverts to xiangpi2.
     */
    @Test
    public void anotherToolTurnsEraserOffAndRestoresPenWidth() {
        ((SeekBar) activity.findViewById(R.id.sbDrawBrush)).setProgress(20);
        click(R.id.ivDrawEraser);
        click(R.id.ivDrawColor);
        stroke(50);
        assertEquals(PEN, pixel(70));
        ImageView eraser = activity.findViewById(R.id.ivDrawEraser);
        assertEquals(R.drawable.xiangpi2, shadowOf(eraser.getDrawable()).getCreatedFromResId());
    }

    /**
     * Cancel in the confirm dialog keeps the ink; only ivDialogDeleteRight empties the board.
     */
    @Test
    public void clearAsksFirst() {
        stroke(50);
        click(R.id.ivDrawClear);
        click(R.id.tvDrawClearBoard);
        click(R.id.ivDialogDeleteCancel);
        assertEquals(PEN, pixel(50));
        click(R.id.tvDrawClearBoard);
        click(R.id.ivDialogDeleteRight);
        assertEquals(BOARD, pixel(50));
    }

    /**
     * After one second of looper time, the loop polls up to 500 times at 10 ms, about five
     * seconds, since the toast can arrive after work outside the looper. The saved PNG keeps view
     * coordinates, and listFiles()[0] assumes a single file.
     */
    @Test
    public void saveWritesPngAndGoesHome() throws Exception {
        stroke(50);
        click(R.id.ivDrawSave);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.save_suc), ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Bitmap png = BitmapFactory.decodeFile(new File(activity.getFilesDir(), "draw").listFiles()[0].getPath());
        assertEquals(PEN, png.getPixel(120, 50));
        assertEquals(BOARD, png.getPixel(120, 80));
    }

    @Test
    public void backAsksBeforeLeaving() {
        activity.onBackPressed();
        click(R.id.ivDialogTipCancel);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(R.id.ivDialogTipRight);
        assertTrue(activity.isFinishing());
    }
}
