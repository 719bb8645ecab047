/*
 * Gives typed access to twelve child views of a layout whose root is a ConstraintLayout: an alert,
 * a loader, a placeholder, a scroll container, a top bar, the mainContent and objectContainer
 * LinearLayouts, three cells, a title text view and a participants list. bind resolves all twelve
 * by ID in one pass and stops at the first lookup that returns null. It returns a binding only
 * when all twelve exist, so callers can use every field without null checks. A failed lookup
 * becomes a NullPointerException whose message names the missing resource.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentChatInformationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final CellViewV2 inviteMember;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final CellViewV2 notificationsSwitcher;

  @NonNull
  public final LinearLayout objectContainer;

  @NonNull
  public final CellViewV2 objectInformation;

  @NonNull
  public final ProximaTextView objectTitle;

  @NonNull
  public final RecyclerView participants;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TopBarView topBar;

  /**
   * Only stores the references it is given; the non-null guarantee comes from bind, the sole
   * caller.
   */
  private FragmentChatInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull CellViewV2 inviteMember, @NonNull LoaderView loader,
      @NonNull LinearLayout mainContent, @NonNull CellViewV2 notificationsSwitcher,
      @NonNull LinearLayout objectContainer, @NonNull CellViewV2 objectInformation,
      @NonNull ProximaTextView objectTitle, @NonNull RecyclerView participants,
      @NonNull PlaceholderView placeholder, @NonNull NestedScrollView scrollContainer,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.inviteMember = inviteMember;
    this.loader = loader;
    this.mainContent = mainContent;
    this.notificationsSwitcher = notificationsSwitcher;
    this.objectContainer = objectContainer;
    this.objectInformation = objectInformation;
    this.objectTitle = objectTitle;
    this.participants = participants;
    this.placeholder = placeholder;
    this.scrollContainer = scrollContainer;
    this.topBar = topBar;
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants rather than the root itself, so
   * each ID must belong to a view inside the layout. The lookups run in field order, from alert to
   * topBar.
   */
  @NonNull
  public static FragmentChatInformationBinding bind(@NonNull View rootView) {
    int id;
    // If alert is found but inviteMember is absent, the break happens with id equal to
    // R.id.inviteMember, and the remaining ten lookups never run.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.inviteMember;
      CellViewV2 inviteMember = ViewBindings.findChildViewById(rootView, id);
      if (inviteMember == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mainContent;
      // The result is cast to the declared type, so a view with this ID that is not a LinearLayout
      // throws ClassCastException here instead of reaching the missing-view error.
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.notificationsSwitcher;
      CellViewV2 notificationsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitcher == null) {
        break missingId;
      }

      id = R.id.objectContainer;
      LinearLayout objectContainer = ViewBindings.findChildViewById(rootView, id);
      if (objectContainer == null) {
        break missingId;
      }

      id = R.id.objectInformation;
      CellViewV2 objectInformation = ViewBindings.findChildViewById(rootView, id);
      if (objectInformation == null) {
        break missingId;
      }

      id = R.id.objectTitle;
      ProximaTextView objectTitle = ViewBindings.findChildViewById(rootView, id);
      if (objectTitle == null) {
        break missingId;
      }

      id = R.id.participants;
      RecyclerView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root itself is cast, so a root of any other type than ConstraintLayout fails with
      // ClassCastException even when all twelve children exist.
      return new FragmentChatInformationBinding((ConstraintLayout) rootView, alert, inviteMember,
          loader, mainContent, notificationsSwitcher, objectContainer, objectInformation,
          objectTitle, participants, placeholder, scrollContainer, topBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, such as
    // package:id/inviteMember. It throws Resources.NotFoundException if the ID is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view therefore ends in an exception; bind never returns a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
