/*
 * Exposes the views a user-center screen needs: avatar, user name and ID, login and membership
 * entry points, and the membership button, title and content text views.
 */
package com.ralbenex.accountservices.logic.viewCtl.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * UI组建接口
 */
public interface UserCenterViews {
    ImageView getUserAvatarView();

    TextView getUserNameView();

    TextView getUserIDView();
    
    View getLoginPagerEntrance();

    View getMemPagerEntrance();

    TextView getMemBtnTextView();

    TextView getMemberTitleView();

    TextView getMemberContentView();

    default boolean isCustomMemberBtnClick(){
        return false;
    }
}
