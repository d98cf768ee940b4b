/*
 * Binds the balance-loading layout of the win screen to typed fields under a LinearLayout root.
 * The children include a toolbar, image and text views, four WinBalanceStaticPriceLayout views,
 * one AppCompatEditText, custom credit-card layouts, several containers and a DefaultButton. bind
 * looks up 28 child views in one fixed order and passes them to the private constructor, so every
 * public field is non-null on any binding it returns. If a lookup fails, later views are not
 * searched, and the failed id is turned into its resource name and thrown. Both inflate methods
 * end in bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.WinBalanceStaticPriceLayout;
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout;
import com.almedex.ceptesok.view.layout.creditcard.CreditCardListLayout;
import com.almedex.ceptesok.view.layout.creditcard.LinkMasterpassLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class FragmentWinLoadBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast fixes the root as a LinearLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddCreditCardLayout addCreditCardLayout;

  /**
   * Despite the btn prefix, this field is a DefaultTextView, as is btnSavedCards. bind's cast
   * fails if the layout puts another type under this id.
   */
  @NonNull
  public final DefaultTextView btnAddNewCard;

  @NonNull
  public final DefaultButton btnLoadBalance;

  @NonNull
  public final DefaultTextView btnSavedCards;

  @NonNull
  public final ConstraintLayout clWinBalanceTop;

  @NonNull
  public final CreditCardListLayout creditCardListLayout;

  @NonNull
  public final CardView cvWinBalanceCard;

  /**
   * The only editable text field bound here. bind requires the view under etOtherPrice to be an
   * AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText etOtherPrice;

  /**
   * firstPrice, secondPrice, thirdPrice and otherPrice share the WinBalanceStaticPriceLayout type.
   * bind finds them in the order first, other, second, third, with five LinearLayouts between
   * first and other.
   */
  @NonNull
  public final WinBalanceStaticPriceLayout firstPrice;

  @NonNull
  public final FrameLayout flAddNewCardTitle;

  @NonNull
  public final FrameLayout flOtherPrice;

  @NonNull
  public final FrameLayout flWinCardContainer;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final ImageView ivWinLogo;

  @NonNull
  public final LinkMasterpassLayout linkMasterpassLayout;

  @NonNull
  public final LinearLayout llAddCreditCard;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llCreditCardList;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final LinearLayout llWalletInfo;

  @NonNull
  public final WinBalanceStaticPriceLayout otherPrice;

  @NonNull
  public final WinBalanceStaticPriceLayout secondPrice;

  @NonNull
  public final WinBalanceStaticPriceLayout thirdPrice;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletLabel;

  /**
   * Bound as a plain View, so any view type with this id passes bind without a cast.
   */
  @NonNull
  public final View viewShimmer;

  /**
   * Takes the root plus the 28 children in the same order bind finds them. Being private, it is
   * called only from bind, after every argument has passed a null check.
   */
  private FragmentWinLoadBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull AddCreditCardLayout addCreditCardLayout, @NonNull DefaultTextView btnAddNewCard,
      @NonNull DefaultButton btnLoadBalance, @NonNull DefaultTextView btnSavedCards,
      @NonNull ConstraintLayout clWinBalanceTop,
      @NonNull CreditCardListLayout creditCardListLayout, @NonNull CardView cvWinBalanceCard,
      @NonNull AppCompatEditText etOtherPrice, @NonNull WinBalanceStaticPriceLayout firstPrice,
      @NonNull FrameLayout flAddNewCardTitle, @NonNull FrameLayout flOtherPrice,
      @NonNull FrameLayout flWinCardContainer, @NonNull ImageView ivWalletIcon,
      @NonNull ImageView ivWinLogo, @NonNull LinkMasterpassLayout linkMasterpassLayout,
      @NonNull LinearLayout llAddCreditCard, @NonNull LinearLayout llBottomButton,
      @NonNull LinearLayout llCreditCardList, @NonNull LinearLayout llPromo,
      @NonNull LinearLayout llWalletInfo, @NonNull WinBalanceStaticPriceLayout otherPrice,
      @NonNull WinBalanceStaticPriceLayout secondPrice,
      @NonNull WinBalanceStaticPriceLayout thirdPrice, @NonNull DefaultToolbarLayout toolbar,
      @NonNull TextView tvPromo, @NonNull TextView tvWallet, @NonNull TextView tvWalletLabel,
      @NonNull View viewShimmer) {
    this.rootView = rootView;
    this.addCreditCardLayout = addCreditCardLayout;
    this.btnAddNewCard = btnAddNewCard;
    this.btnLoadBalance = btnLoadBalance;
    this.btnSavedCards = btnSavedCards;
    this.clWinBalanceTop = clWinBalanceTop;
    this.creditCardListLayout = creditCardListLayout;
    this.cvWinBalanceCard = cvWinBalanceCard;
    this.etOtherPrice = etOtherPrice;
    this.firstPrice = firstPrice;
    this.flAddNewCardTitle = flAddNewCardTitle;
    this.flOtherPrice = flOtherPrice;
    this.flWinCardContainer = flWinCardContainer;
    this.ivWalletIcon = ivWalletIcon;
    this.ivWinLogo = ivWinLogo;
    this.linkMasterpassLayout = linkMasterpassLayout;
    this.llAddCreditCard = llAddCreditCard;
    this.llBottomButton = llBottomButton;
    this.llCreditCardList = llCreditCardList;
    this.llPromo = llPromo;
    this.llWalletInfo = llWalletInfo;
    this.otherPrice = otherPrice;
    this.secondPrice = secondPrice;
    this.thirdPrice = thirdPrice;
    this.toolbar = toolbar;
    this.tvPromo = tvPromo;
    this.tvWallet = tvWallet;
    this.tvWalletLabel = tvWalletLabel;
    this.viewShimmer = viewShimmer;
  }

  /**
   * Narrows the View returned by ViewBinding to LinearLayout, so callers need no cast to use
   * layout methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinLoadBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: the root gets no layout params from a container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinLoadBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The inflater then only derives layout
    // params from parent, and adding is done below.
    View root = inflater.inflate(R.layout.fragment_win_load_balance, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The add happens before bind, so a
      // missing child throws with the root already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinLoadBalanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block past the return at its end. The block cannot end
    // any other way, so the lines after it run only when a view is missing.
    missingId: {
      id = R.id.addCreditCardLayout;
      // Null when no view below rootView has this id. A view of another type under the id makes
      // the cast throw ClassCastException instead of reaching the null check.
      AddCreditCardLayout addCreditCardLayout =
          (AddCreditCardLayout) ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardLayout == null) {
        break missingId;
      }

      id = R.id.btnAddNewCard;
      DefaultTextView btnAddNewCard = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.btnLoadBalance;
      DefaultButton btnLoadBalance = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLoadBalance == null) {
        break missingId;
      }

      id = R.id.btnSavedCards;
      DefaultTextView btnSavedCards = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSavedCards == null) {
        break missingId;
      }

      id = R.id.clWinBalanceTop;
      ConstraintLayout clWinBalanceTop =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWinBalanceTop == null) {
        break missingId;
      }

      id = R.id.creditCardListLayout;
      CreditCardListLayout creditCardListLayout =
          (CreditCardListLayout) ViewBindings.findChildViewById(rootView, id);
      if (creditCardListLayout == null) {
        break missingId;
      }

      id = R.id.cvWinBalanceCard;
      CardView cvWinBalanceCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvWinBalanceCard == null) {
        break missingId;
      }

      id = R.id.etOtherPrice;
      // A plain EditText with this id would fail the cast, since the field demands
      // AppCompatEditText or a subclass.
      AppCompatEditText etOtherPrice =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etOtherPrice == null) {
        break missingId;
      }

      id = R.id.firstPrice;
      WinBalanceStaticPriceLayout firstPrice =
          (WinBalanceStaticPriceLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstPrice == null) {
        break missingId;
      }

      id = R.id.flAddNewCardTitle;
      FrameLayout flAddNewCardTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAddNewCardTitle == null) {
        break missingId;
      }

      id = R.id.flOtherPrice;
      FrameLayout flOtherPrice = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flOtherPrice == null) {
        break missingId;
      }

      id = R.id.flWinCardContainer;
      FrameLayout flWinCardContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWinCardContainer == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      ImageView ivWalletIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.ivWinLogo;
      ImageView ivWinLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinLogo == null) {
        break missingId;
      }

      id = R.id.linkMasterpassLayout;
      LinkMasterpassLayout linkMasterpassLayout =
          (LinkMasterpassLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkMasterpassLayout == null) {
        break missingId;
      }

      id = R.id.llAddCreditCard;
      LinearLayout llAddCreditCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddCreditCard == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.llCreditCardList;
      LinearLayout llCreditCardList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardList == null) {
        break missingId;
      }

      id = R.id.llPromo;
      LinearLayout llPromo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.llWalletInfo;
      LinearLayout llWalletInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWalletInfo == null) {
        break missingId;
      }

      // The order decides which view is reported. If otherPrice and thirdPrice are both missing,
      // id stops at R.id.otherPrice, and secondPrice, thirdPrice and the later views are never
      // searched.
      id = R.id.otherPrice;
      WinBalanceStaticPriceLayout otherPrice =
          (WinBalanceStaticPriceLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherPrice == null) {
        break missingId;
      }

      id = R.id.secondPrice;
      WinBalanceStaticPriceLayout secondPrice =
          (WinBalanceStaticPriceLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondPrice == null) {
        break missingId;
      }

      id = R.id.thirdPrice;
      WinBalanceStaticPriceLayout thirdPrice =
          (WinBalanceStaticPriceLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar comes after all price layouts, so it is reported missing only when the 23 views
      // before it were found.
      DefaultToolbarLayout toolbar =
          (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tvWalletLabel;
      TextView tvWalletLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWalletLabel == null) {
        break missingId;
      }

      id = R.id.viewShimmer;
      // The last of the 28 lookups. Once it succeeds, every constructor argument is known to be
      // non-null.
      View viewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer == null) {
        break missingId;
      }

      // The root cast runs only after all children are found. A root of another type therefore
      // fails here with ClassCastException, not with the missing-view message.
      return new FragmentWinLoadBalanceBinding((LinearLayout) rootView, addCreditCardLayout,
          btnAddNewCard, btnLoadBalance, btnSavedCards, clWinBalanceTop, creditCardListLayout,
          cvWinBalanceCard, etOtherPrice, firstPrice, flAddNewCardTitle, flOtherPrice,
          flWinCardContainer, ivWalletIcon, ivWinLogo, linkMasterpassLayout, llAddCreditCard,
          llBottomButton, llCreditCardList, llPromo, llWalletInfo, otherPrice, secondPrice,
          thirdPrice, toolbar, tvPromo, tvWallet, tvWalletLabel, viewShimmer);
    }
    // id still holds the lookup that broke out of the block. getResourceName expands it to a full
    // package:type/entry name, for example one ending in id/otherPrice in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, an unchecked exception, so callers of bind and inflate
    // need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
