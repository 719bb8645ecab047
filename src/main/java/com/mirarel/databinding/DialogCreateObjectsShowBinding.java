/*
 * Gives typed access to the views of a list dialog: a RecyclerView and a SwipeRefreshLayout, plus
 * a loader, a placeholder, an alert, a submit button and a top bar, all under a LinearLayout root.
 * bind finds each child by id in order and throws a NullPointerException naming the first absent
 * id. Once all eight are present, it casts the root and passes them to the private constructor,
 * which fixes them in final fields.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class DialogCreateObjectsShowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView estateList;

  @NonNull
  public final SwipeRefreshLayout estateListRefreshLayout;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ButtonView submitButton;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so an instance exists only when bind found all eight views; it stores them without
   * further checks and relies on bind for the non-null guarantee.
   */
  private DialogCreateObjectsShowBinding(@NonNull LinearLayout rootView, @NonNull AlertView alert,
      @NonNull FrameLayout content, @NonNull RecyclerView estateList,
      @NonNull SwipeRefreshLayout estateListRefreshLayout, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull ButtonView submitButton,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.content = content;
    this.estateList = estateList;
    this.estateListRefreshLayout = estateListRefreshLayout;
    this.loader = loader;
    this.placeholder = placeholder;
    this.submitButton = submitButton;
    this.topBar = topBar;
  }

  @NonNull
  public static DialogCreateObjectsShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this block to the throw, and the id variable then names the
    // failing view; with loader and placeholder both missing, the message reports loader, the
    // earlier of the two.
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

      id = R.id.estateList;
      // The lookup takes its type from this local, so a view with this id that is not a
      // RecyclerView fails with a ClassCastException rather than a null.
      RecyclerView estateList = ViewBindings.findChildViewById(rootView, id);
      if (estateList == null) {
        break missingId;
      }

      id = R.id.estateListRefreshLayout;
      SwipeRefreshLayout estateListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (estateListRefreshLayout == null) {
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

      // The cast to LinearLayout happens after all lookups, so a root of another class throws a
      // ClassCastException here instead of the missing-view error.
      return new DialogCreateObjectsShowBinding((LinearLayout) rootView, alert, content, estateList,
          estateListRefreshLayout, loader, placeholder, submitButton, topBar);
    }
    // Reached only after a break; getResourceName converts the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
