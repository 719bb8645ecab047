/*
 * Binds a LinearLayout-rooted screen to typed references of its required child views, including a
 * RecyclerView and a create button. The static bind method looks each child up by id under a given
 * root. It then either hands all of them to the private constructor or throws, so an instance
 * never holds a null view.
 */
package com.mirarel.databinding;

import android.view.View;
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

public final class FragmentCreateDelineationLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  /**
   * Here content is the RecyclerView itself, while other bindings in this package map the same id
   * name to a FrameLayout.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final ButtonView createButton;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  private FragmentCreateDelineationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull RecyclerView content, @NonNull ButtonView createButton,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.content = content;
    this.createButton = createButton;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCreateDelineationLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block with id still set to the lookup that failed; reaching the return
    // means all six were found.
    missingId: {
      id = R.id.alert;
      // The result takes the declared type, so a view with this id but of another class throws
      // ClassCastException here rather than breaking.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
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

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentCreateDelineationLayoutBinding((LinearLayout) rootView, alert, content,
          createButton, loader, placeholder, topBar);
    }
    // Example: if loader and placeholder are both absent, id holds R.id.loader because loader is
    // looked up first, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
