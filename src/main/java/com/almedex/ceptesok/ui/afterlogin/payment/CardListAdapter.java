/*
 * Feeds a RecyclerView with saved cards, one row per Card, each row inside a swipe-reveal layout.
 * The constructor supplies the list and the delete listener, and the inner CardListVH shares them
 * when the delete button is tapped. onBindViewHolder registers each row's swipe layout with
 * viewBinderHelper under the card id, and shows the card name and number on two lines.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import com.almedex.ceptesok.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.beldevex.common.Card;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import java.util.ArrayList;

import com.chauthai.swipereveallayout.ViewBinderHelper;

class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardListVH> {

    /**
     * One helper is shared across all rows; bind links each row's swipe layout to the id of the
     * card it currently shows.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    /**
     * The adapter keeps the caller's list reference. It may be null, and getItemCount and getCard
     * then treat it as empty.
     */
    private ArrayList<Card> cards;
    private OnCardDeleteListener listener;

    public CardListAdapter(ArrayList<Card> cards, OnCardDeleteListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public CardListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427464, parent, false);
        return new CardListVH(view);
    }

    @Override
    public void onBindViewHolder(CardListVH holder, int position) {
        Card card = getCard(position);
        // getCard returns null for a position past the end, and the row is then left as it was
        // last bound.
        if (card == null) {
            return;
        }
        viewBinderHelper.bind(holder.srlCardList, card.getCardId());
        holder.tvCardListCardName.setText(card.getCardName() + "\n" + card.getCardNo());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        return cards == null || cards.isEmpty() ? 0 : cards.size();
    }

    private Card getCard(int position) {
        // Returns null for a null list or a position at or past size; position 3 of a 3-card list
        // gives null.
        return cards == null || position >= cards.size() ? null : cards.get(position);
    }

    class CardListVH extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_card_list_delete_btn)
        RippleLinearLayout llCardListDeleteBtn;
        @BindView(R.id.tv_card_list_card_name)
        PTextView tvCardListCardName;
        @BindView(R.id.ll_card_list_card_detail)
        RippleLinearLayout llCardListCardDetail;
        @BindView(R.id.srl_card_list)
        SwipeRevealLayout srlCardList;
        @BindView(R.id.iv_card_detail_dots)
        PImageView ivCardDetailDots;

        public CardListVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.ll_card_list_delete_btn)
        public void onDelete() {
            // getAdapterPosition gives the row's current position rather than the one used at bind
            // time. NO_POSITION means the row has no current position, and then the tap is
            // ignored.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // Only the Card is handed over, and this method does not remove it from the list
                // itself.
                listener.onCardDelete(cards.get(position));
            }
        }

        @OnClick(R.id.iv_card_detail_dots)
        public void onClickDetail() {
            if (srlCardList.a())
                srlCardList.a(true);
            else
                srlCardList.b(true);
        }
    }

    /**
     * The adapter's owner implements this to act on a delete tap.
     */
    public interface OnCardDeleteListener {
        void onCardDelete(Card card);
    }
}
