/*
 * Wraps an already inflated detailed-ticket layout so callers reach its 31 child views through
 * typed final fields instead of repeated id lookups. The static bind method is the only way to get
 * an instance. It searches the tree under the given root for each required id in a fixed order. It
 * then either passes every found view to the private constructor or throws on the first id it
 * cannot find. Nothing is cached or shared between calls, so each bind call walks the tree again
 * and yields a fresh, independent holder.
 */
package com.quararo.ticketsries.databinding;

import android.view.View;
import android.widget.FrameLayout;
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
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.stages.StagesContainerView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.ticketsries.R;

/**
 * Immutable holder: once built, every field points at one view from the same tree and none can be
 * reassigned.
 */
public final class FragmentDetailedTicketOldBinding {
  /**
   * The root passed to bind, kept as a ConstraintLayout because bind casts it to that type just
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CellViewV2 activitiesList;

  @NonNull
  public final CellViewV2 advancedSources;

  @NonNull
  public final AlertView alert;

  @NonNull
  public final FrameLayout bannerFunctionalityUnavailable;

  @NonNull
  public final CardPeopleView clientShort;

  @NonNull
  public final CellViewV2 comments;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final ButtonView createObject;

  @NonNull
  public final BannerView delayCancelDepositDate;

  @NonNull
  public final CellViewV2 documents;

  @NonNull
  public final CellViewV2 fixClientInPikShort;

  @NonNull
  public final ButtonView fixVisit;

  @NonNull
  public final CellViewV2 fixedInPikCellShort;

  @NonNull
  public final CellViewV2 hotClientInfo;

  @NonNull
  public final CellViewV2 internalTickets;

  @NonNull
  public final CellViewV2 interregional;

  /**
   * The cells near this container are looked up from the root, not from this layout. Moving them
   * between parents in the layout keeps binding working as long as they stay somewhere beneath the
   * root.
   */
  @NonNull
  public final LinearLayout interregionalContainer;

  @NonNull
  public final CellViewV2 interregionalSpecialist;

  @NonNull
  public final ProximaTextView interregionalSpecialistEmptyView;

  @NonNull
  public final LoaderView loader;

  @NonNull
  public final CellViewV2 objectInfoView;

  @NonNull
  public final PlaceholderView placeholder;

  @NonNull
  public final CellViewV2 recommendations;

  @NonNull
  public final StagesContainerView stagesContainer;

  @NonNull
  public final ObjectButtonContainerView ticketActionsSection;

  @NonNull
  public final CardMoreTextView ticketInfo;

  @NonNull
  public final DividerView ticketInfoDivider;

  @NonNull
  public final CellViewV2 ticketOneActionSection;

  @NonNull
  public final LinearLayout ticketStages;

  @NonNull
  public final TopBarView ticketTopBar;

  @NonNull
  public final CellViewV2 visitInfo;

  /**
   * Private so that instances exist only through bind; it stores the arguments as given and does
   * no checking of its own.
   */
  private FragmentDetailedTicketOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellViewV2 activitiesList, @NonNull CellViewV2 advancedSources,
      @NonNull AlertView alert, @NonNull FrameLayout bannerFunctionalityUnavailable,
      @NonNull CardPeopleView clientShort, @NonNull CellViewV2 comments,
      @NonNull ScrollView content, @NonNull ButtonView createObject,
      @NonNull BannerView delayCancelDepositDate, @NonNull CellViewV2 documents,
      @NonNull CellViewV2 fixClientInPikShort, @NonNull ButtonView fixVisit,
      @NonNull CellViewV2 fixedInPikCellShort, @NonNull CellViewV2 hotClientInfo,
      @NonNull CellViewV2 internalTickets, @NonNull CellViewV2 interregional,
      @NonNull LinearLayout interregionalContainer,
      @NonNull CellViewV2 interregionalSpecialist,
      @NonNull ProximaTextView interregionalSpecialistEmptyView, @NonNull LoaderView loader,
      @NonNull CellViewV2 objectInfoView, @NonNull PlaceholderView placeholder,
      @NonNull CellViewV2 recommendations, @NonNull StagesContainerView stagesContainer,
      @NonNull ObjectButtonContainerView ticketActionsSection,
      @NonNull CardMoreTextView ticketInfo, @NonNull DividerView ticketInfoDivider,
      @NonNull CellViewV2 ticketOneActionSection, @NonNull LinearLayout ticketStages,
      @NonNull TopBarView ticketTopBar, @NonNull CellViewV2 visitInfo) {
    // Plain field copies; no view is detached or reparented, so the holder and the layout share
    // the same view objects.
    this.rootView = rootView;
    this.activitiesList = activitiesList;
    this.advancedSources = advancedSources;
    this.alert = alert;
    this.bannerFunctionalityUnavailable = bannerFunctionalityUnavailable;
    this.clientShort = clientShort;
    this.comments = comments;
    this.content = content;
    this.createObject = createObject;
    this.delayCancelDepositDate = delayCancelDepositDate;
    this.documents = documents;
    this.fixClientInPikShort = fixClientInPikShort;
    this.fixVisit = fixVisit;
    this.fixedInPikCellShort = fixedInPikCellShort;
    this.hotClientInfo = hotClientInfo;
    this.internalTickets = internalTickets;
    this.interregional = interregional;
    this.interregionalContainer = interregionalContainer;
    this.interregionalSpecialist = interregionalSpecialist;
    this.interregionalSpecialistEmptyView = interregionalSpecialistEmptyView;
    this.loader = loader;
    this.objectInfoView = objectInfoView;
    this.placeholder = placeholder;
    this.recommendations = recommendations;
    this.stagesContainer = stagesContainer;
    this.ticketActionsSection = ticketActionsSection;
    this.ticketInfo = ticketInfo;
    this.ticketInfoDivider = ticketInfoDivider;
    this.ticketOneActionSection = ticketOneActionSection;
    this.ticketStages = ticketStages;
    this.ticketTopBar = ticketTopBar;
    this.visitInfo = visitInfo;
  }

  /**
   * Returns a holder for rootView or throws NullPointerException naming the first absent id. With
   * 31 lookups, a layout lacking only visitInfo still costs 30 successful searches before failing.
   */
  @NonNull
  public static FragmentDetailedTicketOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: every break jumps straight past the return to the error path below, so
    // control leaves the block only by that return or by a break.
    missingId: {
      id = R.id.activitiesList;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches or rootView is not a ViewGroup. The result is cast to the
      // declared type, so a view with the right id but the wrong class raises ClassCastException
      // here rather than the missing-view error.
      CellViewV2 activitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesList == null) {
        // Stops at the first absent view, so later ids are never checked and only one name reaches
        // the message even if several views are absent.
        break missingId;
      }

      id = R.id.advancedSources;
      CellViewV2 advancedSources = ViewBindings.findChildViewById(rootView, id);
      if (advancedSources == null) {
        break missingId;
      }

      id = R.id.alert;
      AlertView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.bannerFunctionalityUnavailable;
      FrameLayout bannerFunctionalityUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (bannerFunctionalityUnavailable == null) {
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

      // Views nested inside this ScrollView in the layout are still reachable by the other
      // lookups, because each search covers the whole subtree beneath the root.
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

      id = R.id.documents;
      CellViewV2 documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.fixClientInPikShort;
      CellViewV2 fixClientInPikShort = ViewBindings.findChildViewById(rootView, id);
      if (fixClientInPikShort == null) {
        break missingId;
      }

      id = R.id.fixVisit;
      ButtonView fixVisit = ViewBindings.findChildViewById(rootView, id);
      if (fixVisit == null) {
        break missingId;
      }

      id = R.id.fixedInPikCellShort;
      CellViewV2 fixedInPikCellShort = ViewBindings.findChildViewById(rootView, id);
      if (fixedInPikCellShort == null) {
        break missingId;
      }

      id = R.id.hotClientInfo;
      CellViewV2 hotClientInfo = ViewBindings.findChildViewById(rootView, id);
      if (hotClientInfo == null) {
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

      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.objectInfoView;
      CellViewV2 objectInfoView = ViewBindings.findChildViewById(rootView, id);
      if (objectInfoView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      PlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.recommendations;
      CellViewV2 recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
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

      id = R.id.ticketInfoDivider;
      DividerView ticketInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoDivider == null) {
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

      // Last lookup; once it succeeds every local is non-null and the only failure left is the
      // root cast below.
      id = R.id.visitInfo;
      CellViewV2 visitInfo = ViewBindings.findChildViewById(rootView, id);
      if (visitInfo == null) {
        break missingId;
      }

      // The root cast runs only after all 31 lookups succeed, so a root of another class with
      // every id present fails with ClassCastException, not the missing-view message.
      return new FragmentDetailedTicketOldBinding((ConstraintLayout) rootView, activitiesList,
          advancedSources, alert, bannerFunctionalityUnavailable, clientShort, comments, content,
          createObject, delayCancelDepositDate, documents, fixClientInPikShort, fixVisit,
          fixedInPikCellShort, hotClientInfo, internalTickets, interregional, interregionalContainer,
          interregionalSpecialist, interregionalSpecialistEmptyView, loader, objectInfoView,
          placeholder, recommendations, stagesContainer, ticketActionsSection, ticketInfo,
          ticketInfoDivider, ticketOneActionSection, ticketStages, ticketTopBar, visitInfo);
    }
    // id still holds the value set just before the failed lookup; for example, a missing
    // ticketTopBar leaves id equal to R.id.ticketTopBar. getResourceName turns it into the full
    // package:type/entry form used in the message, and itself throws Resources.NotFoundException
    // for an id unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch by exception type see a missing layout
    // view the same way as a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
