/*
 * A ViewPager whose swipe paging can be switched off with setNoScroll. While it is off, both touch
 * hooks return false, so drags are neither intercepted nor used to turn pages. scrollTo and
 * setCurrentItem only delegate, so page changes made in code still work while swiping is blocked.
 */
package com.soldadex.pclone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CostomViewPager extends ViewPager {
    private boolean noScroll = false;

    public CostomViewPager(Context context) {
        super(context);
    }

    public CostomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    //true为禁止滑动,false为恢复可以滑动
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the touch stream with the child views instead of the pager taking
        // it over for a drag.
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the pager doesn't consume the event, so no swipe moves a page.
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }
}
