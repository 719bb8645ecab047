/*
 * Holds typed references to the views of a selector screen laid out under a LinearLayout root: an
 * alert, a done button, a placeholder, a recycler list and a top bar. The constructor is private,
 * so the static bind method is the only way to build one. It resolves each child by its resource
 * id and either returns a fully populated binding or throws, so no public field of a returned
 * binding is null.
 */
package com.fenritro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.fenritro.R;

public final class FragmentSelectorBinding {
  private final LinearLayout rootView;

  public final AlertView alert;

  public final ButtonView doneButton;

  public final PlaceholderView placeholder;

  public final RecyclerView recycler;

  public final TopBarView topBar;

  private FragmentSelectorBinding(LinearLayout rootView, AlertView alert,
      ButtonView doneButton, PlaceholderView placeholder,
      RecyclerView recycler, TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.doneButton = doneButton;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  /**
   * Looks the five views up in a fixed order (alert, doneButton, placeholder, recycler, topBar)
   * and stops at the first one not found, so when two views are missing only the earlier one is
   * reported. The root must itself be a LinearLayout, because it is cast just before the
   * constructor runs.
   */
  public static FragmentSelectorBinding bind(View rootView) {
    // Each lookup stores its id first, so the error below can name the view that was missing.
    int id;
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

      return new FragmentSelectorBinding((LinearLayout) rootView, alert, doneButton, placeholder,
          recycler, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
