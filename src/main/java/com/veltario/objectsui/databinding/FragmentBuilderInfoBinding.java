/*
 * Gives typed access to the seventeen child views of a builder info screen whose root is a
 * LinearLayout. bind resolves them one id at a time, in alphabetical order of the id names, and
 * hands them to the private constructor. The first id that finds nothing aborts the whole bind
 * with a NullPointerException naming that id. Callers therefore get either a fully populated
 * binding or an exception, never a partly filled one.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cards.moretext.CardMoreTextView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.map.ui.StaticMapBlockView;

public final class FragmentBuilderInfoBinding {
  /**
   * The view passed to bind, stored after a cast to LinearLayout; unlike every public field it is
   * not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StaticMapBlockView builderMap;

  @NonNull
  public final CellViewV2 builderMoreTerms;

  @NonNull
  public final RecyclerView builderProjects;

  @NonNull
  public final CellViewV2 builderProjectsTitle;

  /**
   * Like the other fields, this one must have the declared type. A view with this id that is not a
   * LinearLayout fails with ClassCastException on assignment in bind, not at the null check.
   */
  @NonNull
  public final LinearLayout consultation;

  @NonNull
  public final CardMoreTextView contacts;

  @NonNull
  public final LinearLayout contactsContainer;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final CardMoreTextView description;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProximaTextView phone;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final ButtonView requestCall;

  @NonNull
  public final TopBarView topBar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentBuilderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull StaticMapBlockView builderMap, @NonNull CellViewV2 builderMoreTerms,
      @NonNull RecyclerView builderProjects, @NonNull CellViewV2 builderProjectsTitle,
      @NonNull LinearLayout consultation, @NonNull CardMoreTextView contacts,
      @NonNull LinearLayout contactsContainer, @NonNull NestedScrollView content,
      @NonNull CardMoreTextView description, @NonNull DividerView divider,
      @NonNull LinearLayout headerContainer, @NonNull LoaderView loader, @NonNull ImageView logo,
      @NonNull ProximaTextView phone, @NonNull PlaceholderView placeholder,
      @NonNull ButtonView requestCall, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.builderMap = builderMap;
    this.builderMoreTerms = builderMoreTerms;
    this.builderProjects = builderProjects;
    this.builderProjectsTitle = builderProjectsTitle;
    this.consultation = consultation;
    this.contacts = contacts;
    this.contactsContainer = contactsContainer;
    this.content = content;
    this.description = description;
    this.divider = divider;
    this.headerContainer = headerContainer;
    this.loader = loader;
    this.logo = logo;
    this.phone = phone;
    this.placeholder = placeholder;
    this.requestCall = requestCall;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentBuilderInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value can still be read at the throw
    // after a break.
    int id;
    // Every break inside this block jumps past the return to the code that builds the error
    // message.
    missingId: {
      id = R.id.builderMap;
      // findChildViewById is generic, so its result is cast to StaticMapBlockView on assignment. A
      // view of another type under this id throws ClassCastException here instead of breaking out.
      StaticMapBlockView builderMap = ViewBindings.findChildViewById(rootView, id);
      if (builderMap == null) {
        break missingId;
      }

      id = R.id.builderMoreTerms;
      CellViewV2 builderMoreTerms = ViewBindings.findChildViewById(rootView, id);
      if (builderMoreTerms == null) {
        break missingId;
      }

      id = R.id.builderProjects;
      RecyclerView builderProjects = ViewBindings.findChildViewById(rootView, id);
      if (builderProjects == null) {
        break missingId;
      }

      id = R.id.builderProjectsTitle;
      CellViewV2 builderProjectsTitle = ViewBindings.findChildViewById(rootView, id);
      if (builderProjectsTitle == null) {
        break missingId;
      }

      id = R.id.consultation;
      LinearLayout consultation = ViewBindings.findChildViewById(rootView, id);
      if (consultation == null) {
        break missingId;
      }

      id = R.id.contacts;
      CardMoreTextView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contactsContainer;
      LinearLayout contactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactsContainer == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      CardMoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // Checks go on only while every earlier lookup has succeeded. If builderMap and loader were
      // both missing, the exception would name builderMap, the first one tried.
      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phone;
      ProximaTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.requestCall;
      ButtonView requestCall = ViewBindings.findChildViewById(rootView, id);
      if (requestCall == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several parameters share a
      // type (three LinearLayouts, two CellViewV2, two CardMoreTextView), so a swap here would
      // still compile and bind the wrong view to a field.
      return new FragmentBuilderInfoBinding((LinearLayout) rootView, builderMap, builderMoreTerms,
          builderProjects, builderProjectsTitle, consultation, contacts, contactsContainer, content,
          description, divider, headerContainer, loader, logo, phone, placeholder, requestCall,
          topBar);
    }
    // getResourceName turns the integer id of the failed lookup into a readable name of the form
    // package:id/entry, which is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
