/*
 * A WebView that loads 3D secure or digital loan pages, then watches page loads for configured
 * fail and success URLs and turns them into listener callbacks. The URLs are copied from Result's
 * static fields at construction and can be replaced through the setters. Each loadUrl overload
 * that passes its checks stores a listener and increments startedJobs; onPageFinished only reads
 * result pages while that count is above zero and decrements it after reporting. The loan return
 * URL is watched in onPageStarted and onLoadResource, which call onPost and clear it. JavaScript
 * is enabled and geolocation prompts are always refused.
 */
package com.mirovia.turkiye.view;

import app.integration.Result;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mirovia.turkiye.enums.MPError;
import com.mirovia.turkiye.listener.LoanUrlListener;
import com.mirovia.turkiye.listener.PageLoadListener;
import com.mirovia.turkiye.listener.Transaction3DListener;
import com.mirovia.turkiye.models.threeD.Status3D;
import com.mirovia.turkiye.mp.Loggable;
import com.mirovia.turkiye.response.ServiceError;
import com.mirovia.turkiye.response.ServiceResponse;
import com.mirovia.turkiye.results.ValidateTransaction3DResult;

import kotlin.text.StringsKt;

@StabilityInferred(parameters = 0)
public final class MPWebView extends WebView {
   public static final int $stable = 8;
   /**
    * Listener for the 3D flow, stored by loadUrl(String, Transaction3DListener); onPageFinished
    * checks it for null before calling it.
    */
   private Transaction3DListener callback;
   /**
    * Empty means no loan return is pending; the three-argument loadUrl sets it and the client
    * clears it after calling onPost.
    */
   private String returnUrl = "";
   private LoanUrlListener loanCallback;
   private String url3d;
   private String url3dSuccess;
   private String url3dFail;
   private String loanUrl;
   private String loanFail;
   private String loanSuccess;
   /**
    * Count of flows started and not yet reported. Example: one loan load raises it to 1, reaching
    * the loanSuccess page reports and drops it to 0, and later finished pages are then ignored.
    */
   private int startedJobs;
   private PageLoadListener pageLoadListener;

   /**
    * Copies the values Result's static fields hold right now, so reassigning those fields later
    * does not reach this view; use the setters instead.
    */
   public MPWebView(Context context) {
      super(context);
      this.url3d = Result.url3d;
      this.url3dSuccess = Result.url3dSuccess;
      this.url3dFail = Result.url3dFail;
      this.loanUrl = Result.loanUrl;
      this.loanFail = Result.loanFail;
      this.loanSuccess = Result.loanSuccess;
      this.initialize();
   }

   public final String getUrl3d() {
      return this.url3d;
   }

   public final void setUrl3d(String url3d) {
      this.url3d = url3d;
   }

   public final String getUrl3dSuccess() {
      return this.url3dSuccess;
   }

   public final void setUrl3dSuccess(String url3dSuccess) {
      this.url3dSuccess = url3dSuccess;
   }

   public final String getUrl3dFail() {
      return this.url3dFail;
   }

   public final void setUrl3dFail(String url3dFail) {
      this.url3dFail = url3dFail;
   }

   public final String getLoanUrl() {
      return this.loanUrl;
   }

   public final void setLoanUrl(String loanUrl) {
      this.loanUrl = loanUrl;
   }

   public final String getLoanFail() {
      return this.loanFail;
   }

   public final void setLoanFail(String loanFail) {
      this.loanFail = loanFail;
   }

   public final String getLoanSuccess() {
      return this.loanSuccess;
   }

   public final void setLoanSuccess(String loanSuccess) {
      this.loanSuccess = loanSuccess;
   }

   public final int getStartedJobs() {
      return this.startedJobs;
   }

   /**
    * The client lowers the count through this after each report; setting it to 0 stops result
    * pages from being read.
    */
   public final void setStartedJobs(int startedJobs) {
      this.startedJobs = startedJobs;
   }

   public final PageLoadListener getPageLoadListener() {
      return this.pageLoadListener;
   }

   public final void setPageLoadListener(PageLoadListener pageLoadListener) {
      this.pageLoadListener = pageLoadListener;
   }

   public final Transaction3DListener getCallback() {
      return this.callback;
   }

   public final void setCallback(Transaction3DListener callback) {
      this.callback = callback;
   }

   public final LoanUrlListener getLoanCallback() {
      return this.loanCallback;
   }

   public final void setLoanCallback(LoanUrlListener loanCallback) {
      this.loanCallback = loanCallback;
   }

   /**
    * Writes the same field as setPageLoadListener.
    */
   public final void setPageLoadCallback(PageLoadListener pageLoadCallback) {
      this.pageLoadListener = pageLoadCallback;
   }

   public MPWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.url3d = Result.url3d;
      this.url3dSuccess = Result.url3dSuccess;
      this.url3dFail = Result.url3dFail;
      this.loanUrl = Result.loanUrl;
      this.loanFail = Result.loanFail;
      this.loanSuccess = Result.loanSuccess;
      this.initialize();
   }

   public MPWebView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.url3d = Result.url3d;
      this.url3dSuccess = Result.url3dSuccess;
      this.url3dFail = Result.url3dFail;
      this.loanUrl = Result.loanUrl;
      this.loanFail = Result.loanFail;
      this.loanSuccess = Result.loanSuccess;
      this.initialize();
   }

   public MPWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.url3d = Result.url3d;
      this.url3dSuccess = Result.url3dSuccess;
      this.url3dFail = Result.url3dFail;
      this.loanUrl = Result.loanUrl;
      this.loanFail = Result.loanFail;
      this.loanSuccess = Result.loanSuccess;
      this.initialize();
   }

   /**
    * Prefix match, so query parameters after the target still match, and a null url never matches.
    * Example: target "/ok" matches url "/ok?token=a".
    */
   private static boolean isPageOf(String url, String target) {
      return url != null && url.startsWith(target);
   }

   /**
    * Runs last in every constructor, after the URL fields are set.
    */
   private final void initialize() {
      this.setWebViewClient(new WebViewClient() {
         @Override
         public void onLoadResource(WebView view, String url) {
            // Reaching the digital loan return URL hands control back to the loan listener.
            if (MPWebView.this.returnUrl.length() > 0 && MPWebView.isPageOf(url, MPWebView.this.returnUrl)) {
               LoanUrlListener loanListener = MPWebView.this.getLoanCallback();
               loanListener.onPost();
               MPWebView.this.returnUrl = "";
            } else {
               super.onLoadResource(view, url);
            }

         }

         @Override
         public void onPageFinished(WebView view, String url) {
            // The listener hears every finished page, whether or not a job is running.
            if (MPWebView.this.getPageLoadListener() != null) {
               PageLoadListener pageLoadListener = MPWebView.this.getPageLoadListener();
               pageLoadListener.onPageFinishLoad();
            }

            // With no job running, result URLs are not read, so a page reload cannot report the
            // same outcome twice.
            if (MPWebView.this.getStartedJobs() == 0) {
               return;
            }

            Uri uri;
            // Each target is guarded by a length check because startsWith("") is true and an empty
            // target would match every page; the fail page is tested before the success page.
            if (MPWebView.this.getUrl3dFail().length() > 0) {
               if (MPWebView.isPageOf(url, MPWebView.this.getUrl3dFail())) {
                  uri = Uri.parse(url);
                  // If a response code is present, mdStatus and mdErrorMsg are copied as well;
                  // both branches set the same error code.
                  String responseCode = uri.getQueryParameter("responseCode");
                  ServiceError error = new ServiceError(null, null, null, null, null, 31, null);
                  if (responseCode != null && responseCode.length() > 0) {
                     error.setResponseCode(MPError.Validation3dError);
                     error.setMdStatus(uri.getQueryParameter("mdStatus"));
                     error.setMdErrorMsg(uri.getQueryParameter("mdErrorMsg"));
                  } else {
                     error.setResponseCode(MPError.Validation3dError);
                  }

                  error.setResponseDesc(Result.formatMessage(MPError.Validation3dError, responseCode == null ? "" : responseCode));
                  Transaction3DListener transactionCallback = MPWebView.this.getCallback();
                  if (transactionCallback != null) {
                     transactionCallback.onServiceError(error);
                  }

                  // Decrementing and then returning stops any later target from also matching this
                  // page.
                  MPWebView.this.setStartedJobs(MPWebView.this.getStartedJobs() - 1);
                  return;
               }
            }

            if (MPWebView.this.getUrl3dSuccess().length() > 0) {
               if (MPWebView.isPageOf(url, MPWebView.this.getUrl3dSuccess())) {
                  uri = Uri.parse(url);
                  String responseCode = uri.getQueryParameter("responseCode");
                  String token = uri.getQueryParameter("token");
                  String responseMsg = uri.getQueryParameter("message");
                  // The token is stored in Result.authToken whenever it is present, whichever
                  // outcome follows.
                  if (token != null) {
                     Result.authToken = token;
                  }

                  // Codes 5001, 5002, 5007 and 5008 are passed on as a service response instead of a success.
                  if (!StringsKt.equals(responseCode, "5001", true) && !StringsKt.equals(responseCode, "5002", true) && !StringsKt.equals(responseCode, "5007", true) && !StringsKt.equals(responseCode, "5008", true)) {
                     ValidateTransaction3DResult result = new ValidateTransaction3DResult(token);
                     Transaction3DListener transactionCallback = MPWebView.this.getCallback();
                     if (transactionCallback != null) {
                        transactionCallback.onSuccess(result);
                     }
                  } else {
                     ServiceResponse response = new ServiceResponse(null, token, responseCode, responseMsg, null, null, null, null, null, null, null, null, null, 8177, null);
                     Transaction3DListener transactionCallback = MPWebView.this.getCallback();
                     if (transactionCallback != null) {
                        transactionCallback.onServiceResponse(response);
                     }
                  }

                  MPWebView.this.setStartedJobs(MPWebView.this.getStartedJobs() - 1);
                  return;
               }
            }

            // For loan failures the description joins the response code and mdErrorMsg with
            // nothing between them. Example: "E1" and "bad" give "E1bad"; a missing value counts
            // as "".
            if (MPWebView.this.getLoanFail().length() > 0 && MPWebView.isPageOf(url, MPWebView.this.getLoanFail())) {
               uri = Uri.parse(url);
               String responseCode = uri.getQueryParameter("responseCode");
               ServiceError error = new ServiceError(null, null, null, null, null, 31, null);
               if (responseCode != null && responseCode.length() > 0) {
                  error.setResponseCode(MPError.ValidationLoanError);
                  error.setMdStatus(uri.getQueryParameter("mdStatus"));
                  error.setMdErrorMsg(uri.getQueryParameter("mdErrorMsg"));
               } else {
                  error.setResponseCode(MPError.ValidationLoanError);
               }

               error.setResponseDesc(Result.formatMessage(MPError.ValidationLoanError, (responseCode == null ? "" : responseCode) + (uri.getQueryParameter("mdErrorMsg") == null ? "" : uri.getQueryParameter("mdErrorMsg"))));
               LoanUrlListener loanListener = MPWebView.this.getLoanCallback();
               if (loanListener != null) {
                  loanListener.onServiceError(error);
               }

               // No return is needed here because every remaining check sits in the else branch.
               MPWebView.this.setStartedJobs(MPWebView.this.getStartedJobs() - 1);
            } else {
               if (MPWebView.this.getLoanSuccess().length() > 0) {
                  if (MPWebView.isPageOf(url, MPWebView.this.getLoanSuccess())) {
                     uri = Uri.parse(url);
                     String token = uri.getQueryParameter("token");
                     if (token != null) {
                        Result.authToken = token;
                     }

                     // A fixed status is reported; the only value read from the success URL is the
                     // token.
                     Status3D status = new Status3D("1000", "Loan Success");
                     LoanUrlListener loanListener = MPWebView.this.getLoanCallback();
                     if (loanListener != null) {
                        loanListener.onSuccess(status);
                     }

                     MPWebView.this.setStartedJobs(MPWebView.this.getStartedJobs() - 1);
                     return;
                  }
               }

               // Reached only when no result URL matched this page.
               super.onPageFinished(view, url);
            }

         }

         @Override
         public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The return URL may show up at page start or as a loaded resource. Whichever callback
            // sees it first calls onPost, and clearing returnUrl keeps the other from calling it
            // again; the start listener is skipped in that case.
            if (MPWebView.this.returnUrl.length() > 0 && url != null && MPWebView.isPageOf(url, MPWebView.this.returnUrl)) {
               LoanUrlListener loanListener = MPWebView.this.getLoanCallback();
               loanListener.onPost();
               MPWebView.this.returnUrl = "";
            } else {
               if (MPWebView.this.getPageLoadListener() != null) {
                  PageLoadListener pageLoadListener = MPWebView.this.getPageLoadListener();
                  pageLoadListener.onPageStartLoad();
               }

               super.onPageStarted(view, url, favicon);
            }

         }

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView follow every navigation itself, so redirects to
            // result URLs reach the page callbacks above.
            return false;
         }
      });
      WebSettings webSettings = this.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setGeolocationEnabled(true);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      this.setWebChromeClient(new WebChromeClient() {
         @Override
         public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            if (callback != null) {
               // Refuses location access for the origin and, with retain false, keeps no decision,
               // so the next request asks again.
               callback.invoke(origin, false, false);
            }

         }
      });
   }

   /**
    * Opens the 3D page but stores the loan listener. An empty url3d is reported as an internal
    * error, leaving the listener and startedJobs unchanged.
    */
   public final void loadUrl(LoanUrlListener callback) {
      if (this.url3d.length() == 0) {
         String message = Result.formatMessage(MPError.ThreeDUrlIsEmpty, "");
         Loggable.INSTANCE.pushLog(message);
         callback.onInternalError(message);
      } else {
         this.loanCallback = callback;
         ++this.startedJobs;
         if (this.url3dSuccess.length() > 0) {
            // The success URL is appended after "&" without encoding, so url3d needs to end in a
            // query string already.
            this.loadUrl(this.url3d + "&mobileReturnUrl=" + this.url3dSuccess);
            Loggable.INSTANCE.pushLog("Webview Loan Success");
         } else {
            this.loadUrl(this.url3d);
         }

      }
   }

   /**
    * Checks loanUrl, then jToken, then returnUrl; the first empty value is reported and nothing is
    * loaded or counted.
    */
   public final void loadUrl(String jToken, String returnUrl, LoanUrlListener callback) {
      String message;
      if (this.loanUrl.length() == 0) {
         message = Result.formatMessage(MPError.DigitalLoanUrlIsEmpty, "");
         Loggable.INSTANCE.pushLog(message);
         callback.onInternalError(message);
      } else if (jToken.length() == 0) {
         message = Result.formatMessage(MPError.DigitalLoanIFrameSignatureIsEmpty, "");
         Loggable.INSTANCE.pushLog(message);
         callback.onInternalError(message);
      } else if (returnUrl.length() == 0) {
         message = Result.formatMessage(MPError.DigitalLoanReturnUrlIsEmpty, "");
         Loggable.INSTANCE.pushLog(message);
         callback.onInternalError(message);
      } else {
         // The return URL is stored before loading so that the redirect to it can be matched.
         this.returnUrl = returnUrl;
         this.loanCallback = callback;
         ++this.startedJobs;
         String url = this.loanUrl;
         url = url + "&jwttoken=" + jToken + "&returnUrl=" + returnUrl;
         // The token stays out of the log.
         Loggable.INSTANCE.pushLog("Webview digital loan url = " + this.loanUrl);
         this.loadUrl(url);
      }
   }

   public final void loadUrl(String mobileReturnUrl, Transaction3DListener callback) {
      if (this.url3d.length() == 0) {
         String message = Result.formatMessage(MPError.ThreeDUrlIsEmpty, "");
         Loggable.INSTANCE.pushLog(message);
         callback.onInternalError(message);
      } else {
         this.callback = callback;
         ++this.startedJobs;
         if (this.url3d.length() > 0) {
            // A null mobileReturnUrl loads url3d unchanged.
            String url = mobileReturnUrl != null ? this.url3d + "&mobileReturnUrl=" + mobileReturnUrl : this.url3d;
            this.loadUrl(url);
            Loggable.INSTANCE.pushLog("Webview 3D Success");
         } else {
            this.loadUrl(this.url3d);
         }

      }
   }
}
