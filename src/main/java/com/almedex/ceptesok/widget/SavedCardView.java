/*
 * A row for one saved payment card, showing the card name and number on two lines next to a check
 * box. A click anywhere on the row reports the card, its position and the check box's current
 * state to an optional listener. The row's handler never changes the box itself; callers set it
 * through setCheckBoxChecked.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldevex.common.Card;
import com.almedex.ceptesok.R;

public class SavedCardView extends LinearLayout implements View.OnClickListener {

    private CardClickListener cardClickListener;

    @BindView(R.id.cbSelectedCard)
    PCheckBox cbSelectedCard;
    @BindView(R.id.tvNameCardNumber)
    PTextView tvNameCardNumber;
    @BindString(R.string.pay_with_other_card)
    String payWithOtherCard;

    private Card card;
    private int position;

    public interface CardClickListener {
        void onCardClick(Card card, int position, boolean isChecked);
    }

    public void setCardClickListener(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    @Override
    public void onClick(View view) {
        if (this.cardClickListener != null) {
            // Until setCard and setPosition run, card is null and position is 0.
            this.cardClickListener.onCardClick(card, position, this.cbSelectedCard.isChecked());
        }
    }

    public SavedCardView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        ButterKnife.bind(inflate(getContext(), R.layout.saved_card_view, this));
        setOnClickListener(this);
    }

    public void setCard(Card card) {
        this.card = card;
        // card must not be null. Name and number are joined by a newline, so "Work" and "****
        // 1234" show as two lines.
        tvNameCardNumber.setText(card.getCardName() + "\n" + card.getCardNo());
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setCheckBoxChecked(boolean isChecked) {
        cbSelectedCard.setChecked(isChecked);
    }
}
