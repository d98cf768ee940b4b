/*
 * Runs a multi-screen card payment and registration flow on Android. Public entry methods either
 * call an MfsManager service at once or put a form fragment into the host activity's container,
 * whose id is looked up by the name Utils.getFragmentContainerLayoutName() gives. Most service
 * responses go through one table of response codes. Some codes open a PinFragmentRegister screen
 * of a given pin type, 5010 opens PinFragment3D, and any other code goes to
 * IMfsAction.onCompleted. Each PIN screen sends its entry back through validateTransaction and
 * uses the same table again, so screens can follow one another. Entry methods store context and
 * msisdn for the helpers that run after them. Most screen references and the card-scan handler are
 * static, shared by every instance until destroy clears them.
 */
package com.beldevex.mastercard.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.beldevex.common.MfsResponse;
import com.beldevex.mastercard.db.Utils;
import com.beldevex.mfs.IMfsAction;
import com.beldevex.mfs.IMfsGetCardsResponse;

import java.nio.charset.Charset;

import com.beldevex.mastercard.android.MfsCommunication;
import com.beldevex.mastercard.android.MfsManager;

/**
 * Entry methods come in two kinds. One kind opens a form screen and reports it through
 * onFragmentShown: Register, ForgotPassword, ChangeMsisdn, directPurchase, purchaseAndRegister,
 * and CompleteRegistration without a card name. The other kind calls the service straight away and
 * then picks the next screen from the response code: Purchase, VerifyPin, AddCardToMasterPass,
 * LinkCardToMasterPass, updateUser, CheckMasterPassEndUser, DeleteCard, and CompleteRegistration
 * with a card name. GetCards belongs to neither kind; its result goes directly to its own
 * callback.
 */
public class MfsRunner {

    /**
     * The service client every screen opened by this runner uses. Each fragment factory gets this
     * same reference, so a later setUrl call also changes where screens that are already open send
     * their requests.
     */
    public MfsManager mfsManager;
    /**
     * The last worker thread started by an entry method with useThread true. Each such call
     * overwrites it, and nothing in this class joins, interrupts or reads it afterwards.
     */
    Thread newThread;
    /**
     * Static, so one register screen reference is shared by every MfsRunner in the process.
     * setToken forwards to whichever RegisterFragment registerInner created last, and destroy sets
     * it back to null.
     */
    static RegisterFragment fragmentRegister;
    static Fragment fragmentSelectCard;
    static Fragment fragmentDirectPurchase;
    static Fragment fragmentPurchaseAndRegister;
    static Fragment fragmentChangeMsisdn;
    /**
     * Reassigned by every path that builds a PinFragmentRegister: both instance showPinDialog
     * overloads, the static showPinDialog, showMPinChangeDialog and showPinDialogAgain. It
     * therefore refers to the most recent PIN screen of any flow.
     */
    static Fragment fragmentPinEnter;
    static Fragment fragmentPinEnter3D;
    private static Fragment fragmentCompleteRegistration;
    Fragment forgotPasswordFragment;
    /**
     * Holds the pending card-scan handler between a scanCard call and its result. The handler sets
     * this field back to null after it delivers a scan or a cancel, and destroy clears it as well.
     */
    public static ICardIOCallback callback;
    /**
     * The mobile number that later helpers read instead of a parameter: deleteInner,
     * checkMasterPassEndUserInner, and the instance showPinDialog overloads together with the PIN
     * screens they create. Entry methods overwrite it, some with null and some with other values
     * they receive.
     */
    String msisdn;
    /**
     * The activity whose fragment manager and resources the inner helpers and the instance
     * showPinDialog overloads use. Only entry methods assign it; neither constructor does. A
     * helper reached before any entry method has run therefore works with a null activity.
     */
    FragmentActivity context;

    /**
     * The context is only used to build the MfsCommunication. The runner's own context field stays
     * unset until an entry method supplies an activity.
     */
    public MfsRunner(Context context) {
        mfsManager = new MfsManager("https://www.wallet-gateway.example:8084", new MfsCommunication(context), "+01");
    }

    /**
     * Set the service URL for this MFS instance. A trailing slash is removed.
     *
     * @param url
     */
    public void setUrl(String url) {
        // Only one slash is removed, so a url ending in two slashes keeps one. A null url throws
        // at endsWith before the manager is touched.
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        mfsManager.setUrl(url);

    }

    /**
     * Takes a manager built by the caller, for example one already configured. As with the other
     * constructor, the context argument is not stored.
     */
    public MfsRunner(Context context, MfsManager mfsManager) {
        this.mfsManager = mfsManager;
    }

    public void ListAndPay(FragmentActivity context, String txnId, String amount, String description, IMfsAction callback, boolean useThread) {
        this.context = context;
        this.msisdn = txnId;
        // This useThread pattern recurs in most entry methods. With true, the work runs on a new
        // thread stored in newThread and the method returns at once. With false, the work runs on
        // the caller's thread, including any fragment transaction and callback, before the method
        // returns.
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    startTransactionInner(callback, txnId, amount, description);
                }
            });
            newThread.start();
        } else {
            startTransactionInner(callback, txnId, amount, description);
        }
    }

    private void startTransactionInner(IMfsAction callback, String txnId, String amount, String description) {
    }

    /**
     * Set token on the currently created register screen.
     *
     * @param token
     */
    public void setToken(String token) {
        // Does nothing if no register screen has been created yet or after destroy. The register
        // screen reads its token only when the register button is pressed, so the new token must
        // be set before that press to reach manager.register.
        if (fragmentRegister != null) {
            fragmentRegister.setToken(token);
        }
    }

    /**
     * Unlike most entry methods, this stores no context and does not go through the response-code
     * table. mfsManager.getCards hands its result directly to the IMfsGetCardsResponse callback,
     * on the worker thread when useThread is true.
     */
    public void GetCards(final String clientRef, final String customerId, final IMfsGetCardsResponse callback, boolean useThread) {
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    mfsManager.getCards(clientRef, customerId, callback);
                }
            });
            newThread.start();
        } else {
            mfsManager.getCards(clientRef, customerId, callback);
        }
    }

    /**
     * Both Purchase overloads always run on a new background thread, because they take no
     * useThread flag. This overload forwards the caller's currency code unchanged.
     */
    public void Purchase(FragmentActivity context, String token, IMfsAction callback, String orderId, String amount, String customerId, String currencyCode, MfsEditText cvc) {
        purchaseWithParameters(context, token, callback, orderId, amount, customerId, currencyCode, cvc);
    }

    /**
     * Same as the other overload, but sends an empty currency code to purchaseWithParameters.
     */
    public void Purchase(FragmentActivity context, String token, IMfsAction callback, String orderId, String amount, String customerId, MfsEditText cvc) {
        purchaseWithParameters(context, token, callback, orderId, amount, customerId, "", cvc);
    }

    private void purchaseWithParameters(final FragmentActivity context, final String token, final IMfsAction callback, final String orderId, final String amount, final String customerId, final String currencyCode, final MfsEditText cvc) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // onShowProgress, onCompleted and the static showPinDialog all run on this worker
                // thread. A host that updates views from these callbacks has to switch to the UI
                // thread itself. Only showPinDialog3D posts its work to the UI thread.
                callback.onShowProgress();
                String cvc2 = null;
                // A null cvc view sends a null cvc. A view whose class is not exactly MfsEditText
                // throws a RuntimeException on this worker, and that includes subclasses because
                // the class names are compared for equality. Once the exception is thrown, no
                // onCompleted call follows.
                if (cvc != null)
                    if (!cvc.getClass().getName().equals(MfsEditText.class.getName())) {
                        throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
                    } else {
                        cvc2 = cvc.getText().toString();
                    }

                String finalAmount = amount;
                // An empty amount falls back to Utils.getAmount(). A null amount does not equal
                // the empty string, so it is passed on unchanged.
                if ("".equals(amount)) {
                    finalAmount = Utils.getAmount();
                }
                MfsResponse mfsresponse = mfsManager.purchase(token, customerId, finalAmount, "", orderId, currencyCode, cvc2);
                // The response code picks the next step. 5001 opens pin type 1, 5002 opens type 2,
                // 5007 and 5008 open type 4, 5015 opens type 3, and 5010 opens the PinFragment3D
                // screen. Any other code goes straight to onCompleted. The same table recurs in
                // most service paths of this class.
                if (mfsresponse.getResponseCode().equals("5001")) {
                    // The static showPinDialog gives the new PIN screen an empty msisdn. Resend
                    // and validation on that screen then send an empty number with the response's
                    // token.
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 1);
                } else if (mfsresponse.getResponseCode().equals("5002")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 2);
                } else if (mfsresponse.getResponseCode().equals("5007")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
                } else if (mfsresponse.getResponseCode().equals("5008")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
                } else if (mfsresponse.getResponseCode().equals("5015")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 3);
                } else if (mfsresponse.getResponseCode().equals("5010")) {
                    // showPinDialog3D posts its fragment transaction to the UI thread. The PIN
                    // branches above commit their transaction from this worker thread instead.
                    showPinDialog3D(context, mfsManager, mfsresponse, callback);
                } else {
                    // The service response is passed on unchanged, failed results included.
                    callback.onCompleted(mfsresponse);
                }

            }
        }).start();
    }

    /**
     * PIN code checking. Verifies the given PIN for the given token.
     */
    public void VerifyPin(final FragmentActivity context, final String token, final IMfsAction callback, final String pin, boolean useThread) {
        // Unlike most entry methods, this leaves the context and msisdn fields and newThread
        // untouched. The activity passed here goes directly to doVerifyPin and from there to the
        // screen-opening calls.
        if (useThread) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    doVerifyPin(callback, token, pin, context);
                }
            }).start();
        } else {
            doVerifyPin(callback, token, pin, context);
        }
    }

    private void doVerifyPin(IMfsAction callback, String token, String pin, final FragmentActivity context) {
        // Progress is reported before the blocking verifyPin call, on whichever thread runs this
        // method.
        callback.onShowProgress();
        // The verifyPin response goes through the same code table as the purchase path, so a
        // further PIN step or a 3D screen can follow a verified PIN.
        MfsResponse mfsresponse = mfsManager.verifyPin(token, pin);
        if (mfsresponse.getResponseCode().equals("5001")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 1);
        } else if (mfsresponse.getResponseCode().equals("5002")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 2);
        } else if (mfsresponse.getResponseCode().equals("5007")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
        } else if (mfsresponse.getResponseCode().equals("5008")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
        } else if (mfsresponse.getResponseCode().equals("5015")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 3);
        } else if (mfsresponse.getResponseCode().equals("5010")) {
            showPinDialog3D(context, mfsManager, mfsresponse, callback);
        } else {
            callback.onCompleted(mfsresponse);
        }
    }

    /**
     * Shows the PIN entry screen.
     *
     * @param token    token of the pending operation
     * @param callback the callback to fire with response
     * @param pinType  type of PIN to ask: 1=SMS PIN, 2=PIN, 3=set PIN, 4=MasterPass SMS PIN
     */
    public void showPinDialog(String token, IMfsAction callback, int pinType, String orderId) {
        // Reads the context and msisdn fields left by the last entry method, so calling this
        // before any entry method fails on a null context. Unlike the static showPinDialog, this
        // overload passes msisdn and orderId on to the PIN screen.
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        fragmentPinEnter = PinFragmentRegister.createPinFragmentRegister(msisdn, context,
                mfsManager, callback, token,
                pinType, orderId);
        // The container id comes from a resource name at run time. replace swaps out whatever the
        // container currently shows, and the named back stack entry lets the back button return to
        // the previous screen.
        ft.replace(
                context.getResources().getIdentifier(
                        Utils.getFragmentContainerLayoutName(), "id",
                        context.getPackageName()), fragmentPinEnter)
                .addToBackStack("showpin");
        // commitAllowingStateLoss lets the commit happen even after the activity has saved its
        // state. The cost is that this change may be missing if the activity is later restored
        // from that saved state. Every screen change in this class commits this way.
        ft.commitAllowingStateLoss();

        // Reports the newly shown screen. Pin types 1, 2, 3 and 4 become last-screen numbers 2, 3,
        // 4 and 6; for example, pin type 4 reports 6. Any other pin type leaves the last-screen
        // number unset.
        MfsResponse mfsresponse = new MfsResponse();
        mfsresponse.setResult(true);
        if (pinType == 1)
            mfsresponse.setLastScreen(2);
        else if (pinType == 2)
            mfsresponse.setLastScreen(3);
        else if (pinType == 3)
            mfsresponse.setLastScreen(4);
        else if (pinType == 4)
            mfsresponse.setLastScreen(6);
        callback.onFragmentShown(mfsresponse);

    }

    /**
     * Opens a pin type 2 screen for the given session token, using the msisdn field and an empty
     * orderId, and reports last screen 3, the number pin type 2 maps to elsewhere.
     */
    private void showMPinChangeDialog(FragmentActivity context, String sessionToken, IMfsAction act) {
        FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();

        PinFragmentRegister fragmentPinRef = (PinFragmentRegister) (fragmentPinEnter = PinFragmentRegister.createPinFragmentRegister(msisdn, context, mfsManager, act, sessionToken, 2, ""));
        ft.replace(context.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", context.getPackageName()), fragmentPinRef)
                .addToBackStack("showpin");
        ft.commitAllowingStateLoss();

        MfsResponse mfsresponse = new MfsResponse();
        mfsresponse.setResult(true);
        mfsresponse.setLastScreen(3);
        act.onFragmentShown(mfsresponse);
    }

    public void ChangeMsisdn(FragmentActivity context, String clientRef, IMfsAction callback, boolean useThread) {
        this.context = context;
        // Clearing msisdn means that any later helper reading the field sees null until another
        // entry method sets it.
        this.msisdn = null;
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    changeMsisdnInner(clientRef, callback);
                }
            });
            newThread.start();
        } else {
            changeMsisdnInner(clientRef, callback);
        }
    }

    /**
     * Opens the card-naming form instead of calling the service. The msisdn argument goes to the
     * form, while the field is cleared. The pin type 0 passed on matches none of
     * showCompleteRegistration's cases, so the reported response has no last-screen number.
     */
    public void CompleteRegistration(FragmentActivity context, String msisdn, String sessionToken, String clientRef, IMfsAction callback) {
        this.context = context;
        this.msisdn = null;
        showCompleteRegistration(context, mfsManager, callback, msisdn, sessionToken, clientRef, 0);
    }

    public void CompleteRegistration(final FragmentActivity context, final String msisdn, final String sessionToken, final String clientRef, final String cardName, final IMfsAction callback) {
        this.context = context;
        this.msisdn = null;
        // Progress is reported on the caller's thread before the worker starts. Every outcome
        // after that, validation failures included, is reported from the worker.
        callback.onShowProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Names shorter than two characters are rejected before any service call: "A"
                // fails and "AB" passes. A null cardName throws on the worker, and no callback
                // follows.
                if (cardName.length() < 2) {
                    MfsResponse response = new MfsResponse();
                    response.setResponseCode("E_CARD_NAME_EMPTY");
                    response.setResponseDescription("Card name should be at least 2 chars length");
                    response.setResult(false);
                    response.setMsisdn(msisdn);
                    callback.onCompleted(response);
                    return;
                }

                final MfsResponse mfsresponse = mfsManager.completeRegistration(msisdn, sessionToken, clientRef, cardName);
                // The msisdn is attached before dispatch, so every branch sees it, including a
                // direct onCompleted.
                mfsresponse.setMsisdn(msisdn);
                if (mfsresponse.getResponseCode().equals("5001")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 1);
                } else if (mfsresponse.getResponseCode().equals("5002")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 2);
                } else if (mfsresponse.getResponseCode().equals("5007")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
                } else if (mfsresponse.getResponseCode().equals("5008")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
                } else if (mfsresponse.getResponseCode().equals("5015")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 3);
                } else if (mfsresponse.getResponseCode().equals("5010")) {
                    showPinDialog3D(context, mfsManager, mfsresponse, callback);
                } else {
                    FragmentManager manager = context.getSupportFragmentManager();
                    FragmentTransaction ft = manager.beginTransaction();
                    // Only a successful result empties the back stack. popBackStack with a null
                    // name and the inclusive flag removes every entry. A failed result leaves the
                    // current screens in place before onCompleted is called.
                    if (mfsresponse.getResult()) {
                        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    callback.onCompleted(mfsresponse);
                }
            }
        }).start();


    }

    /**
     * Both Register overloads open RegisterFragment with an empty card name. This overload also
     * passes an empty details string, which the screen stores as its sessionId.
     */
    public void Register(FragmentActivity context, final String cardRef, String msisdn, IMfsAction callback, boolean useThread) {
        this.context = context;
        this.msisdn = msisdn;
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    registerInner(cardRef, callback, msisdn, "", "");
                }
            });
            newThread.start();
        } else {
            registerInner(cardRef, callback, msisdn, "", "");
        }
    }

    /**
     * details becomes the register screen's sessionId, which manager.register later receives
     * unchanged.
     */
    public void Register(FragmentActivity context, final String cardRef, String msisdn, String details, IMfsAction callback, boolean useThread) {
        this.context = context;
        this.msisdn = msisdn;
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    registerInner(cardRef, callback, msisdn, details, "");
                }
            });
            newThread.start();
        } else {
            registerInner(cardRef, callback, msisdn, details, "");
        }
    }

    /**
     * The details text is read here on the caller's thread, before any worker starts, so the
     * field's content at call time is what gets sent.
     */
    public void ForgotPassword(FragmentActivity context, final String cardRef, String msisdn, MfsEditText detailsField, IMfsAction callback, boolean useThread) {
        this.context = context;
        this.msisdn = msisdn;
        String details = null;
        // A null details view sends null. A view whose class is not exactly MfsEditText throws on
        // the caller's thread before any screen opens.
        if (detailsField != null)
            if (!detailsField.getClass().getName().equals(MfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            } else {
                details = detailsField.getText().toString();
            }
        final String det = details;
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // cardRef becomes the screen's secondaryRef and the details text becomes its
                    // primaryRef. The worker uses det, a copy of details that can be used inside
                    // the Runnable.
                    forgotPasswordInner(callback, cardRef, msisdn, det);
                }
            });
            newThread.start();
        } else {
            forgotPasswordInner(callback, cardRef, msisdn, details);
        }
    }

    /**
     * The register screen factory takes different parameter names. details goes into its
     * sessionId, cardName into its clientId, and cardRef into its token, which setToken can
     * replace later.
     */
    private void registerInner(String cardRef, IMfsAction callback, String msisdn, String details,
                               String cardName) {
        FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
        RegisterFragment fragmentRegisterRef = (fragmentRegister = RegisterFragment.createRegisterFragment(context, mfsManager, msisdn, details, cardName, callback, cardRef));
        ft.replace(context.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", context.getPackageName()), fragmentRegisterRef)
                .addToBackStack("register");
        ft.commitAllowingStateLoss();

        // Reports last screen 1, the register form. The service is not contacted until that form
        // is submitted.
        MfsResponse mfsresponse = new MfsResponse();
        mfsresponse.setResult(true);
        mfsresponse.setLastScreen(1);
        callback.onFragmentShown(mfsresponse);
    }

    /**
     * Posts the whole transaction and the onFragmentShown call to the UI thread, so workers can
     * call it. The reported response carries no last-screen number, and the 5010 response itself
     * goes to the new screen.
     */
    public static void showPinDialog3D(final FragmentActivity activity, final MfsManager manager, final MfsResponse mfsresponse, final IMfsAction callback) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // The static fragmentPinEnter3D keeps the most recent 3D screen until destroy
                // clears it.
                PinFragment3D fragmentPinRef = (PinFragment3D) (fragmentPinEnter3D = PinFragment3D.createPinFragment3D(activity, manager, mfsresponse, callback));
                ft.replace(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentPinRef)
                        .addToBackStack("pin3d");
                ft.commitAllowingStateLoss();
                MfsResponse response = new MfsResponse();
                response.setResult(true);
                callback.onFragmentShown(response);
            }
        });

    }

    /**
     * Opens the forgot-password form and reports last screen 5. manager.forgotPassword is called
     * only when the form is submitted.
     */
    private void forgotPasswordInner(IMfsAction callback, String secondaryRef, String msisdn,
                                     String primaryRef) {

        FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
        ForgotPasswordFragment fragmentForgotPasswordRef = (ForgotPasswordFragment) (forgotPasswordFragment = ForgotPasswordFragment.createForgotPasswordFragment(context, mfsManager, msisdn, primaryRef, secondaryRef, callback));
        ft.replace(context.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", context.getPackageName()), fragmentForgotPasswordRef)
                .addToBackStack("forgotPassword");
        ft.commitAllowingStateLoss();

        MfsResponse mfsresponse = new MfsResponse();
        mfsresponse.setResult(true);
        mfsresponse.setLastScreen(5);
        callback.onFragmentShown(mfsresponse);
    }


    /**
     * Opens the number-change form for clientRef and reports last screen 7. The old and new
     * numbers are collected by the form.
     */
    private void changeMsisdnInner(String clientRef, IMfsAction callback) {
        FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
        ChangeMsisdnFragment fragmentChangeMsisdnRef = (ChangeMsisdnFragment) (fragmentChangeMsisdn = ChangeMsisdnFragment.createChangeMsisdnFragment(context, mfsManager, callback, clientRef));
        ft.replace(context.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", context.getPackageName()), fragmentChangeMsisdnRef)
                .addToBackStack("changeMsisdn");
        ft.commitAllowingStateLoss();

        MfsResponse mfsresponse = new MfsResponse();
        mfsresponse.setResult(true);
        mfsresponse.setLastScreen(7);
        callback.onFragmentShown(mfsresponse);
    }

    public void AddCardToMasterPass(FragmentActivity context, String sessionId, String clientRef, String cardName, IMfsAction callback, boolean useThread) {
        this.context = context;
        this.msisdn = cardName;
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    addCardToMasterPassInner(sessionId, cardName, clientRef, callback);
                }
            });
            newThread.start();
        } else {
            addCardToMasterPassInner(sessionId, cardName, clientRef, callback);
        }
    }

    /**
     * This table has no 5015 branch, so that code reaches onCompleted with the raw response.
     * linkCardToMasterPassInner, checkMasterPassEndUserInner and deleteInner use the same
     * shortened table.
     */
    private void addCardToMasterPassInner(String sessionId, String cardName, String clientRef, IMfsAction callback) {
        // The callback goes to the manager as well as being used for the dispatch that follows.
        MfsResponse mfsresponse = mfsManager.addCardToMasterPass(cardName, callback, sessionId, clientRef);
        if (mfsresponse.getResponseCode().equals("5001")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 1);
        } else if (mfsresponse.getResponseCode().equals("5002")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 2);
        } else if (mfsresponse.getResponseCode().equals("5007")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
        } else if (mfsresponse.getResponseCode().equals("5008")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
        } else if (mfsresponse.getResponseCode().equals("5010")) {
            showPinDialog3D(context, mfsManager, mfsresponse, callback);
        } else {
            callback.onCompleted(mfsresponse);
        }
    }

    /**
     * Calls the service at once, with no form. The response is dispatched by
     * linkCardToMasterPassInner using the context and msisdn stored here.
     */
    public void LinkCardToMasterPass(FragmentActivity context, String cardRef, String msisdn, IMfsAction callback, boolean useThread) {
        this.context = context;
        this.msisdn = msisdn;
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    linkCardToMasterPassInner(cardRef, msisdn, callback);
                }
            });
            newThread.start();
        } else {
            linkCardToMasterPassInner(cardRef, msisdn, callback);
        }
    }

    /**
     * Follows the same path as the overload without sessionId, storing msisdn and calling
     * linkCardToMasterPassInner with the same arguments.
     */
    @Deprecated
    public void LinkCardToMasterPass(FragmentActivity context, String cardRef, String sessionId, String msisdn, IMfsAction callback, boolean useThread) {
        this.context = context;
        this.msisdn = msisdn;
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    linkCardToMasterPassInner(cardRef, msisdn, callback);
                }
            });
            newThread.start();
        } else {
            linkCardToMasterPassInner(cardRef, msisdn, callback);
        }
    }

    /**
     * Without a 5015 branch, that code falls through to onCompleted, as in
     * addCardToMasterPassInner.
     */
    private void linkCardToMasterPassInner(String cardRef, String msisdn, IMfsAction callback) {
        MfsResponse mfsresponse = mfsManager.linkCardToMasterPass(msisdn, callback, cardRef);
        if (mfsresponse.getResponseCode().equals("5001")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 1);
        } else if (mfsresponse.getResponseCode().equals("5002")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 2);
        } else if (mfsresponse.getResponseCode().equals("5007")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
        } else if (mfsresponse.getResponseCode().equals("5008")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
        } else if (mfsresponse.getResponseCode().equals("5010")) {
            showPinDialog3D(context, mfsManager, mfsresponse, callback);
        } else {
            callback.onCompleted(mfsresponse);
        }
    }

    /**
     * In either mode the private overload starts its own thread, so this method returns before the
     * service call. With useThread true, two threads start one after the other.
     */
    public void updateUser(FragmentActivity context, String clientRef, String customerId, String token, final String tcKimlik, final String cardRef, final IMfsAction callback, boolean useThread) {
        this.context = context;
        this.msisdn = customerId;
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    updateUser(clientRef, customerId, token, tcKimlik, cardRef, callback);
                }
            });
            newThread.start();
        } else {
            updateUser(clientRef, customerId, token, tcKimlik, cardRef, callback);
        }
    }

    /**
     * Always runs the service call on a new thread. That thread reads the context field when it
     * dispatches, so an entry method that changes context in the meantime changes which activity
     * receives the PIN screen.
     */
    private void updateUser(final String clientRef, final String customerId, final String token, final String tcKimlik, final String cardRef, final IMfsAction callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MfsResponse mfsresponse = mfsManager.updateUser(token, tcKimlik, cardRef, customerId, clientRef, callback);
                if (mfsresponse.getResponseCode().equals("5001")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 1);
                } else if (mfsresponse.getResponseCode().equals("5002")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 2);
                } else if (mfsresponse.getResponseCode().equals("5007")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
                } else if (mfsresponse.getResponseCode().equals("5015")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 3);
                } else if (mfsresponse.getResponseCode().equals("5008")) {
                    showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
                } else if (mfsresponse.getResponseCode().equals("5010")) {
                    showPinDialog3D(context, mfsManager, mfsresponse, callback);
                } else {
                    callback.onCompleted(mfsresponse);
                }
            }
        }).start();
    }

    /**
     * Check MasterPass Member
     */
    public void CheckMasterPassEndUser(FragmentActivity context, String cardRef, String endUserId, IMfsAction callback, boolean useThread) {
        this.context = context;
        msisdn = msisdn;
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    checkMasterPassEndUserInner(cardRef, endUserId, callback);
                }
            });
            newThread.start();
        } else {
            checkMasterPassEndUserInner(cardRef, endUserId, callback);
        }
    }

    /**
     * Sends the msisdn field as left by the last entry method that changed it.
     * CheckMasterPassEndUser stores no new number of its own.
     */
    private void checkMasterPassEndUserInner(String cardRef, String endUserId, IMfsAction callback) {
        MfsResponse mfsresponse = mfsManager.checkMasterPassEndUser(this.msisdn, callback, cardRef, endUserId);
        if (mfsresponse.getResponseCode().equals("5001")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 1);
        } else if (mfsresponse.getResponseCode().equals("5002")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 2);
        } else if (mfsresponse.getResponseCode().equals("5007")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
        } else if (mfsresponse.getResponseCode().equals("5008")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
        } else if (mfsresponse.getResponseCode().equals("5010")) {
            showPinDialog3D(context, mfsManager, mfsresponse, callback);
        } else {
            callback.onCompleted(mfsresponse);
        }
    }

    /**
     * Deletes the registered card with the given reference for the given msisdn.
     */
    public void DeleteCard(FragmentActivity context, String clientRef, String cardRef, String msisdn, IMfsAction callback, boolean useThread) {

        // The number has to go into the field because deleteInner reads it from there, not from a
        // parameter.
        this.context = context;
        this.msisdn = msisdn;
        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    deleteInner(clientRef, cardRef, callback);
                }
            });
            newThread.start();
        } else {
            deleteInner(clientRef, cardRef, callback);
        }

    }

    private void deleteInner(String clientRef, String cardRef, IMfsAction callback) {
        // Every deletion sends empty third and fourth arguments and the same fixed reason text,
        // with the stored msisdn.
        MfsResponse mfsresponse = mfsManager.deleteCard(clientRef, msisdn, "", "", cardRef, "manually deleted");
        if (mfsresponse.getResponseCode().equals("5001")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 1);
        } else if (mfsresponse.getResponseCode().equals("5002")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 2);
        } else if (mfsresponse.getResponseCode().equals("5007")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
        } else if (mfsresponse.getResponseCode().equals("5008")) {
            showPinDialog(context, mfsManager, "", "", callback, "", mfsresponse.getToken(), 4);
        } else if (mfsresponse.getResponseCode().equals("5010")) {
            showPinDialog3D(context, mfsManager, mfsresponse, callback);
        } else {
            callback.onCompleted(mfsresponse);
        }

    }

    /**
     * The msisdn parameter goes to the form, while the field is cleared to null.
     */
    public void purchaseAndRegister(FragmentActivity context, String msisdn, String orderId, String amount, String customerId, IMfsAction callback, boolean useThread) {
        this.context = context;
        this.msisdn = null;

        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    purchaseAndRegisterInner(msisdn, callback, customerId, amount, orderId);
                }
            });
            newThread.start();
        } else {
            purchaseAndRegisterInner(msisdn, callback, customerId, amount, orderId);
        }
    }

    /**
     * Opens the combined purchase-and-save form and reports last screen 9. Nothing is charged
     * until the form's button passes every local check.
     */
    private void purchaseAndRegisterInner(String msisdn, IMfsAction callback, String customerId,
                                          String amount, String orderId) {
        FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
        PurchaseAndRegisterFragment fragmentPurchaseAndRegisterRef = (PurchaseAndRegisterFragment) (fragmentPurchaseAndRegister = PurchaseAndRegisterFragment.createPurchaseAndRegisterFragment(context, mfsManager, callback, amount, customerId, msisdn, orderId));
        ft.replace(context.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", context.getPackageName()), fragmentPurchaseAndRegisterRef)
                .addToBackStack("purchaseAndRegister");
        ft.commitAllowingStateLoss();

        MfsResponse mfsresponse = new MfsResponse();
        mfsresponse.setResult(true);
        mfsresponse.setLastScreen(9);
        callback.onFragmentShown(mfsresponse);
    }

    public void directPurchase(FragmentActivity context, String msisdn, String amount, String customerId, IMfsAction callback, boolean useThread) {
        this.context = context;
        this.msisdn = null;

        if (useThread) {
            newThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    directPurchaseInner(msisdn, callback, customerId, amount);
                }
            });
            newThread.start();
        } else {
            directPurchaseInner(msisdn, callback, customerId, amount);
        }
    }

    /**
     * Opens the direct purchase form and reports last screen 8. The charge is made from the form's
     * own worker thread.
     */
    private void directPurchaseInner(String msisdn, IMfsAction callback, String customerId, String amount) {
        FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
        DirectPurchaseFragment fragmentDirectPurchaseRef = (DirectPurchaseFragment) (fragmentDirectPurchase = DirectPurchaseFragment.createDirectPurchaseFragment(context, mfsManager, callback, amount, customerId, msisdn));
        ft.replace(context.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", context.getPackageName()), fragmentDirectPurchaseRef)
                .addToBackStack("directPurchase");
        ft.commitAllowingStateLoss();

        MfsResponse mfsresponse = new MfsResponse();
        mfsresponse.setResult(true);
        mfsresponse.setLastScreen(8);
        callback.onFragmentShown(mfsresponse);
    }


    /**
     * A card form for a single purchase. It collects the number, expiry, an optional cvc and an
     * optional holder name, validates them on the UI thread, then calls manager.directPurchase on
     * a worker and dispatches the response code.
     */
    public static class DirectPurchaseFragment extends Fragment {

        /**
         * Static and set to true by every factory call; nothing in this class clears it.
         * onCreateView inflates only once the flag is true. An instance built through the no-arg
         * constructor before any factory call therefore returns no view, instead of failing on its
         * null activity.
         */
        static boolean created;
        Button purchaseButton;
        MaskedMfsEditText cardNumberField;
        EditText cvcField;
        MfsSpinner monthSpinner, yearSpinner;
        CheckBox termsCheckBox;
        TextView termsLinkView;
        EditText cardHolderNameField;
        Button cancelButton;
        Button scanCardButton;

        MfsManager manager;
        IMfsAction callback;
        FragmentActivity activity;
        String customerId, reference, amount, msisdn;

        /**
         * The factory is the only way to fill in activity, manager and callback. The public no-arg
         * constructor, which the Fragment framework requires, leaves them null.
         */
        static DirectPurchaseFragment createDirectPurchaseFragment(FragmentActivity activity, MfsManager manager, IMfsAction callback, String amount, String customerId, String msisdn) {
            created = true;
            return new DirectPurchaseFragment(activity, manager, amount, callback, customerId, msisdn);
        }

        public DirectPurchaseFragment() {

        }

        private DirectPurchaseFragment(FragmentActivity activity, MfsManager manager, String amount, IMfsAction callback, String customerId, String msisdn) {
            this.manager = manager;
            this.callback = callback;
            this.activity = activity;
            this.msisdn = msisdn;
            this.reference = reference;
            this.amount = amount;
            this.customerId = customerId;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = null;
            if (!created)
                return v;

            // The layout and every view id are looked up by name in the host app's package. The
            // host must therefore provide a direct_purchase layout that uses the id names below.
            v = inflater.inflate(activity.getResources().getIdentifier("direct_purchase", "layout", activity.getPackageName()), container, false);
            int iDpurchase = activity.getResources().getIdentifier("btnPurchase", "id", activity.getPackageName());

            // A submit button registered in Utils takes the place of the layout's btnPurchase.
            // Either way, the button starts disabled and is then tied to the terms checkbox.
            if (Utils.getSubmitButton() == null)
                purchaseButton = (Button) v.findViewById(iDpurchase);
            else
                purchaseButton = Utils.getSubmitButton();
            Button button = purchaseButton;
            button.setEnabled(false);
            button.setClickable(false);
            int termIdentifier = activity.getResources().getIdentifier("checkTerms", "id", activity.getPackageName());
            // The terms checkbox and the terms link can also come from Utils instead of the
            // layout, in the same way as the button.
            if (Utils.getAcceptTermsCheckBox() == null)
                termsCheckBox = (CheckBox) v.findViewById(termIdentifier);
            else
                termsCheckBox = Utils.getAcceptTermsCheckBox();

            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            // getIdentifier returns 0 for a name the app lacks, so the cancel button is optional.
            // With no id or no view, no cancel handler is installed.
            if (cancelId != 0) {
                cancelButton = (Button) v.findViewById(cancelId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.onCanceled();
                        }
                    });
                }
            }
            int checkTermsLinkId = activity.getResources().getIdentifier("checkTermsLink", "id", activity.getPackageName());
            if (Utils.getAcceptTermsLink() == null)
                termsLinkView = (TextView) v.findViewById(checkTermsLinkId);
            else
                termsLinkView = Utils.getAcceptTermsLink();

            termsLinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onShowTermsAndConditions();
                }
            });

            int month = activity.getResources().getIdentifier("expMonth", "id", activity.getPackageName());
            int year = activity.getResources().getIdentifier("expYear", "id", activity.getPackageName());
            int cardNumber = activity.getResources().getIdentifier("number", "id", activity.getPackageName());
            // Both expiry views must be exactly MfsSpinner. A subclass or any other view class
            // makes building the view throw a RuntimeException.
            if (!v.findViewById(month).getClass().getName().equals(MfsSpinner.class.getName()) || !v.findViewById(year).getClass().getName().equals(MfsSpinner.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            // Holder name and cvc are optional. A missing id yields a null view, and a view of the
            // wrong type raises a ClassCastException that is swallowed. In both cases the field
            // stays null.
            try {
                int cardHolderName = activity.getResources().getIdentifier("cardHolderName", "id", activity.getPackageName());
                cardHolderNameField = (EditText) v.findViewById(cardHolderName);
            } catch (Exception ex) {

            }

            try {
                int cvc = activity.getResources().getIdentifier("cvc", "id", activity.getPackageName());
                cvcField = (EditText) v.findViewById(cvc);
            } catch (Exception ex) {
            }

            // The card number view must be exactly MaskedMfsEditText. Its getRawText supplies the
            // number that is checked and sent.
            if (!v.findViewById(cardNumber).getClass().getName().equals(MaskedMfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            monthSpinner = (MfsSpinner) v.findViewById(month);
            yearSpinner = (MfsSpinner) v.findViewById(year);

            MfsResponse mfsResponse = new MfsResponse();


            cardNumberField = (MaskedMfsEditText) v.findViewById(cardNumber);

            // Card type from the first digit: 0 = none, 1 = '4', 2 = '5', 3 = '3', 4 = '6', 5 = other
            cardNumberField.setCardTypeCallback(new ICardTypeCallback() {
                @Override
                public void getFirstChar(char first) {
                    if (first == ' ') callback.onGetCardType(0);
                    else if (first == '4') callback.onGetCardType(1);
                    else if (first == '5') callback.onGetCardType(2);
                    else if (first == '3') callback.onGetCardType(3);
                    else if (first == '6') callback.onGetCardType(4);
                    else callback.onGetCardType(5);

                }

                @Override
                public void getFirst6Chars(String card6digits) {
                    callback.onGetFirst6Digits(card6digits);
                }
            });
            // From here on, the button's enabled and clickable state follows the checkbox,
            // starting from whether it is already checked.
            purchaseButton.setEnabled(termsCheckBox.isChecked());
            purchaseButton.setClickable(termsCheckBox.isChecked());
            termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    purchaseButton.setEnabled(isChecked);
                    purchaseButton.setClickable(isChecked);
                }
            });
            // cvc is looked up again as a plain TextView, so any text view with that id works. If
            // it is missing, an empty cvc is sent.
            final TextView cvcView = (TextView) v.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));

            int scanCardId = activity.getResources().getIdentifier("btnScanCard", "id", activity.getPackageName());
            // Optional, like the cancel button. Pressing it launches the card scanner, which fills
            // in the number field and the expiry spinners when a result arrives.
            if (scanCardId != 0) {
                scanCardButton = (Button) v.findViewById(scanCardId);
                if (scanCardButton != null) {
                    scanCardButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            scanCard(activity, cardNumberField, monthSpinner, yearSpinner);
                        }
                    });
                }
            }


            purchaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MfsResponse mfsresponse = new MfsResponse();
                    // Checks run in this order: terms, empty number, Luhn check, month, then year.
                    // Each failure goes to onCompleted on the UI thread and stops there. Only a
                    // fully valid form reaches the worker thread.
                    if (!termsCheckBox.isChecked()) {
                        mfsresponse.setResponseCode("E_CHECK_TERMS_REQUIRED");
                        mfsresponse.setResponseDescription("Please check Terms&Conditions");
                        mfsresponse.setResult(false);
                        callback.onCompleted(mfsresponse);
                    } else {
                        // Progress is reported before the remaining checks, so a later validation
                        // failure reaches onCompleted after onShowProgress.
                        callback.onShowProgress();
                        final String cardNumberString = cardNumberField.getRawText();
                        if (cardNumberString.equals("")) {
                            mfsresponse.setResponseCode("E_CARD_NUMBER_EMPTY");
                            mfsresponse.setResponseDescription("Card number is empty");
                            mfsresponse.setResult(false);
                            callback.onCompleted(mfsresponse);
                        } else if (!validateCardNo(cardNumberString)) {
                            mfsresponse.setResponseCode("E_CARD_NUMBER_INVALID");
                            mfsresponse.setResponseDescription("Card number is invalid");
                            mfsresponse.setResult(false);
                            callback.onCompleted(mfsresponse);
                        } else {
                            String encoding = "US-ASCII";
                            Charset charset = Charset.forName(encoding);
                            String year = yearSpinner.getSelectedItem().toString();
                            String month = monthSpinner.getSelectedItem().toString();
                            // An empty label or an item id of 0 counts as no month chosen. The
                            // year below follows the same rule, so an item whose id is 0 can never
                            // be submitted.
                            if (month.equals("") || monthSpinner.getSelectedItemId() == 0) {
                                mfsresponse.setResponseCode("E_MONTH_EMPTY");
                                mfsresponse.setResponseDescription("Expire month is empty");
                                mfsresponse.setResult(false);
                                callback.onCompleted(mfsresponse);
                            } else {
                                if (!year.equals("") && yearSpinner.getSelectedItemId() != 0) {
                                    // The expiry is the last two digits of the year followed by a
                                    // two-digit month: year "2027" and month "3" give "2703". A
                                    // year label shorter than four characters, or a month that is
                                    // not a number, throws here on the UI thread.
                                    final String expiry = year.substring(2, 4) + String.format("%02d", Integer.parseInt(month));
                                    String cvc = "";
                                    if (cvcView != null) {
                                        cvc = cvcView.getText().toString();
                                    }
                                    String cardHolderName = "";
                                    if (cardHolderNameField != null) {
                                        cardHolderName = cardHolderNameField.getText().toString();
                                    }


                                    // Worked out on the UI thread before the worker starts. An
                                    // empty amount uses Utils.getAmount(), and null passes through
                                    // unchanged.
                                    final String finalAmount = "".equals(amount) ? Utils.getAmount() : amount;
                                    final String finalCardHolderName = cardHolderName;
                                    final String finalCvc = cvc;
                                    // The service call runs off the UI thread. Its outcome,
                                    // including onCompleted and the PIN screen commit, is reported
                                    // from this worker.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MfsResponse mfsresponse = manager.directPurchase(finalAmount, expiry, cardNumberString, finalCardHolderName, finalCvc, customerId, msisdn);
                                            // Uses the same code table as the runner. The raw
                                            // number and expiry are passed to the static
                                            // showPinDialog for every PIN branch except 5008,
                                            // which passes empty strings. That method still opens
                                            // the screen with an empty msisdn.
                                            if (mfsresponse.getResponseCode().equals("5001")) {
                                                showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 1);
                                            } else if (mfsresponse.getResponseCode().equals("5002")) {
                                                showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 2);
                                            } else if (mfsresponse.getResponseCode().equals("5015")) {
                                                showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 3);
                                            } else if (mfsresponse.getResponseCode().equals("5010")) {
                                                showPinDialog3D(activity, manager, mfsresponse, callback);
                                            } else if (mfsresponse.getResponseCode().equals("5007")) {
                                                showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 4);
                                            } else if (mfsresponse.getResponseCode().equals("5008")) {
                                                showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 4);
                                            } else {
                                                callback.onCompleted(mfsresponse);
                                            }
                                        }
                                    }).start();
                                } else {
                                    mfsresponse.setResponseCode("E_YEAR_EMPTY");
                                    mfsresponse.setResponseDescription("Expire year is empty");
                                    mfsresponse.setResult(false);
                                    callback.onCompleted(mfsresponse);
                                }
                            }
                        }
                    }
                }
            });

            return v;

        }

    }


    /**
     * A card form that pays and saves the card in one service call. On top of the direct purchase
     * fields, it has a card name, an optional mobile number that is reported to the host, and a
     * cvc length rule that applies when the cvc view exists.
     */
    public static class PurchaseAndRegisterFragment extends Fragment {
        /**
         * A static guard that works like DirectPurchaseFragment.created, set by this class's
         * factory.
         */
        static boolean created;
        Button purchaseButton;
        MaskedMfsEditText cardNumberField;
        EditText cardNameField;
        EditText cvcField;
        MfsSpinner monthSpinner, yearSpinner;
        MaskedMfsEditText mobileNoField;
        CheckBox termsCheckBox;
        TextView termsLinkView;
        EditText cardHolderNameField;
        Button cancelButton;
        Button scanCardButton;
        MfsManager manager;
        IMfsAction callback;
        FragmentActivity activity;
        String msisdn;
        String amount;
        String customerId;
        String orderId;

        static PurchaseAndRegisterFragment createPurchaseAndRegisterFragment(FragmentActivity activity, MfsManager manager, IMfsAction callback, String amount, String customerId, String msisdn, String orderId) {
            created = true;
            return new PurchaseAndRegisterFragment(activity, manager, amount, callback, customerId, msisdn, orderId);
        }

        public PurchaseAndRegisterFragment() {
        }

        private PurchaseAndRegisterFragment(FragmentActivity activity, MfsManager manager, String amount, IMfsAction callback, String customerId, String msisdn, String orderId) {
            this.manager = manager;
            this.callback = callback;
            this.activity = activity;
            this.msisdn = msisdn;
            this.amount = amount;
            this.customerId = customerId;
            this.orderId = orderId;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = null;
            if (!created)
                return v;
            v = inflater.inflate(activity.getResources().getIdentifier("purchase_and_register", "layout", activity.getPackageName()), container, false);
            int id = activity.getResources().getIdentifier("btnPurchase", "id", activity.getPackageName());
            purchaseButton = (Button) v.findViewById(id);
            // A non-empty name from Utils replaces the button text. A null or empty name keeps the
            // layout's text.
            if (Utils.getSubmitButtonName() != null && !Utils.getSubmitButtonName().equalsIgnoreCase(""))
                purchaseButton.setText(Utils.getSubmitButtonName());
            purchaseButton.setClickable(false);
            int termIdentifier = activity.getResources().getIdentifier("checkTerms", "id", activity.getPackageName());
            termsCheckBox = (CheckBox) v.findViewById(termIdentifier);

            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                cancelButton = (Button) v.findViewById(cancelId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.onCanceled();
                        }
                    });
                }
            }


            int checkTermsLinkId = activity.getResources().getIdentifier("checkTermsLink", "id", activity.getPackageName());
            termsLinkView = (TextView) v.findViewById(checkTermsLinkId);
            termsLinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onShowTermsAndConditions();
                }
            });

            int month = activity.getResources().getIdentifier("expMonth", "id", activity.getPackageName());
            int year = activity.getResources().getIdentifier("expYear", "id", activity.getPackageName());
            if (!v.findViewById(month).getClass().getName().equals(MfsSpinner.class.getName()) || !v.findViewById(year).getClass().getName().equals(MfsSpinner.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }
            int cardNumber = activity.getResources().getIdentifier("number", "id", activity.getPackageName());
            // A zero id means the layout has no mobileNo view, and mobileNoField stays null.
            int mobileNo = 0;
            try {
                mobileNo = activity.getResources().getIdentifier("mobileNo", "id", activity.getPackageName());
            } catch (Exception ex) {

            }
            mobileNoField = null;
            if (mobileNo != 0) {
                mobileNoField = (MaskedMfsEditText) v.findViewById(mobileNo);
                if (mobileNoField != null) {
                    // When the number field loses focus holding a valid phone number, the host
                    // receives the number with the country code in front through
                    // onMobileNoEntered. An invalid entry produces no call.
                    mobileNoField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (!hasFocus) {
                                if (isValidPhoneNumber(mobileNoField.getRawText())) {
                                    callback.onMobileNoEntered(Utils.getCountryCode() + mobileNoField.getRawText());
                                }
                            }
                        }
                    });
                }
            }

            // The holder name, card name and cvc lookups reuse one id variable. Each view is
            // optional, and a view of the wrong type is swallowed, leaving that field null.
            try {
                id = activity.getResources().getIdentifier("cardHolderName", "id", activity.getPackageName());
                cardHolderNameField = (EditText) v.findViewById(id);
            } catch (Exception ex) {

            }

            try {
                id = activity.getResources().getIdentifier("cardName", "id", activity.getPackageName());
                cardNameField = (EditText) v.findViewById(id);
            } catch (Exception ex) {

            }

            try {
                id = activity.getResources().getIdentifier("cvc", "id", activity.getPackageName());
                cvcField = (EditText) v.findViewById(id);
            } catch (Exception ex) {

            }

            if (!v.findViewById(cardNumber).getClass().getName().equals(MaskedMfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            monthSpinner = (MfsSpinner) v.findViewById(month);
            yearSpinner = (MfsSpinner) v.findViewById(year);

            MfsResponse mfsResponse = new MfsResponse();

            cardNumberField = (MaskedMfsEditText) v.findViewById(cardNumber);
            // Card type from the first digit: 0 = none, 1 = '4', 2 = '5', 3 = '3', 4 = '6', 5 = other
            cardNumberField.setCardTypeCallback(new ICardTypeCallback() {
                @Override
                public void getFirstChar(char first) {
                    if (first == ' ') callback.onGetCardType(0);
                    else if (first == '4') callback.onGetCardType(1);
                    else if (first == '5') callback.onGetCardType(2);
                    else if (first == '3') callback.onGetCardType(3);
                    else if (first == '6') callback.onGetCardType(4);
                    else callback.onGetCardType(5);

                }

                @Override
                public void getFirst6Chars(String card6digits) {
                    callback.onGetFirst6Digits(card6digits);
                }
            });
            purchaseButton.setEnabled(termsCheckBox.isChecked());
            purchaseButton.setClickable(termsCheckBox.isChecked());
            termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    purchaseButton.setEnabled(isChecked);
                    purchaseButton.setClickable(isChecked);
                }
            });
            final TextView cvcView = (TextView) v.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));

            int scanCardId = activity.getResources().getIdentifier("btnScanCard", "id", activity.getPackageName());
            if (scanCardId != 0) {
                scanCardButton = (Button) v.findViewById(scanCardId);
                if (scanCardButton != null) {
                    scanCardButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            scanCard(activity, cardNumberField, monthSpinner, yearSpinner);
                        }
                    });
                }
            }


            purchaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MfsResponse mfsresponse = new MfsResponse();
                    // Checks run in this order: terms, empty number, Luhn, holder name (only when
                    // that field exists), card name, month, year, then cvc length. Each failure
                    // calls onCompleted and stops.
                    if (!termsCheckBox.isChecked()) {
                        mfsresponse.setResponseCode("E_CHECK_TERMS_REQUIRED");
                        mfsresponse.setResponseDescription("Please check Terms&Conditions");
                        mfsresponse.setResult(false);
                        callback.onCompleted(mfsresponse);
                    } else {
                        callback.onShowProgress();
                        final String cardNumberString = cardNumberField.getRawText();
                        if (cardNumberString.equals("")) {
                            mfsresponse.setResponseCode("E_CARD_NUMBER_EMPTY");
                            mfsresponse.setResponseDescription("Card number is empty");
                            mfsresponse.setResult(false);
                            callback.onCompleted(mfsresponse);
                        } else if (!validateCardNo(cardNumberString)) {
                            mfsresponse.setResponseCode("E_CARD_NUMBER_INVALID");
                            mfsresponse.setResponseDescription("Card number is invalid");
                            mfsresponse.setResult(false);
                            callback.onCompleted(mfsresponse);
                        } else {
                            String cardHolderName = "";
                            if (cardHolderNameField != null) {
                                cardHolderName = cardHolderNameField.getText().toString();
                            }

                            String name = "";
                            if (cardNameField != null) {
                                name = cardNameField.getText().toString();
                            }
                            if (cardHolderNameField != null && cardHolderName.equals("")) {
                                mfsresponse.setResponseCode("E_CARD_HOLDER_NAME_EMPTY");
                                mfsresponse.setResponseDescription("Cardholder name is empty");
                                mfsresponse.setResult(false);
                                callback.onCompleted(mfsresponse);
                            } else if (name.equals("") && termsCheckBox.isChecked()) {
                                mfsresponse.setResponseCode("E_CARD_NAME_EMPTY");
                                mfsresponse.setResponseDescription("Card name is empty");
                                mfsresponse.setResult(false);
                                callback.onCompleted(mfsresponse);
                            } else {
                                String year = yearSpinner.getSelectedItem().toString();
                                String month = monthSpinner.getSelectedItem().toString();
                                if (month.equals("") || monthSpinner.getSelectedItemId() == 0) {
                                    mfsresponse.setResponseCode("E_MONTH_EMPTY");
                                    mfsresponse.setResponseDescription("Expire month is empty");
                                    mfsresponse.setResult(false);
                                    callback.onCompleted(mfsresponse);
                                } else {
                                    if (!year.equals("") && yearSpinner.getSelectedItemId() != 0) {
                                        final String expiry = year.substring(2, 4) + String.format("%02d", Integer.parseInt(month));
                                        String cvc = "";
                                        if (cvcView != null) {
                                            cvc = cvcView.getText().toString();
                                            // When the cvc view exists, its text must be 3 or 4
                                            // characters long: "12" and "12345" fail, "123" and
                                            // "1234" pass. The return leaves the click handler
                                            // without starting a worker.
                                            if (cvc.length() < 3 || cvc.length() > 4) {
                                                mfsresponse.setResponseCode("CVV_IS_EMPTY");
                                                mfsresponse.setResponseDescription("CVV/CVC2 is empty");
                                                mfsresponse.setResult(false);
                                                callback.onCompleted(mfsresponse);
                                                return;
                                            }
                                        }

                                        final String finalAmount = "".equals(amount) ? Utils.getAmount() : amount;
                                        final String finalName = name;
                                        final String finalCardHolderName = cardHolderName;
                                        final String finalCvc = cvc;
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The msisdn sent is the one given to the factory.
                                                // The mobile number field only feeds
                                                // onMobileNoEntered and never changes it.
                                                MfsResponse mfsresponse = manager.purchaseAndRegister(msisdn, finalAmount, Utils.getMacroMerchantId(), customerId, "", orderId, finalCvc, cardNumberString, expiry, finalName, finalCardHolderName);
                                                if (mfsresponse.getResponseCode().equals("5001")) {
                                                    showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 1);
                                                } else if (mfsresponse.getResponseCode().equals("5002")) {
                                                    showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 2);
                                                } else if (mfsresponse.getResponseCode().equals("5015")) {
                                                    showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 3);
                                                } else if (mfsresponse.getResponseCode().equals("5010")) {
                                                    showPinDialog3D(activity, manager, mfsresponse, callback);
                                                } else if (mfsresponse.getResponseCode().equals("5007")) {
                                                    showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 4);
                                                } else if (mfsresponse.getResponseCode().equals("5008")) {
                                                    showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 4);
                                                } else {
                                                    callback.onCompleted(mfsresponse);
                                                }
                                            }
                                        }).start();
                                    } else {
                                        mfsresponse.setResponseCode("E_YEAR_EMPTY");
                                        mfsresponse.setResponseDescription("Expire year is empty");
                                        mfsresponse.setResult(false);
                                        callback.onCompleted(mfsresponse);
                                    }
                                }
                            }
                        }
                    }
                }
            });

            return v;

        }

    }


    /**
     * A form for replacing the mobile number. The old and new numbers come from masked fields, the
     * country code is put in front of each, and both are sent through manager.updateUser on a
     * worker, followed by the usual code dispatch.
     */
    public static class ChangeMsisdnFragment extends Fragment {
        static boolean created;
        Button submitButton;
        Button cancelButton;
        MaskedMfsEditText oldMobileNoField;
        MaskedMfsEditText newMobileNoField;
        MfsManager manager;
        IMfsAction callback;
        FragmentActivity activity;
        String reference;
        /**
         * Public. When the matching fields exist, the click handler overwrites oldMsisdn and
         * newMsisdn with the country code followed by the typed digits.
         */
        public String oldMsisdn;
        public String newMsisdn;
        public String currentMsisdn;

        static ChangeMsisdnFragment createChangeMsisdnFragment(FragmentActivity activity, MfsManager manager, IMfsAction callback, String reference) {
            created = true;
            return new ChangeMsisdnFragment(activity, manager, reference, callback);
        }

        public ChangeMsisdnFragment() {

        }

        private ChangeMsisdnFragment(FragmentActivity activity, MfsManager manager, String reference, IMfsAction callback) {
            this.manager = manager;
            this.callback = callback;
            this.activity = activity;
            this.reference = reference;
            this.currentMsisdn = currentMsisdn;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = null;
            if (!created)
                return v;

            v = inflater.inflate(activity.getResources().getIdentifier("change_msisdn", "layout", activity.getPackageName()), container, false);
            submitButton = (Button) v.findViewById(activity.getResources().getIdentifier("btnSubmit", "id", activity.getPackageName()));
            int oldMobileNo = 0;
            try {
                oldMobileNo = activity.getResources().getIdentifier("mobileNoOld", "id", activity.getPackageName());
            } catch (Exception ex) {

            }

            // Both number views must be exactly MaskedMfsEditText, or building the view throws.
            if (!v.findViewById(oldMobileNo).getClass().getName().equals(MaskedMfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }
            oldMobileNoField = null;
            if (oldMobileNo != 0) {
                oldMobileNoField = (MaskedMfsEditText) v.findViewById(oldMobileNo);
            }

            int newMobileNo = 0;
            try {
                newMobileNo = activity.getResources().getIdentifier("mobileNoNew", "id", activity.getPackageName());
            } catch (Exception ex) {

            }
            if (!v.findViewById(newMobileNo).getClass().getName().equals(MaskedMfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }
            newMobileNoField = null;
            if (newMobileNo != 0) {
                newMobileNoField = (MaskedMfsEditText) v.findViewById(newMobileNo);
            }

            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                cancelButton = (Button) v.findViewById(cancelId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.onCanceled();
                        }
                    });
                }
            }

            final MfsResponse mfsresponse = new MfsResponse();

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MfsResponse mfsresponse = new MfsResponse();
                    callback.onShowProgress();
                    if (oldMobileNoField != null) {
                        // The stored number is the country code followed by the raw digits.
                        // Validity is checked on the raw digits alone against Patterns.PHONE.
                        String rawString = Utils.getCountryCode() + oldMobileNoField.getRawText();
                        if (!rawString.equals("")) {
                            oldMsisdn = rawString;
                        }
                        if (!isValidPhoneNumber(oldMobileNoField.getRawText())) {
                            mfsresponse.setResponseCode("E_MOBILE_NO_INVALID");
                            mfsresponse.setResponseDescription("Mobile no is invalid");
                            mfsresponse.setResult(false);
                            callback.onCompleted(mfsresponse);
                            return;
                        }

                    }
                    // A number equal to the country code alone means no digits were entered.
                    if (oldMsisdn.equals(Utils.getCountryCode())) {
                        mfsresponse.setResponseCode("E_MOBILE_NO_EMPTY");
                        mfsresponse.setResponseDescription("Mobile no is empty");
                        mfsresponse.setResult(false);
                        callback.onCompleted(mfsresponse);
                    } else {
                        if (newMobileNoField != null) {
                            String rawString = Utils.getCountryCode() + newMobileNoField.getRawText();
                            if (!rawString.equals("")) {
                                newMsisdn = rawString;
                            }
                            if (!isValidPhoneNumber(newMobileNoField.getRawText())) {
                                mfsresponse.setResponseCode("E_MOBILE_NO_INVALID");
                                mfsresponse.setResponseDescription("Mobile no is invalid");
                                mfsresponse.setResult(false);
                                callback.onCompleted(mfsresponse);
                                return;
                            }
                        }
                        if (newMsisdn.equals(Utils.getCountryCode())) {
                            mfsresponse.setResponseCode("E_MOBILE_NO_EMPTY");
                            mfsresponse.setResponseDescription("Mobile no is empty");
                            mfsresponse.setResult(false);
                            callback.onCompleted(mfsresponse);
                        } else {

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // updateUser gets the old number, the new number, the fixed
                                    // label "MSISDN", the old number a second time, and the
                                    // reference, then the response goes through the full code
                                    // table.
                                    MfsResponse mfsresponse = manager.updateUser(oldMsisdn, newMsisdn, "MSISDN", oldMsisdn, reference, callback);
                                    if (mfsresponse.getResponseCode().equals("5001")) {
                                        showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 1);
                                    } else if (mfsresponse.getResponseCode().equals("5002")) {
                                        showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 2);
                                    } else if (mfsresponse.getResponseCode().equals("5007")) {
                                        showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 4);
                                    } else if (mfsresponse.getResponseCode().equals("5015")) {
                                        showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 3);
                                    } else if (mfsresponse.getResponseCode().equals("5008")) {
                                        showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 4);
                                    } else if (mfsresponse.getResponseCode().equals("5010")) {
                                        showPinDialog3D(activity, manager, mfsresponse, callback);
                                    } else {
                                        callback.onCompleted(mfsresponse);
                                    }
                                }
                            }).start();
                        }
                    }
                }
            });

            return v;

        }


    }


    /**
     * A screen for entering a PIN or a one-time code. pinType chooses the layout and whether a
     * confirm field is needed. An optional resend button is locked by a countdown. The entry goes
     * to manager.validateTransaction, whose response can open another PIN screen or the 3D screen,
     * or end the flow.
     */
    public static class PinFragmentRegister extends Fragment {

        static boolean created;
        TextView titleView;
        MfsEditText pinField;
        MfsEditText confirmPinField;
        Button purchaseButton;
        Button cancelButton;
        TextView resendTimerView;
        MfsManager manager;
        public String msisdn;
        IMfsAction callback;
        FragmentActivity activity;
        String token;
        /**
         * Takes the values 1 to 4 listed on showPinDialog. Other values use the pin_enter layout
         * and report no last-screen number on resend.
         */
        int pinType;
        String orderId;

        static PinFragmentRegister createPinFragmentRegister(String msisdn, FragmentActivity activity, MfsManager manager, IMfsAction callback, String token, int pinType, String orderId) {
            created = true;
            return new PinFragmentRegister(msisdn, activity, manager, callback, token, pinType, orderId);
        }

        public PinFragmentRegister() {

        }

        private PinFragmentRegister(String msisdn, FragmentActivity activity, MfsManager manager, IMfsAction callback, String token, int pinType, String orderId) {
            this.manager = manager;
            this.msisdn = msisdn;
            this.callback = callback;
            this.activity = activity;
            this.token = token;
            this.pinType = pinType;
            this.orderId = orderId;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = null;
            if (!created)
                return v;

            // pin_enter is the default: it covers pinType 2 and any value outside 1 to 4.
            String pinResource = "pin_enter";
            if (pinType == 1)
                pinResource = "pin_enter_sms";
            else if (pinType == 2)
                pinResource = "pin_enter";
            else if (pinType == 3)
                pinResource = "pin_set";
            else if (pinType == 4)
                pinResource = "pin_enter_sms_mpass";
            v = inflater.inflate(activity.getResources().getIdentifier(pinResource, "layout", activity.getPackageName()), container, false);

            final int pinId = activity.getResources().getIdentifier("pin", "id", activity.getPackageName());
            final int confirmPinId = activity.getResources().getIdentifier("confirmPin", "id", activity.getPackageName());

            if (!v.findViewById(pinId).getClass().getName().equals(MfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }
            // Only pinType 3 requires and checks the confirmPin view. For other types,
            // confirmPinField stays null and is never read.
            if (pinType == 3) {
                if (!v.findViewById(confirmPinId).getClass().getName().equals(MfsEditText.class.getName())) {
                    throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
                }
                confirmPinField = (MfsEditText) v.findViewById(confirmPinId);
            }

            pinField = (MfsEditText) v.findViewById(pinId);

            purchaseButton = (Button) v.findViewById(activity.getResources().getIdentifier("btnPurchase", "id", activity.getPackageName()));
            titleView = (TextView) v.findViewById(activity.getResources().getIdentifier("title", "id", activity.getPackageName()));

            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                cancelButton = (Button) v.findViewById(cancelId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.onCanceled();
                        }
                    });
                }
            }

            int resendId = activity.getResources().getIdentifier("btnResend", "id", activity.getPackageName());
            // The countdown view is optional. Without it the resend button is never locked, and a
            // resend is possible at once.
            resendTimerView = (TextView) v.findViewById(activity.getResources().getIdentifier("resendTimer", "id", activity.getPackageName()));
            if (resendId != 0) {
                final Button resendButton = (Button) v.findViewById(resendId);
                if (resendButton != null) {
                    // The button is locked for the countdown as soon as the screen is built, and
                    // again after each resend completes.
                    if (resendTimerView != null)
                        startTimer(resendTimerView, resendButton);
                    resendButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.onShowProgress();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Resend uses this screen's msisdn and token. The response
                                    // gets the same last-screen number as the screen and is
                                    // reported on the UI thread, just before the countdown
                                    // restarts.
                                    final MfsResponse mfsresponse = manager.resendOtp(msisdn, token);
                                    if (pinType == 1)
                                        mfsresponse.setLastScreen(2);
                                    else if (pinType == 2)
                                        mfsresponse.setLastScreen(3);
                                    else if (pinType == 3)
                                        mfsresponse.setLastScreen(4);
                                    else if (pinType == 4)
                                        mfsresponse.setLastScreen(6);
                                    getActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            callback.onFragmentShown(mfsresponse);
                                            if (resendTimerView != null)
                                                startTimer(resendTimerView, resendButton);
                                        }
                                    });
                                }
                            }).start();
                        }
                    });
                }
            }

            purchaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onShowProgress();
                    // For pinType 3, a mismatch between the two entries fails at once on the UI
                    // thread, before the length check.
                    if (pinType == 3 && !pinField.getText().toString().equals(confirmPinField.getText().toString())) {
                        MfsResponse response = new MfsResponse();
                        response.setResponseCode("E_PINS_DONT_MATCH");
                        response.setResponseDescription("Pins don't match");
                        response.setResult(false);
                        response.setMsisdn(msisdn);
                        callback.onCompleted(response);
                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The PIN text is read on the worker thread. Only lengths 4 and 6
                                // go to the service: "1234" and "123456" pass, "12345" fails.
                                String details=pinField.getText().toString();
                                if (details.length() != 4 && details.length() != 6) {
                                    MfsResponse mfsresponse = new MfsResponse();
                                    mfsresponse.setResponseCode("E_PINS_LENGTH");
                                    mfsresponse.setResponseDescription("Pin length should be 6");
                                    mfsresponse.setResult(false);
                                    mfsresponse.setMsisdn(msisdn);
                                    callback.onCompleted(mfsresponse);
                                } else {
                                    // The response is tagged with msisdn and dispatched. PIN codes
                                    // open a new screen through showPinDialogAgain, which keeps
                                    // this screen's msisdn, whereas the static showPinDialog would
                                    // set it to empty.
                                    MfsResponse mfsresponse = manager.validateTransaction(msisdn, callback, token, details);
                                    mfsresponse.setMsisdn(msisdn);
                                    if (mfsresponse.getResponseCode().equals("5001")) {
                                        showPinDialogAgain(msisdn, activity, mfsresponse.getToken(), callback, 1);
                                    } else if (mfsresponse.getResponseCode().equals("5002")) {
                                        showPinDialogAgain(msisdn, activity, mfsresponse.getToken(), callback, 2);
                                    } else if (mfsresponse.getResponseCode().equals("5015")) {
                                        showPinDialogAgain(msisdn, activity, mfsresponse.getToken(), callback, 3);
                                    } else if (mfsresponse.getResponseCode().equals("5007")) {
                                        showPinDialogAgain(msisdn, activity, mfsresponse.getToken(), callback, 4);
                                    } else if (mfsresponse.getResponseCode().equals("5008")) {
                                        showPinDialogAgain(msisdn, activity, mfsresponse.getToken(), callback, 4);
                                    } else if (mfsresponse.getResponseCode().equals("5010")) {
                                        showPinDialog3D(activity, manager, mfsresponse, callback);
                                    } else {
                                        // For these three codes, the back stack is unwound down to
                                        // its bottom entry and the response is flagged as having
                                        // run out of PIN tries before onCompleted.
                                        if (mfsresponse.getResponseCode().equals("1422") || mfsresponse.getResponseCode().equals("1402") || mfsresponse.getResponseCode().equals("1403")) {
                                            FragmentManager manager = activity.getSupportFragmentManager();
                                            FragmentTransaction ft = manager.beginTransaction();
                                            // The loop walks from the top entry down to index 1,
                                            // so the bottom entry remains. With four entries, it
                                            // pops those at 3, 2 and 1. popBackStack only queues
                                            // each pop, so the indices read in the loop do not
                                            // shift between passes.
                                            // Utils.getDisableFragmentClear() turns the popping
                                            // off, but the flag on the response is still set.
                                            for (int i = manager.getBackStackEntryCount() - 1; i > 0; i--) {
                                                int id = manager.getBackStackEntryAt(i).getId();
                                                if (!Utils.getDisableFragmentClear())
                                                    manager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                            }
                                            mfsresponse.setPinTryCountExceeded(true);
                                            callback.onCompleted(mfsresponse);
                                        } else {
                                            FragmentManager manager = activity.getSupportFragmentManager();
                                            FragmentTransaction ft = manager.beginTransaction();
                                            // For any other code, a successful result clears the
                                            // whole back stack unless clearing is disabled in
                                            // Utils, and the response goes to onCompleted either
                                            // way.
                                            if (mfsresponse.getResult() && !Utils.getDisableFragmentClear())
                                                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                            callback.onCompleted(mfsresponse);
                                        }
                                    }
                                }
                            }
                        }).start();
                    }

                }
            });

            return v;
        }

        /**
         * Works like the runner's instance showPinDialog, but with this screen's manager and the
         * given msisdn. It places a new PIN screen in the container, assigns the shared static
         * reference, and reports the last-screen number for pinType.
         */
        private void showPinDialogAgain(String msisdn, FragmentActivity context, String token, IMfsAction act, int pinType) {
            FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
            fragmentPinEnter = PinFragmentRegister.createPinFragmentRegister(msisdn, context, manager, act, token, pinType, "");
            ft.replace(context.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", context.getPackageName()), fragmentPinEnter)
                    .addToBackStack("showpin");
            ft.commitAllowingStateLoss();
            MfsResponse mfsresponse = new MfsResponse();
            mfsresponse.setResult(true);
            if (pinType == 1)
                mfsresponse.setLastScreen(2);
            else if (pinType == 2)
                mfsresponse.setLastScreen(3);
            else if (pinType == 3)
                mfsresponse.setLastScreen(4);
            else if (pinType == 4)
                mfsresponse.setLastScreen(6);
            act.onFragmentShown(mfsresponse);
        }

    }

    /**
     * A card registration form. It collects an optional mobile number, card name, number, expiry
     * and cvc, checks them on the UI thread, then calls manager.register on a worker. Its token
     * can be replaced through setToken until the button is pressed.
     */
    public static class RegisterFragment extends Fragment {

        static boolean created;
        MaskedMfsEditText cvcField;
        MfsSpinner monthSpinner, yearSpinner;
        MaskedMfsEditText cardNumberField;
        EditText cardNameField;
        TextView amountField;
        Button registerButton;
        MaskedMfsEditText mobileNoField;
        CheckBox termsCheckBox;
        TextView termsLinkView;
        Button cancelButton;
        Button scanCardButton;
        MfsManager manager;
        public String msisdn;
        IMfsAction callback;
        FragmentActivity activity;
        String token;
        String sessionId, clientId;

        static RegisterFragment createRegisterFragment(FragmentActivity activity, MfsManager manager, String msisdn, String sessionId, String clientId, IMfsAction callback, String token) {
            created = true;
            return new RegisterFragment(activity, manager, msisdn, sessionId, clientId, callback, token);
        }

        /**
         * Replaces the token that manager.register receives. MfsRunner.setToken reaches this
         * through the static fragmentRegister reference.
         */
        public void setToken(String tokenParam) {
            token = tokenParam;
        }

        public RegisterFragment() {

        }

        /**
         * cardRef is stored as token. registerInner explains how the runner's own arguments map
         * onto sessionId and clientId.
         */
        private RegisterFragment(FragmentActivity activity, MfsManager manager, String msisdn, String sessionId, String clientId, IMfsAction callback, String cardRef) {
            this.manager = manager;
            this.msisdn = msisdn;
            this.callback = callback;
            this.activity = activity;
            this.token = cardRef;
            this.sessionId = sessionId;
            this.clientId = clientId;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = null;
            if (!created)
                return v;

            v = inflater.inflate(activity.getResources().getIdentifier("register_dialog", "layout", activity.getPackageName()), container, false);
            final int sliderId = activity.getResources().getIdentifier("btnRegister", "id", activity.getPackageName());
            registerButton = (Button) v.findViewById(sliderId);
            // Disabled and unclickable until the checkbox state is applied further down.
            registerButton.setEnabled(false);
            registerButton.setClickable(false);

            int termIdentifier = activity.getResources().getIdentifier("checkTerms", "id", activity.getPackageName());
            termsCheckBox = (CheckBox) v.findViewById(termIdentifier);

            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                cancelButton = (Button) v.findViewById(cancelId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.onCanceled();
                        }
                    });
                }
            }

            int checkTermsLinkId = activity.getResources().getIdentifier("checkTermsLink", "id", activity.getPackageName());
            termsLinkView = (TextView) v.findViewById(checkTermsLinkId);
            termsLinkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onShowTermsAndConditions();
                }
            });

            int month = activity.getResources().getIdentifier("expMonth", "id", activity.getPackageName());
            int year = activity.getResources().getIdentifier("expYear", "id", activity.getPackageName());
            int cardNumber = activity.getResources().getIdentifier("number", "id", activity.getPackageName());
            int cardName = 0;
            try {
                cardName = activity.getResources().getIdentifier("cardName", "id", activity.getPackageName());
            } catch (Exception ex) {

            }

            int mobileNo = 0;
            try {
                mobileNo = activity.getResources().getIdentifier("mobileNo", "id", activity.getPackageName());
            } catch (Exception ex) {

            }

            if (!v.findViewById(month).getClass().getName().equals(MfsSpinner.class.getName()) || !v.findViewById(year).getClass().getName().equals(MfsSpinner.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }
            // Here the card name view must be exactly MfsEditText, whereas the purchase forms
            // treat the card name as optional.
            if (!v.findViewById(cardNumber).getClass().getName().equals(MaskedMfsEditText.class.getName()) || !v.findViewById(cardName).getClass().getName().equals(MfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }

            monthSpinner = (MfsSpinner) v.findViewById(month);
            yearSpinner = (MfsSpinner) v.findViewById(year);
            cardNameField = (EditText) v.findViewById(cardName);

            mobileNoField = null;
            if (mobileNo != 0) {
                mobileNoField = (MaskedMfsEditText) v.findViewById(mobileNo);
                if (mobileNoField != null) {
                    mobileNoField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (!hasFocus) {
                                if (isValidPhoneNumber(mobileNoField.getRawText())) {
                                    callback.onMobileNoEntered(Utils.getCountryCode() + mobileNoField.getRawText());
                                }
                            }
                        }
                    });
                }
            }

            MfsResponse mfsResponse = new MfsResponse();


            cardNumberField = (MaskedMfsEditText) v.findViewById(cardNumber);
            // Card type from the first digit: 0 = none, 1 = '4', 2 = '5', 3 = '3', 4 = '6', 5 = other
            cardNumberField.setCardTypeCallback(new ICardTypeCallback() {
                @Override
                public void getFirstChar(char first) {
                    if (first == ' ') callback.onGetCardType(0);
                    else if (first == '4') callback.onGetCardType(1);
                    else if (first == '5') callback.onGetCardType(2);
                    else if (first == '3') callback.onGetCardType(3);
                    else if (first == '6') callback.onGetCardType(4);
                    else callback.onGetCardType(5);

                }

                @Override
                public void getFirst6Chars(String card6digits) {
                    callback.onGetFirst6Digits(card6digits);
                }
            });
            amountField = (EditText) v.findViewById(activity.getResources().getIdentifier("amount", "id", activity.getPackageName()));
            registerButton.setEnabled(termsCheckBox.isChecked());
            registerButton.setClickable(termsCheckBox.isChecked());
            termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    registerButton.setEnabled(isChecked);
                    registerButton.setClickable(isChecked);
                }
            });

            // The cvc view is cast to MaskedMfsEditText so that getRawText is used. Without the
            // view, an empty cvc is sent.
            cvcField = (MaskedMfsEditText) v.findViewById(activity.getResources().getIdentifier("cvc", "id", activity.getPackageName()));

            int scanCardId = activity.getResources().getIdentifier("btnScanCard", "id", activity.getPackageName());
            if (scanCardId != 0) {
                scanCardButton = (Button) v.findViewById(scanCardId);
                if (scanCardButton != null) {
                    scanCardButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            scanCard(activity, cardNumberField, monthSpinner, yearSpinner);
                        }
                    });
                }
            }

            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MfsResponse mfsresponse = new MfsResponse();
                    // Checks run in this order: terms, empty number, phone pattern, card name,
                    // empty card number, Luhn, month, then year. Each failure goes to onCompleted
                    // on the UI thread.
                    if (!termsCheckBox.isChecked()) {
                        mfsresponse.setResponseCode("E_CHECK_TERMS_REQUIRED");
                        mfsresponse.setResponseDescription("Please check Terms&Conditions");
                        mfsresponse.setResult(false);
                        callback.onCompleted(mfsresponse);
                    } else {
                        callback.onShowProgress();
                        // A mobile number field, when present, overrides the msisdn given to the
                        // factory. Without one, the factory's msisdn is used as it is.
                        if (mobileNoField != null) {
                            String rawString = Utils.getCountryCode() + mobileNoField.getRawText();
                            if (!rawString.equals("")) {
                                msisdn = rawString;
                            }
                        }
                        // A number equal to the country code alone means the field was left empty.
                        if (msisdn.equals(Utils.getCountryCode())) {
                            mfsresponse.setResponseCode("E_MOBILE_NO_EMPTY");
                            mfsresponse.setResponseDescription("Mobile no is empty");
                            mfsresponse.setResult(false);
                            callback.onCompleted(mfsresponse);
                        } else {
                            if (mobileNoField != null && !isValidPhoneNumber(mobileNoField.getRawText())) {
                                mfsresponse.setResponseCode("E_MOBILE_NO_INVALID");
                                mfsresponse.setResponseDescription("Mobile no is invalid");
                                mfsresponse.setResult(false);
                                callback.onCompleted(mfsresponse);
                            } else {
                                final String name = cardNameField.getText().toString();
                                final String cardNumberString = cardNumberField.getRawText();
                                if (name.equals("")) {
                                    mfsresponse.setResponseCode("E_CARD_NAME_EMPTY");
                                    mfsresponse.setResponseDescription("Card name is empty");
                                    mfsresponse.setResult(false);
                                    callback.onCompleted(mfsresponse);
                                } else if (cardNumberString.equals("")) {
                                    mfsresponse.setResponseCode("E_CARD_NUMBER_EMPTY");
                                    mfsresponse.setResponseDescription("Card number is empty");
                                    mfsresponse.setResult(false);
                                    callback.onCompleted(mfsresponse);
                                } else if (!validateCardNo(cardNumberString)) {
                                    mfsresponse.setResponseCode("E_CARD_NUMBER_INVALID");
                                    mfsresponse.setResponseDescription("Card number is invalid");
                                    mfsresponse.setResult(false);
                                    callback.onCompleted(mfsresponse);
                                } else {
                                    String encoding = "US-ASCII";
                                    Charset charset = Charset.forName(encoding);
                                    String year = yearSpinner.getSelectedItem().toString();
                                    String month = monthSpinner.getSelectedItem().toString();
                                    if (month.equals("") || monthSpinner.getSelectedItemId() == 0) {
                                        mfsresponse.setResponseCode("E_MONTH_EMPTY");
                                        mfsresponse.setResponseDescription("Expire month is empty");
                                        mfsresponse.setResult(false);
                                        callback.onCompleted(mfsresponse);
                                    } else {
                                        if (!year.equals("") && yearSpinner.getSelectedItemId() != 0) {
                                            // Builds the same two-digit-year, two-digit-month
                                            // expiry as the purchase forms, so year "2026" with
                                            // month "11" gives "2611".
                                            final String expiry = year.substring(2, 4) + String.format("%02d", Integer.parseInt(month));
                                            final String cvc = cvcField != null ? cvcField.getRawText() : "";
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The token is read from the field at this moment,
                                                    // so a setToken call before the press changes what
                                                    // is sent. msisdn is the value chosen above.
                                                    MfsResponse mfsresponse = manager.register(token, msisdn, sessionId, clientId, cardNumberString, expiry, cvc, name, callback);
                                                    mfsresponse.setMsisdn(msisdn);
                                                    if (mfsresponse.getResponseCode().equals("5001")) {
                                                        showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 1);
                                                    } else if (mfsresponse.getResponseCode().equals("5002")) {
                                                        showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 2);
                                                    } else if (mfsresponse.getResponseCode().equals("5015")) {
                                                        showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 3);
                                                    } else if (mfsresponse.getResponseCode().equals("5010")) {
                                                        showPinDialog3D(activity, manager, mfsresponse, callback);
                                                    } else if (mfsresponse.getResponseCode().equals("5007")) {
                                                        showPinDialog(activity, manager, "", cardNumberString, callback, expiry, mfsresponse.getToken(), 4);
                                                    } else if (mfsresponse.getResponseCode().equals("5008")) {
                                                        showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 4);
                                                    } else {
                                                        callback.onCompleted(mfsresponse);
                                                    }
                                                }
                                            }).start();
                                        } else {
                                            mfsresponse.setResponseCode("E_YEAR_EMPTY");
                                            mfsresponse.setResponseDescription("Expire year is empty");
                                            mfsresponse.setResult(false);
                                            callback.onCompleted(mfsresponse);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });

            return v;

        }


    }

    /**
     * A form that asks for the mobile number and the last 4 or 6 card digits, then calls
     * manager.forgotPassword on a worker with the two refs the runner supplied and dispatches the
     * response code.
     */
    public static class ForgotPasswordFragment extends Fragment {

        static boolean created;
        MaskedMfsEditText mobileNoField;
        MaskedMfsEditText cardNumberField;
        Button submitButton;
        Button cancelButton;
        MfsManager manager;
        public String msisdn;
        IMfsAction callback;
        FragmentActivity activity;
        String secondaryRef;
        String primaryRef;

        static ForgotPasswordFragment createForgotPasswordFragment(FragmentActivity activity, MfsManager manager, String msisdn, String primaryRef, String secondaryRef, IMfsAction callback) {
            created = true;
            return new ForgotPasswordFragment(activity, manager, msisdn, primaryRef, secondaryRef, callback);
        }

        public ForgotPasswordFragment() {

        }

        private ForgotPasswordFragment(FragmentActivity activity, MfsManager manager, String msisdn, String primaryRef, String secondaryRef, IMfsAction callback) {
            this.manager = manager;
            this.msisdn = msisdn;
            this.callback = callback;
            this.activity = activity;
            this.secondaryRef = secondaryRef;
            this.primaryRef = primaryRef;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = null;
            if (!created)
                return v;

            v = inflater.inflate(activity.getResources().getIdentifier("forgot_password", "layout", activity.getPackageName()), container, false);
            submitButton = (Button) v.findViewById(activity.getResources().getIdentifier("btnSubmit", "id", activity.getPackageName()));
            final int cardNumberId = activity.getResources().getIdentifier("number", "id", activity.getPackageName());
            int mobileNoFieldId = 0;
            try {
                mobileNoFieldId = activity.getResources().getIdentifier("mobileNo", "id", activity.getPackageName());
            } catch (Exception ex) {

            }
            // Only the card number view is type-checked. The mobileNo view is optional and cast
            // without a check.
            if (!v.findViewById(cardNumberId).getClass().getName().equals(MaskedMfsEditText.class.getName())) {
                throw new RuntimeException("EditText yerine MfsEditText kullanılmamış");
            }
            mobileNoField = null;
            if (mobileNoFieldId != 0) {
                mobileNoField = (MaskedMfsEditText) v.findViewById(mobileNoFieldId);
            }


            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                cancelButton = (Button) v.findViewById(cancelId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.onCanceled();
                        }
                    });
                }
            }

            MfsResponse mfsresponse = new MfsResponse();

            cardNumberField = (MaskedMfsEditText) v.findViewById(cardNumberId);

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MfsResponse mfsresponse = new MfsResponse();
                    callback.onShowProgress();
                    // As in the register form, a present number field overrides the msisdn from
                    // the factory. Here an invalid pattern fails before the empty check.
                    if (mobileNoField != null) {
                        String rawString = Utils.getCountryCode() + mobileNoField.getRawText();
                        if (!rawString.equals("")) {
                            msisdn = rawString;
                        }
                        if (!isValidPhoneNumber(mobileNoField.getRawText())) {
                            mfsresponse.setResponseCode("E_MOBILE_NO_INVALID");
                            mfsresponse.setResponseDescription("Mobile no is invalid");
                            mfsresponse.setResult(false);
                            callback.onCompleted(mfsresponse);
                            return;
                        }

                    }
                    if (msisdn.equals(Utils.getCountryCode())) {
                        mfsresponse.setResponseCode("E_MOBILE_NO_EMPTY");
                        mfsresponse.setResponseDescription("Mobile no is empty");
                        mfsresponse.setResult(false);
                        callback.onCompleted(mfsresponse);
                    } else {
                        final String cardNumberString = cardNumberField.getRawText();
                        if (cardNumberString.equals("")) {
                            mfsresponse.setResponseCode("E_CARD_NUMBER_EMPTY");
                            mfsresponse.setResponseDescription("Card number is empty");
                            mfsresponse.setResult(false);
                            callback.onCompleted(mfsresponse);
                        } else {
                            // Only the length is checked here, with no Luhn test: "1234" and
                            // "123456" pass, "12345" fails.
                            if (cardNumberString.length() != 4 && cardNumberString.length() != 6) {
                                mfsresponse.setResponseCode("E_CARD_NUMBER_INVALID");
                                mfsresponse.setResponseDescription("Enter last 4 or 6 digits of card number");
                                mfsresponse.setResult(false);
                                callback.onCompleted(mfsresponse);
                            } else {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // primaryRef carries the details text and secondaryRef the
                                        // cardRef, both from ForgotPassword.
                                        MfsResponse mfsresponse = manager.forgotPassword(msisdn, cardNumberString, primaryRef, secondaryRef, callback);
                                        if (mfsresponse.getResponseCode().equals("5001")) {
                                            showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 1);
                                        } else if (mfsresponse.getResponseCode().equals("5002")) {
                                            showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 2);
                                        } else if (mfsresponse.getResponseCode().equals("5007")) {
                                            showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 4);
                                        } else if (mfsresponse.getResponseCode().equals("5008")) {
                                            showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 4);
                                        } else if (mfsresponse.getResponseCode().equals("5015")) {
                                            showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 3);
                                        } else if (mfsresponse.getResponseCode().equals("5010")) {
                                            showPinDialog3D(activity, manager, mfsresponse, callback);
                                        } else {
                                            callback.onCompleted(mfsresponse);
                                        }
                                    }
                                }).start();
                            }
                        }
                    }
                }
            });

            return v;

        }


    }

    /**
     * Holds an MfsWebView that receives the 5010 response together with the callback, manager and
     * activity. What the view loads, and how it ends the flow, is decided inside
     * MfsWebView.loadUrl.
     */
    public static class PinFragment3D extends Fragment {

        /**
         * Set by the factory but never read. onCreateView inflates without a guard.
         */
        private static boolean created = false;
        private MfsWebView webView;
        private FragmentActivity activity;
        private MfsManager manager;
        /**
         * Because these fields are final, this fragment has no no-arg constructor, and only the
         * factory or the public constructor can build it.
         */
        private final MfsResponse response;
        private final IMfsAction callback;


        static PinFragment3D createPinFragment3D(FragmentActivity activity, MfsManager manager, MfsResponse response, IMfsAction callback) {
            created = true;
            return new PinFragment3D(activity, manager, response, callback);
        }

        public PinFragment3D(FragmentActivity activity, MfsManager manager, MfsResponse response, IMfsAction callback) {
            this.activity = activity;
            this.manager = manager;
            this.response = response;
            this.callback = callback;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(activity.getResources().getIdentifier("pin_enter_3d", "layout", activity.getPackageName()), container, false);
            webView = (MfsWebView) v.findViewById(activity.getResources().getIdentifier("webView", "id", activity.getPackageName()));
            webView.loadUrl(response, callback, manager, activity);
            return v;
        }


    }

    /**
     * The static entry point that the service paths call from worker threads. It always opens the
     * PIN screen with an empty msisdn and orderId, commits without posting to the UI thread, and
     * reports the last-screen number for pinType.
     */
    public static void showPinDialog(FragmentActivity activity, MfsManager manager, String reference, String cardNumber, IMfsAction callback,
                                     String expiry, String token, int pinType) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        PinFragmentRegister fragmentPinRef = (PinFragmentRegister) (fragmentPinEnter = PinFragmentRegister.createPinFragmentRegister("", activity,
                manager, callback, token, pinType, ""));
        ft.replace(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentPinRef)
                .addToBackStack("showpin");
        ft.commitAllowingStateLoss();
        MfsResponse mfsresponse = new MfsResponse();
        mfsresponse.setResult(true);
        if (pinType == 1)
            mfsresponse.setLastScreen(2);
        else if (pinType == 2)
            mfsresponse.setLastScreen(3);
        else if (pinType == 3)
            mfsresponse.setLastScreen(4);
        else if (pinType == 4)
            mfsresponse.setLastScreen(6);
        callback.onFragmentShown(mfsresponse);
    }

    /**
     * Opens the card-naming form. pinType only decides the reported last-screen number; the runner
     * passes 0, which sets none.
     */
    public static void showCompleteRegistration(FragmentActivity activity, MfsManager manager, IMfsAction callback, String msisdn,
                                                String sessionToken, String clientRef, int pinType) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        CompleteRegistrationFragment fragmentRef = (CompleteRegistrationFragment) (fragmentCompleteRegistration = CompleteRegistrationFragment.createCompleteRegistrationFragment(activity,
                manager, callback, msisdn, sessionToken, clientRef));
        ft.replace(activity.getResources().getIdentifier(Utils.getFragmentContainerLayoutName(), "id", activity.getPackageName()), fragmentRef)
                .addToBackStack("completeRegistration");
        ft.commitAllowingStateLoss();
        MfsResponse mfsresponse = new MfsResponse();
        mfsresponse.setResult(true);
        if (pinType == 1)
            mfsresponse.setLastScreen(2);
        else if (pinType == 2)
            mfsresponse.setLastScreen(3);
        else if (pinType == 3)
            mfsresponse.setLastScreen(4);
        else if (pinType == 4)
            mfsresponse.setLastScreen(6);
        callback.onFragmentShown(mfsresponse);
    }

    /**
     * Matches the whole input against Android's Patterns.PHONE. The callers pass the raw digits,
     * before the country code is added.
     */
    public static final boolean isValidPhoneNumber(CharSequence target) {
        return Patterns.PHONE.matcher(target).matches();
    }

    /**
     * Behaves exactly like the overload that takes the token first; only the parameter order
     * differs.
     */
    public void showPinDialog(IMfsAction callback, String token, int pinType, String orderId) {

        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        fragmentPinEnter = PinFragmentRegister.createPinFragmentRegister(msisdn, context,
                mfsManager, callback, token,
                pinType, orderId);
        ft.replace(
                context.getResources().getIdentifier(
                        Utils.getFragmentContainerLayoutName(), "id",
                        context.getPackageName()), fragmentPinEnter)
                .addToBackStack("showpin");
        ft.commitAllowingStateLoss();
        MfsResponse mfsresponse = new MfsResponse();
        mfsresponse.setResult(true);
        if (pinType == 1)
            mfsresponse.setLastScreen(2);
        else if (pinType == 2)
            mfsresponse.setLastScreen(3);
        else if (pinType == 3)
            mfsresponse.setLastScreen(4);
        else if (pinType == 4)
            mfsresponse.setLastScreen(6);
        callback.onFragmentShown(mfsresponse);

    }


    /**
     * A form for naming a card after registration. The name must be at least two characters long,
     * manager.completeRegistration runs on a worker, and a successful result clears the back
     * stack.
     */
    public static class CompleteRegistrationFragment extends Fragment {

        static boolean created;
        TextView cardNameField;
        Button completeButton;
        Button cancelButton;
        MfsManager manager;
        public String msisdn;
        IMfsAction callback;
        FragmentActivity activity;
        String sessionToken, clientRef;


        static CompleteRegistrationFragment createCompleteRegistrationFragment(FragmentActivity activity, MfsManager manager, IMfsAction callback, String msisdn, String sessionToken, String clientRef) {
            created = true;
            return new CompleteRegistrationFragment(activity, manager, callback, msisdn, sessionToken, clientRef);
        }

        public CompleteRegistrationFragment() {

        }

        private CompleteRegistrationFragment(FragmentActivity activity, MfsManager manager, IMfsAction callback, String msisdn, String sessionToken, String clientRef) {
            this.manager = manager;
            this.msisdn = msisdn;
            this.callback = callback;
            this.activity = activity;
            this.sessionToken = sessionToken;
            this.clientRef = clientRef;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = null;
            if (!created)
                return v;
            v = inflater.inflate(activity.getResources().getIdentifier("complete_registration", "layout", activity.getPackageName()), container, false);
            // The cardName view is cast to MfsEditText, so a different view class throws a
            // ClassCastException while the view is built.
            cardNameField = (MfsEditText) v.findViewById(activity.getResources().getIdentifier("cardName", "id", activity.getPackageName()));
            completeButton = (Button) v.findViewById(activity.getResources().getIdentifier("btnComplete", "id", activity.getPackageName()));
            int cancelId = activity.getResources().getIdentifier("btnCancel", "id", activity.getPackageName());
            if (cancelId != 0) {
                cancelButton = (Button) v.findViewById(cancelId);
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callback.onCanceled();
                        }
                    });
                }
            }
            completeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onShowProgress();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The name is read on the worker thread. Shorter than two characters,
                            // it fails with the response tagged with msisdn.
                            String name = cardNameField.getText().toString();
                            if (name.length() < 2) {
                                MfsResponse mfsresponse = new MfsResponse();
                                mfsresponse.setResponseCode("E_CARD_NAME_EMPTY");
                                mfsresponse.setResponseDescription("Card name should be at least 2 chars length");
                                mfsresponse.setResult(false);
                                mfsresponse.setMsisdn(msisdn);
                                callback.onCompleted(mfsresponse);
                                return;
                            }

                            final MfsResponse mfsresponse = manager.completeRegistration(msisdn, sessionToken, clientRef, name);
                            mfsresponse.setMsisdn(msisdn);
                            if (mfsresponse.getResponseCode().equals("5001")) {
                                showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 1);
                            } else if (mfsresponse.getResponseCode().equals("5002")) {
                                showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 2);
                            } else if (mfsresponse.getResponseCode().equals("5007")) {
                                showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 4);
                            } else if (mfsresponse.getResponseCode().equals("5008")) {
                                showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 4);
                            } else if (mfsresponse.getResponseCode().equals("5015")) {
                                showPinDialog(activity, manager, "", "", callback, "", mfsresponse.getToken(), 3);
                            } else if (mfsresponse.getResponseCode().equals("5010")) {
                                showPinDialog3D(activity, manager, mfsresponse, callback);
                            } else {
                                FragmentManager manager = activity.getSupportFragmentManager();
                                FragmentTransaction ft = manager.beginTransaction();
                                // Success clears the whole back stack. Unlike PinFragmentRegister,
                                // this screen does not consult Utils.getDisableFragmentClear().
                                if (mfsresponse.getResult())
                                    manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                callback.onCompleted(mfsresponse);
                            }
                        }
                    }).start();

                }
            });

            return v;

        }

    }

    // Luhn checksum of the card number
    private static boolean validateCardNo(String cardNum) {
        // Works on the digit values, not the characters. An empty string sums to 0 and would pass,
        // so every caller in this class rejects an empty number before calling.
        boolean isValid;
        char[] digits = cardNum.toCharArray();
        // Character.getNumericValue returns -1 for symbols such as '-' and values above 9 for
        // letters, so the input must hold plain digits for the sum to mean anything.
        int[] digitInt = new int[digits.length];
        for (int i = 0; i < digits.length; i++) {
            digitInt[i] = Character.getNumericValue(digits[i]);
        }
        // Doubles every second digit, starting from the one before the last and moving left. A
        // doubled value above 9 has 9 taken off, so 8 becomes 16 and then 7.
        for (int i = digitInt.length - 2; i > -1; i = i - 2) {
            digitInt[i] = digitInt[i] * 2;
            if (digitInt[i] > 9) {
                digitInt[i] = digitInt[i] - 9;
            }
        }
        int sum = 0;
        for (int i = 0; i < digitInt.length; i++) {
            sum += digitInt[i];
        }
        // Example: 79927398713 becomes 7,9,9,4,7,6,9,7,7,2,3, which sums to 70. Since 70 % 10 ==
        // 0, the number is valid. Changing the last digit to 4 gives 71, which fails.
        if (sum % 10 == 0) {
            isValid = true;
        } else {
            isValid = false;
        }
        return isValid;
    }

    /**
     * A public copy of the full code table, 5015 included, for callers that already have a
     * response. Like the static showPinDialog, its PIN branches commit from the calling thread.
     */
    public static void askPinAccordingToCode(MfsResponse res, final FragmentActivity context, IMfsAction callback, MfsManager manager) {
        if (res.getResponseCode().equals("5001")) {
            showPinDialog(context, manager, "", "", callback, "", res.getToken(), 1);
        } else if (res.getResponseCode().equals("5002")) {
            showPinDialog(context, manager, "", "", callback, "", res.getToken(), 2);
        } else if (res.getResponseCode().equals("5007")) {
            showPinDialog(context, manager, "", "", callback, "", res.getToken(), 4);
        } else if (res.getResponseCode().equals("5008")) {
            showPinDialog(context, manager, "", "", callback, "", res.getToken(), 4);
        } else if (res.getResponseCode().equals("5015")) {
            showPinDialog(context, manager, "", "", callback, "", res.getToken(), 3);
        } else if (res.getResponseCode().equals("5010")) {
            showPinDialog3D(context, manager, res, callback);
        } else {
            callback.onCompleted(res);
        }
    }

    /**
     * Clears the static screen references, the card-scan handler and this instance's
     * forgot-password reference. mfsManager, context and msisdn are kept, and new flows can still
     * be started through the entry methods.
     */
    public void destroy() {
        fragmentCompleteRegistration = null;
        fragmentRegister = null;
        fragmentSelectCard = null;
        fragmentPinEnter = null;
        fragmentPinEnter3D = null;
        fragmentDirectPurchase = null;
        fragmentChangeMsisdn = null;
        fragmentPurchaseAndRegister = null;
        forgotPasswordFragment = null;
        callback = null;


    }

    /**
     * Locks the button for 180000 ms and writes the whole seconds left on every 1000 ms tick, so
     * 179400 ms left shows "179". When the countdown finishes, it writes "0" and unlocks the
     * button. Each call starts another timer, and earlier ones keep running.
     */
    public static void startTimer(final TextView timerView, final Button clicker) {
        clicker.setClickable(false);
        clicker.setEnabled(false);
        new CountDownTimer(180000, 1000) {

            public void onTick(long millisUntilFinished) {
                String time = String.valueOf(millisUntilFinished / 1000);
                timerView.setText(time);
            }

            public void onFinish() {
                timerView.setText("0");
                clicker.setClickable(true);
                clicker.setEnabled(true);
            }
        }.start();
    }

    /**
     * Requests the scan activity and stores the handler in the static callback field right after
     * that. A later scanCard call replaces the handler, so only the form that called most recently
     * receives a result.
     */
    public static void scanCard(FragmentActivity activity, final MaskedMfsEditText cardNumberField, final MfsSpinner monthSpinner, final MfsSpinner yearSpinner) {
        Intent scanIntent = new Intent(activity, MfsCardIOActivity.class);
        activity.startActivity(scanIntent);
        callback = new ICardIOCallback() {
            @Override
            public void onCardScanned(String cardNo, String month, String year) {
                cardNumberField.setText(cardNo);
                // The scanned month and year are matched against the spinner adapters' items by
                // equality. getPosition returns -1 when the value is not among them.
                ArrayAdapter myAdap = (ArrayAdapter) monthSpinner.getAdapter(); //cast to an ArrayAdapter
                int spinnerPosition = myAdap.getPosition(month);
                monthSpinner.setSelection(spinnerPosition);
                myAdap = (ArrayAdapter) yearSpinner.getAdapter(); //cast to an ArrayAdapter
                spinnerPosition = myAdap.getPosition(year);
                yearSpinner.setSelection(spinnerPosition);
                // Clears the handler after a single result, so a later scan cannot write into
                // these views through it.
                callback = null;
            }

            @Override
            public void onScanCanceled() {

                callback = null;
            }
        };
    }

}
