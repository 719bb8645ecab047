/*
 * Binds the trade-data screen layout. bind takes an already inflated root view and looks up
 * twenty-two required child views by resource ID. It passes them, with the root, to a private
 * constructor that stores each one in a final field, so callers reach the views through the public
 * fields instead of repeating lookups. The lookups run in a fixed order, and the first one that
 * finds nothing stops the bind with an exception, so an instance exists only when every view was
 * present. Each successful call to bind builds a new, independent object.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

/**
 * Holds one reference per required view. Instances come only from bind, because the constructor is
 * private.
 */
public final class FragmentTradeDataBinding {
  /**
   * The layout root passed to bind, cast to ConstraintLayout. bind throws ClassCastException if
   * the root is another type, but only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and non-null once construction finishes, and is named after
   * the resource ID that bind used to find it.
   */
  @NonNull
  public final TextFieldView actualCost;

  @NonNull
  public final CellViewV2 addMember;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final TextFieldView area;

  @NonNull
  public final CellViewV2 builder;

  @NonNull
  public final CellViewV2 builderCompany;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextFieldView contractDate;

  @NonNull
  public final LinearLayout contractMembers;

  @NonNull
  public final RecyclerView contractMembersRecycler;

  @NonNull
  public final TextFieldView contractNumber;

  @NonNull
  public final CellViewV2 costHeader;

  @NonNull
  public final TextFieldView flatNumber;

  @NonNull
  public final TextFieldView flatNumberOnCourt;

  @NonNull
  public final TextFieldView floor;

  @NonNull
  public final CellViewV2 gp;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final TextFieldView objectCost;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final TextFieldView roomsCount;

  @NonNull
  public final ButtonView saveBtn;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so every argument has already been checked as non-null by bind. The argument order
   * must match the constructor call at the end of bind.
   */
  private FragmentTradeDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextFieldView actualCost, @NonNull CellViewV2 addMember, @NonNull AlertView alert,
      @NonNull TextFieldView area, @NonNull CellViewV2 builder, @NonNull CellViewV2 builderCompany,
      @NonNull ScrollView contentScroll, @NonNull TextFieldView contractDate,
      @NonNull LinearLayout contractMembers, @NonNull RecyclerView contractMembersRecycler,
      @NonNull TextFieldView contractNumber, @NonNull CellViewV2 costHeader,
      @NonNull TextFieldView flatNumber, @NonNull TextFieldView flatNumberOnCourt,
      @NonNull TextFieldView floor, @NonNull CellViewV2 gp, @NonNull LoaderView loader,
      @NonNull TextFieldView objectCost, @NonNull PlaceholderView placeholder,
      @NonNull TextFieldView roomsCount, @NonNull ButtonView saveBtn, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.actualCost = actualCost;
    this.addMember = addMember;
    this.alert = alert;
    this.area = area;
    this.builder = builder;
    this.builderCompany = builderCompany;
    this.contentScroll = contentScroll;
    this.contractDate = contractDate;
    this.contractMembers = contractMembers;
    this.contractMembersRecycler = contractMembersRecycler;
    this.contractNumber = contractNumber;
    this.costHeader = costHeader;
    this.flatNumber = flatNumber;
    this.flatNumberOnCourt = flatNumberOnCourt;
    this.floor = floor;
    this.gp = gp;
    this.loader = loader;
    this.objectCost = objectCost;
    this.placeholder = placeholder;
    this.roomsCount = roomsCount;
    this.saveBtn = saveBtn;
    this.topBar = topBar;
  }

  /**
   * Does not inflate anything: rootView must already be the inflated layout. The method either
   * returns a complete binding or throws.
   */
  @NonNull
  public static FragmentTradeDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching. When a break leaves this labeled block,
    // id still holds the ID of the first view that was not found, and the code after the block
    // turns it into the error message.
    missingId: {
      id = R.id.actualCost;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. It returns null when rootView is not a ViewGroup, which makes this first lookup
      // fail and names actualCost in the error. The result is assigned to the declared type, so a
      // view of another class under this ID throws ClassCastException here.
      TextFieldView actualCost = ViewBindings.findChildViewById(rootView, id);
      // On null the remaining lookups are skipped, and no partial binding is ever built.
      if (actualCost == null) {
        break missingId;
      }

      id = R.id.addMember;
      CellViewV2 addMember = ViewBindings.findChildViewById(rootView, id);
      if (addMember == null) {
        break missingId;
      }

      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.area;
      TextFieldView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.builder;
      CellViewV2 builder = ViewBindings.findChildViewById(rootView, id);
      if (builder == null) {
        break missingId;
      }

      id = R.id.builderCompany;
      CellViewV2 builderCompany = ViewBindings.findChildViewById(rootView, id);
      if (builderCompany == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.contractDate;
      TextFieldView contractDate = ViewBindings.findChildViewById(rootView, id);
      if (contractDate == null) {
        break missingId;
      }

      id = R.id.contractMembers;
      LinearLayout contractMembers = ViewBindings.findChildViewById(rootView, id);
      if (contractMembers == null) {
        break missingId;
      }

      id = R.id.contractMembersRecycler;
      RecyclerView contractMembersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contractMembersRecycler == null) {
        break missingId;
      }

      id = R.id.contractNumber;
      TextFieldView contractNumber = ViewBindings.findChildViewById(rootView, id);
      if (contractNumber == null) {
        break missingId;
      }

      id = R.id.costHeader;
      CellViewV2 costHeader = ViewBindings.findChildViewById(rootView, id);
      if (costHeader == null) {
        break missingId;
      }

      id = R.id.flatNumber;
      TextFieldView flatNumber = ViewBindings.findChildViewById(rootView, id);
      if (flatNumber == null) {
        break missingId;
      }

      id = R.id.flatNumberOnCourt;
      TextFieldView flatNumberOnCourt = ViewBindings.findChildViewById(rootView, id);
      if (flatNumberOnCourt == null) {
        break missingId;
      }

      id = R.id.floor;
      TextFieldView floor = ViewBindings.findChildViewById(rootView, id);
      if (floor == null) {
        break missingId;
      }

      id = R.id.gp;
      CellViewV2 gp = ViewBindings.findChildViewById(rootView, id);
      if (gp == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.objectCost;
      TextFieldView objectCost = ViewBindings.findChildViewById(rootView, id);
      if (objectCost == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.roomsCount;
      TextFieldView roomsCount = ViewBindings.findChildViewById(rootView, id);
      if (roomsCount == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      ButtonView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The cast is the last check,
      // and it throws if the root is not a ConstraintLayout.
      return new FragmentTradeDataBinding((ConstraintLayout) rootView, actualCost, addMember,
          alert, area, builder, builderCompany, contentScroll, contractDate, contractMembers,
          contractMembersRecycler, contractNumber, costHeader, flatNumber, flatNumberOnCourt, floor,
          gp, loader, objectCost, placeholder, roomsCount, saveBtn, topBar);
    }
    // getResourceName turns the saved ID into its full name in package:type/entry form, so a
    // missing addMember gives a message ending in :id/addMember. It throws
    // Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, so the failure points at the exact view missing from
    // the layout rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
