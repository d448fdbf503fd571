/*
 * Wraps a FullSwiperView in a card with a transparent background. initViews creates the swiper,
 * setOffset stores the offsets, and setItems configures the swiper with those offsets and a report
 * value, builds it, and adds it to the container. Calls should go initViews, then setOffset, then
 * setItems. The playback and position methods forward to the swiper and do nothing while it is
 * null.
 */
package com.lorradex.endcard;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.activity.TTBaseVideoActivity;
import com.lorradex.annotation.Dimensions;
import com.lorradex.swiper.FullSwiperView;
import com.lorradex.swiper.SwiperItem;
import com.lorradex.utils.AdReportUtils;
import com.lorradex.model.AdModel;

import java.util.List;

@Dimensions(value = {0, 1, 394, 85})
public class SwiperEndCard extends BaseCardView {
    public SwiperEndCard(TTBaseVideoActivity context, AdModel adModel, boolean isExpress) {
        super(context, adModel, isExpress);
    }

    public FullSwiperView swiperView;

    // These values reach the swiper only inside setItems, so changing them afterwards has no
    // effect on a swiper that is already built.
    public float offsetX;
    public float offsetY;

    public void pause() {
        if (swiperView != null) {
            swiperView.pause();
        }
    }

    public void resume() {
        if (swiperView != null) {
            swiperView.resume();
        }
    }

    // This returns 0 until initViews has created the swiper.
    public int getCurrentPosition() {
        if (swiperView != null) {
            return swiperView.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (swiperView != null) {
            swiperView.release();
        }
    }

    public void stop() {
        if (swiperView != null) {
            swiperView.stop();
        }
    }

    public void start() {
        if (swiperView != null) {
            swiperView.start();
        }
    }

    // The array needs at least two elements: index 0 is X and index 1 is Y.
    public void setOffset(float[] offset) {
        offsetX = offset[0];
        offsetY = offset[1];
    }

    @Override
    public void initViews() {
        super.initViews();

        container.setBackgroundColor(Color.TRANSPARENT);
        swiperView = new FullSwiperView(context);
    }


    public void setItems(List<SwiperItem> items) {
        // With a null or empty list nothing is built or added, so the card stays empty and
        // transparent.
        if (items != null && items.size() > 0) {
            swiperView.setItems(items)
                    .setOffsetX(offsetX)
                    .setOffsetY(offsetY)
                    .setReportValue(String.valueOf(AdReportUtils.getReportValue(adModel)))
                    .build();
            // The swiper is attached to the container only here, so it is not shown until items
            // are supplied.
            container.addView(swiperView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
