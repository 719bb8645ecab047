/*
 * Binds a LinearLayout-rooted screen to typed references of its seven required child views. Here
 * content is a FrameLayout and the list is a separate RecyclerView. The static bind method finds
 * each child by id under a given root and either builds the instance from all of them or throws,
 * so every field is non-null.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentCreateShowSelectNewComplexBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  /**
   * content is a FrameLayout in this layout, while the delineation binding maps the same id to a
   * RecyclerView, so code shared between screens cannot assume one type for it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ButtonView submitButton;

  @NonNull
  public final TopBarView topBar;

  private FragmentCreateShowSelectNewComplexBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull FrameLayout content, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull RecyclerView recycler,
      @NonNull ButtonView submitButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.content = content;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.submitButton = submitButton;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCreateShowSelectNewComplexBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup and never reset, so a break leaves it on the failed child for
    // the code after the block.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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
      // A view with this id that is not a RecyclerView throws ClassCastException at the assignment
      // rather than reaching the break.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ButtonView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven children are found.
      return new FragmentCreateShowSelectNewComplexBinding((LinearLayout) rootView, alert, content,
          loader, placeholder, recycler, submitButton, topBar);
    }
    // Example: with recycler missing, alert through placeholder succeed, id is R.id.recycler, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
