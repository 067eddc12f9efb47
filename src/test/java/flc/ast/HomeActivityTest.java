/*
 * Robolectric test of the home screen's three entries. The ids and target classes are paired by
 * index, so both arrays must keep the same order and length. Each click must make its class the
 * next started activity. After the clicks, DrawActivity's static imgBg must hold the huaban
 * drawable.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import alsdh.idhqk.dqgew.R;
import com.stark.camera.kit.height.AltimeterDefActivity;
import flc.ast.activity.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void entriesOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] ids = {R.id.tvHomeDraw, R.id.tvHomeWorks, R.id.tvHomeMeasure};
        Class<?>[] screens = {DrawActivity.class, MyWorksActivity.class, AltimeterDefActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(R.drawable.huaban, DrawActivity.imgBg);
    }
}
