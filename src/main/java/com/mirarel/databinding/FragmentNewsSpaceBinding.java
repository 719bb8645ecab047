/*
 * Binds the views of a screen layout that has fifteen required children, a placeholder among them,
 * to public final fields. bind looks up each child by id under the given root in a fixed order and
 * leaves its labeled block at the first one that is absent. Otherwise it passes all of them, with
 * the root cast to ConstraintLayout, to the private constructor, the only place the fields are
 * set. Callers inflate the layout, call bind on its root and then read the fields, which do not
 * change after construction.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.message.bar.MessageBarView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

/**
 * Every public field is non-null by construction, because bind creates an instance only after all
 * fifteen lookups succeed.
 */
public final class FragmentNewsSpaceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final LinearLayout commentsContainer;

  @NonNull
  public final RecyclerView commentsRecycler;

  @NonNull
  public final CellViewV2 commentsTitle;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final MessageBarView messageBar;

  @NonNull
  public final CellViewV2 newsAttachments;

  @NonNull
  public final FrameLayout newsBodyTv;

  @NonNull
  public final FrameLayout newsFullScreenContainer;

  @NonNull
  public final CellViewV2 newsInfo;

  @NonNull
  public final NestedScrollView newsScrollContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ProximaTextView title;

  @NonNull
  public final TopBarView topbar;

  /**
   * Private, so bind is the only way to build an instance within this class. It stores its
   * arguments without checks and relies on bind having rejected null views.
   */
  private FragmentNewsSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
      @NonNull LinearLayout commentsContainer, @NonNull RecyclerView commentsRecycler,
      @NonNull CellViewV2 commentsTitle, @NonNull LoaderView loader,
      @NonNull FrameLayout loaderContainer, @NonNull MessageBarView messageBar,
      @NonNull CellViewV2 newsAttachments, @NonNull FrameLayout newsBodyTv,
      @NonNull FrameLayout newsFullScreenContainer, @NonNull CellViewV2 newsInfo,
      @NonNull NestedScrollView newsScrollContainer, @NonNull PlaceholderView placeholder,
      @NonNull ProximaTextView title, @NonNull TopBarView topbar) {
    this.rootView = rootView;
    this.alert = alert;
    this.commentsContainer = commentsContainer;
    this.commentsRecycler = commentsRecycler;
    this.commentsTitle = commentsTitle;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.messageBar = messageBar;
    this.newsAttachments = newsAttachments;
    this.newsBodyTv = newsBodyTv;
    this.newsFullScreenContainer = newsFullScreenContainer;
    this.newsInfo = newsInfo;
    this.newsScrollContainer = newsScrollContainer;
    this.placeholder = placeholder;
    this.title = title;
    this.topbar = topbar;
  }

  @NonNull
  public static FragmentNewsSpaceBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id of the lookup that
    // failed.
    int id;
    // The block ends in a return, so control reaches the statements after it only by a break, and
    // that happens only when a lookup returns null.
    missingId: {
      id = R.id.alert;
      // findChildViewById returns null when no view under the root has the id. The generic result
      // is cast at the assignment, so a view of an unexpected class throws ClassCastException
      // rather than taking the missing-view path.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.commentsContainer;
      LinearLayout commentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.commentsRecycler;
      RecyclerView commentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecycler == null) {
        break missingId;
      }

      id = R.id.commentsTitle;
      CellViewV2 commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.messageBar;
      MessageBarView messageBar = ViewBindings.findChildViewById(rootView, id);
      if (messageBar == null) {
        break missingId;
      }

      id = R.id.newsAttachments;
      CellViewV2 newsAttachments = ViewBindings.findChildViewById(rootView, id);
      if (newsAttachments == null) {
        break missingId;
      }

      id = R.id.newsBodyTv;
      FrameLayout newsBodyTv = ViewBindings.findChildViewById(rootView, id);
      if (newsBodyTv == null) {
        break missingId;
      }

      id = R.id.newsFullScreenContainer;
      FrameLayout newsFullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsFullScreenContainer == null) {
        break missingId;
      }

      id = R.id.newsInfo;
      CellViewV2 newsInfo = ViewBindings.findChildViewById(rootView, id);
      if (newsInfo == null) {
        break missingId;
      }

      id = R.id.newsScrollContainer;
      NestedScrollView newsScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsScrollContainer == null) {
        break missingId;
      }

      // The placeholder is required like every other child here, so a layout without a view of
      // this id cannot be bound at all.
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.title;
      ProximaTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBarView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root cast assumes bind was given this layout's own top view; a root of another type
      // throws ClassCastException even when every child was found.
      return new FragmentNewsSpaceBinding((ConstraintLayout) rootView, alert, commentsContainer,
          commentsRecycler, commentsTitle, loader, loaderContainer, messageBar, newsAttachments,
          newsBodyTv, newsFullScreenContainer, newsInfo, newsScrollContainer, placeholder, title,
          topbar);
    }
    // Resolves the id to a name such as com.mirarel:id/placeholder for the message. The failure is
    // reported as a NullPointerException, not a lookup-specific exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in declaration order, so only the first missing view is reported. With both
    // loader and title absent, id still holds R.id.loader when the block is left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
