/*
 * Binds a screen with a ConstraintLayout root that shows a list of estates inside a swipe-refresh
 * layout, along with a compare button, a loader, a placeholder, an object selector and a top bar.
 * bind resolves seven child ids in order. It treats the root itself as mainContainer instead of
 * looking it up. The binding is built only when every lookup succeeds; otherwise an exception
 * names the first missing id.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.filter.FilterButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentSelectedObjectsBinding {
  /**
   * The root view. It is the same object as mainContainer, since bind passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterButtonView compareButton;

  @NonNull
  public final RecyclerView estateList;

  @NonNull
  public final SwipeRefreshLayout estateListRefreshLayout;

  @NonNull
  public final LoaderView estatesLoader;

  /**
   * The root layout rather than a child, so it is never null and never fails a lookup.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final SelectObjectsView selectObjectsView;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private; bind is the only caller. The ConstraintLayout parameter appears twice, and bind
   * passes the same view for both.
   */
  private FragmentSelectedObjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FilterButtonView compareButton, @NonNull RecyclerView estateList,
      @NonNull SwipeRefreshLayout estateListRefreshLayout, @NonNull LoaderView estatesLoader,
      @NonNull ConstraintLayout mainContainer, @NonNull PlaceholderView placeholderView,
      @NonNull SelectObjectsView selectObjectsView, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.compareButton = compareButton;
    this.estateList = estateList;
    this.estateListRefreshLayout = estateListRefreshLayout;
    this.estatesLoader = estatesLoader;
    this.mainContainer = mainContainer;
    this.placeholderView = placeholderView;
    this.selectObjectsView = selectObjectsView;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentSelectedObjectsBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so that a break leaves it naming the missing view.
    int id;
    // Each null result breaks out to the throw below. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.compareButton;
      FilterButtonView compareButton = ViewBindings.findChildViewById(rootView, id);
      if (compareButton == null) {
        break missingId;
      }

      id = R.id.estateList;
      RecyclerView estateList = ViewBindings.findChildViewById(rootView, id);
      if (estateList == null) {
        break missingId;
      }

      id = R.id.estateListRefreshLayout;
      SwipeRefreshLayout estateListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (estateListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.estatesLoader;
      LoaderView estatesLoader = ViewBindings.findChildViewById(rootView, id);
      if (estatesLoader == null) {
        break missingId;
      }

      // Taken directly from the root, with no lookup or null check. This cast throws
      // ClassCastException if the root is not a ConstraintLayout, even when all later views exist.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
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

      // All seven lookups passed. The root cast here repeats the one made for mainContainer.
      return new FragmentSelectedObjectsBinding((ConstraintLayout) rootView, compareButton,
          estateList, estateListRefreshLayout, estatesLoader, mainContainer, placeholderView,
          selectObjectsView, topBar);
    }
    // Builds a readable name such as <package>:id/estateList from the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
