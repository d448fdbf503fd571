/*
 * Supplies a ViewPager with a list of fragments kept in a static field, so getInstance must run
 * before any adapter is asked for its count or items.
 */
package com.soldadex.pclone.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.soldadex.pclone.fragment.BaseFragment;

import java.util.ArrayList;

public class BasePageAdapter extends FragmentPagerAdapter {


    private static ArrayList<BaseFragment> fragments;


    public BasePageAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the list statically, so every existing instance sees the newest list passed here.
     */
    public static BasePageAdapter getInstance(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        BasePageAdapter.fragments = fragments;
        return new BasePageAdapter(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
