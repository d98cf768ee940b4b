/*
 * Holds typed references to the views of R.layout.logged_in_profile_items so callers can reach its
 * containers, icons and labels without doing their own lookups. Both inflate overloads inflate the
 * layout, add the root to a parent only when asked, and pass the root to bind. bind finds each
 * required child by id in a fixed order and casts it to its field's type. It creates an instance
 * through the private constructor only after every lookup succeeds. If a child is absent under the
 * root, bind throws a NullPointerException naming that id's resource. If an element has a
 * different class than its field, the cast throws ClassCastException instead.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.SquareTextView;

import androidx.viewbinding.ViewBindings;

public final class LoggedInProfileItemsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to ScrollView, so
   * the layout's root element must be a ScrollView or a subclass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ConstraintLayout clHelpAndSupport;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ConstraintLayout clMyAddresses;

  @NonNull
  public final ConstraintLayout clMyOrders;

  @NonNull
  public final ConstraintLayout clMyPaymentOptions;

  @NonNull
  public final ConstraintLayout clMyProfileInformation;

  @NonNull
  public final ConstraintLayout clMyWishList;

  @NonNull
  public final ConstraintLayout clNetwork;

  @NonNull
  public final ConstraintLayout clNotifications;

  /**
   * Found under the id cv_wallet and cast to CardView, so that element must be a CardView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CardView cvWallet;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivHelpAndSupport;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivMyAddresses;

  @NonNull
  public final ImageView ivMyOrders;

  @NonNull
  public final ImageView ivMyOrdersArrow;

  @NonNull
  public final ImageView ivMyPaymentOptions;

  @NonNull
  public final ImageView ivMyProfileInformation;

  @NonNull
  public final ImageView ivMyWishList;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final ImageView ivWinLogo;

  /**
   * Bound from R.id.ll_bottom_wallet_info, not from an id named after the field, so a search of
   * the layout for ll_wallet_info will not find this view.
   */
  @NonNull
  public final LinearLayout llWalletInfo;

  @NonNull
  public final LinearLayout llWinWallet;

  /**
   * Never looked up by id: bind assigns the root itself here, so svLoggedInAccount and getRoot()
   * return the same ScrollView object.
   */
  @NonNull
  public final ScrollView svLoggedInAccount;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvHelpAndSupport;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMyAddresses;

  @NonNull
  public final TextView tvMyOrders;

  @NonNull
  public final TextView tvMyPaymentOptions;

  @NonNull
  public final TextView tvMyProfileInformation;

  @NonNull
  public final TextView tvMyWishList;

  @NonNull
  public final TextView tvNetwork;

  /**
   * Typed as the app's SquareTextView, so the cast in bind needs that class or a subclass in the
   * layout. A plain TextView under tv_notification_count would throw ClassCastException.
   */
  @NonNull
  public final SquareTextView tvNotificationCount;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletTitle;

  /**
   * Kept as a plain View, so bind casts nothing here and accepts any view type under view_shimmer.
   */
  @NonNull
  public final View viewShimmer;

  /**
   * Private, so bind is the only way to create an instance. The parameter order must match the
   * argument list at the end of bind exactly, because many neighbouring parameters share a type
   * and a swapped pair would still compile.
   */
  private LoggedInProfileItemsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clGuide, @NonNull ConstraintLayout clHelpAndSupport,
      @NonNull ConstraintLayout clLogout, @NonNull ConstraintLayout clMyAddresses,
      @NonNull ConstraintLayout clMyOrders, @NonNull ConstraintLayout clMyPaymentOptions,
      @NonNull ConstraintLayout clMyProfileInformation, @NonNull ConstraintLayout clMyWishList,
      @NonNull ConstraintLayout clNetwork, @NonNull ConstraintLayout clNotifications,
      @NonNull CardView cvWallet, @NonNull ImageView ivArrow, @NonNull ImageView ivGuide,
      @NonNull ImageView ivHelpAndSupport, @NonNull ImageView ivLogout,
      @NonNull ImageView ivMyAddresses, @NonNull ImageView ivMyOrders,
      @NonNull ImageView ivMyOrdersArrow, @NonNull ImageView ivMyPaymentOptions,
      @NonNull ImageView ivMyProfileInformation, @NonNull ImageView ivMyWishList,
      @NonNull ImageView ivNetwork, @NonNull ImageView ivNotifications,
      @NonNull ImageView ivWalletIcon, @NonNull ImageView ivWinLogo,
      @NonNull LinearLayout llWalletInfo, @NonNull LinearLayout llWinWallet,
      @NonNull ScrollView svLoggedInAccount, @NonNull TextView tvAppVersion, @NonNull TextView tvGuide,
      @NonNull TextView tvHelpAndSupport, @NonNull TextView tvLogout,
      @NonNull TextView tvMyAddresses, @NonNull TextView tvMyOrders,
      @NonNull TextView tvMyPaymentOptions, @NonNull TextView tvMyProfileInformation,
      @NonNull TextView tvMyWishList, @NonNull TextView tvNetwork,
      @NonNull SquareTextView tvNotificationCount, @NonNull TextView tvNotifications,
      @NonNull TextView tvWallet, @NonNull TextView tvWalletTitle, @NonNull View viewShimmer) {
    this.rootView = rootView;
    this.clGuide = clGuide;
    this.clHelpAndSupport = clHelpAndSupport;
    this.clLogout = clLogout;
    this.clMyAddresses = clMyAddresses;
    this.clMyOrders = clMyOrders;
    this.clMyPaymentOptions = clMyPaymentOptions;
    this.clMyProfileInformation = clMyProfileInformation;
    this.clMyWishList = clMyWishList;
    this.clNetwork = clNetwork;
    this.clNotifications = clNotifications;
    this.cvWallet = cvWallet;
    this.ivArrow = ivArrow;
    this.ivGuide = ivGuide;
    this.ivHelpAndSupport = ivHelpAndSupport;
    this.ivLogout = ivLogout;
    this.ivMyAddresses = ivMyAddresses;
    this.ivMyOrders = ivMyOrders;
    this.ivMyOrdersArrow = ivMyOrdersArrow;
    this.ivMyPaymentOptions = ivMyPaymentOptions;
    this.ivMyProfileInformation = ivMyProfileInformation;
    this.ivMyWishList = ivMyWishList;
    this.ivNetwork = ivNetwork;
    this.ivNotifications = ivNotifications;
    this.ivWalletIcon = ivWalletIcon;
    this.ivWinLogo = ivWinLogo;
    this.llWalletInfo = llWalletInfo;
    this.llWinWallet = llWinWallet;
    this.svLoggedInAccount = svLoggedInAccount;
    this.tvAppVersion = tvAppVersion;
    this.tvGuide = tvGuide;
    this.tvHelpAndSupport = tvHelpAndSupport;
    this.tvLogout = tvLogout;
    this.tvMyAddresses = tvMyAddresses;
    this.tvMyOrders = tvMyOrders;
    this.tvMyPaymentOptions = tvMyPaymentOptions;
    this.tvMyProfileInformation = tvMyProfileInformation;
    this.tvMyWishList = tvMyWishList;
    this.tvNetwork = tvNetwork;
    this.tvNotificationCount = tvNotificationCount;
    this.tvNotifications = tvNotifications;
    this.tvWallet = tvWallet;
    this.tvWalletTitle = tvWalletTitle;
    this.viewShimmer = viewShimmer;
  }

  /**
   * Returns the ScrollView passed to bind, typed narrower than ViewBinding's View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment. With no parent, the
   * inflater cannot build layout params for the root, so layout_ attributes on the root element
   * are dropped.
   */
  @NonNull
  public static LoggedInProfileItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggedInProfileItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout params, but always passes false for
    // attaching. The returned view is therefore the layout root rather than the parent, and
    // attachment is done by hand just below.
    View root = inflater.inflate(R.layout.logged_in_profile_items, parent, false);
    // When attachToParent is true the parent must be non-null; with a null parent this line throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing child fails only after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only on one made by inflate. The given
   * view is treated as the root and must be a ScrollView.
   */
  @NonNull
  public static LoggedInProfileItemsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with break. The
    // success path leaves the method only through the return inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing id, so when several ids are
      // absent the error names only the earliest. For example, with cl_guide present and
      // cl_help_and_support absent, id holds cl_help_and_support at the break.
      id = R.id.cl_guide;
      // ViewBindings.findChildViewById searches the views under rootView by id. The cast comes
      // before the null check, and casting a null result simply yields null.
      ConstraintLayout clGuide = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.cl_help_and_support;
      ConstraintLayout clHelpAndSupport = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.cl_logout;
      ConstraintLayout clLogout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.cl_my_addresses;
      ConstraintLayout clMyAddresses = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyAddresses == null) {
        break missingId;
      }

      id = R.id.cl_my_orders;
      ConstraintLayout clMyOrders = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyOrders == null) {
        break missingId;
      }

      id = R.id.cl_my_payment_options;
      ConstraintLayout clMyPaymentOptions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyPaymentOptions == null) {
        break missingId;
      }

      id = R.id.cl_my_profile_information;
      ConstraintLayout clMyProfileInformation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyProfileInformation == null) {
        break missingId;
      }

      id = R.id.cl_my_wishList;
      ConstraintLayout clMyWishList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMyWishList == null) {
        break missingId;
      }

      id = R.id.cl_network;
      ConstraintLayout clNetwork = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNetwork == null) {
        break missingId;
      }

      id = R.id.cl_notifications;
      ConstraintLayout clNotifications = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNotifications == null) {
        break missingId;
      }

      id = R.id.cv_wallet;
      CardView cvWallet = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvWallet == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_help_and_support;
      ImageView ivHelpAndSupport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_my_addresses;
      ImageView ivMyAddresses = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyAddresses == null) {
        break missingId;
      }

      id = R.id.iv_my_orders;
      ImageView ivMyOrders = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyOrders == null) {
        break missingId;
      }

      id = R.id.iv_my_orders_arrow;
      ImageView ivMyOrdersArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyOrdersArrow == null) {
        break missingId;
      }

      id = R.id.iv_my_payment_options;
      ImageView ivMyPaymentOptions = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyPaymentOptions == null) {
        break missingId;
      }

      id = R.id.iv_my_profile_information;
      ImageView ivMyProfileInformation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyProfileInformation == null) {
        break missingId;
      }

      id = R.id.iv_my_wishList;
      ImageView ivMyWishList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyWishList == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.iv_notifications;
      ImageView ivNotifications = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.iv_wallet_icon;
      ImageView ivWalletIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      id = R.id.iv_win_logo;
      ImageView ivWinLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWinLogo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_wallet_info;
      LinearLayout llWalletInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWalletInfo == null) {
        break missingId;
      }

      id = R.id.ll_win_wallet;
      LinearLayout llWinWallet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWinWallet == null) {
        break missingId;
      }

      // Reached only after the 27 lookups above have succeeded. If rootView is not a ScrollView,
      // this cast throws ClassCastException rather than the missing-view error.
      ScrollView svLoggedInAccount = (ScrollView) rootView;

      id = R.id.tv_app_version;
      TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_help_and_support;
      TextView tvHelpAndSupport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_my_addresses;
      TextView tvMyAddresses = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyAddresses == null) {
        break missingId;
      }

      id = R.id.tv_my_orders;
      TextView tvMyOrders = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrders == null) {
        break missingId;
      }

      id = R.id.tv_my_payment_options;
      TextView tvMyPaymentOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyPaymentOptions == null) {
        break missingId;
      }

      id = R.id.tv_my_profile_information;
      TextView tvMyProfileInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfileInformation == null) {
        break missingId;
      }

      id = R.id.tv_my_wishList;
      TextView tvMyWishList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyWishList == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_notification_count;
      SquareTextView tvNotificationCount = (SquareTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView tvNotifications = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_title;
      TextView tvWalletTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.view_shimmer;
      View viewShimmer = ViewBindings.findChildViewById(rootView, id);
      if (viewShimmer == null) {
        break missingId;
      }

      // Every local is non-null at this point. rootView is cast again for the constructor's first
      // parameter and is the same object as svLoggedInAccount.
      return new LoggedInProfileItemsBinding((ScrollView) rootView, clGuide, clHelpAndSupport,
          clLogout, clMyAddresses, clMyOrders, clMyPaymentOptions, clMyProfileInformation,
          clMyWishList, clNetwork, clNotifications, cvWallet, ivArrow, ivGuide, ivHelpAndSupport,
          ivLogout, ivMyAddresses, ivMyOrders, ivMyOrdersArrow, ivMyPaymentOptions,
          ivMyProfileInformation, ivMyWishList, ivNetwork, ivNotifications, ivWalletIcon,
          ivWinLogo, llWalletInfo, llWinWallet, svLoggedInAccount, tvAppVersion, tvGuide,
          tvHelpAndSupport, tvLogout, tvMyAddresses, tvMyOrders, tvMyPaymentOptions,
          tvMyProfileInformation, tvMyWishList, tvNetwork, tvNotificationCount, tvNotifications,
          tvWallet, tvWalletTitle, viewShimmer);
    }
    // Only reached through a break, so id holds the id of the first missing view. getResourceName
    // turns it into a package:type/entry name, for example one ending in id/tv_wallet.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to handle it; the message is the
    // fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
