/*
 * Builds a reward-loading overlay in code, with no layout lookups. initViews stacks three layers
 * in the container: a full-size cover image, a translucent black shade over it, and a centered
 * vertical group holding a ball animation above a label. The group starts hidden. showLoading and
 * hideLoading start or stop the animation and toggle that group, and both do nothing until
 * initViews has created the views. The cover is loaded from the ad's image URL when there is one.
 */
package com.lorradex.endcard;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorradex.activity.TTBaseVideoActivity;
import com.lorradex.utils.DensityUtils;
import com.lorradex.model.AdFieldHelper;
import com.lorradex.model.AdModel;
import com.lorradex.image.ImageLoader;
import com.lorradex.annotation.Dimensions;
import com.lorradex.loading.DoubleColorBallAnimationView;

@Dimensions(value = {0, 1, 394, 92})
public class RewardLoadingCard extends BaseCardView {

    public RewardLoadingCard(TTBaseVideoActivity context, AdModel adModel, boolean isExpress) {
        super(context, adModel, isExpress);
    }

    // These fields are null until initViews runs.
    public DoubleColorBallAnimationView loadingView;
    public LinearLayout loadingContainer;
    public ImageView coverImage;

    // Only loadingView is checked, but initViews creates loadingContainer at the same time, so
    // both are either set or both null.
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.stopAnimation();
            loadingContainer.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.startAnimation();
            loadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        // The order of the addView calls sets the stacking order: the cover at the bottom, the
        // shade above it, and the loading group on top.
        coverImage = new ImageView(context);
        FrameLayout.LayoutParams imgLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        coverImage.setAdjustViewBounds(true);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setLayoutParams(imgLP);
        container.addView(coverImage);

        View shadowView = new View(context);
        // The alpha byte A6 makes the black about 65% opaque, so the cover stays faintly visible.
        shadowView.setBackgroundColor(Color.parseColor("#A6000000"));
        shadowView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(shadowView);

        //loading
        loadingContainer = new LinearLayout(context);
        loadingContainer.setOrientation(LinearLayout.VERTICAL);

        TextView loadingText = new TextView(context);
        loadingText.setTextColor(Color.WHITE);
        // TextView.setTextSize(float) takes scaled pixels (sp).
        loadingText.setTextSize(14);
        loadingText.setText("\"奖励发放中\"");

        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This margin is in raw pixels, unlike the ball size, which is converted from dp.
        textLayoutParams.topMargin = 24;
        loadingText.setLayoutParams(textLayoutParams);

        loadingView = new DoubleColorBallAnimationView(context);
        LinearLayout.LayoutParams loadingViewLP = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 60.0F), DensityUtils.dpToPx(context, 60.0F));
        loadingViewLP.gravity = Gravity.CENTER;
        loadingView.setLayoutParams(loadingViewLP);

        // The ball is added before the label, so in the vertical layout it sits above the text.
        loadingContainer.addView(loadingView);
        loadingContainer.addView(loadingText);

        FrameLayout.LayoutParams loadingContainerLP = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        loadingContainerLP.gravity = Gravity.CENTER;
        loadingContainer.setLayoutParams(loadingContainerLP);

        container.addView(loadingContainer);
        // The group stays hidden until showLoading makes it visible.
        loadingContainer.setVisibility(View.GONE);

        String img = AdFieldHelper.getImageUrl(adModel);
        // TextUtils.isEmpty catches both null and empty URLs; then nothing is loaded and the cover
        // stays blank under the shade.
        if (!TextUtils.isEmpty(img)) {
            ImageLoader.fromUrl(img).width(container.getWidth()).height(container.getHeight()).to(coverImage);
        }
    }

}
