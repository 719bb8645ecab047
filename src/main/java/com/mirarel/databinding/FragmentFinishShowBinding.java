/*
 * Holds typed references to the twenty child views of a layout whose root is a ConstraintLayout,
 * each found by resource ID. The only way in is the static bind method, since the constructor is
 * private. bind searches the given root for each view in a fixed order and stops at the first one
 * it cannot find. Only when all twenty are present does it cast the root and pass the views to the
 * constructor, so a finished instance never holds a null field.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.range.RangeViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.mirarel.R;

public final class FragmentFinishShowBinding {
  /**
   * Typed as ConstraintLayout, so bind's final cast throws ClassCastException if the root passed
   * in is any other kind of view.
   */
  private final ConstraintLayout rootView;

  public final AlertView alert;

  public final TextFieldView anotherReasonField;

  public final FrameLayout anotherReasonLayout;

  public final TextFieldView cancelCommentField;

  public final FrameLayout cancelCommentFieldContainer;

  public final ButtonView closeBtn;

  public final NestedScrollView content;

  public final RangeViewV2 dateTimeRangeView;

  public final ButtonView dislikeBtn;

  public final TextFieldView finishCommentField;

  public final LinearLayout finishShowDataContainer;

  public final ButtonView likeBtn;

  public final LoaderView loader;

  public final PlaceholderView placeholder;

  public final CellViewV2 readyForDeposit;

  public final RecyclerView reasonList;

  public final CellViewV2 reasonsHeader;

  public final TopBarView topBar;

  public final LinearLayout valuationContainer;

  public final CellViewV2 valuationHeader;

  /**
   * Stores the references without checking them. Non-null values rest entirely on bind having
   * tested each one first, so any other caller added inside this class would have to do the same.
   */
  private FragmentFinishShowBinding(ConstraintLayout rootView, AlertView alert,
      TextFieldView anotherReasonField, FrameLayout anotherReasonLayout,
      TextFieldView cancelCommentField,
      FrameLayout cancelCommentFieldContainer, ButtonView closeBtn,
      NestedScrollView content, RangeViewV2 dateTimeRangeView,
      ButtonView dislikeBtn, TextFieldView finishCommentField,
      LinearLayout finishShowDataContainer, ButtonView likeBtn,
      LoaderView loader, PlaceholderView placeholder,
      CellViewV2 readyForDeposit, RecyclerView reasonList,
      CellViewV2 reasonsHeader, TopBarView topBar,
      LinearLayout valuationContainer, CellViewV2 valuationHeader) {
    this.rootView = rootView;
    this.alert = alert;
    this.anotherReasonField = anotherReasonField;
    this.anotherReasonLayout = anotherReasonLayout;
    this.cancelCommentField = cancelCommentField;
    this.cancelCommentFieldContainer = cancelCommentFieldContainer;
    this.closeBtn = closeBtn;
    this.content = content;
    this.dateTimeRangeView = dateTimeRangeView;
    this.dislikeBtn = dislikeBtn;
    this.finishCommentField = finishCommentField;
    this.finishShowDataContainer = finishShowDataContainer;
    this.likeBtn = likeBtn;
    this.loader = loader;
    this.placeholder = placeholder;
    this.readyForDeposit = readyForDeposit;
    this.reasonList = reasonList;
    this.reasonsHeader = reasonsHeader;
    this.topBar = topBar;
    this.valuationContainer = valuationContainer;
    this.valuationHeader = valuationHeader;
  }

  public static FragmentFinishShowBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets every failed check jump straight to the error path below. For
    // example, if the first nine views are found but finishCommentField is not, the break leaves
    // id equal to R.id.finishCommentField, and the remaining ten lookups are skipped. Adding a
    // view means adding its own id assignment before its lookup; otherwise a failure would report
    // the previous view's ID.
    missingId: {
      id = R.id.alert;
      // findChildViewById is generic, so its result is cast to AlertView on assignment. A view
      // with this ID but of another type throws ClassCastException here instead of being reported
      // as missing.
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.anotherReasonField;
      TextFieldView anotherReasonField = ViewBindings.findChildViewById(rootView, id);
      if (anotherReasonField == null) {
        break missingId;
      }

      id = R.id.anotherReasonLayout;
      FrameLayout anotherReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (anotherReasonLayout == null) {
        break missingId;
      }

      id = R.id.cancelCommentField;
      TextFieldView cancelCommentField = ViewBindings.findChildViewById(rootView, id);
      if (cancelCommentField == null) {
        break missingId;
      }

      id = R.id.cancelCommentFieldContainer;
      FrameLayout cancelCommentFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelCommentFieldContainer == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ButtonView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The variable's declared type decides the cast. If the view found under this ID is not a
      // NestedScrollView, the assignment throws ClassCastException rather than taking the break.
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateTimeRangeView;
      RangeViewV2 dateTimeRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeRangeView == null) {
        break missingId;
      }

      id = R.id.dislikeBtn;
      ButtonView dislikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dislikeBtn == null) {
        break missingId;
      }

      id = R.id.finishCommentField;
      TextFieldView finishCommentField = ViewBindings.findChildViewById(rootView, id);
      if (finishCommentField == null) {
        break missingId;
      }

      id = R.id.finishShowDataContainer;
      LinearLayout finishShowDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (finishShowDataContainer == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      ButtonView likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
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

      id = R.id.reasonsHeader;
      CellViewV2 reasonsHeader = ViewBindings.findChildViewById(rootView, id);
      if (reasonsHeader == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.valuationContainer;
      LinearLayout valuationContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuationContainer == null) {
        break missingId;
      }

      // The last of the twenty lookups. Getting past this check means every earlier one returned
      // non-null.
      id = R.id.valuationHeader;
      CellViewV2 valuationHeader = ViewBindings.findChildViewById(rootView, id);
      if (valuationHeader == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several types repeat (three
      // TextFieldView, three ButtonView, three CellViewV2, two FrameLayout, two LinearLayout), so
      // swapping two of the same type still compiles but binds the wrong view to a field.
      return new FragmentFinishShowBinding((ConstraintLayout) rootView, alert, anotherReasonField,
          anotherReasonLayout, cancelCommentField, cancelCommentFieldContainer, closeBtn, content,
          dateTimeRangeView, dislikeBtn, finishCommentField, finishShowDataContainer, likeBtn,
          loader, placeholder, readyForDeposit, reasonList, reasonsHeader, topBar,
          valuationContainer, valuationHeader);
    }
    // Reached only through a break. The message names the first missing view by its resource name,
    // such as package:id/finishCommentField, instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
