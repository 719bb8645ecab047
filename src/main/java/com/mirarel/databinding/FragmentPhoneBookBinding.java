/*
 * Gives typed access to the views of a phone-book screen whose root is a CoordinatorLayout, so
 * callers read fields instead of repeating ID lookups. The constructor is private, so the static
 * bind method is the only way to get an instance. bind looks up each required child by its R.id
 * value, hands them all to the constructor and returns the result. If any child is absent, bind
 * stops at the first missing one and throws a NullPointerException naming its ID, so a returned
 * binding never holds a null field.
 */
package com.mirarel.databinding;

import android.view.View;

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
 * Instances are fixed once built, and every reference points into the single view tree that was
 * passed to bind.
 */
public final class FragmentPhoneBookBinding {
  /**
   * Root of the bound layout, held as a CoordinatorLayout because bind casts the passed view to
   * that type.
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

  public final CellViewV2 myGroup;

  public final CardPeopleView myManager;

  public final CellViewV2 otherAgencyRealtors;

  public final PlaceholderView placeholder;

  public final CardPeopleView salesDepartmentDirector;

  public final TextFieldView searchField;

  public final CardPeopleView support;

  public final TopBarView topBar;

  /**
   * Called only from bind, after every view has passed its null check; each argument is stored as
   * given.
   */
  private FragmentPhoneBookBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      CellViewV2 city, CellViewV2 contactsFilter, NestedScrollView content,
      CellViewV2 department, CellViewV2 favoriteContacts,
      RecyclerView favoriteContactsContainer, LoaderView loader, CellViewV2 myGroup,
      CardPeopleView myManager, CellViewV2 otherAgencyRealtors, PlaceholderView placeholder,
      CardPeopleView salesDepartmentDirector, TextFieldView searchField, CardPeopleView support,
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
    this.myGroup = myGroup;
    this.myManager = myManager;
    this.otherAgencyRealtors = otherAgencyRealtors;
    this.placeholder = placeholder;
    this.salesDepartmentDirector = salesDepartmentDirector;
    this.searchField = searchField;
    this.support = support;
    this.topBar = topBar;
  }

  /**
   * Looks up the sixteen required views in field order through ViewBindings.findChildViewById,
   * which searches the root's children and not the root itself. A rootView that is not a
   * CoordinatorLayout can pass every lookup and still fail with ClassCastException at the final
   * cast.
   */
  public static FragmentPhoneBookBinding bind(View rootView) {
    // Reassigned before each lookup, so when a lookup fails and control leaves the labeled block
    // it still holds the ID that was not found.
    int id;
    // A break from anywhere in this block skips the return and goes to the error path below it.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.city;
      CellViewV2 city = ViewBindings.findChildViewById(rootView, id);
      // Each null check ends the search at once, so later IDs are never looked up and the error
      // names only the first missing view in this order.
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

      id = R.id.salesDepartmentDirector;
      CardPeopleView salesDepartmentDirector = ViewBindings.findChildViewById(rootView, id);
      if (salesDepartmentDirector == null) {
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

      // Reached only when all sixteen lookups returned a view.
      return new FragmentPhoneBookBinding((CoordinatorLayout) rootView, appBarLayout, city,
          contactsFilter, content, department, favoriteContacts, favoriteContactsContainer, loader,
          myGroup, myManager, otherAgencyRealtors, placeholder, salesDepartmentDirector,
          searchField, support, topBar);
    }
    // Turns the failing ID into its full resource name. For example, if appBarLayout is found but
    // city is not, id still equals R.id.city here, and the name has the form package:id/city.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so a broken layout fails inside bind
    // instead of later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
