/*
 * Binds the views of one inflated screen layout to typed fields, so callers reach each child
 * without doing their own lookups. The static bind method looks up fourteen children by id under
 * the given root and stops at the first one that is absent. If all are found, it passes them, with
 * the root cast to ConstraintLayout, to the private constructor, which is the only place the final
 * fields are set. A caller inflates the layout first and then calls bind on its root. A missing
 * child or a root of another type ends the call with an exception and no binding is returned.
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
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

/**
 * An instance holds references only; it creates no views and keeps no other state, so each binding
 * stays tied to the root it was built from.
 */
public final class FragmentNewsBinding {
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
  public final ProximaTextView title;

  @NonNull
  public final TopBarView topbar;

  /**
   * Private, so within this class bind is the only way to build an instance. It stores its
   * arguments as given and checks nothing, because bind has already rejected every null view.
   */
  private FragmentNewsBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
      @NonNull LinearLayout commentsContainer, @NonNull RecyclerView commentsRecycler,
      @NonNull CellViewV2 commentsTitle, @NonNull LoaderView loader,
      @NonNull FrameLayout loaderContainer, @NonNull MessageBarView messageBar,
      @NonNull CellViewV2 newsAttachments, @NonNull FrameLayout newsBodyTv,
      @NonNull FrameLayout newsFullScreenContainer, @NonNull CellViewV2 newsInfo,
      @NonNull NestedScrollView newsScrollContainer, @NonNull ProximaTextView title,
      @NonNull TopBarView topbar) {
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
    this.title = title;
    this.topbar = topbar;
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails the code after the block can
    // still name that view.
    int id;
    // The labeled block ends with a return, so the statements after it run only through a break,
    // which means only when a lookup came back null.
    missingId: {
      id = R.id.alert;
      // findChildViewById returns null when no view under the root has this id. The result is cast
      // to the declared type at the assignment, so a view of another class with this id throws
      // ClassCastException here.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // The layout id is spelled comments_container, while the field keeps the camel-case name
      // commentsContainer.
      id = R.id.comments_container;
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

      // Casting the root assumes bind got the top view of this layout; any other root type throws
      // ClassCastException even after every child was found.
      return new FragmentNewsBinding((ConstraintLayout) rootView, alert, commentsContainer,
          commentsRecycler, commentsTitle, loader, loaderContainer, messageBar, newsAttachments,
          newsBodyTv, newsFullScreenContainer, newsInfo, newsScrollContainer, title, topbar);
    }
    // Turns the numeric id into its full name, such as com.mirarel:id/alert, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if alert is found but the comments container is not, id still holds
    // R.id.comments_container and the message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
