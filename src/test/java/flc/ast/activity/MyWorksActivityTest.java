/*
 * Seeds the draw folder under the app's files directory with blank PNGs, then builds
 * MyWorksActivity. The tests check its two-column list and the clear-all flow with its confirm
 * dialog and toasts. They also check that a tap hands the file path to WorkDetailActivity through
 * its static imgPath.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import alsdh.idhqk.dqgew.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.*;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import com.blankj.utilcode.util.ImageUtils;

@RunWith(RobolectricTestRunner.class)
public class MyWorksActivityTest {

    /**
     * Writes a transparent 40 by 30 PNG and recycles the bitmap; the width 40 is what
     * tapOpensWorkDetail reads back from the detail image.
     */
    private static File saveWork(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "draw/" + name);
        ImageUtils.save(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), file, Bitmap.CompressFormat.PNG, 100, true);
        return file;
    }

    private static MyWorksActivity open() {
        return Robolectric.buildActivity(MyWorksActivity.class).setup().get();
    }

    @Test
    public void gridOfSavedPictures() {
        saveWork("1.png");
        saveWork("2.png");
        RecyclerView grid = open().findViewById(R.id.rvMyWorksList);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void clearAllAsksThenDeletes() throws Exception {
        MyWorksActivity activity = open();
        activity.findViewById(R.id.ivMyWorksClear).performClick();
        assertEquals(activity.getString(R.string.no_record), ShadowToast.getTextOfLatestToast());
        File work = saveWork("1.png");
        activity = open();
        activity.findViewById(R.id.ivMyWorksClear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteCancel).performClick();
        assertTrue(work.exists());
        activity.findViewById(R.id.ivMyWorksClear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
        String done = activity.getString(R.string.clear_suc);
        for (int i = 0; i < 500 && !done.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        assertFalse(work.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivMyWorksNoData).getVisibility());
    }

    @Test
    public void tapOpensWorkDetail() {
        File work = saveWork("1.png");
        MyWorksActivity activity = open();
        ((RecyclerView) activity.findViewById(R.id.rvMyWorksList)).getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(work.getPath(), WorkDetailActivity.imgPath);
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, intent).setup().get();
        assertEquals(40, ((ImageView) detail.findViewById(R.id.ivDetailImg)).getDrawable().getIntrinsicWidth());
        detail.findViewById(R.id.ivWorkDetailBack).performClick();
        assertTrue(detail.isFinishing());
    }
}
