/*
 * Binds an inflated view tree whose root must be a LinearLayout to typed references for ten child
 * views from the UI kit and the Android framework. The static bind method looks up each child by
 * resource id in a fixed order. It then either builds an immutable holder through the private
 * constructor or throws, naming the first id it could not find. Callers read the public final
 * fields, and the root itself is kept twice: privately and as containerAdditionalStatus.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding never changes after creation.
 */
public final class FragmentAdSettingsBinding {
  /**
   * Same object as containerAdditionalStatus, because bind casts the one root view for both.
   */
  private final LinearLayout rootView;

  public final AlertView alert;

  public final CellViewV2 bannedOnSites;

  public final TextFieldView comment;

  public final FrameLayout commentContainer;

  public final LinearLayout containerAdditionalStatus;

  public final LinearLayout content;

  public final LoaderView loader;

  public final CellViewV2 placeInClosedBase;

  public final PlaceholderView placeholder;

  public final ButtonView saveBtn;

  public final TopBarView topBar;

  private FragmentAdSettingsBinding(LinearLayout rootView, AlertView alert,
      CellViewV2 bannedOnSites, TextFieldView comment,
      FrameLayout commentContainer, LinearLayout containerAdditionalStatus,
      LinearLayout content, LoaderView loader,
      CellViewV2 placeInClosedBase, PlaceholderView placeholder,
      ButtonView saveBtn, TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.bannedOnSites = bannedOnSites;
    this.comment = comment;
    this.commentContainer = commentContainer;
    this.containerAdditionalStatus = containerAdditionalStatus;
    this.content = content;
    this.loader = loader;
    this.placeInClosedBase = placeInClosedBase;
    this.placeholder = placeholder;
    this.saveBtn = saveBtn;
    this.topBar = topBar;
  }

  /**
   * Each step writes its id into id before searching, so when a search returns null the break
   * leaves id holding exactly that id. For example, with alert found but bannedOnSites absent, the
   * error names bannedOnSites and no later ids are checked.
   */
  public static FragmentAdSettingsBinding bind(View rootView) {
    int id;
    // The labeled block is a single failure exit: success returns from inside it, so code after
    // the block runs only after a break.
    missingId: {
      id = R.id.alert;
      // findChildViewById searches the root's subtree and returns null rather than throwing when
      // no view carries the id.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.bannedOnSites;
      CellViewV2 bannedOnSites = ViewBindings.findChildViewById(rootView, id);
      if (bannedOnSites == null) {
        break missingId;
      }

      id = R.id.comment;
      TextFieldView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentContainer;
      FrameLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      // The root layout itself serves as the additional status container.
      LinearLayout containerAdditionalStatus = (LinearLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.placeInClosedBase;
      CellViewV2 placeInClosedBase = ViewBindings.findChildViewById(rootView, id);
      if (placeInClosedBase == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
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

      // The LinearLayout cast of the root raises ClassCastException for any other root type, and
      // that happens only after all ten lookups succeed.
      return new FragmentAdSettingsBinding((LinearLayout) rootView, alert, bannedOnSites, comment,
          commentContainer, containerAdditionalStatus, content, loader, placeInClosedBase,
          placeholder, saveBtn, topBar);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points
    // straight to the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
