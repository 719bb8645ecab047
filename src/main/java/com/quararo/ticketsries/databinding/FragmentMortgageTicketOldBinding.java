/*
 * Holds typed references to fourteen child views found under one LinearLayout root, so callers
 * read fields instead of repeating id lookups. The static bind method is the only way to get an
 * instance. It looks each view up by its resource id and stops with an exception at the first one
 * that is absent; otherwise it passes all of them to the private constructor. Once built, the
 * object is immutable: every field is final and set exactly once.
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
import com.veltario.uikit.table.text.TableTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentMortgageTicketOldBinding {
  /**
   * The root handed to bind, already cast to LinearLayout. It is not among the looked-up children,
   * because the lookup searches only below the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardPeopleView broker;

  @NonNull
  public final CellViewV2 comments;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LinearLayout creditParamsContainer;

  @NonNull
  public final CellViewV2 emptyCreditParams;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final LinearLayout matrixDeal;

  @NonNull
  public final TableTextView matrixDealParams;

  @NonNull
  public final CellViewV2 matrixDealSber;

  @NonNull
  public final CellViewV2 matrixNotificationLetter;

  @NonNull
  public final CellViewV2 parentTicket;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 stage;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so an object exists only after bind has found every view. The arguments are stored
   * unchanged and none is checked again here.
   */
  private FragmentMortgageTicketOldBinding(@NonNull LinearLayout rootView,
      @NonNull CardPeopleView broker, @NonNull CellViewV2 comments, @NonNull ScrollView content,
      @NonNull LinearLayout creditParamsContainer, @NonNull CellViewV2 emptyCreditParams,
      @NonNull LoaderView loader, @NonNull LinearLayout matrixDeal,
      @NonNull TableTextView matrixDealParams, @NonNull CellViewV2 matrixDealSber,
      @NonNull CellViewV2 matrixNotificationLetter, @NonNull CellViewV2 parentTicket,
      @NonNull PlaceholderView placeholder, @NonNull CellViewV2 stage, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.broker = broker;
    this.comments = comments;
    this.content = content;
    this.creditParamsContainer = creditParamsContainer;
    this.emptyCreditParams = emptyCreditParams;
    this.loader = loader;
    this.matrixDeal = matrixDeal;
    this.matrixDealParams = matrixDealParams;
    this.matrixDealSber = matrixDealSber;
    this.matrixNotificationLetter = matrixNotificationLetter;
    this.parentTicket = parentTicket;
    this.placeholder = placeholder;
    this.stage = stage;
    this.topBar = topBar;
  }

  /**
   * Call with the root of an already inflated layout. Views are looked up in the fixed order of
   * the steps below, each reusing id so that the failure path knows which lookup failed. A view
   * found with the right id but of another class fails at its assignment with ClassCastException,
   * since the generic return type is checked there.
   */
  @NonNull
  public static FragmentMortgageTicketOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup. If broker is found but comments is not, the break
    // leaves id equal to R.id.comments and the later views are never searched.
    missingId: {
      id = R.id.broker;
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

      id = R.id.matrixDeal;
      LinearLayout matrixDeal = ViewBindings.findChildViewById(rootView, id);
      if (matrixDeal == null) {
        break missingId;
      }

      id = R.id.matrixDealParams;
      TableTextView matrixDealParams = ViewBindings.findChildViewById(rootView, id);
      if (matrixDealParams == null) {
        break missingId;
      }

      id = R.id.matrixDealSber;
      CellViewV2 matrixDealSber = ViewBindings.findChildViewById(rootView, id);
      if (matrixDealSber == null) {
        break missingId;
      }

      id = R.id.matrixNotificationLetter;
      CellViewV2 matrixNotificationLetter = ViewBindings.findChildViewById(rootView, id);
      if (matrixNotificationLetter == null) {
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

      id = R.id.stage;
      CellViewV2 stage = ViewBindings.findChildViewById(rootView, id);
      if (stage == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast of the root throws
      // ClassCastException if the layout root is not a LinearLayout, and that check comes after
      // every child check.
      return new FragmentMortgageTicketOldBinding((LinearLayout) rootView, broker, comments,
          content, creditParamsContainer, emptyCreditParams, loader, matrixDeal, matrixDealParams,
          matrixDealSber, matrixNotificationLetter, parentTicket, placeholder, stage, topBar);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so the
    // message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than returned as null, so callers
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
