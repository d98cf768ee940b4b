package com.almedex.ceptesok.network;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.ErrorConverter;
import com.almedex.ceptesok.network.model.response.BasketResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The old screens' Retrofit callback. While the call runs it shows the activity's loading dialog
 * or the given progress view. A successful body goes to onResponse(T), which hands it to
 * onSuccess; an error body goes to onError, a failed call to onFailure (which also ends in
 * onError). By default the server's error messages are shown; with a success listener the
 * success messages are shown too, and the listener runs when that alert is closed. Every basket
 * answer is kept in App as the current basket.
 */
public abstract class ResponseCallback<T> implements Callback<T> {

    private final Context context;
    private final View progressView;
    private final boolean showLoading;
    private final boolean showSuccessMessage;
    private final boolean showErrorMessage;
    private final View.OnClickListener successListener;

    public ResponseCallback(Context context, boolean showLoading) {
        this(context, showLoading, false, true, null, null);
    }

    public ResponseCallback(Context context, View progressView) {
        this(context, false, false, true, null, progressView);
    }

    public ResponseCallback(Context context, boolean showLoading, View.OnClickListener successListener) {
        this(context, showLoading, true, true, successListener, null);
    }

    public ResponseCallback(Context context, boolean showLoading, boolean showSuccessMessage, boolean showErrorMessage) {
        this(context, showLoading, showSuccessMessage, showErrorMessage, null, null);
    }

    private ResponseCallback(Context context, boolean showLoading, boolean showSuccessMessage, boolean showErrorMessage,
                             View.OnClickListener successListener, View progressView) {
        this.context = context;
        this.showLoading = showLoading;
        this.showSuccessMessage = showSuccessMessage;
        this.showErrorMessage = showErrorMessage;
        this.successListener = successListener;
        this.progressView = progressView;
        if (showLoading && context instanceof BaseActivity) ((BaseActivity) context).showLoading(false);
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
    }

    public void onSuccess(T response) {
    }

    /** The body of a successful call; by default passed on to onSuccess. */
    public void onResponse(T response) {
        onSuccess(response);
    }

    public void onError(BaseResponse response) {
        if (showErrorMessage) showMessages(response != null && response.meta != null && response.meta.messages != null
                ? response.meta.messages.error : null, "Beklenmedik bir hata oluştu.", null);
    }

    /** The call did not reach the server or its answer could not be read. */
    public void onFailure(BaseResponse response) {
        onError(response);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        finish();
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            if (body instanceof BasketResponse && App.getInstance() != null) App.setBasketResponse((BasketResponse) body);
            if (showSuccessMessage && body instanceof BaseResponse) {
                BaseResponse base = (BaseResponse) body;
                showMessages(base.meta != null && base.meta.messages != null ? base.meta.messages.success : null, null, successListener);
            }
            onResponse(body);
        } else {
            onError(ErrorConverter.parseError(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        finish();
        onFailure(new BaseResponse());
    }

    private void finish() {
        if (showLoading && context instanceof BaseActivity) ((BaseActivity) context).dismissLoadingDialog();
        if (progressView != null) progressView.setVisibility(View.GONE);
    }

    private void showMessages(List<String> messages, String fallback, View.OnClickListener listener) {
        String text = messages != null && !messages.isEmpty() ? android.text.TextUtils.join("\n", messages) : fallback;
        if (text == null || context == null) {
            if (listener != null) listener.onClick(null);
            return;
        }
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showAlertDialog("", text, "Tamam", null, listener, null, listener == null, -1, -1);
        } else {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            if (listener != null) listener.onClick(null);
        }
    }
}
