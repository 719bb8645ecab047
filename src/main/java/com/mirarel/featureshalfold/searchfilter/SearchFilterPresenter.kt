/*
 * Builds the filter screen for estate searches: it picks a class-specific filter factory, removes
 * elements that have no data behind them, and puts a search-history button and spacing at the top.
 * Two filters come from the base class, `filter` (SearchFilter) and the space filter used for new
 * houses, and `isNewHouse` decides which one feeds counts, general search and navigation. A
 * recommendation count travels from `showRecommendationCount` into `recommendationsCount`, then
 * into `Options` on the next `accept(filter)` rebuild. Dialog results come back through
 * `ResultBroadcasters` listeners keyed by int codes, and through `onRealtorSelected`, which is
 * registered at construction.
 */
package com.mirarel.featureshalfold.searchfilter

import android.content.Context
import com.talmetec.AnalyticsInteractor
import com.core.models.data.common.Count
import com.core.models.data.currency.getDigitsRent
import com.core.models.data.currency.getDigitsSale
import com.core.models.data.currency.getPriceTitle
import com.core.models.data.currency.getPriceTitleSpace
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.models.data.objectssearch.SearchType
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.isNewhouse
import com.core.stuffs.android.activity.aware.OnActivityResult
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.numbers.orZero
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
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.business.generalsearch.GeneralSearchInteractor
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.elements.Options
import com.veltario.filter.filteradapter.elements.SpacingElement
import com.veltario.filter.filteradapter.elements.TintButtonFilterElement
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filterui.halfold.BaseFilterPresenter
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.screenaction.ActionType
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.GeneralSearchItemType
import com.veltario.models.data.tips.TipType
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.metro.MetroStationInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.specialist.SpecialistInteractor
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticInteractor
import com.mirarel.featureshalfold.searchfilter.factory.CommercialFilterFactory
import com.mirarel.featureshalfold.searchfilter.factory.CottagesLeaseFilterFactory
import com.mirarel.featureshalfold.searchfilter.factory.CottagesSaleFilterFactory
import com.mirarel.featureshalfold.searchfilter.factory.CottagesVilageFilterFactory
import com.mirarel.featureshalfold.searchfilter.factory.FlatsLeaseFilterFactory
import com.mirarel.featureshalfold.searchfilter.factory.FlatsSaleFilterFactory
import com.mirarel.featureshalfold.searchfilter.factory.GaragesFilterFactory
import com.mirarel.featureshalfold.searchfilter.factory.NewHousesFilterFactory
import com.mirarel.navigation.Screens
import com.fenritro.screens.people.ContactParams
import com.fenritro.selector.SelectorScreen
import io.reactivex.Single

/**
 * Most constructor arguments are only forwarded to BaseFilterPresenter; the five declared `private
 * val` are the ones this class uses directly.
 */
class SearchFilterPresenter(
    private val authorizationInteractor: AuthorizationInteractor,
    private val searchTypeHolder: EstateSearchTypeHolder,
    dialogRouter: DialogRouter,
    filterHolder: FilterHolder,
    spaceFilterHolder: SpaceFilterHolder,
    wallsInteractor: WallsInteractor,
    currencyInteractor: CurrencyInteractor,
    oldMetroStationInteractor: MetroStationInteractor,
    metroStationInteractor: com.quararo.parsecatalogs.metro.MetroStationInteractor,
    oldSearchFilterInteractor: SearchFilterInteractor,
    searchFilterInteractor: com.veltario.filter.space.SearchFilterInteractor,
    fragmentRouter: FragmentRouter,
    resourceManager: ResourceManager,
    mobileServiceInteractor: MobileServiceInteractor,
    networkStatusService: NetworkStatusService,
    onActivityResult: OnActivityResult,
    oldGeneralSearchInteractor: GeneralSearchInteractor,
    generalSearchInteractor: com.veltario.filter.space.business.generalsearch.GeneralSearchInteractor,
    checkVersionInteractor: CheckVersionInteractor,
    officeSpaceInteractor: OfficeSpaceInteractor,
    currenciesInteractor: CurrenciesInteractor,
    context: Context,
    schedulers: SchedulersProvider,
    filterOptionsVisibilityInteractor: FilterOptionsVisibilityInteractor,
    relatedCitiesInteractor: RelatedCitiesInteractor,
    private val specialistInteractor: SpecialistInteractor,
    private val tipsInteractor: TipsInteractor,
    private val screenActionInteractor: ScreenActionInteractor
) : BaseFilterPresenter(
    dialogRouter,
    filterHolder,
    spaceFilterHolder,
    wallsInteractor,
    currencyInteractor,
    oldMetroStationInteractor,
    metroStationInteractor,
    officeSpaceInteractor,
    currenciesInteractor,
    oldSearchFilterInteractor,
    searchFilterInteractor,
    fragmentRouter,
    resourceManager,
    mobileServiceInteractor,
    networkStatusService,
    onActivityResult,
    oldGeneralSearchInteractor,
    generalSearchInteractor,
    checkVersionInteractor,
    context,
    schedulers,
    relatedCitiesInteractor
) {

    // Holds the last value passed to `showRecommendationCount` and goes back to 0 in
    // `clearRecommendationsCount`; `createOptions` reads it, so each newly built factory gets the
    // current count.
    private var recommendationsCount = 0
    // Estate classes for which the general-search tip check has already run in this presenter; the
    // `contains` check stops a class from being handled twice.
    private var showedTipByClass = mutableListOf<EstateClass>()

    // Receives the realtor selector's result, which is expected to be a list whose first element
    // is the chosen specialist id.
    private val onRealtorSelected = object : ResultListener {
        override fun onResult(data: Any) {
            // When the data is not a list, the list is empty or its first element is null, the
            // listener returns without loading anything.
            val id = (data as? List<*>)?.firstOrNull() as Long? ?: return
            // Loads the specialist asynchronously and hands it to the base class's
            // `onRealtorSelectedCallback`.
            bindSubscriptionAsync(
                specialistInteractor.getById(id),
                onRealtorSelectedCallback()
            )
        }
    }

    // Shows the no-Google-services dialog only when the services are unavailable and the user has
    // not seen it yet; the listener on result code 654 records that it was viewed and closes it,
    // so later presenters skip the dialog.
    init {
        if (!mobileServiceInteractor.isGoogleServiceAvailable()
            && !authorizationInteractor.noGoogleServiceHasViewed()
        ) {
            dialogRouter.forward(Screens.NoGoogleServiceDialogScreen)
            ResultBroadcasters.setResultListener(654) {
                authorizationInteractor.noGoogleServiceSetViewed()
                dialogRouter.exit()
            }
        }
        // Registering here lets `getResultCodeByListener(onRealtorSelected)` in `onRealtorClick`
        // return the code that sends the selector result back to this listener.
        registerResult(onRealtorSelected)
    }

    // Runs at most once per estate class for this presenter. The class is marked before it is
    // mapped, so classes with no tip type are marked too and never checked again. For mapped
    // classes, the show action is tracked before the tips interactor is asked, and the tip appears
    // at `position` only if that answer is true.
    override fun showGeneralSearchIfNeed(position: Int) {
        if (showedTipByClass.contains(filter.`class`)) {
            return
        }
        showedTipByClass.add(filter.`class`)
        // For example, COTTAGES maps to VISIT_COTTAGES; every class not listed gives null, and
        // then nothing is tracked or shown.
        val type = when(filter.`class`){
            EstateClass.FLATS -> GeneralSearchItemType.VISIT_FLATS
            EstateClass.NEW_HOUSES -> GeneralSearchItemType.VISIT_NEW_HOUSES
            EstateClass.COTTAGES -> GeneralSearchItemType.VISIT_COTTAGES
            EstateClass.COMMERCIAL -> GeneralSearchItemType.VISIT_COMMERCIAL
            EstateClass.GARAGES -> GeneralSearchItemType.VISIT_GARAGES
            else -> null
        }
        type?.let {
            trackShowedTrainingGeneralSearch(it)
            bindSubscriptionAsync(tipsInteractor.needShowTip(TipType.GeneralSearch, type)) { needShow ->
                if (needShow) {
                    viewState.showGeneralTip(position)
                }
            }
        }
    }

    // Tracks the action with no result handler; the call is only bound so that its subscription is
    // managed.
    private fun trackShowedTrainingGeneralSearch(type: ActionType) {
        bindSubscriptionAsync(screenActionInteractor.trackAction(ScreenType.GeneralSearch, type))
    }

    override fun hideGeneralSearchTip() {
        viewState.hideGeneralSearchTip()
    }

    // The listener for code 2716 is set before the dialog opens. When it fires, it checks
    // `isNewHouse(filter)` again at that moment and fills the general-search value from the
    // matching holder's filter.
    override fun onGeneralSearchClick() {
        ResultBroadcasters.setResultListener(2716) {
            if (isNewHouse(filter)) {
                fillGeneralSearchValue(spaceFilterHolder.filter)
            } else {
                fillGeneralSearchValue(filterHolder.filter)
            }
        }
        // NEW_HOUSES and every class not listed here fall through to JK_OPEN_SEARCH.
        val analyticsEvent = when (filter.`class`) {
            EstateClass.FLATS -> GeneralSearchAnalyticsEvent.VTOR_OPEN_SEARCH
            EstateClass.COTTAGES -> GeneralSearchAnalyticsEvent.OUT_OPEN_SEARCH
            EstateClass.COMMERCIAL -> GeneralSearchAnalyticsEvent.COM_OPEN_SEARCH
            EstateClass.GARAGES -> GeneralSearchAnalyticsEvent.GAR_OPEN_SEARCH
            else -> GeneralSearchAnalyticsEvent.JK_OPEN_SEARCH
        }
        AnalyticsInteractor.sendEvent(analyticsEvent)
        dialogRouter.forward(Screens.GeneralSearchScreen(isNewHouse(filter)))
    }

    // Opens the contact selector with the current realtor code preselected, or 0L when none is
    // set; the result code routes the choice back to `onRealtorSelected`.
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

    // A filter that already has `listCodes` gets a zero count at once, with no request. Otherwise
    // the count is requested for a copy with `tailDeadline` and `canContacts` set to true, and any
    // error becomes a count of 0 for the filter's class, so the Single never fails.
    override fun getRecommendationsCount(filter: SearchFilter): Single<SearchFilterCount> {
        if (filter.listCodes.isNotEmpty()) {
            return Single.just(Count(0).toFilterCount(filter.`class`))
        }

        val updatedFilter = filter.copy(
            tailDeadline = true,
            canContacts = true
        )

        return oldSearchFilterInteractor.getCount(updatedFilter)
            .map { count -> count.toFilterCount(updatedFilter.`class`) }
            .onErrorReturn { SearchFilterCount(0, updatedFilter.`class`) }
    }

    // Same as the SearchFilter overload, but for the new-house filter: only `tailDeadline` is
    // forced, and an error gives 0 with `objectType` set to the filter's class.
    override fun getRecommendationsCount(filter: SpaceSearchFilter): Single<SearchFilterCount> {
        if (filter.listCodes.isNotEmpty()) {
            return Single.just(Count(0).toFilterCount(filter.`class`))
        }

        val updatedFilter = filter.copy(
            tailDeadline = true
        )

        return searchFilterInteractor.getCount(updatedFilter)
            .map { count -> count.toFilterCount(updatedFilter.`class`) }
            .onErrorReturn { SearchFilterCount(0, objectType = updatedFilter.`class`) }
    }

    // Stores the count and then calls `accept(filter)`, so the filter elements can be rebuilt with
    // options that carry the new value.
    override fun showRecommendationCount(count: SearchFilterCount) {
        recommendationsCount = count.value
        accept(filter)
    }

    // Only resets the stored value; nothing is rebuilt here, so a displayed count changes only on
    // the next rebuild.
    override fun clearRecommendationsCount() {
        recommendationsCount = 0
    }

    // Runs the base search first. The changed/unchanged event depends on the field count from
    // `oldSearchFilterInteractor`, for new-house searches as well. Then it navigates by search
    // type: LIST decides new-house from `filter`, MAP from the class held by
    // `searchFilterInteractor`, and any other type does not navigate.
    override fun onSearch() {
        super.onSearch()
        if (oldSearchFilterInteractor.filledFilterFieldsCount() > 0) {
            AnalyticsInteractor.sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_APPLY_CHANGED)
        } else {
            AnalyticsInteractor.sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_APPLY_UNCHANGED)
        }

        EstateAnalyticInteractor.sendEventClickTheSearchButton(filter)

        when (searchTypeHolder.searchType) {
            SearchType.LIST ->
                fragmentRouter.forward(Screens.EstateListScreen(isNewHouse(filter)))

            SearchType.MAP -> fragmentRouter.forward(
                Screens.SearchMapScreen(searchFilterInteractor.get().`class`.isNewhouse)
            )

            else -> {
            }
        }
    }

    // The factory is chosen from `searchFilter`'s class and action. NEW_HOUSES and any class not
    // listed use `spaceSearchFilter` with the default office; all the others use `searchFilter`
    // with the default city.
    override fun getFilterElements(
        searchFilter: SearchFilter,
        spaceSearchFilter: SpaceSearchFilter
    ): List<FilterElement> {
        val factory: FilterFactory =
            when (searchFilter.`class`) {
                EstateClass.FLATS -> if (searchFilter.action == TenantAction.SALE) {
                    FlatsSaleFilterFactory(searchFilter, createOptions(), getDefaultCity())
                } else {
                    FlatsLeaseFilterFactory(searchFilter, createOptions(), getDefaultCity())
                }

                EstateClass.NEW_HOUSES -> NewHousesFilterFactory(
                    spaceSearchFilter,
                    createOptions(),
                    getDefaultOffice()
                )

                // The cottage-village check comes first, so a village filter uses the village
                // factory whatever its action is.
                EstateClass.COTTAGES -> if (searchFilter.isCottageVillage) {
                    CottagesVilageFilterFactory(
                        searchFilter,
                        createOptions(),
                        getDefaultCity()
                    )
                } else if (searchFilter.action == TenantAction.SALE) {
                    CottagesSaleFilterFactory(searchFilter, createOptions(), getDefaultCity())
                } else {
                    CottagesLeaseFilterFactory(searchFilter, createOptions(), getDefaultCity())
                }

                EstateClass.COMMERCIAL -> CommercialFilterFactory(
                    searchFilter,
                    createOptions(),
                    getDefaultCity()
                )

                EstateClass.GARAGES -> GaragesFilterFactory(
                    searchFilter,
                    createOptions(),
                    getDefaultCity()
                )

                else -> NewHousesFilterFactory(
                    spaceSearchFilter,
                    createOptions(),
                    getDefaultOffice()
                )
            }

        // Computed from the presenter's `filter`, not from the `searchFilter` argument; it selects
        // which metro catalog decides whether METRO_STATIONS stays.
        val newHouse = isNewHouse(filter)
        // Each removal below drops an element whose data or context is missing, before `create()`
        // builds the list.
        if (searchFilter.isMyObjects) {
            factory.removeByKey(FilterElementKey.REALTOR)
        }
        if (searchFilter.objectsNearWithMe is ObjectsNearWithMe.Disabled) {
            factory.removeByKey(FilterElementKey.OBJECTS_NEAR_WITH_ME_SEEK)
        }
        // Sale and rent date elements stay only when the status is RENT or SOLD.
        if (searchFilter.status != EstateStatus.RENT && searchFilter.status != EstateStatus.SOLD) {
            factory.removeByKey(FilterElementKey.DATE_SALE)
            factory.removeByKey(FilterElementKey.DATE_RENT)
        }
        if (getAllDeadlines().isEmpty()) {
            factory.removeByKey(FilterElementKey.DEADLINES)
        }
        // Checks the metro catalog for the active side: the new-house station list when `newHouse`
        // is true, the old station list otherwise.
        if ((newHouse && getAllMetroStations().isEmpty())
            || (!newHouse && getAllOldMetroStations().isEmpty())
        ) {
            factory.removeByKey(FilterElementKey.METRO_STATIONS)
        }
        if (getAllWallGroups().isEmpty()) {
            factory.removeByKey(FilterElementKey.WALL_GROUPS)
        }
        if (getAllWallCottagesGroups().isEmpty()) {
            factory.removeByKey(FilterElementKey.WALL_COTTAGES_GROUPS)
        }
        if (getAllWallCottages().isEmpty()) {
            factory.removeByKey(FilterElementKey.WALL_COTTAGES)
        }
        // The build-year element is dropped whenever the selected types include land cottages.
        if (searchFilter.types.contains(EstateType.LAND_COTTAGES)) {
            factory.removeByKey(FilterElementKey.BUILD_YEAR)
        }

        // Each insert goes to index 0, so the three inserts run in reverse: the final list starts
        // with Spacing, the search-history button and Spacing, followed by the factory's elements.
        val elements = factory.create().toMutableList()
        elements.add(0, SpacingElement)
        elements.add(
            0,
            TintButtonFilterElement(
                FilterElementKey.SEARCH_HISTORY,
                R.string.search_history_heading,
                R.drawable.ic_history
            )
        )
        elements.add(0, SpacingElement)
        return elements
    }

    // Builds the options for the factory. For new houses, the currency comes from the first office
    // of the space filter (or its default); SELL uses the sale digit count, and any other action
    // uses rent digits. For other classes, the currency comes from the filter's city, and SALE
    // picks `digitsSale`, anything else `digitsRent`.
    private fun createOptions(): Options =
        if (filter.`class` == EstateClass.NEW_HOUSES) {
            val currency = getCurrency(spaceFilter.address.offices.getFirstOrDefault().id)
            Options(
                title = currency.getPriceTitleSpace(
                    resourceManager,
                    spaceFilter.action
                ),
                autoCompleteNumberDigits = when (spaceFilter.action) {
                    ObjectOperationType.SELL -> currency.getDigitsSale()
                    else -> currency.getDigitsRent()
                },
                searchParams = generalSearchParams(),
                recommendationsCount = recommendationsCount
            )
        } else {
            val currency = currencyInteractor.getByCityId(filter.address.city.id)
            val currencyCaption = currency.getPriceTitle(resourceManager)
            Options(
                title = currencyCaption,
                autoCompleteNumberDigits = if (filter.action == TenantAction.SALE) {
                    currency.digitsSale
                } else {
                    currency.digitsRent
                },
                searchParams = generalSearchParams(),
                recommendationsCount = recommendationsCount
            )
        }

    // Returns the localized names of the available general-search item types, joined by
    // `joinToString`'s default ", " separator; whether metro is available changes which item types
    // are returned.
    private fun generalSearchParams(): String {
        return if (filter.`class` == EstateClass.NEW_HOUSES) {
            // For new houses, metro availability is checked with the first office's city id
            // directly, against the new metro catalog.
            val hasMetroStation = metroStationInteractor
                .getIdsByCityId(spaceFilterHolder.filter.address.offices.getFirstOrDefault().cityId)
                .isNotEmpty()

            com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.getAllSearchItem(
                hasMetroStation,
                spaceFilterHolder.filter.`class`,
                filter.isCottageVillage
            ).joinToString { resourceManager.getString(it.stringRes) }
        } else {
            // The non-new-house branch also starts from the space filter's first office city, maps
            // it with `getBySpaceId` and turns a null result into 0 before it queries the old
            // metro catalog.
            val cityId = relatedCitiesInteractor
                .getBySpaceId(spaceFilterHolder.filter.address.offices.getFirstOrDefault().cityId)
                .orZero()

            val hasMetroStation = oldMetroStationInteractor
                .getIdsByCityId(cityId)
                .isNotEmpty()

            com.veltario.filter.business.generalsearch.GeneralSearchItemType.getAllSearchItem(hasMetroStation, filter.`class`)
                .joinToString { resourceManager.getString(it.stringRes) }
        }
    }

    // Always opens the search history screen through the fragment router.
    override fun onSearchHistoryClick(isVisibleBackButton: Boolean) {
        fragmentRouter.forward(Screens.SearchHistoryScreen())
    }
}
