/*
 * Binds a ConstraintLayout-rooted view tree to six typed children: an alert, a loader, a
 * placeholder, a RecyclerView, a SelectObjectsView for recommendations and a top bar. bind finds
 * each ID under the root in declaration order. The first null leaves the labeled block and becomes
 * a NullPointerException carrying that ID's resource name. With all six found, it casts the root
 * and passes everything to the private constructor, so no field is ever null.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentTicketRecommendationsBinding {
  /**
   * Private root reference, cast from the View given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SelectObjectsView selectRecommendationsView;

  @NonNull
  public final TopBarView topBar;

  private FragmentTicketRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull SelectObjectsView selectRecommendationsView,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.selectRecommendationsView = selectRecommendationsView;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentTicketRecommendationsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup underway, which becomes the reported ID if that lookup returns
    // null.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selectRecommendationsView;
      // The generic lookup is cast unchecked to SelectObjectsView; a view with this ID but a
      // different class throws ClassCastException instead of the missing-view error.
      SelectObjectsView selectRecommendationsView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecommendationsView == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a wrong root type is reported only once
      // every child exists.
      return new FragmentTicketRecommendationsBinding((ConstraintLayout) rootView, alert, loader,
          placeholder, recycler, selectRecommendationsView, topBar);
    }
    // Example: if recycler is absent, id holds R.id.recycler, selectRecommendationsView and topBar
    // are never searched, and the message ends with the recycler's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
