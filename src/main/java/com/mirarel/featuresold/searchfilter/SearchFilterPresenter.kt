/*
 * Drives the old property search filter screen on top of BaseFilterPresenter. It picks a filter
 * factory from the filter's estate class, deal action and cottage-village flag, trims elements the
 * data can't support, and puts a search-history button at the top. It also fetches a
 * recommendations count and feeds it back into the element options. Other handlers open the
 * general search, realtor selector and search history screens and send analytics events. Routing
 * to the results list or map depends on the shared search type holder.
 */
package com.mirarel.featuresold.searchfilter

import android.content.Context

import com.talmetec.AnalyticsInteractor
import com.core.models.data.common.Count
import com.core.models.data.currency.getPriceTitle
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.models.data.objectssearch.SearchType
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.estate.isNewhouse
import com.core.stuffs.android.activity.aware.OnActivityResult
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.FilterOptionsVisibilityInteractor
import com.veltario.filter.SearchFilter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.analytics.FilterAnalyticsEvent
import com.veltario.filter.analytics.GeneralSearchAnalyticsEvent
import com.veltario.filter.business.FilterHolder
import com.veltario.filter.business.generalsearch.GeneralSearchInteractor
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.elements.Options
import com.veltario.filter.filteradapter.elements.SpacingElement
import com.veltario.filter.filteradapter.elements.TintButtonFilterElement
import com.veltario.filterui.old.BaseFilterPresenter
import com.veltario.models.data.screenaction.ActionType
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.GeneralSearchItemType
import com.veltario.models.data.tips.TipType
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deadline.DeadlineInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.specialist.SpecialistInteractor
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticInteractor
import com.mirarel.featuresold.searchfilter.factory.CommercialFilterFactory
import com.mirarel.featuresold.searchfilter.factory.CottagesLeaseFilterFactory
import com.mirarel.featuresold.searchfilter.factory.CottagesSaleFilterFactory
import com.mirarel.featuresold.searchfilter.factory.CottagesVilageFilterFactory
import com.mirarel.featuresold.searchfilter.factory.FlatsLeaseFilterFactory
import com.mirarel.featuresold.searchfilter.factory.FlatsSaleFilterFactory
import com.mirarel.featuresold.searchfilter.factory.GaragesFilterFactory
import com.mirarel.featuresold.searchfilter.factory.NewHousesFilterFactory
import com.mirarel.navigation.Screens
import com.fenritro.screens.people.ContactParams
import com.fenritro.selector.SelectorScreen

import io.reactivex.Single

/**
 * Dependencies not stored here as properties go straight to the base presenter. Members such as
 * filter, filterHolder, viewState and dialogRouter come from that base class.
 */
class SearchFilterPresenter(
    private val authorizationInteractor: AuthorizationInteractor,
    private val searchTypeHolder: EstateSearchTypeHolder,
    dialogRouter: DialogRouter,
    filterHolder: FilterHolder,
    wallsInteractor: WallsInteractor,
    deadlineInteractor: DeadlineInteractor,
    currencyInteractor: CurrencyInteractor,
    metroStationInteractor: MetroStationInteractor,
    searchFilterInteractor: SearchFilterInteractor,
    fragmentRouter: FragmentRouter,
    resourceManager: ResourceManager,
    mobileServiceInteractor: MobileServiceInteractor,
    networkStatusService: NetworkStatusService,
    onActivityResult: OnActivityResult,
    generalSearchInteractor: GeneralSearchInteractor,
    checkVersionInteractor: CheckVersionInteractor,
    context: Context,
    schedulers: SchedulersProvider,
    filterOptionsVisibilityInteractor: FilterOptionsVisibilityInteractor,
    private val specialistInteractor: SpecialistInteractor,
    private val tipsInteractor: TipsInteractor,
    private val screenActionInteractor: ScreenActionInteractor
    ) : BaseFilterPresenter(
    dialogRouter = dialogRouter,
    filterHolder = filterHolder,
    wallsInteractor = wallsInteractor,
    deadlineInteractor = deadlineInteractor,
    currencyInteractor = currencyInteractor,
    metroStationInteractor = metroStationInteractor,
    searchFilterInteractor = searchFilterInteractor,
    fragmentRouter = fragmentRouter,
    resourceManager = resourceManager,
    mobileServiceInteractor = mobileServiceInteractor,
    networkStatusService = networkStatusService,
    resultActivity = onActivityResult,
    generalSearchInteractor = generalSearchInteractor,
    checkVersionInteractor = checkVersionInteractor,
    context = context,
    schedulers = schedulers,
    filterOptionsVisibilityInteractor = filterOptionsVisibilityInteractor
){

    // Last recommendations count received; createOptions passes it into every factory, and it
    // stays 0 until showRecommendationCount runs.
    private var recommendationsCount = 0
    // Estate classes whose general-search tip has already been handled; the list only grows, so
    // each class is processed at most once per presenter.
    private var showedTipByClass: MutableList<EstateClass> = mutableListOf()

    // The selector returns a list of ids; only the first is used, the specialist is loaded, and
    // the filter is re-accepted with that specialist's id as realtorCode.
    private val onRealtorSelected: ResultListener =
        ResultListener { data ->
            (data as? List<*>)?.firstOrNull()?.let { specialistId ->
                bindSubscriptionAsync(
                    specialistInteractor.getById(specialistId as Long),
                    { specialist -> accept(filter.copy(realtorCode = specialist.id)) }
                )
            }
        }

    // The dialog opens only when mobile services are unavailable and the user has not yet seen it.
    // The listener marks it as viewed and closes it, so later presenters skip it.
    init {
        if (!mobileServiceInteractor.isGoogleServiceAvailable() && !authorizationInteractor.noGoogleServiceHasViewed()) {
            dialogRouter.forward(Screens.NoGoogleServiceDialogScreen)
            ResultBroadcasters.setResultListener(
                654, ResultListener {
                authorizationInteractor.noGoogleServiceSetViewed()
                dialogRouter.exit()
            })
        }
        // Registering here is what lets onRealtorClick later get a result code for this listener
        // through getResultCodeByListener.
        registerResult(onRealtorSelected)
    }

    // The position is passed through unchanged to the view, so the tip is anchored at the element
    // the caller chose.
    override fun showGeneralSearchIfNeed(position: Int){

        // The class is recorded before the tip check runs, so a class whose tip was refused is not
        // asked about again.
        if (showedTipByClass.contains(filter.`class`)) return

        showedTipByClass.add(filter.`class`)

        when (filter.`class`) {
            EstateClass.FLATS,
            EstateClass.NEW_HOUSES,
            EstateClass.COTTAGES,
            EstateClass.COMMERCIAL,
            EstateClass.GARAGES -> {
                // The outer when already limits this to five classes, so the else branch that
                // yields null is not reached there.
                when (filter.`class`) {
                    EstateClass.FLATS -> GeneralSearchItemType.VISIT_FLATS
                    EstateClass.NEW_HOUSES -> GeneralSearchItemType.VISIT_NEW_HOUSES
                    EstateClass.COTTAGES -> GeneralSearchItemType.VISIT_COTTAGES
                    EstateClass.COMMERCIAL -> GeneralSearchItemType.VISIT_COMMERCIAL
                    EstateClass.GARAGES -> GeneralSearchItemType.VISIT_GARAGES
                    else -> null
                }?.apply {
                    // The action is tracked before needShowTip answers, so it is recorded even
                    // when the tip ends up hidden.
                    trackShowedTrainingGeneralSearch(this)
                    bindSubscriptionAsync(
                        tipsInteractor.needShowTip(TipType.GeneralSearch, this),
                        { shouldShow ->
                            if (shouldShow) viewState.showGeneralSearchTip(position)
                        })
                }
            }
            else -> Unit
        }
    }

    // GeneralSearchItemType is passed where an ActionType is expected, so the same value serves
    // both the tip check and the screen-action tracking.
    private fun trackShowedTrainingGeneralSearch(actionType: ActionType) {
        bindSubscriptionAsync(
            screenActionInteractor.trackAction(
                ScreenType.GeneralSearch,
                actionType
            )
        )
    }

    override fun hideGeneralSearchTip() {
        viewState.hideGeneralSearchTip()
    }

    // The listener refills the general-search value from filterHolder.filter when the general
    // search screen reports a result. It is added on every click, not set once.
    override fun onGeneralSearchClick() {
        ResultBroadcasters.addResultListener(2716,
            ResultListener {
                fillGeneralSearchValue(filterHolder.filter)
            })
        // FLATS, COTTAGES, COMMERCIAL and GARAGES have their own events. NEW_HOUSES and every
        // other class fall through to the JK event.
        val event = when (filter.`class`) {
            EstateClass.FLATS -> GeneralSearchAnalyticsEvent.VTOR_OPEN_SEARCH
            EstateClass.COTTAGES -> GeneralSearchAnalyticsEvent.OUT_OPEN_SEARCH
            EstateClass.COMMERCIAL -> GeneralSearchAnalyticsEvent.COM_OPEN_SEARCH
            EstateClass.GARAGES -> GeneralSearchAnalyticsEvent.GAR_OPEN_SEARCH
            else -> GeneralSearchAnalyticsEvent.JK_OPEN_SEARCH
        }
        AnalyticsInteractor.sendEvent(event)
        // The flag is true only for NEW_HOUSES; for example, a COTTAGES filter opens the general
        // search with false.
        dialogRouter.forward(Screens.GeneralSearchScreen(filter.`class` == EstateClass.NEW_HOUSES))
    }

    // The selector is preselected with the current realtorCode, or 0L when none is set. Its result
    // code routes the choice back to onRealtorSelected.
    override fun onRealtorClick() {
        dialogRouter.forward(
            SelectorScreen(
                ContactParams(
                    R.string.shared_realtor,
                    listOf(filter.realtorCode ?: 0L),
                    getResultCodeByListener(onRealtorSelected)
                )
            )
        )
    }

    // Produces a count for the recommendations option; the argument filter is used, not the
    // presenter's current filter.
    override fun getRecommendationsCount(filter: SearchFilter): Single<SearchFilterCount> {
        // With any list codes present, no request is made and a count of 0 is returned for the
        // filter's class.
        if (filter.listCodes.isNotEmpty())
            return Single.just(Count(0).toFilterCount(filter.`class`))

        // Asks the count endpoint for recommendations only; the other fields of the filter are
        // kept as they are.
        val requestFilter = filter.copy(getRecommendations = true, withoutCount = true)

        // A failed request turns into a count of 0, so the Single never ends in an error for the
        // caller.
        return searchFilterInteractor.getCount(requestFilter)
            .map { it.toFilterCount(requestFilter.`class`) }
            .onErrorReturn { SearchFilterCount(0, requestFilter.`class`) }
    }

    // Re-accepting the unchanged filter is the only way the new count reaches the element options
    // here, since createOptions reads recommendationsCount.
    override fun showRecommendationCount(count: SearchFilterCount) {
        recommendationsCount = count.value
        accept(filter)
    }

    // The next element build then shows 0 until a new count arrives through
    // showRecommendationCount.
    override fun clearRecommendationsCount() {
        recommendationsCount = 0
    }

    // The base search runs first, then analytics, then navigation to the results screen.
    override fun onSearch() {
        super.onSearch()
        // Separates searches with at least one filled field from searches run with nothing filled
        // in.
        if (searchFilterInteractor.filledFilterFieldsCount() > 0){
            AnalyticsInteractor.sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_APPLY_CHANGED)
        } else {
            AnalyticsInteractor.sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_APPLY_UNCHANGED)
        }

        EstateAnalyticInteractor.sendEventClickTheSearchButton(filter)

        // Each of the two search types opens its own screen; isNewComplex is true only when the
        // filter's class counts as a new house.
        when (searchTypeHolder.searchType) {
            SearchType.LIST -> fragmentRouter.forward(Screens.EstateListScreen(
                isNewComplex = filter.`class`.isNewhouse
            ))
            SearchType.MAP -> fragmentRouter.forward(Screens.SearchMapScreen(
                isNewComplex = filter.`class`.isNewhouse
            ))
        }
    }

    // Builds the element list for the given filter. The factory is chosen first, then elements are
    // removed by key before create is called.
    override fun getFilterElements(searchFilter: SearchFilter): List<FilterElement> {
        val factoryOptions = createOptions()

        // For FLATS the action decides sale or lease. For COTTAGES the village flag is checked
        // before the action, so a village filter always gets the village factory. Unlisted classes
        // use the new-houses factory.
        val factory = when (searchFilter.`class`) {
            EstateClass.FLATS ->
                if (searchFilter.action == TenantAction.SALE)
                    FlatsSaleFilterFactory(searchFilter, factoryOptions, defaultCity)
                else
                    FlatsLeaseFilterFactory(searchFilter, factoryOptions, defaultCity)
            EstateClass.NEW_HOUSES -> NewHousesFilterFactory(searchFilter, factoryOptions, defaultCity)
            EstateClass.COTTAGES -> when {
                searchFilter.isCottageVillage -> CottagesVilageFilterFactory(searchFilter, factoryOptions, defaultCity)
                searchFilter.action == TenantAction.SALE -> CottagesSaleFilterFactory(searchFilter, factoryOptions, defaultCity)
                else -> CottagesLeaseFilterFactory(searchFilter, factoryOptions, defaultCity)
            }
            EstateClass.COMMERCIAL -> CommercialFilterFactory(searchFilter, factoryOptions, defaultCity)
            EstateClass.GARAGES -> GaragesFilterFactory(searchFilter, factoryOptions, defaultCity)
            else -> NewHousesFilterFactory(searchFilter, factoryOptions, defaultCity)
        }

        // The realtor element is dropped for filters limited to the user's own objects.
        if (searchFilter.isMyObjects) {
            factory.removeByKey(FilterElementKey.REALTOR)
        }

        // Removing the seek element hides the distance control whenever the objects-near-me option
        // is disabled.
        if (searchFilter.objectsNearWithMe is ObjectsNearWithMe.Disabled) {
            factory.removeByKey(FilterElementKey.OBJECTS_NEAR_WITH_ME_SEEK)
        }

        /** даты продажи и аренды только для проданных или сданных объектов */
        if (searchFilter.status != EstateStatus.RENT && searchFilter.status != EstateStatus.SOLD) {
            factory.removeByKey(FilterElementKey.DATE_SALE)
            factory.removeByKey(FilterElementKey.DATE_RENT)
        }

        // Each of these lookups removes an element whose option list is empty, so no selector is
        // shown with nothing to pick.
        if (allDeadlines.isEmpty())
            factory.removeByKey(FilterElementKey.DEADLINES)

        if (allMetroStations.isEmpty())
            factory.removeByKey(FilterElementKey.METRO_STATIONS)

        if (allWallGroups.isEmpty())
            factory.removeByKey(FilterElementKey.WALL_GROUPS)

        if (allWallCottagesGroups.isEmpty())
            factory.removeByKey(FilterElementKey.WALL_COTTAGES_GROUPS)

        if (allWallCottages.isEmpty())
            factory.removeByKey(FilterElementKey.WALL_COTTAGES)

        // Build year is hidden as soon as land plots are among the selected types, even if other
        // types are selected too.
        if (searchFilter.types.contains(EstateType.LAND_COTTAGES)) {
            factory.removeByKey(FilterElementKey.BUILD_YEAR)
        }

        // Each add(0) pushes the earlier items down, so the list begins with spacing, the history
        // button, spacing, and then the factory elements.
        return factory.create().toMutableList().apply {
            add(0, SpacingElement)
            add(0, TintButtonFilterElement(FilterElementKey.SEARCH_HISTORY, R.string.search_history_heading,  R.drawable.ic_history))
            add(0, SpacingElement)
        }
    }

    // Currency and the sale/rent choice come from the presenter's current filter, not from the
    // searchFilter given to getFilterElements.
    private fun createOptions() : Options {
        val currency = currencyInteractor.getByCityId(filter.address.city.id)
        return Options(
            currency.getPriceTitle(resourceManager),
            if (filter.action == TenantAction.SALE) currency.digitsSale else currency.digitsRent,
            searchParams = generalSearchParams(),
            recommendationsCount = recommendationsCount
        )
    }

    // Joins the localized names of all general-search items for the current class with the default
    // ", " separator. hasMetro is true when the city of filterHolder.filter has at least one metro
    // station id.
    private fun generalSearchParams() = com.veltario.filter.business.generalsearch.GeneralSearchItemType
        .getAllSearchItem(
            hasMetro = metroStationInteractor
                .getIdsByCityId(cityId = filterHolder.filter.address.city.id)
                .isNotEmpty(),
            estateClass = filter.`class`)
        .map { resourceManager.getString(it.stringRes) }
        .joinToString()

    // Opens the search history screen in the fragment stack; the back-button flag plays no part in
    // the navigation here.
    override fun onSearchHistoryClick(isVisibleBackButton: Boolean) {
        fragmentRouter.forward(Screens.SearchHistoryScreen())
    }
}
