/*
 * Holds typed references to the views of an estate characteristics screen, found once from an
 * inflated root so callers need no id lookups of their own. The static bind method searches the
 * root for 25 child ids in a fixed order. It also takes the root itself as a LinearLayout. Only
 * when every lookup succeeds does it pass them all to the private constructor. The first id with
 * no match ends the search and is reported by resource name in a NullPointerException, so no
 * instance exists with a view missing.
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
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentEstateCharacteristicsBinding {
  /**
   * The root passed to bind, narrowed to LinearLayout; it is the same object as rootLayout below.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set only by the constructor, so a binding keeps pointing
   * at the views of the one hierarchy it was bound to; a newly inflated layout needs a fresh bind
   * call.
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
  public final TextFieldView descriptionWithGeneration;

  @NonNull
  public final LinearLayout descriptionWithGenerationContainer;

  @NonNull
  public final CellViewV2 estateStatus;

  @NonNull
  public final CellViewV2 generateDescription;

  @NonNull
  public final ButtonView generateDescriptionButton;

  @NonNull
  public final ProximaTextView generateDescriptionInfo;

  @NonNull
  public final PlaceholderView generateDescriptionPlaceholder;

  @NonNull
  public final ProximaTextView generateDescriptionTimer;

  @NonNull
  public final FrameLayout loaderContainer;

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
   * Not found by id: bind fills this with the root view itself, cast to LinearLayout, so it and
   * the private rootView refer to one object.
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
   * Private, so bind is the only way shown to get an instance; it stores each argument unchanged
   * and does no checks of its own, relying on bind having already rejected every null.
   */
  private FragmentEstateCharacteristicsBinding(@NonNull LinearLayout rootView,
      @NonNull AlertView alert, @NonNull TextFieldView area, @NonNull TextFieldView areaLand,
      @NonNull FrameLayout content, @NonNull TextFieldView description,
      @NonNull TextFieldView descriptionWithGeneration,
      @NonNull LinearLayout descriptionWithGenerationContainer, @NonNull CellViewV2 estateStatus,
      @NonNull CellViewV2 generateDescription, @NonNull ButtonView generateDescriptionButton,
      @NonNull ProximaTextView generateDescriptionInfo,
      @NonNull PlaceholderView generateDescriptionPlaceholder,
      @NonNull ProximaTextView generateDescriptionTimer, @NonNull FrameLayout loaderContainer,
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
    this.descriptionWithGeneration = descriptionWithGeneration;
    this.descriptionWithGenerationContainer = descriptionWithGenerationContainer;
    this.estateStatus = estateStatus;
    this.generateDescription = generateDescription;
    this.generateDescriptionButton = generateDescriptionButton;
    this.generateDescriptionInfo = generateDescriptionInfo;
    this.generateDescriptionPlaceholder = generateDescriptionPlaceholder;
    this.generateDescriptionTimer = generateDescriptionTimer;
    this.loaderContainer = loaderContainer;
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

  /**
   * Builds a binding for an already inflated root, failing fast with the first missing id instead
   * of returning a binding that holds nulls.
   */
  @NonNull
  public static FragmentEstateCharacteristicsBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and read only after a break, so on the error path it
    // always holds the id whose lookup just failed; Java accepts it without an initial value
    // because every break follows an assignment.
    int id;
    // Labeled block: any failed lookup jumps out past the return to the shared error path below,
    // which keeps the 25 checks flat instead of nested.
    missingId: {
      id = R.id.alert;
      // findChildViewById returns null when no descendant of the root has this id; if a view has
      // the id but another class, the assignment's implicit cast throws ClassCastException instead
      // of taking the missing-id path.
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

      // descriptionWithGeneration and its container are separate ids, so both must be present in
      // the layout even though one may sit inside the other.
      id = R.id.descriptionWithGeneration;
      TextFieldView descriptionWithGeneration = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWithGeneration == null) {
        break missingId;
      }

      id = R.id.descriptionWithGenerationContainer;
      LinearLayout descriptionWithGenerationContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWithGenerationContainer == null) {
        break missingId;
      }

      id = R.id.estateStatus;
      CellViewV2 estateStatus = ViewBindings.findChildViewById(rootView, id);
      if (estateStatus == null) {
        break missingId;
      }

      id = R.id.generateDescription;
      CellViewV2 generateDescription = ViewBindings.findChildViewById(rootView, id);
      if (generateDescription == null) {
        break missingId;
      }

      id = R.id.generateDescriptionButton;
      ButtonView generateDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (generateDescriptionButton == null) {
        break missingId;
      }

      id = R.id.generateDescriptionInfo;
      ProximaTextView generateDescriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (generateDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.generateDescriptionPlaceholder;
      PlaceholderView generateDescriptionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (generateDescriptionPlaceholder == null) {
        break missingId;
      }

      id = R.id.generateDescriptionTimer;
      ProximaTextView generateDescriptionTimer = ViewBindings.findChildViewById(rootView, id);
      if (generateDescriptionTimer == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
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

      // The root is cast here rather than searched for; if it is not a LinearLayout a
      // ClassCastException is thrown at this step, so a missing view from alert through
      // reasonContainer is reported first, but saveButton and the later views are never checked.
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

      // toolbar is the last lookup; passing it means all 25 ids resolved.
      id = R.id.toolbar;
      TopBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again to fill the private
      // rootView parameter, after the cast above already proved it is a LinearLayout.
      return new FragmentEstateCharacteristicsBinding((LinearLayout) rootView, alert, area, areaLand,
          content, description, descriptionWithGeneration, descriptionWithGenerationContainer,
          estateStatus, generateDescription, generateDescriptionButton, generateDescriptionInfo,
          generateDescriptionPlaceholder, generateDescriptionTimer, loaderContainer, placeholder,
          price, realtorNote, reason, reasonContainer, rootLayout, saveButton, scrollContainer,
          selfNote, statusContainer, suspendedDate, toolbar);
    }
    // Example: if alert and area are found but areaLand is not, id still holds R.id.areaLand, and
    // getResourceName gives its package:type/entry name, ending in id/areaLand, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers of bind are not forced to
    // handle it; catching a missing view means catching this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
