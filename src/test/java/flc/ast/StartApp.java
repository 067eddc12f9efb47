/*
 * Starts whichever activity the merged manifest names as launcher, building it with that launch
 * intent itself. It then draws the decor view into a bitmap and writes it as a PNG. Native
 * graphics mode makes drawing produce real pixels in the saved screen.
 */
package flc.ast;

import android.app.Activity;
import android.content.*;
import android.graphics.Bitmap;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import com.blankj.utilcode.util.ImageUtils;

/**
 * Starts the app under Robolectric: the manifest's launcher activity, its screen saved to
 * target/screenshot.png. Run only when asked: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no launcher activity in the manifest this intent is null, and the next line fails
        // with a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        File file = new File("target/screenshot.png").getAbsoluteFile();
        // PNG is lossless, so the quality 100 has no effect, and the final true recycles the
        // bitmap once it is written.
        ImageUtils.save(ImageUtils.view2Bitmap(activity.getWindow().getDecorView()), file, Bitmap.CompressFormat.PNG, 100, true);
        System.out.println("Started " + launcher.getName() + ", screen saved to " + file);
    }
}
