/*
 * Gives typed access to the nineteen required views of the activity_vip layout plus its
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, which searches
 * for each id in the same order as the fields. A single missing view aborts the whole binding with
 * a NullPointerException that names it, so callers never hold a partly filled object. Every field
 * is set once at construction and is non-null, so code using the binding needs no null checks on
 * them.
 */
package com.soldadex.pclone.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.soldadex.pclone.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ageChange;

  @NonNull
  public final ImageView bgasBtnBack;

  /**
   * Typed as MaterialButton, so the view at bgas_btn_pay must be that class or a subclass.
   * Otherwise the generic lookup in bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final MaterialButton bgasBtnPay;

  @NonNull
  public final ImageView bgasIvTop;

  @NonNull
  public final LinearLayout bgasLlCheckProtocol;

  /**
   * Holds the RecyclerView found at bgas_rv_product. The binding stores only the view; bind sets
   * no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView bgasRvProduct;

  @NonNull
  public final TextView bgasTvDesc;

  @NonNull
  public final TextView bgasTvMemServiceDesc;

  @NonNull
  public final TextView bgasTvPaymentProtocol;

  @NonNull
  public final TextView bgasTvRestoreMem;

  @NonNull
  public final TextView bgasTvSubInstructions;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final LinearLayout faceAnim;

  @NonNull
  public final LinearLayout faceChange;

  @NonNull
  public final LinearLayout faceGradient;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Named after its id linearLayout, which ActivityYijianBinding also uses. R ids are shared
   * across layouts, and each binding searches only its own tree, so the two do not clash.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaocan;

  /**
   * Private; bind is the only caller and passes the views in field order. A new view therefore
   * needs a field, a parameter here, a lookup in bind and an argument in the final constructor
   * call, all kept in step.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ageChange,
      @NonNull ImageView bgasBtnBack, @NonNull MaterialButton bgasBtnPay,
      @NonNull ImageView bgasIvTop, @NonNull LinearLayout bgasLlCheckProtocol,
      @NonNull RecyclerView bgasRvProduct, @NonNull TextView bgasTvDesc,
      @NonNull TextView bgasTvMemServiceDesc, @NonNull TextView bgasTvPaymentProtocol,
      @NonNull TextView bgasTvRestoreMem, @NonNull TextView bgasTvSubInstructions,
      @NonNull CheckBox cbProtocol, @NonNull LinearLayout faceAnim,
      @NonNull LinearLayout faceChange, @NonNull LinearLayout faceGradient,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout linearLayout, @NonNull TextView tvName,
      @NonNull TextView tvTaocan) {
    this.rootView = rootView;
    this.ageChange = ageChange;
    this.bgasBtnBack = bgasBtnBack;
    this.bgasBtnPay = bgasBtnPay;
    this.bgasIvTop = bgasIvTop;
    this.bgasLlCheckProtocol = bgasLlCheckProtocol;
    this.bgasRvProduct = bgasRvProduct;
    this.bgasTvDesc = bgasTvDesc;
    this.bgasTvMemServiceDesc = bgasTvMemServiceDesc;
    this.bgasTvPaymentProtocol = bgasTvPaymentProtocol;
    this.bgasTvRestoreMem = bgasTvRestoreMem;
    this.bgasTvSubInstructions = bgasTvSubInstructions;
    this.cbProtocol = cbProtocol;
    this.faceAnim = faceAnim;
    this.faceChange = faceChange;
    this.faceGradient = faceGradient;
    this.ivAvatar = ivAvatar;
    this.linearLayout = linearLayout;
    this.tvName = tvName;
    this.tvTaocan = tvTaocan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root's layout params
    // are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches inside the inflater; the explicit addView keeps
    // the return value the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failed id. For example,
    // if the first five views exist but bgas_rv_product is absent, the block stops at the sixth
    // lookup and the message names bgas_rv_product.
    missingId: {
      id = R.id.age_change;
      LinearLayout ageChange = ViewBindings.findChildViewById(rootView, id);
      if (ageChange == null) {
        break missingId;
      }

      id = R.id.bgas_btn_back;
      ImageView bgasBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (bgasBtnBack == null) {
        break missingId;
      }

      id = R.id.bgas_btn_pay;
      MaterialButton bgasBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (bgasBtnPay == null) {
        break missingId;
      }

      id = R.id.bgas_iv_top;
      ImageView bgasIvTop = ViewBindings.findChildViewById(rootView, id);
      if (bgasIvTop == null) {
        break missingId;
      }

      id = R.id.bgas_ll_check_protocol;
      LinearLayout bgasLlCheckProtocol = ViewBindings.findChildViewById(rootView, id);
      if (bgasLlCheckProtocol == null) {
        break missingId;
      }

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

      id = R.id.bgas_tv_mem_service_desc;
      TextView bgasTvMemServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvMemServiceDesc == null) {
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

      id = R.id.bgas_tv_sub_instructions;
      TextView bgasTvSubInstructions = ViewBindings.findChildViewById(rootView, id);
      if (bgasTvSubInstructions == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.face_anim;
      LinearLayout faceAnim = ViewBindings.findChildViewById(rootView, id);
      if (faceAnim == null) {
        break missingId;
      }

      id = R.id.face_change;
      LinearLayout faceChange = ViewBindings.findChildViewById(rootView, id);
      if (faceChange == null) {
        break missingId;
      }

      id = R.id.face_gradient;
      LinearLayout faceGradient = ViewBindings.findChildViewById(rootView, id);
      if (faceGradient == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all nineteen views were found.
      id = R.id.tv_taocan;
      TextView tvTaocan = ViewBindings.findChildViewById(rootView, id);
      if (tvTaocan == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several are TextView or LinearLayout,
      // so swapping two of the same type still compiles but binds the wrong views.
      return new ActivityVipBinding((ConstraintLayout) rootView, ageChange, bgasBtnBack,
          bgasBtnPay, bgasIvTop, bgasLlCheckProtocol, bgasRvProduct, bgasTvDesc,
          bgasTvMemServiceDesc, bgasTvPaymentProtocol, bgasTvRestoreMem, bgasTvSubInstructions,
          cbProtocol, faceAnim, faceChange, faceGradient, ivAvatar, linearLayout, tvName, tvTaocan);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
