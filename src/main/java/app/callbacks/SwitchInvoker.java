/*
 * Packs one target object and an integer kind into a Kotlin Function0, so one class can stand for
 * many parameterless callbacks. invoke() casts the target to the type that its kind expects and
 * performs that kind's action, mostly a single call on the target or its host activity. Most kinds
 * return Unit.INSTANCE. Kinds 7, 10, 13 and 17 return whatever their static helper returns. Both
 * fields are fixed at construction, and any kind outside 0 to 28 falls to the default branch,
 * which treats the target as a DeeplinkHandler.
 */
package app.callbacks;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import app.account.G2MDashboardFragment;
import app.account.G2mContactFormFragment;
import app.account.CorporateContentDetailFragment;
import app.account.G2mPaymentOptionsFragment;
import app.account.G2mSearchFragment;
import app.account.PersonalInformationFragment;
import app.actions.ApiFragment;
import app.actions.BaseActivity;
import app.actions.BaseFragmentActivity;
import app.analytics3.AnalyticsBulkEventManager;
import app.manager.InitConfigManager;
import app.cart.CheckoutManager;
import app.cart.DeeplinkHandler;
import app.checkout.InboxManager;
import app.checkout.SortOptionsManager;
import app.dialog.CardSavedAlertDialog;
import app.location.LocationManager2;
import app.permission.BaseManager;
import app.permission.EventBus;
import app.permission.PermissionManager;
import app.util.IntentUtils;
import courier.CourierSocketManager;
import productlist.ProductListFragment2;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.controller.activity.SokNetActivity;
import com.almedex.ceptesok.controller.activity.VoiceSearchActivity;
import com.almedex.ceptesok.controller.activity.VoiceRecognitionListener;
import com.almedex.ceptesok.controller.base.BaseCepteSokActivity;
import com.almedex.ceptesok.controller.dialog.AddressSelectionBottomSheet;
import com.almedex.ceptesok.controller.fragment.CartFragment;
import com.almedex.ceptesok.controller.fragment.DashboardFragment;
import com.almedex.ceptesok.controller.fragment.MyPersonalInformationFragment;
import com.almedex.ceptesok.controller.fragment.OrderDetailFragment;
import com.almedex.ceptesok.controller.fragment.changeemail.ChangeEmailOtpFragment;
import com.almedex.ceptesok.controller.fragment.checkout.CheckoutSuccessFragment;
import com.almedex.ceptesok.controller.fragment.easyrefund.EasyRefundFragment;
import com.almedex.ceptesok.controller.fragment.globalsearch.GlobalSearchFragment;
import com.almedex.ceptesok.controller.fragment.myorders.ActiveOrdersFragment;
import com.almedex.ceptesok.controller.fragment.productlist.ProductListFragment;
import com.almedex.ceptesok.controller.fragment.soknet.SokNetPayFragment;
import com.almedex.ceptesok.databinding.FragmentG2mProductListBinding;
import com.almedex.ceptesok.model.entity.PaymentOption;
import com.almedex.ceptesok.model.enum_.ProductListingItemViewState;
import com.almedex.ceptesok.model.request.GetPersonalInfoRequest;
import com.almedex.ceptesok.view.layout.toolbar.LandingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Invokes one of several deferred actions, chosen by {@code kind}, on {@code target}.
 */
public final class SwitchInvoker implements Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 28 have their own case, and every other value,
     * including a negative one, uses the default branch.
     */
    public final int kind;
    /**
     * The object acted on. Its runtime type must match the cast used by the chosen kind, or
     * invoke() throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values as given. Nothing checks that the target suits the kind until invoke()
     * runs.
     */
    public SwitchInvoker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Dispatches on kind. A wrong target type shows up only here, as a ClassCastException, and a
     * null target as a NullPointerException once one of its members is used.
     */
    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SelectPaymentTypeItem item = (SelectPaymentTypeItem) obj;
                PaymentOption paymentOption = item.getParentPaymentOption();
                // Acts only on an option that exists and is not yet selected, so tapping an
                // already selected option again changes nothing and sends no second event.
                if (paymentOption != null && !paymentOption.isSelected()) {
                    // Checks the radio button and sets the model flag before the sub-options are
                    // refreshed. The select event then goes out with the item itself as its one
                    // argument, delivered immediately.
                    item.getBinding().radioButton.setChecked(true);
                    paymentOption.setSelected(true);
                    item.updateSubOptions();
                    item.sendEvent(SelectPaymentTypeItem.Companion.getSelectEventId(), EventBus.ReceiveType.IMMEDIATELY, new Object[]{item});
                }
                return Unit.INSTANCE;
            case 1:
                int toolbarDefault = LandingToolbarLayout.DEFAULT_VALUE;
                ((LandingToolbarLayout) obj).refreshLoginState();
                return Unit.INSTANCE;
            case 2:
                BaseFragmentActivity.resetBackPressLock((BaseFragmentActivity) obj); return Unit.INSTANCE;
            // Kinds 3 and 4 finish their target activity. Kind 24 calls finish() on a
            // SokNetPayFragment instead.
            case 3:
                ((VoiceSearchActivity) obj).finish(); return Unit.INSTANCE;
            case 4:
                ((BaseCepteSokActivity) obj).finish(); return Unit.INSTANCE;
            case 5:
                PermissionManager permissionManager = (PermissionManager) obj;
                BaseActivity currentActivity = permissionManager.getCurrentActivity();
                // checkNotNull throws a NullPointerException when the manager has no current
                // activity, so the app settings screen is opened only from a live activity,
                // together with the manager's request code.
                Intrinsics.checkNotNull(currentActivity);
                IntentUtils.INSTANCE.openAppSettings(currentActivity, permissionManager.getRequestCode());
                return Unit.INSTANCE;
            case 6:
                ((AddressSelectionBottomSheet) obj).editClickedAddress(); return Unit.INSTANCE;
            case 7:
                return CartFragment.runAction((CartFragment) obj);
            case 8:
                DashboardFragment.runAction((DashboardFragment) obj); return Unit.INSTANCE;
            case 9:
                MyPersonalInformationFragment.invokeInfoCallback((MyPersonalInformationFragment) obj); return Unit.INSTANCE;
            case 10:
                return OrderDetailFragment.runAction((OrderDetailFragment) obj);
            case 11:
                // A null permission manager means the lateinit field was never set. The branch
                // then throws UninitializedPropertyAccessException naming mPermissionManager
                // instead of requesting permissions.
                PermissionManager permissionManager2 = ((LocationManager2) obj).permissionManager;
                if (permissionManager2 != null) {
                    permissionManager2.requestPermissions();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPermissionManager");
                // throwUninitializedPropertyAccessException always throws, so this statement is
                // never reached. It only tells the Java compiler that the branch ends.
                throw null;
            case 12:
                ChangeEmailOtpFragment.runAction((ChangeEmailOtpFragment) obj); return Unit.INSTANCE;
            case 13:
                return CheckoutSuccessFragment.isFragmentReady((CheckoutSuccessFragment) obj);
            // Kinds 14 and 18 close the current fragment through the host activity. Kind 19 sends
            // a back press to the host instead.
            case 14:
                ((EasyRefundFragment) obj).getHostActivity().finishCurrentFragment(); return Unit.INSTANCE;
            case 15:
                GlobalSearchFragment.requestAudioPermission((GlobalSearchFragment) obj); return Unit.INSTANCE;
            case 16:
                ActiveOrdersFragment.invokeChangeMarket((ActiveOrdersFragment) obj); return Unit.INSTANCE;
            case 17:
                return ProductListFragment.resetProductListWithQuickFilters((ProductListFragment) obj);
            case 18:
                ((CorporateContentDetailFragment) obj).getHostActivity().finishCurrentFragment();
                return Unit.INSTANCE;
            case 19:
                List<Pair<String, String>> contactOptions = G2mContactFormFragment.feedbackReasons;
                ((G2mContactFormFragment) obj).getHostActivity().onBackPressed();
                return Unit.INSTANCE;
            case 20:
                // Builds a one-button confirmation dialog with the check icon, the completed title
                // with a null second argument, the completed message and the confirm label. No ok
                // action is set, and the dialog is shown on the fragment's host activity.
                CardSavedAlertDialog completedDialog = new CardSavedAlertDialog();
                completedDialog.setIconResId(R.drawable.app_check);
                G2MDashboardFragment fragment = (G2MDashboardFragment) obj;
                completedDialog.setTitle(fragment.getString(R.string.g2m_text_action_completed), null);
                completedDialog.setMessage(fragment.getString(R.string.g2m_text_action_completed_message));
                String completedOkText = fragment.getString(R.string.action_great);
                // Throws a NullPointerException right away if getString returned null, before the
                // text reaches the dialog.
                Intrinsics.checkNotNullExpressionValue(completedOkText, "getString(...)");
                completedDialog.setButtonText(completedOkText);
                completedDialog.setOkAction(null);
                completedDialog.show(fragment.getHostActivity());
                return Unit.INSTANCE;
            case 21:
                int configDefault = InitConfigManager.DEFAULT_VALUE;
                // Before showing its dialog, case 21 sends a new GetPersonalInfoRequest through
                // the config manager's current activity. When there is no current activity the
                // request is skipped, but the dialog still shows.
                BaseManager baseManager = InitConfigManager.getInstance();
                GetPersonalInfoRequest request = new GetPersonalInfoRequest();
                ApiFragment apiFragment = baseManager.getCurrentActivity();
                if (apiFragment != null) {
                    apiFragment.sendRequest(request, false);
                }
                // Same dialog as case 20 except for the updated message and the fragment its
                // strings are read from.
                CardSavedAlertDialog updatedDialog = new CardSavedAlertDialog();
                updatedDialog.setIconResId(R.drawable.app_check);
                PersonalInformationFragment fragment2 = (PersonalInformationFragment) obj;
                updatedDialog.setTitle(fragment2.getString(R.string.g2m_text_action_completed), null);
                updatedDialog.setMessage(fragment2.getString(R.string.g2m_text_action_updated_message));
                String updatedOkText = fragment2.getString(R.string.action_great);
                Intrinsics.checkNotNullExpressionValue(updatedOkText, "getString(...)");
                updatedDialog.setButtonText(updatedOkText);
                updatedDialog.setOkAction(null);
                updatedDialog.show(fragment2.getHostActivity());
                return Unit.INSTANCE;
            case 22:
                G2mPaymentOptionsFragment g2mPaymentOptionsFragment = (G2mPaymentOptionsFragment) obj;
                // Passes the add-card row to showLayout with the flags false and true, after
                // checking that the binding field is not null.
                LinearLayout llAddCreditCard = g2mPaymentOptionsFragment.getBinding().llAddCreditCard;
                Intrinsics.checkNotNullExpressionValue(llAddCreditCard, "llAddCreditCard");
                g2mPaymentOptionsFragment.showLayout(llAddCreditCard, false, true);
                return Unit.INSTANCE;
            case 23:
                // Same lateinit check as case 11, applied to the camera permission manager.
                PermissionManager permissionManager3 = ((G2mSearchFragment) obj).cameraPermission;
                if (permissionManager3 != null) {
                    permissionManager3.requestPermissions();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mCameraPermissionManager");
                throw null;
            case 24:
                ((SokNetPayFragment) obj).finish(); return Unit.INSTANCE;
            case 25:
                ProductListFragment2 productListFragment2 = (ProductListFragment2) obj;
                // Case 25 resets the product list and reloads it. The analytics manager, the offer
                // list and the sort manager must all be set, and each missing one throws
                // UninitializedPropertyAccessException before later steps run.
                AnalyticsBulkEventManager analyticsBulkEventManager = productListFragment2.getMAnalyticsBulkEventManager();
                if (analyticsBulkEventManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAnalyticsBulkEventManager");
                    throw null;
                }
                int analyticsDefault = AnalyticsBulkEventManager.DEFAULT_VALUE;
                // Sends a bulk event with all five arguments null before the reset begins.
                analyticsBulkEventManager.sendBulkEvent(null, null, null, null, null);
                // Switches on skeleton placeholders for the list and both category rows before the
                // old offers are dropped.
                productListFragment2.setSkeletonVisible(true);
                ((FragmentG2mProductListBinding) productListFragment2.getBinding()).mainCategoriesLayout.showSkeleton(true);
                ((FragmentG2mProductListBinding) productListFragment2.getBinding()).subCategoriesLayout.showSkeleton(true);
                ArrayList<ProductListingItemViewState> arrayList = productListFragment2.getSkuOfferList();
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSkuOfferList");
                    throw null;
                }
                // Empties the offer list in place and sets the page back to 0, so the reload
                // starts from the first page.
                arrayList.clear();
                productListFragment2.setPage(0);
                View ivSortNotification = ((FragmentG2mProductListBinding) productListFragment2.getBinding()).toolbar.ivSortNotification;
                Intrinsics.checkNotNullExpressionValue(ivSortNotification, "ivSortNotification");
                SortOptionsManager sortOptionsManager = productListFragment2.getMSortManager();
                if (sortOptionsManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSortManager");
                    throw null;
                }
                // The sort marker shows only while a sort is active.
                ivSortNotification.setVisibility(sortOptionsManager.hasActiveSort() ? View.VISIBLE : View.GONE);
                // The sub-category is used when it is set. Only a null sub-category falls back to
                // the main category, so sub null with main "A" requests "A".
                String categoryId = productListFragment2.getSubCategoryId();
                if (categoryId == null) {
                    categoryId = productListFragment2.getMainCategoryId();
                }
                productListFragment2.sendGetProductListRequest(categoryId, false);
                return Unit.INSTANCE;
            case 26:
                ((InboxManager) obj).fetchMessages(true);
                return Unit.INSTANCE;
            case 27:
                // Reads a static listener on CourierSocketManager. When none is registered, the
                // connection state held in the target is dropped.
                CourierSocketManager.CourierListener courierListener = CourierSocketManager.orderDetailFragment;
                if (courierListener != null) {
                    courierListener.onStateChanged((CourierSocketManager.ConnectionState) obj);
                }
                return Unit.INSTANCE;
            case 28:
                // Triggers a back press only when the checkout manager has a current activity.
                // Otherwise the call does nothing.
                BaseFragmentActivity fragmentActivity = ((CheckoutManager) obj).getCurrentActivity();
                if (fragmentActivity != null) {
                    fragmentActivity.triggerBackPress(false);
                }
                return Unit.INSTANCE;
            default:
                // Handles every kind not matched above. The target must be a DeeplinkHandler with
                // a current activity, or checkNotNull throws before SokNetActivity is started.
                SokNetActivity.Companion companion = SokNetActivity.Companion;
                BaseActivity deeplinkActivity = ((DeeplinkHandler) obj).getCurrentActivity();
                Intrinsics.checkNotNull(deeplinkActivity);
                companion.start(deeplinkActivity);
                return Unit.INSTANCE;
        }
    }
}
