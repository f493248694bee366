/*
 * Supplies a ViewPager with four image pages: for each position it inflates a row layout, puts the
 * drawable chosen by getImageAt into that row's image view, and adds the row to the container. The
 * inflated row itself serves as the page key, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.valmefen.hitchman.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.valmefen.hitchman.R;
import com.valmefen.hitchman.models.FleetCarDetails;

import java.util.ArrayList;
import java.util.List;

public class AddHints extends PagerAdapter {

    List<FleetCarDetails> carList;
    ImageView imageView;
    private Context context;

    public AddHints(Context context, ArrayList<FleetCarDetails> carList) {
        this.context = context;

    }

    @Override
    public int getCount() {
        // The page count is fixed, so the pager only asks for positions 0 to 3.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; the row is attached to the container below, and returning it
        // lets isViewFromObject match the page by identity.
        View layout = inflater.inflate(R.layout.add_hints_row, null);
        imageView = layout.findViewById(R.id.image);
        Drawable res = context.getResources().getDrawable(getImageAt(position));
        imageView.setImageDrawable(res);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private int getImageAt(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_menu_camera;
            case 1:
                return R.drawable.ic_facebook;
            case 2:
                return R.drawable.ic_google;
            case 3:
                return R.drawable.ic_menu_gallery;
            // Any position outside 0 to 3 falls through to this drawable.
            default:
                return R.drawable.ic_linkedin;
        }
    }
}
