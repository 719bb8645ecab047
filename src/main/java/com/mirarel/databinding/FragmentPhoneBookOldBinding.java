/*
 * Binds a phone-book screen layout rooted in a CoordinatorLayout to public final fields, one for
 * each required child view, including a FrameLayout used as a manager divider. Callers obtain it
 * only through the static bind method, because the constructor is private. bind resolves each
 * child in a fixed order and builds the object from the results. The first ID that cannot be found
 * aborts the whole bind with a NullPointerException naming that ID, so no instance is ever built
 * with a null view.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.mirarel.R;

/**
 * Every field is final and set once in the constructor, so the binding always reflects the view
 * tree it was built from.
 */
public final class FragmentPhoneBookOldBinding {
  /**
   * Kept as the CoordinatorLayout that bind cast the incoming view to.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CellViewV2 city;

  public final CellViewV2 contactsFilter;

  public final NestedScrollView content;

  public final CellViewV2 department;

  public final CellViewV2 favoriteContacts;

  public final RecyclerView favoriteContactsContainer;

  public final LoaderView loader;

  public final FrameLayout managerDivider;

  public final CellViewV2 myGroup;

  public final CardPeopleView myManager;

  public final CellViewV2 otherAgencyRealtors;

  public final PlaceholderView placeholder;

  public final TextFieldView searchField;

  public final CardPeopleView support;

  public final TopBarView topBar;

  /**
   * Private, so bind controls creation; it receives only views that bind has already checked for
   * null, and assigns them unchanged.
   */
  private FragmentPhoneBookOldBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      CellViewV2 city, CellViewV2 contactsFilter, NestedScrollView content,
      CellViewV2 department, CellViewV2 favoriteContacts,
      RecyclerView favoriteContactsContainer, LoaderView loader, FrameLayout managerDivider,
      CellViewV2 myGroup, CardPeopleView myManager, CellViewV2 otherAgencyRealtors,
      PlaceholderView placeholder, TextFieldView searchField, CardPeopleView support,
      TopBarView topBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.city = city;
    this.contactsFilter = contactsFilter;
    this.content = content;
    this.department = department;
    this.favoriteContacts = favoriteContacts;
    this.favoriteContactsContainer = favoriteContactsContainer;
    this.loader = loader;
    this.managerDivider = managerDivider;
    this.myGroup = myGroup;
    this.myManager = myManager;
    this.otherAgencyRealtors = otherAgencyRealtors;
    this.placeholder = placeholder;
    this.searchField = searchField;
    this.support = support;
    this.topBar = topBar;
  }

  /**
   * Resolves sixteen child views with ViewBindings.findChildViewById, which looks below the root
   * rather than at the root itself. The root is cast to CoordinatorLayout only at the end, so a
   * root of another type gets past every lookup and then raises ClassCastException.
   */
  public static FragmentPhoneBookOldBinding bind(View rootView) {
    // Tracks the ID currently being looked up; after a break it identifies the view that was
    // missing.
    int id;
    // Breaking out of this labeled block bypasses the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // The first failed lookup stops the method; any views after it are not searched.
        break missingId;
      }

      id = R.id.city;
      CellViewV2 city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.contactsFilter;
      CellViewV2 contactsFilter = ViewBindings.findChildViewById(rootView, id);
      if (contactsFilter == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.department;
      CellViewV2 department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.favoriteContacts;
      CellViewV2 favoriteContacts = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContacts == null) {
        break missingId;
      }

      id = R.id.favoriteContactsContainer;
      RecyclerView favoriteContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContactsContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.managerDivider;
      // Same lookup as the others, so a layout variant without managerDivider makes the whole bind
      // fail even if every other view is present.
      FrameLayout managerDivider = ViewBindings.findChildViewById(rootView, id);
      if (managerDivider == null) {
        break missingId;
      }

      id = R.id.myGroup;
      CellViewV2 myGroup = ViewBindings.findChildViewById(rootView, id);
      if (myGroup == null) {
        break missingId;
      }

      id = R.id.myManager;
      CardPeopleView myManager = ViewBindings.findChildViewById(rootView, id);
      if (myManager == null) {
        break missingId;
      }

      id = R.id.otherAgencyRealtors;
      CellViewV2 otherAgencyRealtors = ViewBindings.findChildViewById(rootView, id);
      if (otherAgencyRealtors == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.searchField;
      TextFieldView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.support;
      CardPeopleView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups have returned non-null views.
      return new FragmentPhoneBookOldBinding((CoordinatorLayout) rootView, appBarLayout, city,
          contactsFilter, content, department, favoriteContacts, favoriteContactsContainer, loader,
          managerDivider, myGroup, myManager, otherAgencyRealtors, placeholder, searchField,
          support, topBar);
    }
    // Resolves the numeric ID to a name like package:id/managerDivider; for instance, if
    // managerDivider is absent, id still equals R.id.managerDivider when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    // Building the message with concat gives the fixed prefix followed by the resource name, and
    // the failure surfaces during bind, not on later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
