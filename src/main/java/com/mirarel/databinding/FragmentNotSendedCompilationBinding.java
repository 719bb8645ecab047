/*
 * Binds a layout whose ConstraintLayout root also serves as its main container, with an alert, a
 * done button, a list, a placeholder, a progress loader and a top bar below it. bind looks up
 * those six children by id and stops at the first one that is absent. If all are found, it builds
 * the binding with the root passed twice: once as the root and once as mainContainer.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentNotSendedCompilationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView doneButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LoaderView progress;

  @NonNull
  public final TopBarView topBar;

  private FragmentNotSendedCompilationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView doneButton, @NonNull RecyclerView list,
      @NonNull ConstraintLayout mainContainer, @NonNull PlaceholderView placeholder,
      @NonNull LoaderView progress, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.doneButton = doneButton;
    this.list = list;
    this.mainContainer = mainContainer;
    this.placeholder = placeholder;
    this.progress = progress;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentNotSendedCompilationBinding bind(@NonNull View rootView) {
    int id;
    // The block can be left only by a break, so falling out of it means a lookup failed, and id
    // then holds that lookup's id.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.doneButton;
      ButtonView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // mainContainer is the root itself, taken by cast with no id lookup, so id is left unchanged
      // here. A wrong root type throws ClassCastException instead of the missing-view exception.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress;
      LoaderView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FragmentNotSendedCompilationBinding((ConstraintLayout) rootView, alert, doneButton,
          list, mainContainer, placeholder, progress, topBar);
    }
    // Resolves the id to a name such as com.mirarel:id/doneButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with alert and doneButton present but list absent, the break leaves id at
    // R.id.list and the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
