/*
 * Binds the layout R.layout.bgas_fragment_fast to typed view references. Both inflate overloads
 * produce the root and pass it to bind. bind looks up seven child views by ID, among them an
 * AgreementView, and keeps them with the root in an immutable holder. It stops at the first child
 * it cannot find and throws, naming that child.
 */
package com.ralbenex.accountservices.ui.databinding;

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

import com.ralbenex.accountservices.logic.view.AgreementView;
import com.ralbenex.accountservices.ui.R;

public final class BgasFragmentFastBinding implements ViewBinding {
  /**
   * Also returned by getRoot; bind casts the given view to ConstraintLayout, so any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final ImageView ivPlatformLogo;

  @NonNull
  public final AgreementView tvAgreement;

  @NonNull
  public final TextView tvFastLogin;

  @NonNull
  public final TextView tvOtherLogin;

  public BgasFragmentFastBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView ivLogo, @NonNull ImageView ivOff,
      @NonNull ImageView ivPlatformLogo, @NonNull AgreementView tvAgreement,
      @NonNull TextView tvFastLogin, @NonNull TextView tvOtherLogin) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.ivLogo = ivLogo;
    this.ivOff = ivOff;
    this.ivPlatformLogo = ivPlatformLogo;
    this.tvAgreement = tvAgreement;
    this.tvFastLogin = tvFastLogin;
    this.tvOtherLogin = tvOtherLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgasFragmentFastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasFragmentFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent; with attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.bgas_fragment_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasFragmentFastBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name
    int id;
    // Lookups run in the order below and stop at the first miss, leaving id on that view; the
    // resource bags_ll_one_key_login fills the linearLayout field, so field and resource names
    // differ here.
    missingId: {
      id = R.id.bags_ll_one_key_login;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.bgas_iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.bgas_iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.bgas_iv_platform_logo;
      ImageView ivPlatformLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatformLogo == null) {
        break missingId;
      }

      id = R.id.bgas_tv_agreement;
      // The lookup is generic, so the result is cast to AgreementView on assignment; a view of
      // another type under this ID fails with a ClassCastException rather than taking the
      // missing-view path.
      AgreementView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.bgas_tv_fast_login;
      TextView tvFastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFastLogin == null) {
        break missingId;
      }

      id = R.id.bgas_tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new BgasFragmentFastBinding((ConstraintLayout) rootView, linearLayout, ivLogo, ivOff,
          ivPlatformLogo, tvAgreement, tvFastLogin, tvOtherLogin);
    }
    // Example: with bgas_iv_off absent, linearLayout and ivLogo are found, id is left on
    // bgas_iv_off, and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
