/*
 * Binds layout fragment_g2m_shipment_list to eight typed fields under a LinearLayout root. Callers
 * get an instance only through inflate or bind. inflate loads the layout without attaching it
 * during inflation and then defers to bind, which resolves the ids in order and throws a
 * NullPointerException naming the first absent one. Once built, the references are final and
 * getRoot returns the root that was bound.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

import g2m.view.layout.toolbar.G2MCenteredToolbarLayout;

public final class FragmentG2mShipmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final G2MCenteredToolbarLayout toolbar;

  /**
   * tvDescription through tvOrderTotalAmount are five fields of the same TextView type. Only the
   * matching lookup in bind and the constructor's argument order pair each field with its id.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderTotalAmount;

  /**
   * Declared as plain View, so the lookup in bind checks only that the id exists.
   */
  @NonNull
  public final View vDivider;

  private FragmentG2mShipmentListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull G2MCenteredToolbarLayout toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOrderTotalAmount, @NonNull View vDivider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderTotalAmount = tvOrderTotalAmount;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG2mShipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; with no parent, the root's layout attributes have
    // nothing to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mShipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than the parent, which
    // bind requires as the base of its search.
    View root = inflater.inflate(R.layout.fragment_g2m_shipment_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mShipmentListBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // With only tvOrderPrice missing, five checks pass, the sixth breaks out, and the message
    // names tvOrderPrice; tvOrderTotalAmount and vDivider are never looked up.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      G2MCenteredToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalAmount;
      TextView tvOrderTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalAmount == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all eight checks pass, so a root of the wrong class
      // surfaces here as a ClassCastException.
      return new FragmentG2mShipmentListBinding((LinearLayout) rootView, recyclerView, toolbar,
          tvDescription, tvOrderDate, tvOrderNumber, tvOrderPrice, tvOrderTotalAmount, vDivider);
    }
    // id still holds the lookup that failed, so the name in the message is that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
