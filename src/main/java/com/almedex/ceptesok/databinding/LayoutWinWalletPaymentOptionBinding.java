/*
 * Binds the views of the layout resource layout_win_wallet_payment_option to typed final fields,
 * so callers can reach them without their own findViewById calls. Either inflate overload builds
 * the view tree and hands its root to bind, or a caller passes an already inflated root straight
 * to bind. bind resolves each required id under that root and casts the view to its field type.
 * Only when every view is found does it call the private constructor; the first id that cannot be
 * found ends the lookup with a NullPointerException naming that id. Once built, the instance holds
 * fixed view references and no other state.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutWinWalletPaymentOptionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as llWinWalletPaymentOption
   * because bind takes both from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCheckoutWinBalanceTop;

  @NonNull
  public final CardView cvCheckoutWinBalanceCard;

  @NonNull
  public final FrameLayout flCheckoutWinPriceFirst;

  @NonNull
  public final FrameLayout flCheckoutWinPriceOther;

  @NonNull
  public final FrameLayout flCheckoutWinPriceSecond;

  @NonNull
  public final FrameLayout flCheckoutWinPriceThird;

  @NonNull
  public final FrameLayout flWinWalletCreditCard;

  @NonNull
  public final ImageView ivCheckoutWalletIcon;

  @NonNull
  public final ImageView ivCheckoutWinLogo;

  @NonNull
  public final ImageView ivWinLanding;

  @NonNull
  public final ImageView ivWinWalletArrow;

  @NonNull
  public final ImageView ivWinWalletCreditCard;

  @NonNull
  public final LinearLayout llCheckoutLoadWinBalance;

  @NonNull
  public final LinearLayout llCheckoutWalletInfo;

  @NonNull
  public final LinearLayout llPayWithWinWallet;

  @NonNull
  public final LinearLayout llSavedCardInstallmentPickerHolder;

  @NonNull
  public final LinearLayout llWinWalletCreditCard;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llWinWalletPaymentOption;

  @NonNull
  public final DefaultRadioButton rbWinWallet;

  @NonNull
  public final RecyclerView rvSavedCardInstallmentPicker;

  @NonNull
  public final DefaultTextView tvCanNotExistSavedCard;

  @NonNull
  public final DefaultTextView tvCheckoutWinPriceFirst;

  @NonNull
  public final DefaultTextView tvCheckoutWinPriceOther;

  @NonNull
  public final DefaultTextView tvCheckoutWinPriceSecond;

  @NonNull
  public final DefaultTextView tvCheckoutWinPriceThird;

  @NonNull
  public final DefaultTextView tvCheckoutWinWalletBalance;

  @NonNull
  public final DefaultTextView tvWinWalletCreditCardInfo;

  @NonNull
  public final DefaultTextView tvWinWalletCreditCardName;

  @NonNull
  public final DefaultTextView tvWinWalletCreditCardNumber;

  /**
   * Typed as a plain View, so bind stores whatever view carries this id without a cast, and any
   * view class in the layout is accepted for it.
   */
  @NonNull
  public final View viewCheckoutShimmer;

  /**
   * Only bind calls this, after checking that every argument is non-null, so each public field is
   * set once here and never reassigned.
   */
  private LayoutWinWalletPaymentOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCheckoutWinBalanceTop, @NonNull CardView cvCheckoutWinBalanceCard,
      @NonNull FrameLayout flCheckoutWinPriceFirst, @NonNull FrameLayout flCheckoutWinPriceOther,
      @NonNull FrameLayout flCheckoutWinPriceSecond, @NonNull FrameLayout flCheckoutWinPriceThird,
      @NonNull FrameLayout flWinWalletCreditCard, @NonNull ImageView ivCheckoutWalletIcon,
      @NonNull ImageView ivCheckoutWinLogo, @NonNull ImageView ivWinLanding,
      @NonNull ImageView ivWinWalletArrow, @NonNull ImageView ivWinWalletCreditCard,
      @NonNull LinearLayout llCheckoutLoadWinBalance, @NonNull LinearLayout llCheckoutWalletInfo,
      @NonNull LinearLayout llPayWithWinWallet, @NonNull LinearLayout llSavedCardInstallmentPickerHolder,
      @NonNull LinearLayout llWinWalletCreditCard, @NonNull LinearLayout llWinWalletPaymentOption,
      @NonNull DefaultRadioButton rbWinWallet, @NonNull RecyclerView rvSavedCardInstallmentPicker,
      @NonNull DefaultTextView tvCanNotExistSavedCard,
      @NonNull DefaultTextView tvCheckoutWinPriceFirst,
      @NonNull DefaultTextView tvCheckoutWinPriceOther,
      @NonNull DefaultTextView tvCheckoutWinPriceSecond,
      @NonNull DefaultTextView tvCheckoutWinPriceThird,
      @NonNull DefaultTextView tvCheckoutWinWalletBalance,
      @NonNull DefaultTextView tvWinWalletCreditCardInfo,
      @NonNull DefaultTextView tvWinWalletCreditCardName,
      @NonNull DefaultTextView tvWinWalletCreditCardNumber, @NonNull View viewCheckoutShimmer) {
    this.rootView = rootView;
    this.clCheckoutWinBalanceTop = clCheckoutWinBalanceTop;
    this.cvCheckoutWinBalanceCard = cvCheckoutWinBalanceCard;
    this.flCheckoutWinPriceFirst = flCheckoutWinPriceFirst;
    this.flCheckoutWinPriceOther = flCheckoutWinPriceOther;
    this.flCheckoutWinPriceSecond = flCheckoutWinPriceSecond;
    this.flCheckoutWinPriceThird = flCheckoutWinPriceThird;
    this.flWinWalletCreditCard = flWinWalletCreditCard;
    this.ivCheckoutWalletIcon = ivCheckoutWalletIcon;
    this.ivCheckoutWinLogo = ivCheckoutWinLogo;
    this.ivWinLanding = ivWinLanding;
    this.ivWinWalletArrow = ivWinWalletArrow;
    this.ivWinWalletCreditCard = ivWinWalletCreditCard;
    this.llCheckoutLoadWinBalance = llCheckoutLoadWinBalance;
    this.llCheckoutWalletInfo = llCheckoutWalletInfo;
    this.llPayWithWinWallet = llPayWithWinWallet;
    this.llSavedCardInstallmentPickerHolder = llSavedCardInstallmentPickerHolder;
    this.llWinWalletCreditCard = llWinWalletCreditCard;
    this.llWinWalletPaymentOption = llWinWalletPaymentOption;
    this.rbWinWallet = rbWinWallet;
    this.rvSavedCardInstallmentPicker = rvSavedCardInstallmentPicker;
    this.tvCanNotExistSavedCard = tvCanNotExistSavedCard;
    this.tvCheckoutWinPriceFirst = tvCheckoutWinPriceFirst;
    this.tvCheckoutWinPriceOther = tvCheckoutWinPriceOther;
    this.tvCheckoutWinPriceSecond = tvCheckoutWinPriceSecond;
    this.tvCheckoutWinPriceThird = tvCheckoutWinPriceThird;
    this.tvCheckoutWinWalletBalance = tvCheckoutWinWalletBalance;
    this.tvWinWalletCreditCardInfo = tvWinWalletCreditCardInfo;
    this.tvWinWalletCreditCardName = tvWinWalletCreditCardName;
    this.tvWinWalletCreditCardNumber = tvWinWalletCreditCardNumber;
    this.viewCheckoutShimmer = viewCheckoutShimmer;
  }

  /**
   * Returns the same LinearLayout that bind received, so a caller that inflated without attaching
   * can add this view to its own container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until a caller adds it somewhere.
   */
  @NonNull
  public static LayoutWinWalletPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, the parent.addView call below throws a NullPointerException.
   */
  @NonNull
  public static LayoutWinWalletPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag even when attachToParent is true. The parent is used here
    // only so LayoutInflater can build layout params for the root, and the returned view is then
    // the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_win_wallet_payment_option, parent, false);
    // Attaching is done here by hand, so the root is added with the params built above and is
    // attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree matches the layout; throws NullPointerException for a missing
   * id, and ClassCastException if the root is not a LinearLayout or a found view is not of its
   * field's type.
   */
  @NonNull
  public static LayoutWinWalletPaymentOptionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, and the throw below turns it into the message.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw, so only a fully resolved set of views reaches the constructor.
    missingId: {
      id = R.id.clCheckoutWinBalanceTop;
      // findChildViewById searches below rootView, not rootView itself, so an id on the root would
      // not be found this way; the root is taken by a cast into llWinWalletPaymentOption instead.
      ConstraintLayout clCheckoutWinBalanceTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCheckoutWinBalanceTop == null) {
        // Stops at the first missing id; ids later in this order are never checked, so the error
        // reports only the earliest missing view in this sequence.
        break missingId;
      }
      id = R.id.cvCheckoutWinBalanceCard;
      CardView cvCheckoutWinBalanceCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvCheckoutWinBalanceCard == null) {
        break missingId;
      }
      id = R.id.flCheckoutWinPriceFirst;
      FrameLayout flCheckoutWinPriceFirst = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCheckoutWinPriceFirst == null) {
        break missingId;
      }
      id = R.id.flCheckoutWinPriceOther;
      FrameLayout flCheckoutWinPriceOther = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCheckoutWinPriceOther == null) {
        break missingId;
      }
      id = R.id.flCheckoutWinPriceSecond;
      FrameLayout flCheckoutWinPriceSecond = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCheckoutWinPriceSecond == null) {
        break missingId;
      }
      id = R.id.flCheckoutWinPriceThird;
      FrameLayout flCheckoutWinPriceThird = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flCheckoutWinPriceThird == null) {
        break missingId;
      }
      id = R.id.flWinWalletCreditCard;
      FrameLayout flWinWalletCreditCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWinWalletCreditCard == null) {
        break missingId;
      }
      id = R.id.ivCheckoutWalletIcon;
      ImageView ivCheckoutWalletIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckoutWalletIcon == null) {
        break missingId;
      }
      id = R.id.ivCheckoutWinLogo;
      ImageView ivCheckoutWinLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckoutWinLogo == null) {
        break missingId;
      }
      id = R.id.ivWinLanding;
      ImageView ivWinLanding = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinLanding == null) {
        break missingId;
      }
      id = R.id.ivWinWalletArrow;
      ImageView ivWinWalletArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinWalletArrow == null) {
        break missingId;
      }
      id = R.id.ivWinWalletCreditCard;
      ImageView ivWinWalletCreditCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinWalletCreditCard == null) {
        break missingId;
      }
      id = R.id.llCheckoutLoadWinBalance;
      LinearLayout llCheckoutLoadWinBalance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutLoadWinBalance == null) {
        break missingId;
      }
      id = R.id.llCheckoutWalletInfo;
      LinearLayout llCheckoutWalletInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCheckoutWalletInfo == null) {
        break missingId;
      }
      id = R.id.llPayWithWinWallet;
      LinearLayout llPayWithWinWallet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPayWithWinWallet == null) {
        break missingId;
      }
      id = R.id.llSavedCardInstallmentPickerHolder;
      LinearLayout llSavedCardInstallmentPickerHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSavedCardInstallmentPickerHolder == null) {
        break missingId;
      }
      id = R.id.llWinWalletCreditCard;
      LinearLayout llWinWalletCreditCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWinWalletCreditCard == null) {
        break missingId;
      }
      // The root is cast here, after the earlier lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException only once those lookups have succeeded, and a missing
      // id found before this point is reported first.
      LinearLayout llWinWalletPaymentOption = (LinearLayout) rootView;
      id = R.id.rbWinWallet;
      DefaultRadioButton rbWinWallet = (DefaultRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWinWallet == null) {
        break missingId;
      }
      id = R.id.rvSavedCardInstallmentPicker;
      RecyclerView rvSavedCardInstallmentPicker = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSavedCardInstallmentPicker == null) {
        break missingId;
      }
      id = R.id.tvCanNotExistSavedCard;
      DefaultTextView tvCanNotExistSavedCard = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCanNotExistSavedCard == null) {
        break missingId;
      }
      id = R.id.tvCheckoutWinPriceFirst;
      DefaultTextView tvCheckoutWinPriceFirst = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutWinPriceFirst == null) {
        break missingId;
      }
      id = R.id.tvCheckoutWinPriceOther;
      DefaultTextView tvCheckoutWinPriceOther = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutWinPriceOther == null) {
        break missingId;
      }
      id = R.id.tvCheckoutWinPriceSecond;
      DefaultTextView tvCheckoutWinPriceSecond = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutWinPriceSecond == null) {
        break missingId;
      }
      id = R.id.tvCheckoutWinPriceThird;
      DefaultTextView tvCheckoutWinPriceThird = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutWinPriceThird == null) {
        break missingId;
      }
      id = R.id.tvCheckoutWinWalletBalance;
      DefaultTextView tvCheckoutWinWalletBalance = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutWinWalletBalance == null) {
        break missingId;
      }
      id = R.id.tvWinWalletCreditCardInfo;
      DefaultTextView tvWinWalletCreditCardInfo = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinWalletCreditCardInfo == null) {
        break missingId;
      }
      id = R.id.tvWinWalletCreditCardName;
      DefaultTextView tvWinWalletCreditCardName = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinWalletCreditCardName == null) {
        break missingId;
      }
      id = R.id.tvWinWalletCreditCardNumber;
      DefaultTextView tvWinWalletCreditCardNumber = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWinWalletCreditCardNumber == null) {
        break missingId;
      }
      id = R.id.viewCheckoutShimmer;
      // No cast is needed because the field is a plain View.
      View viewCheckoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutShimmer == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout again for the root field; it is the same object already
      // stored in llWinWalletPaymentOption.
      return new LayoutWinWalletPaymentOptionBinding((LinearLayout) rootView,
          clCheckoutWinBalanceTop, cvCheckoutWinBalanceCard, flCheckoutWinPriceFirst,
          flCheckoutWinPriceOther, flCheckoutWinPriceSecond, flCheckoutWinPriceThird,
          flWinWalletCreditCard, ivCheckoutWalletIcon, ivCheckoutWinLogo, ivWinLanding,
          ivWinWalletArrow, ivWinWalletCreditCard, llCheckoutLoadWinBalance, llCheckoutWalletInfo,
          llPayWithWinWallet, llSavedCardInstallmentPickerHolder, llWinWalletCreditCard,
          llWinWalletPaymentOption, rbWinWallet, rvSavedCardInstallmentPicker,
          tvCanNotExistSavedCard, tvCheckoutWinPriceFirst, tvCheckoutWinPriceOther,
          tvCheckoutWinPriceSecond, tvCheckoutWinPriceThird, tvCheckoutWinWalletBalance,
          tvWinWalletCreditCardInfo, tvWinWalletCreditCardName, tvWinWalletCreditCardNumber,
          viewCheckoutShimmer);
    }
    // getResourceName returns the full name in package:type/entry form, for example
    // com.almedex.ceptesok:id/tvCheckoutWinWalletBalance when that is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved name appended, so the message points at
    // the exact view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
