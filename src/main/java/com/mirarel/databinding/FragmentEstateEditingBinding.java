/*
 * Holds typed references to the views of the estate editing screen: four cells, a content layout,
 * a loader, a placeholder and the top bar. The static bind method searches the eight children by
 * ID in a fixed order and builds an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentEstateEditingBinding {
  /**
   * The root passed to bind, stored as a LinearLayout; it is distinct from content, which is a
   * child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewV2 characteristics;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CellViewV2 layouts;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 photos;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final CellViewV2 videos;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private FragmentEstateEditingBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 characteristics, @NonNull LinearLayout content,
      @NonNull CellViewV2 layouts, @NonNull LoaderView loader, @NonNull CellViewV2 photos,
      @NonNull PlaceholderView placeholder, @NonNull TopBarView topBar,
      @NonNull CellViewV2 videos) {
    this.rootView = rootView;
    this.characteristics = characteristics;
    this.content = content;
    this.layouts = layouts;
    this.loader = loader;
    this.photos = photos;
    this.placeholder = placeholder;
    this.topBar = topBar;
    this.videos = videos;
  }

  @NonNull
  public static FragmentEstateEditingBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.characteristics;
      // A null result breaks out of the labelled block at once. With layouts and videos both
      // missing, for example, only layouts is reported.
      CellViewV2 characteristics = ViewBindings.findChildViewById(rootView, id);
      if (characteristics == null) {
        break missingId;
      }

      id = R.id.content;
      // content is found by ID like the other views, so it is a descendant of the root rather than
      // the root itself.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layouts;
      CellViewV2 layouts = ViewBindings.findChildViewById(rootView, id);
      if (layouts == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.photos;
      CellViewV2 photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.videos;
      CellViewV2 videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups pass, so a root that is not a
      // LinearLayout throws ClassCastException only when no ID is missing.
      return new FragmentEstateEditingBinding((LinearLayout) rootView, characteristics, content,
          layouts, loader, photos, placeholder, topBar, videos);
    }
    // Resolves the stored ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
