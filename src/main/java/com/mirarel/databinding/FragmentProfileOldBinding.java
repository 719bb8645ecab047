/*
 * Binds the views of a profile screen with a ConstraintLayout root: an alert, a scroll container,
 * a loader, a top bar, one people card and several cell rows. bind resolves twelve child ids one
 * after another and builds the binding only after all of them resolve. On the first missing id it
 * throws and returns nothing.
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

public final class FragmentProfileOldBinding {
  /**
   * The root view as a ConstraintLayout. This depends on the cast in bind succeeding, which
   * requires the layout's root to be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null after construction, because the constructor is
   * reached only after all lookups pass.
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
  public final TopBarView topBar;

  @NonNull
  public final CellViewV2 updateCatalogs;

  /**
   * The only caller is bind. Ten of the twelve view parameters share the CellViewV2 or similar
   * types, so the argument order in bind must follow this parameter list exactly.
   */
  private FragmentProfileOldBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
      @NonNull CellViewV2 colorScheme, @NonNull ScrollView content,
      @NonNull CellViewV2 enableCall, @NonNull CellViewV2 exit, @NonNull ProgressBar loader,
      @NonNull CardPeopleView managerCard, @NonNull CellViewV2 managerHeader,
      @NonNull CellViewV2 notifications, @NonNull CellViewV2 profileCard,
      @NonNull TopBarView topBar, @NonNull CellViewV2 updateCatalogs) {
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
    this.topBar = topBar;
    this.updateCatalogs = updateCatalogs;
  }

  @NonNull
  public static FragmentProfileOldBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it names the view that was not found.
    int id;
    // Each failed check breaks out of this block and falls through to the error path below. A
    // successful run never leaves the block except through the return.
    missingId: {
      // The views are looked up in this order, and the first one missing decides the error
      // message.
      id = R.id.alert;
      // If the found view is not an AlertView, the assignment throws ClassCastException instead of
      // taking the null branch.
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

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.updateCatalogs;
      CellViewV2 updateCatalogs = ViewBindings.findChildViewById(rootView, id);
      if (updateCatalogs == null) {
        break missingId;
      }

      // All twelve views were found when control reaches here. Casting rootView to
      // ConstraintLayout throws if the root has another type.
      return new FragmentProfileOldBinding((ConstraintLayout) rootView, alert, colorScheme, content,
          enableCall, exit, loader, managerCard, managerHeader, notifications, profileCard, topBar,
          updateCatalogs);
    }
    // Turns the failing numeric id into a readable name such as <package>:id/loader for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every view except updateCatalogs exists, the text ends with
    // ":id/updateCatalogs".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
