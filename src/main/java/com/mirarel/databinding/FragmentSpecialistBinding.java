/*
 * Binds a layout of sixteen required views, eight of them CellViewV2 rows, to public final fields.
 * bind searches under the supplied root for each id in alphabetical field order and stops at the
 * first null, turning that id into a readable resource name for the exception. When all sixteen
 * are found it casts the root to ConstraintLayout and builds the instance through the private
 * constructor. Nothing is looked up again after bind returns.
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

public final class FragmentSpecialistBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final CellViewV2 city;

  @NonNull
  public final CellViewV2 contactsHeader;

  /**
   * Typed as ScrollView, so the view under id content in this layout must be a ScrollView;
   * FragmentShowsByObjectOldBinding binds the same id as a RecyclerView, because each binding
   * resolves ids only within its own root.
   */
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

  /**
   * Bound as a plain LinearLayout; only the container's presence is required, and none of its
   * children are looked up here.
   */
  @NonNull
  public final LinearLayout personalPhonesContainer;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CardPeopleView profileCard;

  @NonNull
  public final CellViewV2 realtorObjects;

  @NonNull
  public final CellViewV2 salesDepartmentDirector;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final CellViewV2 workPhone;

  /**
   * Private and reached only from bind after every argument has passed its null check; it stores
   * each reference without checking it again.
   */
  private FragmentSpecialistBinding(@NonNull ConstraintLayout rootView, @NonNull AlertView alert,
      @NonNull CellViewV2 city, @NonNull CellViewV2 contactsHeader, @NonNull ScrollView content,
      @NonNull CellViewV2 department, @NonNull CellViewV2 email,
      @NonNull LinearLayout informationList, @NonNull LoaderView loader,
      @NonNull CellViewV2 manager, @NonNull LinearLayout personalPhonesContainer,
      @NonNull PlaceholderView placeholder, @NonNull CardPeopleView profileCard,
      @NonNull CellViewV2 realtorObjects, @NonNull CellViewV2 salesDepartmentDirector,
      @NonNull TopBarView topBar, @NonNull CellViewV2 workPhone) {
    this.rootView = rootView;
    this.alert = alert;
    this.city = city;
    this.contactsHeader = contactsHeader;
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
    this.salesDepartmentDirector = salesDepartmentDirector;
    this.topBar = topBar;
    this.workPhone = workPhone;
  }

  @NonNull
  public static FragmentSpecialistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block has no normal exit: the success path returns, so reaching the code after it means
    // a lookup failed, and id still holds that lookup's id.
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.city;
      // The generic lookup casts to CellViewV2 at this assignment, so a view under this id with a
      // different class throws ClassCastException instead of taking the missing-view path.
      CellViewV2 city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.contactsHeader;
      CellViewV2 contactsHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactsHeader == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.department;
      CellViewV2 department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      // If the layout lacks both email and workPhone, binding stops here at email, so the
      // exception names email and workPhone is never searched for.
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

      id = R.id.salesDepartmentDirector;
      CellViewV2 salesDepartmentDirector = ViewBindings.findChildViewById(rootView, id);
      if (salesDepartmentDirector == null) {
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

      // Sixteen checks come before this return, one per field, so every constructor argument is
      // non-null here, matching the @NonNull annotations.
      return new FragmentSpecialistBinding((ConstraintLayout) rootView, alert, city, contactsHeader,
          content, department, email, informationList, loader, manager, personalPhonesContainer,
          placeholder, profileCard, realtorObjects, salesDepartmentDirector, topBar, workPhone);
    }
    // A missing view always fails with NullPointerException, never a null field. The message
    // carries the resource name, for example "com.mirarel:id/workPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
