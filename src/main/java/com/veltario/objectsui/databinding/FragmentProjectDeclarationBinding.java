/*
 * Binds a LinearLayout-rooted declaration screen to its placeholder, loader, RecyclerView and top
 * bar. bind looks up the four children under the root in that order. It returns a binding only
 * when all of them exist; otherwise it throws naming the first absent ID.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;

public final class FragmentProjectDeclarationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * Typed as LoaderView. Because bind assigns the lookup to that type, a view with the progressBar
   * ID that has another class fails with ClassCastException.
   */
  @NonNull
  public final LoaderView progressBar;

  @NonNull
  public final RecyclerView projectDeclarationRecycler;

  @NonNull
  public final TopBarView topBar;

  private FragmentProjectDeclarationBinding(@NonNull LinearLayout rootView,
      @NonNull PlaceholderView placeholder, @NonNull LoaderView progressBar,
      @NonNull RecyclerView projectDeclarationRecycler, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.progressBar = progressBar;
    this.projectDeclarationRecycler = projectDeclarationRecycler;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentProjectDeclarationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // placeholder is checked first, so if every child is missing the error names placeholder.
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoaderView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.projectDeclarationRecycler;
      RecyclerView projectDeclarationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (projectDeclarationRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a missing child is
      // reported before a wrong root class.
      return new FragmentProjectDeclarationBinding((LinearLayout) rootView, placeholder,
          progressBar, projectDeclarationRecycler, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
