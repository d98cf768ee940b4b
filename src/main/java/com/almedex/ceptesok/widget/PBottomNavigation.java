/*
 * Builds five equal-width text tabs in code from TITLES and reports every tap to one listener by
 * position. Taps on the first four tabs also select that tab and store it as currentSelectedMenu.
 * A tap on the BASKET position is only reported; its selected look and text come from
 * setChartState and setBage instead. setChartState(false) must come before setBage for a total to
 * show, because setBage shows the plain title while basketEmpty is true, which is its starting
 * value.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.almedex.ceptesok.network.model.PriceModel;

/**
 * The old dashboard's bottom bar: four tabs (home, products, lists, account) and the basket
 * button, which shows the basket total once the basket has products.
 */
public class PBottomNavigation extends LinearLayout {

    public interface OnNavigationSelectListener {
        void onNavigationSelect(int position);
    }

    /**
     * Positions index this array, items and the listener callbacks; BASKET is the index of the
     * last title.
     */
    private static final String[] TITLES = {"Ana Sayfa", "Ürünler", "Listem", "Hesabım", "Sepet"};
    private static final int BASKET = 4;

    private final PTextView[] items = new PTextView[TITLES.length];
    private OnNavigationSelectListener listener;
    private int currentSelectedMenu;
    private boolean basketEmpty = true;

    public PBottomNavigation(Context context) {
        super(context);
        init(context);
    }

    public PBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TITLES.length; i++) {
            final int position = i;
            PTextView item = new PTextView(context);
            item.setText(TITLES[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                if (position != BASKET) setMenuOnPageChange(position);
                if (listener != null) listener.onNavigationSelect(position);
            });
            items[i] = item;
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts with the first tab selected, without calling the listener.
        setMenuOnPageChange(0);
    }

    public void setBottomNavigationSelectListener(OnNavigationSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentSelectedMenu() {
        return currentSelectedMenu;
    }

    /** Marks the tab of the page now shown. */
    public void setMenuOnPageChange(int page) {
        currentSelectedMenu = page;
        // The basket tab is skipped, so it keeps the selected state that setChartState gave it; a
        // page outside 0..3 deselects all four tabs.
        for (int i = 0; i < BASKET; i++) items[i].setSelected(i == page);
    }

    /** true: the basket is empty, and the basket button shows its plain title. */
    public void setChartState(boolean empty) {
        basketEmpty = empty;
        items[BASKET].setSelected(!empty);
        if (empty) items[BASKET].setText(TITLES[BASKET]);
    }

    public void setBage(PriceModel total) {
        if (total == null || basketEmpty) {
            items[BASKET].setText(TITLES[BASKET]);
        } else {
            // originalStr is preferred over the numeric original; e.g. original 12.5 with no
            // originalStr and symbol ₺ gives "12.5 ₺", and a null symbol leaves only the amount.
            String amount = total.originalStr != null ? total.originalStr : String.valueOf(total.original);
            items[BASKET].setText(amount + (total.currencySybol != null ? " " + total.currencySybol : ""));
        }
    }
}
