/*
 * Binds g2m_logged_in_profile_items, a ScrollView root whose descendants include eleven
 * ConstraintLayouts, one CardView, fourteen ImageViews, two LinearLayouts, fourteen text views and
 * one plain View, to typed final fields. inflate creates the view tree from the layout resource
 * and passes it to bind. bind runs forty-three ID lookups in one fixed sequence and leaves through
 * the labeled block at the first missing ID. If all are found, it casts the root to ScrollView and
 * passes every reference to the private constructor. The root is stored twice, as rootView and as
 * svLoggedInAccount.
 */
package com.almedex.ceptesok.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.SquareTextView;

/**
 * Holds direct references to the views of g2m_logged_in_profile_items. The root view must be a
 * ScrollView.
 */
public final class G2mLoggedInProfileItemsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * This is the first of eleven ConstraintLayout fields, each bound to an underscored cl_ ID.
     * bind requires every one, so none can be null once an instance exists.
     */
    @NonNull
    public final ConstraintLayout clCorporate;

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
     * Looked up by the cv_wallet ID as a descendant of the ScrollView, unlike the CardView fields
     * of the address item bindings, which are their roots.
     */
    @NonNull
    public final CardView cvWallet;

    /**
     * ivArrow and ivMyOrdersArrow are separate views with separate IDs, iv_arrow and
     * iv_my_orders_arrow, so changing one leaves the other untouched.
     */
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
     * Bound to R.id.ll_bottom_wallet_info, not an ID matching the field name. If either the field
     * or the layout ID is renamed, the pairing in bind must still be kept.
     */
    @NonNull
    public final LinearLayout llWalletInfo;

    @NonNull
    public final LinearLayout llWinWallet;

    /**
     * Never looked up. bind assigns the root itself here, so this field and getRoot() return the
     * same ScrollView.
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
     * Declared as SquareTextView rather than TextView. The layout must use that widget or a
     * subclass for tv_notification_count, or bind throws ClassCastException.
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
     * Typed as plain View, so any widget class under view_shimmer is accepted, but callers see
     * only View methods unless they cast.
     */
    @NonNull
    public final View viewShimmer;

    /**
     * The constructor takes forty-five parameters in a fixed order, and bind's call must match
     * them position by position. Many share a type, so swapping two of the same type would still
     * compile and silently bind the wrong views to fields.
     */
    private G2mLoggedInProfileItemsBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout clCorporate,
            @NonNull ConstraintLayout clGuide,
            @NonNull ConstraintLayout clHelpAndSupport,
            @NonNull ConstraintLayout clLogout,
            @NonNull ConstraintLayout clMyAddresses,
            @NonNull ConstraintLayout clMyOrders,
            @NonNull ConstraintLayout clMyPaymentOptions,
            @NonNull ConstraintLayout clMyProfileInformation,
            @NonNull ConstraintLayout clMyWishList,
            @NonNull ConstraintLayout clNetwork,
            @NonNull ConstraintLayout clNotifications,
            @NonNull CardView cvWallet,
            @NonNull ImageView ivArrow,
            @NonNull ImageView ivGuide,
            @NonNull ImageView ivHelpAndSupport,
            @NonNull ImageView ivLogout,
            @NonNull ImageView ivMyAddresses,
            @NonNull ImageView ivMyOrders,
            @NonNull ImageView ivMyOrdersArrow,
            @NonNull ImageView ivMyPaymentOptions,
            @NonNull ImageView ivMyProfileInformation,
            @NonNull ImageView ivMyWishList,
            @NonNull ImageView ivNetwork,
            @NonNull ImageView ivNotifications,
            @NonNull ImageView ivWalletIcon,
            @NonNull ImageView ivWinLogo,
            @NonNull LinearLayout llWalletInfo,
            @NonNull LinearLayout llWinWallet,
            @NonNull ScrollView svLoggedInAccount,
            @NonNull TextView tvAppVersion,
            @NonNull TextView tvGuide,
            @NonNull TextView tvHelpAndSupport,
            @NonNull TextView tvLogout,
            @NonNull TextView tvMyAddresses,
            @NonNull TextView tvMyOrders,
            @NonNull TextView tvMyPaymentOptions,
            @NonNull TextView tvMyProfileInformation,
            @NonNull TextView tvMyWishList,
            @NonNull TextView tvNetwork,
            @NonNull SquareTextView tvNotificationCount,
            @NonNull TextView tvNotifications,
            @NonNull TextView tvWallet,
            @NonNull TextView tvWalletTitle,
            @NonNull View viewShimmer) {
        this.rootView = rootView;
        this.clCorporate = clCorporate;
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
     * Returns the root as a ScrollView, so callers get the concrete type without casting.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. LayoutInflater then drops the layout params declared on the XML
     * root, so whoever adds the view later must provide them.
     */
    @NonNull
    public static G2mLoggedInProfileItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static G2mLoggedInProfileItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params during inflation. Attachment happens
        // only through the addView below, and it needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.g2m_logged_in_profile_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Either returns a fully populated binding or throws. There is no partial result, because
     * every lookup must succeed before the constructor runs.
     */
    @NonNull
    public static G2mLoggedInProfileItemsBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        // Every failure exits this labeled block through a break, which skips the return and
        // reaches the throw with id holding the failed lookup. The label and the String below
        // share a name, which Java allows because labels and variables are in separate namespaces.
        missingId:
        {
            // Each generic findChildViewById result is cast to the declared local type on
            // assignment, so a view of another class under the ID throws ClassCastException
            // instead of the missing-view exception.
            id = R.id.cl_corporate;
            ConstraintLayout clCorporate = ViewBindings.findChildViewById(rootView, id);
            if (clCorporate == null) {
                break missingId;
            }

            id = R.id.cl_guide;
            ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
            if (clGuide == null) {
                break missingId;
            }

            // This layout spells the ID in underscores (cl_help_and_support), while the guest
            // layout uses cl_helpAndSupport. Each binding must use its own layout's spelling.
            id = R.id.cl_help_and_support;
            ConstraintLayout clHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
            if (clHelpAndSupport == null) {
                break missingId;
            }

            id = R.id.cl_logout;
            ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
            if (clLogout == null) {
                break missingId;
            }

            id = R.id.cl_my_addresses;
            ConstraintLayout clMyAddresses = ViewBindings.findChildViewById(rootView, id);
            if (clMyAddresses == null) {
                break missingId;
            }

            id = R.id.cl_my_orders;
            ConstraintLayout clMyOrders = ViewBindings.findChildViewById(rootView, id);
            if (clMyOrders == null) {
                break missingId;
            }

            id = R.id.cl_my_payment_options;
            ConstraintLayout clMyPaymentOptions = ViewBindings.findChildViewById(rootView, id);
            if (clMyPaymentOptions == null) {
                break missingId;
            }

            id = R.id.cl_my_profile_information;
            ConstraintLayout clMyProfileInformation = ViewBindings.findChildViewById(rootView, id);
            if (clMyProfileInformation == null) {
                break missingId;
            }

            // cl_my_wishList mixes case, as do iv_my_wishList and tv_my_wishList. R.id names are
            // case-sensitive, so the layout must use exactly these spellings.
            id = R.id.cl_my_wishList;
            ConstraintLayout clMyWishList = ViewBindings.findChildViewById(rootView, id);
            if (clMyWishList == null) {
                break missingId;
            }

            id = R.id.cl_network;
            ConstraintLayout clNetwork = ViewBindings.findChildViewById(rootView, id);
            if (clNetwork == null) {
                break missingId;
            }

            id = R.id.cl_notifications;
            ConstraintLayout clNotifications = ViewBindings.findChildViewById(rootView, id);
            if (clNotifications == null) {
                break missingId;
            }

            // The CardView is found among the root's descendants like any other child. If the ID
            // points at a different widget class, the cast on this line throws.
            id = R.id.cv_wallet;
            CardView cvWallet = ViewBindings.findChildViewById(rootView, id);
            if (cvWallet == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_guide;
            ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
            if (ivGuide == null) {
                break missingId;
            }

            id = R.id.iv_help_and_support;
            ImageView ivHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
            if (ivHelpAndSupport == null) {
                break missingId;
            }

            id = R.id.iv_logout;
            ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
            if (ivLogout == null) {
                break missingId;
            }

            id = R.id.iv_my_addresses;
            ImageView ivMyAddresses = ViewBindings.findChildViewById(rootView, id);
            if (ivMyAddresses == null) {
                break missingId;
            }

            id = R.id.iv_my_orders;
            ImageView ivMyOrders = ViewBindings.findChildViewById(rootView, id);
            if (ivMyOrders == null) {
                break missingId;
            }

            // A separate lookup from iv_arrow. If both IDs are missing, the exception names
            // iv_arrow because it is checked first.
            id = R.id.iv_my_orders_arrow;
            ImageView ivMyOrdersArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMyOrdersArrow == null) {
                break missingId;
            }

            id = R.id.iv_my_payment_options;
            ImageView ivMyPaymentOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivMyPaymentOptions == null) {
                break missingId;
            }

            id = R.id.iv_my_profile_information;
            ImageView ivMyProfileInformation = ViewBindings.findChildViewById(rootView, id);
            if (ivMyProfileInformation == null) {
                break missingId;
            }

            id = R.id.iv_my_wishList;
            ImageView ivMyWishList = ViewBindings.findChildViewById(rootView, id);
            if (ivMyWishList == null) {
                break missingId;
            }

            id = R.id.iv_network;
            ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
            if (ivNetwork == null) {
                break missingId;
            }

            id = R.id.iv_notifications;
            ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
            if (ivNotifications == null) {
                break missingId;
            }

            id = R.id.iv_wallet_icon;
            ImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWalletIcon == null) {
                break missingId;
            }

            id = R.id.iv_win_logo;
            ImageView ivWinLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivWinLogo == null) {
                break missingId;
            }

            // The field llWalletInfo is filled from this differently named ID,
            // ll_bottom_wallet_info.
            id = R.id.ll_bottom_wallet_info;
            LinearLayout llWalletInfo = ViewBindings.findChildViewById(rootView, id);
            if (llWalletInfo == null) {
                break missingId;
            }

            id = R.id.ll_win_wallet;
            LinearLayout llWinWallet = ViewBindings.findChildViewById(rootView, id);
            if (llWinWallet == null) {
                break missingId;
            }

            // The fourteen text lookups start here, after all image and LinearLayout lookups. For
            // example, if both iv_guide and tv_guide are absent, the exception names iv_guide
            // because its lookup runs earlier.
            id = R.id.tv_app_version;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.tv_help_and_support;
            TextView tvHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpAndSupport == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_my_addresses;
            TextView tvMyAddresses = ViewBindings.findChildViewById(rootView, id);
            if (tvMyAddresses == null) {
                break missingId;
            }

            id = R.id.tv_my_orders;
            TextView tvMyOrders = ViewBindings.findChildViewById(rootView, id);
            if (tvMyOrders == null) {
                break missingId;
            }

            id = R.id.tv_my_payment_options;
            TextView tvMyPaymentOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvMyPaymentOptions == null) {
                break missingId;
            }

            id = R.id.tv_my_profile_information;
            TextView tvMyProfileInformation = ViewBindings.findChildViewById(rootView, id);
            if (tvMyProfileInformation == null) {
                break missingId;
            }

            id = R.id.tv_my_wishList;
            TextView tvMyWishList = ViewBindings.findChildViewById(rootView, id);
            if (tvMyWishList == null) {
                break missingId;
            }

            id = R.id.tv_network;
            TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvNetwork == null) {
                break missingId;
            }

            // The lookup result is cast to SquareTextView, so a plain TextView under this ID fails
            // with ClassCastException, not with the missing-view message.
            id = R.id.tv_notification_count;
            SquareTextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationCount == null) {
                break missingId;
            }

            id = R.id.tv_notifications;
            TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifications == null) {
                break missingId;
            }

            id = R.id.tv_wallet;
            TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvWallet == null) {
                break missingId;
            }

            id = R.id.tv_wallet_title;
            TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletTitle == null) {
                break missingId;
            }

            // This is the last of the forty-three lookups. If only view_shimmer is absent, the
            // forty-two earlier lookups all succeed and their results are discarded at the throw.
            id = R.id.view_shimmer;
            View viewShimmer = ViewBindings.findChildViewById(rootView, id);
            if (viewShimmer == null) {
                break missingId;
            }

            // findChildViewById searches only descendants, so the ScrollView field is filled by
            // casting the root. A root of another type throws ClassCastException here.
            ScrollView svLoggedInAccount = (ScrollView) rootView;
            // The arguments follow the constructor's parameter order exactly, and the root appears
            // twice, once as rootView and once as svLoggedInAccount.
            return new G2mLoggedInProfileItemsBinding((ScrollView) rootView,
                    clCorporate,
                    clGuide,
                    clHelpAndSupport,
                    clLogout,
                    clMyAddresses,
                    clMyOrders,
                    clMyPaymentOptions,
                    clMyProfileInformation,
                    clMyWishList,
                    clNetwork,
                    clNotifications,
                    cvWallet,
                    ivArrow,
                    ivGuide,
                    ivHelpAndSupport,
                    ivLogout,
                    ivMyAddresses,
                    ivMyOrders,
                    ivMyOrdersArrow,
                    ivMyPaymentOptions,
                    ivMyProfileInformation,
                    ivMyWishList,
                    ivNetwork,
                    ivNotifications,
                    ivWalletIcon,
                    ivWinLogo,
                    llWalletInfo,
                    llWinWallet,
                    svLoggedInAccount,
                    tvAppVersion,
                    tvGuide,
                    tvHelpAndSupport,
                    tvLogout,
                    tvMyAddresses,
                    tvMyOrders,
                    tvMyPaymentOptions,
                    tvMyProfileInformation,
                    tvMyWishList,
                    tvNetwork,
                    tvNotificationCount,
                    tvNotifications,
                    tvWallet,
                    tvWalletTitle,
                    viewShimmer);
        }
        // The failed ID is converted to its resource name, so the exception message names the
        // missing view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
