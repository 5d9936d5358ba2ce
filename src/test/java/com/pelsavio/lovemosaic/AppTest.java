/*
 * Shared base for the app's Robolectric tests: each test starts from an empty external storage
 * directory, and the helpers drive LovePreviewActivity as a user would. tapCell and takePhoto run
 * in that order. The tap yields the camera activity built from the intent LovePreviewActivity
 * started for a result. takePhoto fires that activity's shutter, then hands its result code back
 * to the launcher. Native graphics mode gives real pixels when bitmaps are decoded, drawn and
 * compressed.
 */
package com.pelsavio.lovemosaic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

/** Runs the app on a 480x800 screen, where all 36 cells are laid out, with a camera that hands {@link JpegCamera#jpeg}. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp", shadows = AppTest.JpegCamera.class)
public abstract class AppTest {
    /** LovePreviewActivity.ImageDir is fixed once per sandbox, so every test uses this one external storage. */
    static final File SDCARD = new File("target/sdcard").getAbsoluteFile();

    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Static, so it must be set before a shot is triggered, and it keeps its value across
         * tests until takePhoto sets it again.
         */
        static byte[] jpeg;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
            // Calls the JPEG callback at once with the stored bytes and a null camera, so the
            // write and finish happen inside performClick.
            jpegCallback.onPictureTaken(jpeg, null);
        }
    }

    @Before
    public void emptySdcard() {
        // Wiping and then recreating the directory keeps files from an earlier test, or a
        // directory deleted by one, out of the next test.
        delete(SDCARD);
        SDCARD.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
    }

    static void delete(File f) {
        File[] children = f.listFiles();
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }

    static LovePreviewActivity launch() {
        return Robolectric.buildActivity(LovePreviewActivity.class).setup().get();
    }

    static ImageView cell(Activity activity, int position) {
        // Child index matches adapter position only while every cell is on screen; the 480x800
        // qualifier keeps all 36 on screen.
        return (ImageView) ((GridView) activity.findViewById(R.id.gridview)).getChildAt(position);
    }

    static Bitmap shown(ImageView cell) {
        // Throws ClassCastException if the cell holds a drawable that is not a bitmap.
        return ((BitmapDrawable) cell.getDrawable()).getBitmap();
    }

    static byte[] jpeg(int width, int height, int colour) {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Taps the cell; returns the camera screen it starts, with the intent that started it. */
    static ActivityController<CameraPreviewActivity> tapCell(LovePreviewActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridview);
        // The position is passed for both the position and the id arguments.
        grid.performItemClick(grid.getChildAt(position), position, position);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(CameraPreviewActivity.class, started).setup();
    }

    /** Takes a photo on the camera screen a tapped cell started, and carries its result back. */
    static void takePhoto(LovePreviewActivity activity, ActivityController<CameraPreviewActivity> camera, byte[] jpeg) {
        JpegCamera.jpeg = jpeg;
        camera.get().findViewById(R.id.preview_view).performClick();
        // receiveResult matches the intent recorded by startActivityForResult, so the launcher
        // sees its own request code. The data is null because setResult carries no intent.
        shadowOf(activity).receiveResult(camera.getIntent(), shadowOf(camera.get()).getResultCode(), null);
    }
}
