/*
 * Keeps the current search filter in a BehaviorRelay and turns it into repository queries and
 * analytics events. The relay is seeded lazily on first get or observe: from JSON saved under
 * FILTER_KEY or, if reading or decoding throws, from the application city passed through
 * filterUpdateAfterInit. newSearch replaces the filter and can persist it, and clear wipes storage
 * and seeds again. Count, coordinate and list queries look up the currency for the filter's city
 * and route new houses, cottage villages and all other classes to three different repositories.
 * sendFilterEvents compares an incoming filter with the held one, must run before newSearch, and
 * ends with a summary event by change source.
 */
package com.veltario.filter

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic
import com.core.models.data.common.Count
import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.currency.Currency
import com.core.models.data.estate.Estate
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.filter.Address
import com.core.models.data.filter.City
import com.core.models.data.filter.oneValueOfRangeIsNotNull
import com.core.models.data.filter.toFilterCity
import com.core.models.data.flat.NewHouseFlat
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateStatus
import com.core.models.mnemonics.estate.MetroTimeType
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.estate.convertCottageTypesToPseudoTypes
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.differsFrom
import com.core.stuffs.string.empty
import com.core.stuffs.utils.differsFrom
import com.veltario.filter.analytics.FilterAnalyticsEvent
import com.veltario.filter.analytics.GeneralSearchAnalyticsEvent
import com.veltario.filter.business.NewHouseSortingOptions
import com.veltario.filter.business.SearchSortingOptions
import com.veltario.filter.business.SortingOptions
import com.veltario.filter.business.generalsearch.GeneralSearchInteractor
import com.veltario.filter.business.generalsearch.GeneralSearchItemType
import com.veltario.filter.business.toEstateRequest
import com.veltario.filter.newhouses.NewHousesFilter
import com.veltario.filter.newhouses.toRequest
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.objects.estate.EstateRepository
import com.quararo.objects.flat.NewHouseFlatRepository
import com.quararo.objects.newcomplex.NewComplexRepository
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Search filter state plus query routing for the search screens. filterUpdateAfterInit is used
 * only when no stored filter can be decoded. generalSearchInteractor only supplies the list of
 * item types the general search changed, which sendFilterEvents uses to tell where a change came
 * from.
 */
class SearchFilterInteractorImpl(
    private val keyValueStorage: KeyValueStorage,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val cityInteractor: CityInteractor,
    private val estateRepository: EstateRepository,
    private val newComplexRepository: NewComplexRepository,
    private val cottageVillageRepository: CottageVillageRepository,
    private val currencyInteractor: CurrencyInteractor,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val filterUpdateAfterInit: FilterInitializerInteractor,
    private val newHouseFlatRepository: NewHouseFlatRepository,
    private val generalSearchInteractor: GeneralSearchInteractor,
) : SearchFilterInteractor {

    /**
     * Holds the latest filter and replays it to each new subscriber. It stays empty until get,
     * observe, newSearch or clear puts a value in, and every query method below takes its filter
     * as a parameter rather than reading this relay.
     */
    private val filterSubject = BehaviorRelay.create<SearchFilter>()

    /**
     * Returns the held filter. On the first call it builds the initial filter and pushes it into
     * the relay, so later calls and any observers share that same value instead of decoding
     * storage again.
     */
    override fun get(): SearchFilter =
        filterSubject.value ?: initialSearchFilter().also { filterSubject.accept(it) }

    override fun observe(): Observable<SearchFilter> {
        // hide() gives callers a plain Observable, so they cannot cast it back to the relay and
        // push values. It is still backed by the same relay, so seeding it on the next lines also
        // reaches this view.
        val filterObservable = filterSubject.hide()
        // Seeding here means a new subscriber gets a filter at once instead of waiting for the
        // first newSearch.
        if (!filterSubject.hasValue()) {
            filterSubject.accept(initialSearchFilter())
        }
        return filterObservable
    }

    /**
     * Replaces the current filter. Callers that want analytics should call sendFilterEvents first,
     * because that method compares against the value this call overwrites.
     */
    override fun newSearch(newFilter: SearchFilter, inCache: Boolean) {
        // The stored and emitted filter has its types passed through
        // convertCottageTypesToPseudoTypes. The caller's object is left as it is, so it may differ
        // from what get later returns.
        val updatedFilter = newFilter.copy(
            types = newFilter.types.convertCottageTypesToPseudoTypes()
        )
        filterSubject.accept(updatedFilter)
        // When inCache is false the change lives only in memory. After a restart,
        // initialSearchFilter reads back whatever filter was last saved with inCache true.
        if (inCache) {
            // The converted filter is the one saved, so a later decode in initialSearchFilter
            // returns types already converted.
            val json = Gson().toJson(updatedFilter)
            keyValueStorage.putString(FILTER_KEY, json)
        }
    }

    /**
     * The application's current city mapped to a filter City. filledFilterFieldsCount compares
     * with it to decide whether the city counts as a chosen criterion.
     */
    override fun getDefaultCity(): City = applicationCityInteractor.get().toFilterCity()

    /**
     * Single.defer moves the currency lookup and request building to subscription time, so each
     * subscription reads the currency again. The when branches are checked in order, so a filter
     * whose class is NEW_HOUSES goes to the new complex repository even if isCottageVillage is
     * also true.
     */
    override fun getCount(searchFilter: SearchFilter): Single<Count> = Single.defer {
        val currency = currencyInteractor.getByCityId(searchFilter.address.city.id)
        when {
            searchFilter.`class` == EstateClass.NEW_HOUSES ->
                newComplexRepository.count(searchFilter.toNewComplexRequest(currency))
            searchFilter.isCottageVillage ->
                cottageVillageRepository.count(searchFilter.toCottageVillagesRequest(currency))
            else -> estateRepository.count(
                searchFilter.toEstateRequest(profileInteractor, currency),
                estateClass = if (searchFilter.listCodes.isEmpty()) searchFilter.`class` else null,
                likvidCity = searchFilter.address.city.id
            )
        }
    }

    /**
     * Builds the filter used when the relay has no value yet. Any exception thrown while reading
     * or decoding the stored JSON falls through to the catch branch, so a corrupt or unreadable
     * entry ends with the default filter and never with an error.
     */
    private fun initialSearchFilter(): SearchFilter = try {
        val cachedFilter = keyValueStorage.getString(FILTER_KEY)
        // Gson fills fields reflectively and does not run Kotlin constructor defaults, so a
        // non-null property can come back null. correctInvalidFields repairs objectsNearWithMe
        // before the filter is used.
        val decodeFilter = Gson().fromJson(cachedFilter, SearchFilter::class.java).correctInvalidFields()
        decodeFilter.copy()
    } catch (exception: Exception) {
        // Default path: a filter holding only the application city, which filterUpdateAfterInit
        // can adjust before it is returned. It is not written to storage here.
        filterUpdateAfterInit.updateAfterInit(
            SearchFilter(address = Address(applicationCityInteractor.get().toFilterCity()))
        )
    }

    /**
     * Sends one analytics event for each changed field of newFilter compared with get(). Each
     * change is then attributed to the general search or to the filter fields, and one summary
     * event follows. If it runs after newSearch, the old and new filters are equal and nothing is
     * sent.
     */
    override fun sendFilterEvents(newFilter: SearchFilter) {
        val oldFilter = get()
        // Most events take the new class's shortKey as a postfix. Events sent without the postfix
        // are the class change, land square, distance to centre, short rent, likvid, near-me and
        // one of the two code events.
        val shortKey = newFilter.`class`.shortKey

        // Snapshot of the item types the general search changed. A field changed while its type is
        // in this list counts as a general search change and not a field change.
        val changedTypes = generalSearchInteractor.getChangedTypes().toList()
        // Set when a changed value came from the general search
        var hasGeneralSearchChanges = false
        // Set when a changed value was entered in the filter fields
        var hasFieldsChanges = false

        // The class change event carries the old and new keys as args and no postfix. It sets
        // neither flag, so a change of class alone leads to no summary event.
        if (newFilter.`class`.differsFrom(oldFilter.`class`)) {
            sendEvent(
                FilterAnalyticsEvent.OBJECTS_FILTER_CLASS,
                args = mapOf("old" to oldFilter.`class`.shortKey, "new" to newFilter.`class`.shortKey)
            )
        }
        // Only a change to a non-empty type list is reported. Clearing the types sends nothing and
        // sets no flag.
        if (newFilter.types != oldFilter.types && newFilter.types.isNotEmpty()) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_TYPE, shortKey)
        }
        // Only SALE and RENT have events. Changing the action never sets a flag.
        if (newFilter.action.differsFrom(oldFilter.action)) {
            when (newFilter.action) {
                TenantAction.SALE -> sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUY, shortKey)
                TenantAction.RENT -> sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_RENT, shortKey)
                else -> Unit
            }
        }
        // This event depends on the new action, not on the status, and is sent only for RENT. The
        // separate status check further down can also fire for the same change, so a rent filter
        // whose status changes to anything other than ACTIVE sends both events.
        if (newFilter.status.differsFrom(oldFilter.status)) {
            when (newFilter.action) {
                TenantAction.RENT -> sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_RENT_STATUS, shortKey)
                else -> Unit
            }
        }
        // Which event is sent depends on the new action, but the field flag is set for any action,
        // including one with no event.
        if (newFilter.dateCreate.differsFrom(oldFilter.dateCreate)) {
            when (newFilter.action) {
                TenantAction.SALE -> sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUY_CREATE, shortKey)
                TenantAction.RENT -> sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_RENT_CREATE, shortKey)
                else -> Unit
            }
            hasFieldsChanges = true
        }
        if (newFilter.dateRent.differsFrom(oldFilter.dateRent)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_RENT_DATA, shortKey)
            hasFieldsChanges = true
        }
        // Sends the general sale-date event, then one event for each bound that changed. Example:
        // only dateSale.from changes, so BUY_DATA and BUY_DT_MIN are sent and BUY_DT_MAX is not.
        if (newFilter.dateSale.differsFrom(oldFilter.dateSale)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUY_DATA, shortKey)
            if (newFilter.dateSale.to.differsFrom(oldFilter.dateSale.to)) {
                sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUY_DT_MAX, shortKey)
            }
            if (newFilter.dateSale.from.differsFrom(oldFilter.dateSale.from)) {
                sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUY_DT_MIN, shortKey)
            }
            hasFieldsChanges = true
        }
        // A city change is reported only when the new city is also not the application city.
        // Switching back to the application city sends nothing and does not count as a field
        // change.
        if (
            newFilter.address.city.id != oldFilter.address.city.id &&
            newFilter.address.city.id != applicationCityInteractor.getCityId()
        ) {
            sendEvent(
                FilterAnalyticsEvent.OBJECTS_FILTER_CITY,
                shortKey,
                mapOf("old" to oldFilter.address.city.id, "new" to newFilter.address.city.id)
            )
            hasFieldsChanges = true
        }


        // Pattern used for the fields the general search can set: the matching item type decides
        // which flag is raised, and the event is sent either way. Example: price.from changed with
        // PRICE_FROM in changedTypes, and squareKitchen.to also edited by hand, gives both flags
        // and so the MIXED summary.
        if (newFilter.price.from.differsFrom(oldFilter.price.from)) {
            if (changedTypes.contains(GeneralSearchItemType.PRICE_FROM)) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_PRICE_MIN, shortKey)
        }
        if (newFilter.price.to.differsFrom(oldFilter.price.to)) {
            if (changedTypes.contains(GeneralSearchItemType.PRICE_TO)) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_PRICE_MAX, shortKey)
        }
        if (newFilter.square.from.differsFrom(oldFilter.square.from)) {
            // Either the flat or the home square item type from the general search makes this a
            // general search change.
            val fromGeneralSearch = changedTypes.any {
                it in listOf(GeneralSearchItemType.SQUARE_FROM, GeneralSearchItemType.SQUARE_HOME_FROM)
            }
            if (fromGeneralSearch) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQUARE_MIN, shortKey)
        }
        if (newFilter.square.to.differsFrom(oldFilter.square.to)) {
            val fromGeneralSearch = changedTypes.any {
                it in listOf(GeneralSearchItemType.SQUARE_TO, GeneralSearchItemType.SQUARE_HOME_TO)
            }
            if (fromGeneralSearch) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQUARE_MAX, shortKey)
        }
        // The land square events are sent without the class postfix, unlike the living square ones
        // above.
        if (newFilter.squareLand.from.differsFrom(oldFilter.squareLand.from)) {
            if (changedTypes.contains(GeneralSearchItemType.SQUARE_LAND_FROM)) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQUARE_LAND_MIN)
        }
        if (newFilter.squareLand.to.differsFrom(oldFilter.squareLand.to)) {
            if (changedTypes.contains(GeneralSearchItemType.SQUARE_LAND_TO)) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQUARE_LAND_MAX)
        }
        if (newFilter.squareKitchen.from.differsFrom(oldFilter.squareKitchen.from)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQR_KIT_MIN, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.squareKitchen.to.differsFrom(oldFilter.squareKitchen.to)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQR_KIT_MAX, shortKey)
            hasFieldsChanges = true
        }

        if (newFilter.floorNumber.from.differsFrom(oldFilter.floorNumber.from)) {
            if (changedTypes.contains(GeneralSearchItemType.FLOOR_FROM)) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLOOR_MIN, shortKey)
        }
        if (newFilter.floorNumber.to.differsFrom(oldFilter.floorNumber.to)) {
            if (changedTypes.contains(GeneralSearchItemType.FLOOR_TO)) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLOOR_MAX, shortKey)
        }
        if (newFilter.floorsCount.from.differsFrom(oldFilter.floorsCount.from)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLOORS_MIN, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.floorsCount.to.differsFrom(oldFilter.floorsCount.to)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLOORS_MAX, shortKey)
            hasFieldsChanges = true
        }


        if (newFilter.buildYear.from.differsFrom(oldFilter.buildYear.from)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_YEAR_MIN, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.buildYear.to.differsFrom(oldFilter.buildYear.to)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_YEAR_MAX, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.sharedPropertyType.differsFrom(oldFilter.sharedPropertyType)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_VTOR, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.series.differsFrom(oldFilter.series)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SERIES, shortKey)
            hasFieldsChanges = true
        }
        // The distance-to-centre events carry no class postfix.
        if (newFilter.distanceToCenter.from.differsFrom(oldFilter.distanceToCenter.from)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_TO_CENTER_MIN)
            hasFieldsChanges = true
        }
        if (newFilter.distanceToCenter.to.differsFrom(oldFilter.distanceToCenter.to)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_TO_CENTER_MAX)
            hasFieldsChanges = true
        }
        if (newFilter.ready.differsFrom(oldFilter.ready)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ON_DEADLINE, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.firstFloor.differsFrom(oldFilter.firstFloor)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLR_NOT_1, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.lastFloor.differsFrom(oldFilter.lastFloor)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLR_NOT_LAST, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.shortPeriod.differsFrom(oldFilter.shortPeriod)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SHORT_RENT_PERIOD)
            hasFieldsChanges = true
        }
        if (newFilter.exchange.differsFrom(oldFilter.exchange)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_EXCHANGE, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.fromBuilder.differsFrom(oldFilter.fromBuilder)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FROM_BUILDER, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.fromShareholder.differsFrom(oldFilter.fromShareholder)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FROM_INVESTOR, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.fromContractor.differsFrom(oldFilter.fromContractor)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FROM_CONTRACT, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.withDiscount.differsFrom(oldFilter.withDiscount)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_DISCOUNT, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.installment.differsFrom(oldFilter.installment)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_INSTALLMENT, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.escrow.differsFrom(oldFilter.escrow)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ESCROW_JK, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.inCity.differsFrom(oldFilter.inCity)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_IN_CITY, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.multilevel.differsFrom(oldFilter.multilevel)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ML_VTOR, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.kitchenLiving.differsFrom(oldFilter.kitchenLiving)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_KG_VTOR, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.survey.differsFrom(oldFilter.survey)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SURVEY, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.ruralMortgage.differsFrom(oldFilter.ruralMortgage)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_MORTGAGE, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.unfinished.differsFrom(oldFilter.unfinished)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_UNFINISHED, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.hasTenant.differsFrom(oldFilter.hasTenant)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_RENTER_EXISTS, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.hasPhotos.differsFrom(oldFilter.hasPhotos)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_HAS_PHOTO, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.hasLayouts.differsFrom(oldFilter.hasLayouts)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_HAS_LAYOUTS, shortKey)
            hasFieldsChanges = true
        }
        // The code event is sent twice, once without and once with the class postfix.
        if (newFilter.listCodes.differsFrom(oldFilter.listCodes)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_CODE)
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_CODE, shortKey)
            hasFieldsChanges = true
        }

        // Of the address parts, only the house number can come from the general search. Building,
        // corpus and house letter always count as field edits.
        if (newFilter.address.houseNumber.differsFrom(oldFilter.address.houseNumber)) {
            if (changedTypes.contains(GeneralSearchItemType.HOUSE)) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_HOUSE_NUM, shortKey)
        }
        if (newFilter.address.building.differsFrom(oldFilter.address.building)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUILDING, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.address.corpus.differsFrom(oldFilter.address.corpus)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_KORPUS, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.address.houseChar.differsFrom(oldFilter.address.houseChar)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_LETTER, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.roomsCount.one.differsFrom(oldFilter.roomsCount.one)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ROOMS_CNT_1, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.roomsCount.two.differsFrom(oldFilter.roomsCount.two)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ROOMS_CNT_2, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.roomsCount.three.differsFrom(oldFilter.roomsCount.three)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ROOMS_CNT_3, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.roomsCount.four.differsFrom(oldFilter.roomsCount.four)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ROOMS_CNT_4, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.isStudio.differsFrom(oldFilter.isStudio)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_STUDIO, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.filling.differsFrom(oldFilter.filling)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FURNITURE, shortKey)
            hasFieldsChanges = true
        }
        // The builder event is sent for every class, but a flag is raised only for NEW_HOUSES. For
        // other classes a builder change alone leaves both flags false and sends no summary event.
        if (newFilter.builders.differsFrom(oldFilter.builders)) {
            if (newFilter.`class` == EstateClass.NEW_HOUSES) {
                if (changedTypes.contains(GeneralSearchItemType.BUILDER)) {
                    hasGeneralSearchChanges = true
                } else {
                    hasFieldsChanges = true
                }
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUILDER, shortKey)
        }

        // Same as builders, except that a flag is raised for both NEW_HOUSES and FLATS.
        if (newFilter.newComplexes.differsFrom(oldFilter.newComplexes)) {
            if (newFilter.`class` in listOf(EstateClass.NEW_HOUSES, EstateClass.FLATS)) {
                if (changedTypes.contains(GeneralSearchItemType.NEWCOMPLEX)) {
                    hasGeneralSearchChanges = true
                } else {
                    hasFieldsChanges = true
                }
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_JK, shortKey)
        }
        if (newFilter.repairs.differsFrom(oldFilter.repairs)) {
            if (changedTypes.contains(GeneralSearchItemType.REPAIR)) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_KEEP, shortKey)
        }
        if (newFilter.gas.differsFrom(oldFilter.gas)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_GAS, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.placements.differsFrom(oldFilter.placements)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_PLACE, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.lines.differsFrom(oldFilter.lines)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_LINE, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.windows.differsFrom(oldFilter.windows)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_WINDOWS, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.likvid.differsFrom(oldFilter.likvid)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_LIKVID_VTOR)
            hasFieldsChanges = true
        }
        if (newFilter.wallGroups.differsFrom(oldFilter.wallGroups)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_WALLS, shortKey)
            hasFieldsChanges = true
        }
        // Wall cottages reuse the WALLS event, so changing both wall lists sends WALLS twice.
        if (newFilter.wallCottages.differsFrom(oldFilter.wallCottages)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_WALLS, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.heating.differsFrom(oldFilter.heating)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_HEATING, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.electricity.differsFrom(oldFilter.electricity)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ELECTRICITY, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.plumbing.differsFrom(oldFilter.plumbing)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_WATERLINE, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.canalization.differsFrom(oldFilter.canalization)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_KANALIZACIYA, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.extraBuilding.differsFrom(oldFilter.extraBuilding)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUILDINGS_EXTRA, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.purpose.differsFrom(oldFilter.purpose)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_LAND_PURPOSE, shortKey)
            hasFieldsChanges = true
        }
        // Tracts, districts and streets each check their own general search item type, in the same
        // way as price.
        if (newFilter.address.tracts.differsFrom(oldFilter.address.tracts)) {
            if (changedTypes.contains(GeneralSearchItemType.TRACT)) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_TRAKT, shortKey)
        }
        if (newFilter.address.districts.differsFrom(oldFilter.address.districts)) {
            if (changedTypes.contains(GeneralSearchItemType.DISTRICT)) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_DISTRICT, shortKey)
        }
        if (newFilter.address.streets.differsFrom(oldFilter.address.streets)) {
            if (changedTypes.contains(GeneralSearchItemType.STREET)) {
                hasGeneralSearchChanges = true
            } else {
                hasFieldsChanges = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_STREET, shortKey)
        }
        if (newFilter.address.landNumber.differsFrom(oldFilter.address.landNumber)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_LAND_NUMBER, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.deadlines.differsFrom(oldFilter.deadlines)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_DEADLINE, shortKey)
            hasFieldsChanges = true
        }

        (newFilter.objectsNearWithMe as? ObjectsNearWithMe.Enabled)?.let { enabledFilter ->
            hasFieldsChanges = true
            // Unlike every other check, this one does not compare with the old filter. Whenever
            // the new filter has near-me enabled, NEAR is sent and the field flag is set, even if
            // nothing else changed.
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_NEAR)
            // NEAR_RADIUS is added for any radius other than exactly 500f.
            if (enabledFilter.radius != 500f) {
                sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_NEAR_RADIUS)
            }
        }

        // Flags follow the same class rule as newComplexes: only NEW_HOUSES and FLATS raise one.
        if (newFilter.metroStations.differsFrom(oldFilter.metroStations)) {
            if (newFilter.`class` in listOf(EstateClass.NEW_HOUSES, EstateClass.FLATS)) {
                if (changedTypes.contains(GeneralSearchItemType.METRO_STATION)) {
                    hasGeneralSearchChanges = true
                } else {
                    hasFieldsChanges = true
                }
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_METRO, shortKey)
        }

        if (newFilter.hasWaterSupply.differsFrom(oldFilter.hasWaterSupply)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_WATER, shortKey)
            hasFieldsChanges = true
        }
        // hasElectricity and hasHeating reuse the ELECTRICITY and HEATING events of the list
        // fields above, so both kinds of change send the same event names.
        if (newFilter.hasElectricity.differsFrom(oldFilter.hasElectricity)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ELECTRICITY, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.hasHeating.differsFrom(oldFilter.hasHeating)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_HEATING, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.hasVentilation.differsFrom(oldFilter.hasVentilation)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_VENTING, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.hasCellar.differsFrom(oldFilter.hasCellar)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_CELLAR, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.hasInspectionPit.differsFrom(oldFilter.hasInspectionPit)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_MANHOLE, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.hasSecurity.differsFrom(oldFilter.hasSecurity)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SECURITY, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.isMyObjects.differsFrom(oldFilter.isMyObjects)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_IS_MY_OBJECT, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.isMyRecommendations.differsFrom(oldFilter.isMyRecommendations)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_IS_MY_RECOMMENDATIONS, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.startSale.differsFrom(oldFilter.startSale)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_START, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.realtorCode.differsFrom(oldFilter.realtorCode)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_REALTOR_CODE, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.cadastralNumber.differsFrom(oldFilter.cadastralNumber)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_KAD_NUMBER, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.hasBalcony.differsFrom(oldFilter.hasBalcony)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BALCONY, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.parking.differsFrom(oldFilter.parking)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_PARKING, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.amenity.differsFrom(oldFilter.amenity)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_COMFORT, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.withChildren.differsFrom(oldFilter.withChildren)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_CHILDREN, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.withAnimals.differsFrom(oldFilter.withAnimals)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ANIMALS, shortKey)
            hasFieldsChanges = true
        }
        // Compares with != instead of differsFrom and skips a change back to ACTIVE. Returning to
        // ACTIVE sends no event and sets no flag.
        if (newFilter.status != oldFilter.status && newFilter.status != EstateStatus.ACTIVE) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_STATUS, shortKey)
            hasFieldsChanges = true
        }

        // newHouses sends no event. It only raises the general search flag, and only for the
        // NEW_HOUSES class with NEWHOUSE among changedTypes. In any other case the change is not
        // counted at all.
        if (newFilter.newHouses.differsFrom(oldFilter.newHouses) && newFilter.`class`
            == EstateClass.NEW_HOUSES && changedTypes.contains(GeneralSearchItemType.NEWHOUSE)
        ) {
            hasGeneralSearchChanges = true
        }

        if (newFilter.newComplexApartments.differsFrom(oldFilter.newComplexApartments)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_APARTMENTS, shortKey)
            hasFieldsChanges = true
        }
        if (newFilter.timeToMetro.differsFrom(oldFilter.timeToMetro)) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_METRODISTANCE, shortKey)
            hasFieldsChanges = true
        }

        // At most one summary event is sent, chosen by which flags are set. When neither flag is
        // set, nothing is sent.
        if (hasGeneralSearchChanges && !hasFieldsChanges) {
            // Classes other than FLATS, COTTAGES, COMMERCIAL and GARAGES, NEW_HOUSES among them,
            // get the new complex event.
            sendFilterEventByClass(
                newFilter.`class`,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_VTOR_SEARCH,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_OUT_SEARCH,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_COM_SEARCH,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_GAR_SEARCH,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_JK_SEARCH
            )
        } else if (hasFieldsChanges && !hasGeneralSearchChanges) {
            sendFilterEventByClass(
                newFilter.`class`,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_VTOR_FIELDS,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_OUT_FIELDS,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_COM_FIELDS,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_GAR_FIELDS,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_JK_FIELDS
            )
        } else if (hasGeneralSearchChanges && hasFieldsChanges) {
            // No new complex event is passed for the mixed case, so for NEW_HOUSES and any other
            // unlisted class a mixed change sends no summary event.
            sendFilterEventByClass(
                newFilter.`class`,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_VTOR_MIXED,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_OUT_MIXED,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_COM_MIXED,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_GAR_MIXED,
            )
        }
    }

    /**
     * Number of active criteria in the held filter. Each entry is one boolean and the trues are
     * counted. Cottage villages check only the first six entries. Example: a cottage village
     * filter with types set, price.from set and the default city gives 2.
     */
    override fun filledFilterFieldsCount(): Int {
        val filter = get()
        // The city counts only when it is not equal to the application city returned by
        // getDefaultCity.
        return (if (filter.isCottageVillage) {
            listOf(
                filter.types.isNotEmpty(),
                filter.address.city != getDefaultCity(),
                filter.price.oneValueOfRangeIsNotNull(),
                filter.squareLand.oneValueOfRangeIsNotNull(),
                filter.distanceToCenter.oneValueOfRangeIsNotNull(),
                filter.inCity
            )
        } else {
            // Some entries merge several fields into one. For example, rooms one to four plus
            // studio add at most 1, and a polygon counts only when it is non-null and not empty.
            listOf(
                filter.types.isNotEmpty(),
                filter.address.city != getDefaultCity(),
                filter.price.oneValueOfRangeIsNotNull(),
                filter.squareLand.oneValueOfRangeIsNotNull(),
                filter.distanceToCenter.oneValueOfRangeIsNotNull(),
                filter.inCity,

                filter.square.oneValueOfRangeIsNotNull(),
                filter.squareKitchen.oneValueOfRangeIsNotNull(),
                filter.floorNumber.oneValueOfRangeIsNotNull(),
                filter.floorsCount.oneValueOfRangeIsNotNull(),
                filter.buildYear.oneValueOfRangeIsNotNull(),
                filter.ready,
                filter.lastFloor,
                filter.firstFloor,
                filter.shortPeriod,
                filter.exchange,
                filter.fromBuilder,
                filter.fromShareholder,
                filter.fromContractor,
                filter.withDiscount,
                filter.installment,
                filter.multilevel,
                filter.kitchenLiving,
                filter.survey,
                filter.ruralMortgage,
                filter.unfinished,
                filter.hasTenant,

                filter.hasPhotos,
                filter.hasLayouts,
                filter.polygon?.isNotEmpty() ?: false,

                filter.listCodes.isNotEmpty(),
                filter.cadastralNumber != null,
                filter.address.houseNumber != null,
                filter.address.building != null,
                filter.address.corpus != null,
                !filter.address.houseChar.isNullOrBlank(),
                !filter.address.landNumber.isNullOrBlank(),
                filter.roomsCount.any() || filter.isStudio,
                filter.filling.isNotEmpty(),
                filter.builders.isNotEmpty(),
                filter.newComplexes.isNotEmpty(),
                filter.repairs.isNotEmpty(),
                filter.gas.isNotEmpty(),
                filter.sharedPropertyType != null,

                filter.series.isNotEmpty(),
                filter.placements.isNotEmpty(),
                filter.lines.isNotEmpty(),
                filter.wallGroups.isNotEmpty(),
                filter.wallCottages.isNotEmpty(),
                filter.windows.isNotEmpty(),
                filter.likvid.isNotEmpty(),
                filter.heating.isNotEmpty(),
                filter.electricity.isNotEmpty(),
                filter.plumbing.isNotEmpty(),
                filter.canalization.isNotEmpty(),
                filter.extraBuilding.isNotEmpty(),
                filter.purpose.isNotEmpty(),
                filter.address.tracts.isNotEmpty(),
                filter.address.districts.isNotEmpty(),
                filter.address.streets.isNotEmpty(),
                filter.deadlines.isNotEmpty(),
                filter.objectsNearWithMe != ObjectsNearWithMe.Disabled,
                filter.metroStations.isNotEmpty(),
                filter.isMyObjects,
                filter.isMyRecommendations,
                filter.status != EstateStatus.ACTIVE,
                filter.realtorCode != null,

                filter.dateRent.oneValueOfRangeIsNotNull(),
                filter.dateSale.oneValueOfRangeIsNotNull(),
                filter.dateCreate.oneValueOfRangeIsNotNull(),
                filter.timeToMetro != MetroTimeType.NOT_CHOSEN,
                filter.hasWaterSupply,
                filter.hasElectricity,
                filter.hasHeating,
                filter.hasVentilation,
                filter.hasCellar,
                filter.hasInspectionPit,
                filter.hasSecurity,
                filter.hasBalcony,
                filter.parking.isNotEmpty(),
                filter.amenity.isNotEmpty(),
                filter.withChildren,
                filter.withAnimals,
                filter.startSale,
                filter.newComplexApartments.isNotEmpty()
            )
        }).count { it == true }
    }

    /**
     * Same routing and class rule as getCount, returning map coordinates instead of a count.
     */
    override fun getObjectsCoordinates(filter: SearchFilter): Single<List<ObjectCoordinates>> = Single.defer {
        val currency = currencyInteractor.getByCityId(filter.address.city.id)
        when {
            filter.`class` == EstateClass.NEW_HOUSES ->
                newComplexRepository.getCoordinates(filter.toNewComplexRequest(currency))
            filter.isCottageVillage ->
                cottageVillageRepository.getCoordinates(filter.toCottageVillagesRequest(currency))
            else -> estateRepository.getCoordinates(
                filter.toEstateRequest(profileInteractor, currency),
                estateClass = if (filter.listCodes.isEmpty()) filter.`class` else null,
                likvidCity = filter.address.city.id
            )
        }
    }

    /**
     * page is 1-based: the offset is (page - 1) * pageSize, so page 3 with pageSize 20 asks for
     * offset 40. The currency is looked up inside defer, at subscription time.
     */
    override fun getEstates(
        page: Int,
        pageSize: Int,
        sortOption: SortingOptions,
        filter: SearchFilter,
        needSaveToHistory: Boolean,
    ): Single<List<Estate>> = Single.defer {
        estateRepository.get(
            filter = filter.toEstateRequest(profileInteractor, currencyInteractor.getByCityId(filter.address.city.id)),
            paginationParams = PaginationParams(limit = pageSize, offset = (page - 1) * pageSize),
            order = sortOption.toRequestOrder(),
            classType = if (filter.listCodes.isEmpty()) filter.`class`.key else null,
            needSaveToHistory = needSaveToHistory,
            likvidCity = filter.address.city.id,
        )
    }

    /**
     * Fetches estates by id. The request filter is only an id-in-list condition, so the
     * SearchFilter's own criteria are not applied. It only supplies the class, unless it is null
     * or has list codes, and supplies likvidCity. A null sortOption falls back to the DEFAULT
     * order.
     */
    override fun getEstates(
        page: Int,
        pageSize: Int,
        ids: List<Long>,
        filter: SearchFilter?,
        sortOption: SortingOptions?,
        needSaveToHistory: Boolean,
    ): Single<List<Estate>> = Single.defer {
        estateRepository.get(
            filter = FilterBuilder().apply { `in`("id", ids.toTypedArray()) }.build(),
            paginationParams = PaginationParams(pageSize, pageSize * (page - 1)),
            order = sortOption?.toRequestOrder() ?: SearchSortingOptions.DEFAULT.toRequestOrder(),
            classType = if (filter == null || !filter.listCodes.isEmpty()) null else filter.`class`.key,
            needSaveToHistory = needSaveToHistory,
            likvidCity = filter?.address?.city?.id,
        )
    }

    /**
     * Not wrapped in defer, so the currency lookup and request building happen when this is
     * called. A sort that is null, EMPTY or DEFAULT sends a null order.
     */
    override fun getNewComplexes(page: Int, pageSize: Int, filter: SearchFilter, sortOption: SortingOptions?) =
        newComplexRepository.get(
            filter = filter.toNewComplexRequest(currencyInteractor.getByCityId(filter.address.city.id)),
            paginationParams = PaginationParams(pageSize, pageSize * (page - 1)),
            order = sortOption.takeIf { it !in listOf(SearchSortingOptions.EMPTY, SearchSortingOptions.DEFAULT) }?.toRequestOrder(),
        )

    /**
     * Pagination is passed only when both page and pageSize are non-null. Otherwise null goes to
     * the repository. The ids and withoutCityId are added to the request built from the filter.
     */
    override fun getNewComplexes(page: Int?, pageSize: Int?, ids: List<Long>, withoutCityId: Boolean, filter: SearchFilter, sortOption: SortingOptions?) = Single.defer {
        newComplexRepository.get(
            filter = filter.toNewComplexRequest(
                currency = currencyInteractor.getByCityId(filter.address.city.id),
                ids = ids,
                withoutCityId = withoutCityId,
            ),
            paginationParams = page?.let { page -> pageSize?.let { size -> PaginationParams.create(page, size) } },
            order = sortOption?.toRequestOrder(),
        )
    }


    /**
     * Built at call time like getNewComplexes. Arguments are positional in the order pagination,
     * filter, order.
     */
    override fun getCottageVillages(page: Int, pageSize: Int, sortOption: SortingOptions, filter: SearchFilter) =
        cottageVillageRepository.get(
            PaginationParams(pageSize, pageSize * (page - 1)),
            filter.toCottageVillagesRequest(currencyInteractor.getByCityId(filter.address.city.id)),
            sortOption.toRequestOrder()
        )

    /**
     * A null sortOption becomes an empty order string here, not null. The ids are added to the
     * cottage village request built from the filter.
     */
    override fun getCottageVillages(
        page: Int,
        pageSize: Int,
        ids: List<Long>,
        filter: SearchFilter,
        sortOption: SortingOptions?,
    ) = cottageVillageRepository.get(
        paginationParams = PaginationParams(pageSize, pageSize * (page - 1)),
        filter = filter.toCottageVillagesRequest(currencyInteractor.getByCityId(filter.address.city.id), ids),
        order = sortOption?.toRequestOrder() ?: String.empty(),
    )

    /**
     * Unlike the other queries, the caller supplies the currency, and the sort comes from the new
     * house options.
     */
    override fun getFlatsNewComplex(
        filter: NewHousesFilter,
        sortOption: NewHouseSortingOptions,
        paginationParams: PaginationParams,
        currency: Currency,
    ) = newHouseFlatRepository.getFlatsNewComplex(filter.toRequest(currency), sortOption.toRequestOrder(), paginationParams)

    /**
     * Runs on subscription. The stored JSON is removed before seeding, so initialSearchFilter
     * cannot reload the filter just cleared. Swapping the two lines would put that filter back.
     */
    override fun clear(): Completable = Completable.fromCallable {
        keyValueStorage.clear(FILTER_KEY)
        filterSubject.accept(initialSearchFilter())
    }

    /**
     * Always asks for the first 15 results, offset 0, with the EMPTY order.
     */
    override fun getObjectForSharing(objectId: Long, cityId: Long, classes: List<EstateClass>, flatsAction: List<TenantAction>): Single<List<Estate>> =
        estateRepository.get(toSharingRequest(objectId, cityId, classes, flatsAction), PaginationParams(15, 0), SearchSortingOptions.EMPTY.toRequestOrder())

    /**
     * Gson may leave objectsNearWithMe null despite its non-null type. The is-check is false for
     * null, and null is then replaced with Disabled.
     */
    private fun SearchFilter.correctInvalidFields(): SearchFilter {
        val objectsNearWithMe = objectsNearWithMe
        return if (objectsNearWithMe is ObjectsNearWithMe) this else copy(objectsNearWithMe = ObjectsNearWithMe.Disabled)
    }

    /**
     * With a postfix, the event goes through the overload that takes one. Without it, only the
     * event and args are sent.
     */
    private fun sendEvent(event: BaseAnalyticEvent, postfix: String? = null, args: Map<String, Any>? = null) {
        postfix?.let { AnalyticsInteractor.sendEvent(event, it, args) } ?: AnalyticsInteractor.sendEvent(event, args)
    }

    /**
     * Picks the summary event for the class. The else branch also covers NEW_HOUSES, and when
     * newComplexesEvent is left at its null default, nothing is sent.
     */
    private fun sendFilterEventByClass(
        estateClass: EstateClass,
        flatsEvent: GeneralSearchAnalyticsEvent,
        cottagesEvent: GeneralSearchAnalyticsEvent,
        commercialEvent: GeneralSearchAnalyticsEvent,
        garagesEvent: GeneralSearchAnalyticsEvent,
        newComplexesEvent: GeneralSearchAnalyticsEvent? = null,
    ) {
        val event = when (estateClass) {
            EstateClass.FLATS -> flatsEvent
            EstateClass.COTTAGES -> cottagesEvent
            EstateClass.COMMERCIAL -> commercialEvent
            EstateClass.GARAGES -> garagesEvent
            else -> newComplexesEvent
        }
        event?.let { AnalyticsInteractor.sendEvent(it) }
    }

    companion object {
        /**
         * Storage key shared by newSearch, initialSearchFilter and clear.
         */
        private const val FILTER_KEY = "SEARCH_FILTER_KEY"
    }
}
