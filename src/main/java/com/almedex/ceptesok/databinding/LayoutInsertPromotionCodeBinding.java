/*
 * Binds the layout_insert_promotion_code layout to typed fields covering a header, an input field
 * with its surrounding TextInputLayout, icons, a body container and an apply button. Inflation
 * always goes through bind, which looks up the eight child views in a fixed order and fails on the
 * first missing one. The root LinearLayout is stored twice, as the private root and as llMain.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.UppercaseEditText;

public final class LayoutInsertPromotionCodeBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is the same object as llMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnApplyPromotionCode;

  @NonNull
  public final ConstraintLayout clPromotionCodeHeader;

  @NonNull
  public final UppercaseEditText etPromotionCode;

  @NonNull
  public final ImageView ivPromotionCode;

  @NonNull
  public final AppCompatImageView ivPromotionCodeEndIcon;

  /**
   * This is the root cast to LinearLayout rather than a looked-up child, so it can never be
   * missing.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPromotionCodeBody;

  @NonNull
  public final TextInputLayout tilPromotionCode;

  @NonNull
  public final TextView tvPromotionCodeTitle;

  private LayoutInsertPromotionCodeBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnApplyPromotionCode,
      @NonNull ConstraintLayout clPromotionCodeHeader, @NonNull UppercaseEditText etPromotionCode,
      @NonNull ImageView ivPromotionCode, @NonNull AppCompatImageView ivPromotionCodeEndIcon,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llPromotionCodeBody,
      @NonNull TextInputLayout tilPromotionCode, @NonNull TextView tvPromotionCodeTitle) {
    this.rootView = rootView;
    this.btnApplyPromotionCode = btnApplyPromotionCode;
    this.clPromotionCodeHeader = clPromotionCodeHeader;
    this.etPromotionCode = etPromotionCode;
    this.ivPromotionCode = ivPromotionCode;
    this.ivPromotionCodeEndIcon = ivPromotionCodeEndIcon;
    this.llMain = llMain;
    this.llPromotionCodeBody = llPromotionCodeBody;
    this.tilPromotionCode = tilPromotionCode;
    this.tvPromotionCodeTitle = tvPromotionCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInsertPromotionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInsertPromotionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root. When
    // requested, the attach happens on the next lines instead.
    View root = inflater.inflate(R.layout.layout_insert_promotion_code, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInsertPromotionCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if both etPromotionCode and tilPromotionCode
    // were absent, the break at etPromotionCode leaves id set to etPromotionCode, so only that ID
    // is reported.
    missingId: {
      id = R.id.btnApplyPromotionCode;
      // The lookup's return type is inferred from this variable. If a view with this ID exists but
      // has a different class, the assignment throws ClassCastException rather than reaching the
      // missing-view path.
      DefaultButton btnApplyPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyPromotionCode == null) {
        break missingId;
      }

      id = R.id.clPromotionCodeHeader;
      ConstraintLayout clPromotionCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (clPromotionCodeHeader == null) {
        break missingId;
      }

      id = R.id.etPromotionCode;
      UppercaseEditText etPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromotionCode == null) {
        break missingId;
      }

      id = R.id.ivPromotionCode;
      ImageView ivPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionCode == null) {
        break missingId;
      }

      id = R.id.ivPromotionCodeEndIcon;
      AppCompatImageView ivPromotionCodeEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionCodeEndIcon == null) {
        break missingId;
      }

      // llMain comes from the root, not an ID search. That is why it sits between lookups without
      // its own null check.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llPromotionCodeBody;
      LinearLayout llPromotionCodeBody = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionCodeBody == null) {
        break missingId;
      }

      id = R.id.tilPromotionCode;
      TextInputLayout tilPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPromotionCode == null) {
        break missingId;
      }

      id = R.id.tvPromotionCodeTitle;
      TextView tvPromotionCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCodeTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llMain.
      return new LayoutInsertPromotionCodeBinding((LinearLayout) rootView, btnApplyPromotionCode,
          clPromotionCodeHeader, etPromotionCode, ivPromotionCode, ivPromotionCodeEndIcon, llMain,
          llPromotionCodeBody, tilPromotionCode, tvPromotionCodeTitle);
    }
    // The numeric id is resolved to its resource name so the exception names the absent view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
