/*
 * Lists saved images as rows of thumbnail and file name. PictureShowUtil supplies the count,
 * names, thumbnails and paths by position. A tap opens FinalImageViewActivity with the tapped
 * file's path in the "ImagePath" extra. Every adapter call asks mPictures, so the row shown and
 * the path opened come from the same position.
 */
package com.pelsavio.lovemosaic;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class ResultImageList extends ListActivity 
{
	private PictureShowUtil mPictures;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        mPictures = new PictureShowUtil();
        setListAdapter(new BaseAdapter() 
        {
			public int getCount() 
			{
				return mPictures.getCount();
			}

			public Object getItem(int position) 
			{
				return mPictures.getFileNameAt(position);
			}

			public long getItemId(int position) 
			{
				// Row ids are the positions themselves, so the id passed to onListItemClick equals
				// the position.
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) 
			{
				// Rows are recycled: only a null convertView is inflated, and both the image and
				// the title are set on every call so a reused row never keeps another row's
				// content.
				if(convertView == null) 
				{
					// Passing the parent with false gives the row the list's layout params without
					// attaching it; the ListView adds the row itself.
					convertView = getLayoutInflater().inflate(R.layout.resultimage_list, parent, false);
				}
				((ImageView) convertView.findViewById(R.id.img)).setImageBitmap(mPictures.getThumbnailImageAt(position));
				((TextView) convertView.findViewById(R.id.title)).setText(mPictures.getFileNameAt(position));
				return convertView;
			}
		});
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) 
    {
        Intent intent = new Intent(this, FinalImageViewActivity.class);
        intent.putExtra("ImagePath", mPictures.getFilePathAt(position));
        startActivity(intent);
    }
}
