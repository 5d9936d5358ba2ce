/*
 * Builds a 36-cell photo mosaic. A grid shows pose drawables, and tapping a cell starts a camera
 * activity for that pose; the returned photo then replaces that cell's image. The photo taken for
 * cell 0 is kept as a base image, and the fill button copies it into a fixed set of other cells.
 * The get button renders the whole grid to a JPEG in the lovemosaic folder on external storage,
 * and the view button opens the list of saved results. mCurView and mIsFirst carry the tapped cell
 * from the click to onActivityResult, so a result lands on the most recently tapped cell.
 */
package com.pelsavio.lovemosaic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LovePreviewActivity extends Activity 
{	
	/**
	 * Evaluated once when the class loads; PictureShowUtil lists the same folder, so saved mosaics
	 * show up there.
	 */
	private static final String ImageDir 
		= Environment.getExternalStorageDirectory().toString() + "/lovemosaic";
	public static final int NONE = 0; 
	/**
	 * Request code for the camera activity started by a grid tap; its result is read back from the
	 * temp.jpg file, not from the intent.
	 */
	public static final int PHOTOHRAPH = 1;// 拍照 
	public static final int PHOTOZOOM = 2; // 缩放 
	/**
	 * Request code for the crop started by startPhotoZoom; its result arrives as a bitmap in the
	 * "data" extra.
	 */
	public static final int PHOTORESOULT = 3;// 结果 
	public static final String IMAGE_UNSPECIFIED = "image/*"; 

	/**
	 * Cell tapped most recently; it is set before the camera starts and read when the result
	 * returns.
	 */
	private ImageView mCurView;
	private GridView mGridView;
	/**
	 * True only when the tapped cell is position 0, which decides whether the returned photo also
	 * becomes mFirstBitmap.
	 */
	private boolean mIsFirst;
	/**
	 * Base image for the fill button; it stays null until cell 0 gets a photo.
	 */
	private Bitmap mFirstBitmap;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_preview);
        
        mGridView = findViewById(R.id.gridview); 
        mGridView.setAdapter(new GridViewAdapter(this)); 
        mGridView.setOnItemClickListener(new ItemClickListener());
        
        ImageButton btnGet = findViewById(R.id.image_get_button);
        btnGet.setOnClickListener(new OnClickListener() 
        {
			public void onClick(View v) 
			{
				// Snapshot of the grid as it is drawn now, so cells still showing pose drawables
				// are saved as they are.
				Bitmap bm = ImageUtil.getViewBitmap(mGridView);
				File destDir = new File(ImageDir); 
				if (!destDir.exists()) 
				{ 
					// mkdir creates only the lovemosaic level itself, not any missing parent
					// folder.
					destDir.mkdir(); 
				}
				Calendar dtTime = Calendar.getInstance();
				// The file is named by local time down to the second.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
				String fileName = ImageDir + "/" + formatter.format(dtTime.getTime()) + ".jpg";
				File imgFile = new File(fileName);
				try 
				{
					FileOutputStream out = new FileOutputStream(imgFile);
					// JPEG quality 90 out of 100.
					bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
					out.close();
					if(bm != null) 	
					{	
						// The snapshot is only written to disk, never shown, so its pixels are
						// released right away.
						bm.recycle();	
					}
					showInfo("图像已经生成!");
				} catch (IOException e) 
				{
					// On failure the trace is printed and no dialog appears.
					e.printStackTrace();
				}
			}
		});
        
        ImageButton btnView = findViewById(R.id.image_view_button);
        btnView.setOnClickListener(new OnClickListener() 
        {
			public void onClick(View v) 
			{
		        Intent intent = new Intent(LovePreviewActivity.this, ResultImageList.class); 
		        startActivity(intent);		
			}
		});
        
        ImageButton btnFill = findViewById(R.id.image_fill_button);
        btnFill.setOnClickListener(new OnClickListener() 
        {
			public void onClick(View v) 
			{
				// Filling needs cell 0's photo first; otherwise only a hint dialog is shown.
				if(mFirstBitmap != null)
				{
					// GridView holds child views just for the items on screen, so child index i
					// equals adapter position i only while item 0 is the first visible child.
					int childCount = mGridView.getChildCount();
					// Starts at 1 so cell 0, the source of the base image, is never overwritten.
					for(int i=1;i<childCount;i++)
					{
						View child = mGridView.getChildAt(i);
						if(child instanceof ImageView)
						{
							// Only these 21 positions take the base image; all other cells keep
							// their own photo or pose drawable.
							if((i==1) || (i==2) || (i==3) || (i==4) || (i==5) || (i==6)
							   || (i==11) || (i==13) || (i==14) || (i==15) || (i==16)
							   || (i==20) || (i==21) || (i==24) || (i==29) || (i==30) || (i==31)
							   || (i==32) || (i==33) || (i==34) || (i==35)
							   )
							{
								((ImageView)child).setImageBitmap(mFirstBitmap);
							}
						}
					}
				}
				else
				{
					showInfo("请先生成第一个格子的图像，将作为填充的基准图像!");
				}
			}
		});		
    }

    /**
     * Serves 36 ImageViews of 60x80 pixels, each starting out with a pose drawable.
     */
    private class GridViewAdapter extends BaseAdapter 
    {
		private int count = 36;
			 
		private Integer[] mImageIds;
		private Context mContext; 
		public GridViewAdapter(Context context) 
		{ 
			this.mContext = context; 
			this.mImageIds = new Integer[count]; 
			for(int i = 0; i < count; i++) 
			{ 
				// Relies on the pose drawable ids being consecutive from pose1_1: for example i =
				// 6 gives 0x7f02000f + 6 = 0x7f020015, which is pose2_1, and i = 35 reaches
				// pose6_6.
				mImageIds[i] = R.drawable.pose1_1+i; 
			} 
		} 
	 
		public int getCount() 
		{			
			return this.count; 
		} 
	 
		/**
		 * Item and id are both just the position.
		 */
		public Object getItem(int position) 
		{ 
			return position; 
		} 
	 
		public long getItemId(int position) 
		{ 				
			return position; 
		} 
	 
		public View getView(int position, View convertView, ViewGroup parent) 
		{ 
			ImageView imageView; 
			// A recycled view is reused as it is; only new views get the 60x80 size and the
			// FIT_CENTER scaling.
			if(convertView == null) 
			{ 
				imageView = new ImageView(mContext); 
				imageView.setLayoutParams(new AbsListView.LayoutParams(60, 80)); 
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER); 
			}
			else 
			{ 			
				imageView = (ImageView) convertView; 
			}
			// Every bind sets the pose drawable again, so a photo set directly on a cell view
			// lasts only until the grid binds that view again.
			imageView.setImageResource(mImageIds[position]);					
			return imageView; 
		} 
	}
    
    class ItemClickListener implements OnItemClickListener 
    { 
		/**
		 * Position 0 marks the base cell; the tapped view is stored so onActivityResult can update
		 * it.
		 */
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
		{			
			if(position == 0)
			{
				mIsFirst = true;
			}
			else
			{
				mIsFirst = false;
			}
			mCurView = (ImageView)v;
    		Intent intent = new Intent(LovePreviewActivity.this, CameraPreviewActivity.class);
    		// Sends the tapped position as "PoseImage" and the temp.jpg path as "output";
    		// onActivityResult reads the photo back from that same path.
    		intent.putExtra("PoseImage", position);
    		intent.putExtra("output", Environment.getExternalStorageDirectory().getPath() + "/temp.jpg");
    		startActivityForResult(intent, PHOTOHRAPH);
		} 
    }
    
    /**
     * Shows msg in a dialog whose only button just closes it.
     */
    private void showInfo(String msg) 
    { 
    	new AlertDialog.Builder(this)    	
    		 .setTitle("系统信息").setMessage(msg) 
    		 .setPositiveButton("确定",  new DialogInterface.OnClickListener() 
    		 { 
    		      public void onClick(DialogInterface dialog, int whichButton) 
    		      { 
    		     
    		      } 
    		 }) 
    		 .show(); 
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    { 
	     // resultCode is not consulted; for the camera case, whether temp.jpg exists decides if
	     // anything is shown.
	     switch (requestCode) 
	     { 
		     case PHOTOHRAPH:			   	    	 
				    String uriPic = Environment.getExternalStorageDirectory().getPath() + "/temp.jpg";
				    File file = new File(uriPic);
				    if(file.exists())
				    {
				        BitmapFactory.Options opts = new BitmapFactory.Options();		  
				        // Decodes at a quarter of the width and height, so a 2048x1536 photo
				        // becomes 512x384.
				        opts.inSampleSize = 4;
				        Bitmap bmp = BitmapFactory.decodeFile(uriPic, opts );
					    mCurView.setImageBitmap(bmp);			    
					    if(mIsFirst)
					    {					    	
					    	mFirstBitmap = bmp;
					    }
					    if(file.exists())
					    {
					    	// Deleting the file means the next camera result passes the existence
					    	// check only if a new photo was written.
					    	file.delete();
					    }					    
				    }
				    else
				    {
				    	// Returning here, as in the crop branch, skips super.onActivityResult.
				    	return;
				    }
			    break; 
			     
		     case PHOTORESOULT: 
			     if(data != null)
			     {
				      Bundle extras = data.getExtras(); 
				      if(extras != null) 
				      { 
				    	  Bitmap photo = extras.getParcelable("data"); 
				          ByteArrayOutputStream stream = new ByteArrayOutputStream(); 
				          photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);				          	                    
					      mCurView.setImageBitmap(photo);
					      if(mIsFirst)
					      {					    	
					    	mFirstBitmap = photo;
					      }					      
				      } 
			     }
			     else
			     {
			    	 return;
			     }
			     break; 
	     } 
	     super.onActivityResult(requestCode, resultCode, data); 
    } 
	
	    /**
	     * Starts the system crop activity on uri with a 60:80 aspect ratio and a 60x80 output,
	     * asking for the bitmap to come back in the result extras, which onActivityResult handles
	     * under PHOTORESOULT.
	     */
	    public void startPhotoZoom(Uri uri) 
	    { 
	         Intent intent = new Intent("com.android.camera.action.CROP"); 
	         intent.setDataAndType(uri, IMAGE_UNSPECIFIED); 
	         // crop为true是设置在开启的intent中设置显示的view可以剪裁 
	         intent.putExtra("crop", "true"); 
	 
	         // aspectX aspectY 是宽高的比例 
	         intent.putExtra("aspectX", 60); 
	         intent.putExtra("aspectY", 80); 
	 
	         // outputX outputY 是裁剪图片宽高 
	         intent.putExtra("outputX", 60); 
	         intent.putExtra("outputY", 80); 
	         intent.putExtra("return-data", true); 
	         startActivityForResult(intent, PHOTORESOULT); 
	    }  
}
