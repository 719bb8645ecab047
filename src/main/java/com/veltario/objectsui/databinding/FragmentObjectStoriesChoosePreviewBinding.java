/*
 * Binds a FrameLayout-rooted screen to typed references: a top bar, a scrolling content area, an
 * alert, a done button, an object-stories view with its loader, and three preview slots, each made
 * of a card, an image and a loader. bind is the only caller of the private constructor. It looks
 * up each child under the given root in a fixed order, and either returns a binding holding the
 * root plus fifteen child views or throws naming the first ID it could not find. Callers then read
 * the public final fields directly, and none of them changes after construction.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.objectstories.ObjectStoriesView;
import com.veltario.uikit.topbar.TopBarView;
import com.google.android.material.card.MaterialCardView;

/**
 * An instance exists only once every view has been found, so code holding a binding never needs to
 * null-check a field.
 */
public final class FragmentObjectStoriesChoosePreviewBinding {
  /**
   * Keeps the view passed to bind, already cast to FrameLayout. Unlike the child views below, it
   * is private.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ButtonView doneButton;

  @NonNull
  public final LoaderView objectStoriesLoader;

  @NonNull
  public final ObjectStoriesView objectStoriesView;

  @NonNull
  public final MaterialCardView previewCardViewOne;

  @NonNull
  public final MaterialCardView previewCardViewThree;

  @NonNull
  public final MaterialCardView previewCardViewTwo;

  @NonNull
  public final ImageView previewImageViewOne;

  @NonNull
  public final ImageView previewImageViewThree;

  @NonNull
  public final ImageView previewImageViewTwo;

  @NonNull
  public final LoaderView previewLoaderOne;

  @NonNull
  public final LoaderView previewLoaderThree;

  @NonNull
  public final LoaderView previewLoaderTwo;

  @NonNull
  public final TopBarView topBar;

  /**
   * Stores the views as given and checks nothing itself. bind passes each view only after its null
   * check.
   */
  private FragmentObjectStoriesChoosePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AlertView alert, @NonNull ScrollView content, @NonNull ButtonView doneButton,
      @NonNull LoaderView objectStoriesLoader, @NonNull ObjectStoriesView objectStoriesView,
      @NonNull MaterialCardView previewCardViewOne,
      @NonNull MaterialCardView previewCardViewThree,
      @NonNull MaterialCardView previewCardViewTwo, @NonNull ImageView previewImageViewOne,
      @NonNull ImageView previewImageViewThree, @NonNull ImageView previewImageViewTwo,
      @NonNull LoaderView previewLoaderOne, @NonNull LoaderView previewLoaderThree,
      @NonNull LoaderView previewLoaderTwo, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.content = content;
    this.doneButton = doneButton;
    this.objectStoriesLoader = objectStoriesLoader;
    this.objectStoriesView = objectStoriesView;
    this.previewCardViewOne = previewCardViewOne;
    this.previewCardViewThree = previewCardViewThree;
    this.previewCardViewTwo = previewCardViewTwo;
    this.previewImageViewOne = previewImageViewOne;
    this.previewImageViewThree = previewImageViewThree;
    this.previewImageViewTwo = previewImageViewTwo;
    this.previewLoaderOne = previewLoaderOne;
    this.previewLoaderThree = previewLoaderThree;
    this.previewLoaderTwo = previewLoaderTwo;
    this.topBar = topBar;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which returns null when no view with that ID
   * exists under rootView. The generic result is assigned to a typed local, so a view that exists
   * but has another class fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static FragmentObjectStoriesChoosePreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    // The block is left either by the return or by a break. A break skips the return, so the code
    // after the block runs only on failure, with id still holding the ID that failed.
    missingId: {
      // Lookups run in alphabetical order of ID name. If both alert and topBar are absent, the
      // error names alert.
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.doneButton;
      ButtonView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.objectStoriesLoader;
      LoaderView objectStoriesLoader = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesLoader == null) {
        break missingId;
      }

      id = R.id.objectStoriesView;
      ObjectStoriesView objectStoriesView = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesView == null) {
        break missingId;
      }

      // The cards are checked in the order One, Three, Two. With Two and Three both absent, the
      // message names previewCardViewThree.
      id = R.id.previewCardViewOne;
      MaterialCardView previewCardViewOne = ViewBindings.findChildViewById(rootView, id);
      if (previewCardViewOne == null) {
        break missingId;
      }

      id = R.id.previewCardViewThree;
      MaterialCardView previewCardViewThree = ViewBindings.findChildViewById(rootView, id);
      if (previewCardViewThree == null) {
        break missingId;
      }

      id = R.id.previewCardViewTwo;
      MaterialCardView previewCardViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (previewCardViewTwo == null) {
        break missingId;
      }

      id = R.id.previewImageViewOne;
      ImageView previewImageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (previewImageViewOne == null) {
        break missingId;
      }

      id = R.id.previewImageViewThree;
      ImageView previewImageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (previewImageViewThree == null) {
        break missingId;
      }

      id = R.id.previewImageViewTwo;
      ImageView previewImageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (previewImageViewTwo == null) {
        break missingId;
      }

      id = R.id.previewLoaderOne;
      LoaderView previewLoaderOne = ViewBindings.findChildViewById(rootView, id);
      if (previewLoaderOne == null) {
        break missingId;
      }

      id = R.id.previewLoaderThree;
      LoaderView previewLoaderThree = ViewBindings.findChildViewById(rootView, id);
      if (previewLoaderThree == null) {
        break missingId;
      }

      id = R.id.previewLoaderTwo;
      LoaderView previewLoaderTwo = ViewBindings.findChildViewById(rootView, id);
      if (previewLoaderTwo == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups have passed. A missing child is
      // therefore reported before a root that is not a FrameLayout, which fails with
      // ClassCastException.
      return new FragmentObjectStoriesChoosePreviewBinding((FrameLayout) rootView, alert, content,
          doneButton, objectStoriesLoader, objectStoriesView, previewCardViewOne,
          previewCardViewThree, previewCardViewTwo, previewImageViewOne, previewImageViewThree,
          previewImageViewTwo, previewLoaderOne, previewLoaderThree, previewLoaderTwo, topBar);
    }
    // getResourceName turns the int ID back into a name of the form package:id/entry, such as one
    // ending id/topBar, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
