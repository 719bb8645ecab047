/*
 * Keeps the current property search filter in memory, saves it as JSON in key-value storage, and
 * sends search, count and map-coordinate requests to the repository that matches the filter's
 * object class. Two relays hold the newer SpaceSearchFilter and an older SearchFilter. Each relay
 * is filled on first read from its storage key, or from a default filter when that JSON cannot be
 * read. newSearch sets the currency from the first office before publishing and, if asked, saving.
 * sendFilterEvents compares a candidate filter with the published one, so it must run before
 * newSearch replaces that value.
 */
package com.veltario.filter.space

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic
import com.core.models.data.common.Count
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.filter.Address
import com.core.models.data.filter.City
import com.core.models.data.filter.oneValueOfRangeIsNotNull
import com.core.models.data.filter.toFilterCity
import com.core.models.data.mockup.DEFAULT_SPACE_CURRENCY
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.space.data.common.order.Order
import com.core.models.space.data.cottagevillage.CottageVillage
import com.core.models.space.data.cottagevillage.card.CottageVillageCard
import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueItem
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.differsFrom
import com.core.stuffs.utils.differsFrom
import com.veltario.filter.SearchFilter
import com.veltario.filter.analytics.FilterAnalyticsEvent
import com.veltario.filter.analytics.GeneralSearchAnalyticsEvent
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.filter.space.business.SortingOptions
import com.veltario.filter.space.business.generalsearch.GeneralSearchInteractor
import com.veltario.filter.space.business.generalsearch.GeneralSearchItemType
import com.veltario.filter.space.newhouses.NewHousesFilter
import com.veltario.models.data.address.DEFAULT_SPACE_OFFICE
import com.veltario.models.data.address.Office
import com.veltario.models.data.address.SpaceAddress
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.address.toFilterOffice
import com.veltario.models.data.filter.TicketObjectsFilter
import com.veltario.models.data.newcomplex.flat.NewHouseFlat
import com.veltario.models.data.newcomplex.flat.NewHouseSortingOptions
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.objects.`object`.ObjectsRepository
import com.quararo.objects.space.cottagevillage.CottageVillageRepository
import com.quararo.objects.space.flat.NewHouseFlatRepository
import com.quararo.objects.space.newcomplex.NewComplexRepository
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.dorroro.profile.core.space.ProfileInteractor
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Each query method turns a SpaceSearchFilter into a TicketObjectsFilter through
 * toTicketObjectsFilter, which receives the profile and currency interactors. It then hands that
 * filter to one of four repositories. The two FilterInitializerInteractor dependencies are
 * separate types with the same simple name, which is why they are fully qualified.
 */
internal class SearchFilterInteractorImpl(
    private val keyValueStorage: KeyValueStorage,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val objectsRepository: ObjectsRepository,
    private val cottageVillageRepository: CottageVillageRepository,
    private val newComplexRepository: NewComplexRepository,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val filterUpdateAfterInit: com.veltario.filter.space.FilterInitializerInteractor,
    private val oldFilterUpdateAfterInit: com.veltario.filter.FilterInitializerInteractor,
    private val newHouseFlatRepository: NewHouseFlatRepository,
    private val generalSearchInteractor: GeneralSearchInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val officeSpaceInteractor: OfficeSpaceInteractor
) : SearchFilterInteractor {
    /**
     * Starts empty. get, observe and clear fill it. newSearch replaces it. While it is empty,
     * every read goes through initialSearchFilter, which touches storage.
     */
    private val filterSubject: BehaviorRelay<SpaceSearchFilter> = BehaviorRelay.create()
    /**
     * Independent of filterSubject: it is read from FILTER_KEY and filled only by getOld. Nothing
     * here writes it after that first value, so newSearch and clear leave it as it was.
     */
    private var oldFilterSubject: BehaviorRelay<SearchFilter> = BehaviorRelay.create()

    /**
     * Lazy read: the first call parses storage (or builds the default) and caches the result in
     * the relay. Later calls return the cached value until newSearch or clear replaces it.
     */
    override fun get(): SpaceSearchFilter {
        return filterSubject.value ?: initialSearchFilter().also { filterSubject.accept(it) }
    }

    /**
     * Same lazy pattern as get, but for the older SearchFilter type. It uses its own storage key
     * and its own initializer, and its default is built from the application city rather than an
     * office.
     */
    override fun getOld(): SearchFilter {
        return oldFilterSubject.value ?: initialSearchFilterOld().also { oldFilterSubject.accept(it) }
    }

    /**
     * hide() gives callers a plain Observable that cannot push values. Because a BehaviorRelay
     * replays its latest value, seeding an empty relay here means a new subscriber receives a
     * filter at once instead of waiting for the first newSearch.
     */
    override fun observe(): Observable<SpaceSearchFilter> {
        return filterSubject.hide().also {
            if (filterSubject.value == null) {
                filterSubject.accept(initialSearchFilter())
            }
        }
    }

    /**
     * Callers that need analytics should call sendFilterEvents before this. After this runs, get()
     * returns the new filter and that method would find no differences.
     */
    override fun newSearch(newFilter: SpaceSearchFilter, inCache: Boolean) {
        // The stored and published filter always carries the currency of its first office's
        // record, so a currencyId set by the caller is replaced.
        val newFilterWithCurrency = newFilter.withCurrency()
        filterSubject.accept(newFilterWithCurrency)
        if (inCache) {
            // Only a cached filter survives a restart, because initialSearchFilter reads exactly
            // this key. With inCache false, the change exists only in the relay, and the next cold
            // start restores whatever was last saved.
            keyValueStorage.putString(FILTER_KEY_SPACE, Gson().toJson(newFilterWithCurrency))
        }
    }

    /**
     * The city comes from the application-level city setting, not from the profile or the current
     * filter.
     */
    override fun getDefaultCity(): City {
        val cityId = applicationCityInteractor.get()
        return cityId.toFilterCity()
    }

    /**
     * Resolution order: the profile's cached workAddressId, then that office if its cityId is
     * positive, then DEFAULT_SPACE_OFFICE. Example: workAddressId 42 whose office has cityId 7
     * returns that office; cityId 0 or a null id returns the default. getOffice throws for an id
     * the office interactor does not know, and that exception is not caught here.
     */
    override fun getDefaultOffice(): Office {
        val currentFilterOfficeId = profileInteractor.getFromCache().workAddressId

        return currentFilterOfficeId?.let {
            getOffice(currentFilterOfficeId).takeIf { office -> office.cityId > 0 }
        } ?: DEFAULT_SPACE_OFFICE.toFilterOffice()
    }

    /**
     * Routing depends on the object class. NEW_HOUSES asks the new-complex repository, whose
     * result is already a Count. Cottages with isCottageVillage ask the cottage-village
     * repository. Everything else goes to the general objects repository. withCurrency only
     * changes currencyId, so class and isCottageVillage read the same on filter and searchFilter.
     */
    override fun getCount(searchFilter: SpaceSearchFilter): Single<Count> {
        val filter = searchFilter.withCurrency()
        return if (filter.`class` == ObjectClass.NEW_HOUSES) {
            newComplexRepository.count(filter.toTicketObjectsFilter(profileInteractor, currenciesInteractor))
        } else if (filter.`class` == ObjectClass.COTTAGES && searchFilter.isCottageVillage) {
            // This repository's raw result is wrapped with the one-argument Count constructor.
            cottageVillageRepository.count(filter.toTicketObjectsFilter(profileInteractor, currenciesInteractor))
                .map { Count(it) }
        } else {
            // This repository's raw result is wrapped with a null second Count argument.
            objectsRepository.count(filter.toTicketObjectsFilter(profileInteractor, currenciesInteractor))
                .map { Count(it, null) }
        }
    }

    /**
     * Any exception while reading or parsing sends control to the default branch. That includes a
     * null from Gson, which fails the non-null receiver check of correctInvalidFields. Exceptions
     * thrown inside the catch block, such as from getOffice, are not caught and reach the caller
     * of get or observe.
     */
    private fun initialSearchFilter(): SpaceSearchFilter {
        return try {
            val json = keyValueStorage.getString(FILTER_KEY_SPACE)
            // Gson fills Kotlin properties by reflection, so a field declared non-null can still
            // arrive as null from old or partial JSON. correctInvalidFields repairs the
            // objectsNearWithMe case before the filter is used.
            Gson().fromJson(json, SpaceSearchFilter::class.java).correctInvalidFields().also { it.copy() }
        } catch (error: Exception) {
            // The default holds only the resolved default office. It is passed through
            // filterUpdateAfterInit before being returned, and it is not written back to storage.
            filterUpdateAfterInit.updateAfterInit(
                SpaceSearchFilter(
                    address = SpaceAddress(listOf(getDefaultOffice()))
                )
            )
        }
    }

    /**
     * Mirrors initialSearchFilter for the older type. The fallback address is the application city
     * instead of an office.
     */
    private fun initialSearchFilterOld(): SearchFilter {
        return try {
            val json = keyValueStorage.getString(FILTER_KEY)
            Gson().fromJson(json, SearchFilter::class.java).correctInvalidFields().also { it.copy() }
        } catch (error: Exception) {
            // As with the newer filter, the default goes through its own initializer and is not
            // saved.
            oldFilterUpdateAfterInit.updateAfterInit(
                SearchFilter(
                    address = Address(city = applicationCityInteractor.get().toFilterCity())
                )
            )
        }
    }

    /**
     * Compares newFilter with the published filter field by field and sends one analytics event
     * per changed field, mostly with the object class short key as postfix. Each change also sets
     * one of two flags. A change is "additional" if its field type appears in
     * generalSearchInteractor's changed types, and "main" if not. After all checks, one summary
     * event is chosen from the two flags.
     */
    override fun sendFilterEvents(newFilter: SpaceSearchFilter) {
        // get() may trigger the lazy first load, so on a cold start the comparison is against the
        // stored or default filter.
        val previousFilter = get()
        val objectClassShortKey = newFilter.`class`.shortKey

        // Both flags start false. If no tracked field changes, neither is set and no summary event
        // is sent at the end.
        var loggedSearchMainPart = false
        var loggedSearchAdditionalPart = false
        // Copied once into a list so every check below uses the same set of changed general-search
        // types.
        val generalSearchTypesSnapshot = generalSearchInteractor.getChangedTypes().toList()

        if (newFilter.`class` differsFrom previousFilter.`class`) {
            sendEvent(
                FilterAnalyticsEvent.OBJECTS_FILTER_CLASS,
                args = mapOf(
                    "old" to previousFilter.`class`.shortKey,
                    "new" to newFilter.`class`.shortKey
                )
            )
        }
        // Clearing the types to empty counts as no change here, so only a non-empty new selection
        // is reported. No flag is set.
        if (newFilter.types != previousFilter.types && newFilter.types.isNotEmpty()) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_TYPE, postfix = objectClassShortKey)
        }
        // Only SELL and RENT_OUT have events. Other operation types change nothing and set no
        // flag.
        if (newFilter.action differsFrom previousFilter.action) {
            when (newFilter.action) {
                ObjectOperationType.SELL -> sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUY, postfix = objectClassShortKey)
                ObjectOperationType.RENT_OUT -> sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_RENT, postfix = objectClassShortKey)
                else -> Unit
            }
        }
        // A status change is reported here only under RENT_OUT. A separate check further down
        // handles status lists without ACTIVE.
        if (newFilter.statuses != previousFilter.statuses && newFilter.statuses.isNotEmpty()) {
            when (newFilter.action) {
                ObjectOperationType.RENT_OUT -> sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_RENT_STATUS, postfix = objectClassShortKey)
                else -> Unit
            }
        }
        // The event depends on the operation type, but the main flag is set for any changed
        // dateCreate, even when no event fires.
        if (newFilter.dateCreate differsFrom previousFilter.dateCreate) {
            when (newFilter.action) {
                ObjectOperationType.SELL -> sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUY_CREATE, postfix = objectClassShortKey)
                ObjectOperationType.RENT_OUT -> sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_RENT_CREATE, postfix = objectClassShortKey)
                else -> Unit
            }
            loggedSearchMainPart = true
        }
        // Compares office ids, not whole offices. A switch back to the default office sends
        // nothing. getDefaultOffice runs on every call where the ids differ and can throw through
        // getOffice.
        if (newFilter.address.offices.getFirstOrDefault().id != previousFilter.address.offices.getFirstOrDefault().id
            && newFilter.address.offices.getFirstOrDefault().id != getDefaultOffice().id
        ) {
            sendEvent(
                FilterAnalyticsEvent.OBJECTS_FILTER_OFFICES,
                postfix = objectClassShortKey,
                args = mapOf(
                    "old" to previousFilter.address.offices.getFirstOrDefault().id,
                    "new" to newFilter.address.offices.getFirstOrDefault().id
                )
            )
            loggedSearchMainPart = true
        }
        // The flags are touched only for NEW_HOUSES. For other classes a price change still sends
        // an event but does not affect the summary. Example: FLATS with a new price.from sends the
        // PRICE_MIN event and leaves both flags unchanged.
        if (newFilter.price.from differsFrom previousFilter.price.from) {
            if (newFilter.`class` == ObjectClass.NEW_HOUSES) {
                if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.PRICE_FROM)) {
                    loggedSearchAdditionalPart = true
                } else {
                    loggedSearchMainPart = true
                }
            }
            // Cottage villages use a dedicated event sent through the sendToAnalytic extension,
            // with no class postfix.
            if (newFilter.`class` == ObjectClass.COTTAGES && newFilter.isCottageVillage) {
                sendToAnalytic(FilterAnalyticsEvent.OBJECTS_FILTER_COTTAGE_VILLAGE_PRICE_MIN_VILLAGE)
            } else {
                sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_PRICE_MIN, postfix = objectClassShortKey)
            }
        }
        // Same rules as price.from, keyed on the PRICE_TO general-search type.
        if (newFilter.price.to differsFrom previousFilter.price.to) {
            if (newFilter.`class` == ObjectClass.NEW_HOUSES) {
                if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.PRICE_TO)) {
                    loggedSearchAdditionalPart = true
                } else {
                    loggedSearchMainPart = true
                }
            }
            if (newFilter.`class` == ObjectClass.COTTAGES && newFilter.isCottageVillage) {
                sendToAnalytic(FilterAnalyticsEvent.OBJECTS_FILTER_COTTAGE_VILLAGE_PRICE_MAX_VILLAGE)
            } else {
                sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_PRICE_MAX, postfix = objectClassShortKey)
            }
        }
        // Either general-search square type, flat or home, marks the change as additional.
        if (newFilter.square.from differsFrom previousFilter.square.from) {
            if (generalSearchTypesSnapshot.any {
                    it in listOf(GeneralSearchItemType.SQUARE_FROM, GeneralSearchItemType.SQUARE_HOME_FROM)
                }) {
                loggedSearchAdditionalPart = true
            } else {
                loggedSearchMainPart = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQUARE_MIN, postfix = objectClassShortKey)
        }
        // Mirror of the square.from check, using the TO variants of both types.
        if (newFilter.square.to differsFrom previousFilter.square.to) {
            if (generalSearchTypesSnapshot.any {
                    it in listOf(GeneralSearchItemType.SQUARE_TO, GeneralSearchItemType.SQUARE_HOME_TO)
                }) {
                loggedSearchAdditionalPart = true
            } else {
                loggedSearchMainPart = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQUARE_MAX, postfix = objectClassShortKey)
        }
        // Unlike price, the flag is set for every class. The non-village event is sent without a
        // class postfix.
        if (newFilter.squareLand.from differsFrom previousFilter.squareLand.from) {
            if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.SQUARE_LAND_FROM)) {
                loggedSearchAdditionalPart = true
            } else {
                loggedSearchMainPart = true
            }
            if (newFilter.`class` == ObjectClass.COTTAGES && newFilter.isCottageVillage) {
                sendToAnalytic(FilterAnalyticsEvent.OBJECTS_FILTER_COTTAGE_VILLAGE_SQUARE_LAND_MIN_VILLAGE)
            } else {
                sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQUARE_LAND_MIN)
            }
        }
        // Mirror of the squareLand.from check, keyed on SQUARE_LAND_TO.
        if (newFilter.squareLand.to differsFrom previousFilter.squareLand.to) {
            if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.SQUARE_LAND_TO)) {
                loggedSearchAdditionalPart = true
            } else {
                loggedSearchMainPart = true
            }
            if (newFilter.`class` == ObjectClass.COTTAGES && newFilter.isCottageVillage) {
                sendToAnalytic(FilterAnalyticsEvent.OBJECTS_FILTER_COTTAGE_VILLAGE_SQUARE_LAND_MAX_VILLAGE)
            } else {
                sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQUARE_LAND_MAX)
            }
        }
        if (newFilter.squareKitchen.from differsFrom previousFilter.squareKitchen.from) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQR_KIT_MIN, postfix = objectClassShortKey)
        }
        if (newFilter.squareKitchen.to differsFrom previousFilter.squareKitchen.to) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SQR_KIT_MAX, postfix = objectClassShortKey)
        }
        // Additional only when FLOOR_FROM is among the changed general-search types; otherwise
        // main.
        if (newFilter.floorNumber.from differsFrom previousFilter.floorNumber.from) {
            if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.FLOOR_FROM)) {
                loggedSearchAdditionalPart = true
            } else {
                loggedSearchMainPart = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLOOR_MIN, postfix = objectClassShortKey)
        }
        if (newFilter.floorNumber.to differsFrom previousFilter.floorNumber.to) {
            if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.FLOOR_TO)) {
                loggedSearchAdditionalPart = true
            } else {
                loggedSearchMainPart = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLOOR_MAX, postfix = objectClassShortKey)
        }
        if (newFilter.floorsCount.from differsFrom previousFilter.floorsCount.from) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLOORS_MIN, postfix = objectClassShortKey)
        }
        if (newFilter.floorsCount.to differsFrom previousFilter.floorsCount.to) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLOORS_MAX, postfix = objectClassShortKey)
        }
        if (newFilter.buildYear.from differsFrom previousFilter.buildYear.from) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_YEAR_MIN, postfix = objectClassShortKey)
        }
        if (newFilter.buildYear.to differsFrom previousFilter.buildYear.to) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_YEAR_MAX, postfix = objectClassShortKey)
        }
        if (newFilter.gpCategory differsFrom previousFilter.gpCategory) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_VTOR, postfix = objectClassShortKey)
        }
        if (newFilter.series differsFrom previousFilter.series) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SERIES, postfix = objectClassShortKey)
        }
        // Always a main change. Only the event name differs between cottage villages and other
        // classes, and neither variant carries a postfix.
        if (newFilter.distanceToCenter.from differsFrom previousFilter.distanceToCenter.from) {
            loggedSearchMainPart = true
            if (newFilter.`class` == ObjectClass.COTTAGES && newFilter.isCottageVillage) {
                sendToAnalytic(FilterAnalyticsEvent.OBJECTS_FILTER_COTTAGE_VILLAGE_DISTANCE_TO_CENTER_MIN)
            } else {
                sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_TO_CENTER_MIN)
            }
        }
        // Mirror of the distanceToCenter.from check.
        if (newFilter.distanceToCenter.to differsFrom previousFilter.distanceToCenter.to) {
            loggedSearchMainPart = true
            if (newFilter.`class` == ObjectClass.COTTAGES && newFilter.isCottageVillage) {
                sendToAnalytic(FilterAnalyticsEvent.OBJECTS_FILTER_COTTAGE_VILLAGE_DISTANCE_TO_CENTER_MAX)
            } else {
                sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_TO_CENTER_MAX)
            }
        }
        if (newFilter.ready differsFrom previousFilter.ready) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ON_DEADLINE, postfix = objectClassShortKey)
        }
        if (newFilter.notFirstFloor differsFrom previousFilter.notFirstFloor) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLR_NOT_1, postfix = objectClassShortKey)
        }
        if (newFilter.notLastFloor differsFrom previousFilter.notLastFloor) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FLR_NOT_LAST, postfix = objectClassShortKey)
        }
        if (newFilter.rentalPeriods differsFrom previousFilter.rentalPeriods) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SHORT_RENT_PERIOD)
        }
        if (newFilter.exchange differsFrom previousFilter.exchange) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_EXCHANGE, postfix = objectClassShortKey)
        }
        if (newFilter.fromBuilder differsFrom previousFilter.fromBuilder) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FROM_BUILDER, postfix = objectClassShortKey)
        }
        if (newFilter.fromShareholder differsFrom previousFilter.fromShareholder) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FROM_INVESTOR, postfix = objectClassShortKey)
        }
        if (newFilter.fromContractor differsFrom previousFilter.fromContractor) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FROM_CONTRACT, postfix = objectClassShortKey)
        }
        if (newFilter.withDiscount differsFrom previousFilter.withDiscount) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_DISCOUNT, postfix = objectClassShortKey)
        }
        if (newFilter.installment differsFrom previousFilter.installment) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_INSTALLMENT, postfix = objectClassShortKey)
        }
        if (newFilter.kitchenLiving differsFrom previousFilter.kitchenLiving) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_KG_VTOR, postfix = objectClassShortKey)
        }
        if (newFilter.survey differsFrom previousFilter.survey) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SURVEY, postfix = objectClassShortKey)
        }
        if (newFilter.hasTenant differsFrom previousFilter.hasTenant) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_RENTER_EXISTS, postfix = objectClassShortKey)
        }
        if (newFilter.hasPhotos differsFrom previousFilter.hasPhotos) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_HAS_PHOTO, postfix = objectClassShortKey)
        }
        if (newFilter.hasLayouts differsFrom previousFilter.hasLayouts) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_HAS_LAYOUTS, postfix = objectClassShortKey)
        }
        // Two events are sent for one change: one without a postfix and one with the class
        // postfix.
        if (newFilter.listCodes differsFrom previousFilter.listCodes) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_CODE)
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_CODE, postfix = objectClassShortKey)
        }
        // The house number is the only single address field checked; the list-valued address parts
        // are compared further down.
        if (newFilter.address.house differsFrom previousFilter.address.house) {
            if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.HOUSE)) {
                loggedSearchAdditionalPart = true
            } else {
                loggedSearchMainPart = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_HOUSE_NUM, postfix = objectClassShortKey)
        }
        if (newFilter.roomsCount.one differsFrom previousFilter.roomsCount.one) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ROOMS_CNT_1, postfix = objectClassShortKey)
        }
        if (newFilter.roomsCount.two differsFrom previousFilter.roomsCount.two) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ROOMS_CNT_2, postfix = objectClassShortKey)
        }
        if (newFilter.roomsCount.three differsFrom previousFilter.roomsCount.three) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ROOMS_CNT_3, postfix = objectClassShortKey)
        }
        if (newFilter.roomsCount.four differsFrom previousFilter.roomsCount.four) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ROOMS_CNT_4, postfix = objectClassShortKey)
        }
        if (newFilter.isStudio differsFrom previousFilter.isStudio) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_STUDIO, postfix = objectClassShortKey)
        }
        if (newFilter.filling differsFrom previousFilter.filling) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_FURNITURE, postfix = objectClassShortKey)
        }
        // Like price, the flags move only for NEW_HOUSES, while the builder event is sent for
        // every class.
        if (newFilter.buildersIds differsFrom previousFilter.buildersIds) {
            if (newFilter.`class` == ObjectClass.NEW_HOUSES) {
                if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.BUILDER)) {
                    loggedSearchAdditionalPart = true
                } else {
                    loggedSearchMainPart = true
                }
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUILDER, postfix = objectClassShortKey)
        }
        // Flags move for both NEW_HOUSES and FLATS; other classes only send the event.
        if (newFilter.newComplexesIds differsFrom previousFilter.newComplexesIds) {
            if (newFilter.`class` in listOf(ObjectClass.NEW_HOUSES, ObjectClass.FLATS)) {
                if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.NEWCOMPLEX)) {
                    loggedSearchAdditionalPart = true
                } else {
                    loggedSearchMainPart = true
                }
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_JK, postfix = objectClassShortKey)
        }
        if (newFilter.repairs differsFrom previousFilter.repairs) {
            if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.REPAIR)) {
                loggedSearchAdditionalPart = true
            } else {
                loggedSearchMainPart = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_KEEP, postfix = objectClassShortKey)
        }
        if (newFilter.gas differsFrom previousFilter.gas) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_GAS, postfix = objectClassShortKey)
        }
        if (newFilter.placements differsFrom previousFilter.placements) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_PLACE, postfix = objectClassShortKey)
        }
        if (newFilter.lines differsFrom previousFilter.lines) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_LINE, postfix = objectClassShortKey)
        }
        if (newFilter.windows differsFrom previousFilter.windows) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_WINDOWS, postfix = objectClassShortKey)
        }
        if (newFilter.walls differsFrom previousFilter.walls) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_WALLS, postfix = objectClassShortKey)
        }
        if (newFilter.heating differsFrom previousFilter.heating) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_HEATING, postfix = objectClassShortKey)
        }
        if (newFilter.electricity differsFrom previousFilter.electricity) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ELECTRICITY, postfix = objectClassShortKey)
        }
        if (newFilter.waterSupply differsFrom previousFilter.waterSupply) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_WATERLINE, postfix = objectClassShortKey)
        }
        if (newFilter.extraBuilding differsFrom previousFilter.extraBuilding) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BUILDINGS_EXTRA, postfix = objectClassShortKey)
        }
        if (newFilter.purpose differsFrom previousFilter.purpose) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_LAND_PURPOSE, postfix = objectClassShortKey)
        }
        if (newFilter.address.directions differsFrom previousFilter.address.directions) {
            if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.DIRECTION)) {
                loggedSearchAdditionalPart = true
            } else {
                loggedSearchMainPart = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_DIRECTION, postfix = objectClassShortKey)
        }
        // Localities send an event but set neither flag, so they never change which summary event
        // is chosen.
        if (newFilter.address.localities differsFrom previousFilter.address.localities) {
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_CITY, postfix = objectClassShortKey)
        }
        if (newFilter.address.districts differsFrom previousFilter.address.districts) {
            if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.DISTRICT)) {
                loggedSearchAdditionalPart = true
            } else {
                loggedSearchMainPart = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_DISTRICT, postfix = objectClassShortKey)
        }
        if (newFilter.address.microDistricts differsFrom previousFilter.address.microDistricts) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_MICRODISTRICT, postfix = objectClassShortKey)
        }
        if (newFilter.address.quarters differsFrom previousFilter.address.quarters) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_QUARTERS, postfix = objectClassShortKey)
        }
        if (newFilter.address.complexes differsFrom previousFilter.address.complexes) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_COMPLEXES, postfix = objectClassShortKey)
        }
        if (newFilter.address.streets differsFrom previousFilter.address.streets) {
            if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.STREET)) {
                loggedSearchAdditionalPart = true
            } else {
                loggedSearchMainPart = true
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_STREET, postfix = objectClassShortKey)
        }
        (newFilter.objectsNearWithMe as? ObjectsNearWithMe.Enabled)?.let { enabled ->
            loggedSearchMainPart = true
            // This block does not compare with previousFilter. Whenever the new filter has the
            // near-me mode enabled, it sends its events and sets the main flag, even if nothing
            // changed.
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_NEAR)
            // The radius event is sent only when the enabled radius differs from 500f.
            if (enabled.radius != 500f) {
                sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_NEAR_RADIUS)
            }
        }
        // Flags move for NEW_HOUSES and FLATS only, the same as for new-complex ids.
        if (newFilter.metroStations differsFrom previousFilter.metroStations) {
            if (newFilter.`class` in listOf(ObjectClass.NEW_HOUSES, ObjectClass.FLATS)) {
                if (generalSearchTypesSnapshot.contains(GeneralSearchItemType.METRO)) {
                    loggedSearchAdditionalPart = true
                } else {
                    loggedSearchMainPart = true
                }
            }
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_METRO, postfix = objectClassShortKey)
        }
        if (newFilter.hasWaterSupply differsFrom previousFilter.hasWaterSupply) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_WATER, postfix = objectClassShortKey)
        }
        if (newFilter.hasElectricity differsFrom previousFilter.hasElectricity) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_ELECTRICITY, postfix = objectClassShortKey)
        }
        if (newFilter.hasHeating differsFrom previousFilter.hasHeating) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_HEATING, postfix = objectClassShortKey)
        }
        if (newFilter.hasVentilation differsFrom previousFilter.hasVentilation) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_VENTING, postfix = objectClassShortKey)
        }
        if (newFilter.hasCellar differsFrom previousFilter.hasCellar) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_CELLAR, postfix = objectClassShortKey)
        }
        if (newFilter.hasInspectionPit differsFrom previousFilter.hasInspectionPit) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_MANHOLE, postfix = objectClassShortKey)
        }
        if (newFilter.hasSecurity differsFrom previousFilter.hasSecurity) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_SECURITY, postfix = objectClassShortKey)
        }
        if (newFilter.isMyObjects differsFrom previousFilter.isMyObjects) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_IS_MY_OBJECT, postfix = objectClassShortKey)
        }
        // Compares realtor ids through safe calls, so going from no realtor to a realtor, or the
        // reverse, counts as a change.
        if (newFilter.realtor?.id differsFrom previousFilter.realtor?.id) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_REALTOR_CODE, postfix = objectClassShortKey)
        }
        if (newFilter.cadastralNumber differsFrom previousFilter.cadastralNumber) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_KAD_NUMBER, postfix = objectClassShortKey)
        }
        if (newFilter.balcony differsFrom previousFilter.balcony) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_BALCONY, postfix = objectClassShortKey)
        }
        // Fires when the status list changed and the new list lacks ACTIVE. Under RENT_OUT, one
        // status change can therefore send both this event and the rent-status event above.
        if (newFilter.statuses != previousFilter.statuses && !newFilter.statuses.contains(TicketStatus.ACTIVE)) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_STATUS, postfix = objectClassShortKey)
        }
        // New-house selection sends no event. It only sets the additional flag, and only for
        // NEW_HOUSES with NEWHOUSE among the changed general-search types.
        if (newFilter.newHouses differsFrom previousFilter.newHouses
            && newFilter.`class` == ObjectClass.NEW_HOUSES
            && generalSearchTypesSnapshot.contains(GeneralSearchItemType.NEWHOUSE)
        ) {
            loggedSearchAdditionalPart = true
        }
        if (newFilter.newComplexApartments differsFrom previousFilter.newComplexApartments) {
            loggedSearchMainPart = true
            sendEvent(FilterAnalyticsEvent.OBJECTS_FILTER_APARTMENTS, postfix = objectClassShortKey)
        }
        // Summary selection: both flags pick MIXED, main only picks FIELDS, additional only picks
        // SEARCH. Example: a NEW_HOUSES filter whose price.from changed with PRICE_FROM in the
        // snapshot, plus a changed hasPhotos, picks MIXED. The MIXED call passes no new-complex
        // event, so sendFilterEventByClass sends nothing for that class.
        if (loggedSearchMainPart && loggedSearchAdditionalPart) {
            sendFilterEventByClass(
                newFilter.`class`,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_VTOR_MIXED,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_OUT_MIXED,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_COM_MIXED,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_GAR_MIXED
            )
        } else if (loggedSearchMainPart && !loggedSearchAdditionalPart) {
            // FIELDS and SEARCH pass a fifth event, so NEW_HOUSES and any class outside the four
            // named ones also get a summary in these two cases.
            sendFilterEventByClass(
                newFilter.`class`,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_VTOR_FIELDS,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_OUT_FIELDS,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_COM_FIELDS,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_GAR_FIELDS,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_JK_FIELDS
            )
        } else if (!loggedSearchMainPart && loggedSearchAdditionalPart) {
            sendFilterEventByClass(
                newFilter.`class`,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_VTOR_SEARCH,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_OUT_SEARCH,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_COM_SEARCH,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_GAR_SEARCH,
                GeneralSearchAnalyticsEvent.SHOW_OBJECT_JK_SEARCH
            )
        }
    }

    /**
     * Returns how many of the listed conditions are true for the published filter, so the result
     * lies between zero and the length of the list at the return. Rooms and studio share one
     * entry, so several room counts still add one. Example: if only price.from is set, the first
     * office equals the default office and statuses contain ACTIVE, the result is 1.
     */
    override fun filledFilterFieldsCount(): Int {
        val filter = get()
        // This short list is built but its result is not used
        listOf(
            filter.types.isNotEmpty(),
            filter.address.offices.getFirstOrDefault() != getDefaultOffice(),
            filter.price.oneValueOfRangeIsNotNull(),
            filter.squareLand.oneValueOfRangeIsNotNull(),
            filter.distanceToCenter.oneValueOfRangeIsNotNull()
        )
        // The office entry compares whole Office values with the default, while sendFilterEvents
        // compares only ids. Statuses count as filled exactly when ACTIVE is missing.
        return listOf(
            filter.types.isNotEmpty(),
            filter.address.offices.getFirstOrDefault() != getDefaultOffice(),
            filter.price.oneValueOfRangeIsNotNull(),
            filter.squareLand.oneValueOfRangeIsNotNull(),
            filter.distanceToCenter.oneValueOfRangeIsNotNull(),
            filter.square.oneValueOfRangeIsNotNull(),
            filter.squareKitchen.oneValueOfRangeIsNotNull(),
            filter.floorNumber.oneValueOfRangeIsNotNull(),
            filter.floorsCount.oneValueOfRangeIsNotNull(),
            filter.buildYear.oneValueOfRangeIsNotNull(),
            filter.ready,
            filter.notLastFloor,
            filter.notFirstFloor,
            filter.exchange,
            filter.fromBuilder,
            filter.fromShareholder,
            filter.fromContractor,
            filter.withDiscount,
            filter.installment,
            filter.kitchenLiving,
            filter.survey.isNotEmpty(),
            filter.hasTenant,
            filter.hasPhotos,
            filter.hasLayouts,
            !filter.polygon.isNullOrEmpty(),
            filter.listCodes.isNotEmpty(),
            filter.cadastralNumber != null,
            filter.address.directions.isNotEmpty(),
            filter.address.localities.isNotEmpty(),
            filter.address.districts.isNotEmpty(),
            filter.address.microDistricts.isNotEmpty(),
            filter.address.quarters.isNotEmpty(),
            filter.address.complexes.isNotEmpty(),
            filter.address.streets.isNotEmpty(),
            filter.address.house.isNotNullOrBlank(),
            filter.roomsCount.any() || filter.isStudio,
            filter.filling.isNotEmpty(),
            filter.newComplexesIds.isNotEmpty(),
            filter.repairs.isNotEmpty(),
            filter.gas.isNotEmpty(),
            filter.gpCategory != null,
            filter.series.isNotEmpty(),
            filter.placements.isNotEmpty(),
            filter.lines.isNotEmpty(),
            filter.walls.isNotEmpty(),
            filter.windows.isNotEmpty(),
            filter.heating.isNotEmpty(),
            filter.electricity.isNotEmpty(),
            filter.waterSupply.isNotEmpty(),
            filter.extraBuilding.isNotEmpty(),
            filter.purpose.isNotEmpty(),
            filter.objectsNearWithMe != ObjectsNearWithMe.Disabled,
            filter.metroStations.isNotEmpty(),
            filter.isMyObjects,
            !filter.statuses.contains(TicketStatus.ACTIVE),
            filter.realtor != null,
            filter.dateCreate.oneValueOfRangeIsNotNull(),
            filter.hasWaterSupply,
            filter.hasElectricity,
            filter.hasHeating,
            filter.hasVentilation,
            filter.hasCellar,
            filter.hasInspectionPit,
            filter.hasSecurity,
            filter.balcony.isNotEmpty()
        ).count { it }
    }

    /**
     * Same three repositories as getCount, with the cottage-village check tested first. The filter
     * is converted exactly as passed, so currencyId is whatever the caller set, not the value
     * withCurrency would derive.
     */
    override fun getObjectsCoordinates(filter: SpaceSearchFilter): Single<List<ObjectCoordinates>> {
        val ticketObjectsFilter = filter.toTicketObjectsFilter(profileInteractor, currenciesInteractor)
        return if (filter.`class` == ObjectClass.COTTAGES && filter.isCottageVillage) {
            cottageVillageRepository.coordinates(ticketObjectsFilter)
        } else if (filter.`class` == ObjectClass.NEW_HOUSES) {
            newComplexRepository.coordinates(ticketObjectsFilter)
        } else {
            objectsRepository.coordinates(ticketObjectsFilter)
        }
    }

    /**
     * Always uses the general objects repository, whatever the filter's class. page and pageSize
     * go through PaginationParams.create, and the orders come straight from the sorting option.
     */
    override fun getEstates(
        page: Int,
        pageSize: Int,
        sortOption: SortingOptions,
        filter: SpaceSearchFilter,
        needSaveToHistory: Boolean
    ): Single<List<TicketObject>> {
        return objectsRepository.get(
            objectsFilter = filter.toTicketObjectsFilter(profileInteractor, currenciesInteractor),
            paginationParams = PaginationParams.create(page, pageSize),
            orders = sortOption.orders
        )
    }

    /**
     * The request is built only from ids, wrapped as TicketObjectsFilter.Codes. A null sortOption
     * sends an empty order list.
     */
    override fun getEstates(
        page: Int,
        pageSize: Int,
        ids: List<Long>,
        filter: SpaceSearchFilter,
        sortOption: SortingOptions?,
        needSaveToHistory: Boolean
    ): Single<List<TicketObject>> {
        return objectsRepository.get(
            objectsFilter = TicketObjectsFilter.Codes(ids),
            paginationParams = PaginationParams.create(page, pageSize),
            orders = sortOption?.orders ?: listOf()
        )
    }

    /**
     * Selects objects by specialist ids limited to the given ticket statuses. The filter is built
     * from these two lists only.
     */
    override fun getEstates(
        page: Int,
        pageSize: Int,
        specialistsIds: List<Long>,
        ticketStatuses: List<TicketStatus>,
        sortOption: SortingOptions
    ): Single<List<TicketObject>> {
        return objectsRepository.get(
            objectsFilter = TicketObjectsFilter.RealtorWithTicketStatuses(
                specialistsIds,
                ticketStatuses
            ),
            paginationParams = PaginationParams.create(page, pageSize),
            orders = sortOption?.orders ?: listOf()
        )
    }

    /**
     * paginationParams may be null and is passed to the repository as is. orders are copied into a
     * new list, and a null sortOption yields none.
     */
    override fun getNewComplexesByIds(
        ids: List<Long>,
        sortOption: SortingOptions?,
        paginationParams: PaginationParams?
    ): Single<List<NewComplex>> {
        return newComplexRepository.get(
            objectsFilter = TicketObjectsFilter.NewComplexesIds(ids),
            paginationParams = paginationParams,
            orders = sortOption?.orders?.toList() ?: listOf()
        )
    }

    /**
     * Forces the class to NEW_HOUSES before conversion. Explicit ids take precedence, and an empty
     * list keeps the filter's own newComplexesIds. Example: ids empty with filter ids [5, 6]
     * queries [5, 6]; ids [9] queries [9]. Pagination is sent only when both page and pageSize are
     * non-null; otherwise null.
     */
    override fun getNewComplexes(
        page: Int?,
        pageSize: Int?,
        ids: List<Long>,
        withoutCityId: Boolean,
        filter: SpaceSearchFilter,
        sortOption: SortingOptions?
    ): Single<List<NewComplex>> {
        val filterOnLoad = filter.copy(
            `class` = ObjectClass.NEW_HOUSES,
            newComplexesIds = ids.ifEmpty { filter.newComplexesIds }
        ).toTicketObjectsFilter(profileInteractor, currenciesInteractor)

        return newComplexRepository.get(
            objectsFilter = filterOnLoad,
            paginationParams = if (page != null && pageSize != null) PaginationParams.create(
                page,
                pageSize
            ) else null,
            orders = sortOption?.orders?.toList() ?: listOf()
        )
    }

    /**
     * Converts the whole filter, so the cottage-village query gets the same criteria as getCount
     * would for that filter.
     */
    override fun getCottageVillages(
        page: Int,
        pageSize: Int,
        sortOption: SortingOptions,
        filter: SpaceSearchFilter
    ): Single<List<CottageVillage>> {
        return cottageVillageRepository.get(
            objectsFilter = filter.toTicketObjectsFilter(profileInteractor, currenciesInteractor),
            paginationParams = PaginationParams.create(page, pageSize),
            orders = sortOption.orders
        )
    }

    /**
     * Delegates directly to the repository; no filter or currency conversion is involved.
     */
    override fun getCottageVillageById(id: Long): Single<CottageVillageCard> {
        return cottageVillageRepository.getById(id)
    }

    /**
     * The single order is wrapped in a one-element list because the repository takes a list of
     * orders.
     */
    override fun getQueue(
        cottageQueueId: Long,
        objectTypes: List<ObjectType>,
        order: Order,
        paginationParams: PaginationParams
    ): Single<List<CottageVillageQueueItem>> {
        return cottageVillageRepository.getQueue(
            cottageQueueId = cottageQueueId,
            objectTypes = objectTypes,
            orders = listOf(order),
            paginationParams = paginationParams
        )
    }

    /**
     * Counts new cottages in a queue for the given object types, passed through unchanged.
     */
    override fun getCottagesCount(cottageQueueId: Long, objectTypes: List<ObjectType>): Single<Int> {
        return cottageVillageRepository.getNewCottagesCount(cottageQueueId, objectTypes)
    }

    /**
     * Selects villages by id only through TicketObjectsFilter.CottageVillagesIds; no search filter
     * takes part.
     */
    override fun getCottageVillages(
        page: Int,
        pageSize: Int,
        ids: List<Long>,
        sortOption: SortingOptions
    ): Single<List<CottageVillage>> {
        return cottageVillageRepository.get(
            objectsFilter = TicketObjectsFilter.CottageVillagesIds(ids),
            paginationParams = PaginationParams.create(page, pageSize),
            orders = sortOption?.orders ?: listOf()
        )
    }

    /**
     * The new-houses filter builds its own flat-list filter with the currency interactor; sorting
     * and pagination are passed through unchanged.
     */
    override fun getFlatsNewComplex(
        filter: NewHousesFilter,
        sortOption: NewHouseSortingOptions,
        paginationParams: PaginationParams
    ): Single<List<NewHouseFlat>> {
        return newHouseFlatRepository.getFlatsNewComplex(
            filter.toFlatListFilter(currenciesInteractor),
            sortOption,
            paginationParams
        )
    }

    /**
     * Sharing lookups always ask for ACTIVE tickets only and wrap the single object and office ids
     * in lists. They use fixed pagination and the DATE_RISING ordering regardless of caller input.
     */
    override fun getObjectForSharing(
        objectId: Long,
        officeId: Long,
        classIds: List<Long>,
        operationTypeId: Long?
    ): Single<List<TicketObject>> {
        return objectsRepository.get(
            objectsFilter = TicketObjectsFilter.Sharing(
                listOf(objectId),
                listOf(TicketStatus.ACTIVE),
                listOf(officeId),
                classIds,
                operationTypeId
            ),
            paginationParams = PaginationParams(15, 0),
            orders = SearchSortingOptions.DATE_RISING.orders
        )
    }

    /**
     * Nothing runs until the Completable is subscribed. The stored key is removed first, so the
     * following re-initialization cannot read the old JSON and normally ends in the default
     * filter. The older filter and its key are left as they were.
     */
    override fun clear(): Completable {
        return Completable.fromCallable {
            keyValueStorage.clear(FILTER_KEY_SPACE)
            filterSubject.accept(initialSearchFilter())
        }
    }

    /**
     * Repairs a filter read by Gson: a null objectsNearWithMe fails the is-check and is replaced
     * with Disabled; any real value is kept.
     */
    private fun SearchFilter.correctInvalidFields(): SearchFilter {
        return if (objectsNearWithMe !is ObjectsNearWithMe) {
            copy(
                objectsNearWithMe = ObjectsNearWithMe.Disabled
            )
        } else {
            this
        }
    }

    /**
     * Applies the same objectsNearWithMe repair as the older filter; in the other branches the
     * returned filter has the same content as the receiver.
     */
    private fun SpaceSearchFilter.correctInvalidFields(): SpaceSearchFilter {
        return if (objectsNearWithMe !is ObjectsNearWithMe) {
            return copy(
                objectsNearWithMe = ObjectsNearWithMe.Disabled
            )
        } else if (address.offices.getFirstOrDefault().cityId > 0) {
            copy(
                address = address
            )
        } else {
            this
        }
    }

    /**
     * Converts the office record into the filter's Office type, and throws IllegalStateException
     * through error() when the id is unknown. That throw reaches getDefaultOffice and every method
     * that calls it.
     */
    private fun getOffice(officeId: Long): Office {
        return officeSpaceInteractor.getById(officeId)?.toFilterOffice()
            ?: error("There should never be the case when the city is null here")
    }

    /**
     * With a postfix, the overload that takes the postfix is used; without one, the event is sent
     * with only its args. Callers pass no postfix for events that are not split by object class.
     */
    private fun sendEvent(
        event: BaseAnalyticEvent,
        postfix: String? = null,
        args: Map<String, Any>? = null
    ) {
        postfix?.let {
            AnalyticsInteractor.sendEvent(event, it, args)
        } ?: AnalyticsInteractor.sendEvent(event, args)
    }

    /**
     * The currency follows the first office in the address: its currencyId when the office is
     * known, otherwise DEFAULT_SPACE_CURRENCY.id. Example: a first office whose record has
     * currencyId 3 yields a filter with currencyId 3; an unknown office id yields the default
     * currency.
     */
    private fun SpaceSearchFilter.withCurrency(): SpaceSearchFilter {
        val office = officeSpaceInteractor.getById(
            officeId = address.offices.getFirstOrDefault().id
        )
        val currencyId = office?.currencyId ?: DEFAULT_SPACE_CURRENCY.id

        return copy(currencyId = currencyId)
    }

    /**
     * Maps the class to one of the given events. FLATS, COTTAGES, OFFICES and GARAGES have fixed
     * slots; every other class, including NEW_HOUSES, uses newComplexes. When that slot is null,
     * the elvis returns and no event is sent.
     */
    private fun sendFilterEventByClass(
        objectClass: ObjectClass,
        flats: GeneralSearchAnalyticsEvent,
        cottages: GeneralSearchAnalyticsEvent,
        commercial: GeneralSearchAnalyticsEvent,
        garages: GeneralSearchAnalyticsEvent,
        newComplexes: GeneralSearchAnalyticsEvent? = null
    ) {
        val event = when (objectClass) {
            ObjectClass.FLATS -> flats
            ObjectClass.COTTAGES -> cottages
            ObjectClass.OFFICES -> commercial
            ObjectClass.GARAGES -> garages
            else -> newComplexes
        } ?: return
        AnalyticsInteractor.sendEvent(event)
    }

    /**
     * Storage keys for the two filter generations. They are kept apart so the newer and older
     * filters never read each other's JSON.
     */
    companion object {
        /**
         * Written by newSearch when caching, read by initialSearchFilter and removed by clear.
         */
        private const val FILTER_KEY_SPACE = "SEARCH_FILTER_KEY_SPACE"
        /**
         * Only read, by initialSearchFilterOld; nothing here writes or clears it.
         */
        private const val FILTER_KEY = "SEARCH_FILTER_KEY"
    }
}
