/*
 * Binds the views of one screen layout to typed fields. bind takes a root view that is already
 * inflated and looks up nine views by their R.id values in a fixed order. Only when every lookup
 * succeeds does it pass them, with the root, to the private constructor, so each public field is
 * set once and is never null. If a lookup finds nothing, bind throws with the resource name of
 * that view instead of returning.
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

public final class FragmentEvaluationTicketBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewV2 commentsView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 objectView;

  @NonNull
  public final LinearLayout parametersLayout;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 reportCostView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CardPeopleView specialist;

  @NonNull
  public final TopBarView toolbar;

  /**
   * Private, so bind, which checks each view for null first, is the only way to build an instance.
   */
  private FragmentEvaluationTicketBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 commentsView, @NonNull LoaderView loader,
      @NonNull CellViewV2 objectView, @NonNull LinearLayout parametersLayout,
      @NonNull PlaceholderView placeholder, @NonNull CellViewV2 reportCostView,
      @NonNull ScrollView scroll, @NonNull CardPeopleView specialist,
      @NonNull TopBarView toolbar) {
    this.rootView = rootView;
    this.commentsView = commentsView;
    this.loader = loader;
    this.objectView = objectView;
    this.parametersLayout = parametersLayout;
    this.placeholder = placeholder;
    this.reportCostView = reportCostView;
    this.scroll = scroll;
    this.specialist = specialist;
    this.toolbar = toolbar;
  }

  /**
   * Each lookup searches below rootView for the id, and if that id occurs more than once, the
   * first match reached is the one bound. A view with a matching id but a class other than the
   * field type fails with ClassCastException at that assignment, not with the missing-view
   * message.
   */
  @NonNull
  public static FragmentEvaluationTicketBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The id is stored before each lookup so that a break reports this view and not the one
      // before it. If both commentsView and toolbar are absent, only commentsView is named,
      // because the checks stop at the first miss.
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

      id = R.id.objectView;
      CellViewV2 objectView = ViewBindings.findChildViewById(rootView, id);
      if (objectView == null) {
        break missingId;
      }

      id = R.id.parametersLayout;
      LinearLayout parametersLayout = ViewBindings.findChildViewById(rootView, id);
      if (parametersLayout == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.reportCostView;
      CellViewV2 reportCostView = ViewBindings.findChildViewById(rootView, id);
      if (reportCostView == null) {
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

      id = R.id.toolbar;
      TopBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEvaluationTicketBinding((LinearLayout) rootView, commentsView, loader,
          objectView, parametersLayout, placeholder, reportCostView, scroll, specialist, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing loader is
    // reported as a name ending in id/loader rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
