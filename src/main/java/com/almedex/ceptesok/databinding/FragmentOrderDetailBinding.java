/*
 * Builds typed references to the views of the order-detail layout so the screen's code can use
 * them without looking each one up by id. Callers either hand an already inflated view to bind, or
 * call an inflate method, which inflates R.layout.fragment_order_detail and then passes the result
 * through bind. bind looks up every required id in one fixed order and wraps two found sub-trees
 * in their own binding classes. It then passes everything to the private constructor, which stores
 * each reference in a final field. If any lookup returns null, bind throws before an instance
 * exists, so every field of a built object is non-null.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.OrderSummaryLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

/**
 * Holds one final reference per required view plus the root. The only constructor is private, so
 * the only way to get an instance is through bind, directly or via inflate. Each instance
 * therefore has passed all of bind's null checks. Instances are not reused across inflations: each
 * call to bind or inflate builds a new object for the view tree it was given.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Resolves every required view under the given root and returns a binding that holds them. The
   * checks run one after another, and the first missing id stops the walk. For example, if
   * btnCallStore and btnCancelOrder are found but btnCourierRecenter is not, none of the later
   * lookups run and the method throws. The root must be a LinearLayout, because it is cast to one
   * when the binding is built, and another type would raise ClassCastException. Annotated for the
   * UI thread, since it reads the view hierarchy.
   */
  @UiThread
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View view) {
    // Tracks which id is being looked up at each moment. Because the assignment comes before each
    // lookup, this variable always holds the id of the most recent lookup. When control falls out
    // of the block below, that is exactly the id whose lookup returned null, and the error message
    // is built from it.
    int id;
    // Every successful path returns from inside the innermost if, so control only reaches the
    // statements after this block when some lookup has returned null. Each nested if guards all
    // later lookups. Adding a new required view means adding one more assignment, lookup and if at
    // the matching depth, and passing the new local to the constructor in the same position as its
    // parameter.
    missingId: {
      // Set the id before the lookup, not after it, so that a failure here is reported under this
      // id rather than the previous one.
      id = R.id.btnCallStore;
      // ViewBindings.findChildViewById searches below the given view for this id and returns null
      // when nothing matches. The target type comes from the assignment, so a view found with the
      // right id but a different class would fail on the cast rather than on the null check.
      DefaultButton btnCallStore = ViewBindings.findChildViewById(view, R.id.btnCallStore);
      if (btnCallStore != null) {
        id = R.id.btnCancelOrder;
        DefaultButton btnCancelOrder = ViewBindings.findChildViewById(view, R.id.btnCancelOrder);
        if (btnCancelOrder != null) {
          id = R.id.btnCourierRecenter;
          // The field type is ImageView, not a button class, so only ImageView and View methods
          // such as setOnClickListener are available on it, whatever its name suggests.
          ImageView btnCourierRecenter = ViewBindings.findChildViewById(view, R.id.btnCourierRecenter);
          if (btnCourierRecenter != null) {
            id = R.id.btnShowOnMap;
            // Typed as AppCompatButton, while btnState below is a plain Button and btnCallStore
            // and btnCancelOrder use DefaultButton. The type written here must match the class of
            // the element with this id in the layout, or the assignment fails at runtime with
            // ClassCastException.
            AppCompatButton btnShowOnMap = ViewBindings.findChildViewById(view, R.id.btnShowOnMap);
            if (btnShowOnMap != null) {
              id = R.id.btnState;
              Button btnState = ViewBindings.findChildViewById(view, R.id.btnState);
              if (btnState != null) {
                // This lookup and the one for winCashbackBanner are the only ones whose result is
                // not stored directly. The found view is only a plain View, and the field keeps a
                // binding object built from it instead.
                id = R.id.callerIdBanner;
                View callerIdBanner = ViewBindings.findChildViewById(view, R.id.callerIdBanner);
                if (callerIdBanner != null) {
                  // Passing the found view to LayoutCallerIdBannerBinding.bind gives typed access
                  // to the views inside that sub-tree. Any failure in that nested bind comes from
                  // LayoutCallerIdBannerBinding itself, not from the id bookkeeping here, so the
                  // id variable still holds R.id.callerIdBanner at that point.
                  LayoutCallerIdBannerBinding callerIdBanner1 = LayoutCallerIdBannerBinding.bind(callerIdBanner);
                  // The nested bind above has already returned, so moving on to the next id cannot
                  // misreport a failure from inside the banner.
                  id = R.id.clCourierContainer;
                  // CoordinatorLayout is the typed parent for the courier section. Callers that
                  // need its coordinator features use this field directly rather than casting a
                  // generic View.
                  CoordinatorLayout clCourierContainer = ViewBindings.findChildViewById(view, R.id.clCourierContainer);
                  if (clCourierContainer != null) {
                    id = R.id.clDistanceSalesContract;
                    ConstraintLayout clDistanceSalesContract = ViewBindings.findChildViewById(view, R.id.clDistanceSalesContract);
                    if (clDistanceSalesContract != null) {
                      id = R.id.clShowInvoice;
                      ConstraintLayout clShowInvoice = ViewBindings.findChildViewById(view, R.id.clShowInvoice);
                      if (clShowInvoice != null) {
                        id = R.id.flCourierMapContainer;
                        // Held as a FrameLayout, which gives callers a plain container into which
                        // they can add child views at runtime.
                        FrameLayout flCourierMapContainer = ViewBindings.findChildViewById(view, R.id.flCourierMapContainer);
                        if (flCourierMapContainer != null) {
                          id = R.id.ivAdditionalOrderProducts;
                          ImageView ivAdditionalOrderProducts = ViewBindings.findChildViewById(view, R.id.ivAdditionalOrderProducts);
                          if (ivAdditionalOrderProducts != null) {
                            id = R.id.ivAlternativeProducts;
                            ImageView ivAlternativeProducts = ViewBindings.findChildViewById(view, R.id.ivAlternativeProducts);
                            if (ivAlternativeProducts != null) {
                              id = R.id.ivCourierSheetHandle;
                              // Like the other iv fields, this is only checked for presence here.
                              // bind sets no image, visibility or listener on it, so the screen's
                              // own code must do all of that after binding.
                              ImageView ivCourierSheetHandle = ViewBindings.findChildViewById(view, R.id.ivCourierSheetHandle);
                              if (ivCourierSheetHandle != null) {
                                id = R.id.ivDeliveryProducts;
                                ImageView ivDeliveryProducts = ViewBindings.findChildViewById(view, R.id.ivDeliveryProducts);
                                if (ivDeliveryProducts != null) {
                                  id = R.id.ivDistanceSalesContract;
                                  ImageView ivDistanceSalesContract = ViewBindings.findChildViewById(view, R.id.ivDistanceSalesContract);
                                  if (ivDistanceSalesContract != null) {
                                    id = R.id.ivPostOrderOperationProducts;
                                    ImageView ivPostOrderOperationProducts = ViewBindings.findChildViewById(view, R.id.ivPostOrderOperationProducts);
                                    if (ivPostOrderOperationProducts != null) {
                                      id = R.id.ivReturnProducts;
                                      ImageView ivReturnProducts = ViewBindings.findChildViewById(view, R.id.ivReturnProducts);
                                      if (ivReturnProducts != null) {
                                        id = R.id.ivShowInvoice;
                                        ImageView ivShowInvoice = ViewBindings.findChildViewById(view, R.id.ivShowInvoice);
                                        if (ivShowInvoice != null) {
                                          id = R.id.ivStateLogo;
                                          ImageView ivStateLogo = ViewBindings.findChildViewById(view, R.id.ivStateLogo);
                                          if (ivStateLogo != null) {
                                            id = R.id.llAdditionalOrderProducts;
                                            LinearLayout llAdditionalOrderProducts = ViewBindings.findChildViewById(view, R.id.llAdditionalOrderProducts);
                                            if (llAdditionalOrderProducts != null) {
                                              id = R.id.llAlternativeProducts;
                                              LinearLayout llAlternativeProducts = ViewBindings.findChildViewById(view, R.id.llAlternativeProducts);
                                              if (llAlternativeProducts != null) {
                                                id = R.id.llCourierLocationLoading;
                                                // The ll fields are all LinearLayout. Holding the
                                                // container rather than only its children lets
                                                // callers show or hide a whole group of views with
                                                // one call.
                                                LinearLayout llCourierLocationLoading = ViewBindings.findChildViewById(view, R.id.llCourierLocationLoading);
                                                if (llCourierLocationLoading != null) {
                                                  id = R.id.llCourierTrackingHint;
                                                  LinearLayout llCourierTrackingHint = ViewBindings.findChildViewById(view, R.id.llCourierTrackingHint);
                                                  if (llCourierTrackingHint != null) {
                                                    id = R.id.llNotes;
                                                    LinearLayout llNotes = ViewBindings.findChildViewById(view, R.id.llNotes);
                                                    if (llNotes != null) {
                                                      id = R.id.llPostOrderOperationsContent;
                                                      LinearLayout llPostOrderOperationsContent = ViewBindings.findChildViewById(view, R.id.llPostOrderOperationsContent);
                                                      if (llPostOrderOperationsContent != null) {
                                                        id = R.id.llPriceToPay;
                                                        LinearLayout llPriceToPay = ViewBindings.findChildViewById(view, R.id.llPriceToPay);
                                                        if (llPriceToPay != null) {
                                                          id = R.id.llReturnContent;
                                                          LinearLayout llReturnContent = ViewBindings.findChildViewById(view, R.id.llReturnContent);
                                                          if (llReturnContent != null) {
                                                            id = R.id.llWinWalletInfo;
                                                            LinearLayout llWinWalletInfo = ViewBindings.findChildViewById(view, R.id.llWinWalletInfo);
                                                            if (llWinWalletInfo != null) {
                                                              id = R.id.orderSummaryLayout;
                                                              // OrderSummaryLayout is a custom view class of this
                                                              // app, and it is stored with its own type so its own
                                                              // methods are reachable without casting.
                                                              OrderSummaryLayout orderSummaryLayout = ViewBindings.findChildViewById(view, R.id.orderSummaryLayout);
                                                              if (orderSummaryLayout != null) {
                                                                id = R.id.rvAdditionalOrderProducts;
                                                                // The six rv lookups only check that each
                                                                // RecyclerView exists. No adapter or layout manager
                                                                // is set in this class, so each list stays empty
                                                                // until the caller configures it.
                                                                RecyclerView rvAdditionalOrderProducts = ViewBindings.findChildViewById(view, R.id.rvAdditionalOrderProducts);
                                                                if (rvAdditionalOrderProducts != null) {
                                                                  id = R.id.rvAlternativeProducts;
                                                                  RecyclerView rvAlternativeProducts = ViewBindings.findChildViewById(view, R.id.rvAlternativeProducts);
                                                                  if (rvAlternativeProducts != null) {
                                                                    id = R.id.rvPayments;
                                                                    RecyclerView rvPayments = ViewBindings.findChildViewById(view, R.id.rvPayments);
                                                                    if (rvPayments != null) {
                                                                      id = R.id.rvPostOrderOperation;
                                                                      RecyclerView rvPostOrderOperation = ViewBindings.findChildViewById(view, R.id.rvPostOrderOperation);
                                                                      if (rvPostOrderOperation != null) {
                                                                        id = R.id.rvReturns;
                                                                        RecyclerView rvReturns = ViewBindings.findChildViewById(view, R.id.rvReturns);
                                                                        if (rvReturns != null) {
                                                                          id = R.id.rvShipments;
                                                                          RecyclerView rvShipments = ViewBindings.findChildViewById(view, R.id.rvShipments);
                                                                          if (rvShipments != null) {
                                                                            id = R.id.scrollView;
                                                                            // NestedScrollView is stored so callers can scroll
                                                                            // or read the scroll position of the page content
                                                                            // directly.
                                                                            NestedScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
                                                                            if (scrollView != null) {
                                                                              id = R.id.toolbar;
                                                                              // Held as DefaultToolbarLayout, a custom type, so
                                                                              // the toolbar's own API is reachable from the
                                                                              // binding.
                                                                              DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                              if (toolbar != null) {
                                                                                id = R.id.tvAdditionalOrderProductsTitle;
                                                                                TextView tvAdditionalOrderProductsTitle = ViewBindings.findChildViewById(view, R.id.tvAdditionalOrderProductsTitle);
                                                                                if (tvAdditionalOrderProductsTitle != null) {
                                                                                  id = R.id.tvAlternativeProductsTitle;
                                                                                  TextView tvAlternativeProductsTitle = ViewBindings.findChildViewById(view, R.id.tvAlternativeProductsTitle);
                                                                                  if (tvAlternativeProductsTitle != null) {
                                                                                    id = R.id.tvCourierTrackingHint;
                                                                                    // Some text fields use DefaultTextView and others
                                                                                    // use plain TextView. Each field's declared type
                                                                                    // must keep matching the class used for that id in
                                                                                    // the layout.
                                                                                    DefaultTextView tvCourierTrackingHint = ViewBindings.findChildViewById(view, R.id.tvCourierTrackingHint);
                                                                                    if (tvCourierTrackingHint != null) {
                                                                                      id = R.id.tvCreatedAt;
                                                                                      TextView tvCreatedAt = ViewBindings.findChildViewById(view, R.id.tvCreatedAt);
                                                                                      if (tvCreatedAt != null) {
                                                                                        id = R.id.tvDeliveryAddress;
                                                                                        DefaultTextView tvDeliveryAddress = ViewBindings.findChildViewById(view, R.id.tvDeliveryAddress);
                                                                                        if (tvDeliveryAddress != null) {
                                                                                          id = R.id.tvDeliveryAddressTitle;
                                                                                          TextView tvDeliveryAddressTitle = ViewBindings.findChildViewById(view, R.id.tvDeliveryAddressTitle);
                                                                                          if (tvDeliveryAddressTitle != null) {
                                                                                            id = R.id.tvDeliveryDate;
                                                                                            TextView tvDeliveryDate = ViewBindings.findChildViewById(view, R.id.tvDeliveryDate);
                                                                                            if (tvDeliveryDate != null) {
                                                                                              id = R.id.tvDistanceSalesContract;
                                                                                              TextView tvDistanceSalesContract = ViewBindings.findChildViewById(view, R.id.tvDistanceSalesContract);
                                                                                              if (tvDistanceSalesContract != null) {
                                                                                                id = R.id.tvInvoiceAddress;
                                                                                                DefaultTextView tvInvoiceAddress = ViewBindings.findChildViewById(view, R.id.tvInvoiceAddress);
                                                                                                if (tvInvoiceAddress != null) {
                                                                                                  id = R.id.tvNotes;
                                                                                                  DefaultTextView tvNotes = ViewBindings.findChildViewById(view, R.id.tvNotes);
                                                                                                  if (tvNotes != null) {
                                                                                                    id = R.id.tvOrderNumber;
                                                                                                    TextView tvOrderNumber = ViewBindings.findChildViewById(view, R.id.tvOrderNumber);
                                                                                                    if (tvOrderNumber != null) {
                                                                                                      id = R.id.tvPostOrderOperationTitle;
                                                                                                      TextView tvPostOrderOperationTitle = ViewBindings.findChildViewById(view, R.id.tvPostOrderOperationTitle);
                                                                                                      if (tvPostOrderOperationTitle != null) {
                                                                                                        id = R.id.tvPriceToPay;
                                                                                                        TextView tvPriceToPay = ViewBindings.findChildViewById(view, R.id.tvPriceToPay);
                                                                                                        if (tvPriceToPay != null) {
                                                                                                          id = R.id.tvProductsTitle;
                                                                                                          TextView tvProductsTitle = ViewBindings.findChildViewById(view, R.id.tvProductsTitle);
                                                                                                          if (tvProductsTitle != null) {
                                                                                                            id = R.id.tvReturnProductsTitle;
                                                                                                            TextView tvReturnProductsTitle = ViewBindings.findChildViewById(view, R.id.tvReturnProductsTitle);
                                                                                                            if (tvReturnProductsTitle != null) {
                                                                                                              id = R.id.tvShipmentSummary;
                                                                                                              TextView tvShipmentSummary = ViewBindings.findChildViewById(view, R.id.tvShipmentSummary);
                                                                                                              if (tvShipmentSummary != null) {
                                                                                                                id = R.id.tvShipmentType;
                                                                                                                TextView tvShipmentType = ViewBindings.findChildViewById(view, R.id.tvShipmentType);
                                                                                                                if (tvShipmentType != null) {
                                                                                                                  id = R.id.tvShowInvoice;
                                                                                                                  TextView tvShowInvoice = ViewBindings.findChildViewById(view, R.id.tvShowInvoice);
                                                                                                                  if (tvShowInvoice != null) {
                                                                                                                    id = R.id.tvState;
                                                                                                                    TextView tvState = ViewBindings.findChildViewById(view, R.id.tvState);
                                                                                                                    if (tvState != null) {
                                                                                                                      id = R.id.tvStateDescription;
                                                                                                                      TextView tvStateDescription = ViewBindings.findChildViewById(view, R.id.tvStateDescription);
                                                                                                                      if (tvStateDescription != null) {
                                                                                                                        id = R.id.tvWinWalletInfo;
                                                                                                                        // This is the last plain view lookup before the
                                                                                                                        // second sub-tree binding. If it fails, the error
                                                                                                                        // names tvWinWalletInfo.
                                                                                                                        DefaultTextView tvWinWalletInfo = ViewBindings.findChildViewById(view, R.id.tvWinWalletInfo);
                                                                                                                        if (tvWinWalletInfo != null) {
                                                                                                                          // The last id checked. When it is found, every
                                                                                                                          // earlier lookup has also succeeded, because each
                                                                                                                          // one sits inside the if of the one before it.
                                                                                                                          id = R.id.winCashbackBanner;
                                                                                                                          View winCashbackBanner = ViewBindings.findChildViewById(view, R.id.winCashbackBanner);
                                                                                                                          if (winCashbackBanner != null) {
                                                                                                                            // Wraps the found view in
                                                                                                                            // LayoutWinCashbackBannerBinding in the same way as
                                                                                                                            // the caller-id banner, so the field holds a binding
                                                                                                                            // rather than a View.
                                                                                                                            LayoutWinCashbackBannerBinding winCashbackBanner1 = LayoutWinCashbackBannerBinding.bind(winCashbackBanner);
                                                                                                                            // The arguments must follow the constructor's
                                                                                                                            // parameter order exactly. Several neighbours share
                                                                                                                            // a type, such as the many TextView and ImageView
                                                                                                                            // parameters, so swapping two of them would still
                                                                                                                            // compile but would wire fields to the wrong views.
                                                                                                                            // The cast of the root to LinearLayout happens only
                                                                                                                            // here, after all lookups have passed.
                                                                                                                            return new FragmentOrderDetailBinding((LinearLayout) view,
                                                                                                                                btnCallStore, btnCancelOrder, btnCourierRecenter, btnShowOnMap,
                                                                                                                                btnState, callerIdBanner1, clCourierContainer, clDistanceSalesContract,
                                                                                                                                clShowInvoice, flCourierMapContainer, ivAdditionalOrderProducts,
                                                                                                                                ivAlternativeProducts, ivCourierSheetHandle, ivDeliveryProducts,
                                                                                                                                ivDistanceSalesContract, ivPostOrderOperationProducts, ivReturnProducts,
                                                                                                                                ivShowInvoice, ivStateLogo, llAdditionalOrderProducts, llAlternativeProducts,
                                                                                                                                llCourierLocationLoading, llCourierTrackingHint, llNotes,
                                                                                                                                llPostOrderOperationsContent, llPriceToPay, llReturnContent,
                                                                                                                                llWinWalletInfo, orderSummaryLayout, rvAdditionalOrderProducts,
                                                                                                                                rvAlternativeProducts, rvPayments, rvPostOrderOperation,
                                                                                                                                rvReturns, rvShipments, scrollView, toolbar,
                                                                                                                                tvAdditionalOrderProductsTitle, tvAlternativeProductsTitle,
                                                                                                                                tvCourierTrackingHint, tvCreatedAt, tvDeliveryAddress,
                                                                                                                                tvDeliveryAddressTitle, tvDeliveryDate, tvDistanceSalesContract,
                                                                                                                                tvInvoiceAddress, tvNotes, tvOrderNumber, tvPostOrderOperationTitle,
                                                                                                                                tvPriceToPay, tvProductsTitle, tvReturnProductsTitle,
                                                                                                                                tvShipmentSummary, tvShipmentType, tvShowInvoice, tvState,
                                                                                                                                tvStateDescription, tvWinWalletInfo, winCashbackBanner1);
                                                                                                                          }
                                                                                                                        }
                                                                                                                      }
                                                                                                                    }
                                                                                                                  }
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null. getResourceName turns the failing id into its full
    // resource name, in the form package:id/entry. For example, a missing btnCourierRecenter gives
    // a name ending in id/btnCourierRecenter. If the id had no name in the resources, this call
    // itself would throw Resources.NotFoundException instead.
    String missingId = view.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a partly
    // filled binding. The message is the fixed prefix followed by the resource name, which lets a
    // crash report point to the exact missing element.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form with no parent, so the root is neither attached nor given layout parameters
   * from a parent. The caller must place it in a hierarchy itself, for example by returning
   * getRoot from a fragment's view-creation method.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false. That combination never reaches
    // parent.addView, so passing null here is allowed.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. Passing a non-null parent
   * even with attachToParent false still matters, because LayoutInflater uses the parent to build
   * the root's layout parameters. attachToParent true requires a non-null parent, or
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag to LayoutInflater, so the returned view is the
    // layout's own root rather than the parent. bind needs that root, because it casts it to
    // LinearLayout and searches beneath it.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // Attaching by hand instead of through the inflater keeps root pointing at the inflated layout
    // in both cases, while still adding it to parent when asked.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws because an id is missing, the root
      // stays attached to parent.
      parent.addView(root);
    }
    // Returns a new binding on every call. Bindings are not cached, so calling inflate twice
    // produces two separate view trees.
    return bind(root);
  }

  /**
   * The view that bind received, already cast to LinearLayout. It is private and read only through
   * getRoot.
   */
  private final LinearLayout rootView;

  /**
   * The public fields are final and set once in the constructor. They always point to the views of
   * the tree passed to bind, and a new layout needs a new binding.
   */
  @NonNull
  public final DefaultButton btnCallStore;

  @NonNull
  public final DefaultButton btnCancelOrder;

  /**
   * Named with a btn prefix but typed ImageView, so code that needs Button methods on it will not
   * compile.
   */
  @NonNull
  public final ImageView btnCourierRecenter;

  @NonNull
  public final AppCompatButton btnShowOnMap;

  /**
   * A plain android.widget.Button, unlike the DefaultButton fields above it.
   */
  @NonNull
  public final Button btnState;

  /**
   * Holds a LayoutCallerIdBannerBinding rather than a View. The banner's own views are reached
   * through that object's fields, and its root through that object's getRoot.
   */
  @NonNull
  public final LayoutCallerIdBannerBinding callerIdBanner;

  /**
   * Unlike most containers in this class, this one is a CoordinatorLayout. Child views placed in
   * it can use coordinator behaviours.
   */
  @NonNull
  public final CoordinatorLayout clCourierContainer;

  @NonNull
  public final ConstraintLayout clDistanceSalesContract;

  @NonNull
  public final ConstraintLayout clShowInvoice;

  /**
   * A FrameLayout into which callers can add or replace child views at runtime. This class never
   * touches its children.
   */
  @NonNull
  public final FrameLayout flCourierMapContainer;

  @NonNull
  public final ImageView ivAdditionalOrderProducts;

  @NonNull
  public final ImageView ivAlternativeProducts;

  @NonNull
  public final ImageView ivCourierSheetHandle;

  @NonNull
  public final ImageView ivDeliveryProducts;

  @NonNull
  public final ImageView ivDistanceSalesContract;

  @NonNull
  public final ImageView ivPostOrderOperationProducts;

  @NonNull
  public final ImageView ivReturnProducts;

  @NonNull
  public final ImageView ivShowInvoice;

  @NonNull
  public final ImageView ivStateLogo;

  @NonNull
  public final LinearLayout llAdditionalOrderProducts;

  @NonNull
  public final LinearLayout llAlternativeProducts;

  @NonNull
  public final LinearLayout llCourierLocationLoading;

  @NonNull
  public final LinearLayout llCourierTrackingHint;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llPostOrderOperationsContent;

  @NonNull
  public final LinearLayout llPriceToPay;

  @NonNull
  public final LinearLayout llReturnContent;

  @NonNull
  public final LinearLayout llWinWalletInfo;

  /**
   * Stored as OrderSummaryLayout so its own methods can be called without a cast.
   */
  @NonNull
  public final OrderSummaryLayout orderSummaryLayout;

  /**
   * None of the RecyclerView fields get an adapter or layout manager here. The caller must set
   * both before any items appear.
   */
  @NonNull
  public final RecyclerView rvAdditionalOrderProducts;

  @NonNull
  public final RecyclerView rvAlternativeProducts;

  @NonNull
  public final RecyclerView rvPayments;

  @NonNull
  public final RecyclerView rvPostOrderOperation;

  @NonNull
  public final RecyclerView rvReturns;

  @NonNull
  public final RecyclerView rvShipments;

  /**
   * The scroll container of the page. Reading or setting its scroll position is left to the
   * caller.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A DefaultToolbarLayout, so the toolbar's own methods can be called from the binding without a
   * cast.
   */
  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final TextView tvAdditionalOrderProductsTitle;

  @NonNull
  public final TextView tvAlternativeProductsTitle;

  /**
   * One of several DefaultTextView fields. The rest of the tv fields are plain TextView, and each
   * type follows the class found for that id.
   */
  @NonNull
  public final DefaultTextView tvCourierTrackingHint;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final DefaultTextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryAddressTitle;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDistanceSalesContract;

  @NonNull
  public final DefaultTextView tvInvoiceAddress;

  @NonNull
  public final DefaultTextView tvNotes;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPostOrderOperationTitle;

  @NonNull
  public final TextView tvPriceToPay;

  @NonNull
  public final TextView tvProductsTitle;

  @NonNull
  public final TextView tvReturnProductsTitle;

  @NonNull
  public final TextView tvShipmentSummary;

  @NonNull
  public final TextView tvShipmentType;

  @NonNull
  public final TextView tvShowInvoice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateDescription;

  @NonNull
  public final DefaultTextView tvWinWalletInfo;

  /**
   * Holds a LayoutWinCashbackBannerBinding, built in bind from the view found under
   * R.id.winCashbackBanner. The banner's own views are reached through that object's fields.
   */
  @NonNull
  public final LayoutWinCashbackBannerBinding winCashbackBanner;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter
   * after its checks. The constructor only stores references and makes no check of its own.
   */
  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnCallStore, @NonNull DefaultButton btnCancelOrder,
      @NonNull ImageView btnCourierRecenter, @NonNull AppCompatButton btnShowOnMap,
      @NonNull Button btnState, @NonNull LayoutCallerIdBannerBinding callerIdBanner,
      @NonNull CoordinatorLayout clCourierContainer,
      @NonNull ConstraintLayout clDistanceSalesContract,
      @NonNull ConstraintLayout clShowInvoice, @NonNull FrameLayout flCourierMapContainer,
      @NonNull ImageView ivAdditionalOrderProducts, @NonNull ImageView ivAlternativeProducts,
      @NonNull ImageView ivCourierSheetHandle, @NonNull ImageView ivDeliveryProducts,
      @NonNull ImageView ivDistanceSalesContract, @NonNull ImageView ivPostOrderOperationProducts,
      @NonNull ImageView ivReturnProducts, @NonNull ImageView ivShowInvoice,
      @NonNull ImageView ivStateLogo, @NonNull LinearLayout llAdditionalOrderProducts,
      @NonNull LinearLayout llAlternativeProducts,
      @NonNull LinearLayout llCourierLocationLoading, @NonNull LinearLayout llCourierTrackingHint,
      @NonNull LinearLayout llNotes, @NonNull LinearLayout llPostOrderOperationsContent,
      @NonNull LinearLayout llPriceToPay, @NonNull LinearLayout llReturnContent,
      @NonNull LinearLayout llWinWalletInfo, @NonNull OrderSummaryLayout orderSummaryLayout,
      @NonNull RecyclerView rvAdditionalOrderProducts,
      @NonNull RecyclerView rvAlternativeProducts, @NonNull RecyclerView rvPayments,
      @NonNull RecyclerView rvPostOrderOperation, @NonNull RecyclerView rvReturns,
      @NonNull RecyclerView rvShipments, @NonNull NestedScrollView scrollView,
      @NonNull DefaultToolbarLayout toolbar, @NonNull TextView tvAdditionalOrderProductsTitle,
      @NonNull TextView tvAlternativeProductsTitle,
      @NonNull DefaultTextView tvCourierTrackingHint, @NonNull TextView tvCreatedAt,
      @NonNull DefaultTextView tvDeliveryAddress, @NonNull TextView tvDeliveryAddressTitle,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDistanceSalesContract,
      @NonNull DefaultTextView tvInvoiceAddress, @NonNull DefaultTextView tvNotes,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPostOrderOperationTitle,
      @NonNull TextView tvPriceToPay, @NonNull TextView tvProductsTitle,
      @NonNull TextView tvReturnProductsTitle, @NonNull TextView tvShipmentSummary,
      @NonNull TextView tvShipmentType, @NonNull TextView tvShowInvoice, @NonNull TextView tvState,
      @NonNull TextView tvStateDescription, @NonNull DefaultTextView tvWinWalletInfo,
      @NonNull LayoutWinCashbackBannerBinding winCashbackBanner) {
    // Each parameter is copied into the field of the same name. Keep this list in step with both
    // the parameter list and the argument order in bind when adding or removing a view.
    this.rootView = rootView;
    this.btnCallStore = btnCallStore;
    this.btnCancelOrder = btnCancelOrder;
    this.btnCourierRecenter = btnCourierRecenter;
    this.btnShowOnMap = btnShowOnMap;
    this.btnState = btnState;
    // Stores the nested binding object, not the raw View found in bind.
    this.callerIdBanner = callerIdBanner;
    this.clCourierContainer = clCourierContainer;
    this.clDistanceSalesContract = clDistanceSalesContract;
    this.clShowInvoice = clShowInvoice;
    this.flCourierMapContainer = flCourierMapContainer;
    this.ivAdditionalOrderProducts = ivAdditionalOrderProducts;
    this.ivAlternativeProducts = ivAlternativeProducts;
    this.ivCourierSheetHandle = ivCourierSheetHandle;
    this.ivDeliveryProducts = ivDeliveryProducts;
    this.ivDistanceSalesContract = ivDistanceSalesContract;
    this.ivPostOrderOperationProducts = ivPostOrderOperationProducts;
    this.ivReturnProducts = ivReturnProducts;
    this.ivShowInvoice = ivShowInvoice;
    this.ivStateLogo = ivStateLogo;
    this.llAdditionalOrderProducts = llAdditionalOrderProducts;
    this.llAlternativeProducts = llAlternativeProducts;
    this.llCourierLocationLoading = llCourierLocationLoading;
    this.llCourierTrackingHint = llCourierTrackingHint;
    this.llNotes = llNotes;
    this.llPostOrderOperationsContent = llPostOrderOperationsContent;
    this.llPriceToPay = llPriceToPay;
    this.llReturnContent = llReturnContent;
    this.llWinWalletInfo = llWinWalletInfo;
    this.orderSummaryLayout = orderSummaryLayout;
    this.rvAdditionalOrderProducts = rvAdditionalOrderProducts;
    this.rvAlternativeProducts = rvAlternativeProducts;
    this.rvPayments = rvPayments;
    this.rvPostOrderOperation = rvPostOrderOperation;
    this.rvReturns = rvReturns;
    this.rvShipments = rvShipments;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAdditionalOrderProductsTitle = tvAdditionalOrderProductsTitle;
    this.tvAlternativeProductsTitle = tvAlternativeProductsTitle;
    this.tvCourierTrackingHint = tvCourierTrackingHint;
    this.tvCreatedAt = tvCreatedAt;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryAddressTitle = tvDeliveryAddressTitle;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDistanceSalesContract = tvDistanceSalesContract;
    this.tvInvoiceAddress = tvInvoiceAddress;
    this.tvNotes = tvNotes;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPostOrderOperationTitle = tvPostOrderOperationTitle;
    this.tvPriceToPay = tvPriceToPay;
    this.tvProductsTitle = tvProductsTitle;
    this.tvReturnProductsTitle = tvReturnProductsTitle;
    this.tvShipmentSummary = tvShipmentSummary;
    this.tvShipmentType = tvShipmentType;
    this.tvShowInvoice = tvShowInvoice;
    this.tvState = tvState;
    this.tvStateDescription = tvStateDescription;
    this.tvWinWalletInfo = tvWinWalletInfo;
    // The last assignment. After this the object holds a reference to every required view of the
    // layout and to the root.
    this.winCashbackBanner = winCashbackBanner;
  }

  /**
   * Satisfies ViewBinding. It returns the same LinearLayout that was passed to bind, or inflated
   * by inflate, so it is the view to hand back as the fragment's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
