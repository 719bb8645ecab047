/*
 * Binds a premium-status screen rooted in a ConstraintLayout, exposing an alert, an apply button,
 * a loader, a placeholder, a title input with its container, a recycler and a top bar as final
 * fields. The private constructor is reached only through the static bind method, which looks each
 * view up by ID in a fixed order. If any view is missing, bind throws a NullPointerException
 * naming the first absent ID instead of returning a partial binding.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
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
 * Once returned by bind, every field holds a non-null view from the same hierarchy.
 */
public final class FragmentPremiumStatusBinding {
  private final ConstraintLayout rootView;

  public final AlertView alert;

  public final ButtonView applyBtn;

  public final NestedScrollView content;

  public final LoaderView loader;

  public final PlaceholderView placeholder;

  public final CellViewV2 premiumTitle;

  public final TextFieldView premiumTitleText;

  public final FrameLayout premiumTitleTextContainer;

  public final RecyclerView recycler;

  public final TopBarView topBar;

  private FragmentPremiumStatusBinding(ConstraintLayout rootView, AlertView alert,
      ButtonView applyBtn, NestedScrollView content, LoaderView loader,
      PlaceholderView placeholder, CellViewV2 premiumTitle, TextFieldView premiumTitleText,
      FrameLayout premiumTitleTextContainer, RecyclerView recycler, TopBarView topBar) {
    // Stores the root as it was cast by bind; the other arguments arrive already checked for null.
    this.rootView = rootView;
    this.alert = alert;
    this.applyBtn = applyBtn;
    this.content = content;
    this.loader = loader;
    this.placeholder = placeholder;
    this.premiumTitle = premiumTitle;
    this.premiumTitleText = premiumTitleText;
    this.premiumTitleTextContainer = premiumTitleTextContainer;
    this.recycler = recycler;
    this.topBar = topBar;
  }

  /**
   * Looks up ten children through ViewBindings.findChildViewById, stopping at the first ID it
   * cannot find. A root that is not a ConstraintLayout passes the lookups and then fails with
   * ClassCastException at the final cast.
   */
  public static FragmentPremiumStatusBinding bind(View rootView) {
    // Kept outside the labeled block so that the code after a break still knows which ID failed.
    int id;
    missingId: {
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        // For example, if alert and applyBtn exist but content does not, the block exits with id
        // equal to R.id.content, and loader through topBar are never searched.
        break missingId;
      }

      id = R.id.applyBtn;
      ButtonView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      CellViewV2 premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.premiumTitleText;
      TextFieldView premiumTitleText = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitleText == null) {
        break missingId;
      }

      id = R.id.premiumTitleTextContainer;
      FrameLayout premiumTitleTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitleTextContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentPremiumStatusBinding((ConstraintLayout) rootView, alert, applyBtn, content,
          loader, placeholder, premiumTitle, premiumTitleText, premiumTitleTextContainer, recycler,
          topBar);
    }
    // Converts the failing ID into its resource name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
