/*
 * Binds the ticket phone-editing layout, whose root LinearLayout is itself exposed as container.
 * bind casts the root once the first lookup succeeds, then looks up the remaining ids under it in
 * order. It either throws with the first absent id's resource name or builds the holder from all
 * found views.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentEditTicketPhoneBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonContainer;

  /**
   * Refers to the same object as rootView; the constructor receives the root twice.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CellViewV2 countryCode;

  @NonNull
  public final TextFieldView phone;

  @NonNull
  public final ButtonView save;

  @NonNull
  public final CellViewV2 toPrimary;

  @NonNull
  public final TopBarView topBar;

  private FragmentEditTicketPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonContainer, @NonNull LinearLayout container,
      @NonNull LinearLayout content, @NonNull CellViewV2 countryCode, @NonNull TextFieldView phone,
      @NonNull ButtonView save, @NonNull CellViewV2 toPrimary, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.content = content;
    this.countryCode = countryCode;
    this.phone = phone;
    this.save = save;
    this.toPrimary = toPrimary;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentEditTicketPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The root is not found with findChildViewById, which searches only descendants, so bind casts
    // the root instead. A root that is not a LinearLayout therefore throws ClassCastException
    // after buttonContainer is found but before any later lookup.
    missingId: {
      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // The root view itself is the container.
      LinearLayout container = (LinearLayout) rootView;

      // Searched among descendants, so content is always a different view from container even
      // though both are LinearLayouts.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countryCode;
      CellViewV2 countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      // A view carrying this id that is not a TextFieldView fails with ClassCastException instead
      // of the missing-view message.
      id = R.id.phone;
      TextFieldView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toPrimary;
      CellViewV2 toPrimary = ViewBindings.findChildViewById(rootView, id);
      if (toPrimary == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This cast repeats the one made for container and cannot fail once that succeeded.
      return new FragmentEditTicketPhoneBinding((LinearLayout) rootView, buttonContainer, container,
          content, countryCode, phone, save, toPrimary, topBar);
    }
    // id holds the lookup that returned null, for example R.id.save when only the save button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
