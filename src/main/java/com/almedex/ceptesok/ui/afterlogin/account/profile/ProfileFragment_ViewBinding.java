/*
 * Connects a ProfileFragment to its inflated view. The constructor looks up each annotated view by
 * id in source, casts it to the field's type and stores it on the fragment, then routes clicks on
 * the submit button to onViewClicked. unbind reverses this by nulling the fragment's fields and
 * detaching the click listener. It may run at most once, because the first call clears the target
 * reference.
 */
package com.almedex.ceptesok.ui.afterlogin.account.profile;

import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.CustomErrorEditText;
import com.almedex.ceptesok.widget.PCheckBox;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to detect a second call.
   */
  private ProfileFragment target;

  /**
   * Kept only so that unbind can remove the listener from the submit button.
   */
  private View submitView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is absent from source
    // or the view has another type.
    target.bhProfileHeader = Utils.findRequiredViewAsType(source, R.id.bhProfileHeader, "field 'bhProfileHeader'", BigHeader.class);
    target.ceeProfilePhoneNumber = Utils.findRequiredViewAsType(source, R.id.ceeProfilePhoneNumber, "field 'ceeProfilePhoneNumber'", CustomErrorEditText.class);
    target.ceeProfileNameSurname = Utils.findRequiredViewAsType(source, R.id.ceeProfileNameSurname, "field 'ceeProfileNameSurname'", CustomErrorEditText.class);
    target.ceeProfileMail = Utils.findRequiredViewAsType(source, R.id.ceeProfileMail, "field 'ceeProfileMail'", CustomErrorEditText.class);
    target.cbProfileNotification = Utils.findRequiredViewAsType(source, R.id.cbProfileNotification, "field 'cbProfileNotification'", PCheckBox.class);
    target.tvProfileNotificationText = Utils.findRequiredViewAsType(source, R.id.tvProfileNotificationText, "field 'tvProfileNotificationText'", PTextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmitProfileInformation, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener drops further clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bhProfileHeader = null;
    target.ceeProfilePhoneNumber = null;
    target.ceeProfileNameSurname = null;
    target.ceeProfileMail = null;
    target.cbProfileNotification = null;
    target.tvProfileNotificationText = null;

    // Detaching the listener stops later clicks from reaching a fragment whose fields are now
    // null.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
