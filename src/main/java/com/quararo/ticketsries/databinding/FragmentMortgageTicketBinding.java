/*
 * Binds nine child views of a screen rooted in a LinearLayout to public final fields. bind looks
 * up each id in order and throws NullPointerException naming the first missing one. Only after all
 * succeed does it cast the root and call the private constructor, so every field of a returned
 * instance is non-null.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentMortgageTicketBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardPeopleView broker;

  @NonNull
  public final CellViewV2 comments;

  /**
   * content is a platform ScrollView; a NestedScrollView under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final LinearLayout creditParamsContainer;

  @NonNull
  public final CellViewV2 emptyCreditParams;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 parentTicket;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private and reached only from bind; the three CellViewV2 arguments share a type, so their
   * order must match the fields they go to.
   */
  private FragmentMortgageTicketBinding(@NonNull LinearLayout rootView,
      @NonNull CardPeopleView broker, @NonNull CellViewV2 comments, @NonNull ScrollView content,
      @NonNull LinearLayout creditParamsContainer, @NonNull CellViewV2 emptyCreditParams,
      @NonNull LoaderView loader, @NonNull CellViewV2 parentTicket,
      @NonNull PlaceholderView placeholder, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.broker = broker;
    this.comments = comments;
    this.content = content;
    this.creditParamsContainer = creditParamsContainer;
    this.emptyCreditParams = emptyCreditParams;
    this.loader = loader;
    this.parentTicket = parentTicket;
    this.placeholder = placeholder;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentMortgageTicketBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each null result breaks out of this block; the return inside is reached only when none of
    // the nine breaks runs.
    missingId: {
      id = R.id.broker;
      // broker must be a CardPeopleView; a view of another type under the id fails here with
      // ClassCastException before the null check.
      CardPeopleView broker = ViewBindings.findChildViewById(rootView, id);
      if (broker == null) {
        break missingId;
      }

      id = R.id.comments;
      CellViewV2 comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.creditParamsContainer;
      LinearLayout creditParamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditParamsContainer == null) {
        break missingId;
      }

      id = R.id.emptyCreditParams;
      CellViewV2 emptyCreditParams = ViewBindings.findChildViewById(rootView, id);
      if (emptyCreditParams == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.parentTicket;
      CellViewV2 parentTicket = ViewBindings.findChildViewById(rootView, id);
      if (parentTicket == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The LinearLayout cast is the last possible failure, checked only once every child is
      // found.
      return new FragmentMortgageTicketBinding((LinearLayout) rootView, broker, comments, content,
          creditParamsContainer, emptyCreditParams, loader, parentTicket, placeholder, topBar);
    }
    // Example: if emptyCreditParams and placeholder are both absent, the earlier lookup,
    // emptyCreditParams, is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
