/*
 * Binds the eight views of one screen layout to typed fields: comments and date cells, a
 * ScrollView, a loader, a notes card, a placeholder, a people card and a top bar. bind looks up
 * each id under the given root in order and passes the results to the private constructor only if
 * none is null. The first id that has no view ends bind with a NullPointerException carrying its
 * resource name.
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

public final class FragmentInternalPhotographingTicketBinding {
  /**
   * The root view, typed as LinearLayout because bind casts it to that before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewV2 comments;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CardMoreTextView notes;

  @NonNull
  public final CellViewV2 photographingDate;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CardPeopleView specialist;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so each instance comes from bind with all eight views present.
   */
  private FragmentInternalPhotographingTicketBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 comments, @NonNull ScrollView content, @NonNull LoaderView loader,
      @NonNull CardMoreTextView notes, @NonNull CellViewV2 photographingDate,
      @NonNull PlaceholderView placeholder, @NonNull CardPeopleView specialist,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.comments = comments;
    this.content = content;
    this.loader = loader;
    this.notes = notes;
    this.photographingDate = photographingDate;
    this.placeholder = placeholder;
    this.specialist = specialist;
    this.topBar = topBar;
  }

  /**
   * Lookups search below rootView, and where an id appears more than once, the first match reached
   * is bound. A matched view of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentInternalPhotographingTicketBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.comments;
      CellViewV2 comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      // Setting id before each lookup keeps the reported name in step with the view that failed;
      // if content were missing, the message would name content, not comments.
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.notes;
      CardMoreTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.photographingDate;
      CellViewV2 photographingDate = ViewBindings.findChildViewById(rootView, id);
      if (photographingDate == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.specialist;
      CardPeopleView specialist = ViewBindings.findChildViewById(rootView, id);
      if (specialist == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout, and it is
      // reached only when all eight lookups returned a view.
      return new FragmentInternalPhotographingTicketBinding((LinearLayout) rootView, comments,
          content, loader, notes, photographingDate, placeholder, specialist, topBar);
    }
    // getResourceName gives the package:type/entry name for the id, so the error names the view
    // instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
