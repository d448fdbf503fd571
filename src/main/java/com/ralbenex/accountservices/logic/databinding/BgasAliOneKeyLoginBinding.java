/*
 * Turns the bgas_ali_one_key_login layout into a typed holder of its views. Either inflate
 * overload builds the view tree from that resource and passes its root to bind, which finds the
 * four required children by ID and gives them to the constructor. An instance holds only these
 * view references, and getRoot returns the ConstraintLayout they were found under.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.logic.R;

public final class BgasAliOneKeyLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnOtherLogin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvOtherTitle;

  public BgasAliOneKeyLoginBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnOtherLogin, @NonNull ImageView ivBack, @NonNull LinearLayout llOther,
      @NonNull TextView tvOtherTitle) {
    // The constructor stores the references as given; @NonNull is not checked at run time, so a
    // direct caller must pass real views.
    this.root = root;
    this.btnOtherLogin = btnOtherLogin;
    this.ivBack = ivBack;
    this.llOther = llOther;
    this.tvOtherTitle = tvOtherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BgasAliOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasAliOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false, so the root's layout params
    // can be built from the parent while the root stays detached. It is added below only on
    // request, and then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.bgas_ali_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasAliOneKeyLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves this block before the return, and id still holds the ID that failed. If
    // bgas_iv_back is absent, id stays R.id.bgas_iv_back and bgas_ll_other is never searched.
    missingId: {
      id = R.id.bgas_btn_other_login;
      TextView btnOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherLogin == null) {
        break missingId;
      }

      id = R.id.bgas_iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.bgas_ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.bgas_tv_other_title;
      TextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BgasAliOneKeyLoginBinding((ConstraintLayout) rootView, btnOtherLogin, ivBack,
          llOther, tvOtherTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
