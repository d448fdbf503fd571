/*
 * Holds direct references to the views of the uninstall-menu discount layout, so the page never
 * has to look them up again. bind looks up each required child by id and builds the holder. Both
 * inflate overloads end in bind, and the constructor is private, so every instance holds all
 * nineteen child views non-null. If the layout lacks any of them, bind throws before an instance
 * exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenex.accountservices.ui.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of bgas_activity_uninstall_menu (the uninstall-menu discount page).
 */
public final class BgasActivityUninstallMenuBinding implements ViewBinding {
  /**
   * Private here; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * The fields follow the view ids of the layout, with underscores turned into camel case, for
   * example bgas_btn_pay into bgasBtnPay.
   */
  @NonNull
  public final MaterialButton bgasBtnPay;
  @NonNull
  public final ImageView bgasIvClose;
  @NonNull
  public final LinearLayout bgasLlCheckProtocol;
  @NonNull
  public final ContentLoadingProgressBar bgasLoading;
  @NonNull
  public final View bgasProductPlaceholder;
  /**
   * Typed as RecyclerView, so the layout's view with this id must be a RecyclerView or one of its
   * subclasses.
   */
  @NonNull
  public final RecyclerView bgasRvProduct;
  @NonNull
  public final TextView bgasTvDesc;
  @NonNull
  public final TextView bgasTvDiscount;
  @NonNull
  public final TextView bgasTvDiscountContent;
  @NonNull
  public final TextView bgasTvHour;
  @NonNull
  public final TextView bgasTvMemServiceDesc;
  @NonNull
  public final TextView bgasTvMinute;
  @NonNull
  public final TextView bgasTvPaymentProtocol;
  @NonNull
  public final TextView bgasTvRestoreMem;
  @NonNull
  public final TextView bgasTvSecond;
  @NonNull
  public final TextView bgasTvSubInstructions;
  @NonNull
  public final TextView bgasTvSubTitle;
  @NonNull
  public final TextView bgasTvTitle;
  /**
   * The only CheckBox; its id, cb_protocol, has no bgas_ prefix, and the field name follows the id
   * as it is.
   */
  @NonNull
  public final CheckBox cbProtocol;
  private BgasActivityUninstallMenuBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bgasBtnPay, @NonNull ImageView bgasIvClose, @NonNull LinearLayout bgasLlCheckProtocol, @NonNull ContentLoadingProgressBar bgasLoading, @NonNull View bgasProductPlaceholder, @NonNull RecyclerView bgasRvProduct, @NonNull TextView bgasTvDesc, @NonNull TextView bgasTvDiscount, @NonNull TextView bgasTvDiscountContent, @NonNull TextView bgasTvHour, @NonNull TextView bgasTvMemServiceDesc, @NonNull TextView bgasTvMinute, @NonNull TextView bgasTvPaymentProtocol, @NonNull TextView bgasTvRestoreMem, @NonNull TextView bgasTvSecond, @NonNull TextView bgasTvSubInstructions, @NonNull TextView bgasTvSubTitle, @NonNull TextView bgasTvTitle, @NonNull CheckBox cbProtocol) {
    this.rootView = rootView;
    this.bgasBtnPay = bgasBtnPay;
    this.bgasIvClose = bgasIvClose;
    this.bgasLlCheckProtocol = bgasLlCheckProtocol;
    this.bgasLoading = bgasLoading;
    this.bgasProductPlaceholder = bgasProductPlaceholder;
    this.bgasRvProduct = bgasRvProduct;
    this.bgasTvDesc = bgasTvDesc;
    this.bgasTvDiscount = bgasTvDiscount;
    this.bgasTvDiscountContent = bgasTvDiscountContent;
    this.bgasTvHour = bgasTvHour;
    this.bgasTvMemServiceDesc = bgasTvMemServiceDesc;
    this.bgasTvMinute = bgasTvMinute;
    this.bgasTvPaymentProtocol = bgasTvPaymentProtocol;
    this.bgasTvRestoreMem = bgasTvRestoreMem;
    this.bgasTvSecond = bgasTvSecond;
    this.bgasTvSubInstructions = bgasTvSubInstructions;
    this.bgasTvSubTitle = bgasTvSubTitle;
    this.bgasTvTitle = bgasTvTitle;
    this.cbProtocol = cbProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static BgasActivityUninstallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgasActivityUninstallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root rather than the
    // parent. parent must be non-null whenever attachToParent is true, because it is then used for
    // addView.
    View root = inflater.inflate(R.layout.bgas_activity_uninstall_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgasActivityUninstallMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The labelled block ends at the first null lookup; the return inside it is reached only when
    // all nineteen views are found.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, only the first one
      // in this order is reported.
      id = R.id.bgas_btn_pay;
      // A null here means the layout has no view with this id under the root.
      MaterialButton bgasBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (bgasBtnPay == null) {
        break missingId;
      }

      id = R.id.bgas_iv_close;
      ImageView bgasIvClose = ViewBindings.findChildViewById(rootView, id);
      if (bgasIvClose == null) {
        break missingId;
      }

      id = R.id.bgas_ll_check_protocol;
      LinearLayout bgasLlCheckProtocol = ViewBindings.findChildViewById(rootView, id);
      if (bgasLlCheckProtocol == null) {
        break missingId;
      }

      id = R.id.bgas_loading;
      ContentLoadingProgressBar bgasLoading = ViewBindings.findChildViewById(rootView, id);
      if (bgasLoading == null) {
        break missingId;
      }

      // Typed as a plain View, so any kind of view with this id is accepted.
      id = R.id.bgas_product_placeholder;
      View bgasProductPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bgasProductPlaceholder == null) {
        break missingId;
      }

      // If the view with this id is not a RecyclerView, the assignment throws ClassCastException,
      // not the NullPointerException below.
      id = R.id.bgas_rv_product;
      RecyclerView bgasRvProduct = ViewBindings.findChildViewById(rootView, id);
      if (bgasRvProduct == null) {
        break missingId;
      }

      id = R.id.bgas_tv_desc;
      TextView bgasTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvDesc == null) {
        break missingId;
      }

      id = R.id.bgas_tv_discount;
      TextView bgasTvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvDiscount == null) {
        break missingId;
      }

      id = R.id.bgas_tv_discount_content;
      TextView bgasTvDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvDiscountContent == null) {
        break missingId;
      }

      id = R.id.bgas_tv_hour;
      TextView bgasTvHour = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvHour == null) {
        break missingId;
      }

      id = R.id.bgas_tv_mem_service_desc;
      TextView bgasTvMemServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvMemServiceDesc == null) {
        break missingId;
      }

      id = R.id.bgas_tv_minute;
      TextView bgasTvMinute = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvMinute == null) {
        break missingId;
      }

      id = R.id.bgas_tv_payment_protocol;
      TextView bgasTvPaymentProtocol = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvPaymentProtocol == null) {
        break missingId;
      }

      id = R.id.bgas_tv_restore_mem;
      TextView bgasTvRestoreMem = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvRestoreMem == null) {
        break missingId;
      }

      id = R.id.bgas_tv_second;
      TextView bgasTvSecond = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvSecond == null) {
        break missingId;
      }

      id = R.id.bgas_tv_sub_instructions;
      TextView bgasTvSubInstructions = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvSubInstructions == null) {
        break missingId;
      }

      id = R.id.bgas_tv_sub_title;
      TextView bgasTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvSubTitle == null) {
        break missingId;
      }

      id = R.id.bgas_tv_title;
      TextView bgasTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvTitle == null) {
        break missingId;
      }

      // Last lookup; after it every local is known to be non-null.
      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      // The cast assumes bind is given the layout's top-level ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new BgasActivityUninstallMenuBinding((ConstraintLayout) rootView, bgasBtnPay, bgasIvClose, bgasLlCheckProtocol, bgasLoading, bgasProductPlaceholder, bgasRvProduct, bgasTvDesc, bgasTvDiscount, bgasTvDiscountContent, bgasTvHour, bgasTvMemServiceDesc, bgasTvMinute, bgasTvPaymentProtocol, bgasTvRestoreMem, bgasTvSecond, bgasTvSubInstructions, bgasTvSubTitle, bgasTvTitle, cbProtocol);
    }
    // getResourceName turns the numeric id into its package:type/name text, so a missing close
    // image is reported by a name ending in id/bgas_iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as an error, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
