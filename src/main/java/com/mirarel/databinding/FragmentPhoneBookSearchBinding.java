/*
 * Binds a phone-book search screen rooted in a ConstraintLayout, exposing its headers, recyclers,
 * placeholders, loader and top bar as final fields. The static bind method finds each child by ID
 * in declaration order and passes them to the private constructor. The root itself is exposed a
 * second time as phoneBookSearchContainer, taken by casting rather than by lookup. The first
 * missing child aborts bind with a NullPointerException that names its ID.
 */
package com.mirarel.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

/**
 * Built only through bind, and fully populated with non-null views once constructed.
 */
public final class FragmentPhoneBookSearchBinding {
  /**
   * Same object as phoneBookSearchContainer; both come from casting the view given to bind.
   */
  private final ConstraintLayout rootView;

  public final CellViewV2 latestContactsHeader;

  public final RecyclerView latestContactsRecycler;

  public final CellViewV2 latestSearchesHeader;

  public final RecyclerView latestSearchesRecycler;

  public final LoaderView loader;

  public final NestedScrollView mainScreenContainer;

  public final PlaceholderView noLatestSearchesStub;

  public final ProximaTextView noLatestSearchesText;

  /**
   * Holds the root view, not a child; bind never looks it up by ID.
   */
  public final ConstraintLayout phoneBookSearchContainer;

  public final PlaceholderView placeholder;

  public final RecyclerView searchRecycler;

  public final TopBarView topBar;

  /**
   * Private and reached only from bind, which has already checked every lookup result for null.
   */
  private FragmentPhoneBookSearchBinding(ConstraintLayout rootView, CellViewV2 latestContactsHeader,
      RecyclerView latestContactsRecycler, CellViewV2 latestSearchesHeader,
      RecyclerView latestSearchesRecycler, LoaderView loader,
      NestedScrollView mainScreenContainer, PlaceholderView noLatestSearchesStub,
      ProximaTextView noLatestSearchesText, ConstraintLayout phoneBookSearchContainer,
      PlaceholderView placeholder, RecyclerView searchRecycler, TopBarView topBar) {
    this.rootView = rootView;
    this.latestContactsHeader = latestContactsHeader;
    this.latestContactsRecycler = latestContactsRecycler;
    this.latestSearchesHeader = latestSearchesHeader;
    this.latestSearchesRecycler = latestSearchesRecycler;
    this.loader = loader;
    this.mainScreenContainer = mainScreenContainer;
    this.noLatestSearchesStub = noLatestSearchesStub;
    this.noLatestSearchesText = noLatestSearchesText;
    this.phoneBookSearchContainer = phoneBookSearchContainer;
    this.placeholder = placeholder;
    this.searchRecycler = searchRecycler;
    this.topBar = topBar;
  }

  /**
   * Finds eleven child views by ID and treats the root as the twelfth.
   * ViewBindings.findChildViewById searches only beneath the given view, which is why the root is
   * cast rather than searched for.
   */
  public static FragmentPhoneBookSearchBinding bind(View rootView) {
    // Set just before each lookup, so after a break it holds the ID that returned null.
    int id;
    // Every break from this labeled block skips the return and reaches the exception code.
    missingId: {
      id = R.id.latestContactsHeader;
      CellViewV2 latestContactsHeader = ViewBindings.findChildViewById(rootView, id);
      if (latestContactsHeader == null) {
        // Failing here ends the search: the remaining IDs are not looked up, and only this one is
        // reported.
        break missingId;
      }

      id = R.id.latestContactsRecycler;
      RecyclerView latestContactsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (latestContactsRecycler == null) {
        break missingId;
      }

      id = R.id.latestSearchesHeader;
      CellViewV2 latestSearchesHeader = ViewBindings.findChildViewById(rootView, id);
      if (latestSearchesHeader == null) {
        break missingId;
      }

      id = R.id.latestSearchesRecycler;
      RecyclerView latestSearchesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (latestSearchesRecycler == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mainScreenContainer;
      NestedScrollView mainScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenContainer == null) {
        break missingId;
      }

      id = R.id.noLatestSearchesStub;
      PlaceholderView noLatestSearchesStub = ViewBindings.findChildViewById(rootView, id);
      if (noLatestSearchesStub == null) {
        break missingId;
      }

      id = R.id.noLatestSearchesText;
      ProximaTextView noLatestSearchesText = ViewBindings.findChildViewById(rootView, id);
      if (noLatestSearchesText == null) {
        break missingId;
      }

      // Cast without a null check because it is the root itself. If the root is not a
      // ConstraintLayout, this line throws ClassCastException before placeholder, searchRecycler
      // and topBar are looked up.
      ConstraintLayout phoneBookSearchContainer = (ConstraintLayout) rootView;

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.searchRecycler;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so the same object fills both the
      // rootView and phoneBookSearchContainer slots.
      return new FragmentPhoneBookSearchBinding((ConstraintLayout) rootView,
          latestContactsHeader, latestContactsRecycler, latestSearchesHeader,
          latestSearchesRecycler, loader, mainScreenContainer, noLatestSearchesStub,
          noLatestSearchesText, phoneBookSearchContainer, placeholder, searchRecycler, topBar);
    }
    // For example, a layout without searchRecycler leaves id equal to R.id.searchRecycler, which
    // resolves to a name of the form package:id/searchRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    // Raises the failure during bind, with the fixed prefix and the resolved name as its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
