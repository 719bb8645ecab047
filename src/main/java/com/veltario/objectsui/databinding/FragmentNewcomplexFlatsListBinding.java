/*
 * Gives typed access to a layout whose root is a LinearLayout holding ten required views. These
 * include a RecyclerView, a SelectObjectsView, a TopBarView, a HorizontalScrollView with its
 * LinearLayout container, and five ButtonView fields. bind finds each child by id in a fixed order
 * and hands all of them to the private constructor, which only stores them. If any id is missing,
 * no binding is built and a NullPointerException names the first id that was not found.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.selectobjects.SelectObjectsView;
import com.veltario.uikit.topbar.TopBarView;

public final class FragmentNewcomplexFlatsListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView flatsList;

  @NonNull
  public final ButtonView fourRooms;

  @NonNull
  public final ButtonView oneRooms;

  @NonNull
  public final SelectObjectsView selectFlatsView;

  @NonNull
  public final ButtonView studio;

  @NonNull
  public final HorizontalScrollView tabButtons;

  @NonNull
  public final LinearLayout tabButtonsContainer;

  @NonNull
  public final ButtonView threeRooms;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final ButtonView twoRooms;

  /**
   * Five parameters share the ButtonView type. The argument order in bind must match this list
   * exactly, or the wrong buttons would be bound without any compile error.
   */
  private FragmentNewcomplexFlatsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView flatsList, @NonNull ButtonView fourRooms, @NonNull ButtonView oneRooms,
      @NonNull SelectObjectsView selectFlatsView, @NonNull ButtonView studio,
      @NonNull HorizontalScrollView tabButtons, @NonNull LinearLayout tabButtonsContainer,
      @NonNull ButtonView threeRooms, @NonNull TopBarView topBar, @NonNull ButtonView twoRooms) {
    this.rootView = rootView;
    this.flatsList = flatsList;
    this.fourRooms = fourRooms;
    this.oneRooms = oneRooms;
    this.selectFlatsView = selectFlatsView;
    this.studio = studio;
    this.tabButtons = tabButtons;
    this.tabButtonsContainer = tabButtonsContainer;
    this.threeRooms = threeRooms;
    this.topBar = topBar;
    this.twoRooms = twoRooms;
  }

  @NonNull
  public static FragmentNewcomplexFlatsListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id set to the view that was not found. Example: if only twoRooms is absent,
    // the nine earlier lookups succeed, id ends as R.id.twoRooms, and the message names that
    // resource.
    missingId: {
      // The id is assigned before each lookup so that a failure reports this view rather than the
      // one checked before it.
      id = R.id.flatsList;
      RecyclerView flatsList = ViewBindings.findChildViewById(rootView, id);
      if (flatsList == null) {
        break missingId;
      }

      id = R.id.fourRooms;
      ButtonView fourRooms = ViewBindings.findChildViewById(rootView, id);
      if (fourRooms == null) {
        break missingId;
      }

      id = R.id.oneRooms;
      ButtonView oneRooms = ViewBindings.findChildViewById(rootView, id);
      if (oneRooms == null) {
        break missingId;
      }

      id = R.id.selectFlatsView;
      SelectObjectsView selectFlatsView = ViewBindings.findChildViewById(rootView, id);
      if (selectFlatsView == null) {
        break missingId;
      }

      id = R.id.studio;
      ButtonView studio = ViewBindings.findChildViewById(rootView, id);
      if (studio == null) {
        break missingId;
      }

      id = R.id.tabButtons;
      HorizontalScrollView tabButtons = ViewBindings.findChildViewById(rootView, id);
      if (tabButtons == null) {
        break missingId;
      }

      id = R.id.tabButtonsContainer;
      LinearLayout tabButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonsContainer == null) {
        break missingId;
      }

      id = R.id.threeRooms;
      ButtonView threeRooms = ViewBindings.findChildViewById(rootView, id);
      if (threeRooms == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.twoRooms;
      ButtonView twoRooms = ViewBindings.findChildViewById(rootView, id);
      if (twoRooms == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten lookups have succeeded. A root
      // of any other type throws ClassCastException at this point.
      return new FragmentNewcomplexFlatsListBinding((LinearLayout) rootView, flatsList, fourRooms,
          oneRooms, selectFlatsView, studio, tabButtons, tabButtonsContainer, threeRooms, topBar,
          twoRooms);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
