/*
 * Drives a paged list of estate objects for the current search filter and keeps the view, the
 * selection and analytics in step with it. Each filter change picks a sort option and restarts the
 * paginator. The paginator calls requestPage, which goes to a delegate chosen once from the estate
 * class. Each result is pushed into relay, mapped to preview items, merged with the expanded new
 * complexes and the selected objects, and then shown. The shouldLoadNextPage flag is shared by
 * onBind, showData and onPageRetryClick, so only one next page is requested at a time. Selection,
 * long-click menus and show dialogs all work through selectObjectsInteractor and the two routers.
 */
package com.mirarel.featuresold.estatelist

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.core.models.data.estate.ObjectType
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.flat.list.FlatListByNewComplex
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.models.data.objectssearch.SearchSubtitleStatus
import com.core.models.data.objectssearch.SearchType
import com.core.models.data.objectssearch.SubtitleWithCount
import com.core.models.data.objectssearch.SubtitleWithError
import com.core.models.data.objectssearch.SubtitleWithStatus
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.isNewhouse
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.exstensions.isFailedConnectToDevelopers
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.coreandroid.dialogs.dialog.DialogFragment.Arguments
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.analytics.FilterAnalyticsEvent
import com.veltario.filter.analytics.SortingAnalyticsEvent
import com.veltario.filter.business.SearchSortingOptions
import com.veltario.filter.business.SearchSortingOptions.*
import com.veltario.filter.business.SortTypes
import com.veltario.filter.getObjectType
import com.veltario.ipaddress.analytic.UnblockIpScreenName
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.objectsui.selectedobjects.SelectPopupItem.*
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerItemData
import com.veltario.uikit.banner.ApplicationBannerListener
import com.veltario.uikit.banner.toItemData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.ticketsries.navigation.TicketScreens.CompilationTicketScreen
import com.quararo.ticketsries.navigation.TicketScreens.TicketSelectScreen
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.ab.ABObjectStoriesBanner
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.recommendations.RecommendationAnalyticEvent
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.training.TrainingInteractor
import com.mirarel.data.estateobject.mapToPreviewUi
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.EstateListObject.CottageVillage
import com.mirarel.features.estatelist.EstateListObject.Estate
import com.mirarel.features.estatelist.EstateListObject.NewComplexes
import com.mirarel.features.estatelist.actionsmenu.EstateLongClickActions
import com.mirarel.features.estatelist.actionsmenu.NewComplexLongClickActions
import com.mirarel.features.estatelist.combineEstateObjectWithSelected
import com.mirarel.features.estatelist.combineNewComplexPreviewsWithExpanded
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.features.ipaddress.IpAddressFacadeImpl
import com.mirarel.features.shows.finishshowselectticket.FinishShowSelectTicketDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateEstateShowDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateNewComplexShowDelegate
import com.mirarel.navigation.Screens.ActionsMenuTrainingScreen
import com.mirarel.navigation.Screens.CottageVillageScreen
import com.mirarel.navigation.Screens.EstateScreen
import com.mirarel.navigation.Screens.FinishShowSelectTypeScreen
import com.mirarel.navigation.Screens.FlatsListNewComplexScreen
import com.mirarel.navigation.Screens.NewComplexScreen
import com.mirarel.navigation.Screens.RecommendationsScreen
import com.mirarel.navigation.Screens.SearchMapScreen
import com.mirarel.navigation.Screens.SelectedObjectsScreen
import com.mirarel.network.estatelistold.CottagesDelegate
import com.mirarel.network.estatelistold.CottagesVillageDelegate
import com.mirarel.network.estatelistold.EstateListPresenterDelegate
import com.mirarel.network.estatelistold.MainDelegate
import com.mirarel.network.estatelistold.NewComplexesDelegate
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import kotlin.math.abs

/**
 * Serves as the listener for placeholder stubs, for list item delegates of estates, new complexes
 * and cottage villages, and for application banners; currencyInteractor is a plain constructor
 * parameter and is used only by the preview mapping in init.
 */
class EstateListPresenter(
  override val schedulers: SchedulersProvider,
  private val searchFilterInteractor: SearchFilterInteractor,
  private val searchTypeHolder: EstateSearchTypeHolder,
  private val updateEstateHolder: UpdateEstateHolder,
  private val networkStatusReceiver: NetworkStatusReceiver,
  private val sortTypes: SortTypes,
  private val fragmentRouter: FragmentRouter,
  private val estateInteractor: EstateInteractor,
  private val selectObjectsInteractor: SelectObjectsInteractor,
  private val profileInteractor: ProfileInteractorRies,
  private val newComplexInteractor: NewComplexInteractor,
  private val dialogRouter: DialogRouter,
  private val resourceManager: ResourceManager,
  private val trainingInteractor: TrainingInteractor,
  private val appBannerFacade: AppBannerFacade,
  private val stubFacade: StubFacade,
  private val snackBarInteractor: SnackBarV2Interactor,
  private val ipAddressFacade: IpAddressFacadeImpl,
  currencyInteractor: CurrencyInteractor
) : RxMvpPresenter<EstateListView>(),
  PlaceholderView.Listener,
  CottageVillageDelegate.Listener,
  EstateDelegate.Listener,
  NewComplexDelegate.Listener,
  ApplicationBannerListener {

  /**
   * Holds the total object count from the latest onGetCount callback. SELECT_ALL runs only for
   * 1..15 and is hidden from the menu while this is 0.
   */
  private var countObjects = 0
  private var selectObjectsCallback: Disposable? = null
  private var selectedCount = 0
  /**
   * Must keep the same order as the bottom sheet built from it, because
   * onSelectedObjectsSheetItemClick looks items up by sheet position.
   */
  private var menuItems: List<SelectPopupItem> = SelectPopupItem.values().toList()
  /**
   * Snapshot of the selected ids for the current object type, read again after every selection
   * change.
   */
  private var countSelectObjects: List<Long> = emptyList()
  /**
   * The same mutable set instance is changed in place and emitted again, so downstream code sees
   * new contents under the same reference.
   */
  private val expandedNewComplexes: BehaviorRelay<MutableSet<Long>> =
    BehaviorRelay.createDefault(mutableSetOf())
  /**
   * Read once at construction. Later filter changes do not change it or the presenterDelegate
   * chosen from it, whereas getCurrentObjectType reads the filter again on each call.
   */
  private val objectClass: EstateClass = searchFilterInteractor.get().`class`
  /**
   * Has no value until the paginator first delivers data. onSelectObjectsClick and doSelectObjects
   * treat a missing value as nothing loaded.
   */
  private val relay = BehaviorRelay.create<List<EstateObject>>()
  /**
   * Gate between onBind and the paginator: it is closed after a next-page request and reopened
   * only by showData or onPageRetryClick.
   */
  private var shouldLoadNextPage = true

  /**
   * Routes every paging state to viewState, and most loading and error states also update the
   * subtitle; loaded data goes to relay instead of straight to the view.
   */
  private val paginator: PaginatorV2<EstateObject> = PaginatorV2(::requestPage,
    object : PaginatorV2.EmptyViewController<EstateObject> {
      override fun showEmptyProgress() {
        viewState.showEmptyProgress()
        viewState.updateSubtitle(SubtitleWithStatus(SearchSubtitleStatus.LOADING_OBJECTS))
      }

      override fun showEmptyView() {
        viewState.showEmptyView()
      }

      // A first-page failure is reported to analytics before it is shown, and it may start the IP
      // unblock flow through checkIpIsBlocked.
      override fun showEmptyError(error: Throwable) {
        AnalyticsInteractor.reportError(EstateAnalyticEvents.OBJECTS_LIST_LOAD_ERROR, error)
        viewState.showEmptyError(error)
        checkIpIsBlocked(error)
        viewState.updateSubtitle(SubtitleWithError(error))
      }

      // Reopening the gate here lets the next onBind near the list end request the following page.
      override fun showData(data: List<EstateObject>) {
        relay.accept(data)
        shouldLoadNextPage = true
      }

      override fun showRefreshProgress() {
        viewState.showRefreshProgress()
        viewState.updateSubtitle(SubtitleWithStatus(SearchSubtitleStatus.LOADING_OBJECTS))
      }

      override fun showPageLoadingProgress() {
        viewState.showPageLoadingProgress()
      }

      override fun hideRefreshProgress() {
        viewState.hideRefreshProgress()
      }

      override fun hidePageLoadingProgress() {
        viewState.hidePageLoadingProgress()
      }

      override fun showRefreshError(error: Throwable) {
        viewState.showRefreshError(error)
        viewState.updateSubtitle(SubtitleWithError(error))
      }

      override fun showPageLoadingError(error: Throwable) {
        viewState.showPageLoadingError(error)
      }

      override fun hidePageLoadingError() {
        viewState.hidePageLoadingError()
      }

      // Clears the view directly; relay keeps its last list, so doSelectObjects can still act on
      // those items.
      override fun hideData() {
        viewState.showData(emptyList())
      }
    })

  /**
   * For example, COTTAGES with isCottageVillage set gets CottagesVillageDelegate, while NEW_HOUSES
   * and every class not listed get NewComplexesDelegate starting from PRICE_ASC. Each delegate
   * reports counts back through onGetCount.
   */
  private val presenterDelegate: EstateListPresenterDelegate = when (objectClass) {
    EstateClass.FLATS,
    EstateClass.COMMERCIAL,
    EstateClass.GARAGES -> MainDelegate(schedulers, resourceManager, SearchSortingOptions.DATE_RISE,
      searchFilterInteractor, ::onGetCount)
    EstateClass.COTTAGES -> if (!searchFilterInteractor.get().isCottageVillage) {
      CottagesDelegate(schedulers, resourceManager, SearchSortingOptions.DATE_RISE,
        searchFilterInteractor, ::onGetCount)
    } else {
      CottagesVillageDelegate(
        schedulers,
        resourceManager,
        SearchSortingOptions.DATE_RISE,
        searchFilterInteractor,
        ::onGetCount
      )
    }
    else -> NewComplexesDelegate(schedulers, resourceManager,
      SearchSortingOptions.PRICE_ASC, searchFilterInteractor, ::onGetCount)
  }

  companion object

  /**
   * Passed to showPageLoadingError when the gate is closed and the network is down, so the view
   * can show a page error without a real failure.
   */
  object NextPageNoOp : Exception("Shouldn't load next page. This is a controled exception.")

  /**
   * Toggles the id whatever isExpanded says: a present id is removed and a missing one is added.
   * value is never null because the relay was created with a default.
   */
  override fun onExpandListener(id: Long, isExpanded: Boolean) {
    expandedNewComplexes.apply {
      val newComplexSet = value!!

      if (newComplexSet.contains(id)) {
        newComplexSet.remove(id)
      } else {
        newComplexSet.add(id)
      }

      accept(newComplexSet)
    }
  }

  fun setSelectedCount(selectedCount: Int) {
    this.selectedCount = selectedCount
  }

  /**
   * Marks the search type as LIST, takes the first selection snapshot, then starts four
   * subscriptions: filter, list data, selection label and notification banner.
   */
  init {
    searchTypeHolder.searchType = SearchType.LIST
    changeSelectObjectsCount()

    bindSubscriptionAsync(
      searchFilterInteractor.observe(),
      { searchFilter ->
        val sortList = sortTypes.getSortingOptions(searchFilter)
        val filterFieldsCount = searchFilterInteractor.filledFilterFieldsCount()
        val isEmptyCodes = searchFilter.listCodes.isEmpty()

        // If the options include DEFAULT, DEFAULT is used; otherwise the first option is used. An
        // empty list leaves the delegate's current option, so the analytics event below reports
        // whichever option is in force.
        if (sortList.isNotEmpty()) {
          if (!sortList.contains(SearchSortingOptions.DEFAULT)) {
            presenterDelegate.sortOption = sortList.first()
          } else {
            presenterDelegate.sortOption = SearchSortingOptions.DEFAULT
          }
        }

        AnalyticsInteractor.sendEvent(
          FilterAnalyticsEvent.OBJECTS_LIST_FILTER_APPLIED, mapOf(
            "filterClass" to searchFilter.`class`.shortKey,
            "objectClass" to objectClass.shortKey,
            "sort" to presenterDelegate.sortOption.name
          )
        )

        viewState.updateIconIsVisible(isEmptyCodes, 0)
        viewState.changeCountFilledFields(filterFieldsCount)
        // Every filter emission reloads from the first page, including the first emission at
        // subscription.
        paginator.restart()
      }
    )

    // Each relay list is mapped to preview items and then combined with the expanded complexes and
    // the selection stream. Toggling an expansion or a selection re-emits the list without a new
    // request.
    bindSubscriptionAsync(
      relay
        .map { list -> list.map { preview ->
          preview.mapToPreviewUi(
            resourceManager = resourceManager,
            currencyInteractor = currencyInteractor,
            searchFilterInteractor = searchFilterInteractor,
            showRecommendations = true
          )
        } }
        .combineNewComplexPreviewsWithExpanded(expandedNewComplexes)
        .combineEstateObjectWithSelected(
          selectObjectsInteractor.observe(getCurrentObjectType())
        ),
      { estates ->
        viewState.showData(estates)

        // The stories banner is shown only outside garages and cottage villages and only while the
        // AB flag is enabled, and this check runs again on each emission.
        if (objectClass != EstateClass.GARAGES
          && !searchFilterInteractor.get().isCottageVillage
          && ABObjectStoriesBanner.isEnabled()
        ) {
          viewState.showBanner()
        }

        showActionsMenuTrainingIfNeed(estates)
      },
      onError = { }
    )

    // distinctUntilChanged drops repeated selection and filter pairs, so the label and visibility
    // are recomputed only when one of them changes.
    bindSubscriptionAsync(
      Observables.combineLatest(
        selectObjectsInteractor.observe(getCurrentObjectType()),
        searchFilterInteractor.observe()
      ).distinctUntilChanged(),
      { (selectObjectList, searchFilter) ->
        val type = searchFilter.`class`
        // Chooses the label by filter class. For example, COTTAGES with isCottageVillage set and 4
        // selected gives the villages string with 4 as its parameter; any other class uses the
        // flat string.
        val selectString = resourceManager.getString(
          when {
            type == EstateClass.NEW_HOUSES -> R.string.shared_selected_complexes_with_param
            type == EstateClass.COTTAGES && searchFilter.isCottageVillage ->
              R.string.select_objects_villages_with_param
            else -> R.string.select_objects_flat_with_param
          }, selectObjectList.size
        )

        viewState.setSelectedObjectsText(selectString)
        setSelectedCount(selectObjectList.size)
        // NEW_HOUSES is passed on as NEW_FLATS, which is the class onSelectObjectsClick tests for
        // its new-complex menu rules.
        viewState.setSelectedViewListener(
          selectObjectList.size,
          if (type == EstateClass.NEW_HOUSES) {
            EstateClass.NEW_FLATS
          } else {
            type
          },
          searchFilter.isCottageVillage
        )

        if (selectObjectList.isEmpty()) {
          viewState.hideSelectObjects()
        } else if (selectObjectList.isNotEmpty()) {
          viewState.showSelectObjects()
        }
      }
    )

    // Maps each distinct OBJECT_EDITED banner to item data with this presenter as listener. When
    // the source completes, an Empty banner is set instead.
    bindSubscriptionAsync(
      appBannerFacade.observeNotificationBanner(NotificationBannerTrigger.OBJECT_EDITED)
        .distinctUntilChanged()
        .map { banner -> banner.toItemData(listener = this) }
        .doOnComplete {
          viewState.setApplicationBanner(
            ApplicationBannerItemData(
              ApplicationBanner.Empty,
              this
            )
          )
        },
      viewState::setApplicationBanner
    )
  }

  /**
   * Opening the filter is done by leaving this screen with exit.
   */
  fun onFilterClick() {
    AnalyticsInteractor.sendEvent(FilterAnalyticsEvent.OBJECTS_LIST_FILTER)

    if (searchFilterInteractor.get().isCottageVillage) {
      AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_LIST_COTTAGE_VILLAGE_FILTER)
    }

    fragmentRouter.exit()
  }

  /**
   * Sends one sort analytics event per class and splits cottages into villages and other cottages;
   * for other classes no event is sent, but the dialog still opens.
   */
  fun onSortClick() {
    val filter = searchFilterInteractor.get()
    val analytic = when (filter.`class`) {
      EstateClass.FLATS -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_VTOR
      EstateClass.COMMERCIAL -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_COM
      EstateClass.GARAGES -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_GAR
      EstateClass.COTTAGES -> if (filter.isCottageVillage) {
        SortingAnalyticsEvent.OBJECTS_LIST_SORT_VILLAGE
      } else {
        SortingAnalyticsEvent.OBJECTS_LIST_SORT_OUT
      }
      EstateClass.NEW_HOUSES -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_JK
      else -> null
    }

    analytic?.run { AnalyticsInteractor.sendEvent(this) }

    // The options are read again from the current filter, so the dialog lists the same options the
    // filter subscription chose from.
    viewState.showSortOptionsDialog(
      selected = presenterDelegate.sortOption,
      options = sortTypes.getSortingOptions(searchFilterInteractor.get())
    )
  }

  /**
   * Maps the chosen option and filter class to an analytics event. For example, PRICE_DESC on
   * COTTAGES with isCottageVillage set gives SORT_VILLAGE_PRICE. Many village and unlisted
   * combinations give null, and then no event is sent.
   */
  fun onSortOptionSelected(searchSortingOptions: SearchSortingOptions) {
    val filter = searchFilterInteractor.get()
    val analytic: BaseAnalyticEvent? = when (searchSortingOptions) {
      // Both recommendation-related sort options report the same event.
      WITH_RECOMMENDATIONS -> RecommendationAnalyticEvent.OBJECTS_LIST_SORT_RECS
      FIRST_WITH_THE_RISK_OF_LOSS -> RecommendationAnalyticEvent.OBJECTS_LIST_SORT_RECS

      PRICE_ASC,
      PRICE_ASC_BY_MIN,
      PRICE_DESC,
      PRICE_DESC_BY_MIN,
      PRICE_RENT_ASC,
      PRICE_RENT_DESC,
      PRICE_MIN_NEWHOUSE_ASC,
      PRICE_MIN_NEWHOUSE_DESC -> when (filter.`class`) {
        EstateClass.FLATS -> SortingAnalyticsEvent.SORT_VTOR_PRICE
        EstateClass.COMMERCIAL -> SortingAnalyticsEvent.SORT_COM_PRICE
        EstateClass.GARAGES -> SortingAnalyticsEvent.SORT_GAR_PRICE
        EstateClass.COTTAGES -> if (filter.isCottageVillage) {
          SortingAnalyticsEvent.SORT_VILLAGE_PRICE
        } else {
          SortingAnalyticsEvent.SORT_OUT_PRICE
        }
        EstateClass.NEW_HOUSES -> SortingAnalyticsEvent.SORT_JK_PRICE
        else -> null
      }
      DATE_RISE -> when (filter.`class`) {
        EstateClass.FLATS -> SortingAnalyticsEvent.SORT_VTOR_DATE_UP
        EstateClass.COMMERCIAL -> SortingAnalyticsEvent.SORT_COM_DATE_UP
        EstateClass.GARAGES -> SortingAnalyticsEvent.SORT_GAR_DATE_UP
        EstateClass.COTTAGES ->
          if (filter.isCottageVillage) {
            null
          } else {
            SortingAnalyticsEvent.SORT_OUT_DATE_UP
          }
        else -> null
      }

      PRICE_PER_SQUARE_ASC,
      PRICE_PER_SQUARE_DESC -> when (filter.`class`) {
        EstateClass.FLATS -> SortingAnalyticsEvent.SORT_VTOR_PRICE_SQ
        EstateClass.COMMERCIAL -> SortingAnalyticsEvent.SORT_COM_PRICE_SQ
        EstateClass.GARAGES -> SortingAnalyticsEvent.SORT_GAR_PRICE_SQ
        else -> null
      }

      SQUARE_FLAT_ASC,
      SQUARE_FLAT_DESC,
      SQUARE_OFFICE_ASC,
      SQUARE_OFFICE_DESC,
      SQUARE_GARAGES_ASC,
      SQUARE_GARAGES_DESC -> when (filter.`class`) {
        EstateClass.FLATS -> SortingAnalyticsEvent.SORT_VTOR_AREA
        EstateClass.COMMERCIAL -> SortingAnalyticsEvent.SORT_COM_AREA
        EstateClass.GARAGES -> SortingAnalyticsEvent.SORT_GAR_AREA
        else -> null
      }

      SQUARE_HOUSE_ASC,
      SQUARE_HOUSE_DESC -> when (filter.`class`) {
        EstateClass.COTTAGES ->
          if (filter.isCottageVillage) {
            null
          } else {
            SortingAnalyticsEvent.SORT_OUT_HOUSE
          }
        else -> null
      }

      SQUARE_LAND_ASC,
      SQUARE_LAND_DESC -> when (filter.`class`) {
        EstateClass.COTTAGES ->
          if (filter.isCottageVillage) {
            null
          } else {
            SortingAnalyticsEvent.SORT_OUT_AREA_LAND
          }
        else -> null
      }

      DATE_CREATION_DESC -> when (filter.`class`) {
        EstateClass.FLATS -> SortingAnalyticsEvent.SORT_VTOR_DATE_CREATE
        EstateClass.COMMERCIAL -> SortingAnalyticsEvent.SORT_COM_DATE_CREATE
        EstateClass.GARAGES -> SortingAnalyticsEvent.SORT_GAR_DATE_CREATE
        EstateClass.COTTAGES ->
          if (filter.isCottageVillage) {
            null
          } else {
            SortingAnalyticsEvent.SORT_OUT_DATE_CREATE
          }
        else -> null
      }

      else -> null
    }

    analytic?.run { AnalyticsInteractor.sendEvent(this) }

    // The option is stored before the restart so that the first requestPage already uses it.
    presenterDelegate.sortOption = searchSortingOptions
    paginator.restart()
  }

  fun onBackClick() {
    fragmentRouter.exit()
    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_LIST_BACK)
  }

  /**
   * position indexes menuItems, so it must come from the sheet most recently built by
   * onSelectObjectsClick.
   */
  fun onSelectedObjectsSheetItemClick(position: Int) {
    when (menuItems[position]) {
      SELECTED_OBJECTS, SELECTED_NEW_FLATS, SELECTED_NEW_HOUSES -> {
        AnalyticsInteractor.sendEvent(when (objectClass) {
          EstateClass.NEW_HOUSES -> EstateSelectionAnalyticEvents.OBJECTS_SHOW_JK_SELECTED
          else -> EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_LIST
        })

        // Opens the selected list only if something of the current object type is selected. The
        // second flag tells the screen whether the class is NEW_HOUSES.
        if (selectObjectsInteractor.get(getCurrentObjectType()).isNotEmpty()) {
          fragmentRouter.forward(
            SelectedObjectsScreen(true, objectClass == EstateClass.NEW_HOUSES)
          )
        }
      }
      SELECT_ALL -> {
        AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_ALL)

        // Only 1 to 15 total objects may be selected at once. For example, 20 or 0 shows the
        // maximum-number message instead of selecting.
        if (countObjects in 1..15) {
          doSelectObjects()
        } else {
          showMessage(R.string.selected_maximum_number_of_objects_new)
        }
      }
      SEND_SELECTION -> {
        AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)
        fragmentRouter.forward(CompilationTicketScreen(getCurrentObjectType().toParcelable()))
      }
      // Complex lists use the new-complex show delegate, and every other class uses the from-list
      // delegate.
      CREATE_SELECTION -> {
        dialogRouter.forward(
          TicketSelectScreen(
            when (objectClass) {
              EstateClass.NEW_HOUSES -> CreateNewComplexShowDelegate
              else -> CreateFromListShowDelegate
            }
          )
        )
        AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_ADD_SHOW)
      }
      CLEAR_ALL -> {
        AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)
        doUnselectObjects()
      }
      else -> Unit
    }
  }

  /**
   * Rebuilds menuItems for the current state and shows it as a bottom sheet. count is the number
   * of selected objects.
   */
  fun onSelectObjectsClick(count: Int, estateClass: EstateClass, cottageVillage: Boolean) {
    val relayIsEmpty = relay.getValue() == null
    val isNewFlatClass = estateClass == EstateClass.NEW_FLATS
    val isCottageClass = estateClass == EstateClass.COTTAGES && cottageVillage

    AnalyticsInteractor.sendEvent(
      when {
        isNewFlatClass -> EstateSelectionAnalyticEvents.OBJECTS_LIST_JK_OPEN_MENU
        isCottageClass -> EstateSelectionAnalyticEvents.OBJECTS_LIST_VILLAGE_OPEN_MENU
        else -> EstateSelectionAnalyticEvents.OBJECTS_LIST_OPEN_MENU
      }
    )

    // Items are compared by res. With count 0, CLEAR_ALL, SEND_SELECTION, CREATE_SELECTION,
    // SELECTED_OBJECTS and SELECTED_NEW_HOUSES are dropped. SELECT_ALL needs countObjects above 0
    // and a loaded relay. For NEW_FLATS, SELECTED_NEW_HOUSES replaces SELECTED_OBJECTS and
    // SEND_SELECTION is dropped. Villages drop SEND_SELECTION and CREATE_SELECTION. FINISH_SHOW,
    // SEND_RESEND, SELECTED_NEW_FLATS and SUBMIT_ADS are always dropped. For example, FLATS with 3
    // selected and 40 found keeps SELECTED_OBJECTS, SELECT_ALL, SEND_SELECTION, CREATE_SELECTION
    // and CLEAR_ALL among the named items.
    menuItems = SelectPopupItem.values().filter {
      (countObjects != 0 && !relayIsEmpty || it.res != SELECT_ALL.res) &&
        !(isNewFlatClass && it.res == SEND_SELECTION.res) &&
        (!isNewFlatClass && count != 0 || it.res != SELECTED_OBJECTS.res) &&
        (isNewFlatClass && count != 0 || it.res != SELECTED_NEW_HOUSES.res) &&
        !(count == 0 && it.res == CLEAR_ALL.res) &&
        !(count == 0 && it.res == SEND_SELECTION.res) &&
        !(count == 0 && it.res == CREATE_SELECTION.res) &&
        !((isNewFlatClass || isCottageClass) && it.res == SEND_SELECTION.res) &&
        !(isCottageClass && it.res == CREATE_SELECTION.res) &&
        !(it.res == FINISH_SHOW.res) &&
        !(it.res == SEND_RESEND.res) &&
        !(it.res == SELECTED_NEW_FLATS.res) &&
        !(it.res == SUBMIT_ADS.res)
    }

    viewState.showSelectedObjectsBottomSheet(menuItems.map { it.toSheetItem() })
  }

  override fun onCottageVillageClick(id: Long) {
    AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.OPEN_COTTAGE_VILLAGE_FROM_LIST)
    fragmentRouter.forward(CottageVillageScreen(id))
  }

  /**
   * isSelect tells whether the item was selected before the click, so true sends the clear event.
   * Both cases pass the same wrapper to put and then refresh the snapshot.
   */
  override fun onCottageSelect(id: Long, isSelect: Boolean) {
    if (isSelect) {
      AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_CLEAR_VILLAGE)
    } else {
      AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_SELECT_VILLAGE)
    }

    selectObjectsInteractor.put(CottageVillage(id))
    changeSelectObjectsCount()
  }

  /**
   * Same pattern as onCottageSelect for single estates, wrapped as Estate.
   */
  override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
    if (isSelect) {
      AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_CLEAR_OBJECT)
    } else {
      AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_SELECT_OBJECT)
    }

    selectObjectsInteractor.put(Estate(estateId))
    changeSelectObjectsCount()
  }

  /**
   * Same pattern for new complexes, wrapped as NewComplexes.
   */
  override fun onNewComplexSelect(id: Long, isSelect: Boolean) {
    if (isSelect) {
      AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_CLEAR_JK)
    } else {
      AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_SELECT_JK)
    }

    selectObjectsInteractor.put(NewComplexes(id))
    changeSelectObjectsCount()
  }

  /**
   * A cityId of 0 or below falls back to the filter's default city; the complex name is left empty
   * here.
   */
  override fun onFlatsClick(id: Long, roomsCount: Int, cityId: Long) {
    fragmentRouter.forward(
      FlatsListNewComplexScreen(
        FlatListByNewComplex(
          newComplexId = id,
          roomsCount = roomsCount,
          cityId = if (cityId > 0) cityId else searchFilterInteractor.getDefaultCity().id,
          newComplexName = "",
          isSearchByFilter = true
        )
      )
    )
  }

  /**
   * Requests the estate by id and ignores the result, then navigates at once without waiting for
   * it.
   */
  override fun onEstateClick(objectId: Long) {
    bindSubscription(estateInteractor.getById(objectId), { })
    fragmentRouter.forward(EstateScreen(objectId))
  }

  override fun onEstateLongClick(objectId: Long) {
    viewState.showEstateLongClickActions(EstateLongClickActions.values().toList(), objectId)
  }

  override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_LIST_OPEN_RECOMEND)
    fragmentRouter.forward(RecommendationsScreen(objectId, ticketId))
  }

  override fun onNewComplexClick(id: Long) {
    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OPEN_BUY_NEW_COMPLEX_FROM_LIST)
    fragmentRouter.forward(NewComplexScreen(newcomplexId = id))
  }

  override fun onNewComplexLongClick(id: Long) {
    viewState.showNewComplexLongClickActions(NewComplexLongClickActions.values().toList(), id)
  }

  /**
   * Disposes selectObjectsCallback after the base class has cleaned up its own subscriptions.
   */
  override fun onDestroy() {
    super.onDestroy()
    selectObjectsCallback?.dispose()
  }

  override fun onBannerShow(banner: ApplicationBanner) {
    appBannerFacade.onBannerShow(banner = banner)
  }

  override fun onNegativeClick(banner: ApplicationBanner) {
    appBannerFacade.onNegativeClick(applicationBanner = banner)
  }

  override fun onPositiveClick(banner: ApplicationBanner) {
    appBannerFacade.onPositiveClick(applicationBanner = banner)
  }

  override fun onStubActionClick() {
    stubFacade.onActionClick()
  }

  /**
   * Retrying after a stub error reloads from the first page.
   */
  override fun onStubErrorActionClick() {
    paginator.restart()
  }

  /**
   * Loads more once position passes abs(itemsCount - 7). For example, 20 items give 13, so
   * positions 14 to 19 trigger it, and 5 items give 2. The gate lets only one request through
   * until showData reopens it. While it is closed and offline, a page error is shown instead.
   */
  fun onBind(position: Int, itemsCount: Int) {
    if (position > abs(itemsCount - 7)) {
      if (shouldLoadNextPage) {
        paginator.loadNewPage()

        shouldLoadNextPage = false
      } else if (!networkStatusReceiver.isNetworkAvailable()) {
        viewState.showPageLoadingError(NextPageNoOp)
      }
    }
  }

  /**
   * Reopens the gate after a manual retry, even before the new page arrives.
   */
  fun onPageRetryClick() {
    paginator.loadNewPage()
    shouldLoadNextPage = true
  }

  fun onSwipeToRefresh() {
    paginator.refresh()
  }

  /**
   * The map screen replaces this one instead of being pushed on top, and it is told whether the
   * current class counts as new houses.
   */
  fun onMapClick() {
    AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_MAP_OPEN)
    fragmentRouter.replace(
      SearchMapScreen(
        isNewComplex = searchFilterInteractor.get().`class`.isNewhouse
      )
    )
  }

  /**
   * Dispatches long-click menu actions; each handler closes the menu dialog itself.
   */
  fun onEstateActionSelected(action: EstateLongClickActions, estateId: Long) {
    when (action) {
      EstateLongClickActions.COPY_ID -> { onCopyClick(estateId.toString()) }
      EstateLongClickActions.SEND_COMPILATION -> { onSendCompilationsClick(estateId) }
      EstateLongClickActions.SCHEDULE_SHOW -> { onCreateShow(estateId) }
      EstateLongClickActions.FINISH_SHOW -> { onFinishShowClick(estateId) }
    }
  }

  fun onNewComplexActionSelected(action: NewComplexLongClickActions, newComplexId: Long) {
    when(action) {
      NewComplexLongClickActions.SCHEDULE_SHOW -> { onCreateShow(newComplexId) }
      NewComplexLongClickActions.FINISH_SHOW -> { onFinishShowClick(newComplexId) }
    }
  }

  private fun changeSelectObjectsCount() {
    countSelectObjects = selectObjectsInteractor.get(getCurrentObjectType())
  }

  /**
   * Shows an information dialog with a single acknowledge button and no error styling.
   */
  private fun showMessage(message: Int) {
    dialogRouter.showDialog(
      Arguments(
        text = message,
        rightButton = R.string.shared_understandably,
        isShowingError = false
      )
    )
  }

  /**
   * Selects only the items already loaded into relay, not every object the count reports, and does
   * nothing before the first page. The village check comes first, so other cottages become Estate.
   * Classes not listed put an empty list.
   */
  private fun doSelectObjects() {
    val flats = relay.getValue() ?: return
    val objects = if (objectClass == EstateClass.COTTAGES && searchFilterInteractor.get()
        .isCottageVillage) {
      flats.map { CottageVillage(it.id) }
    } else if (objectClass in listOf(
        EstateClass.FLATS,
        EstateClass.COTTAGES,
        EstateClass.GARAGES,
        EstateClass.COMMERCIAL
      )
    ) {
      flats.map { Estate(it.id) }
    } else if (objectClass == EstateClass.NEW_HOUSES) {
      flats.map { NewComplexes(it.id) }
    } else {
      emptyList()
    }

    selectObjectsInteractor.put(objects)
    changeSelectObjectsCount()
  }

  /**
   * Clears the selection only for the object type of the current filter, then refreshes the
   * snapshot.
   */
  private fun doUnselectObjects() {
    selectObjectsInteractor.clearByObjectType(getCurrentObjectType())
    changeSelectObjectsCount()
  }

  /**
   * Derived from the live filter with isFromSearch set, so it follows filter changes, unlike
   * objectClass.
   */
  private fun getCurrentObjectType(): ObjectType = searchFilterInteractor.get()
    .getObjectType(isFromSearch = true)

  /**
   * FLATS and NEW_HOUSES always check; other classes check only when the list is not empty. A new
   * check is bound on every list emission, and the training dialog opens each time the check
   * reports it unseen.
   */
  private fun showActionsMenuTrainingIfNeed(estates: List<EstateObjectPreviewRies>) {
    if (objectClass == EstateClass.FLATS || objectClass == EstateClass.NEW_HOUSES || estates.isNotEmpty()) {
      bindSubscriptionAsync(trainingInteractor.isShowedActionsMenuTraining(), { isShowed ->
        if (!isShowed) {
          dialogRouter.forward(ActionsMenuTrainingScreen)
        }
      })
    }
  }

  /**
   * Callback given to every presenterDelegate. It stores the total used by SELECT_ALL and the
   * menu, and it shows the count subtitle.
   */
  internal fun onGetCount(count: SearchFilterCount, isCottageVillage: Boolean) {
    countObjects = count.value
    viewState.updateSubtitle(SubtitleWithCount(count, isCottageVillage))
  }

  /**
   * Runs only for failures that are not network errors and match isFailedConnectToDevelopers. If
   * unblocking fails, an alert offers a positive action that restarts the paginator.
   */
  private fun checkIpIsBlocked(error: Throwable) {
    if (!error.isNetworkError() && error.isFailedConnectToDevelopers()) {
      bindSubscriptionAsync(
         ipAddressFacade.checkBlockedAndUnblockIfNeed(
          screenName = UnblockIpScreenName.OBJECTS
        ),
        onError = {
          ipAddressFacade.showUnblockErrorAlert(
            screenName = UnblockIpScreenName.OBJECTS,
            onPostiveClick = { paginator.restart() }
          )
        }
      )
    }
  }

  /**
   * Copies the id, confirms with a snackbar and closes the long-click dialog.
   */
  private fun onCopyClick(id: String) {
    viewState.copyToClipBoard(id)
    snackBarInteractor.showSnackbarV2(SnackbarData(text = R.string.object_code_copied))
    AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_COPY_COD)
    dialogRouter.exit()
  }

  /**
   * Saves the object as the only selection before opening compilation, so that screen gets this
   * one object.
   */
  private fun onSendCompilationsClick(id: Long) {
    AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_PODBOR)
    saveObjectIdInSelected(id = id)
    val type = searchFilterInteractor.get().getObjectType(isFromSearch = true)
    dialogRouter.exit()
    fragmentRouter.forward(CompilationTicketScreen(type.toParcelable()))
  }

  /**
   * Chooses the finish-show path from the wrapper type that saveObjectIdInSelected returns, so
   * cottages and estates share one path and complexes take the other.
   */
  private fun onFinishShowClick(id: Long) {
    AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_FINISH_SHOW)
    when (saveObjectIdInSelected(id = id)) {
      is Estate, is CottageVillage -> openFinishShowForEstate(id)
      is NewComplexes -> openFinishShowForNewComplex(id)
      else -> Unit
    }
  }

  /**
   * Uses CreateEstateShowDelegate for every class, after saving the object as the only selection.
   */
  private fun onCreateShow(estateId: Long) {
    AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_PLAN_SHOW)

    saveObjectIdInSelected(estateId)
    dialogRouter.exit()
    dialogRouter.forward(TicketSelectScreen(CreateEstateShowDelegate))
  }

  /**
   * Uses the same class split as presenterDelegate: estates, cottages (split on the village flag)
   * and, for every other class, new complexes. The wrapper is stored as the only selected object
   * and returned to the caller.
   */
  private fun saveObjectIdInSelected(id: Long): EstateListObject {
    val objectId = when (objectClass) {
      EstateClass.FLATS,
      EstateClass.COMMERCIAL,
      EstateClass.GARAGES
      -> Estate(id)
      EstateClass.COTTAGES -> if (!searchFilterInteractor.get().isCottageVillage) {
        Estate(id)
      } else {
        CottageVillage(id)
      }
      else -> NewComplexes(id)
    }

    selectObjectsInteractor.putSingleObject(objectId)

    return objectId
  }

  /**
   * Loads the estate and compares its specialist with the cached profile. On a match it opens
   * FinishShowSelectTypeScreen; a missing specialist or any other specialist opens ticket
   * selection. The menu dialog is closed first in both cases.
   */
  private fun openFinishShowForEstate(estateId: Long) {
    bindSubscriptionAsync(
       estateInteractor.getById(estateId),
      onSuccess = { estate ->
        val specialist = estate.specialist
        if (specialist != null && specialist.id == profileInteractor.getFromCache().id) {
          dialogRouter.exit()
          dialogRouter.forward(FinishShowSelectTypeScreen())
        } else {
          dialogRouter.exit()
          dialogRouter.forward(TicketSelectScreen(FinishShowSelectTicketDelegate))
        }
      }
    )
  }

  /**
   * Waits for the complex to load but ignores it, then always opens ticket selection for finishing
   * the show.
   */
  private fun openFinishShowForNewComplex(newComplexId: Long) {
    bindSubscriptionAsync(
       newComplexInteractor.getById(newComplexId),
      onSuccess = { _ ->
        dialogRouter.exit()
        dialogRouter.forward(TicketSelectScreen(FinishShowSelectTicketDelegate))
      }
    )
  }

  /**
   * Paging source for the paginator. It asks the class delegate for the page and wraps the request
   * with start and error metric events.
   */
  private fun requestPage(page: Int): Single<List<EstateObject>> {
    return presenterDelegate.requestPage(page = page)
      .sendMetrics(
        activatorEvent = EstateAnalyticEvents.ESTATE_LIST_METRICS_START_LOADING,
        errorEvent = EstateAnalyticEvents.ESTATE_LIST_METRICS_ERROR_LOADING,
      )
  }
}
