/*
 * Binds a layout whose root is a ConstraintLayout and exposes seven of the views under it as typed
 * final fields. The static bind method is the only way to get an instance, because the constructor
 * is private and only bind calls it. bind looks up each id under the given root in a fixed order
 * and stops at the first one that is absent. If every view is found, it passes them all, with the
 * cast root, to the constructor, so each field of a built instance refers to a view that was
 * present at bind time. If a view is missing, bind throws a NullPointerException naming that id.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.objectsui.views.zoomlayout.ZoomLayout;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.interactivemap.InteractiveMapView;
import com.veltario.uikit.topbar.TopBarView;

public final class FragmentCottageVillageLandsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final InteractiveMapView interactiveMap;

  @NonNull
  public final LinearLayout queueScroll;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Reached only from bind after all seven lookups have succeeded, so none of these arguments is
   * null when the fields are assigned.
   */
  private FragmentCottageVillageLandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull LinearLayout buttonsContainer,
      @NonNull DividerView divider, @NonNull InteractiveMapView interactiveMap,
      @NonNull LinearLayout queueScroll, @NonNull TopBarView topBar,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.alert = alert;
    this.buttonsContainer = buttonsContainer;
    this.divider = divider;
    this.interactiveMap = interactiveMap;
    this.queueScroll = queueScroll;
    this.topBar = topBar;
    this.zoomLayout = zoomLayout;
  }

  @NonNull
  public static FragmentCottageVillageLandsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is written before each lookup so that, after a break, it still names the view that
      // failed. For example, if alert is found but buttonsContainer is not, the block ends with id
      // equal to R.id.buttonsContainer.
      id = R.id.alert;
      // findChildViewById searches below rootView and does not match the root itself. Its result
      // is cast to the declared local type, so a view with this id but a different class fails
      // with a ClassCastException, not the missing-view error.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.interactiveMap;
      InteractiveMapView interactiveMap = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMap == null) {
        break missingId;
      }

      id = R.id.queueScroll;
      LinearLayout queueScroll = ViewBindings.findChildViewById(rootView, id);
      if (queueScroll == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root of any other type fails
      // here with a ClassCastException even though every id was present.
      return new FragmentCottageVillageLandsBinding((ConstraintLayout) rootView, alert,
          buttonsContainer, divider, interactiveMap, queueScroll, topBar, zoomLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
