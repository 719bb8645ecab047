/*
 * Drives the estate search filter screen. It picks a filter-element factory by object class and
 * operation, removes elements that the current filter or the loaded catalogs make pointless, and
 * puts a search-history button at the top. A recommendation count from getRecommendationsCount is
 * stored in recommendationsCount, and createOptions passes it to the factory through Options.
 * Realtor choice and general search come back through result listeners that update the filter. A
 * search first saves the filter to history, then opens the list or map screen with the saved id,
 * or with null when saving fails.
 */
package com.mirarel.features.searchfilter

import android.content.Context

import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.currency.digitsRent
import com.core.models.data.currency.digitsSale
import com.core.models.data.currency.getPriceTitleSpace
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.common.Count
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.models.data.objectssearch.SearchType
import com.core.models.data.specialist.ShortContact
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.objects.isNewhouse
import com.core.models.space.mnemonics.ticket.TicketStatus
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
import com.veltario.filter.analytics.FilterAnalyticsEvent
import com.veltario.filter.analytics.GeneralSearchAnalyticsEvent
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filter.filteradapter.FilterElement
import com.veltario.filter.filteradapter.FilterElementKey
import com.veltario.filter.filteradapter.FilterFactory
import com.veltario.filter.filteradapter.elements.Options
import com.veltario.filter.filteradapter.elements.SpacingElement
import com.veltario.filter.filteradapter.elements.TintButtonFilterElement
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.generalsearch.GeneralSearchInteractor
import com.veltario.filterui.BaseFilterPresenter
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.phonebook.user.User
import com.veltario.models.data.screenaction.ActionType
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.GeneralSearchItemType
import com.veltario.models.data.tips.TipType
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.searchhistory.analytics.SearchHistoryAnalyticEvent
import com.veltario.searchhistory.space.SearchHistoryInteractor
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.catalogs.wall.WallsInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.metro.MetroStationInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.mirarel.R
import com.mirarel.businessspace.analytics.estate.EstateAnalyticInteractor
import com.mirarel.features.searchfilter.factory.CommercialFilterFactory
import com.mirarel.features.searchfilter.factory.CottagesLeaseFilterFactory
import com.mirarel.features.searchfilter.factory.CottagesSaleFilterFactory
import com.mirarel.features.searchfilter.factory.CottagesVilageFilterFactory
import com.mirarel.features.searchfilter.factory.FlatsLeaseFilterFactory
import com.mirarel.features.searchfilter.factory.FlatsSaleFilterFactory
import com.mirarel.features.searchfilter.factory.GaragesFilterFactory
import com.mirarel.features.searchfilter.factory.NewHousesFilterFactory
import com.mirarel.navigation.Screens.EstateListScreen
import com.mirarel.navigation.Screens.GeneralSearchScreen
import com.mirarel.navigation.Screens.NoGoogleServiceDialogScreen
import com.mirarel.navigation.Screens.SearchHistoryScreen
import com.mirarel.navigation.Screens.SearchMapScreen
import com.fenritro.selector.SelectorScreen
import com.fenritro.spacescreens.people.ContactParams
import com.fenritro.spacescreens.people.ReturnType

import io.reactivex.Single

import javax.inject.Inject

/**
 * Most dependencies go straight to BaseFilterPresenter. Only the authorization, search-type,
 * search-history, tips and screen-action collaborators are kept as fields of this class.
 */
class SearchFilterPresenter @Inject constructor(
    private val authorizationInteractor: AuthorizationInteractor,
    private val searchTypeHolder: EstateSearchTypeHolder,
    currenciesInteractor: CurrenciesInteractor,
    dialogRouter: DialogRouter,
    filterHolder: SpaceFilterHolder,
    wallsInteractor: WallsInteractor,
    metroStationInteractor: MetroStationInteractor,
    officeSpaceInteractor: OfficeSpaceInteractor,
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
    private val searchHistoryInteractor: SearchHistoryInteractor,
    private val tipsInteractor: TipsInteractor,
    private val screenActionInteractor: ScreenActionInteractor
) : BaseFilterPresenter(
    dialogRouter, filterHolder, wallsInteractor, metroStationInteractor, searchFilterInteractor,
    officeSpaceInteractor, currenciesInteractor, fragmentRouter, resourceManager, mobileServiceInteractor,
    networkStatusService, onActivityResult, generalSearchInteractor, checkVersionInteractor, context,
    schedulers, filterOptionsVisibilityInteractor
) {

    /**
     * Holds the last recommendation count shown. createOptions copies it into Options, and
     * clearRecommendationsCount sets it back to 0.
     */
    private var recommendationsCount: Int = 0
    /**
     * Lists the object classes for which the general search tip was already considered, so each
     * class is handled at most once per presenter instance.
     */
    private var showedTipByClass: MutableList<ObjectClass> = mutableListOf()

    /**
     * Results that are not a User are ignored. A User replaces the filter's realtor with a
     * ShortContact built from its id and full name, and that filter goes back through accept.
     */
    private val onRealtorSelected = ResultListener { specialist: Any ->
        if (specialist is User) {
            accept(
                filter.copy(realtor = ShortContact(specialist.id, specialist.fullName))
            )
        }
    }

    init {
        // The dialog opens only when Google services are missing and the user has not yet seen it.
        // Marking it viewed in the listener stops this check from passing while
        // noGoogleServiceHasViewed reports true.
        if (!mobileServiceInteractor.isGoogleServiceAvailable()
            && !authorizationInteractor.noGoogleServiceHasViewed()
        ) {
            dialogRouter.forward(NoGoogleServiceDialogScreen)
            // answer from the "no Google services" dialog
            ResultBroadcasters.setResultListener(654) {
                authorizationInteractor.noGoogleServiceSetViewed()
                // The dialog is closed only after the viewed flag is stored.
                dialogRouter.exit()
            }
        }

        // Registering the listener here lets onRealtorClick later obtain its result code through
        // getResultCodeByListener.
        registerResult(onRealtorSelected)
    }

    override fun showGeneralSearchIfNeed(position: Int) {
        // The class is recorded before it is mapped. For example, a second call while the class is
        // FLATS returns at once, and an unmapped class is also recorded, so it is never checked
        // again.
        if (showedTipByClass.contains(filter.`class`)) return
        showedTipByClass.add(filter.`class`)
        val actionType = when (filter.`class`) {
            ObjectClass.FLATS -> GeneralSearchItemType.VISIT_FLATS
            ObjectClass.COTTAGES -> GeneralSearchItemType.VISIT_COTTAGES
            ObjectClass.NEW_HOUSES -> GeneralSearchItemType.VISIT_NEW_HOUSES
            ObjectClass.GARAGES -> GeneralSearchItemType.VISIT_GARAGES
            ObjectClass.OFFICES -> GeneralSearchItemType.VISIT_COMMERCIAL
            else -> null
        }
        // For a null action type nothing is tracked and no tip is requested. Otherwise the tip is
        // shown at the given position only if tipsInteractor answers true.
        actionType?.let {
            trackShowedTrainingGeneralSearch(actionType)
            tipsInteractor.needShowTip(TipType.GeneralSearch, actionType)
                .bindSubscriptionAsync { needShow ->
                    if (needShow) viewState.showGeneralTip(position)
                }
        }
    }

    private fun trackShowedTrainingGeneralSearch(actionType: ActionType) {
        // The tracking call is subscribed and its result is not used.
        screenActionInteractor.trackAction(ScreenType.GeneralSearch, actionType)
            .bindSubscriptionAsync()
    }

    override fun hideGeneralSearchTip() {
        viewState.hideGeneralSearchTip()
    }

    override fun onGeneralSearchClick() {
        // result of the general search screen
        ResultBroadcasters.addResultListener(2716) {
            fillGeneralSearchValue(filterHolder.filter)
        }
        AnalyticsInteractor.sendEvent(
            when (filter.`class`) {
                ObjectClass.FLATS -> GeneralSearchAnalyticsEvent.VTOR_OPEN_SEARCH
                ObjectClass.COTTAGES -> GeneralSearchAnalyticsEvent.OUT_OPEN_SEARCH
                ObjectClass.NEW_HOUSES -> GeneralSearchAnalyticsEvent.JK_OPEN_SEARCH
                ObjectClass.OFFICES -> GeneralSearchAnalyticsEvent.COM_OPEN_SEARCH
                ObjectClass.GARAGES -> GeneralSearchAnalyticsEvent.GAR_OPEN_SEARCH
                else -> GeneralSearchAnalyticsEvent.JK_OPEN_SEARCH
            }
        )

        // The flag is true only when the filter's class is NEW_HOUSES.
        val screen = GeneralSearchScreen(
            filter.`class` == ObjectClass.NEW_HOUSES
        )
        dialogRouter.forward(screen)
    }

    override fun onRealtorClick() {
        // selectedIds always holds exactly one entry: the current realtor's id passed through
        // orZero, which covers the case where no realtor is set.
        val params = listOf(filter.realtor?.id.orZero())
        dialogRouter.forward(
            SelectorScreen(
                ContactParams(
                    R.string.shared_realtor,
                    returnType = ReturnType.USER,
                    selectedIds = params,
                    resultCode = getResultCodeByListener(onRealtorSelected)
                )
            )
        )
    }

    override fun getRecommendationsCount(filter: SpaceSearchFilter): Single<SearchFilterCount> {
        // A filter with list codes gets a zero count for its class and never reaches the
        // interactor.
        if (filter.listCodes.isNotEmpty()) {
            val count = Count(0).toFilterCount(filter.`class`)
            return Single.just(count)
        }
        // Only a copy of the filter is marked with recommendations = true, so the caller's filter
        // stays unchanged.
        val filterWithRecommendation = filter.copy(
            recommendations = true
        )
        // The server count is converted to a SearchFilterCount typed by the class. For example, a
        // count of 12 for COTTAGES becomes a COTTAGES-typed count of 12.
        return searchFilterInteractor.getCount(filterWithRecommendation)
            .map { it.toFilterCount(filterWithRecommendation.`class`) }
            .onErrorReturn {
                // Any request error becomes a zero count typed by the filter's class, so the
                // stream never fails.
                SearchFilterCount(0, objectType = filterWithRecommendation.`class`)
            }
    }

    override fun showRecommendationCount(count: SearchFilterCount) {
        // The value is stored before accept, so any element list built later through createOptions
        // carries it.
        recommendationsCount = count.value
        accept(filter)
    }

    override fun clearRecommendationsCount() {
        recommendationsCount = 0
    }

    override fun onSearch() {
        // The base search runs first, and only then are analytics sent and history saved.
        super.onSearch()
        // The event is "changed" when at least one filter field is filled and "unchanged" when
        // none is.
        if (searchFilterInteractor.filledFilterFieldsCount() > 0) {
            AnalyticsInteractor.sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_APPLY_CHANGED)
        } else {
            AnalyticsInteractor.sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_APPLY_UNCHANGED)
        }

        EstateAnalyticInteractor.sendEventClickTheSearchButton(filter)
        // Navigation happens whether saving succeeds or fails. On success it receives the saved
        // search id, and on error it receives null.
        searchHistoryInteractor.addSearchHistory(filter)
            .bindSubscriptionAsync(::goToEstateListScreen, { goToEstateListScreen(null) })
    }

    override fun getFilterElements(searchFilter: SpaceSearchFilter): List<FilterElement> {
        // Options are built once and shared by whichever factory is chosen below.
        val options = createOptions()
        val factory: FilterFactory = when (searchFilter.`class`) {
            // For flats, SELL picks the sale factory, and every other operation picks the lease
            // factory.
            ObjectClass.FLATS -> when (searchFilter.action) {
                ObjectOperationType.SELL -> FlatsSaleFilterFactory(
                    searchFilter,
                    options,
                    getDefaultOffice()
                )
                else -> FlatsLeaseFilterFactory(
                    searchFilter,
                    options,
                    getDefaultOffice()
                )
            }
            ObjectClass.NEW_HOUSES -> NewHousesFilterFactory(
                searchFilter,
                options,
                getDefaultOffice()
            )
            // The cottage-village check comes before the operation check, so a village filter uses
            // the village factory even when the operation is SELL.
            ObjectClass.COTTAGES -> when {
                searchFilter.isCottageVillage -> CottagesVilageFilterFactory(
                    searchFilter,
                    options,
                    getDefaultOffice()
                )
                searchFilter.action == ObjectOperationType.SELL -> CottagesSaleFilterFactory(
                    searchFilter,
                    options,
                    getDefaultOffice()
                )
                else -> CottagesLeaseFilterFactory(
                    searchFilter,
                    options,
                    getDefaultOffice()
                )
            }
            ObjectClass.OFFICES -> CommercialFilterFactory(
                searchFilter,
                options,
                getDefaultOffice()
            )
            ObjectClass.GARAGES -> GaragesFilterFactory(
                searchFilter,
                options,
                getDefaultOffice()
            )
            else -> NewHousesFilterFactory(searchFilter, options, getDefaultOffice())
        }
        // Elements are removed before create(), so removed keys never reach the list.
        if (searchFilter.isMyObjects) factory.removeByKey(FilterElementKey.REALTOR)
        if (searchFilter.objectsNearWithMe is ObjectsNearWithMe.Disabled) {
            factory.removeByKey(FilterElementKey.OBJECTS_NEAR_WITH_ME_SEEK)
        }
        // The sale and rent date elements remain only if the statuses include SUCCESS_SOLD or
        // SUCCESS_RENT. An empty status list removes both.
        if (!searchFilter.statuses.any {
                it in listOf(TicketStatus.SUCCESS_SOLD, TicketStatus.SUCCESS_RENT)
            }
        ) {
            factory.removeByKey(FilterElementKey.DATE_RENT)
            factory.removeByKey(FilterElementKey.DATE_SALE)
        }
        // Deadline and metro elements are dropped when their catalogs return nothing, so no empty
        // selectors appear.
        if (getAllDeadlines().isEmpty()) {
            factory.removeByKey(FilterElementKey.DEADLINES)
        }
        // Build year is removed whenever LAND is among the selected types, even if other types are
        // selected too.
        if (ObjectType.LAND in searchFilter.types) {
            factory.removeByKey(FilterElementKey.BUILD_YEAR)
        }
        if (getAllMetroStations().isEmpty()) {
            factory.removeByKey(FilterElementKey.METRO_STATIONS)
        }

        // Each insert goes at index 0, so the final order is spacing, then the history button,
        // then spacing, then the factory's elements.
        val list = factory.create().toMutableList()
        val spacing = SpacingElement
        list.add(0, spacing)
        list.add(
            0,
            TintButtonFilterElement(
                FilterElementKey.SEARCH_HISTORY,
                R.string.search_history_heading,
                R.drawable.ic_history
            )
        )
        list.add(0, spacing)
        return list
    }

    private fun createOptions(): Options {
        // The currency comes from the first office of the filter's address, or from the default
        // one that getFirstOrDefault yields.
        val currency = getCurrency(filter.address.offices.getFirstOrDefault().id)
        val opInPriceOptions = currency.getPriceTitleSpace(resourceManager, filter.action)
        // SELL uses the sale digit hint, and every other operation uses the rent digit hint.
        val opInPriceHint = if (filter.action == ObjectOperationType.SELL) {
            currency.digitsSale
        } else {
            currency.digitsRent
        }
        val generalSearchOptions = generalSearchParams()
        return Options(
            title = opInPriceOptions,
            autoCompleteNumberDigits = opInPriceHint,
            searchParams = generalSearchOptions,
            recommendationsCount = recommendationsCount
        )
    }

    private fun generalSearchParams(): String {
        // Metro items are offered only if the city of the first office has at least one metro
        // station id.
        val isCityHasMetro = metroStationInteractor
            .getIdsByCityId(filterHolder.filter.address.offices.getFirstOrDefault().cityId)
            .isNotEmpty()
        // Each search item's string resource is resolved and joined with joinToString's default ",
        // " separator into one hint string.
        return com.veltario.filter.space.business.generalsearch.GeneralSearchItemType.getAllSearchItem(
            isCityHasMetro,
            filterHolder.filter.`class`,
            filter.isCottageVillage
        )
            .joinToString(prefix = "", postfix = "") { resourceManager.getString(it.stringRes) }
    }

    override fun onSearchHistoryClick(isVisibleBackButton: Boolean) {
        // The analytics event is sent before the history screen is opened.
        SearchHistoryAnalyticEvent.HISTORY_OPEN.sendToAnalytic()
        fragmentRouter.forward(
            screen = SearchHistoryScreen()
        )
    }

    private fun goToEstateListScreen(searchId: Long?) {
        // The search type held in searchTypeHolder decides between the list and map screens. In
        // both cases a null search id is passed through orZero.
        when (searchTypeHolder.searchType) {
            SearchType.LIST ->
                fragmentRouter.forward(
                    EstateListScreen(
                        filter.`class`.isNewhouse,
                        searchId.orZero()
                    )
                )
            SearchType.MAP ->
                fragmentRouter.forward(
                    SearchMapScreen(
                        searchFilterInteractor.get().`class`.isNewhouse,
                        searchId.orZero()
                    )
                )
        }
    }
}
