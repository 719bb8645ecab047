/*
 * Holds typed references to a ticket-detail screen layout's root and its 38 required child views,
 * so that callers reach each view through a field instead of looking it up by id. The static bind
 * method is the only way to get an instance. It searches an already-inflated root for every id in
 * a fixed order, stops at the first one that is absent, and reports it by resource name in a
 * NullPointerException. Only when all lookups succeed does it cast the root and pass everything to
 * the private constructor. Nothing here inflates layouts or changes views; it only collects
 * references.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.alert.AlertView;
import com.veltario.uikit.banner.BannerView;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.buttons.object.ObjectButtonContainerView;
import com.veltario.uikit.cards.moretext.CardMoreTextView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.stages.StagesContainerView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

/**
 * Instances are immutable snapshots of view references taken at bind time; if views are later
 * removed or replaced in the hierarchy, these fields keep pointing at the old objects.
 */
public final class FragmentDetailedTicketBinding {
  /**
   * The only private field, holding the same object passed to bind, narrowed to ConstraintLayout;
   * no accessor for it appears here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup in bind that
   * already rejected null, so it is non-null for the life of the binding.
   */
  @NonNull
  public final CellViewV2 activitiesList;

  @NonNull
  public final CellViewV2 advancedSources;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final CellViewV2 chatByTicket;

  @NonNull
  public final CardPeopleView clientShort;

  @NonNull
  public final CellViewV2 comments;

  /**
   * Typed as the platform ScrollView, so bind needs the view under this id to be a ScrollView or a
   * subclass of it.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final ButtonView createObject;

  @NonNull
  public final BannerView delayCancelDepositDate;

  @NonNull
  public final CellViewV2 demands;

  @NonNull
  public final CellViewV2 documents;

  @NonNull
  public final ButtonView extendTicketsTransfer;

  @NonNull
  public final CellViewV2 fixWithBuilder;

  /**
   * Several containers are plain LinearLayout fields, and callers get no uikit-specific API
   * through them; a layout change to another ViewGroup type makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout fixationBuilders;

  @NonNull
  public final LinearLayout fixationInfoContainer;

  @NonNull
  public final ProximaTextView fixationInfoHeader;

  @NonNull
  public final CellViewV2 internalTickets;

  @NonNull
  public final CellViewV2 interregional;

  @NonNull
  public final LinearLayout interregionalContainer;

  @NonNull
  public final CellViewV2 interregionalSpecialist;

  @NonNull
  public final ProximaTextView interregionalSpecialistEmptyView;

  /**
   * Looked up like every other view, so a layout that drops this id makes bind throw, even if the
   * screen would not need it.
   */
  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 logs;

  @NonNull
  public final CellViewV2 objectInfoView;

  @NonNull
  public final CellViewV2 onlineContractHistory;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 previousResponsible;

  @NonNull
  public final ButtonView returnTicketsTransfer;

  /**
   * StagesContainerView and ObjectButtonContainerView are uikit types; their behaviour is outside
   * this class, which only stores them.
   */
  @NonNull
  public final StagesContainerView stagesContainer;

  @NonNull
  public final ObjectButtonContainerView ticketActionsSection;

  @NonNull
  public final CardMoreTextView ticketInfo;

  @NonNull
  public final LinearLayout ticketInfoContainer;

  @NonNull
  public final CellViewV2 ticketOneActionSection;

  @NonNull
  public final LinearLayout ticketStages;

  @NonNull
  public final TopBarView ticketTopBar;

  @NonNull
  public final LinearLayout ticketTransferButtonsContainer;

  @NonNull
  public final CardMoreTextView ticketTransferInfo;

  @NonNull
  public final LinearLayout ticketTransferInfoContainer;

  /**
   * Private, so bind is the only creator. Arguments are positional and many share the type
   * CellViewV2, so swapping two of them in the call at the end of bind still compiles but binds
   * the wrong views.
   */
  private FragmentDetailedTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellViewV2 activitiesList, @NonNull CellViewV2 advancedSources,
      @NonNull AlertView alert, @NonNull CellViewV2 chatByTicket,
      @NonNull CardPeopleView clientShort, @NonNull CellViewV2 comments, @NonNull ScrollView content,
      @NonNull ButtonView createObject, @NonNull BannerView delayCancelDepositDate,
      @NonNull CellViewV2 demands, @NonNull CellViewV2 documents,
      @NonNull ButtonView extendTicketsTransfer, @NonNull CellViewV2 fixWithBuilder,
      @NonNull LinearLayout fixationBuilders, @NonNull LinearLayout fixationInfoContainer,
      @NonNull ProximaTextView fixationInfoHeader, @NonNull CellViewV2 internalTickets,
      @NonNull CellViewV2 interregional, @NonNull LinearLayout interregionalContainer,
      @NonNull CellViewV2 interregionalSpecialist,
      @NonNull ProximaTextView interregionalSpecialistEmptyView, @NonNull LoaderView loader,
      @NonNull CellViewV2 logs, @NonNull CellViewV2 objectInfoView,
      @NonNull CellViewV2 onlineContractHistory, @NonNull PlaceholderView placeholder,
      @NonNull CellViewV2 previousResponsible, @NonNull ButtonView returnTicketsTransfer,
      @NonNull StagesContainerView stagesContainer,
      @NonNull ObjectButtonContainerView ticketActionsSection,
      @NonNull CardMoreTextView ticketInfo, @NonNull LinearLayout ticketInfoContainer,
      @NonNull CellViewV2 ticketOneActionSection, @NonNull LinearLayout ticketStages,
      @NonNull TopBarView ticketTopBar, @NonNull LinearLayout ticketTransferButtonsContainer,
      @NonNull CardMoreTextView ticketTransferInfo,
      @NonNull LinearLayout ticketTransferInfoContainer) {
    // Plain field stores with no checks; non-null values rest on the checks bind runs before
    // calling here.
    this.rootView = rootView;
    this.activitiesList = activitiesList;
    this.advancedSources = advancedSources;
    this.alert = alert;
    this.chatByTicket = chatByTicket;
    this.clientShort = clientShort;
    this.comments = comments;
    this.content = content;
    this.createObject = createObject;
    this.delayCancelDepositDate = delayCancelDepositDate;
    this.demands = demands;
    this.documents = documents;
    this.extendTicketsTransfer = extendTicketsTransfer;
    this.fixWithBuilder = fixWithBuilder;
    this.fixationBuilders = fixationBuilders;
    this.fixationInfoContainer = fixationInfoContainer;
    this.fixationInfoHeader = fixationInfoHeader;
    this.internalTickets = internalTickets;
    this.interregional = interregional;
    this.interregionalContainer = interregionalContainer;
    this.interregionalSpecialist = interregionalSpecialist;
    this.interregionalSpecialistEmptyView = interregionalSpecialistEmptyView;
    this.loader = loader;
    this.logs = logs;
    this.objectInfoView = objectInfoView;
    this.onlineContractHistory = onlineContractHistory;
    this.placeholder = placeholder;
    this.previousResponsible = previousResponsible;
    this.returnTicketsTransfer = returnTicketsTransfer;
    this.stagesContainer = stagesContainer;
    this.ticketActionsSection = ticketActionsSection;
    this.ticketInfo = ticketInfo;
    this.ticketInfoContainer = ticketInfoContainer;
    this.ticketOneActionSection = ticketOneActionSection;
    this.ticketStages = ticketStages;
    this.ticketTopBar = ticketTopBar;
    this.ticketTransferButtonsContainer = ticketTransferButtonsContainer;
    this.ticketTransferInfo = ticketTransferInfo;
    this.ticketTransferInfoContainer = ticketTransferInfoContainer;
  }

  /**
   * Expects an inflated layout root that is a ConstraintLayout. If the root is not a ViewGroup,
   * every lookup returns null and the first id, activitiesList, is reported missing. If it is a
   * ViewGroup of another class, all lookups can succeed and the cast at the end then throws
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentDetailedTicketBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts binding.
    int id;
    // A labeled block stands in for an early exit: each break skips the final return and falls
    // through to the error code below, with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was just not
      // found and not an earlier one.
      id = R.id.activitiesList;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself. The generic result type comes from the declared variable, so a view of another
      // class under this id causes a ClassCastException here, not the missing-view error.
      CellViewV2 activitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesList == null) {
        break missingId;
      }

      id = R.id.advancedSources;
      CellViewV2 advancedSources = ViewBindings.findChildViewById(rootView, id);
      if (advancedSources == null) {
        break missingId;
      }

      // Lookups follow the same order as the constructor parameters, so when several views are
      // missing, only the earliest in that order is reported; fixing it may expose the next one on
      // the following run.
      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.chatByTicket;
      CellViewV2 chatByTicket = ViewBindings.findChildViewById(rootView, id);
      if (chatByTicket == null) {
        break missingId;
      }

      id = R.id.clientShort;
      CardPeopleView clientShort = ViewBindings.findChildViewById(rootView, id);
      if (clientShort == null) {
        break missingId;
      }

      id = R.id.comments;
      CellViewV2 comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.createObject;
      ButtonView createObject = ViewBindings.findChildViewById(rootView, id);
      if (createObject == null) {
        break missingId;
      }

      id = R.id.delayCancelDepositDate;
      BannerView delayCancelDepositDate = ViewBindings.findChildViewById(rootView, id);
      if (delayCancelDepositDate == null) {
        break missingId;
      }

      id = R.id.demands;
      CellViewV2 demands = ViewBindings.findChildViewById(rootView, id);
      if (demands == null) {
        break missingId;
      }

      id = R.id.documents;
      CellViewV2 documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.extendTicketsTransfer;
      ButtonView extendTicketsTransfer = ViewBindings.findChildViewById(rootView, id);
      if (extendTicketsTransfer == null) {
        break missingId;
      }

      id = R.id.fixWithBuilder;
      CellViewV2 fixWithBuilder = ViewBindings.findChildViewById(rootView, id);
      if (fixWithBuilder == null) {
        break missingId;
      }

      id = R.id.fixationBuilders;
      LinearLayout fixationBuilders = ViewBindings.findChildViewById(rootView, id);
      if (fixationBuilders == null) {
        break missingId;
      }

      id = R.id.fixationInfoContainer;
      LinearLayout fixationInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fixationInfoContainer == null) {
        break missingId;
      }

      id = R.id.fixationInfoHeader;
      ProximaTextView fixationInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (fixationInfoHeader == null) {
        break missingId;
      }

      id = R.id.internalTickets;
      CellViewV2 internalTickets = ViewBindings.findChildViewById(rootView, id);
      if (internalTickets == null) {
        break missingId;
      }

      id = R.id.interregional;
      CellViewV2 interregional = ViewBindings.findChildViewById(rootView, id);
      if (interregional == null) {
        break missingId;
      }

      id = R.id.interregionalContainer;
      LinearLayout interregionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (interregionalContainer == null) {
        break missingId;
      }

      id = R.id.interregionalSpecialist;
      CellViewV2 interregionalSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (interregionalSpecialist == null) {
        break missingId;
      }

      id = R.id.interregionalSpecialistEmptyView;
      ProximaTextView interregionalSpecialistEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (interregionalSpecialistEmptyView == null) {
        break missingId;
      }

      // Example: if activitiesList through interregionalSpecialistEmptyView are all found but
      // loader is not, the break here leaves id equal to R.id.loader and the remaining lookups
      // never run.
      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.logs;
      CellViewV2 logs = ViewBindings.findChildViewById(rootView, id);
      if (logs == null) {
        break missingId;
      }

      id = R.id.objectInfoView;
      CellViewV2 objectInfoView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoView == null) {
        break missingId;
      }

      id = R.id.onlineContractHistory;
      CellViewV2 onlineContractHistory = ViewBindings.findChildViewById(rootView, id);
      if (onlineContractHistory == null) {
        break missingId;
      }

      // Adding a required view means adding a field, a constructor parameter and assignment, and a
      // lookup block in this chain, with the constructor call kept in matching order.
      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.previousResponsible;
      CellViewV2 previousResponsible = ViewBindings.findChildViewById(rootView, id);
      if (previousResponsible == null) {
        break missingId;
      }

      id = R.id.returnTicketsTransfer;
      ButtonView returnTicketsTransfer = ViewBindings.findChildViewById(rootView, id);
      if (returnTicketsTransfer == null) {
        break missingId;
      }

      id = R.id.stagesContainer;
      StagesContainerView stagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (stagesContainer == null) {
        break missingId;
      }

      id = R.id.ticketActionsSection;
      ObjectButtonContainerView ticketActionsSection = ViewBindings.findChildViewById(rootView, id);
      if (ticketActionsSection == null) {
        break missingId;
      }

      id = R.id.ticketInfo;
      CardMoreTextView ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticketInfoContainer;
      LinearLayout ticketInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoContainer == null) {
        break missingId;
      }

      id = R.id.ticketOneActionSection;
      CellViewV2 ticketOneActionSection = ViewBindings.findChildViewById(rootView, id);
      if (ticketOneActionSection == null) {
        break missingId;
      }

      id = R.id.ticketStages;
      LinearLayout ticketStages = ViewBindings.findChildViewById(rootView, id);
      if (ticketStages == null) {
        break missingId;
      }

      id = R.id.ticketTopBar;
      TopBarView ticketTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketTopBar == null) {
        break missingId;
      }

      id = R.id.ticketTransferButtonsContainer;
      LinearLayout ticketTransferButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketTransferButtonsContainer == null) {
        break missingId;
      }

      id = R.id.ticketTransferInfo;
      CardMoreTextView ticketTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketTransferInfo == null) {
        break missingId;
      }

      // Last check; getting past it means all 38 child views were found and none of the locals
      // passed below is null.
      id = R.id.ticketTransferInfoContainer;
      LinearLayout ticketTransferInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketTransferInfoContainer == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup has passed.
      return new FragmentDetailedTicketBinding((ConstraintLayout) rootView, activitiesList,
          advancedSources, alert, chatByTicket, clientShort, comments, content, createObject,
          delayCancelDepositDate, demands, documents, extendTicketsTransfer, fixWithBuilder,
          fixationBuilders, fixationInfoContainer, fixationInfoHeader, internalTickets, interregional,
          interregionalContainer, interregionalSpecialist, interregionalSpecialistEmptyView, loader,
          logs, objectInfoView, onlineContractHistory, placeholder, previousResponsible,
          returnTicketsTransfer, stagesContainer, ticketActionsSection, ticketInfo,
          ticketInfoContainer, ticketOneActionSection, ticketStages, ticketTopBar,
          ticketTransferButtonsContainer, ticketTransferInfo, ticketTransferInfoContainer);
    }
    // Runs only after a break. getResourceName turns the int id into a readable name of the form
    // package:id/entry, so the message names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing loader produces "Missing required view with ID: " followed by the package
    // and "id/loader". The error surfaces as a NullPointerException from bind, not from a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
