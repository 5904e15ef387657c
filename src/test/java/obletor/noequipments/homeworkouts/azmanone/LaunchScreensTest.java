/*
 * Finds every activity that the manifest exposes to the launcher and builds each one through
 * create, start and resume on a fresh settings store. It runs pending main-looper work and checks
 * that the window shows at least one non-empty text. Each screen's decor view is then drawn into a
 * bitmap and saved as a PNG, one per activity.
 */
package obletor.noequipments.homeworkouts.azmanone;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The app's start here: opens each launcher screen of the manifest, prints what it shows and
 * writes it to target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreensTest {

    @Test
    public void eachLauncherScreenOpensAndShowsText() throws Exception {
        Screens.freshSettings();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> screens = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // An empty result means no launcher entry is declared, and the test fails here rather than
        // passing with nothing checked.
        assertFalse(screens.isEmpty());
        // The path is relative to the working directory of the test run.
        new File("target/screens").mkdirs();
        for (ResolveInfo screen : screens) {
            Class<? extends Activity> type = Class.forName(screen.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // Posted tasks, such as those from onResume, run before the texts are read.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            List<String> texts = Screens.texts(root);
            System.out.println(type.getSimpleName() + " shows: " + texts);
            assertFalse(type.getSimpleName(), texts.isEmpty());
            // The bitmap is sized from the decor view after layout under the configured
            // qualifiers, and NATIVE graphics mode draws real pixels into it.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screens/" + type.getSimpleName() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
