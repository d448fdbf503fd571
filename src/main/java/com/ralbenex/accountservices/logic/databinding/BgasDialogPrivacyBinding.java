/*
 * Binds the bgas_dialog_privacy layout, an agree button, a disagree button and two text views
 * under a ConstraintLayout root, to typed fields. Inflation makes the tree and passes the root to
 * bind. Bind resolves the four IDs in order and throws for the first one absent, so a returned
 * binding always has all four views.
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

public final class BgasDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnAgreePrivacyPolicy;

  @NonNull
  public final Button btnDisagreePrivacyPolicy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTip;

  public BgasDialogPrivacyBinding(@NonNull ConstraintLayout root,
      @NonNull Button btnAgreePrivacyPolicy, @NonNull Button btnDisagreePrivacyPolicy,
      @NonNull TextView tvContent, @NonNull TextView tvTip) {
    // References are kept as given. The @NonNull marks are not enforced, so only bind guarantees
    // that they are present.
    this.root = root;
    this.btnAgreePrivacyPolicy = btnAgreePrivacyPolicy;
    this.btnDisagreePrivacyPolicy = btnDisagreePrivacyPolicy;
    this.tvContent = tvContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BgasDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root detached while still taking layout params from
    // parent. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bgas_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasDialogPrivacyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each step records the ID before searching, so a break leaves the missing view's ID for the
    // error. If btn_agree_privacy_policy is absent, none of the later IDs are searched.
    missingId: {
      id = R.id.btn_agree_privacy_policy;
      // A child with this ID that is not a Button throws ClassCastException at this assignment,
      // because the lookup's result type is inferred from the variable.
      Button btnAgreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_disagree_privacy_policy;
      Button btnDisagreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagreePrivacyPolicy == null) {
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

      return new BgasDialogPrivacyBinding((ConstraintLayout) rootView, btnAgreePrivacyPolicy,
          btnDisagreePrivacyPolicy, tvContent, tvTip);
    }
    // Converts the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
