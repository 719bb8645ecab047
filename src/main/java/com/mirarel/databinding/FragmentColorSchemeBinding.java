/*
 * Turns an inflated layout whose root is a FrameLayout into one object with a typed field per
 * required view: an apply button, seven ThemeButtonView options, four CellViewV2 cells, three
 * LinearLayout containers, a title, a divider and a top bar. The static bind method finds each
 * child by resource ID beneath the root in a fixed order. Only then does it call the private
 * constructor, so an instance exists only when every view was found. The root itself is reused as
 * mainContainer instead of being searched for.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.buttons.theme.ThemeButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

/**
 * The fields hold the views that live inside the root, so changes made through them appear on
 * screen. Keeping this object also keeps the whole view tree reachable.
 */
public final class FragmentColorSchemeBinding {
  /**
   * This is the very View that bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonView applyButton;

  @NonNull
  public final ThemeButtonView blue;

  @NonNull
  public final ProximaTextView bottomSheetTitle;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final LinearLayout colorsContainer;

  @NonNull
  public final CellViewV2 darkThemeSwitcher;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final ThemeButtonView green;

  @NonNull
  public final CellViewV2 historyCell;

  @NonNull
  public final ThemeButtonView lightBlue;

  /**
   * This is the same object as the private root: bind assigns it from rootView rather than looking
   * up a child.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final CellViewV2 myObjectsSwitcher;

  @NonNull
  public final ThemeButtonView orange;

  @NonNull
  public final ThemeButtonView pink;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final CellViewV2 typeCell;

  @NonNull
  public final ThemeButtonView violet;

  @NonNull
  public final ThemeButtonView yellow;

  /**
   * Only bind calls this constructor, and it checks nothing: it just stores its arguments, relying
   * on bind to pass views that were all found.
   */
  private FragmentColorSchemeBinding(@NonNull FrameLayout rootView, @NonNull ButtonView applyButton,
      @NonNull ThemeButtonView blue, @NonNull ProximaTextView bottomSheetTitle,
      @NonNull LinearLayout cardsContainer, @NonNull LinearLayout colorsContainer,
      @NonNull CellViewV2 darkThemeSwitcher, @NonNull DividerView divider,
      @NonNull ThemeButtonView green, @NonNull CellViewV2 historyCell,
      @NonNull ThemeButtonView lightBlue, @NonNull FrameLayout mainContainer,
      @NonNull CellViewV2 myObjectsSwitcher, @NonNull ThemeButtonView orange,
      @NonNull ThemeButtonView pink, @NonNull LinearLayout selectContainer,
      @NonNull TopBarView topBar, @NonNull CellViewV2 typeCell, @NonNull ThemeButtonView violet,
      @NonNull ThemeButtonView yellow) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.blue = blue;
    this.bottomSheetTitle = bottomSheetTitle;
    this.cardsContainer = cardsContainer;
    this.colorsContainer = colorsContainer;
    this.darkThemeSwitcher = darkThemeSwitcher;
    this.divider = divider;
    this.green = green;
    this.historyCell = historyCell;
    this.lightBlue = lightBlue;
    this.mainContainer = mainContainer;
    this.myObjectsSwitcher = myObjectsSwitcher;
    this.orange = orange;
    this.pink = pink;
    this.selectContainer = selectContainer;
    this.topBar = topBar;
    this.typeCell = typeCell;
    this.violet = violet;
    this.yellow = yellow;
  }

  /**
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, and
   * returns null when rootView is not a ViewGroup, so a bare View fails on applyButton. If an ID
   * belongs to a view of another class, the assignment throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static FragmentColorSchemeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried; the return
    // at its end is the only normal exit.
    missingId: {
      // Lookup order sets which ID is reported when several are absent: with blue and yellow both
      // missing, the message names blue, because the search stops at the first gap.
      id = R.id.applyButton;
      ButtonView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.blue;
      ThemeButtonView blue = ViewBindings.findChildViewById(rootView, id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.bottomSheetTitle;
      ProximaTextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.colorsContainer;
      LinearLayout colorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorsContainer == null) {
        break missingId;
      }

      id = R.id.darkThemeSwitcher;
      CellViewV2 darkThemeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeSwitcher == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.green;
      ThemeButtonView green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.historyCell;
      CellViewV2 historyCell = ViewBindings.findChildViewById(rootView, id);
      if (historyCell == null) {
        break missingId;
      }

      id = R.id.lightBlue;
      ThemeButtonView lightBlue = ViewBindings.findChildViewById(rootView, id);
      if (lightBlue == null) {
        break missingId;
      }

      // This needs no lookup, so it can never be the reported missing view. If the root is a
      // ViewGroup other than FrameLayout, this cast throws ClassCastException after the ten
      // lookups above have succeeded.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.myObjectsSwitcher;
      CellViewV2 myObjectsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (myObjectsSwitcher == null) {
        break missingId;
      }

      id = R.id.orange;
      ThemeButtonView orange = ViewBindings.findChildViewById(rootView, id);
      if (orange == null) {
        break missingId;
      }

      id = R.id.pink;
      ThemeButtonView pink = ViewBindings.findChildViewById(rootView, id);
      if (pink == null) {
        break missingId;
      }

      id = R.id.selectContainer;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.typeCell;
      CellViewV2 typeCell = ViewBindings.findChildViewById(rootView, id);
      if (typeCell == null) {
        break missingId;
      }

      id = R.id.violet;
      ThemeButtonView violet = ViewBindings.findChildViewById(rootView, id);
      if (violet == null) {
        break missingId;
      }

      id = R.id.yellow;
      ThemeButtonView yellow = ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null, which is what keeps every
      // @NonNull field true.
      return new FragmentColorSchemeBinding((FrameLayout) rootView, applyButton, blue,
          bottomSheetTitle, cardsContainer, colorsContainer, darkThemeSwitcher, divider, green,
          historyCell, lightBlue, mainContainer, myObjectsSwitcher, orange, pink, selectContainer,
          topBar, typeCell, violet, yellow);
    }
    // getResourceName turns the int into its package:type/entry name using the root's resources,
    // so the message shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
