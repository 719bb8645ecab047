/*
 * Holds typed references to the photo slider layout's views: bind looks each one up by id under
 * rootView and hands them to the private constructor, the only way to get an instance. The root
 * FrameLayout is exposed twice, through getRoot() and conatainerPhotoSlider.
 */
package com.veltario.coreandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBindings;
import com.veltario.coreandroid.R;
import com.veltario.uikit.HackyViewPager;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.flickdismisslayout.FlickDismissLayout;
import com.veltario.uikit.topbar.TopBarView;

/**
 * Views of the photo slider: the pager inside the flick-to-dismiss layout, the top bar, the footer and the action button.
 */
public final class FragmentPhotoSliderBinding {
  private final FrameLayout rootView;

  public final ButtonView actionButton;

  public final FrameLayout conatainerPhotoSlider;

  public final FlickDismissLayout flickDismissLayout;

  public final CellViewV2 footer;

  public final TopBarView topBar;

  public final HackyViewPager viewPager;

  private FragmentPhotoSliderBinding(FrameLayout rootView, ButtonView actionButton, FlickDismissLayout flickDismissLayout, CellViewV2 footer, TopBarView topBar, HackyViewPager viewPager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    // The same object as rootView, so it needs no lookup and can never be missing.
    this.conatainerPhotoSlider = rootView;
    this.flickDismissLayout = flickDismissLayout;
    this.footer = footer;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Looks the views up in field order; the first one missing ends the lookup and is named in the
   * NullPointerException.
   */
  public static FragmentPhotoSliderBinding bind(View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // break missingId skips the return and lands on the exception code after the block, in place
    // of nested ifs.
    missingId: {
      id = R.id.actionButton;
      ButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.flickDismissLayout;
      FlickDismissLayout flickDismissLayout = ViewBindings.findChildViewById(rootView, id);
      if (flickDismissLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      CellViewV2 footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPhotoSliderBinding((FrameLayout) rootView, actionButton, flickDismissLayout, footer, topBar, viewPager);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
