/*
 * Pages through a house's photos on the details screen. Each page is inflated in instantiateItem,
 * added to the container and returned as its own key, so isViewFromObject compares by identity and
 * destroyItem removes that view. Tapping a page opens the full-screen viewer at that photo, with
 * the title set through setPhotoTitle.
 */
package com.alvalia.dooiooonline.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvalia.dooiooonline.R;
import com.alvalia.dooiooonline.data.entity.DetailPhotoInfo;
import com.alvalia.dooiooonline.util.AppUtils;

import java.util.List;

/**
 * 房源详情中图片的适配器
 */
public class HouseDetailsImageAdpater extends PagerAdapter {

	private View					itemView;
	private LayoutInflater			inflater;
	protected Context				context;

	private ImageView				imageView;

	List<DetailPhotoInfo>			photos;
	String							photoTitle;




	public HouseDetailsImageAdpater(Context context,
									List<DetailPhotoInfo> photos) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.photos = photos;
	}
	
	/**
	 * The title is read only when a photo is tapped, so setting it any time before then is enough.
	 */
	public final void setPhotoTitle(String photoTitle) {
		this.photoTitle = photoTitle;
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
	 * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
	 */
	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		 // itemView and imageView are overwritten for each page; the click listener keeps its own
		 // position.
		 itemView = inflater.inflate(R.layout.item_pager_details_images, null);
		 imageView = (ImageView) itemView.findViewById(R.id.image_view_details);

		imageView.setOnClickListener(new HouseImageClickListener(this, position));

		if (position == 0) {
			AppUtils.displayImage(photos.get(position).getPhotoUrlWithBig(),imageView, R.drawable.ic_img_loading_details);
		}else{
			AppUtils.displayImageDefault(photos.get(position).getPhotoUrlWithBig(),imageView, R.drawable.ic_img_loading_details,false);
		}

		container.addView(itemView);
		return itemView;
	}




	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}


}
