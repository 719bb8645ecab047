/*
 * Holds the mortgage search filter and keeps it in step with a repository cache. Reads come from
 * the in-memory relay, the cache or generated defaults, with the order depending on the method.
 * Writes through putCurrentFilter update the relay before returning the cache write. Each city's
 * currency configuration supplies the default cost and sums, and these defaults serve both as
 * fallbacks for missing filters and as the baseline for counting filled fields. Three helpers keep
 * cost, initial sum, credit sum and initial percent consistent when one of them is edited, and
 * analytic events come from comparing a new filter with the stored one.
 */
package com.quararo.mortgage

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.core.models.data.mortgage.CurrencyConfiguration
import com.core.models.data.mortgage.filter.MortgageFilter
import com.core.models.data.mortgage.filter.MortgageFilterEntity
import com.core.models.data.mortgage.filter.MortgageFilterField
import com.core.models.mnemonics.mortgage.MortgageEstateType
import com.core.models.mnemonics.mortgage.MortgageWorkExperience
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.utils.differsFrom
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.analytic.MortgageFilterEvents.MORTGAGE_FILTER_BANK
import com.quararo.mortgage.analytic.MortgageFilterEvents.MORTGAGE_FILTER_CITY
import com.quararo.mortgage.analytic.MortgageFilterEvents.MORTGAGE_FILTER_EXPERIENCE
import com.quararo.mortgage.analytic.MortgageFilterEvents.MORTGAGE_FILTER_FIRST_CURRENCY
import com.quararo.mortgage.analytic.MortgageFilterEvents.MORTGAGE_FILTER_FIRST_PERCENT
import com.quararo.mortgage.analytic.MortgageFilterEvents.MORTGAGE_FILTER_SOCIAL
import com.quararo.mortgage.analytic.MortgageFilterEvents.MORTGAGE_FILTER_TYPE
import com.quararo.mortgage.bank.MortgageBankInteractor
import com.quararo.mortgage.program.MortgageProgramInteractor
import com.quararo.parsecatalogs.specialprograms.SpecialProgramsInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.ReplayRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class MortgageFilterInteractor(
    private val mortgageFilterRepository: MortgageFilterRepository,
    private val cityInteractor: CityInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val mortgageBankInteractor: MortgageBankInteractor,
    private val mortgageProgramInteractor: MortgageProgramInteractor,
    private val specialProgramsInteractor: SpecialProgramsInteractor,
    private val resourceManager: ResourceManager
) {
    /**
     * Holds the last filter passed to putCurrentFilter, which getCurrentFilterUrgently and
     * observeCurrentFilter read as a fallback before defaults. Its value is null until the first
     * put.
     */
    private val filterSubject = BehaviorRelay.create<MortgageFilter>()
    /**
     * Keeps every snapshot passed to saveCurrentAsString in order, although hasFilterChanged only
     * looks at the last two.
     */
    private val filterStrings: ReplayRelay<String> = ReplayRelay.create<String>()

    /**
     * Loads the stored filter with this id. Any error from the load yields the defaults for the
     * given currency, carrying the requested id.
     */
    fun getCurrentFilter(
        currencyConfiguration: CurrencyConfiguration = CurrencyConfiguration.RUBLE,
        filterId: Long
    ): Single<MortgageFilter> =
        mortgageFilterRepository.getMortgageFilterById(filterId)
            .map { getMortgageFilter(it) }
            .map { relatedFilter -> relatedFilter }
            .onErrorReturn { getDefaultValues(currencyConfiguration).copy(id = filterId) }

    fun getCurrentFilterUrgently(
        currencyConfiguration: CurrencyConfiguration,
        filterId: Long
    ): MortgageFilter {
        val currentFilterInStream = filterSubject.value
        // The relay copy is used only when its id matches, so a filter held for another id is
        // never returned here.
        return if (currentFilterInStream != null && currentFilterInStream.id == filterId) {
            currentFilterInStream
        } else {
            // This is a synchronous read, and a null result leads to defaults with the requested
            // id.
            val mortgageFilter = mortgageFilterRepository.getMortgageFilterByIdUrgently(filterId)
            if (mortgageFilter != null) {
                getMortgageFilter(mortgageFilter)
            } else {
                getDefaultValues(currencyConfiguration).copy(id = filterId)
            }
        }
    }

    /**
     * Returns true only when the two most recent snapshots differ as strings, and false when fewer
     * than two are saved. For snapshots A, B, B it returns false even though A and B differ.
     */
    fun hasFilterChanged(): Boolean =
        with(filterStrings.values) {
            if (size < 2) false
            else lastIndex.let { get(it) != get(it - 1) }
        }

    /**
     * Re-maps on every cache emission, taking the first cached entity with this id, then the
     * relay's filter if its id matches, then the currency defaults with this id. It therefore
     * always emits a filter.
     */
    fun observeCurrentFilter(
        filterId: Long,
        currencyConfiguration: CurrencyConfiguration = CurrencyConfiguration.RUBLE
    ): Observable<MortgageFilter> =
        mortgageFilterRepository.observeMortgageFilterFromCache()
            .map { filters ->
                filters.getFilter(filterId)
                    ?: filterSubject.value?.takeIf { it.id == filterId }
                    ?: getDefaultValues(currencyConfiguration).copy(id = filterId)
            }

    fun putCurrentFilter(mortgageFilter: MortgageFilter): Completable {
        // The relay is updated as soon as this method is called, even if the returned Completable
        // is never subscribed, so synchronous readers see the filter before the cache write runs.
        filterSubject.accept(mortgageFilter)
        return mortgageFilterRepository.putMortgageFilterInCache(mortgageFilter.toDb())
    }

    /**
     * Unlike putCurrentFilter, this leaves the relay untouched and returns the id the repository
     * assigns.
     */
    fun putCurrentFilterByGettingId(mortgageFilter: MortgageFilter): Single<Long> =
        mortgageFilterRepository.putMortgageFilterInCacheWithGettingId(mortgageFilter.toDb())

    /**
     * Two filters count as unchanged here exactly when their toString output matches.
     */
    fun saveCurrentAsString(mortgageFilter: MortgageFilter) = filterStrings.accept(mortgageFilter.toString())

    fun getProgramsCount(filter: MortgageFilter) = mortgageProgramInteractor.count(filter)

    fun getBanksCount(filter: MortgageFilter) = mortgageBankInteractor.count(filter)

    /**
     * Looks up the city's currency and builds the defaults for that currency and city under a
     * fixed id. It stores them through putCurrentFilter, so the relay is replaced as well.
     */
    fun resetMortgageCity(cityId: Long): Completable =
        currencyInteractor.singleGetByCityId(cityId)
            .map { CurrencyConfiguration[it] }
            .flatMapCompletable {
                    currencyConfiguration ->
                putCurrentFilter(
                    getDefaultValues(
                        currencyConfiguration,
                        cityId
                    ).copy(id = 88)
                )
            }

    /**
     * Builds the filter used both as the fallback filter and as the baseline for
     * filledFilterFieldsCount. The city falls back to the application city when none is given. The
     * percent is derived from the configuration's sums, so a default cost of 5,000,000 with an
     * initial sum of 1,000,000 gives 20.
     */
    fun getDefaultValues(
        currencyConfiguration: CurrencyConfiguration = CurrencyConfiguration.RUBLE,
        cityId: Long? = null
    ): MortgageFilter = MortgageFilter(
        id = 1,
        cityId = cityId ?: applicationCityInteractor.getCityId(),
        cost = currencyConfiguration.costDefault,
        creditTerm = 20,
        initialSum = currencyConfiguration.initialSumDefault,
        creditSum = currencyConfiguration.creditSumDefault,
        initialPercent = (currencyConfiguration.initialSumDefault * 100 / currencyConfiguration.costDefault),
        workExperience = MortgageWorkExperience.SIX,
        selectedType = MortgageEstateType.REALTY,
        selectedBanksIds = emptyList(),
        socialPrograms = emptyList()
    )

    /**
     * Recomputes both sums from cost and percent, treating nulls as zero, and a zero cost returns
     * all zeros. For example, a cost of 5,000,000 at 20 gives an initial sum of 1,000,000 and a
     * credit sum of 4,000,000, with the percent passed through.
     */
    fun changedCost(
        valueCost: Long?,
        valueInitialPercent: Long?
    ): Single<MortgageFilterField> {
        val cost = valueCost ?: 0
        val initialPercent = valueInitialPercent ?: 0
        val initialSum = cost * initialPercent / 100

        return Single.just(
            if (cost != 0L) MortgageFilterField(
                cost - initialSum,
                initialSum,
                initialPercent
            ) else MortgageFilterField(0, 0, 0)
        )
    }

    /**
     * Recomputes the credit sum and percent after the initial sum is edited, and a null cost is
     * taken as 1. An initial sum of 1,500,000 against 5,000,000 gives a credit of 3,500,000 and
     * 30. An initial sum of 6,000,000 is capped at 5,000,000, giving a credit of 0 and 100.
     */
    fun changedSum(valueCost: Long?, valueInitialSum: Long?): Single<MortgageFilterField> {
        val cost = valueCost ?: 1
        val initialSum = (valueInitialSum ?: 0).let { if (it > cost) cost else it }
        val creditSum = cost - initialSum
        // Multiplying before dividing keeps whole-percent precision in Long arithmetic, so
        // 1,234,567 of 5,000,000 gives 24.
        val initialPercent = if (cost != 0L) 100 * initialSum / cost else 0

        return Single.just(
            if (cost != 0L) MortgageFilterField(
                creditSum,
                initialSum,
                initialPercent
            ) else MortgageFilterField(0, 0, 0)
        )
    }

    /**
     * Mirrors changedSum, driven by the credit sum, which is capped at the cost, and the initial
     * sum is the remainder. A credit of 3,500,000 of 5,000,000 leaves 1,500,000 and 30. A null
     * cost counts as zero, which yields all zeros.
     */
    fun changedCreditSum(valueCost: Long?, valueCreditSum: Long?): Single<MortgageFilterField> {
        val cost = valueCost ?: 0
        val creditSum = (valueCreditSum ?: 0).let { if (it > cost) cost else it }
        val initialSum = cost - creditSum
        val initialPercent = if (cost != 0L) 100 * initialSum / cost else 0

        return Single.just(
            if (cost != 0L) MortgageFilterField(
                creditSum,
                initialSum,
                initialPercent
            ) else MortgageFilterField(0, 0, 0)
        )
    }

    /**
     * Counts how many of nine criteria differ from the defaults for the filter's own currency, and
     * returns 0 when no cached filter has this id. The city is compared with the application city,
     * and the initial percent is not counted.
     */
    fun filledFilterFieldsCount(filterId: Long): Int {
        val filter = mortgageFilterRepository.getMortgageFilterUrgently().getFilter(filterId) ?: return 0
        // Falls back to RUBLE when the city is unknown or has no currency.
        val currencyConfiguration = cityInteractor.getById(filter.cityId)?.currency?.let {
            CurrencyConfiguration[it]
        } ?: CurrencyConfiguration.RUBLE

        var counter = 0
        val defaultFilter = getDefaultValues(currencyConfiguration)

        listOf(
            filter.cityId != applicationCityInteractor.getCityId(),
            filter.cost != defaultFilter.cost,
            filter.creditTerm != defaultFilter.creditTerm,
            filter.creditSum != defaultFilter.creditSum,
            filter.initialSum != defaultFilter.initialSum,
            filter.socialPrograms.isNotEmpty(),
            filter.selectedBanksIds.isNotEmpty(),
            filter.workExperience != defaultFilter.workExperience,
            filter.selectedType != defaultFilter.selectedType
        ).forEach { if (it) counter++ }

        return counter
    }

    /**
     * Compares the new filter with the stored one for oldFilterId, falling back to defaults as
     * getCurrentFilter does, and sends one event per changed criterion. Nothing is sent until the
     * returned Completable is subscribed.
     */
    fun sendAnalyticEvents(
        filter: MortgageFilter,
        currencyConfiguration: CurrencyConfiguration,
        oldFilterId: Long,
        initialSumLastUsed: Boolean,
        initialPercentLastUsed: Boolean
    ): Completable {
        return getCurrentFilter(currencyConfiguration, oldFilterId)
            .flatMapCompletable { old ->

                val events = mutableListOf<BaseAnalyticEvent>()

                // A city event requires the new city to differ both from the application city and
                // from the old filter's city.
                if (
                    filter.cityId != applicationCityInteractor.getCityId()
                    && old.cityId != filter.cityId
                ) events.add(MORTGAGE_FILTER_CITY)
                if (filter.selectedType differsFrom old.selectedType)
                    events.add(MORTGAGE_FILTER_TYPE)
                // The helpers above move sum and percent together, so these flags decide which of
                // the two events is reported.
                if (filter.initialSum != old.initialSum && initialSumLastUsed)
                    events.add(MORTGAGE_FILTER_FIRST_CURRENCY)
                if (filter.initialPercent != old.initialPercent && initialPercentLastUsed)
                    events.add(MORTGAGE_FILTER_FIRST_PERCENT)
                if (filter.socialPrograms differsFrom old.socialPrograms)
                    events.add(MORTGAGE_FILTER_SOCIAL)
                if (filter.workExperience differsFrom old.workExperience)
                    events.add(MORTGAGE_FILTER_EXPERIENCE)
                if (filter.selectedBanksIds differsFrom old.selectedBanksIds)
                    events.add(MORTGAGE_FILTER_BANK)

                // Events are sent synchronously, in the order added, before the chain completes.
                events.forEach {
                    AnalyticsInteractor.sendEvent(it)
                }

                Completable.complete()
            }
    }

    /**
     * When several cached entities share the id, the first one wins, and special programs are read
     * from the cache at mapping time.
     */
    private fun List<MortgageFilterEntity>.getFilter(
        filterId: Long
    ): MortgageFilter? {
        val entity = firstOrNull { it.id == filterId } ?: return null
        return entity.toDomain(specialProgramsInteractor.getFromCache())
    }

    private fun getMortgageFilter(filter: MortgageFilterEntity) =
        filter.toDomain(specialProgramsInteractor.getFromCache())

    companion object
}
