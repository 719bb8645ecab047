/*
 * Binds the seven required views of a LinearLayout-rooted form to final fields: two CellViewV2
 * rows, the phoneNumber TextFieldView, a ScrollView, a send ButtonView, an AlertView and a
 * TopBarView. The static bind method looks them up by ID in a fixed order and throws a
 * NullPointerException naming the first one not found. Otherwise it passes them to the private
 * constructor with the root cast to LinearLayout.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentLawyerEditParticipantsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final CellViewV2 country;

  @NonNull
  public final CellViewV2 fio;

  @NonNull
  public final TextFieldView phoneNumber;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ButtonView sendButton;

  @NonNull
  public final TopBarView topBar;

  /**
   * Only bind calls this constructor, after every argument has been checked for null; country and
   * fio share the type CellViewV2, so their argument order in bind must match the parameter order
   * here.
   */
  private FragmentLawyerEditParticipantsBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull CellViewV2 country, @NonNull CellViewV2 fio,
      @NonNull TextFieldView phoneNumber, @NonNull ScrollView scroll,
      @NonNull ButtonView sendButton, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.country = country;
    this.fio = fio;
    this.phoneNumber = phoneNumber;
    this.scroll = scroll;
    this.sendButton = sendButton;
    this.topBar = topBar;
  }

  /**
   * Lookup order is alert, country, fio, phoneNumber, scroll, sendButton, topBar; if fio is
   * missing, for example, id holds R.id.fio at the break, the message names fio, and the four
   * later lookups are skipped.
   */
  @NonNull
  public static FragmentLawyerEditParticipantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.country;
      CellViewV2 country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.fio;
      CellViewV2 fio = ViewBindings.findChildViewById(rootView, id);
      if (fio == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextFieldView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ButtonView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the LinearLayout cast here throws
      // ClassCastException if the root is of another type.
      return new FragmentLawyerEditParticipantsBinding((LinearLayout) rootView, alert, country, fio,
          phoneNumber, scroll, sendButton, topBar);
    }
    // id still holds the ID of the failed lookup, so its resource name identifies exactly which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
