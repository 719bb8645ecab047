/*
 * Holds typed references to the views of a profile screen whose root is a ConstraintLayout: an
 * alert, a scrolling content area, a loader, a top bar, two people cards and a set of cell rows.
 * The static bind method looks up each child by id in a fixed order and hands all fourteen views
 * to the private constructor. A binding therefore exists only when every required view was found.
 * Each field is final and is set exactly once.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.ProgressBar;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentProfileBinding {
  /**
   * Root passed to bind. The cast in bind's return makes a layout whose root is not a
   * ConstraintLayout fail with ClassCastException before this is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field comes from a lookup in bind that succeeded, so callers can use it
   * without null checks for the life of this binding.
   */
  @NonNull
  public final AlertView alert;

  @NonNull
  public final CellViewV2 colorScheme;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CellViewV2 enableCall;

  @NonNull
  public final CellViewV2 exit;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final CardPeopleView managerCard;

  @NonNull
  public final CellViewV2 managerHeader;

  @NonNull
  public final CellViewV2 notifications;

  @NonNull
  public final CellViewV2 profileCard;

  @NonNull
  public final CardPeopleView ropCard;

  @NonNull
  public final CellViewV2 ropHeader;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final CellViewV2 updateCatalogs;

  /**
   * Private, so bind is the only way to build an instance. The arguments are stored as given, and
   * their order must match the order in bind's return; many are CellViewV2, so swapping two of
   * them would still compile but bind the wrong rows.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
      @NonNull CellViewV2 colorScheme, @NonNull ScrollView content,
      @NonNull CellViewV2 enableCall, @NonNull CellViewV2 exit, @NonNull ProgressBar loader,
      @NonNull CardPeopleView managerCard, @NonNull CellViewV2 managerHeader,
      @NonNull CellViewV2 notifications, @NonNull CellViewV2 profileCard,
      @NonNull CardPeopleView ropCard, @NonNull CellViewV2 ropHeader, @NonNull TopBarView topBar,
      @NonNull CellViewV2 updateCatalogs) {
    this.rootView = rootView;
    this.alert = alert;
    this.colorScheme = colorScheme;
    this.content = content;
    this.enableCall = enableCall;
    this.exit = exit;
    this.loader = loader;
    this.managerCard = managerCard;
    this.managerHeader = managerHeader;
    this.notifications = notifications;
    this.profileCard = profileCard;
    this.ropCard = ropCard;
    this.ropHeader = ropHeader;
    this.topBar = topBar;
    this.updateCatalogs = updateCatalogs;
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress. When a lookup fails, the break leaves it on that
    // view's id, and the code after the block reads it.
    int id;
    // The labeled block is the single exit for every failed lookup. A null result breaks out past
    // the return, so only the first missing view, in this order, is reported.
    missingId: {
      // findChildViewById searches the views below rootView. Its generic result is checked against
      // the declared type on assignment, so a view that has this id but a different class throws
      // ClassCastException rather than coming back null.
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.colorScheme;
      CellViewV2 colorScheme = ViewBindings.findChildViewById(rootView, id);
      if (colorScheme == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enableCall;
      CellViewV2 enableCall = ViewBindings.findChildViewById(rootView, id);
      if (enableCall == null) {
        break missingId;
      }

      id = R.id.exit;
      CellViewV2 exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.managerCard;
      CardPeopleView managerCard = ViewBindings.findChildViewById(rootView, id);
      if (managerCard == null) {
        break missingId;
      }

      id = R.id.managerHeader;
      CellViewV2 managerHeader = ViewBindings.findChildViewById(rootView, id);
      if (managerHeader == null) {
        break missingId;
      }

      id = R.id.notifications;
      CellViewV2 notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.profileCard;
      CellViewV2 profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.ropCard;
      CardPeopleView ropCard = ViewBindings.findChildViewById(rootView, id);
      if (ropCard == null) {
        break missingId;
      }

      id = R.id.ropHeader;
      CellViewV2 ropHeader = ViewBindings.findChildViewById(rootView, id);
      if (ropHeader == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This is the last required view; once it is found, every local above is non-null.
      id = R.id.updateCatalogs;
      CellViewV2 updateCatalogs = ViewBindings.findChildViewById(rootView, id);
      if (updateCatalogs == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentProfileBinding((ConstraintLayout) rootView, alert, colorScheme, content,
          enableCall, exit, loader, managerCard, managerHeader, notifications, profileCard, ropCard,
          ropHeader, topBar, updateCatalogs);
    }
    // getResourceName gives the full name in the form package:type/entry, for example
    // <package>:id/colorScheme.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this one exception type. With alert present but colorScheme
    // absent, the message is "Missing required view with ID: <package>:id/colorScheme".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
