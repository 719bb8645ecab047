/*
 * Binds ten views under a LinearLayout root to public final fields: cells, a scroll container, a
 * text card, a people card, a loader, a placeholder and a top bar. bind checks each ID in the
 * alphabetical order of the field names. A failed check jumps straight out of the labeled block,
 * so the object is built only when all ten were found. The error names only the first missing ID,
 * because later IDs are never checked.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cards.moretext.CardMoreTextView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentContractTicketBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewV2 comments;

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
   * Private; every argument arriving from bind has already passed a null check.
   */
  private FragmentContractTicketBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 comments, @NonNull ScrollView content,
      @NonNull CardMoreTextView contractList, @NonNull CellViewV2 contractLoadDocuments,
      @NonNull CellViewV2 createDateView, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull CellViewV2 readyDateView,
      @NonNull CardPeopleView specialistCard, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.comments = comments;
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
  public static FragmentContractTicketBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read only after the block, where it names the view whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.comments;
      // Null means nothing under the root has this ID. A view found with the wrong type throws
      // ClassCastException here because of the cast on the generic result.
      CellViewV2 comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.content;
      // Only existence under the root is checked. Whether the other views sit inside this
      // ScrollView plays no part in the lookups.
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
      // createDateView, readyDateView, comments and contractLoadDocuments share the CellViewV2
      // type, so only their IDs tell them apart.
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

      // The LinearLayout cast comes after all ten lookups, so a wrong root type is reported only
      // when no child is missing.
      return new FragmentContractTicketBinding((LinearLayout) rootView, comments, content,
          contractList, contractLoadDocuments, createDateView, loader, placeholder, readyDateView,
          specialistCard, topBar);
    }
    // For example, if every view before specialistCard is present but specialistCard is not, nine
    // lookups run and id holds the specialistCard ID. topBar is never looked up, and the message
    // names package:id/specialistCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
