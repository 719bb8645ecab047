/*
 * Binds a layout of fourteen required views to public final fields: the field set of
 * FragmentSpecialistBinding without contactsHeader and salesDepartmentDirector, with the same
 * types for the shared names. bind checks each id in alphabetical order, stops at the first null
 * and reports it by resource name; only a full set produces an instance. A layout that also
 * contains those two extra views still binds here, because ids not listed are never looked up.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentSpecialistOldBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final CellViewV2 city;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final CellViewV2 department;

  @NonNull
  public final CellViewV2 email;

  @NonNull
  public final LinearLayout informationList;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 manager;

  @NonNull
  public final LinearLayout personalPhonesContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CardPeopleView profileCard;

  @NonNull
  public final CellViewV2 realtorObjects;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final CellViewV2 workPhone;

  /**
   * Private, so instances exist only after bind has found every view; it stores the references
   * without checking them again.
   */
  private FragmentSpecialistOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlertView alert, @NonNull CellViewV2 city, @NonNull ScrollView content,
      @NonNull CellViewV2 department, @NonNull CellViewV2 email,
      @NonNull LinearLayout informationList, @NonNull LoaderView loader,
      @NonNull CellViewV2 manager, @NonNull LinearLayout personalPhonesContainer,
      @NonNull PlaceholderView placeholder, @NonNull CardPeopleView profileCard,
      @NonNull CellViewV2 realtorObjects, @NonNull TopBarView topBar,
      @NonNull CellViewV2 workPhone) {
    this.rootView = rootView;
    this.alert = alert;
    this.city = city;
    this.content = content;
    this.department = department;
    this.email = email;
    this.informationList = informationList;
    this.loader = loader;
    this.manager = manager;
    this.personalPhonesContainer = personalPhonesContainer;
    this.placeholder = placeholder;
    this.profileCard = profileCard;
    this.realtorObjects = realtorObjects;
    this.topBar = topBar;
    this.workPhone = workPhone;
  }

  @NonNull
  public static FragmentSpecialistOldBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a failed lookup leaves this block, because the path where everything is found returns
    // from inside it; id is then the id of that failed lookup.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.city;
      CellViewV2 city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.content;
      // The generic lookup infers ScrollView from this declaration and casts at assignment, so a
      // view under id content of another class throws ClassCastException, not the missing-view
      // exception.
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.department;
      CellViewV2 department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.email;
      CellViewV2 email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.informationList;
      LinearLayout informationList = ViewBindings.findChildViewById(rootView, id);
      if (informationList == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.manager;
      CellViewV2 manager = ViewBindings.findChildViewById(rootView, id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.personalPhonesContainer;
      // Only the container's presence is checked; its children are not looked up here.
      LinearLayout personalPhonesContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalPhonesContainer == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.profileCard;
      CardPeopleView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.realtorObjects;
      CellViewV2 realtorObjects = ViewBindings.findChildViewById(rootView, id);
      if (realtorObjects == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.workPhone;
      CellViewV2 workPhone = ViewBindings.findChildViewById(rootView, id);
      if (workPhone == null) {
        break missingId;
      }

      // All fourteen checks have passed at this point, so every argument satisfies the
      // constructor's @NonNull annotations.
      return new FragmentSpecialistOldBinding((ConstraintLayout) rootView, alert, city, content,
          department, email, informationList, loader, manager, personalPhonesContainer,
          placeholder, profileCard, realtorObjects, topBar, workPhone);
    }
    // getResourceName turns the integer id into package:type/entry form, such as
    // com.mirarel:id/realtorObjects; if realtorObjects and topBar are both absent, realtorObjects
    // is reported because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
