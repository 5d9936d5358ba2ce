/*
 * Writes JPEGs straight into lovemosaic under external storage, then opens ResultImageList through
 * the intent the view button starts. It checks the rows and a thumbnail, and checks that tapping a
 * row opens FinalImageViewActivity showing that file at full size.
 */
package com.pelsavio.lovemosaic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The view button lists the saved mosaics; a tapped one opens full size. */
public class ResultImageListTest extends AppTest {
    static ListView openList() {
        LovePreviewActivity activity = launch();
        activity.findViewById(R.id.image_view_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The list is built from the very intent the view button started, so any extras it carries
        // reach the activity.
        return Robolectric.buildActivity(ResultImageList.class, started).setup().get().getListView();
    }

    static void save(String name, int width, int height) throws IOException {
        // The lovemosaic directory must exist first, or Files.write throws NoSuchFileException.
        Files.write(new File(SDCARD, "lovemosaic/" + name).toPath(), jpeg(width, height, Color.BLUE));
    }

    static String title(ListView list, int row) {
        // Works only for a row currently laid out as a child of the list.
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsTheSavedMosaicsAndOpensATappedOne() throws IOException {
        new File(SDCARD, "lovemosaic").mkdir();
        save("20261216_101010.jpg", 300, 400);
        save("20261216_202020.jpg", 200, 100);
        ListView list = openList();
        assertEquals(2, list.getChildCount());
        // Compared as sets because the row order is not pinned.
        assertEquals(new HashSet<>(Arrays.asList("20261216_101010.jpg", "20261216_202020.jpg")), new HashSet<>(Arrays.asList(title(list, 0), title(list, 1))));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.img)).getDrawable());

        // Row 1's title then names the file that the opened image is compared against.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent opened = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        ImageView image = Robolectric.buildActivity(FinalImageViewActivity.class, opened).setup().get().findViewById(R.id.imgview);
        Bitmap shown = shown(image);
        Bitmap saved = BitmapFactory.decodeFile(new File(SDCARD, "lovemosaic/" + title(list, 1)).getPath());
        // Same width and height as the decoded file shows the image is opened at full size.
        assertEquals(saved.getWidth(), shown.getWidth());
        assertEquals(saved.getHeight(), shown.getHeight());
    }

    @Test
    public void listIsEmptyWithNothingSaved() {
        // emptySdcard leaves no lovemosaic directory, and the list still opens with zero rows.
        assertEquals(0, openList().getAdapter().getCount());
    }
}
