/*
 * Connects the payment screen's layout to typed, final fields so callers reach its views without
 * repeated lookups. Either inflate overload creates the view tree from
 * R.layout.fragment_sok_net_pay and hands it to bind, which fetches each required child by id in a
 * fixed order. The first lookup that returns null ends the search, and bind throws a
 * NullPointerException naming that id, so a returned instance never has a null field. Two children
 * are included layouts, and bind wraps each in its own binding class, whose fields then give
 * access to their inner views.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout;
import com.almedex.ceptesok.view.layout.creditcard.CreditCardListLayout;
import com.almedex.ceptesok.view.layout.creditcard.LinkMasterpassLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

/**
 * Instances come only from inflate or bind, since the constructor is private; every field is set
 * once there and never reassigned.
 */
public final class FragmentSokNetPayBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it, and it is the parent the
   * other fields were searched under.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddCreditCardLayout addCreditCardLayout;

  @NonNull
  public final DefaultTextView btnAddNewCard;

  @NonNull
  public final DefaultButton btnPay;

  @NonNull
  public final DefaultTextView btnSavedCards;

  @NonNull
  public final ConstraintLayout clSokNetCardOnlyOption;

  @NonNull
  public final CreditCardListLayout creditCardListLayout;

  @NonNull
  public final FrameLayout flAddNewCardTitle;

  @NonNull
  public final FrameLayout flPaymentCards;

  @NonNull
  public final FrameLayout flSokNetCardOnlyOption;

  /**
   * Typed as plain View, so bind accepts any view class for this id and does no cast.
   */
  @NonNull
  public final View footerShadowView;

  @NonNull
  public final ImageView ivSokNetCardOnlyArrow;

  /**
   * Holds a binding object, not a view: bind wraps the included view with
   * LayoutUseWinWalletBalanceBinding.bind, and that binding's own fields reach the views inside
   * it.
   */
  @NonNull
  public final LayoutUseWinWalletBalanceBinding layoutSokNetUseWinWalletBalance;

  @NonNull
  public final LinkMasterpassLayout linkMasterpassLayout;

  @NonNull
  public final LinearLayout llAddCreditCard;

  @NonNull
  public final LinearLayout llCreditCardList;

  @NonNull
  public final LinearLayout llCreditCardTitle;

  @NonNull
  public final LinearLayout llPayFooter;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llSokNetCardOnlyExpandable;

  @NonNull
  public final DefaultRadioButton rbSokNetCardOnly;

  @NonNull
  public final ScrollView scrollSokNetPay;

  /**
   * Also a nested binding, built by LayoutWinWalletPaymentOptionBinding.bind on the view found
   * under soknet_win_wallet_payment.
   */
  @NonNull
  public final LayoutWinWalletPaymentOptionBinding soknetWinWalletPayment;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final DefaultTextView tvSokNetCardOnlyTitle;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Takes already-found, non-null views in the same order as the fields; only bind calls it, after
   * every lookup has succeeded.
   */
  private FragmentSokNetPayBinding(@NonNull RelativeLayout rootView,
      @NonNull AddCreditCardLayout addCreditCardLayout, @NonNull DefaultTextView btnAddNewCard,
      @NonNull DefaultButton btnPay, @NonNull DefaultTextView btnSavedCards,
      @NonNull ConstraintLayout clSokNetCardOnlyOption,
      @NonNull CreditCardListLayout creditCardListLayout,
      @NonNull FrameLayout flAddNewCardTitle, @NonNull FrameLayout flPaymentCards,
      @NonNull FrameLayout flSokNetCardOnlyOption, @NonNull View footerShadowView,
      @NonNull ImageView ivSokNetCardOnlyArrow,
      @NonNull LayoutUseWinWalletBalanceBinding layoutSokNetUseWinWalletBalance,
      @NonNull LinkMasterpassLayout linkMasterpassLayout, @NonNull LinearLayout llAddCreditCard,
      @NonNull LinearLayout llCreditCardList, @NonNull LinearLayout llCreditCardTitle,
      @NonNull LinearLayout llPayFooter, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llSokNetCardOnlyExpandable,
      @NonNull DefaultRadioButton rbSokNetCardOnly, @NonNull ScrollView scrollSokNetPay,
      @NonNull LayoutWinWalletPaymentOptionBinding soknetWinWalletPayment,
      @NonNull DefaultToolbarLayout toolbar, @NonNull TextView tvProductName,
      @NonNull DefaultTextView tvSokNetCardOnlyTitle, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.addCreditCardLayout = addCreditCardLayout;
    this.btnAddNewCard = btnAddNewCard;
    this.btnPay = btnPay;
    this.btnSavedCards = btnSavedCards;
    this.clSokNetCardOnlyOption = clSokNetCardOnlyOption;
    this.creditCardListLayout = creditCardListLayout;
    this.flAddNewCardTitle = flAddNewCardTitle;
    this.flPaymentCards = flPaymentCards;
    this.flSokNetCardOnlyOption = flSokNetCardOnlyOption;
    this.footerShadowView = footerShadowView;
    this.ivSokNetCardOnlyArrow = ivSokNetCardOnlyArrow;
    this.layoutSokNetUseWinWalletBalance = layoutSokNetUseWinWalletBalance;
    this.linkMasterpassLayout = linkMasterpassLayout;
    this.llAddCreditCard = llAddCreditCard;
    this.llCreditCardList = llCreditCardList;
    this.llCreditCardTitle = llCreditCardTitle;
    this.llPayFooter = llPayFooter;
    this.llProduct = llProduct;
    this.llSokNetCardOnlyExpandable = llSokNetCardOnlyExpandable;
    this.rbSokNetCardOnly = rbSokNetCardOnly;
    this.scrollSokNetPay = scrollSokNetPay;
    this.soknetWinWalletPayment = soknetWinWalletPayment;
    this.toolbar = toolbar;
    this.tvProductName = tvProductName;
    this.tvSokNetCardOnlyTitle = tvSokNetCardOnlyTitle;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on each call; it is also the view to attach when inflate was called
    // without a parent.
    return rootView;
  }

  @NonNull
  public static FragmentSokNetPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and gets no parent layout params; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSokNetPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params, while false
    // keeps the inflater from attaching; attaching, if wanted, happens just below.
    View root = inflater.inflate(R.layout.fragment_sok_net_pay, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so attachToParent set
    // to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSokNetPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A labeled block: each failed lookup breaks out of it, skipping the return and landing on the
    // throw below with id still set to the view that was not found.
    missingId: {
      id = R.id.add_credit_card_layout;
      // findChildViewById searches the descendants of rootView; if the view with this id is of
      // another class, the cast throws ClassCastException instead of the missing-view error.
      AddCreditCardLayout addCreditCardLayout = (AddCreditCardLayout) ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_new_card;
      DefaultTextView btnAddNewCard = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      DefaultButton btnPay = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_saved_cards;
      DefaultTextView btnSavedCards = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSavedCards == null) {
        break missingId;
      }

      id = R.id.cl_sok_net_card_only_option;
      ConstraintLayout clSokNetCardOnlyOption = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSokNetCardOnlyOption == null) {
        break missingId;
      }

      id = R.id.credit_card_list_layout;
      CreditCardListLayout creditCardListLayout = (CreditCardListLayout) ViewBindings.findChildViewById(rootView, id);
      if (creditCardListLayout == null) {
        break missingId;
      }

      id = R.id.fl_add_new_card_title;
      FrameLayout flAddNewCardTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flAddNewCardTitle == null) {
        break missingId;
      }

      id = R.id.fl_payment_cards;
      FrameLayout flPaymentCards = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPaymentCards == null) {
        break missingId;
      }

      id = R.id.fl_sok_net_card_only_option;
      FrameLayout flSokNetCardOnlyOption = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSokNetCardOnlyOption == null) {
        break missingId;
      }

      id = R.id.footer_shadow_view;
      View footerShadowView = ViewBindings.findChildViewById(rootView, id);
      if (footerShadowView == null) {
        break missingId;
      }

      id = R.id.iv_sok_net_card_only_arrow;
      ImageView ivSokNetCardOnlyArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSokNetCardOnlyArrow == null) {
        break missingId;
      }

      id = R.id.layout_sok_net_use_win_wallet_balance;
      // Fetched as plain View because only the include's root is needed here; its children are
      // looked up by the nested bind.
      View layoutSokNetUseWinWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutSokNetUseWinWalletBalance == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a child missing inside the include
      // is reported by that class's own exception before any later id here is checked.
      LayoutUseWinWalletBalanceBinding binding_layoutSokNetUseWinWalletBalance = LayoutUseWinWalletBalanceBinding.bind(layoutSokNetUseWinWalletBalance);

      id = R.id.link_masterpass_layout;
      LinkMasterpassLayout linkMasterpassLayout = (LinkMasterpassLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkMasterpassLayout == null) {
        break missingId;
      }

      id = R.id.ll_add_credit_card;
      LinearLayout llAddCreditCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddCreditCard == null) {
        break missingId;
      }

      id = R.id.ll_credit_card_list;
      LinearLayout llCreditCardList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardList == null) {
        break missingId;
      }

      id = R.id.ll_credit_card_title;
      LinearLayout llCreditCardTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.ll_pay_footer;
      LinearLayout llPayFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPayFooter == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_sok_net_card_only_expandable;
      LinearLayout llSokNetCardOnlyExpandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSokNetCardOnlyExpandable == null) {
        break missingId;
      }

      id = R.id.rb_sok_net_card_only;
      DefaultRadioButton rbSokNetCardOnly = (DefaultRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSokNetCardOnly == null) {
        break missingId;
      }

      id = R.id.scroll_sok_net_pay;
      ScrollView scrollSokNetPay = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollSokNetPay == null) {
        break missingId;
      }

      id = R.id.soknet_win_wallet_payment;
      // Same pattern as the balance include: find the include root, fail on null, then wrap it.
      View soknetWinWalletPayment = ViewBindings.findChildViewById(rootView, id);
      if (soknetWinWalletPayment == null) {
        break missingId;
      }
      LayoutWinWalletPaymentOptionBinding binding_soknetWinWalletPayment = LayoutWinWalletPaymentOptionBinding.bind(soknetWinWalletPayment);

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_sok_net_card_only_title;
      DefaultTextView tvSokNetCardOnlyTitle = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSokNetCardOnlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; arguments must follow the constructor's
      // parameter order, and the cast to RelativeLayout fails with ClassCastException if the
      // layout's root is another type.
      return new FragmentSokNetPayBinding((RelativeLayout) rootView, addCreditCardLayout,
          btnAddNewCard, btnPay, btnSavedCards, clSokNetCardOnlyOption, creditCardListLayout,
          flAddNewCardTitle, flPaymentCards, flSokNetCardOnlyOption, footerShadowView,
          ivSokNetCardOnlyArrow, binding_layoutSokNetUseWinWalletBalance, linkMasterpassLayout,
          llAddCreditCard, llCreditCardList, llCreditCardTitle, llPayFooter, llProduct,
          llSokNetCardOnlyExpandable, rbSokNetCardOnly, scrollSokNetPay,
          binding_soknetWinWalletPayment, toolbar, tvProductName, tvSokNetCardOnlyTitle,
          tvTotalAmount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, if
    // btn_pay is absent, id still holds R.id.btn_pay and the message names btn_pay.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the search stops at the first null; later
    // ids are not checked, so several absent views surface one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
