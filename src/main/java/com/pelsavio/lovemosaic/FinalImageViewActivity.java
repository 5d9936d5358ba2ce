/*
 * Shows one saved image: onCreate takes the file path from the "ImagePath" intent extra, decodes
 * that file and puts the bitmap into the imgview view of the viewimage layout.
 */
package com.pelsavio.lovemosaic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class FinalImageViewActivity extends Activity {
    Bitmap mBmp;  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewimage);
        String imgpath = getIntent().getStringExtra("ImagePath");
        // No sampling options are passed, so the bitmap keeps the file's full pixel size.
        mBmp = BitmapFactory.decodeFile(imgpath);
        ImageView imgview = findViewById(R.id.imgview);
        imgview.setImageBitmap(mBmp);
    }
}
