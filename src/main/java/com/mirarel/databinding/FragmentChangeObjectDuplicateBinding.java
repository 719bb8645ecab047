/*
 * Wraps a layout for changing an object duplicate in typed fields: an alert, an object card, a
 * scrollable content area, a create-task button, a description cell, a loader, a placeholder, a
 * reason text field, a specialist card, a ticket-info card and a top bar. bind searches the root's
 * children for these eleven ids in a fixed order. The first one not found stops the search, and
 * its resource name is thrown in a NullPointerException. When all are found, they and the root,
 * cast to ConstraintLayout, are passed to the private constructor.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsuiries.card.CardObjectViewRies;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cards.moretext.CardMoreTextView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentChangeObjectDuplicateBinding {
  /**
   * The root as a ConstraintLayout; it is the view given to bind, not one of the eleven children
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final CardObjectViewRies card;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ButtonView createTask;

  @NonNull
  public final CellViewV2 description;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TextFieldView reason;

  @NonNull
  public final CardPeopleView specialist;

  @NonNull
  public final CardMoreTextView ticketInfo;

  @NonNull
  public final TopBarView topBar;

  private FragmentChangeObjectDuplicateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull CardObjectViewRies card, @NonNull ScrollView content,
      @NonNull ButtonView createTask, @NonNull CellViewV2 description,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull TextFieldView reason, @NonNull CardPeopleView specialist,
      @NonNull CardMoreTextView ticketInfo, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.card = card;
    this.content = content;
    this.createTask = createTask;
    this.description = description;
    this.loader = loader;
    this.placeholder = placeholder;
    this.reason = reason;
    this.specialist = specialist;
    this.ticketInfo = ticketInfo;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentChangeObjectDuplicateBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out of this block, so the eleven searches behave as a
    // single all-or-nothing check.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.card;
      CardObjectViewRies card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // content is a ScrollView found by id among the root's children; it is separate from the
      // ConstraintLayout root.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createTask;
      ButtonView createTask = ViewBindings.findChildViewById(rootView, id);
      if (createTask == null) {
        break missingId;
      }

      id = R.id.description;
      CellViewV2 description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      // reason is a TextFieldView, distinct from the CellViewV2 description found just before it;
      // both ids must be present.
      id = R.id.reason;
      TextFieldView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.specialist;
      CardPeopleView specialist = ViewBindings.findChildViewById(rootView, id);
      if (specialist == null) {
        break missingId;
      }

      // ticketInfo is the second-to-last search, so it is only reached when the nine views before
      // it were all found.
      id = R.id.ticketInfo;
      CardMoreTextView ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Every reference is non-null here. The root cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout, even though all eleven children were found.
      return new FragmentChangeObjectDuplicateBinding((ConstraintLayout) rootView, alert, card,
          content, createTask, description, loader, placeholder, reason, specialist, ticketInfo,
          topBar);
    }
    // For example, if alert, card and content are found but createTask is null, id is
    // R.id.createTask, the message ends in id/createTask, and the seven remaining lookups are
    // never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
