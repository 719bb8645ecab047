/*
 * Binds a layout with a FrameLayout root to its loader, placeholder and recycler views. bind
 * resolves the three children in that order. It either returns a binding that holds all of them or
 * throws a NullPointerException naming the missing ID.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.mirarel.R;

public final class FragmentChatSearchListBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  private FragmentChatSearchListBinding(@NonNull FrameLayout rootView,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentChatSearchListBinding bind(@NonNull View rootView) {
    int id;
    // A layout that has a loader but no placeholder exits here with id equal to R.id.placeholder,
    // and the recycler lookup is skipped.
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

      // A root that is not a FrameLayout fails with ClassCastException even when all three
      // children exist.
      return new FragmentChatSearchListBinding((FrameLayout) rootView, loader, placeholder,
          recycler);
    }
    // The resource name, in package:id/entry form, makes the message point at the ID rather than
    // at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
