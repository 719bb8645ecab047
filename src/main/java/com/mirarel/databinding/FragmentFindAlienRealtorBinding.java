/*
 * Gives typed access to a LinearLayout root and its children: a CellViewV2, two TextFieldView
 * fields, an AlertView, a ButtonView and a TopBarView. bind looks up each child by id in field
 * order and throws a NullPointerException naming the first id it cannot find. Otherwise it hands
 * the views to the private constructor, which stores them in public final fields.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentFindAlienRealtorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewV2 agencySelect;

  @NonNull
  public final TextFieldView agent;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ButtonView continueBtn;

  @NonNull
  public final TextFieldView phone;

  @NonNull
  public final TopBarView topBar;

  private FragmentFindAlienRealtorBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewV2 agencySelect, @NonNull TextFieldView agent, @NonNull AlertView alert,
      @NonNull LinearLayout container, @NonNull ButtonView continueBtn,
      @NonNull TextFieldView phone, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.agencySelect = agencySelect;
    this.agent = agent;
    this.alert = alert;
    this.container = container;
    this.continueBtn = continueBtn;
    this.phone = phone;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentFindAlienRealtorBinding bind(@NonNull View rootView) {
    int id;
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

      // container is the root itself, taken by a cast with no lookup. A root that is not a
      // LinearLayout throws ClassCastException here, after agencySelect, agent and alert were
      // already found, so the later lookups are never reached.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.continueBtn;
      ButtonView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.phone;
      TextFieldView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and container hold the same object. agent
      // and phone share the TextFieldView type, so swapping their argument positions would still
      // compile but bind the wrong views.
      return new FragmentFindAlienRealtorBinding((LinearLayout) rootView, agencySelect, agent, alert,
          container, continueBtn, phone, topBar);
    }
    // Reached only through a break, with id set to the lookup that returned null, for example
    // R.id.continueBtn when the first three children exist but the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
