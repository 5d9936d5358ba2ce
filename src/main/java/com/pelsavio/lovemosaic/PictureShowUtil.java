/*
 * Lists the files in the lovemosaic folder on external storage and decodes them by index. The list
 * is read on construction and again on each update call, and until the next update every index
 * refers to that snapshot. When the folder cannot be listed, filenames is null and getCount
 * returns 0.
 */
package com.pelsavio.lovemosaic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

public class PictureShowUtil 
{
	//原始图片路径
	private String dirName = Environment.getExternalStorageDirectory().toString() + "/lovemosaic/";
	//原始图片名称
	String[] filenames = null;

	PictureShowUtil()
	{
		try {//读取目录中的所有文件名
			File home = new File(dirName);
			filenames = home.list();//返回文件夹中有的数据保存在String数组中
		}
		catch (Exception e) {
			filenames = null;
		}
	}

	public void update()
	{
		try {//读取目录中的所有文件名
			File home = new File(dirName);
			filenames = home.list();//返回文件夹中有的数据保存在String数组中
		}
		catch (Exception e) {
			filenames = null;
		}
	}
	
	public int getCount()
	{
	 	return (filenames == null) ? 0 : filenames.length;
	}//返回图片数量
	
	public String getFileNameAt(int i)//返回指定位置的图片名
	{
	  	return filenames[i];
	}
	
	public String getFilePathAt(int i)//返回指定位置的图片路径
	{
		return dirName + filenames[i];
	}
	
	public Bitmap getThumbnailImageAt(int i)//返回指定位置的缩略图
	{
		String filepath = dirName;
		if(i >= filenames.length)
		{
			return null;
		}
		else
		{
			filepath += filenames[i];
			BitmapFactory.Options opts = new BitmapFactory.Options();		  
			// Decodes one pixel in ten along each side, so a 600x800 image gives a 60x80
			// thumbnail.
			opts.inSampleSize = 10;
			return BitmapFactory.decodeFile(filepath, opts);    
		}
	}
	
	public Bitmap getImageAt(int i)//返回指定位置的原始图片
	{
		String filepath = dirName;
		if(i >= filenames.length)
		{
			return null;
		}
		else
		{
			filepath += filenames[i];
			return BitmapFactory.decodeFile(filepath);    
		}
	}
}
