/*
 * Holds typed references to six child views of a layout whose root is a LinearLayout, each found
 * by resource ID. The private constructor only stores references, so the static bind method is the
 * only way to build an instance. It either passes every view it found to the constructor or throws
 * before any object exists.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentFinishObjectsShowBinding {
  /**
   * Set only after all six lookups succeed, by casting the passed root. A root that is not a
   * LinearLayout fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final FrameLayout content;

  public final ButtonView continueBtn;

  public final RecyclerView estateList;

  public final LoaderView loader;

  public final PlaceholderView placeholder;

  public final TopBarView topBar;

  private FragmentFinishObjectsShowBinding(LinearLayout rootView,
      FrameLayout content, ButtonView continueBtn,
      RecyclerView estateList, LoaderView loader,
      PlaceholderView placeholder, TopBarView topBar) {
    this.rootView = rootView;
    this.content = content;
    this.continueBtn = continueBtn;
    this.estateList = estateList;
    this.loader = loader;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  public static FragmentFinishObjectsShowBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if content is found but continueBtn is not, id is R.id.continueBtn and the last
    // four lookups never run.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      ButtonView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.estateList;
      RecyclerView estateList = ViewBindings.findChildViewById(rootView, id);
      if (estateList == null) {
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

      return new FragmentFinishObjectsShowBinding((LinearLayout) rootView, content, continueBtn,
          estateList, loader, placeholder, topBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name such
    // as package:id/continueBtn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
