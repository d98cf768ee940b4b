/*
 * Binds the campaign-products strip holder. The product container, the horizontal scroller and the
 * count label go into holder fields. The two arrow images are both stored and wired to the
 * holder's scroll-back and scroll-forward handlers. unbind clears the fields, removes both
 * listeners and drops its own view references; a second call throws.
 */
package com.almedex.ceptesok.ui.afterlogin.basket;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasketAdapter$VHCampaignProduct_ViewBinding implements Unbinder {
  private BasketAdapter.VHCampaignProduct target;

  private View viewScrollBack;

  private View viewScrollPost;

  public BasketAdapter$VHCampaignProduct_ViewBinding(final BasketAdapter.VHCampaignProduct target,
      View source) {
    this.target = target;

    // The adapter empties and refills this container on every bind, so its children change while
    // the reference stays the same.
    target.llDontMissProductContainer = Utils.findRequiredViewAsType(source, R.id.ll_dont_miss_products_container, "field 'llDontMissProductContainer'", LinearLayout.class);
    target.hscCampaignProducts = Utils.findRequiredViewAsType(source, R.id.hsc_campaign_products, "field 'hscCampaignProducts'", HorizontalScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_scroll_back, "field 'ivScrollBack' and method 'onClickScrollBack'");
    target.ivScrollBack = Utils.castView(view, R.id.iv_scroll_back, "field 'ivScrollBack'", PImageView.class);
    viewScrollBack = view;
    // The arrow clicks go through DebouncingOnClickListener.doClick rather than a plain
    // OnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScrollBack();
      }
    });
    // Same pattern as the back arrow: one lookup feeds both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_scrol_post, "field 'ivScrollPost' and method 'onClickScrollPost'");
    target.ivScrollPost = Utils.castView(view, R.id.iv_scrol_post, "field 'ivScrollPost'", PImageView.class);
    viewScrollPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScrollPost();
      }
    });
    // Every lookup is independent, so this one can follow the arrows, but each must succeed or the
    // constructor throws.
    target.tvCampaignProductsCount = Utils.findRequiredViewAsType(source, R.id.tv_campaign_product_count, "field 'tvCampaignProductsCount'", PTextView.class);
  }

  @Override
  public void unbind() {
    BasketAdapter.VHCampaignProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDontMissProductContainer = null;
    target.hscCampaignProducts = null;
    target.ivScrollBack = null;
    target.ivScrollPost = null;
    target.tvCampaignProductsCount = null;

    // Listeners are removed before the references are nulled, since these fields are the only way
    // to reach the views.
    viewScrollBack.setOnClickListener(null);
    viewScrollBack = null;
    viewScrollPost.setOnClickListener(null);
    viewScrollPost = null;
  }
}
