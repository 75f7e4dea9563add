package com.alvalia.dooiooonline.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.data.entity.DetailPhotoInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Pages through a house's photos full screen, each in a zoomable PhotoView. Each page is inflated
 * when the pager asks for it, added to the container, used as its own key and removed again in
 * destroyItem. Tapping the photo or the area around it finishes the owning activity.
 */
public class HouseImgPageAdpater extends PagerAdapter {

	private View					itemView;
	private PhotoView				photoView;
	private LayoutInflater			inflater;
	private List<DetailPhotoInfo>	photos;
	/**
	 * Kept so the tap listeners can finish this activity.
	 */
	protected Activity				activity;

	public HouseImgPageAdpater(Activity activity, List<DetailPhotoInfo> photos) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.photos = photos;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	/**
	 * POSITION_NONE tells the pager to rebuild all pages whenever the data set changes.
	 */
	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {


		itemView = inflater.inflate(R.layout.item_house_details_img, null);
		photoView = (PhotoView) itemView.findViewById(R.id.photo_view_details);
		// Two listeners are needed: one fires for taps on the image and the other for taps on the
		// view outside it, so a tap anywhere closes the viewer.
		photoView.setOnPhotoTapListener(new PhotoTapListener(this));
		photoView.setOnViewTapListener(new PhotoExitListener(this));

		if (position == 0) {
			AppUtils.displayImage(photos.get(position).getPhotoUrlWithBig(),photoView, R.drawable.ic_img_loading_details);
		}else{
			AppUtils.displayImageDefault(photos.get(position).getPhotoUrlWithBig(),photoView, R.drawable.ic_img_loading_details,false);
		}
		
		container.addView(itemView);


		return itemView;

	}


	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}



}
