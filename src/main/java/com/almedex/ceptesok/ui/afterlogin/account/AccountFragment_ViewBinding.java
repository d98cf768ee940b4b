/*
 * Connects AccountFragment to its layout. The constructor finds each bound view in the source view
 * and stores it in the fragment's field. For the eleven clickable rows it also installs a
 * debouncing click listener that calls the matching handler. unbind undoes both steps: it nulls
 * the fourteen fragment fields, removes every listener, and throws if it is called a second time.
 */
package com.almedex.ceptesok.ui.afterlogin.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.ListActionButton;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener. Views with no
   * click handler need no such field.
   */
  private View myShoppingView;

  private View myInfoView;

  private View myPaymentView;

  private View typeMessageView;

  private View changePasswordView;

  private View helpView;

  private View logoutView;

  private View nameAreaView;

  private View signInView;

  private View signUpView;

  private View receiptView;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and this description string names the field
    // and the method in that message.
    view = Utils.findRequiredView(source, R.id.ll_account_my_shopping, "field 'llAccountMyShopping' and method 'onLlAccountMyShoppingClicked'");
    // castView then checks the same view against the field's type, so a single lookup serves both
    // the field and the click listener.
    target.llAccountMyShopping = Utils.castView(view, R.id.ll_account_my_shopping, "field 'llAccountMyShopping'", ListActionButton.class);
    myShoppingView = view;
    // Debouncing drops further clicks until the main thread runs the re-enable it posts, so a
    // quick double tap pushes one page instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountMyShoppingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_my_info, "field 'llAccountMyInfo' and method 'onLlAccountMyInfoClicked'");
    target.llAccountMyInfo = Utils.castView(view, R.id.ll_account_my_info, "field 'llAccountMyInfo'", ListActionButton.class);
    myInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountMyInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_my_payment, "field 'llAccountMyPayment' and method 'onLlAccountMyPaymentClicked'");
    target.llAccountMyPayment = Utils.castView(view, R.id.ll_account_my_payment, "field 'llAccountMyPayment'", ListActionButton.class);
    myPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountMyPaymentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_type_message, "field 'llAccountTypeMessage' and method 'onLlAccountTypeMessageClicked'");
    target.llAccountTypeMessage = Utils.castView(view, R.id.ll_account_type_message, "field 'llAccountTypeMessage'", ListActionButton.class);
    typeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountTypeMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_change_password, "field 'llAccountChangePassword' and method 'onLlAccountChangePasswordClicked'");
    target.llAccountChangePassword = Utils.castView(view, R.id.ll_account_change_password, "field 'llAccountChangePassword'", ListActionButton.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountChangePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_help, "field 'llAccountHelp' and method 'onLlAccountHelpClicked'");
    target.llAccountHelp = Utils.castView(view, R.id.ll_account_help, "field 'llAccountHelp'", ListActionButton.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountHelpClicked();
      }
    });
    // Logout is wired like the other rows. The confirmation dialog comes from the handler, not
    // from this binding.
    view = Utils.findRequiredView(source, R.id.ll_account_logout, "field 'llAccountLogout' and method 'onLlAccountLogoutClicked'");
    target.llAccountLogout = Utils.castView(view, R.id.ll_account_logout, "field 'llAccountLogout'", ListActionButton.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountLogoutClicked();
      }
    });
    // The name text, the scroll view and the dashboard frame are bound as fields only, with a
    // typed lookup and no listener.
    target.tvMyAccountName = Utils.findRequiredViewAsType(source, R.id.tv_my_account_name, "field 'tvMyAccountName'", PTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_account_name_area, "field 'llMyAccountNameArea' and method 'onLlMyAccountNameAreaClicked'");
    target.llMyAccountNameArea = Utils.castView(view, R.id.ll_my_account_name_area, "field 'llMyAccountNameArea'", LinearLayout.class);
    nameAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlMyAccountNameAreaClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_sign_in, "field 'llAccountSignIn' and method 'onLlAccountSignInClicked'");
    target.llAccountSignIn = Utils.castView(view, R.id.ll_account_sign_in, "field 'llAccountSignIn'", RippleLinearLayout.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountSignInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_sign_up, "field 'llAccountSignUp' and method 'onLlAccountSignUpClicked'");
    target.llAccountSignUp = Utils.castView(view, R.id.ll_account_sign_up, "field 'llAccountSignUp'", RippleLinearLayout.class);
    signUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountSignUpClicked();
      }
    });
    // The fragment's scroll-to-top on a GoToRootEvent needs svAccount to be bound here.
    target.svAccount = Utils.findRequiredViewAsType(source, R.id.sv_account, "field 'svAccount'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_account_my_receipt, "field 'llAccountMyReceipt' and method 'onLlAccountMyReceiptClicked'");
    target.llAccountMyReceipt = Utils.castView(view, R.id.ll_account_my_receipt, "field 'llAccountMyReceipt'", ListActionButton.class);
    receiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLlAccountMyReceiptClicked();
      }
    });
    // Like the other typed lookups, this one throws if the view is of a different class.
    target.llAccountDashboard = Utils.findRequiredViewAsType(source, R.id.ll_account_dashboard, "field 'llAccountDashboard'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // The target is cleared first, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so code that touches them, such as
    // updateAccountViews, must not run until the views are bound again.
    target.llAccountMyShopping = null;
    target.llAccountMyInfo = null;
    target.llAccountMyPayment = null;
    target.llAccountTypeMessage = null;
    target.llAccountChangePassword = null;
    target.llAccountHelp = null;
    target.llAccountLogout = null;
    target.tvMyAccountName = null;
    target.llMyAccountNameArea = null;
    target.llAccountSignIn = null;
    target.llAccountSignUp = null;
    target.svAccount = null;
    target.llAccountMyReceipt = null;
    target.llAccountDashboard = null;

    // Removing each listener lets the views drop the anonymous listeners that hold the fragment.
    myShoppingView.setOnClickListener(null);
    myShoppingView = null;
    myInfoView.setOnClickListener(null);
    myInfoView = null;
    myPaymentView.setOnClickListener(null);
    myPaymentView = null;
    typeMessageView.setOnClickListener(null);
    typeMessageView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    nameAreaView.setOnClickListener(null);
    nameAreaView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
    receiptView.setOnClickListener(null);
    receiptView = null;
  }
}
