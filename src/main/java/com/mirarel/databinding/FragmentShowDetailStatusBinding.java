/*
 * Gives typed access to eighteen views of a layout with a FrameLayout root. They are an alert, two
 * buttons, a card with its container, loader and placeholder, a scroll view, a date-and-time field
 * with its container, a button container, a loader, five cells and a placeholder. bind looks each
 * one up in alphabetical order of field name and passes them all, with the root, to the private
 * constructor, which only stores them. A missing view ends the lookups at that point and raises an
 * exception naming it, so a partly filled instance is never returned.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsuiries.card.CardObjectViewRies;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.mirarel.R;

public final class FragmentShowDetailStatusBinding {
  /**
   * The root handed to bind, held as a FrameLayout because bind casts it before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView canceledBtn;

  @NonNull
  public final CardObjectViewRies card;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final LoaderView cardLoader;

  @NonNull
  public final PlaceholderView cardPlaceholder;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextFieldView dateAndTimeField;

  @NonNull
  public final FrameLayout dateAndTimeFieldContainer;

  @NonNull
  public final LinearLayout estimateButtonsContainer;

  @NonNull
  public final ButtonView executedBtn;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 myMark;

  @NonNull
  public final CellViewV2 objectLink;

  @NonNull
  public final CellViewV2 otherAgencyInfo;

  @NonNull
  public final CellViewV2 otherMark;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 showInfo;

  /**
   * Stores each argument unchanged. Only bind calls it, so the fields are non-null because bind
   * has checked every lookup first.
   */
  private FragmentShowDetailStatusBinding(@NonNull FrameLayout rootView, @NonNull AlertView alert,
      @NonNull ButtonView canceledBtn, @NonNull CardObjectViewRies card,
      @NonNull FrameLayout cardContainer, @NonNull LoaderView cardLoader,
      @NonNull PlaceholderView cardPlaceholder, @NonNull ScrollView content,
      @NonNull TextFieldView dateAndTimeField, @NonNull FrameLayout dateAndTimeFieldContainer,
      @NonNull LinearLayout estimateButtonsContainer, @NonNull ButtonView executedBtn,
      @NonNull LoaderView loader, @NonNull CellViewV2 myMark, @NonNull CellViewV2 objectLink,
      @NonNull CellViewV2 otherAgencyInfo, @NonNull CellViewV2 otherMark,
      @NonNull PlaceholderView placeholder, @NonNull CellViewV2 showInfo) {
    this.rootView = rootView;
    this.alert = alert;
    this.canceledBtn = canceledBtn;
    this.card = card;
    this.cardContainer = cardContainer;
    this.cardLoader = cardLoader;
    this.cardPlaceholder = cardPlaceholder;
    this.content = content;
    this.dateAndTimeField = dateAndTimeField;
    this.dateAndTimeFieldContainer = dateAndTimeFieldContainer;
    this.estimateButtonsContainer = estimateButtonsContainer;
    this.executedBtn = executedBtn;
    this.loader = loader;
    this.myMark = myMark;
    this.objectLink = objectLink;
    this.otherAgencyInfo = otherAgencyInfo;
    this.otherMark = otherMark;
    this.placeholder = placeholder;
    this.showInfo = showInfo;
  }

  @NonNull
  public static FragmentShowDetailStatusBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so when a break leaves the block it names the lookup that
    // returned null. Views found before that point are dropped.
    int id;
    missingId: {
      id = R.id.alert;
      // findChildViewById returns null when nothing under rootView carries this id. The generic
      // result is cast to AlertView on assignment, so a view of another class throws
      // ClassCastException instead of reaching the break.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.canceledBtn;
      ButtonView canceledBtn = ViewBindings.findChildViewById(rootView, id);
      if (canceledBtn == null) {
        break missingId;
      }

      id = R.id.card;
      CardObjectViewRies card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      // Container views are looked up like any leaf view, so the layout must give them these ids
      // as well or binding fails here.
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardLoader;
      LoaderView cardLoader = ViewBindings.findChildViewById(rootView, id);
      if (cardLoader == null) {
        break missingId;
      }

      id = R.id.cardPlaceholder;
      PlaceholderView cardPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cardPlaceholder == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateAndTimeField;
      TextFieldView dateAndTimeField = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeField == null) {
        break missingId;
      }

      id = R.id.dateAndTimeFieldContainer;
      FrameLayout dateAndTimeFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeFieldContainer == null) {
        break missingId;
      }

      id = R.id.estimateButtonsContainer;
      LinearLayout estimateButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimateButtonsContainer == null) {
        break missingId;
      }

      id = R.id.executedBtn;
      ButtonView executedBtn = ViewBindings.findChildViewById(rootView, id);
      if (executedBtn == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The five cell views are all CellViewV2 and are told apart only by id, so swapping two ids
      // in the layout would bind the wrong cells without any error.
      id = R.id.myMark;
      CellViewV2 myMark = ViewBindings.findChildViewById(rootView, id);
      if (myMark == null) {
        break missingId;
      }

      id = R.id.objectLink;
      CellViewV2 objectLink = ViewBindings.findChildViewById(rootView, id);
      if (objectLink == null) {
        break missingId;
      }

      id = R.id.otherAgencyInfo;
      CellViewV2 otherAgencyInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherAgencyInfo == null) {
        break missingId;
      }

      id = R.id.otherMark;
      CellViewV2 otherMark = ViewBindings.findChildViewById(rootView, id);
      if (otherMark == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.showInfo;
      CellViewV2 showInfo = ViewBindings.findChildViewById(rootView, id);
      if (showInfo == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass. The FrameLayout cast throws
      // ClassCastException if the root has another type.
      return new FragmentShowDetailStatusBinding((FrameLayout) rootView, alert, canceledBtn, card,
          cardContainer, cardLoader, cardPlaceholder, content, dateAndTimeField,
          dateAndTimeFieldContainer, estimateButtonsContainer, executedBtn, loader, myMark,
          objectLink, otherAgencyInfo, otherMark, placeholder, showInfo);
    }
    // Example: the first thirteen views, alert through myMark, are found and objectLink is not.
    // Then id is R.id.objectLink and the message is the fixed prefix followed by that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
