/*
 * Holds typed references to the child views of a screen whose root is a ConstraintLayout: an
 * alert, a RecyclerView, a button and a top bar. The static bind looks up each required child by
 * id in a fixed order. It either builds an instance holding all four or throws, naming the first
 * id it could not find. The constructor is private, so bind is the only way to get an instance.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentOnlineContractInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final TopBarView topBar;

  private FragmentOnlineContractInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull RecyclerView recycler, @NonNull ButtonView saveButton,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.recycler = recycler;
    this.saveButton = saveButton;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentOnlineContractInfoBinding bind(@NonNull View rootView) {
    // Holds the id last tried so that the code after the labeled block can name it. For example,
    // if saveButton is absent, id equals R.id.saveButton when the break runs.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast assumes rootView is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentOnlineContractInfoBinding((ConstraintLayout) rootView, alert, recycler,
          saveButton, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
