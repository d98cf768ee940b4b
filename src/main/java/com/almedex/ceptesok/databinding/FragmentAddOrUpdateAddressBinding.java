/*
 * Binds the add-or-update address form: a toolbar, a mini map layout and its container, a district
 * and city label, a scroll view and a save button. It also binds seven input views and seven
 * TextInputLayout fields. inflate creates R.layout.fragment_add_or_update_address and passes the
 * root to bind, which checks twenty-one ids in a fixed order and casts each view to its class.
 * Lookups stop at the first missing id, which is reported by resource name in a
 * NullPointerException. Otherwise every reference is stored in a final field of a new instance
 * whose root must be a ConstraintLayout.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.map.CepteSokMiniMapLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class FragmentAddOrUpdateAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a different root
   * class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton btnSaveAdress;

  @NonNull
  public final FrameLayout cepteSokMiniMapContainer;

  @NonNull
  public final CepteSokMiniMapLayout cepteSokMiniMapLayout;

  /**
   * Five inputs are TextInputEditText, while the street and neighborhood inputs are
   * AppCompatAutoCompleteTextView, so code reading them must use the matching type.
   */
  @NonNull
  public final TextInputEditText etAddressTitle;

  @NonNull
  public final TextInputEditText etBuildingNumber;

  @NonNull
  public final TextInputEditText etDirections;

  @NonNull
  public final TextInputEditText etFlatNumber;

  @NonNull
  public final TextInputEditText etFloorNumber;

  /**
   * bind casts this view to AppCompatAutoCompleteTextView, so changing the widget class in the
   * layout requires the field type here to change as well.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etStreet;

  @NonNull
  public final ConstraintLayout llMapPreviewContainer;

  @NonNull
  public final ScrollView scroll;

  /**
   * Also an AppCompatAutoCompleteTextView; the lookup cast depends on that class.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView spinnerNeighborhood;

  /**
   * Seven TextInputLayout fields follow, each bound by its own id independently of the input
   * views.
   */
  @NonNull
  public final TextInputLayout tilAddressTitleContainer;

  @NonNull
  public final TextInputLayout tilBuildingNumberContainer;

  @NonNull
  public final TextInputLayout tilDirectionsContainer;

  @NonNull
  public final TextInputLayout tilFlatNumberContainer;

  @NonNull
  public final TextInputLayout tilFloorNumberContainer;

  @NonNull
  public final TextInputLayout tilNeighborhoodContainer;

  @NonNull
  public final TextInputLayout tilStreetContainer;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final DefaultTextView tvDistrictAndCity;

  /**
   * Private and called only from bind after all twenty-one lookups succeed, so every field is
   * non-null.
   */
  private FragmentAddOrUpdateAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnSaveAdress, @NonNull FrameLayout cepteSokMiniMapContainer,
      @NonNull CepteSokMiniMapLayout cepteSokMiniMapLayout,
      @NonNull TextInputEditText etAddressTitle, @NonNull TextInputEditText etBuildingNumber,
      @NonNull TextInputEditText etDirections, @NonNull TextInputEditText etFlatNumber,
      @NonNull TextInputEditText etFloorNumber,
      @NonNull AppCompatAutoCompleteTextView etStreet,
      @NonNull ConstraintLayout llMapPreviewContainer, @NonNull ScrollView scroll,
      @NonNull AppCompatAutoCompleteTextView spinnerNeighborhood,
      @NonNull TextInputLayout tilAddressTitleContainer,
      @NonNull TextInputLayout tilBuildingNumberContainer,
      @NonNull TextInputLayout tilDirectionsContainer,
      @NonNull TextInputLayout tilFlatNumberContainer,
      @NonNull TextInputLayout tilFloorNumberContainer,
      @NonNull TextInputLayout tilNeighborhoodContainer,
      @NonNull TextInputLayout tilStreetContainer, @NonNull DefaultToolbarLayout toolbar,
      @NonNull DefaultTextView tvDistrictAndCity) {
    this.rootView = rootView;
    this.btnSaveAdress = btnSaveAdress;
    this.cepteSokMiniMapContainer = cepteSokMiniMapContainer;
    this.cepteSokMiniMapLayout = cepteSokMiniMapLayout;
    this.etAddressTitle = etAddressTitle;
    this.etBuildingNumber = etBuildingNumber;
    this.etDirections = etDirections;
    this.etFlatNumber = etFlatNumber;
    this.etFloorNumber = etFloorNumber;
    this.etStreet = etStreet;
    this.llMapPreviewContainer = llMapPreviewContainer;
    this.scroll = scroll;
    this.spinnerNeighborhood = spinnerNeighborhood;
    this.tilAddressTitleContainer = tilAddressTitleContainer;
    this.tilBuildingNumberContainer = tilBuildingNumberContainer;
    this.tilDirectionsContainer = tilDirectionsContainer;
    this.tilFlatNumberContainer = tilFlatNumberContainer;
    this.tilFloorNumberContainer = tilFloorNumberContainer;
    this.tilNeighborhoodContainer = tilNeighborhoodContainer;
    this.tilStreetContainer = tilStreetContainer;
    this.toolbar = toolbar;
    this.tvDistrictAndCity = tvDistrictAndCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddOrUpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddOrUpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is added at most once, by the explicit step
    // below.
    View root = inflater.inflate(R.layout.fragment_add_or_update_address, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOrUpdateAddressBinding bind(@NonNull View rootView) {
    // Assigned before every lookup; after a break it identifies the first view that was not found.
    int id;
    // Falling out of this labeled block early is the only route to the exception at the end of the
    // method.
    missingId: {
      id = R.id.btnSaveAdress;
      // The cast throws ClassCastException if the view under this id is not a DefaultButton, and
      // the other typed lookups work the same way.
      DefaultButton btnSaveAdress = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAdress == null) {
        break missingId;
      }

      id = R.id.cepteSokMiniMapContainer;
      FrameLayout cepteSokMiniMapContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cepteSokMiniMapContainer == null) {
        break missingId;
      }

      id = R.id.cepteSokMiniMapLayout;
      // The map layout and its container are looked up separately; bind does not check that one
      // lies inside the other.
      CepteSokMiniMapLayout cepteSokMiniMapLayout = (CepteSokMiniMapLayout) ViewBindings.findChildViewById(rootView, id);
      if (cepteSokMiniMapLayout == null) {
        break missingId;
      }

      id = R.id.etAddressTitle;
      TextInputEditText etAddressTitle = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAddressTitle == null) {
        break missingId;
      }

      id = R.id.etBuildingNumber;
      TextInputEditText etBuildingNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etBuildingNumber == null) {
        break missingId;
      }

      id = R.id.etDirections;
      TextInputEditText etDirections = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDirections == null) {
        break missingId;
      }

      id = R.id.etFlatNumber;
      TextInputEditText etFlatNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFlatNumber == null) {
        break missingId;
      }

      id = R.id.etFloorNumber;
      TextInputEditText etFloorNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFloorNumber == null) {
        break missingId;
      }

      id = R.id.etStreet;
      // Cast to the auto-complete class, so a plain text input under R.id.etStreet would fail
      // here.
      AppCompatAutoCompleteTextView etStreet = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.llMapPreviewContainer;
      ConstraintLayout llMapPreviewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMapPreviewContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      // The scroll view is required like every other view; its absence stops the walk at this
      // point.
      ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinnerNeighborhood;
      AppCompatAutoCompleteTextView spinnerNeighborhood = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerNeighborhood == null) {
        break missingId;
      }

      id = R.id.tilAddressTitleContainer;
      // Each TextInputLayout is resolved on its own, so a missing wrapper is reported even when
      // its input view exists.
      TextInputLayout tilAddressTitleContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilAddressTitleContainer == null) {
        break missingId;
      }

      id = R.id.tilBuildingNumberContainer;
      TextInputLayout tilBuildingNumberContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilBuildingNumberContainer == null) {
        break missingId;
      }

      id = R.id.tilDirectionsContainer;
      TextInputLayout tilDirectionsContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilDirectionsContainer == null) {
        break missingId;
      }

      id = R.id.tilFlatNumberContainer;
      TextInputLayout tilFlatNumberContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilFlatNumberContainer == null) {
        break missingId;
      }

      id = R.id.tilFloorNumberContainer;
      TextInputLayout tilFloorNumberContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilFloorNumberContainer == null) {
        break missingId;
      }

      id = R.id.tilNeighborhoodContainer;
      TextInputLayout tilNeighborhoodContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilNeighborhoodContainer == null) {
        break missingId;
      }

      id = R.id.tilStreetContainer;
      TextInputLayout tilStreetContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilStreetContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Cast to DefaultToolbarLayout, the same toolbar class used by the account information
      // screen.
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDistrictAndCity;
      DefaultTextView tvDistrictAndCity = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictAndCity == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found a view, so the constructor receives no
      // nulls.
      return new FragmentAddOrUpdateAddressBinding((ConstraintLayout) rootView, btnSaveAdress,
          cepteSokMiniMapContainer, cepteSokMiniMapLayout, etAddressTitle, etBuildingNumber,
          etDirections, etFlatNumber, etFloorNumber, etStreet, llMapPreviewContainer, scroll,
          spinnerNeighborhood, tilAddressTitleContainer, tilBuildingNumberContainer,
          tilDirectionsContainer, tilFlatNumberContainer, tilFloorNumberContainer,
          tilNeighborhoodContainer, tilStreetContainer, toolbar, tvDistrictAndCity);
    }
    // Example: if every view through tilFloorNumberContainer is found but tilNeighborhoodContainer
    // is not, the walk stops there, id equals R.id.tilNeighborhoodContainer, and
    // tilStreetContainer, toolbar and tvDistrictAndCity are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
