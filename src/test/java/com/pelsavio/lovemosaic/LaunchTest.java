/*
 * Resolves the launcher activity through the package manager as a home screen would, then starts
 * it and saves a PNG of its window. Finally it checks that the activity is LovePreviewActivity
 * with 36 grid cells and three visible buttons. The picture is written before the asserts, so it
 * exists even when one fails.
 */
package com.pelsavio.lovemosaic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.widget.GridView;
import android.widget.ImageButton;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: opens the app as a launcher does and leaves target/launch.png, a picture of its window. */
public class LaunchTest extends AppTest {
    @Test
    public void launcherOpensTheGridOfPosesWithItsButtons() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.pelsavio.lovemosaic");
        // Gives null when no activity in the package declares MAIN with LAUNCHER, so the next line
        // then throws NullPointerException.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        // Loading the class by its resolved name makes the test follow the manifest rather than
        // naming the activity.
        Activity activity = Robolectric.buildActivity(Class.forName(found.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();

        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            // The decor view is the window's root, so the PNG holds everything drawn in the
            // window, not only the content view.
            ImageUtil.getViewBitmap(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(activity instanceof LovePreviewActivity);
        // The count is 36 only because every cell fits on the configured screen.
        assertEquals(36, ((GridView) activity.findViewById(R.id.gridview)).getChildCount());
        for (int id : new int[] {R.id.image_get_button, R.id.image_view_button, R.id.image_fill_button}) {
            // isShown is true only if the button and all its ancestors are visible.
            assertTrue(((ImageButton) activity.findViewById(id)).isShown());
        }
    }
}
