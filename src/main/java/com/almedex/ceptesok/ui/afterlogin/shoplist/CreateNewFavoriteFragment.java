/*
 * Dialog for creating a new wish list: it opens the keyboard on the name field, sends the typed
 * name to the server when the create button is tapped, and on success posts a WishUpdateEvent on
 * the app event bus so that screens listening for it can reload their lists. A failed request and
 * the close button both dismiss the dialog without posting anything. An empty name keeps the
 * dialog open and shows an alert instead.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.event.WishUpdateEvent;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.response.WishListResponse;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PEditText;

import retrofit2.Call;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.util.KeyboardUtils;
import com.almedex.ceptesok.network.ResponseCallback;

public class CreateNewFavoriteFragment extends BaseDialogFragment {

    /**
     * The arguments bundle is empty, so each instance starts the same and takes no list data from
     * the caller.
     */
    public static CreateNewFavoriteFragment newInstance() {
        Bundle args = new Bundle();
        CreateNewFavoriteFragment fragment = new CreateNewFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Page getPage() {
        return Page.CREATE_NEW_FAVORITE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_new_favorite;
    }

    @BindView(R.id.et_wish_list_name)
    PEditText etWishListName;

    @Override
    protected void initViews() {
        KeyboardUtils.showKeyboard(getContext(), etWishListName);
    }

    @Override
    protected String getPageName() {
        return "Alışveriş Listesi Oluştur";
    }

    @OnClick(R.id.tv_create_button)
    public void onViewClicked() {
        // Only the length is checked, so a name made only of spaces passes and is sent unchanged.
        if (etWishListName.getText().length() > 0) {
            Call<WishListResponse> call = ApiClient.getService().createWishList(etWishListName.getText().toString());
            ResponseCallback<WishListResponse> responseCallback = new ResponseCallback<WishListResponse>(this.getContext(), false) {
                @Override
                public void onSuccess(WishListResponse response) {
                    // Posted before dismissing, so subscribers get the event even though this
                    // dialog is about to close.
                    App.getInstance().getEventBus().post(new WishUpdateEvent());
                    // dismissAllowingStateLoss is used because the response can arrive after the
                    // host's state was saved, where a plain dismiss would throw.
                    CreateNewFavoriteFragment.this.dismissAllowingStateLoss();
                }

                @Override
                public void onFailure(BaseResponse baseResponse) {
                    // On failure the dialog still closes but no WishUpdateEvent is posted, so no
                    // listening screen reloads.
                    CreateNewFavoriteFragment.this.dismissAllowingStateLoss();
                }
            };
            call.enqueue(responseCallback);
        } else {
            // The alert has a single confirm button and no click listeners, so confirming only
            // closes the alert and leaves this dialog open for another try.
            getHostActivity().showAlertDialog("Hata", "Lütfen bir liste adı giriniz.", "Tamam", null, null, null, true, -1, -1);
        }
    }

    @OnClick(R.id.iv_close_button)
    public void onClickClose() {
        dismissAllowingStateLoss();
    }

}
