/*
 * Fills SplashActivity's four string fields from the resources of a context: the activity
 * constructor uses the activity itself as that context, and the View constructor uses the view's
 * context. No views are held, so unbind has nothing to clear.
 */
package com.almedex.ceptesok.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target);
  }

  @Deprecated
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this(target, source.getContext());
  }

  public SplashActivity_ViewBinding(SplashActivity target, Context context) {
    Resources res = context.getResources();
    target.strUpdateTitleString = res.getString(2131624305);
    target.strUpdateString = res.getString(2131624303);
    target.strUpdateBtnText = res.getString(2131624302);
    target.strAppStoreUrl = res.getString(2131623994);
  }

  @Override
  public void unbind() {
  }
}
