/*
 * Holds the views of the estate list screen: the list, its loader, a filter button, a placeholder,
 * a swipe-to-refresh layout, an object selector and the top bar. bind searches the seven children
 * by ID in a fixed order and throws a NullPointerException naming the first one missing.
 * mainContainer is not looked up: it is the root cast to ConstraintLayout, so it and the private
 * rootView field refer to the same view.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.filter.DoubleFilterButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentEstateListBinding {
  /**
   * The root passed to bind; after a successful bind it is the same object as mainContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView estateList;

  @NonNull
  public final LoaderView estatesLoader;

  @NonNull
  public final DoubleFilterButtonView filterButton;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PlaceholderView placeholderView;

  @NonNull
  public final SwipeRefreshLayout refreshEstatesLayout;

  @NonNull
  public final SelectObjectsView selectObjectsView;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so instances exist only once bind has found every view.
   */
  private FragmentEstateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView estateList, @NonNull LoaderView estatesLoader,
      @NonNull DoubleFilterButtonView filterButton, @NonNull ConstraintLayout mainContainer,
      @NonNull PlaceholderView placeholderView, @NonNull SwipeRefreshLayout refreshEstatesLayout,
      @NonNull SelectObjectsView selectObjectsView, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.estateList = estateList;
    this.estatesLoader = estatesLoader;
    this.filterButton = filterButton;
    this.mainContainer = mainContainer;
    this.placeholderView = placeholderView;
    this.refreshEstatesLayout = refreshEstatesLayout;
    this.selectObjectsView = selectObjectsView;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentEstateListBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it still names the missing view.
    int id;
    missingId: {
      id = R.id.estateList;
      // A null result breaks out of the labelled block. With estatesLoader and topBar both absent,
      // for example, the message names estatesLoader.
      RecyclerView estateList = ViewBindings.findChildViewById(rootView, id);
      if (estateList == null) {
        break missingId;
      }

      id = R.id.estatesLoader;
      LoaderView estatesLoader = ViewBindings.findChildViewById(rootView, id);
      if (estatesLoader == null) {
        break missingId;
      }

      id = R.id.filterButton;
      DoubleFilterButtonView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // The cast sits between lookups. With estateList missing, the NullPointerException comes
      // first; with the first three views present, a root of another type throws
      // ClassCastException before placeholderView is checked.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.placeholderView;
      PlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.refreshEstatesLayout;
      SwipeRefreshLayout refreshEstatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshEstatesLayout == null) {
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

      // Reached only when all seven lookups and the earlier cast succeeded, so this second cast of
      // the same root cannot fail.
      return new FragmentEstateListBinding((ConstraintLayout) rootView, estateList, estatesLoader,
          filterButton, mainContainer, placeholderView, refreshEstatesLayout, selectObjectsView,
          topBar);
    }
    // Resolves the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
