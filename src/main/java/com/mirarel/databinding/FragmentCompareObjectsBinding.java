/*
 * Binds a layout whose root is a LinearLayout to typed fields for its alert, RecyclerView,
 * CoordinatorLayout, filter button, loader, compare view, placeholder, SelectObjectsView and top
 * bar. bind checks the nine IDs one after another beneath the root and only then calls the private
 * constructor, so no instance ever holds a null field. The first absent ID aborts binding with a
 * NullPointerException that names it.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.filter.FilterButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.objectcompare.ObjectCompareView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentCompareObjectsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final RecyclerView container;

  /**
   * It is found by ID like the other children, so this CoordinatorLayout sits somewhere below the
   * LinearLayout root rather than being the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FilterButtonView estateListButton;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final ObjectCompareView objectCompare;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final SelectObjectsView selectObjectsView;

  @NonNull
  public final TopBarView topBar;

  /**
   * Only bind calls this; it stores the references without checking them.
   */
  private FragmentCompareObjectsBinding(@NonNull LinearLayout rootView, @NonNull AlertView alert,
      @NonNull RecyclerView container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FilterButtonView estateListButton, @NonNull LoaderView loader,
      @NonNull ObjectCompareView objectCompare, @NonNull PlaceholderView placeholder,
      @NonNull SelectObjectsView selectObjectsView, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.estateListButton = estateListButton;
    this.loader = loader;
    this.objectCompare = objectCompare;
    this.placeholder = placeholder;
    this.selectObjectsView = selectObjectsView;
    this.topBar = topBar;
  }

  /**
   * Each lookup searches the root's descendants and returns the first view carrying the ID. A view
   * of the wrong class throws ClassCastException at its assignment. A ViewGroup root other than
   * LinearLayout passes every lookup but fails the cast in the return.
   */
  @NonNull
  public static FragmentCompareObjectsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Checked first, so if the alert and the top bar are both absent the error names the alert
      // and topBar is never searched.
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.estateListButton;
      FilterButtonView estateListButton = ViewBindings.findChildViewById(rootView, id);
      if (estateListButton == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.objectCompare;
      ObjectCompareView objectCompare = ViewBindings.findChildViewById(rootView, id);
      if (objectCompare == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.selectObjectsView;
      SelectObjectsView selectObjectsView = ViewBindings.findChildViewById(rootView, id);
      if (selectObjectsView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All nine views were found by this point.
      return new FragmentCompareObjectsBinding((LinearLayout) rootView, alert, container,
          coordinatorLayout, estateListButton, loader, objectCompare, placeholder,
          selectObjectsView, topBar);
    }
    // id still holds the last attempted ID, the one that failed, and getResourceName turns it into
    // a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
