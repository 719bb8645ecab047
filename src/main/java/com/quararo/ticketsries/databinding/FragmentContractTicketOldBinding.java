/*
 * Binds eleven views found by ID under a LinearLayout root to public final fields: a comment card
 * and its title cell, a scroll container, a text card, date and document cells, a people card, a
 * loader, a placeholder and a top bar. bind looks up every ID in a fixed order inside a labeled
 * block. The first null jumps to a NullPointerException that names that ID. Only when all eleven
 * are found does it cast the root and build the instance, so each field is non-null afterwards.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cards.comment.CardCommentView;
import com.veltario.uikit.cards.moretext.CardMoreTextView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentContractTicketOldBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardCommentView cardComment;

  @NonNull
  public final CellViewV2 commentTitle;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CardMoreTextView contractList;

  @NonNull
  public final CellViewV2 contractLoadDocuments;

  @NonNull
  public final CellViewV2 createDateView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 readyDateView;

  @NonNull
  public final CardPeopleView specialistCard;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private; only bind creates instances, passing values it has already null-checked.
   */
  private FragmentContractTicketOldBinding(@NonNull LinearLayout rootView,
      @NonNull CardCommentView cardComment, @NonNull CellViewV2 commentTitle,
      @NonNull ScrollView content, @NonNull CardMoreTextView contractList,
      @NonNull CellViewV2 contractLoadDocuments, @NonNull CellViewV2 createDateView,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull CellViewV2 readyDateView, @NonNull CardPeopleView specialistCard,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.cardComment = cardComment;
    this.commentTitle = commentTitle;
    this.content = content;
    this.contractList = contractList;
    this.contractLoadDocuments = contractLoadDocuments;
    this.createDateView = createDateView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.readyDateView = readyDateView;
    this.specialistCard = specialistCard;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentContractTicketOldBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. The code after the block relies on it to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.cardComment;
      // This is the first lookup, so if the comment card is absent no other ID is checked and the
      // error names package:id/cardComment.
      CardCommentView cardComment = ViewBindings.findChildViewById(rootView, id);
      if (cardComment == null) {
        break missingId;
      }

      id = R.id.commentTitle;
      // commentTitle, contractLoadDocuments, createDateView and readyDateView are all CellViewV2.
      // The cast on assignment cannot tell them apart, so a wrong ID wiring goes unnoticed here.
      CellViewV2 commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.content;
      // A view with this ID that is not a ScrollView throws ClassCastException at this assignment
      // rather than taking the missing-ID path.
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contractList;
      CardMoreTextView contractList = ViewBindings.findChildViewById(rootView, id);
      if (contractList == null) {
        break missingId;
      }

      id = R.id.contractLoadDocuments;
      CellViewV2 contractLoadDocuments = ViewBindings.findChildViewById(rootView, id);
      if (contractLoadDocuments == null) {
        break missingId;
      }

      id = R.id.createDateView;
      CellViewV2 createDateView = ViewBindings.findChildViewById(rootView, id);
      if (createDateView == null) {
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

      id = R.id.readyDateView;
      CellViewV2 readyDateView = ViewBindings.findChildViewById(rootView, id);
      if (readyDateView == null) {
        break missingId;
      }

      id = R.id.specialistCard;
      CardPeopleView specialistCard = ViewBindings.findChildViewById(rootView, id);
      if (specialistCard == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all eleven children were found.
      return new FragmentContractTicketOldBinding((LinearLayout) rootView, cardComment,
          commentTitle, content, contractList, contractLoadDocuments, createDateView, loader,
          placeholder, readyDateView, specialistCard, topBar);
    }
    // getResourceName turns the numeric ID into a package:id/name string, so the message shows the
    // layout name of the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
