/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and exposes twenty of its
 * descendants as typed final fields, so a screen can read them without repeating lookups. The
 * static bind method is the only way to get an instance. It looks up each required id in a fixed
 * order, hands every view it found to the private constructor, and throws a NullPointerException
 * naming the first id it could not find. Because of this, none of the twenty fields can be null
 * once an instance exists.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.text.field.TextFieldView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

public final class FragmentCreateEvaluationTicketBinding {
  /**
   * Root of the bound tree, stored as the ConstraintLayout that bind casts its argument to; every
   * field below was found among its descendants.
   */
  private final ConstraintLayout rootView;

  /**
   * Nine of the fields are TextFieldView inputs and six are CellViewV2 rows; each field holds the
   * view whose R.id entry has the same name, as the lookups in bind show.
   */
  public final TextFieldView additionalPhone;

  public final AlertView alert;

  public final TextFieldView anthroponym;

  public final CellViewV2 bank;

  public final TextFieldView commentEditText;

  public final LinearLayout content;

  public final TextFieldView contractAmount;

  public final ButtonView createButton;

  public final TextFieldView desiredCost;

  public final TextFieldView mainPhone;

  public final TextFieldView mortgageAmount;

  public final TextFieldView objectCode;

  public final CellViewV2 overstatement;

  public final TextFieldView photoPhone;

  public final CellViewV2 propertyType;

  public final CellViewV2 realtor;

  public final CellViewV2 replanning;

  public final ScrollView scroll;

  public final TopBarView toolbar;

  public final CellViewV2 type;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup returned a
   * view; it stores references and checks nothing itself, so the NonNull promises rest on bind.
   */
  private FragmentCreateEvaluationTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextFieldView additionalPhone, @NonNull AlertView alert,
      @NonNull TextFieldView anthroponym, @NonNull CellViewV2 bank,
      @NonNull TextFieldView commentEditText, @NonNull LinearLayout content,
      @NonNull TextFieldView contractAmount, @NonNull ButtonView createButton,
      @NonNull TextFieldView desiredCost, @NonNull TextFieldView mainPhone,
      @NonNull TextFieldView mortgageAmount, @NonNull TextFieldView objectCode,
      @NonNull CellViewV2 overstatement, @NonNull TextFieldView photoPhone,
      @NonNull CellViewV2 propertyType, @NonNull CellViewV2 realtor, @NonNull CellViewV2 replanning,
      @NonNull ScrollView scroll, @NonNull TopBarView toolbar, @NonNull CellViewV2 type) {
    this.rootView = rootView;
    this.additionalPhone = additionalPhone;
    this.alert = alert;
    this.anthroponym = anthroponym;
    this.bank = bank;
    this.commentEditText = commentEditText;
    this.content = content;
    this.contractAmount = contractAmount;
    this.createButton = createButton;
    this.desiredCost = desiredCost;
    this.mainPhone = mainPhone;
    this.mortgageAmount = mortgageAmount;
    this.objectCode = objectCode;
    this.overstatement = overstatement;
    this.photoPhone = photoPhone;
    this.propertyType = propertyType;
    this.realtor = realtor;
    this.replanning = replanning;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.type = type;
  }

  /**
   * Expects the inflated root of this layout, since the lookups search only that view's
   * descendants; passing an inner container loses any required view outside it and ends in the
   * exception below. Nothing is cached, so each call repeats all twenty lookups and returns a new
   * instance.
   */
  @NonNull
  public static FragmentCreateEvaluationTicketBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in alphabetical field order, which decides which id is reported when several are
    // missing: with both bank and type absent, the bank check breaks first and the message names
    // bank, while type is never looked up.
    missingId: {
      // id is reassigned before each lookup rather than declared per view, because the code after
      // the block needs whichever value was current when the break happened.
      id = R.id.additionalPhone;
      // findChildViewById returns null when no descendant has this id; since the result is
      // assigned to a typed variable, a view of another class under the same id would fail here
      // with ClassCastException instead.
      TextFieldView additionalPhone = ViewBindings.findChildViewById(rootView, id);
      if (additionalPhone == null) {
        break missingId;
      }

      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.anthroponym;
      TextFieldView anthroponym = ViewBindings.findChildViewById(rootView, id);
      if (anthroponym == null) {
        break missingId;
      }

      id = R.id.bank;
      CellViewV2 bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      TextFieldView commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contractAmount;
      TextFieldView contractAmount = ViewBindings.findChildViewById(rootView, id);
      if (contractAmount == null) {
        break missingId;
      }

      id = R.id.createButton;
      ButtonView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.desiredCost;
      TextFieldView desiredCost = ViewBindings.findChildViewById(rootView, id);
      if (desiredCost == null) {
        break missingId;
      }

      id = R.id.mainPhone;
      TextFieldView mainPhone = ViewBindings.findChildViewById(rootView, id);
      if (mainPhone == null) {
        break missingId;
      }

      id = R.id.mortgageAmount;
      TextFieldView mortgageAmount = ViewBindings.findChildViewById(rootView, id);
      if (mortgageAmount == null) {
        break missingId;
      }

      id = R.id.objectCode;
      TextFieldView objectCode = ViewBindings.findChildViewById(rootView, id);
      if (objectCode == null) {
        break missingId;
      }

      id = R.id.overstatement;
      CellViewV2 overstatement = ViewBindings.findChildViewById(rootView, id);
      if (overstatement == null) {
        break missingId;
      }

      id = R.id.photoPhone;
      TextFieldView photoPhone = ViewBindings.findChildViewById(rootView, id);
      if (photoPhone == null) {
        break missingId;
      }

      id = R.id.propertyType;
      CellViewV2 propertyType = ViewBindings.findChildViewById(rootView, id);
      if (propertyType == null) {
        break missingId;
      }

      id = R.id.realtor;
      CellViewV2 realtor = ViewBindings.findChildViewById(rootView, id);
      if (realtor == null) {
        break missingId;
      }

      id = R.id.replanning;
      CellViewV2 replanning = ViewBindings.findChildViewById(rootView, id);
      if (replanning == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TopBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type;
      CellViewV2 type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the cast runs last, so a root that is
      // not a ConstraintLayout throws ClassCastException even though every child was present.
      return new FragmentCreateEvaluationTicketBinding((ConstraintLayout) rootView, additionalPhone,
          alert, anthroponym, bank, commentEditText, content, contractAmount, createButton,
          desiredCost, mainPhone, mortgageAmount, objectCode, overstatement, photoPhone,
          propertyType, realtor, replanning, scroll, toolbar, type);
    }
    // Converts the numeric id into its readable package:type/entry resource name, which needs the
    // id to exist in the resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a caller that wants to survive a missing view must
    // catch NullPointerException specifically.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
