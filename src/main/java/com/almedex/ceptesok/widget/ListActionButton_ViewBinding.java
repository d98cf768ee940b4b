/*
 * Assigns ListActionButton's two icon fields and its label field from views looked up by ID in the
 * inflated row, throwing if any is missing or of another type. unbind drops all three references
 * and marks the binding as spent.
 */
package com.almedex.ceptesok.widget;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;

import butterknife.internal.Utils;

public class ListActionButton_ViewBinding implements Unbinder {
  private ListActionButton target;

  public ListActionButton_ViewBinding(ListActionButton target) {
    // Looks views up within the button itself, where its row layout is inflated.
    this(target, target);
  }

  public ListActionButton_ViewBinding(ListActionButton target, View source) {
    this.target = target;

    target.ivItemListActionLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_list_action_left_icon, "field 'ivItemListActionLeftIcon'", PImageView.class);
    target.tvItemListActionText = Utils.findRequiredViewAsType(source, R.id.tv_item_list_action_text, "field 'tvItemListActionText'", PTextView.class);
    target.ivItemListActionRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_list_action_right_icon, "field 'ivItemListActionRightIcon'", PImageView.class);
  }

  @Override
  public void unbind() {
    ListActionButton target = this.target;
    // Guards against a second unbind after the target reference was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemListActionLeftIcon = null;
    target.tvItemListActionText = null;
    target.ivItemListActionRightIcon = null;
  }
}
