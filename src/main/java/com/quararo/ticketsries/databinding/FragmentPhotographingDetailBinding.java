/*
 * Gives typed access to the seventeen required views of a LinearLayout-rooted screen: two
 * CardPeopleView cards, seven CellViewV2 cells, a ScrollView, a more-text card, a nested
 * LinearLayout, a button, a StaticMapBlockView, a placeholder, a loader and a top bar. bind walks
 * the ids in alphabetical order of their field names. It returns a fully populated instance if all
 * are found and otherwise throws a NullPointerException naming the first one missing. The private
 * constructor just stores its arguments, so each public field is non-null on any instance that
 * bind returns.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cards.moretext.CardMoreTextView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.map.ui.StaticMapBlockView;
import com.quararo.ticketsries.R;

public final class FragmentPhotographingDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two fields share the type CardPeopleView. This one and specialistCardPeopleView are told apart
   * only by their ids, not by type.
   */
  @NonNull
  public final CardPeopleView clientCardPeopleView;

  /**
   * First of seven CellViewV2 fields. Because they share one type, a mix-up between them in bind
   * or in the constructor would still compile.
   */
  @NonNull
  public final CellViewV2 commentsView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CellViewV2 dateView;

  @NonNull
  public final CardMoreTextView notes;

  @NonNull
  public final CellViewV2 objectAddressView;

  @NonNull
  public final CellViewV2 objectAddressWithMapView;

  @NonNull
  public final CellViewV2 objectFreeView;

  @NonNull
  public final CellViewV2 objectInfoView;

  @NonNull
  public final CellViewV2 objectKeyView;

  /**
   * A LinearLayout child that is separate from the root LinearLayout, which is held privately in
   * rootView.
   */
  @NonNull
  public final LinearLayout objectLayout;

  @NonNull
  public final ButtonView objectOnMapButton;

  @NonNull
  public final StaticMapBlockView photographingMapBlock;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final LoaderView progress;

  @NonNull
  public final CardPeopleView specialistCardPeopleView;

  @NonNull
  public final TopBarView toolbar;

  /**
   * Arguments are positional and seven of them share the type CellViewV2, so their order here must
   * match the call in bind exactly. Swapping objectInfoView and objectKeyView, for example, would
   * compile and bind each field to the other cell.
   */
  private FragmentPhotographingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardPeopleView clientCardPeopleView, @NonNull CellViewV2 commentsView,
      @NonNull ScrollView content, @NonNull CellViewV2 dateView,
      @NonNull CardMoreTextView notes, @NonNull CellViewV2 objectAddressView,
      @NonNull CellViewV2 objectAddressWithMapView, @NonNull CellViewV2 objectFreeView,
      @NonNull CellViewV2 objectInfoView, @NonNull CellViewV2 objectKeyView,
      @NonNull LinearLayout objectLayout, @NonNull ButtonView objectOnMapButton,
      @NonNull StaticMapBlockView photographingMapBlock, @NonNull PlaceholderView placeholder,
      @NonNull LoaderView progress, @NonNull CardPeopleView specialistCardPeopleView,
      @NonNull TopBarView toolbar) {
    this.rootView = rootView;
    this.clientCardPeopleView = clientCardPeopleView;
    this.commentsView = commentsView;
    this.content = content;
    this.dateView = dateView;
    this.notes = notes;
    this.objectAddressView = objectAddressView;
    this.objectAddressWithMapView = objectAddressWithMapView;
    this.objectFreeView = objectFreeView;
    this.objectInfoView = objectInfoView;
    this.objectKeyView = objectKeyView;
    this.objectLayout = objectLayout;
    this.objectOnMapButton = objectOnMapButton;
    this.photographingMapBlock = photographingMapBlock;
    this.placeholder = placeholder;
    this.progress = progress;
    this.specialistCardPeopleView = specialistCardPeopleView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPhotographingDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the failing view. If
    // objectLayout is absent, the ten earlier lookups succeed and the message carries the resource
    // name of objectLayout.
    int id;
    missingId: {
      id = R.id.clientCardPeopleView;
      CardPeopleView clientCardPeopleView = ViewBindings.findChildViewById(rootView, id);
      if (clientCardPeopleView == null) {
        break missingId;
      }

      id = R.id.commentsView;
      CellViewV2 commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateView;
      CellViewV2 dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.notes;
      CardMoreTextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.objectAddressView;
      CellViewV2 objectAddressView = ViewBindings.findChildViewById(rootView, id);
      if (objectAddressView == null) {
        break missingId;
      }

      id = R.id.objectAddressWithMapView;
      CellViewV2 objectAddressWithMapView = ViewBindings.findChildViewById(rootView, id);
      if (objectAddressWithMapView == null) {
        break missingId;
      }

      id = R.id.objectFreeView;
      CellViewV2 objectFreeView = ViewBindings.findChildViewById(rootView, id);
      if (objectFreeView == null) {
        break missingId;
      }

      id = R.id.objectInfoView;
      CellViewV2 objectInfoView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoView == null) {
        break missingId;
      }

      id = R.id.objectKeyView;
      CellViewV2 objectKeyView = ViewBindings.findChildViewById(rootView, id);
      if (objectKeyView == null) {
        break missingId;
      }

      id = R.id.objectLayout;
      LinearLayout objectLayout = ViewBindings.findChildViewById(rootView, id);
      if (objectLayout == null) {
        break missingId;
      }

      id = R.id.objectOnMapButton;
      ButtonView objectOnMapButton = ViewBindings.findChildViewById(rootView, id);
      if (objectOnMapButton == null) {
        break missingId;
      }

      // The generic result is cast on assignment to StaticMapBlockView. A view of an unrelated
      // class under this id would therefore throw ClassCastException here instead of breaking to
      // the missing-view path.
      id = R.id.photographingMapBlock;
      StaticMapBlockView photographingMapBlock = ViewBindings.findChildViewById(rootView, id);
      if (photographingMapBlock == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.progress;
      LoaderView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.specialistCardPeopleView;
      CardPeopleView specialistCardPeopleView = ViewBindings.findChildViewById(rootView, id);
      if (specialistCardPeopleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TopBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The argument order mirrors the
      // constructor, and the LinearLayout cast assumes the root passed in is one.
      return new FragmentPhotographingDetailBinding((LinearLayout) rootView,
          clientCardPeopleView, commentsView, content, dateView, notes, objectAddressView,
          objectAddressWithMapView, objectFreeView, objectInfoView, objectKeyView, objectLayout,
          objectOnMapButton, photographingMapBlock, placeholder, progress,
          specialistCardPeopleView, toolbar);
    }
    // Runs only after a break. id holds the first missing view's id, which getResourceName renders
    // in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
