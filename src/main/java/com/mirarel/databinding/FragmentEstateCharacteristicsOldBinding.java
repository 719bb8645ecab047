/*
 * Holds typed references to the views of a second estate characteristics layout, built from its
 * inflated root by the static bind method. It has the same lookup-then-construct flow: bind
 * resolves 18 child ids one by one in a fixed order and takes the root itself as a LinearLayout.
 * It then hands everything to the private constructor. Unlike its neighbour it binds a LoaderView
 * named loader. It has none of the description generation views. A missing id stops the search and
 * is thrown as a NullPointerException naming that id.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentEstateCharacteristicsOldBinding {
  /**
   * The bound root as a LinearLayout; the same object is also exposed through rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor, so the binding stays
   * tied to the hierarchy given to bind.
   */
  @NonNull
  public final AlertView alert;

  @NonNull
  public final TextFieldView area;

  @NonNull
  public final TextFieldView areaLand;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextFieldView description;

  @NonNull
  public final CellViewV2 estateStatus;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TextFieldView price;

  @NonNull
  public final TextFieldView realtorNote;

  @NonNull
  public final CellViewV2 reason;

  @NonNull
  public final LinearLayout reasonContainer;

  /**
   * Filled with the root view itself rather than a found child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextFieldView selfNote;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextFieldView suspendedDate;

  @NonNull
  public final TopBarView toolbar;

  /**
   * Only bind calls this; it copies arguments into fields without checking them, since bind has
   * already ensured none is null.
   */
  private FragmentEstateCharacteristicsOldBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull TextFieldView area, @NonNull TextFieldView areaLand,
      @NonNull FrameLayout content, @NonNull TextFieldView description,
      @NonNull CellViewV2 estateStatus, @NonNull LoaderView loader,
      @NonNull PlaceholderView placeholder, @NonNull TextFieldView price,
      @NonNull TextFieldView realtorNote, @NonNull CellViewV2 reason,
      @NonNull LinearLayout reasonContainer, @NonNull LinearLayout rootLayout,
      @NonNull ButtonView saveButton, @NonNull ScrollView scrollContainer,
      @NonNull TextFieldView selfNote, @NonNull LinearLayout statusContainer,
      @NonNull TextFieldView suspendedDate, @NonNull TopBarView toolbar) {
    this.rootView = rootView;
    this.alert = alert;
    this.area = area;
    this.areaLand = areaLand;
    this.content = content;
    this.description = description;
    this.estateStatus = estateStatus;
    this.loader = loader;
    this.placeholder = placeholder;
    this.price = price;
    this.realtorNote = realtorNote;
    this.reason = reason;
    this.reasonContainer = reasonContainer;
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.scrollContainer = scrollContainer;
    this.selfNote = selfNote;
    this.statusContainer = statusContainer;
    this.suspendedDate = suspendedDate;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentEstateCharacteristicsOldBinding bind(@NonNull View rootView) {
    // Always set just before a lookup, so after a break it names the id that was not found.
    int id;
    // Any null lookup breaks out of this block, skipping the return and landing on the error path
    // at the end.
    missingId: {
      id = R.id.alert;
      // A null result means no descendant of the root carries this id; a view with the id but the
      // wrong class throws ClassCastException on assignment instead.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.area;
      TextFieldView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.areaLand;
      TextFieldView areaLand = ViewBindings.findChildViewById(rootView, id);
      if (areaLand == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextFieldView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.estateStatus;
      CellViewV2 estateStatus = ViewBindings.findChildViewById(rootView, id);
      if (estateStatus == null) {
        break missingId;
      }

      // loader is the one view this binding has that the other characteristics binding does not
      // look up.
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

      id = R.id.price;
      TextFieldView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.realtorNote;
      TextFieldView realtorNote = ViewBindings.findChildViewById(rootView, id);
      if (realtorNote == null) {
        break missingId;
      }

      id = R.id.reason;
      CellViewV2 reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonContainer;
      LinearLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a LinearLayout fails with
      // ClassCastException before saveButton through toolbar are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.selfNote;
      TextFieldView selfNote = ViewBindings.findChildViewById(rootView, id);
      if (selfNote == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.suspendedDate;
      TextFieldView suspendedDate = ViewBindings.findChildViewById(rootView, id);
      if (suspendedDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TopBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 18 lookups return views; the root cast repeats for the private
      // field.
      return new FragmentEstateCharacteristicsOldBinding((LinearLayout) rootView, alert, area,
          areaLand, content, description, estateStatus, loader, placeholder, price, realtorNote,
          reason, reasonContainer, rootLayout, saveButton, scrollContainer, selfNote, statusContainer,
          suspendedDate, toolbar);
    }
    // Example: if every view before price is found and price is not, id holds R.id.price and the
    // message ends with its resource name, in package:type/entry form ending id/price.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers need no checked-exception handling but must
    // catch this type to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
