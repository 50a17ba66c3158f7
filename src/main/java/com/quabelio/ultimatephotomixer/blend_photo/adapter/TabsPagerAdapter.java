package com.quabelio.ultimatephotomixer.blend_photo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quabelio.ultimatephotomixer.blend_photo.fragment.PageFragment;
import com.quabelio.ultimatephotomixer.blend_photo.model.CategoryModel;

import java.util.ArrayList;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {
    // Passed on to every page fragment this adapter creates
    private int mode = 0;

    /**
     * Null until setCategories is called. getCount, getItem and getPageTitle all need it set
     * first.
     */
    private ArrayList<CategoryModel> categories;

    public TabsPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        return PageFragment.newInstance(this.categories.get(position).getCat_id(), this.mode);
    }

    /**
     * Only pages created after this call see the new mode. Fragments already built keep the mode
     * they were given.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.categories.get(position).getTitle();
    }

    /**
     * The old list is cleared, then replaced. The list already held is kept as it is. The pager
     * is not notified here.
     */
    public void setCategories(ArrayList<CategoryModel> categories) {
        if (this.categories != null && this.categories != categories && this.categories.size() > 0) {
            this.categories.clear();
        }
        this.categories = categories;
    }
}
