/*
 * Shows a live camera preview under a pose guide image, and on a tap of the preview takes one
 * JPEG, writes its bytes to the path in the "output" extra and finishes. onCreate opens the camera
 * and registers this activity as the surface callback. The preview starts only in surfaceCreated,
 * once the surface exists, and onDestroy releases the camera. The result is RESULT_OK only when
 * the write succeeds; otherwise the activity finishes with the default RESULT_CANCELED.
 */
package com.pelsavio.lovemosaic;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraPreviewActivity extends Activity implements SurfaceHolder.Callback 
{
	private Camera mCamera;
	private String mOutput;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_preview);
        mOutput = getIntent().getStringExtra("output");
        
        // The tapped cell's pose lies over the preview as the guide.
        ImageView poseView = findViewById(R.id.pose_guide_view);
        // The pose drawables must have consecutive resource ids starting at pose1_1, so extra 7
        // picks pose1_1 + 7. A missing extra gives pose1_1.
        poseView.setImageResource(R.drawable.pose1_1 + getIntent().getIntExtra("PoseImage", 0));
        
        mCamera = Camera.open();
        SurfaceView preview = findViewById(R.id.preview_view);
        preview.getHolder().addCallback(this);
        preview.setOnClickListener(new OnClickListener() 
        {
			public void onClick(View v) 
			{
				// Only the JPEG callback is given; the shutter and raw callbacks are null.
				mCamera.takePicture(null, null, new Camera.PictureCallback() 
				{
					public void onPictureTaken(byte[] data, Camera camera) 
					{
						// LovePreviewActivity reads the photo back from this path.
						try 
						{
							FileOutputStream out = new FileOutputStream(mOutput);
							out.write(data);
							out.close();
							setResult(RESULT_OK);
						} catch (IOException e) 
						{
							e.printStackTrace();
						}
						// Runs whether or not the write worked, so the caller always gets a result
						// back.
						finish();
					}
				});
			}
		});
    }

    public void surfaceCreated(SurfaceHolder holder) 
    {
    	try 
    	{
    		// The holder must be attached before startPreview, and surfaceCreated is the first
    		// point at which the surface exists.
    		mCamera.setPreviewDisplay(holder);
    		mCamera.startPreview();
    	} catch (IOException e) 
    	{
    		e.printStackTrace();
    	}
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
    {
    }

    public void surfaceDestroyed(SurfaceHolder holder) 
    {
    }

    @Override
    protected void onDestroy() 
    {
    	// Frees the camera opened in onCreate; while it is held, a later Camera.open cannot get
    	// the device.
    	mCamera.release();
    	super.onDestroy();
    }
}
