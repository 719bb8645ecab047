/*
 * Holds typed references to eight child views of a ConstraintLayout root, each found by resource
 * ID. The constructor is private and only stores values, so instances come only from the static
 * bind method. bind checks each view in field order and throws on the first missing one. Only
 * after all eight are found does it cast the root and build the object, so a returned instance
 * never has a null field.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentForbiddenPlatformsBinding {
  /**
   * Assigned by casting the root in bind after all eight lookups. A root of another type throws
   * ClassCastException at that cast.
   */
  private final ConstraintLayout rootView;

  public final AlertView alert;

  public final NestedScrollView content;

  public final ButtonView forbidBtn;

  public final LoaderView loader;

  public final PlaceholderView placeholder;

  public final RecyclerView recycler;

  public final CellViewV2 selectAll;

  public final TopBarView topBar;

  private FragmentForbiddenPlatformsBinding(ConstraintLayout rootView,
      AlertView alert, NestedScrollView content, ButtonView forbidBtn,
      LoaderView loader, PlaceholderView placeholder,
      RecyclerView recycler, CellViewV2 selectAll, TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.content = content;
    this.forbidBtn = forbidBtn;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.selectAll = selectAll;
    this.topBar = topBar;
  }

  public static FragmentForbiddenPlatformsBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks here with id set to the view just tried. If recycler is missing,
    // for example, id is R.id.recycler and the selectAll and topBar lookups never run.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.content;
      // The found view is cast to NestedScrollView on assignment. A view with this ID but another
      // class throws ClassCastException instead of reaching the missing-view message.
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.forbidBtn;
      ButtonView forbidBtn = ViewBindings.findChildViewById(rootView, id);
      if (forbidBtn == null) {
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
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.selectAll;
      CellViewV2 selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Each of the eight has a distinct type,
      // so a swap here would fail to compile.
      return new FragmentForbiddenPlatformsBinding((ConstraintLayout) rootView, alert, content,
          forbidBtn, loader, placeholder, recycler, selectAll, topBar);
    }
    // Reached only through a break. It converts id to a name such as package:id/recycler so the
    // exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
