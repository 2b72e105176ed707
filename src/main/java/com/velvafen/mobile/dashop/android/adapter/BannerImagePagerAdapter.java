/*
 * Shows banner images in a view pager that loops when there are two or more images. Each page
 * reuses the ImageView at the same index as its banner and detaches it from any earlier parent
 * before adding it again. It loads the banner image with a placeholder and error drawable, and
 * opens the banner's link in a web view on tap when the link is non-empty. Both lists are read by
 * the same index, so banners needs at least as many entries as imageViews.
 */
package com.velvafen.mobile.dashop.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.velvafen.mobile.dashop.android.R;
import com.velvafen.mobile.dashop.android.activity.WebViewActivity;
import com.velvafen.mobile.dashop.android.pojo.BannerInfo;
import com.squareup.picasso.Picasso;
import com.pelbeza.commons.tools.DevUtil;

import java.util.List;

public class BannerImagePagerAdapter extends PagerAdapter {
    private int count;
    private List<ImageView> imageViews;
    private List<BannerInfo.Banner> banners;
    Context context;

    public BannerImagePagerAdapter(Context context, List<ImageView> imageViews, List<BannerInfo.Banner> banners) {
        this.context = context;
        this.imageViews = imageViews;
        this.banners = banners;
        // Fixed at construction and used by instantiateItem for the index mapping, while getCount
        // reads the list size on each call.
        count = imageViews.size();
    }

    @Override public int getCount() {
        int size = imageViews.size();
        // With zero or one image the page count is the size and there is no looping. Otherwise
        // Integer.MAX_VALUE pages make swiping appear endless.
        return size <= 1 ? size : Integer.MAX_VALUE;
    }

    @Override public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        DevUtil.d("BannerImagePagerAdapter","before: " + position);
        // Maps the virtual page to a real index; with 3 images, position 7 gives 1. The negative
        // correction keeps the result in 0..count-1 if the remainder is ever negative.
        int pos = position % count;
        if (pos < 0)
            pos += count;
        DevUtil.d("BannerImagePagerAdapter", "after: " + pos);
        ImageView imageView = imageViews.get(pos % count);
        // A looping pager can ask for the same ImageView at two positions. A view can have only
        // one parent, so it is removed from its old container before being added again.
        ViewParent vp = imageView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup)vp;
            parent.removeView(imageView);
        }

        Picasso.with(context)
                .load(banners.get(pos % count).getImage())
                .placeholder(R.drawable.banner)
                .error(R.drawable.banner)
                .into(imageView);

        final String url = banners.get(pos % count).getUrl();
        // Only banners with a non-empty link get a click listener.
        if (!TextUtils.isEmpty(url)) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    context.startActivity(WebViewActivity.newIntent(context, url));
                }
            });
        }

        ((ViewPager)container).addView(imageView);
        // The view itself is the page key, which matches the identity check in isViewFromObject.
        return imageView;
    }
}
