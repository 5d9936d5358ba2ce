/*
 * Covers the get and fill buttons, with photos supplied through the camera round trip from the
 * shared base class.
 */
package com.pelsavio.lovemosaic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The get button saves the grid as a JPEG; the fill button copies cell 0's photo into the pattern. */
public class MosaicTest extends AppTest {
    /**
     * Cells the fill button is expected to copy cell 0's photo into; every other cell from 1 to 35
     * keeps its own drawable.
     */
    static final List<Integer> PATTERN = Arrays.asList(1, 2, 3, 4, 5, 6, 11, 13, 14, 15, 16, 20, 21, 24, 29, 30, 31, 32, 33, 34, 35);

    @Test
    public void getButtonSavesTheGridAsJpeg() {
        LovePreviewActivity activity = launch();
        takePhoto(activity, tapCell(activity, 0), jpeg(240, 320, Color.RED));
        activity.findViewById(R.id.image_get_button).performClick();

        // The storage is emptied before each test, so exactly one file is expected after one
        // press.
        File[] saved = new File(SDCARD, "lovemosaic").listFiles();
        assertEquals(1, saved.length);
        // The name must be eight digits, an underscore, six digits and .jpg.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpg"));
        Bitmap mosaic = BitmapFactory.decodeFile(saved[0].getPath());
        View grid = activity.findViewById(R.id.gridview);
        assertEquals(grid.getWidth(), mosaic.getWidth());
        // Matching the grid view's size shows the saved image is the grid drawn at its own size.
        assertEquals(grid.getHeight(), mosaic.getHeight());
        // the photo in cell 0 is part of the saved grid
        int pixel = mosaic.getPixel(30, 40);
        // JPEG compression shifts colours slightly, so the check uses ranges: strongly red with
        // little green or blue.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        // The success message arrives in an alert dialog.
        assertEquals("图像已经生成!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void getButtonWithNoStorageShowsNoSuccess() {
        LovePreviewActivity activity = launch();
        // Deleting the storage directory after launch leaves nowhere to write, so the save fails.
        delete(SDCARD);
        activity.findViewById(R.id.image_get_button).performClick();
        // No dialog at all appears, not even the success one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void fillCopiesTheFirstPhotoIntoThePatternOnly() {
        LovePreviewActivity activity = launch();
        takePhoto(activity, tapCell(activity, 0), jpeg(240, 320, Color.RED));
        Bitmap base = shown(cell(activity, 0));
        activity.findViewById(R.id.image_fill_button).performClick();
        for (int i = 1; i < 36; i++) {
            // assertSame proves each cell in the pattern shares cell 0's bitmap object itself, not
            // a copy.
            if (PATTERN.contains(i)) assertSame("cell " + i, base, shown(cell(activity, i)));
            else assertNotSame("cell " + i, base, shown(cell(activity, i)));
        }
    }

    @Test
    public void fillWithoutAFirstPhotoOnlyHints() {
        LovePreviewActivity activity = launch();
        Drawable[] before = new Drawable[36];
        for (int i = 0; i < 36; i++) before[i] = cell(activity, i).getDrawable();
        activity.findViewById(R.id.image_fill_button).performClick();
        // With no photo in cell 0, the fill button only shows this hint.
        assertEquals("请先生成第一个格子的图像，将作为填充的基准图像!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The fill button leaves every cell, cell 0 included, with the same drawable object.
        for (int i = 0; i < 36; i++) assertSame(before[i], cell(activity, i).getDrawable());
    }
}
