/*
 * Binds the views of one ConstraintLayout-rooted screen to typed final fields, so callers can
 * reach them without repeated lookups. An instance can only be built through the static bind
 * method. bind finds each of 23 required child views by resource ID in a fixed order and passes
 * them all to the private constructor. If any lookup returns null, no instance is made and bind
 * throws a NullPointerException naming the first missing ID. Every field is set once in the
 * constructor and never reassigned, so a binding stays tied to the view tree it was built from.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.ProgressBar;
import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentJoinWithAnotherAnBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CellViewV2 agency;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final TextFieldView area;

  @NonNull
  public final LinearLayout buyLinear;

  @NonNull
  public final TextFieldView buyerPhone;

  @NonNull
  public final CellViewV2 city;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final CellViewV2 district;

  @NonNull
  public final TextFieldView flatNumber;

  @NonNull
  public final TextFieldView floor;

  @NonNull
  public final TextFieldView fullName;

  @NonNull
  public final TextFieldView houseNumber;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TextFieldView plotArea;

  @NonNull
  public final TextFieldView price;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextFieldView roomsCount;

  @NonNull
  public final LinearLayout saleLinear;

  @NonNull
  public final ButtonView save;

  @NonNull
  public final CellViewV2 series;

  @NonNull
  public final TextFieldView storeys;

  @NonNull
  public final CellViewV2 street;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references and does no checks.
   */
  private FragmentJoinWithAnotherAnBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellViewV2 agency, @NonNull AlertView alert, @NonNull TextFieldView area,
      @NonNull LinearLayout buyLinear, @NonNull TextFieldView buyerPhone, @NonNull CellViewV2 city,
      @NonNull ScrollView contentScroll, @NonNull CellViewV2 district,
      @NonNull TextFieldView flatNumber, @NonNull TextFieldView floor,
      @NonNull TextFieldView fullName, @NonNull TextFieldView houseNumber,
      @NonNull PlaceholderView placeholder, @NonNull TextFieldView plotArea,
      @NonNull TextFieldView price, @NonNull ProgressBar progress,
      @NonNull TextFieldView roomsCount, @NonNull LinearLayout saleLinear,
      @NonNull ButtonView save, @NonNull CellViewV2 series, @NonNull TextFieldView storeys,
      @NonNull CellViewV2 street, @NonNull TopBarView topBar) {
    // Field order here mirrors the parameter order, and bind passes its arguments in that same
    // order; swapping two parameters of the same type, such as two TextFieldViews, would still
    // compile but bind the wrong views.
    this.rootView = rootView;
    this.agency = agency;
    this.alert = alert;
    this.area = area;
    this.buyLinear = buyLinear;
    this.buyerPhone = buyerPhone;
    this.city = city;
    this.contentScroll = contentScroll;
    this.district = district;
    this.flatNumber = flatNumber;
    this.floor = floor;
    this.fullName = fullName;
    this.houseNumber = houseNumber;
    this.placeholder = placeholder;
    this.plotArea = plotArea;
    this.price = price;
    this.progress = progress;
    this.roomsCount = roomsCount;
    this.saleLinear = saleLinear;
    this.save = save;
    this.series = series;
    this.storeys = storeys;
    this.street = street;
    this.topBar = topBar;
  }

  /**
   * Looks up the views in the order of their field declarations and reuses one id variable, so
   * that when the labeled block is left early, id still holds the ID that failed. A view found
   * under the right ID but of another class fails the cast at its assignment with
   * ClassCastException, not the NullPointerException below.
   */
  @NonNull
  public static FragmentJoinWithAnotherAnBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a forward jump: each break missingId skips the remaining lookups and
    // the return, landing on the error path after the block.
    missingId: {
      id = R.id.agency;
      // findChildViewById returns null when no view with this ID is found under rootView, and that
      // is the only condition the following check treats as a failure.
      CellViewV2 agency = ViewBindings.findChildViewById(rootView, id);
      if (agency == null) {
        break missingId;
      }

      // Later lookups run only if all earlier ones succeeded; for example, if agency and alert are
      // found but area is not, id equals R.id.area at the break and the lookups from buyLinear
      // onward never run.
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

      id = R.id.buyLinear;
      LinearLayout buyLinear = ViewBindings.findChildViewById(rootView, id);
      if (buyLinear == null) {
        break missingId;
      }

      id = R.id.buyerPhone;
      TextFieldView buyerPhone = ViewBindings.findChildViewById(rootView, id);
      if (buyerPhone == null) {
        break missingId;
      }

      id = R.id.city;
      CellViewV2 city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.district;
      CellViewV2 district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.flatNumber;
      TextFieldView flatNumber = ViewBindings.findChildViewById(rootView, id);
      if (flatNumber == null) {
        break missingId;
      }

      id = R.id.floor;
      TextFieldView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextFieldView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.houseNumber;
      TextFieldView houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.plotArea;
      TextFieldView plotArea = ViewBindings.findChildViewById(rootView, id);
      if (plotArea == null) {
        break missingId;
      }

      id = R.id.price;
      TextFieldView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // progress is the ProgressBar class from the kit imports, not android.widget.ProgressBar, so
      // the view under this ID must be that class or a subclass.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.roomsCount;
      TextFieldView roomsCount = ViewBindings.findChildViewById(rootView, id);
      if (roomsCount == null) {
        break missingId;
      }

      id = R.id.saleLinear;
      LinearLayout saleLinear = ViewBindings.findChildViewById(rootView, id);
      if (saleLinear == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.series;
      CellViewV2 series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.storeys;
      TextFieldView storeys = ViewBindings.findChildViewById(rootView, id);
      if (storeys == null) {
        break missingId;
      }

      id = R.id.street;
      CellViewV2 street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the cast of rootView to
      // ConstraintLayout happens here, after the lookups, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new FragmentJoinWithAnotherAnBinding((ConstraintLayout) rootView, agency, alert, area,
          buyLinear, buyerPhone, city, contentScroll, district, flatNumber, floor, fullName,
          houseNumber, placeholder, plotArea, price, progress, roomsCount, saleLinear, save, series,
          storeys, street, topBar);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in id/area for the
    // area case, so the message is readable rather than a raw integer; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the missing view; the message is the fixed prefix joined with
    // the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
