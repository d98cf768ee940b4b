/*
 * A search header with a text field, a clear button, a close button, a result line, and a no-data
 * message with its own back button. Each constructor calls initView, which inflates the layout
 * into this view and binds the fields through SearchHeaderView_ViewBinding, so the setters work
 * only once construction has finished. Callers wire behavior through the setters, and the binding
 * routes the clear button's click back to onClearClicked.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.ceptesok.R;

import com.almedex.ceptesok.util.KeyboardUtils;

public class SearchHeaderView extends LinearLayout {

    @BindView(R.id.et_search) PEditText etSearch;
    @BindView(R.id.iv_clear_button) PImageView ivClearButton;
    @BindView(R.id.tv_close_button) PTextView tvCloseButton;
    @BindView(R.id.tv_result_text) PTextView tvResultText;
    @BindView(R.id.tv_no_data_case_text) PTextView tvNoDataCaseText;
    @BindView(R.id.ll_no_data_case_back_button) RippleLinearLayout llNoDataCaseBackButton;

    public SearchHeaderView(Context context) {
        super(context);
        initView(context, null);
    }

    public SearchHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SearchHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Method to inflate the layout and bind its views
     *
     * @param context of current context
     * @param attrs extra attribute bundle
     */
    private void initView(Context context, AttributeSet attrs) {

        // Because this view is passed as root, inflate attaches the layout and returns this view,
        // so the bind below fills this view's own fields.
        View rootView = inflate(context, R.layout.view_search_header, this);
        ButterKnife.bind(rootView);
    }

    public void setEtSearchTextWatcher(TextWatcher textWatcher){
        // This adds a watcher rather than replacing one, so each call stacks another watcher, and
        // every watcher also receives the empty text that clearSearch sets.
        etSearch.addTextChangedListener(textWatcher);
    }

    public void clearSearch(){
        etSearch.setText("");
    }

    @OnClick(R.id.iv_clear_button)
    public void onClearClicked() {
        // Clearing runs any attached text watchers with an empty string, and then the keyboard is
        // hidden for the field.
        clearSearch();
        KeyboardUtils.hideKeyboard(etSearch);
    }

    /**
     * Method to set close button click listener
     *
     * @param listener closeButtonClickListener
     */
    public void setCloseButtonClickListener(OnClickListener listener) {

        // A null listener is ignored, which leaves any earlier listener on the close button in
        // place.
        if (listener != null) {
            tvCloseButton.setOnClickListener(listener);
        }
    }

    public void requestSearchFocus(){
        // Posting puts the focus request on the view's message queue instead of running it during
        // the current call.
        etSearch.post(new Runnable() {
            @Override
            public void run() {
                etSearch.requestFocus();
            }
        });
    }

    public void setNoDataCaseVisibility(int visibility){
        tvNoDataCaseText.setVisibility(visibility);
        llNoDataCaseBackButton.setVisibility(visibility);
    }

    public void setNoDataCaseText(String noDataCaseText){
        tvNoDataCaseText.setText(noDataCaseText);
    }

    public void setOnNoDataCaseBackClick(OnClickListener listener){
        if (listener != null){
            llNoDataCaseBackButton.setOnClickListener(listener);
        }
    }

    public void setResultText(String resultText){

        // resultText must not be null because length() is called on it. An empty string hides the
        // line with GONE, which takes no space, so "" gives GONE and "3" gives VISIBLE.
        tvResultText.setVisibility(resultText.length() > 0 ? VISIBLE : GONE);

        tvResultText.setText(resultText);
    }

    public void setHint(String hint) {

        etSearch.setHint(hint);
    }
}
