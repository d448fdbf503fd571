/*
 * Shows an ad's details as an end card. initViews looks up the child views in the inherited
 * container, builds an UpieImageView when the ad config turns that on, and then calls bindData to
 * fill the views from the AdModel. onBindListeners must run after initViews, because every view
 * field is null until then; bindClick skips any view that is still null. The call-to-action text
 * gets the deep-click listener, and every other view gets the normal one.
 */
package com.lorradex.endcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorradex.activity.TTBaseVideoActivity;
import com.lorradex.widget.RatioImageView;
import com.lorradex.widget.TTRatingBar;
import com.lorradex.widget.TTRoundRectImageView;
import com.lorradex.media.UpieImageView;
import com.lorradex.config.AdConfigUtils;
import com.lorradex.utils.DensityUtils;
import com.lorradex.image.ImageLoader;
import com.lorradex.annotation.Dimensions;
import com.lorradex.model.AdModel;
import com.lorradex.model.ImageInfo;
import com.lorradex.adtype.AdTypeUtils;
import com.lorradex.listener.ClickListener;

/**
 * 广告信息内容
 */

@Dimensions(value = {0, 1, 394, 19})
public class AdInfoCard extends BaseCardView {

    // This stays null unless AdConfigUtils enables Upie for the ad, so any code that uses it has
    // to allow for null.
    public UpieImageView videoImage;
    public TTRoundRectImageView iconView;
    public RatioImageView imageView;
    public TextView titleText;
    public TextView descText;
    public TextView ctaText;
    public TextView commentCountText;
    public TTRatingBar ratingBar;

    public AdInfoCard(TTBaseVideoActivity context, AdModel adModel, boolean isExpress) {
        super(context, adModel, isExpress);
    }

    @Override
    public void initViews() {
        super.initViews();
        // super.initViews() runs first, and these lookups read from the inherited container. An id
        // that is missing from the layout leaves its field null, and the null checks below cover
        // that case.
        frameLayout = container.findViewById(R.id.tt_video_container);
        imageView =  container.findViewById(R.id.tt_image_content);
        iconView =  container.findViewById(R.id.tt_image_icon);
        titleText = container.findViewById(R.id.tt_title_text);
        descText =  container.findViewById(R.id.tt_desc_text);
        commentCountText = container.findViewById(R.id.tt_comment_count_text);
        ctaText = container.findViewById(R.id.tt_cta_text);
        ratingBar = container.findViewById(R.id.tt_rating_bar);

        if(AdConfigUtils.isUpieEnabled(adModel)){
            videoImage = new UpieImageView(imageView.getContext(), AdConfigUtils.getUpieSource(adModel), AdTypeUtils.getType(adModel), AdConfigUtils.getUpieOptions(adModel));
            videoImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // This runs last, so every field assigned above is in place when bindData reads it.
        bindData();
    }

    // The rating is fixed at four filled stars and one empty star, whatever the ad data says. The
    // sizes are converted from dp so they scale with screen density, and refresh() applies the new
    // settings.
    private void setupRating(){
        if (this.ratingBar == null) {
            return;
        }
        this.ratingBar.setStarEmptyNum(1);
        this.ratingBar.setStarFillNum(4);
        this.ratingBar.setStarImageWidth(DensityUtils.dpToPx(this.context, 16.0F));
        this.ratingBar.setStarImageHeight(DensityUtils.dpToPx(this.context, 16.0F));
        this.ratingBar.setStarImagePadding(DensityUtils.dpToPx(this.context, 4.0F));
        this.ratingBar.refresh();
    }

    private void updateCommentCount(){
        if (this.commentCountText == null) {
            return;
        }
        // The count comes from the app info when there is one, and falls back to a fixed number
        // otherwise.
        int runNum;
        if (this.adModel.getAppInfo() != null) {
            runNum = this.adModel.getAppInfo().getCommentCount();
        } else {
            runNum = 6870;
        }
        // Counts above 10000 are shown in units of 万 using integer division, so 25300 becomes
        // "(2万个评论)". Exactly 10000 is not greater than 10000, so it shows as "(10000个评论)".
        String commentNum = String.format("(%1$s个评论)", runNum > 10000 ? runNum / 10000 + "万" : String.valueOf(runNum));
        this.commentCountText.setText(commentNum);
    }

    @Override
    public void onBindListeners(ClickListener deepClick, ClickListener normalClick) {
        bindClick(this.ctaText, deepClick, deepClick);
        bindClick(imageView, normalClick, normalClick);
        bindClick(iconView, normalClick, normalClick);
        bindClick(titleText, normalClick, normalClick);
        bindClick(descText, normalClick, normalClick);
        bindClick(commentCountText, normalClick, normalClick);
        bindClick(ratingBar, normalClick, normalClick);
        bindClick(videoImage, normalClick, normalClick);
    }

    // deepClicker becomes the click listener and clicker the touch listener. The same
    // ClickListener is passed for both, so it serves both roles.
    public void bindClick(View view, ClickListener deepClicker, android.view.View.OnTouchListener clicker) {
        if (view == null || this.context == null) {
            return;
        }
        view.setOnTouchListener(clicker);
        view.setOnClickListener(deepClicker);
    }

    /**
     * 绑定广告信息
     */
    private void bindData() {
        // This view is looked up in the activity, not in the card's container.
        TextView countDown = context.findViewById(R.id.skip_plcv);
        DensityUtils.applyAdText(countDown, adModel);
        if (this.imageView != null) {
            // Image mode 3 gives a 1.91 ratio, mode 33 gives 1.0, and any other mode gives 0.56.
            int imageRatio = adModel.getImageMode();
            if (imageRatio != 3) {
                if (imageRatio != 33) {
                    this.imageView.setRatio(0.56F);
                } else {
                    this.imageView.setRatio(1.0F);
                }
            } else {
                this.imageView.setRatio(1.91F);
            }
            // videoImage may still be null here when Upie is off.
            bindVideoImage(imageView, videoImage);
        }
        if (this.iconView != null) {
            ImageInfo iconInfo = adModel.getIcon();
            if (iconInfo != null) {
                // The icon is loaded only when the model has one; otherwise the view keeps
                // whatever the layout gave it.
                ImageLoader.fromImage(iconInfo).to(iconView);
            }
        }
        if (this.titleText != null) {
            this.titleText.setText(getTitle());
        }
        if (this.descText != null) {
            this.descText.setText(getDescription());
        }
        setupRating();
        updateCommentCount();
    }

}
