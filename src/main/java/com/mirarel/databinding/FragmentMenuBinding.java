/*
 * Wraps an already inflated view tree whose root is a LinearLayout and exposes typed, final
 * references to 28 of its descendants: an app bar, a banner, coordinator and scroll containers, a
 * version label, a stories list with its divider, a top bar and twenty cell rows. The constructor
 * is private, so the static bind method is the only shown way to build an instance. bind searches
 * for each id in a fixed order. It either returns a binding with every field set or throws an
 * exception naming the first id it could not find. Nothing changes after construction, because
 * every field is final.
 */
package com.mirarel.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.uikit.banner.ApplicationBannerView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.divider.DividerView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.mirarel.R;

/**
 * Holds references only. It has no methods beyond bind and the constructor, so it inflates
 * nothing, sets no listeners and leaves configuring the views to its callers.
 */
public final class FragmentMenuBinding {
  /**
   * The object passed to bind, typed as LinearLayout because bind casts it; unlike the child
   * references it is private.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from bind's lookup of the R.id constant with
   * the same name, so after a successful bind none of them is null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ApplicationBannerView applicationBannerView;

  @NonNull
  public final CellViewV2 barCodeReader;

  @NonNull
  public final CellViewV2 businessCard;

  @NonNull
  public final CellViewV2 chatBot;

  @NonNull
  public final CellViewV2 consultantsChats;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CellViewV2 devMenu;

  @NonNull
  public final CellViewV2 downloadEchat;

  @NonNull
  public final CellViewV2 estimateApp;

  @NonNull
  public final CellViewV2 veltarioPro;

  @NonNull
  public final CellViewV2 goToEcloud;

  @NonNull
  public final CellViewV2 goToZimbra;

  /**
   * bind assigns the lookup result straight into this ProximaTextView type, so a view with this id
   * of another class fails with ClassCastException inside bind rather than later.
   */
  @NonNull
  public final ProximaTextView labelVersion;

  @NonNull
  public final CellViewV2 legalLine;

  @NonNull
  public final CellViewV2 mortgageCalculator;

  @NonNull
  public final CellViewV2 news;

  @NonNull
  public final CellViewV2 phoneBook;

  @NonNull
  public final CellViewV2 photography;

  @NonNull
  public final CellViewV2 registrationForEvent;

  @NonNull
  public final CellViewV2 reportError;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CellViewV2 shareApp;

  @NonNull
  public final DividerView storiesDivider;

  @NonNull
  public final RecyclerView storiesRecycler;

  @NonNull
  public final CellViewV2 studyPortal;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final CellViewV2 trafficLight;

  /**
   * Stores its 29 arguments without checks; bind, its only shown caller, has already rejected
   * every null before calling it.
   */
  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ApplicationBannerView applicationBannerView, @NonNull CellViewV2 barCodeReader,
      @NonNull CellViewV2 businessCard, @NonNull CellViewV2 chatBot,
      @NonNull CellViewV2 consultantsChats, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CellViewV2 devMenu, @NonNull CellViewV2 downloadEchat,
      @NonNull CellViewV2 estimateApp, @NonNull CellViewV2 veltarioPro,
      @NonNull CellViewV2 goToEcloud, @NonNull CellViewV2 goToZimbra,
      @NonNull ProximaTextView labelVersion, @NonNull CellViewV2 legalLine,
      @NonNull CellViewV2 mortgageCalculator, @NonNull CellViewV2 news,
      @NonNull CellViewV2 phoneBook, @NonNull CellViewV2 photography,
      @NonNull CellViewV2 registrationForEvent, @NonNull CellViewV2 reportError,
      @NonNull NestedScrollView scrollView, @NonNull CellViewV2 shareApp,
      @NonNull DividerView storiesDivider, @NonNull RecyclerView storiesRecycler,
      @NonNull CellViewV2 studyPortal, @NonNull TopBarView topbar,
      @NonNull CellViewV2 trafficLight) {
    // Adding a view needs a new field, parameter, assignment and lookup in bind, plus the argument
    // in the same position at bind's constructor call.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applicationBannerView = applicationBannerView;
    this.barCodeReader = barCodeReader;
    this.businessCard = businessCard;
    this.chatBot = chatBot;
    this.consultantsChats = consultantsChats;
    this.coordinatorLayout = coordinatorLayout;
    this.devMenu = devMenu;
    this.downloadEchat = downloadEchat;
    this.estimateApp = estimateApp;
    this.veltarioPro = veltarioPro;
    this.goToEcloud = goToEcloud;
    this.goToZimbra = goToZimbra;
    this.labelVersion = labelVersion;
    this.legalLine = legalLine;
    this.mortgageCalculator = mortgageCalculator;
    this.news = news;
    this.phoneBook = phoneBook;
    this.photography = photography;
    this.registrationForEvent = registrationForEvent;
    this.reportError = reportError;
    this.scrollView = scrollView;
    this.shareApp = shareApp;
    this.storiesDivider = storiesDivider;
    this.storiesRecycler = storiesRecycler;
    this.studyPortal = studyPortal;
    this.topbar = topbar;
    this.trafficLight = trafficLight;
  }

  /**
   * Looks up the children of rootView one at a time, in the order below. The first lookup that
   * returns null breaks out of the labeled block with id still holding that view's id. If all
   * succeed, the return inside the block runs and the code after it never does. Example: if every
   * view up to coordinatorLayout is found but devMenu is not, id is R.id.devMenu at the break and
   * the message names that resource.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break; each step sets it
    // just before the lookup it belongs to.
    int id;
    // The label serves as a forward jump: every break lands after the block's closing brace, where
    // the exception is built.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // The search stops at the first missing view. When several are missing, only the earliest in
      // this order is reported and later ids are never looked up.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.applicationBannerView;
      ApplicationBannerView applicationBannerView = ViewBindings.findChildViewById(rootView, id);
      if (applicationBannerView == null) {
        break missingId;
      }

      id = R.id.barCodeReader;
      CellViewV2 barCodeReader = ViewBindings.findChildViewById(rootView, id);
      if (barCodeReader == null) {
        break missingId;
      }

      id = R.id.businessCard;
      CellViewV2 businessCard = ViewBindings.findChildViewById(rootView, id);
      if (businessCard == null) {
        break missingId;
      }

      id = R.id.chatBot;
      CellViewV2 chatBot = ViewBindings.findChildViewById(rootView, id);
      if (chatBot == null) {
        break missingId;
      }

      id = R.id.consultantsChats;
      CellViewV2 consultantsChats = ViewBindings.findChildViewById(rootView, id);
      if (consultantsChats == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.devMenu;
      CellViewV2 devMenu = ViewBindings.findChildViewById(rootView, id);
      if (devMenu == null) {
        break missingId;
      }

      id = R.id.downloadEchat;
      CellViewV2 downloadEchat = ViewBindings.findChildViewById(rootView, id);
      if (downloadEchat == null) {
        break missingId;
      }

      id = R.id.estimateApp;
      CellViewV2 estimateApp = ViewBindings.findChildViewById(rootView, id);
      if (estimateApp == null) {
        break missingId;
      }

      id = R.id.veltarioPro;
      CellViewV2 veltarioPro = ViewBindings.findChildViewById(rootView, id);
      if (veltarioPro == null) {
        break missingId;
      }

      id = R.id.goToEcloud;
      CellViewV2 goToEcloud = ViewBindings.findChildViewById(rootView, id);
      if (goToEcloud == null) {
        break missingId;
      }

      id = R.id.goToZimbra;
      CellViewV2 goToZimbra = ViewBindings.findChildViewById(rootView, id);
      if (goToZimbra == null) {
        break missingId;
      }

      id = R.id.labelVersion;
      ProximaTextView labelVersion = ViewBindings.findChildViewById(rootView, id);
      if (labelVersion == null) {
        break missingId;
      }

      id = R.id.legalLine;
      CellViewV2 legalLine = ViewBindings.findChildViewById(rootView, id);
      if (legalLine == null) {
        break missingId;
      }

      id = R.id.mortgageCalculator;
      CellViewV2 mortgageCalculator = ViewBindings.findChildViewById(rootView, id);
      if (mortgageCalculator == null) {
        break missingId;
      }

      id = R.id.news;
      CellViewV2 news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.phoneBook;
      CellViewV2 phoneBook = ViewBindings.findChildViewById(rootView, id);
      if (phoneBook == null) {
        break missingId;
      }

      id = R.id.photography;
      CellViewV2 photography = ViewBindings.findChildViewById(rootView, id);
      if (photography == null) {
        break missingId;
      }

      id = R.id.registrationForEvent;
      CellViewV2 registrationForEvent = ViewBindings.findChildViewById(rootView, id);
      if (registrationForEvent == null) {
        break missingId;
      }

      id = R.id.reportError;
      CellViewV2 reportError = ViewBindings.findChildViewById(rootView, id);
      if (reportError == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareApp;
      CellViewV2 shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.storiesDivider;
      DividerView storiesDivider = ViewBindings.findChildViewById(rootView, id);
      if (storiesDivider == null) {
        break missingId;
      }

      id = R.id.storiesRecycler;
      RecyclerView storiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storiesRecycler == null) {
        break missingId;
      }

      id = R.id.studyPortal;
      CellViewV2 studyPortal = ViewBindings.findChildViewById(rootView, id);
      if (studyPortal == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBarView topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 28 children were found.
      id = R.id.trafficLight;
      CellViewV2 trafficLight = ViewBindings.findChildViewById(rootView, id);
      if (trafficLight == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown here after all lookups succeeded. Arguments must follow the
      // constructor's parameter order exactly. Most share the CellViewV2 type, so a swap would
      // still compile but bind rows to the wrong fields.
      return new FragmentMenuBinding((LinearLayout) rootView, appBarLayout, applicationBannerView,
          barCodeReader, businessCard, chatBot, consultantsChats, coordinatorLayout, devMenu,
          downloadEchat, estimateApp, veltarioPro, goToEcloud, goToZimbra, labelVersion, legalLine,
          mortgageCalculator, news, phoneBook, photography, registrationForEvent, reportError,
          scrollView, shareApp, storiesDivider, storiesRecycler, studyPortal, topbar, trafficLight);
    }
    // Reached only through a break. getResourceName turns the integer id into a package:type/entry
    // name, such as one ending in id/devMenu, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
