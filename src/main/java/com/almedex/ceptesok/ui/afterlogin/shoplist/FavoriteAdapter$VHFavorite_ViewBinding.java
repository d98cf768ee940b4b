/*
 * Connects one favorite row holder to its views: it assigns the image, the two action buttons, the
 * title and amount texts, the price view, the options button and the swipe layout, and wires
 * debounced clicks for the drop, update and options buttons to the holder's handler methods.
 * unbind clears every field and listener, and a second call throws.
 */
package com.almedex.ceptesok.ui.afterlogin.shoplist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.PriceView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavoriteAdapter$VHFavorite_ViewBinding implements Unbinder {

    private FavoriteAdapter.VHFavorite target;
    private View favoriteItemDropBtn;
    private View favoriteItemUpdateBtn;
    private View openCloseOptionsBtn;

    public FavoriteAdapter$VHFavorite_ViewBinding(final FavoriteAdapter.VHFavorite target, View source) {

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the view is absent or has a different class, so a row
        // layout mismatch fails as soon as the holder is created.
        target.ivFavoriteItemImage = Utils.findRequiredViewAsType(source, 2131296552, "field 'ivFavoriteItemImage'", PImageView.class);

        // The description names both the field and the method, so an error message for a missing
        // view points at both uses of it.
        view = Utils.findRequiredView(source, 2131296660, "field 'llFavoriteItemDropBtn' and method 'onClickFavoriteItemDropBtn'");
        // castView checks the type of the view already found instead of looking it up a second
        // time; a wrong type throws here.
        target.llFavoriteItemDropBtn = Utils.castView(view, 2131296660, "field 'llFavoriteItemDropBtn'", LinearLayout.class);
        // The raw view is kept separately because unbind nulls the holder's fields before it
        // detaches the listeners.
        favoriteItemDropBtn = view;

        // Debouncing ignores repeated taps until the first has been handled, so a quick double tap
        // does not open two delete confirmations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFavoriteItemDropBtn();
            }
        });

        view = Utils.findRequiredView(source, 2131296662, "field 'llFavoriteItemUpdateBtn' and method 'onClickFavoriteItemUpdateBtn'");
        target.llFavoriteItemUpdateBtn = Utils.castView(view, 2131296662, "field 'llFavoriteItemUpdateBtn'", LinearLayout.class);
        favoriteItemUpdateBtn = view;

        // Tapping this button leads to the holder's update handler, which passes the row's item to
        // the listener's basket callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFavoriteItemUpdateBtn();
            }
        });

        target.tvFavoriteItemAmountTitle = Utils.findRequiredViewAsType(source, 2131297010, "field 'tvFavoriteItemAmountTitle'", PTextView.class);

        target.tvFavoriteItemAmount = Utils.findRequiredViewAsType(source, 2131297009, "field 'tvFavoriteItemAmount'", PTextView.class);

        target.llFavoriteItemPrice = Utils.findRequiredViewAsType(source, 2131296661, "field 'llFavoriteItemPrice'", PriceView.class);

        view = Utils.findRequiredView(source, 2131296565, "field 'ivOpenCloseOptionsBtn' and method 'onClickOpenCloseBtn'");
        target.ivOpenCloseOptionsBtn = Utils.castView(view, 2131296565, "field 'ivOpenCloseOptionsBtn'", PImageView.class);
        openCloseOptionsBtn = view;

        // Wired the same way as the two buttons above; the handler decides what the tap does based
        // on the swipe layout's current state.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOpenCloseBtn();
            }
        });

        // The swipe layout is only assigned, not clicked; the adapter's binding helper uses it
        // when a row is bound.
        target.srlFavorite = Utils.findRequiredViewAsType(source, 2131296911, "field 'srlFavorite'", SwipeRevealLayout.class);
    }

    @Override
    public void unbind() {

        FavoriteAdapter.VHFavorite target = this.target;

        if (target == null) {
            // target is cleared on the first unbind, so a repeated call ends here instead of
            // nulling fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.ivFavoriteItemImage = null;
        target.llFavoriteItemDropBtn = null;
        target.llFavoriteItemUpdateBtn = null;
        target.tvFavoriteItemAmountTitle = null;
        target.tvFavoriteItemAmount = null;
        target.llFavoriteItemPrice = null;
        target.ivOpenCloseOptionsBtn = null;
        target.srlFavorite = null;

        // Each saved view has its listener removed and is then dropped, so the views stop
        // referring to the holder.
        favoriteItemDropBtn.setOnClickListener(null);
        favoriteItemDropBtn = null;

        favoriteItemUpdateBtn.setOnClickListener(null);
        favoriteItemUpdateBtn = null;

        openCloseOptionsBtn.setOnClickListener(null);
        openCloseOptionsBtn = null;
    }
}
