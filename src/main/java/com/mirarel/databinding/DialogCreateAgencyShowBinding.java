/*
 * Holds direct references to the ten named child views of a dialog layout whose root is a
 * LinearLayout, so callers reach them as final non-null fields instead of searching the view tree
 * each time. The static bind method is the only way to get an instance. It looks up each child by
 * resource id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Otherwise it casts the root and hands every view to the private constructor, which stores
 * each reference once.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.range.RangeViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class DialogCreateAgencyShowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewV2 agencySelect;

  @NonNull
  public final TextFieldView agent;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final TextFieldView comment;

  @NonNull
  public final ButtonView createButton;

  @NonNull
  public final RangeViewV2 dateTimeRangeView;

  @NonNull
  public final TextFieldView objectUrl;

  @NonNull
  public final TextFieldView phone;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so each instance is built by bind after every lookup succeeded. Four parameters share
   * the TextFieldView type, so swapping agent, comment, objectUrl or phone here or in bind's call
   * would still compile yet put the wrong view in a field.
   */
  private DialogCreateAgencyShowBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 agencySelect, @NonNull TextFieldView agent, @NonNull AlertView alert,
      @NonNull TextFieldView comment, @NonNull ButtonView createButton,
      @NonNull RangeViewV2 dateTimeRangeView, @NonNull TextFieldView objectUrl,
      @NonNull TextFieldView phone, @NonNull ScrollView scroll, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.agencySelect = agencySelect;
    this.agent = agent;
    this.alert = alert;
    this.comment = comment;
    this.createButton = createButton;
    this.dateTimeRangeView = dateTimeRangeView;
    this.objectUrl = objectUrl;
    this.phone = phone;
    this.scroll = scroll;
    this.topBar = topBar;
  }

  @NonNull
  public static DialogCreateAgencyShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block past the return, so the throw below runs with id
    // still holding the last id tried; if phone and topBar are both absent, only phone is reported
    // because it is looked up first.
    missingId: {
      id = R.id.agencySelect;
      CellViewV2 agencySelect = ViewBindings.findChildViewById(rootView, id);
      if (agencySelect == null) {
        break missingId;
      }

      id = R.id.agent;
      TextFieldView agent = ViewBindings.findChildViewById(rootView, id);
      if (agent == null) {
        break missingId;
      }

      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.comment;
      TextFieldView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.dateTimeRangeView;
      // The lookup infers its type from this local, so a view with this id that is not a
      // RangeViewV2 fails with a ClassCastException rather than a null.
      RangeViewV2 dateTimeRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeRangeView == null) {
        break missingId;
      }

      id = R.id.objectUrl;
      TextFieldView objectUrl = ViewBindings.findChildViewById(rootView, id);
      if (objectUrl == null) {
        break missingId;
      }

      id = R.id.phone;
      TextFieldView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a LinearLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new DialogCreateAgencyShowBinding((LinearLayout) rootView, agencySelect, agent, alert,
          comment, createButton, dateTimeRangeView, objectUrl, phone, scroll, topBar);
    }
    // getResourceName expands the int id into its package:type/entry name, so the message ends in,
    // say, id/agent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
