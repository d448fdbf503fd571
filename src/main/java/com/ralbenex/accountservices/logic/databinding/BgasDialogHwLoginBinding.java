/*
 * Binds the bgas_dialog_hw_login layout, two buttons and two text views under a ConstraintLayout
 * root, to typed fields. Inflation creates the tree and hands its root to bind. Bind checks the
 * four IDs in order and either builds the binding or throws for the first one it cannot find.
 */
package com.ralbenex.accountservices.logic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.logic.R;

public final class BgasDialogHwLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnGoLogin;

  @NonNull
  public final Button btnNotNeed;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  public BgasDialogHwLoginBinding(@NonNull ConstraintLayout root, @NonNull Button btnGoLogin,
      @NonNull Button btnNotNeed, @NonNull TextView tvContent, @NonNull TextView tvTip) {
    // No validation happens here; @NonNull only records what bind guarantees.
    this.root = root;
    this.btnGoLogin = btnGoLogin;
    this.btnNotNeed = btnNotNeed;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BgasDialogHwLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogHwLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only uses parent for layout params. Adding happens
    // afterwards if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.bgas_dialog_hw_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogHwLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is updated before each search, so on a break it names the view that failed. If
    // btn_not_need is absent, tv_content and tv_tip are never looked up.
    missingId: {
      id = R.id.btn_go_login;
      Button btnGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLogin == null) {
        break missingId;
      }

      id = R.id.btn_not_need;
      Button btnNotNeed = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNeed == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new BgasDialogHwLoginBinding((ConstraintLayout) rootView, btnGoLogin, btnNotNeed,
          tvContent, tvTip);
    }
    // Runs only after a break and converts the failing ID into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
