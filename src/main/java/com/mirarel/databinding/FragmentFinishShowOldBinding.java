/*
 * Holds typed references to ten child views of a ConstraintLayout root, each found by resource ID.
 * Construction goes only through the static bind method, because the constructor is private and
 * does no checks. bind looks up the views one by one in field order and throws on the first one
 * absent. When all ten are found, it casts the root and passes everything to the constructor, so a
 * returned instance has no null fields.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentFinishShowOldBinding {
  /**
   * Assigned from bind's cast of the root view, which runs only after the ten lookups. A root that
   * is not a ConstraintLayout throws ClassCastException there.
   */
  private final ConstraintLayout rootView;

  public final AlertView alert;

  public final LinearLayout clientRatingContainer;

  public final ButtonView closeBtn;

  public final TextFieldView commentField;

  public final NestedScrollView content;

  public final ButtonView dislikeBtn;

  public final ButtonView likeBtn;

  public final CellViewV2 readyForDeposit;

  public final RecyclerView reasonList;

  public final TopBarView topBar;

  private FragmentFinishShowOldBinding(ConstraintLayout rootView,
      AlertView alert, LinearLayout clientRatingContainer,
      ButtonView closeBtn, TextFieldView commentField,
      NestedScrollView content, ButtonView dislikeBtn,
      ButtonView likeBtn, CellViewV2 readyForDeposit,
      RecyclerView reasonList, TopBarView topBar) {
    this.rootView = rootView;
    this.alert = alert;
    this.clientRatingContainer = clientRatingContainer;
    this.closeBtn = closeBtn;
    this.commentField = commentField;
    this.content = content;
    this.dislikeBtn = dislikeBtn;
    this.likeBtn = likeBtn;
    this.readyForDeposit = readyForDeposit;
    this.reasonList = reasonList;
    this.topBar = topBar;
  }

  public static FragmentFinishShowOldBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks here with id naming the view just tried. For example, with alert
    // and clientRatingContainer present but closeBtn absent, id is R.id.closeBtn and the seven
    // later lookups are skipped.
    missingId: {
      id = R.id.alert;
      // The generic result of findChildViewById is cast to the variable's type on assignment. A
      // view found under this ID but of a different class throws ClassCastException rather than
      // taking the missing-view path.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.clientRatingContainer;
      LinearLayout clientRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientRatingContainer == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ButtonView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.commentField;
      TextFieldView commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dislikeBtn;
      ButtonView dislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dislikeBtn == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      ButtonView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.readyForDeposit;
      CellViewV2 readyForDeposit = ViewBindings.findChildViewById(rootView, id);
      if (readyForDeposit == null) {
        break missingId;
      }

      id = R.id.reasonList;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Argument order must match the constructor's. closeBtn, dislikeBtn and likeBtn are all
      // ButtonView, so swapping them would compile yet bind the wrong buttons.
      return new FragmentFinishShowOldBinding((ConstraintLayout) rootView, alert,
          clientRatingContainer, closeBtn, commentField, content, dislikeBtn, likeBtn,
          readyForDeposit, reasonList, topBar);
    }
    // Only reached by a break. getResourceName gives a readable name such as package:id/closeBtn
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
