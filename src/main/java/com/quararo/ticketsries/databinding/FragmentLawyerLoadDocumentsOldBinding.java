/*
 * Binds four required views of a LinearLayout-rooted screen to final fields: a LoaderView, a
 * PlaceholderView, a RecyclerView and a TopBarView. Unlike FragmentLawyerLoadDocumentsBinding, it
 * has no AlertView field and its root is a LinearLayout rather than a ConstraintLayout. bind
 * throws a NullPointerException naming the first ID not found; otherwise it passes all four views
 * to the private constructor.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentLawyerLoadDocumentsOldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentLawyerLoadDocumentsOldBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  /**
   * Lookups run in the order loader, placeholder, recycler, topBar and stop at the first null,
   * leaving id on that ID for the error path.
   */
  @NonNull
  public static FragmentLawyerLoadDocumentsOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all four lookups, so a root of another type
      // fails with ClassCastException.
      return new FragmentLawyerLoadDocumentsOldBinding((LinearLayout) rootView, loader, placeholder,
          recycler, topBar);
    }
    // Resource name of the failed ID, used to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
