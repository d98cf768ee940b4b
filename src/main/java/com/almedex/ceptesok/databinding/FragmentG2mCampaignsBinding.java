/*
 * Binds the campaigns list layout, whose root is a RelativeLayout, to typed fields for its toolbar
 * row, its title and two RecyclerViews, one for campaign tabs and one for campaigns. inflate
 * builds the view tree and hands it to bind. bind looks up each id beneath the root in order and
 * throws on the first one missing, so a binding exists only when all four views are found.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class FragmentG2mCampaignsBinding implements ViewBinding {
  /**
   * The same object the caller passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  private final RelativeLayout rootView;

  public final LinearLayout llToolbar;

  public final RecyclerView rvCampaignTabs;

  public final RecyclerView rvCampaigns;

  public final TextView tvTitle;

  private FragmentG2mCampaignsBinding(RelativeLayout rootView,
      LinearLayout llToolbar, RecyclerView rvCampaignTabs,
      RecyclerView rvCampaigns, TextView tvTitle) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.rvCampaignTabs = rvCampaignTabs;
    this.rvCampaigns = rvCampaigns;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentG2mCampaignsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentG2mCampaignsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent, then attaches it only on request. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_g2m_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must come from this layout and be a RelativeLayout.
   */
  public static FragmentG2mCampaignsBinding bind(View rootView) {
    int id;
    // A break leaves id set to the missing view's id, which the error message below names.
    missingId: {
      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvCampaignTabs;
      RecyclerView rvCampaignTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvCampaignTabs == null) {
        break missingId;
      }

      id = R.id.rvCampaigns;
      RecyclerView rvCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (rvCampaigns == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; otherwise it throws
      // ClassCastException after all lookups succeed.
      return new FragmentG2mCampaignsBinding((RelativeLayout) rootView, llToolbar, rvCampaignTabs,
          rvCampaigns, tvTitle);
    }
    // Turns the id captured at the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
