/*
 * Binds the views of one screen layout, including the program cells and the programsLayout
 * container, to typed fields. bind looks up nine ids one after another under the given root and
 * builds the instance through the private constructor only when all of them are found. A missing
 * view stops bind with a NullPointerException naming that id, so a caller never receives a partly
 * filled binding.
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

public final class FragmentInsuranceTicketBinding {
  /**
   * Holds the root view as a LinearLayout; the cast to that type happens in bind just before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewV2 commentsView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 programTypeNameView;

  @NonNull
  public final LinearLayout programsLayout;

  @NonNull
  public final CellViewV2 programsTitle;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CardPeopleView specialist;

  @NonNull
  public final TopBarView topBar;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private FragmentInsuranceTicketBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 commentsView, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull CellViewV2 programTypeNameView,
      @NonNull LinearLayout programsLayout, @NonNull CellViewV2 programsTitle,
      @NonNull ScrollView scroll, @NonNull CardPeopleView specialist,
      @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.commentsView = commentsView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.programTypeNameView = programTypeNameView;
    this.programsLayout = programsLayout;
    this.programsTitle = programsTitle;
    this.scroll = scroll;
    this.specialist = specialist;
    this.topBar = topBar;
  }

  /**
   * The lookups happen in field order and stop at the first miss. If programsTitle and topBar are
   * both absent, the error names programsTitle, and topBar is never searched.
   */
  @NonNull
  public static FragmentInsuranceTicketBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.commentsView;
      CellViewV2 commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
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

      // id is set first so that, if this lookup fails, the message names programTypeNameView and
      // not the placeholder before it.
      id = R.id.programTypeNameView;
      CellViewV2 programTypeNameView = ViewBindings.findChildViewById(rootView, id);
      if (programTypeNameView == null) {
        break missingId;
      }

      // A view with this id that is not a LinearLayout fails with ClassCastException at this
      // assignment, not with the missing-view message.
      id = R.id.programsLayout;
      LinearLayout programsLayout = ViewBindings.findChildViewById(rootView, id);
      if (programsLayout == null) {
        break missingId;
      }

      id = R.id.programsTitle;
      CellViewV2 programsTitle = ViewBindings.findChildViewById(rootView, id);
      if (programsTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // child lookup has already succeeded.
      return new FragmentInsuranceTicketBinding((LinearLayout) rootView, commentsView, loader,
          placeholder, programTypeNameView, programsLayout, programsTitle, scroll, specialist,
          topBar);
    }
    // Converts the failing int id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
