/*
 * Signs a user in by phone and password or through Facebook login, inside a dialog. initViews
 * creates the network client, registers the Facebook callback, and wires up the header, phone and
 * password fields. The sign-in button, the Enter key, the Facebook button and the forgot-password
 * and register views are the entry points. A successful login stores the token and user in App and
 * dismisses the dialog. Accounts with status 0, and Facebook users without a token, are sent to
 * the activation or sign-up fragment in the host's container.
 */
package com.almedex.ceptesok.ui.afterlogin.account.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.FacebookException;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.network.endpointinterface.UserNetwork;
import com.almedex.ceptesok.network.enums.UserActivationTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.response.FacebookLoginResponse;
import com.almedex.ceptesok.network.model.response.UserLoginResponse;
import com.almedex.ceptesok.ui.afterlogin.DashboardActivity;
import com.almedex.ceptesok.ui.afterlogin.account.AccountActivationDialogFragment;
import com.almedex.ceptesok.ui.afterlogin.account.signup.SignUpFragment;
import com.almedex.ceptesok.ui.afterlogin.basket.BasketActivity;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.CustomErrorEditText;

import java.util.Arrays;

import retrofit2.Call;

import com.almedex.ceptesok.network.ApiClient;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.FacebookCallback;
import com.almedex.ceptesok.util.KeyboardUtils;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class SignInFragment extends BaseDialogFragment {

  @BindView(R.id.bh_header_sign_in)
  BigHeader bhHeaderSignIn;

  @BindView(R.id.cee_sign_in_phone_number)
  CustomErrorEditText ceeSignInPhoneNumber;

  @BindView(R.id.cee_sign_in_password)
  CustomErrorEditText ceeSignInPassword;

  /**
   * Assigned in initViews and used by onLlSignInButtonClicked, so a sign-in press needs initViews
   * to have run.
   */
  private UserNetwork userNetwork;

  private CallbackManager callbackManager;
  /**
   * Access token from the last successful Facebook login; it stays null until the Facebook
   * callback's onSuccess sets it.
   */
  private String facebookToken;

  public static SignInFragment newInstance() {
    Bundle args = new Bundle();
    SignInFragment fragment = new SignInFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Page getPage() {
    return Page.SIGN_IN;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every activity result is passed to the Facebook CallbackManager, which delivers login
    // results to the callback registered in initFacebookLogin. callbackManager is null until
    // initViews has run.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  private void initFacebookLogin() {
    callbackManager = CallbackManager.Factory.create();
    // Cancel does nothing and an error shows the generic alert. On success the token is stored and
    // the backend login request is sent at once.
    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onSuccess(LoginResult loginResult) {
        facebookToken = loginResult.getAccessToken().getToken();
        loginWithFacebook();
      }

      @Override
      public void onCancel() {

      }

      @Override
      public void onError(FacebookException e) {
        showLoginError();
      }
    });
  }

  private void showLoginError() {
    getHostActivity().showAlertDialog("Hata", "Bilgileriniz al\u0131n\u0131rken hata olu\u015ftu", "Tamam", null, null, null, true, -1, -1);
  }

  private void loginWithFacebook() {
    if (facebookToken == null) {
      showLoginError();
    } else {
      ApiClient.getUserNetwork().userLoginWithFacebook(facebookToken)
          .enqueue(new ResponseCallback<FacebookLoginResponse>(getContext(), false) {
            @Override
            public void onSuccess(FacebookLoginResponse response) {
              // The server response picks the route. No payload is an error. A token means the
              // account exists, so the token and, when present, the user are saved and the dialog
              // closes. A user without a token opens sign-up prefilled with that user on the back
              // stack. Anything else is an error.
              if (response.payload == null) {
                showLoginError();
              } else if (response.payload.token != null) {
                App.setToken(response.payload.token);
                if (response.payload.user != null) {
                  App.setUser(response.payload.user);
                }
                dismissAllowingStateLoss();

              } else if (response.payload.user != null) {
                getHostActivity().showFragment(
                    new FragmentBuilder(getContainerId())
                        .setFragment(SignUpFragment.newInstance(response.payload.user))
                        .setAddToBackStack(true)
                );
                dismissAllowingStateLoss();
              } else {
                showLoginError();
              }
            }

            @Override
            public void onError(BaseResponse response) {
              showLoginError();
            }
          });
    }
  }

  // Fragment container of the hosting activity, or -1 for any other host.
  private int getContainerId() {
    if (getHostActivity() instanceof DashboardActivity) {
      return R.id.fl_dashboard_container;
    } else if (getHostActivity() instanceof BasketActivity) {
      return R.id.fl_basket_container;
    }
    return -1;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_sign_in;
  }

  @Override
  protected void initViews() {
    userNetwork = ApiClient.getUserNetwork();

    initFacebookLogin();

    bhHeaderSignIn.setLeftIconClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dismissAllowingStateLoss();
          }
        }
    );

    // Once the phone field reports a valid number, focus moves to the password field.
    ceeSignInPhoneNumber.setPhoneNumberValidListener(new CustomErrorEditText.PhoneNumberValidListener() {
      @Override
      public void onValid() {
        ceeSignInPassword.getEditText().requestFocus();
      }
    });

    // The keyboard action is labelled send, but submission comes from the key listener. Only an
    // Enter key-down submits, so the key-up does not submit a second time. Returning true consumes
    // that press.
    ceeSignInPassword.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEND);
    ceeSignInPassword.getEditText().setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
            (keyCode == KeyEvent.KEYCODE_ENTER)) {
          onLlSignInButtonClicked();
          return true;
        }
        return false;
      }
    });
  }

  @Override
  protected String getPageName() {
    return "Giri\u015f Yap";
  }

  @OnClick(R.id.ll_sign_in_facebook_login)
  public void onLlSignInFacebookLoginClicked() {
    // Asks for the email and public_profile permissions. The result comes back through
    // onActivityResult to the callback registered in initFacebookLogin.
    LoginManager.getInstance().logIn(getActivity(), Arrays.asList("email", "public_profile"));
  }

  @OnClick(R.id.ll_sign_in_button)
  public void onLlSignInButtonClicked() {

    // Both validate calls run on every press, even when the password fails. isValid ends true only
    // when both fields pass.
    boolean isValid = false;

    if (ceeSignInPassword.validate()) {
      isValid = true;
    }
    if (!ceeSignInPhoneNumber.validate()) {
      isValid = false;
    }

    if (isValid) {

      // Spaces and parentheses are stripped from the displayed number, for example "(555) 123 45
      // 67" becomes "5551234567". The variable is effectively final, so the callback below can
      // capture it for the activation dialog.
      String phoneNumber = ceeSignInPhoneNumber.getEditText().getText().toString()
          .replaceAll(" ", "").replaceAll("[()]", "");

      String password = ceeSignInPassword.getEditText().getText().toString();

      userNetwork.userLogin(phoneNumber, password)
          .enqueue(new ResponseCallback<UserLoginResponse>(getContext(), false) {
            @Override
            public void onSuccess(UserLoginResponse response) {
              if (response.payload != null && response.payload.user != null) {
                // Status 0 opens the activation dialog with the NEW_USER type and the typed
                // number. No token or user is stored, and this dialog is not dismissed.
                if (response.payload.user.status == 0) {
                  getHostActivity().showFragment(
                      new FragmentBuilder(getContainerId())
                          .setFragment(AccountActivationDialogFragment.newInstance(UserActivationTypeEnum.NEW_USER.getValue(), phoneNumber))
                  );
                } else {
                  // The token is saved only when present, but the user is saved on every non-zero
                  // status.
                  if (response.payload.token != null) {
                    App.setToken(response.payload.token);
                  }
                  App.setUser(response.payload.user);
                  dismissAllowingStateLoss();
                }
              }
            }

            @Override
            public void onError(BaseResponse response) {

            }

            // A request failure runs the base class's handling first and then closes the dialog.
            // onError above does nothing, so after an error response the dialog stays open.
            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {
              super.onFailure(call, t);
              dismissAllowingStateLoss();
            }
          });
    }
  }

  @Subscribe
  public void onUserUpdate(UserUpdateEvent event) {
  }

  @OnClick(R.id.tv_sign_in_forgot_password)
  public void onTvSignInForgotPasswordClicked() {
    // Forgot-password opens without a back-stack entry and this dialog stays open. Register,
    // below, adds to the back stack and dismisses this dialog.
    getHostActivity().showFragment(new FragmentBuilder(getContainerId()).setFragment(ForgotPasswordFragment.newInstance()));
  }

  @OnClick(R.id.ll_sign_in_register_button)
  public void onLlSignInRegisterButtonClicked() {
    getHostActivity().showFragment(
        new FragmentBuilder(getContainerId())
            .setFragment(SignUpFragment.newInstance(null))
            .setAddToBackStack(true)
    );
    dismissAllowingStateLoss();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Hides the soft keyboard when the fragment is destroyed, so it does not stay up after the
    // dialog closes.
    KeyboardUtils.hideKeyboard(getContext());
  }
}
