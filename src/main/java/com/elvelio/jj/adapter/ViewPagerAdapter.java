/*
 * Serves a fixed array of fragments to a ViewPager, with page i being pages[i]. A null array
 * counts as zero pages. The array is held by reference, so the same fragment objects are returned
 * each time.
 */
package com.elvelio.jj.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    public Fragment[] pages = null;

    public ViewPagerAdapter(FragmentManager fm, Fragment[] pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {

        return pages[position];
    }

    @Override
    public int getCount() {

        return pages == null ? 0 : pages.length;
    }
}
