/*
 * Checks the camera round trip from the grid. Tapping a cell shows that cell's pose as the guide,
 * and a taken photo lands in that cell. Backing out leaves the cell untouched, and a crop result
 * fills the cell tapped last.
 */
package com.pelsavio.lovemosaic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class CameraPreviewActivityTest extends AppTest {
    @Test
    public void tappedCellGetsThePhotoTakenWithItsPoseAsGuide() {
        LovePreviewActivity activity = launch();
        ActivityController<CameraPreviewActivity> camera = tapCell(activity, 7);
        ImageView guide = camera.get().findViewById(R.id.pose_guide_view);
        // Compares the resource id the guide drawable was created from, which ties the extra to
        // position 7.
        assertEquals(R.drawable.pose1_1 + 7, shadowOf(guide.getDrawable()).getCreatedFromResId());

        takePhoto(activity, camera, jpeg(240, 320, Color.RED));
        assertEquals(Activity.RESULT_OK, shadowOf(camera.get()).getResultCode());

        Bitmap photo = shown(cell(activity, 7));
        // The cell shows 60x80 from the 240x320 photo, a quarter of each side; only the resulting
        // size is pinned.
        assertEquals(60, photo.getWidth());
        assertEquals(80, photo.getHeight());
        // The intermediate temp.jpg is expected to be gone once the photo is shown.
        assertFalse(new File(SDCARD, "temp.jpg").exists());
    }

    @Test
    public void backingOutWithoutAPhotoLeavesTheCell() {
        LovePreviewActivity activity = launch();
        Drawable pose = cell(activity, 7).getDrawable();
        ActivityController<CameraPreviewActivity> camera = tapCell(activity, 7);
        // A back press finishes without calling setResult, so the code stays RESULT_CANCELED.
        camera.get().onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera.get()).getResultCode());
        shadowOf(activity).receiveResult(camera.getIntent(), Activity.RESULT_CANCELED, null);
        // assertSame demands the very same drawable object, not just an equal image.
        assertSame(pose, cell(activity, 7).getDrawable());
    }

    @Test
    public void croppedBitmapLandsInTheCurrentCell() {
        LovePreviewActivity activity = launch();
        // The tap makes cell 3 the cell that the crop result fills.
        tapCell(activity, 3);
        activity.startPhotoZoom(Uri.fromFile(new File(SDCARD, "temp.jpg")));
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop request goes out as the system crop action with request code PHOTORESOULT.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(LovePreviewActivity.PHOTORESOULT, crop.requestCode);

        Bitmap cropped = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        // The cropped bitmap arrives in the "data" extra; assertSame shows the cell displays that
        // exact bitmap.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertSame(cropped, shown(cell(activity, 3)));
    }
}
