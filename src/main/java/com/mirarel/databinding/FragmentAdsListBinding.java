/*
 * Binds an ads list under a FrameLayout root: an alert, a loader, a placeholder, the list, a
 * select-objects control and a submit button. The root doubles as adsContainerRoot. bind casts the
 * root first, then looks up the six children by id in a fixed order. It builds the object only
 * when every child is found; otherwise it throws an exception naming the first missing id.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.mirarel.R;

public final class FragmentAdsListBinding {
  private final FrameLayout rootView;

  public final FrameLayout adsContainerRoot;

  public final AlertView alert;

  public final LoaderView loader;

  public final PlaceholderView placeholder;

  public final RecyclerView recycler;

  public final SelectObjectsView selectAds;

  public final ButtonView submitBtn;

  private FragmentAdsListBinding(FrameLayout rootView,
      FrameLayout adsContainerRoot, AlertView alert,
      LoaderView loader, PlaceholderView placeholder,
      RecyclerView recycler, SelectObjectsView selectAds,
      ButtonView submitBtn) {
    this.rootView = rootView;
    this.adsContainerRoot = adsContainerRoot;
    this.alert = alert;
    this.loader = loader;
    this.placeholder = placeholder;
    this.recycler = recycler;
    this.selectAds = selectAds;
    this.submitBtn = submitBtn;
  }

  /**
   * A wrong root type is caught by the first cast, before any search. After that, each lookup
   * stores its id before it runs, so the throw names the exact view that is absent.
   */
  public static FragmentAdsListBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById only searches descendants, so the root view is taken by casting rather
      // than by id; this also means the root needs no null check.
      FrameLayout adsContainerRoot = (FrameLayout) rootView;

      id = R.id.alert;
      // If the root has no children, this first lookup returns null, and the exception names
      // alert.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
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

      id = R.id.selectAds;
      SelectObjectsView selectAds = ViewBindings.findChildViewById(rootView, id);
      if (selectAds == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      ButtonView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root and adsContainerRoot are the same FrameLayout.
      return new FragmentAdsListBinding((FrameLayout) rootView, adsContainerRoot, alert, loader,
          placeholder, recycler, selectAds, submitBtn);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
