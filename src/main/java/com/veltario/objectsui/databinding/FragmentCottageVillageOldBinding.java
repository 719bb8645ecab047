/*
 * Binds a large layout rooted in a CoordinatorLayout and exposes thirty-two typed final views,
 * among them several loaders, placeholders, recyclers, card views and a static map block.
 * Instances come only from bind, the sole caller of the private constructor. bind checks
 * thirty-one ids in order and breaks out at the first one that is absent. The thirty-second field,
 * cottageVillageLayout, is not looked up: it is the root itself, cast to CoordinatorLayout partway
 * through the checks. When everything is present, bind passes the root twice, as rootView and as
 * cottageVillageLayout. When a view is missing, bind throws a NullPointerException naming the
 * first missing id.
 */
package com.veltario.objectsui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.veltario.objectsui.R;
import com.veltario.objectsui.cardobjectheader.CardObjectAppBarLayout;
import com.veltario.uikit.buttons.ButtonView;
import com.veltario.uikit.cards.action.CardActionView;
import com.veltario.uikit.cards.moretext.CardMoreTextView;
import com.veltario.uikit.cards.people.CardPeopleView;
import com.veltario.uikit.cell.CellViewV2;
import com.veltario.uikit.loader.LoaderView;
import com.veltario.uikit.placeholder.PlaceholderView;
import com.veltario.uikit.pricebar.PriceBarView;
import com.veltario.uikit.text.MoreTextView;
import com.veltario.uikit.text.ProximaTextView;
import com.veltario.uikit.topbar.TopBarView;
import com.quararo.map.ui.StaticMapBlockView;

public final class FragmentCottageVillageOldBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProximaTextView address;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LinearLayout characteristics;

  /**
   * Not found by id: bind fills it with rootView itself. It can never be absent, and it is always
   * the same instance as the private root field.
   */
  @NonNull
  public final CoordinatorLayout cottageVillageLayout;

  @NonNull
  public final CellViewV2 cottageVillageName;

  @NonNull
  public final MoreTextView description;

  @NonNull
  public final ProximaTextView descriptionHeader;

  @NonNull
  public final RecyclerView features;

  @NonNull
  public final CellViewV2 featuresHeader;

  /**
   * getConsultation and note are both CardActionView, so only the id used in bind tells them
   * apart.
   */
  @NonNull
  public final CardActionView getConsultation;

  /**
   * loader, objectStoriesLoader and queuesLoader are three LoaderView fields, each bound from its
   * own id in bind.
   */
  @NonNull
  public final LoaderView loader;

  @NonNull
  public final StaticMapBlockView mapBlock;

  @NonNull
  public final LinearLayout nonDataContainer;

  @NonNull
  public final CardActionView note;

  @NonNull
  public final ButtonView objectStoriesButton;

  /**
   * objectStoriesButton through objectStoriesTitle are six fields of different types. Each is
   * found separately, so a missing one fails bind on its own id.
   */
  @NonNull
  public final LinearLayout objectStoriesContainer;

  @NonNull
  public final LoaderView objectStoriesLoader;

  @NonNull
  public final PlaceholderView objectStoriesPlaceholder;

  @NonNull
  public final RecyclerView objectStoriesRecycler;

  @NonNull
  public final CellViewV2 objectStoriesTitle;

  @NonNull
  public final CardObjectAppBarLayout photosAppBarLayout;

  @NonNull
  public final PriceBarView priceBar;

  /**
   * queues through queuesPlaceholder are five fields. queues and queuesContainer are both
   * LinearLayout, so their distinct ids are what keep them apart.
   */
  @NonNull
  public final LinearLayout queues;

  @NonNull
  public final LinearLayout queuesContainer;

  @NonNull
  public final CellViewV2 queuesHeader;

  @NonNull
  public final LoaderView queuesLoader;

  @NonNull
  public final PlaceholderView queuesPlaceholder;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final CardPeopleView specialist;

  @NonNull
  public final LinearLayout specialistBlock;

  /**
   * A TopBarView bound like any other child. If its id is absent from the layout, bind fails.
   */
  @NonNull
  public final TopBarView stubTopBar;

  @NonNull
  public final CardMoreTextView tractDescription;

  /**
   * Parameters follow the field order. Many of them share a type, such as LinearLayout,
   * CellViewV2, LoaderView, RecyclerView and CardActionView, so two swapped arguments of the same
   * type would still compile and silently bind the wrong view. The call in bind must keep exactly
   * this order.
   */
  private FragmentCottageVillageOldBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProximaTextView address, @NonNull Space bottomSpace,
      @NonNull LinearLayout characteristics, @NonNull CoordinatorLayout cottageVillageLayout,
      @NonNull CellViewV2 cottageVillageName, @NonNull MoreTextView description,
      @NonNull ProximaTextView descriptionHeader, @NonNull RecyclerView features,
      @NonNull CellViewV2 featuresHeader, @NonNull CardActionView getConsultation,
      @NonNull LoaderView loader, @NonNull StaticMapBlockView mapBlock,
      @NonNull LinearLayout nonDataContainer, @NonNull CardActionView note,
      @NonNull ButtonView objectStoriesButton, @NonNull LinearLayout objectStoriesContainer,
      @NonNull LoaderView objectStoriesLoader, @NonNull PlaceholderView objectStoriesPlaceholder,
      @NonNull RecyclerView objectStoriesRecycler, @NonNull CellViewV2 objectStoriesTitle,
      @NonNull CardObjectAppBarLayout photosAppBarLayout, @NonNull PriceBarView priceBar,
      @NonNull LinearLayout queues, @NonNull LinearLayout queuesContainer,
      @NonNull CellViewV2 queuesHeader, @NonNull LoaderView queuesLoader,
      @NonNull PlaceholderView queuesPlaceholder, @NonNull NestedScrollView scroll,
      @NonNull CardPeopleView specialist, @NonNull LinearLayout specialistBlock,
      @NonNull TopBarView stubTopBar, @NonNull CardMoreTextView tractDescription) {
    // Plain assignments with no checks. They rely on bind having already rejected every null.
    this.rootView = rootView;
    this.address = address;
    this.bottomSpace = bottomSpace;
    this.characteristics = characteristics;
    this.cottageVillageLayout = cottageVillageLayout;
    this.cottageVillageName = cottageVillageName;
    this.description = description;
    this.descriptionHeader = descriptionHeader;
    this.features = features;
    this.featuresHeader = featuresHeader;
    this.getConsultation = getConsultation;
    this.loader = loader;
    this.mapBlock = mapBlock;
    this.nonDataContainer = nonDataContainer;
    this.note = note;
    this.objectStoriesButton = objectStoriesButton;
    this.objectStoriesContainer = objectStoriesContainer;
    this.objectStoriesLoader = objectStoriesLoader;
    this.objectStoriesPlaceholder = objectStoriesPlaceholder;
    this.objectStoriesRecycler = objectStoriesRecycler;
    this.objectStoriesTitle = objectStoriesTitle;
    this.photosAppBarLayout = photosAppBarLayout;
    this.priceBar = priceBar;
    this.queues = queues;
    this.queuesContainer = queuesContainer;
    this.queuesHeader = queuesHeader;
    this.queuesLoader = queuesLoader;
    this.queuesPlaceholder = queuesPlaceholder;
    this.scroll = scroll;
    this.specialist = specialist;
    this.specialistBlock = specialistBlock;
    this.stubTopBar = stubTopBar;
    this.tractDescription = tractDescription;
  }

  @NonNull
  public static FragmentCottageVillageOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup, so after a break it names the first missing view. For
      // example, if address and bottomSpace are found but characteristics is not, the message
      // names R.id.characteristics. The lookup searches only below the root and casts to the
      // declared type.
      id = R.id.address;
      ProximaTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.characteristics;
      LinearLayout characteristics = ViewBindings.findChildViewById(rootView, id);
      if (characteristics == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a CoordinatorLayout throws a
      // ClassCastException here, before cottageVillageName and the remaining ids are ever checked,
      // so that error can hide a missing view further down.
      CoordinatorLayout cottageVillageLayout = (CoordinatorLayout) rootView;

      // The lookups resume after the root cast. From here on, a missing id still ends in the same
      // NullPointerException path.
      id = R.id.cottageVillageName;
      CellViewV2 cottageVillageName = ViewBindings.findChildViewById(rootView, id);
      if (cottageVillageName == null) {
        break missingId;
      }

      id = R.id.description;
      MoreTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionHeader;
      ProximaTextView descriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeader == null) {
        break missingId;
      }

      id = R.id.features;
      RecyclerView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.featuresHeader;
      CellViewV2 featuresHeader = ViewBindings.findChildViewById(rootView, id);
      if (featuresHeader == null) {
        break missingId;
      }

      id = R.id.getConsultation;
      CardActionView getConsultation = ViewBindings.findChildViewById(rootView, id);
      if (getConsultation == null) {
        break missingId;
      }

      // Each of the three LoaderView lookups uses a different id. Reusing one id for two fields
      // would bind both fields to the same view.
      id = R.id.loader;
      LoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mapBlock;
      StaticMapBlockView mapBlock = ViewBindings.findChildViewById(rootView, id);
      if (mapBlock == null) {
        break missingId;
      }

      id = R.id.nonDataContainer;
      LinearLayout nonDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonDataContainer == null) {
        break missingId;
      }

      id = R.id.note;
      CardActionView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.objectStoriesButton;
      ButtonView objectStoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesButton == null) {
        break missingId;
      }

      id = R.id.objectStoriesContainer;
      LinearLayout objectStoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesContainer == null) {
        break missingId;
      }

      id = R.id.objectStoriesLoader;
      LoaderView objectStoriesLoader = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesLoader == null) {
        break missingId;
      }

      id = R.id.objectStoriesPlaceholder;
      PlaceholderView objectStoriesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesPlaceholder == null) {
        break missingId;
      }

      id = R.id.objectStoriesRecycler;
      RecyclerView objectStoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesRecycler == null) {
        break missingId;
      }

      id = R.id.objectStoriesTitle;
      CellViewV2 objectStoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (objectStoriesTitle == null) {
        break missingId;
      }

      // CardObjectAppBarLayout comes from this module's own package and is found under the root
      // like the uikit views.
      id = R.id.photosAppBarLayout;
      CardObjectAppBarLayout photosAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosAppBarLayout == null) {
        break missingId;
      }

      id = R.id.priceBar;
      PriceBarView priceBar = ViewBindings.findChildViewById(rootView, id);
      if (priceBar == null) {
        break missingId;
      }

      id = R.id.queues;
      LinearLayout queues = ViewBindings.findChildViewById(rootView, id);
      if (queues == null) {
        break missingId;
      }

      id = R.id.queuesContainer;
      LinearLayout queuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (queuesContainer == null) {
        break missingId;
      }

      id = R.id.queuesHeader;
      CellViewV2 queuesHeader = ViewBindings.findChildViewById(rootView, id);
      if (queuesHeader == null) {
        break missingId;
      }

      id = R.id.queuesLoader;
      LoaderView queuesLoader = ViewBindings.findChildViewById(rootView, id);
      if (queuesLoader == null) {
        break missingId;
      }

      id = R.id.queuesPlaceholder;
      PlaceholderView queuesPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (queuesPlaceholder == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.specialist;
      CardPeopleView specialist = ViewBindings.findChildViewById(rootView, id);
      if (specialist == null) {
        break missingId;
      }

      id = R.id.specialistBlock;
      LinearLayout specialistBlock = ViewBindings.findChildViewById(rootView, id);
      if (specialistBlock == null) {
        break missingId;
      }

      id = R.id.stubTopBar;
      TopBarView stubTopBar = ViewBindings.findChildViewById(rootView, id);
      if (stubTopBar == null) {
        break missingId;
      }

      id = R.id.tractDescription;
      // The last lookup. Passing it means all thirty-one id checks have succeeded.
      CardMoreTextView tractDescription = ViewBindings.findChildViewById(rootView, id);
      if (tractDescription == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as cottageVillageLayout. Both are
      // the same object that was cast before the cottageVillageName lookup. The arguments must
      // line up with the constructor's parameter order.
      return new FragmentCottageVillageOldBinding((CoordinatorLayout) rootView, address, bottomSpace,
          characteristics, cottageVillageLayout, cottageVillageName, description, descriptionHeader,
          features, featuresHeader, getConsultation, loader, mapBlock, nonDataContainer, note,
          objectStoriesButton, objectStoriesContainer, objectStoriesLoader, objectStoriesPlaceholder,
          objectStoriesRecycler, objectStoriesTitle, photosAppBarLayout, priceBar, queues,
          queuesContainer, queuesHeader, queuesLoader, queuesPlaceholder, scroll, specialist,
          specialistBlock, stubTopBar, tractDescription);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into its resource name
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
