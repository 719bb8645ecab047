/*
 * Binds a screen layout made of text fields, a range view, cells, spacer views, a scroll container
 * and a continue button, along with loader, placeholder, alert and top bar views. bind looks up
 * seventeen children by id under the given root and stops at the first one that is absent.
 * Otherwise it passes all of them, with the root cast to ConstraintLayout, to the private
 * constructor. The resulting public final fields do not change, so callers read them after bind
 * returns.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.range.RangeViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

/**
 * Every public field is non-null by construction, because bind builds an instance only after all
 * seventeen lookups succeed.
 */
public final class FragmentObjectCharacteristicsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CellViewV2 address;

  @NonNull
  public final RangeViewV2 addressNumber;

  @NonNull
  public final TextFieldView addressNumberWithoutFlat;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final TextFieldView area;

  /**
   * Typed as plain View, so any view class with this id is accepted; the same holds for
   * numberSpace and space.
   */
  @NonNull
  public final View areaSpace;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ButtonView continueBtn;

  @NonNull
  public final TextFieldView floor;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final TextFieldView number;

  @NonNull
  public final View numberSpace;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TextFieldView roomsCount;

  @NonNull
  public final View space;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final CellViewV2 type;

  /**
   * Private, so bind is the only path to an instance within this class. It assigns each argument
   * unchanged and checks nothing, depending on bind's null checks.
   */
  private FragmentObjectCharacteristicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellViewV2 address, @NonNull RangeViewV2 addressNumber,
      @NonNull TextFieldView addressNumberWithoutFlat, @NonNull AlertView alert,
      @NonNull TextFieldView area, @NonNull View areaSpace, @NonNull ScrollView content,
      @NonNull ButtonView continueBtn, @NonNull TextFieldView floor, @NonNull LoaderView loader,
      @NonNull TextFieldView number, @NonNull View numberSpace, @NonNull PlaceholderView placeholder,
      @NonNull TextFieldView roomsCount, @NonNull View space, @NonNull TopBarView topBar,
      @NonNull CellViewV2 type) {
    this.rootView = rootView;
    this.address = address;
    this.addressNumber = addressNumber;
    this.addressNumberWithoutFlat = addressNumberWithoutFlat;
    this.alert = alert;
    this.area = area;
    this.areaSpace = areaSpace;
    this.content = content;
    this.continueBtn = continueBtn;
    this.floor = floor;
    this.loader = loader;
    this.number = number;
    this.numberSpace = numberSpace;
    this.placeholder = placeholder;
    this.roomsCount = roomsCount;
    this.space = space;
    this.topBar = topBar;
    this.type = type;
  }

  @NonNull
  public static FragmentObjectCharacteristicsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path can still read which id was being looked
    // up.
    int id;
    // The block always ends in a return, so the statements after it run only after a break,
    // meaning a lookup returned null.
    missingId: {
      id = R.id.address;
      // findChildViewById returns null when the root has no descendant with this id. The generic
      // result is cast at the assignment, so a view of another class with this id throws
      // ClassCastException.
      CellViewV2 address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressNumber;
      RangeViewV2 addressNumber = ViewBindings.findChildViewById(rootView, id);
      if (addressNumber == null) {
        break missingId;
      }

      id = R.id.addressNumberWithoutFlat;
      TextFieldView addressNumberWithoutFlat = ViewBindings.findChildViewById(rootView, id);
      if (addressNumberWithoutFlat == null) {
        break missingId;
      }

      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.area;
      TextFieldView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaSpace;
      // Declared as View, this lookup can fail only because the view is absent, never because of
      // its type.
      View areaSpace = ViewBindings.findChildViewById(rootView, id);
      if (areaSpace == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      ButtonView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.floor;
      TextFieldView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.number;
      TextFieldView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberSpace;
      View numberSpace = ViewBindings.findChildViewById(rootView, id);
      if (numberSpace == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.roomsCount;
      TextFieldView roomsCount = ViewBindings.findChildViewById(rootView, id);
      if (roomsCount == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.type;
      CellViewV2 type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast assumes the root is this layout's ConstraintLayout; a root of another type throws
      // ClassCastException even after all children were found.
      return new FragmentObjectCharacteristicsBinding((ConstraintLayout) rootView, address,
          addressNumber, addressNumberWithoutFlat, alert, area, areaSpace, content, continueBtn,
          floor, loader, number, numberSpace, placeholder, roomsCount, space, topBar, type);
    }
    // Names the missing view in the message, for example com.mirarel:id/continueBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. If floor and type are both absent, id holds R.id.floor
    // when the break runs, because floor is looked up earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
