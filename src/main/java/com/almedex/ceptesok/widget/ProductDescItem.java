/*
 * A row with a title and a description rendered as HTML in a WebView. An empty description is
 * replaced by the no_data_case string resource. The only constructor takes just a context, so the
 * view is built in code and binds its children right away.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.almedex.ceptesok.R;

public class ProductDescItem extends LinearLayout {

    @BindView(R.id.tvProductDescTitle)
    PTextView tvProductDescTitle;
    @BindView(R.id.wvProductDesc)
    WebView wvProductDesc;
    @BindString(R.string.no_data_case)
    String strNoDataCase;

    public ProductDescItem(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        ButterKnife.bind(inflate(getContext(), R.layout.product_desc_item, this));
    }

    public void setTitle(String title) {
        tvProductDescTitle.setText(title);
    }

    public void setDesc(String desc) {

        String checkDesc;

        // For "" the placeholder string is shown instead. desc must not be null, since isEmpty is
        // called on it.
        if (desc.isEmpty())
            checkDesc = strNoDataCase;
        else
            checkDesc = desc;


        // The text is loaded as HTML declared UTF-8.
        wvProductDesc.loadDataWithBaseURL(null, checkDesc, "text/html", "UTF-8", null);
        wvProductDesc.setVerticalScrollBarEnabled(true);
    }
}
