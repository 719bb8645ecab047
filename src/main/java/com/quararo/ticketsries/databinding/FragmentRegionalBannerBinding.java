/*
 * Ties the views of one inflated screen layout to typed final fields, so callers can reach them
 * without repeated lookups. The only way in is the static bind method. It resolves each required
 * child by its resource id and stops at the first one it cannot find. Otherwise it passes all of
 * them to the private constructor in one call. The resulting object only holds references and does
 * not create, inflate or change any view.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentRegionalBannerBinding {
  /**
   * Root of the bound hierarchy, kept as the FrameLayout that bind casts the passed view to; every
   * other field comes from a search beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final ButtonView btnAccept;

  @NonNull
  public final ButtonView btnRefuse;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  /**
   * The four CellViewV2 fields share one view class, so only their ids tell them apart; two ids
   * swapped in the layout would still bind, but each cell would receive the other's content.
   */
  @NonNull
  public final CellViewV2 regionalCity;

  @NonNull
  public final CardPeopleView regionalClient;

  @NonNull
  public final ProximaTextView regionalCommission;

  @NonNull
  public final CellViewV2 regionalDate;

  @NonNull
  public final CellViewV2 regionalObjectType;

  @NonNull
  public final CellViewV2 regionalStatus;

  @NonNull
  public final CellViewV2 regionalType;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so every instance comes through bind, which has already checked each argument against
   * null; the constructor itself only stores references.
   */
  private FragmentRegionalBannerBinding(@NonNull FrameLayout rootView, @NonNull AlertView alert,
      @NonNull ButtonView btnAccept, @NonNull ButtonView btnRefuse,
      @NonNull LinearLayout buttonsContainer, @NonNull NestedScrollView content,
      @NonNull LoaderView loader, @NonNull PlaceholderView placeholder,
      @NonNull CellViewV2 regionalCity, @NonNull CardPeopleView regionalClient,
      @NonNull ProximaTextView regionalCommission, @NonNull CellViewV2 regionalDate,
      @NonNull CellViewV2 regionalObjectType, @NonNull CellViewV2 regionalStatus,
      @NonNull CellViewV2 regionalType, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.buttonsContainer = buttonsContainer;
    this.content = content;
    this.loader = loader;
    this.placeholder = placeholder;
    this.regionalCity = regionalCity;
    this.regionalClient = regionalClient;
    this.regionalCommission = regionalCommission;
    this.regionalDate = regionalDate;
    this.regionalObjectType = regionalObjectType;
    this.regionalStatus = regionalStatus;
    this.regionalType = regionalType;
    this.topBar = topBar;
  }

  /**
   * Throws NullPointerException naming the first required id not found, so a layout that drops or
   * renames a view fails here rather than at a later field access.
   */
  @NonNull
  public static FragmentRegionalBannerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is declared outside the labeled block so that, after a
    // break, the code below still knows which lookup failed.
    int id;
    // Any null result breaks out of this block and skips the return, so reaching the code after it
    // always means a lookup failed.
    missingId: {
      id = R.id.alert;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none has this id; its generic result is cast to the declared type on assignment, so a
      // view of another class under the same id throws ClassCastException here.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      ButtonView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnRefuse;
      ButtonView btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.regionalCity;
      CellViewV2 regionalCity = ViewBindings.findChildViewById(rootView, id);
      if (regionalCity == null) {
        break missingId;
      }

      id = R.id.regionalClient;
      CardPeopleView regionalClient = ViewBindings.findChildViewById(rootView, id);
      if (regionalClient == null) {
        break missingId;
      }

      id = R.id.regionalCommission;
      ProximaTextView regionalCommission = ViewBindings.findChildViewById(rootView, id);
      if (regionalCommission == null) {
        break missingId;
      }

      id = R.id.regionalDate;
      CellViewV2 regionalDate = ViewBindings.findChildViewById(rootView, id);
      if (regionalDate == null) {
        break missingId;
      }

      id = R.id.regionalObjectType;
      CellViewV2 regionalObjectType = ViewBindings.findChildViewById(rootView, id);
      if (regionalObjectType == null) {
        break missingId;
      }

      id = R.id.regionalStatus;
      CellViewV2 regionalStatus = ViewBindings.findChildViewById(rootView, id);
      if (regionalStatus == null) {
        break missingId;
      }

      id = R.id.regionalType;
      CellViewV2 regionalType = ViewBindings.findChildViewById(rootView, id);
      if (regionalType == null) {
        break missingId;
      }

      // Lookups run in field order; if, say, btnAccept and topBar are both absent, binding stops
      // at btnAccept and only that name appears in the message.
      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root class throws
      // ClassCastException, and only after all fourteen lookups have succeeded.
      return new FragmentRegionalBannerBinding((FrameLayout) rootView, alert, btnAccept, btnRefuse,
          buttonsContainer, content, loader, placeholder, regionalCity, regionalClient,
          regionalCommission, regionalDate, regionalObjectType, regionalStatus, regionalType,
          topBar);
    }
    // Turns the numeric id still held from the failed step into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
