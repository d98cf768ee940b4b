/*
 * Binds one card row's views to a CardListAdapter.CardListVH. The delete button and the detail
 * dots are looked up, cast, stored and given debounced click listeners that call onDelete and
 * onClickDetail. The name text, the detail layout and the swipe layout are only stored. unbind
 * clears the holder's fields, detaches both listeners and throws if it is called twice.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.view.View;

import butterknife.Unbinder;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife.bind in the CardListVH constructor creates one instance of this per view holder.
 */
public class CardListAdapter$CardListVH_ViewBinding implements Unbinder {
    private CardListAdapter.CardListVH target;

    /**
     * These views are kept only so unbind can remove the listeners set in the constructor.
     */
    private View deleteBtnView;
    private View detailDotsView;

    public CardListAdapter$CardListVH_ViewBinding(final CardListAdapter.CardListVH target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_card_list_delete_btn, "field 'llCardListDeleteBtn' and method 'onDelete'");
        target.llCardListDeleteBtn = Utils.castView(view, R.id.ll_card_list_delete_btn, "field 'llCardListDeleteBtn'", RippleLinearLayout.class);
        deleteBtnView = view;
        // Debouncing means a fast double tap on delete reaches onDelete only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDelete();
            }
        });
        target.tvCardListCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_list_card_name, "field 'tvCardListCardName'", PTextView.class);
        target.llCardListCardDetail = Utils.findRequiredViewAsType(source, R.id.ll_card_list_card_detail, "field 'llCardListCardDetail'", RippleLinearLayout.class);
        target.srlCardList = Utils.findRequiredViewAsType(source, R.id.srl_card_list, "field 'srlCardList'", SwipeRevealLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_card_detail_dots, "field 'ivCardDetailDots' and method 'onClickDetail'");
        target.ivCardDetailDots = Utils.castView(view, R.id.iv_card_detail_dots, "field 'ivCardDetailDots'", PImageView.class);
        detailDotsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDetail();
            }
        });
    }

    @Override
    public void unbind() {
        CardListAdapter.CardListVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's fields are null, and this binding instance cannot be used again.
        target.llCardListDeleteBtn = null;
        target.tvCardListCardName = null;
        target.llCardListCardDetail = null;
        target.srlCardList = null;
        target.ivCardDetailDots = null;

        deleteBtnView.setOnClickListener(null);
        deleteBtnView = null;
        detailDotsView.setOnClickListener(null);
        detailDotsView = null;
    }
}
