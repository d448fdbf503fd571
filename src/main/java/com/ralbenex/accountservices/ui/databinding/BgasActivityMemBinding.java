/*
 * View binding for bgas_activity_mem. It finds twelve required child views under a
 * ConstraintLayout root and exposes them as final fields. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then calls bind. bind looks up the
 * children one at a time in a fixed order and builds the binding only if every lookup succeeds.
 * The first missing id stops the search and is named in a NullPointerException. Unlike the data
 * binding classes, it has no dirty flags and no tag checks.
 */
package com.ralbenex.accountservices.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.ui.R;
import com.google.android.material.button.MaterialButton;

public final class BgasActivityMemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final CardView tipCard;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout protocolCheckLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView memServiceDescText;

  @NonNull
  public final TextView paymentProtocolText;

  @NonNull
  public final TextView restoreMemText;

  @NonNull
  public final TextView subInstructionsText;

  @NonNull
  public final CheckBox protocolCheckBox;

  /**
   * All thirteen views are stored as given. Within this class, only bind calls this constructor,
   * and it does so after checking each child for null.
   */
  public BgasActivityMemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull MaterialButton payButton, @NonNull CardView tipCard, @NonNull ImageView topImage,
      @NonNull LinearLayout protocolCheckLayout, @NonNull RecyclerView productList,
      @NonNull TextView descText, @NonNull TextView memServiceDescText,
      @NonNull TextView paymentProtocolText, @NonNull TextView restoreMemText,
      @NonNull TextView subInstructionsText, @NonNull CheckBox protocolCheckBox) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.payButton = payButton;
    this.tipCard = tipCard;
    this.topImage = topImage;
    this.protocolCheckLayout = protocolCheckLayout;
    this.productList = productList;
    this.descText = descText;
    this.memServiceDescText = memServiceDescText;
    this.paymentProtocolText = paymentProtocolText;
    this.restoreMemText = restoreMemText;
    this.subInstructionsText = subInstructionsText;
    this.protocolCheckBox = protocolCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given, which is the inflated layout root.
    return rootView;
  }

  @NonNull
  public static BgasActivityMemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasActivityMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root pointing at the inflated layout.
    // With attach set to true, LayoutInflater would return the parent instead, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.bgas_activity_mem, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasActivityMemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the id that failed,
    // so the constructor is never called. Example: if bgas_cv_tip is missing, the back and pay
    // lookups succeed, id is R.id.bgas_cv_tip at the break, and the exception message names that
    // resource.
    missingId: {
      id = R.id.bgas_btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bgas_btn_pay;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.bgas_cv_tip;
      CardView tipCard = ViewBindings.findChildViewById(rootView, id);
      if (tipCard == null) {
        break missingId;
      }

      id = R.id.bgas_iv_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.bgas_ll_check_protocol;
      LinearLayout protocolCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckLayout == null) {
        break missingId;
      }

      id = R.id.bgas_rv_product;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.bgas_tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.bgas_tv_mem_service_desc;
      TextView memServiceDescText = ViewBindings.findChildViewById(rootView, id);
      if (memServiceDescText == null) {
        break missingId;
      }

      id = R.id.bgas_tv_payment_protocol;
      TextView paymentProtocolText = ViewBindings.findChildViewById(rootView, id);
      if (paymentProtocolText == null) {
        break missingId;
      }

      id = R.id.bgas_tv_restore_mem;
      TextView restoreMemText = ViewBindings.findChildViewById(rootView, id);
      if (restoreMemText == null) {
        break missingId;
      }

      id = R.id.bgas_tv_sub_instructions;
      TextView subInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (subInstructionsText == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox protocolCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheckBox == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here even when all twelve children were found.
      return new BgasActivityMemBinding((ConstraintLayout) rootView, backButton, payButton, tipCard,
          topImage, protocolCheckLayout, productList, descText, memServiceDescText,
          paymentProtocolText, restoreMemText, subInstructionsText, protocolCheckBox);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
