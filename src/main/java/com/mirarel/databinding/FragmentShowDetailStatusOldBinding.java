/*
 * Gives typed access to twenty-one views of a layout with a FrameLayout root. They include an
 * alert, three buttons, six cells, two loaders, two placeholders, a scroll view, a card with its
 * container, a date-and-time field with its container, and two LinearLayout containers. bind looks
 * each view up in alphabetical order of field name, then passes them all, with the root, to the
 * private constructor, which only stores them. The first view that cannot be found stops binding
 * and causes an exception naming it. So any instance that exists has every field filled.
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

public final class FragmentShowDetailStatusOldBinding {
  /**
   * Set from the view given to bind after it is cast to FrameLayout. It is kept private, while the
   * child views are public.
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
  public final CellViewV2 goToMortgageTicket;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final LinearLayout matrixDealContainer;

  @NonNull
  public final CellViewV2 matrixDealHeader;

  @NonNull
  public final CellViewV2 myMark;

  @NonNull
  public final CellViewV2 otherAgencyInfo;

  @NonNull
  public final CellViewV2 otherMark;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ButtonView sendTicket;

  @NonNull
  public final CellViewV2 showInfo;

  private FragmentShowDetailStatusOldBinding(@NonNull FrameLayout rootView,
      @NonNull AlertView alert, @NonNull ButtonView canceledBtn, @NonNull CardObjectViewRies card,
      @NonNull FrameLayout cardContainer, @NonNull LoaderView cardLoader,
      @NonNull PlaceholderView cardPlaceholder, @NonNull ScrollView content,
      @NonNull TextFieldView dateAndTimeField, @NonNull FrameLayout dateAndTimeFieldContainer,
      @NonNull LinearLayout estimateButtonsContainer, @NonNull ButtonView executedBtn,
      @NonNull CellViewV2 goToMortgageTicket, @NonNull LoaderView loader,
      @NonNull LinearLayout matrixDealContainer, @NonNull CellViewV2 matrixDealHeader,
      @NonNull CellViewV2 myMark, @NonNull CellViewV2 otherAgencyInfo,
      @NonNull CellViewV2 otherMark, @NonNull PlaceholderView placeholder,
      @NonNull ButtonView sendTicket, @NonNull CellViewV2 showInfo) {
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
    this.goToMortgageTicket = goToMortgageTicket;
    this.loader = loader;
    this.matrixDealContainer = matrixDealContainer;
    this.matrixDealHeader = matrixDealHeader;
    this.myMark = myMark;
    this.otherAgencyInfo = otherAgencyInfo;
    this.otherMark = otherMark;
    this.placeholder = placeholder;
    this.sendTicket = sendTicket;
    this.showInfo = showInfo;
  }

  @NonNull
  public static FragmentShowDetailStatusOldBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup. After a break out of the block, it is the id of the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.alert;
      // findChildViewById gives null when no view under rootView has this id. The result is cast
      // to AlertView when assigned, so a view of the wrong class throws ClassCastException rather
      // than following the break.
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

      // Like the other cells, this one is CellViewV2 and is matched only by its id. Two cells with
      // exchanged ids in the layout would bind to the wrong fields without any failure.
      id = R.id.goToMortgageTicket;
      CellViewV2 goToMortgageTicket = ViewBindings.findChildViewById(rootView, id);
      if (goToMortgageTicket == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Containers are required just like the views inside them. A layout without an element
      // carrying this id fails here even if its children exist.
      id = R.id.matrixDealContainer;
      LinearLayout matrixDealContainer = ViewBindings.findChildViewById(rootView, id);
      if (matrixDealContainer == null) {
        break missingId;
      }

      id = R.id.matrixDealHeader;
      CellViewV2 matrixDealHeader = ViewBindings.findChildViewById(rootView, id);
      if (matrixDealHeader == null) {
        break missingId;
      }

      id = R.id.myMark;
      CellViewV2 myMark = ViewBindings.findChildViewById(rootView, id);
      if (myMark == null) {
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

      // Three ButtonView fields are filled by id alone. Their order in the layout file does not
      // matter, only the ids.
      id = R.id.sendTicket;
      ButtonView sendTicket = ViewBindings.findChildViewById(rootView, id);
      if (sendTicket == null) {
        break missingId;
      }

      id = R.id.showInfo;
      CellViewV2 showInfo = ViewBindings.findChildViewById(rootView, id);
      if (showInfo == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups have returned non-null. The FrameLayout cast throws
      // ClassCastException for a root of any other type.
      return new FragmentShowDetailStatusOldBinding((FrameLayout) rootView, alert, canceledBtn,
          card, cardContainer, cardLoader, cardPlaceholder, content, dateAndTimeField,
          dateAndTimeFieldContainer, estimateButtonsContainer, executedBtn, goToMortgageTicket,
          loader, matrixDealContainer, matrixDealHeader, myMark, otherAgencyInfo, otherMark,
          placeholder, sendTicket, showInfo);
    }
    // Example: twelve views, alert through goToMortgageTicket, are found but loader is not. Then
    // id is R.id.loader and getResourceName turns it into the name added after the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
