/*
 * Keeps the mortgage filter screen's in-memory MortgageFilter (mortgageCalculator) in step with
 * user edits, city and currency changes, and tells MortgageFilterView what to show. Each edit
 * handler mutates mortgageCalculator, then calls updateFilter, which pushes it into a relay. The
 * init block debounces that relay into one bank-count and program-count query, and renders the
 * result as the search button label. City changes go through initCity and then showCurrency, which
 * may replace mortgageCalculator with currency defaults and re-run applyCalculator. Results from
 * the city and bank selectors come back through ResultBroadcasters listeners and registered
 * ResultListener objects, and the broadcaster listeners are removed in onDestroy.
 */
package com.quararo.mortgageui.filter

import com.talmetec.AnalyticsInteractor
import com.core.models.data.mortgage.CurrencyConfiguration
import com.core.models.data.mortgage.filter.MortgageFilter
import com.core.models.data.mortgage.filter.MortgageFilterField
import com.core.models.data.socialprogram.SpecialProgram
import com.core.models.mnemonics.mortgage.MortgageEstateType
import com.core.models.mnemonics.mortgage.MortgageWorkExperience
import com.core.stuffs.android.KeyboardInfoHolder
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.text.parseAsLong
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.MortgageFilterChangeHolder
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgage.analytic.MortgageFilterEvents
import com.quararo.mortgageui.MortgageNavigator
import com.quararo.mortgageui.R
import com.quararo.mortgageui.analytic.MortgageAnalyticsEvents
import com.quararo.mortgageui.banklist.BaseMortgageBankListFragment
import com.quararo.mortgageui.di.FromTicket
import com.quararo.mortgageui.di.MortgageFilterId
import com.quararo.mortgageui.di.MortgageStatus
import com.quararo.parsecatalogs.specialprograms.SpecialProgramsInteractor
import com.jakewharton.rxrelay2.PublishRelay
import com.fenritro.screens.address.city.CityParams
import com.fenritro.selector.SelectorScreen

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import java.text.NumberFormat
import java.util.concurrent.TimeUnit

import timber.log.Timber

class MortgageFilterPresenter(
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val resource: ResourceManager,
    private val cityInteractor: CityInteractor,
    private val resourceManager: ResourceManager,
    internal val mortgageFilterInteractor: MortgageFilterInteractor,
    @MortgageStatus private val fromObject: PrimitiveWrapper<Boolean>,
    @FromTicket private val fromTicket: PrimitiveWrapper<Boolean>,
    @MortgageFilterId internal val filterId: PrimitiveWrapper<Long>,
    private val currencyInteractor: CurrencyInteractor,
    private val mortgageNavigator: MortgageNavigator,
    private val specialProgramsInteractor: SpecialProgramsInteractor,
    override val schedulers: SchedulersProvider,
    applicationCityInteractor: ApplicationCityInteractor
) : RxMvpPresenter<MortgageFilterView>() {

    /**
     * Set when the user last typed the initial percent or the initial sum. The two flags are
     * mutually exclusive after onChangeInitialSum, are passed to the analytics call in
     * onShowProgramsClick, and are cleared by resetCity.
     */
    private var initialPercentLastChanged = false
    private var initialSumLastChanged = false
    /**
     * Stays null until initCity reads a non-empty cache. While it is null, the social programs
     * section is hidden and onSocialProgramClick does nothing.
     */
    private var socialsPrograms: List<SpecialProgram>? = null
    private val filter = PublishRelay.create<MortgageFilter>()
    private val numberFormat = NumberFormat.getInstance()
    /**
     * When false, onChangeCost, onChangeInitialSum and onChangeCreditSum ignore input.
     * onChangeCreditTerm does not check it.
     */
    private var isChange = true
    private var currentCityId = applicationCityInteractor.getCityId()
    /**
     * A code specific to this instance, used to receive bank selection results through
     * ResultBroadcasters.
     */
    private val uniqueResultCode = this.hashCode()

    private val onCitySelected: ResultListener = ResultListener { result ->
        (result as? List<*>)?.let { list ->
            (list.firstOrNull() as Long?)?.let { cityId -> onCitySelected(cityId) }
        }
    }

    private val onBanksSelected: ResultListener = ResultListener { result ->
        @Suppress("UNCHECKED_CAST")
        (result as? List<Long>)?.let { banks -> onBanksSelected(banks) }
    }

    internal lateinit var mortgageCalculator: MortgageFilter

    init {
        // mortgageCalculator must be assigned before initCity, because initCity reads its cityId.
        // Kotlin runs initializers in textual order, so the fields used here are declared above
        // this block.
        mortgageCalculator = currentFilter
        initCity(mortgageCalculator.cityId == currentCityId, false)
        mortgageFilterInteractor.saveCurrentAsString(mortgageCalculator)
        // Every updateFilter call shows the loading state at once. Only the last filter emitted
        // after one second without changes triggers the count queries.
        bindSubscriptionAsync(
            filter
                .subscribeOn(schedulers.io())
                .doOnNext { viewState.showLoadingProgramsCount() }
                .debounce(1000, TimeUnit.MILLISECONDS)
                .flatMap {
                    // Reads the mortgageCalculator field rather than the emitted value. The two
                    // counts are zipped into a pair. Any error becomes (-1, -1), so the stream
                    // keeps running and the generic label is shown.
                    mortgageFilterInteractor.getBanksCount(mortgageCalculator)
                        .zipWith(
                            mortgageFilterInteractor.getProgramsCount(mortgageCalculator),
                            BiFunction<Int, Int, Pair<Int, Int>> { bank, program ->
                                bank to program
                            }        //combine bank and program count
                        )
                        .subscribeOn(schedulers.io())
                        .onErrorResumeNext(Function<Throwable, Single<Pair<Int, Int>>> { Single.just(-1 to -1) })
                        .toObservable()

                }
                .observeOn(schedulers.main())
        , { (banks, programs) ->
            if (banks > 0) {
                // Builds a label from two pluralised strings, for example "show 12 programs in 3
                // banks". Both counts are formatted with the default-locale NumberFormat.
                viewState.hideLoadingProgramsCount(
                    listOf(
                        resourceManager.getQuantityString(
                            R.plurals.plural_show_x_programs,
                            programs,
                            numberFormat.format(programs)
                        ),
                        resourceManager.getQuantityString(
                            R.plurals.plurald_in_x_banks,
                            banks,
                            numberFormat.format(banks)
                        )
                    ).joinToString(" ")
                )
            } else {
                viewState.hideLoadingProgramsCount(resourceManager.getString(R.string.shared_show_programs))
            }
        }, {
            // Completion and errors both restore the generic "show programs" label, so the loading
            // state never stays on screen.
            viewState.hideLoadingProgramsCount(resourceManager.getString(R.string.shared_show_programs))
        }, {
            Timber.e(it)
            viewState.hideLoadingProgramsCount(resourceManager.getString(R.string.shared_show_programs))
        })

        bindSubscriptionAsync(KeyboardInfoHolder.observe()) {
            // The search button is hidden while the keyboard is open.
            viewState.changeSearchProgramsButtonVisibility(!it.isOpen)
        }

        //результат выбора банков
        ResultBroadcasters.setResultListener(uniqueResultCode) {
            // Bank IDs sent under this instance's code replace the selected banks.
            onChangeBanks(it as List<Long>)
        }
        //колбек из окна выбора города
        ResultBroadcasters.setResultListener(120) {
            // Takes the first ID of the result list. A different city reloads defaults through
            // initCity(..., true). The same city only refreshes the display. In both cases the
            // selected banks are cleared.
            val cityId = (it as List<Long>).first()
            if (cityId != mortgageCalculator.cityId) {
                mortgageCalculator.cityId = cityId
                initCity(cityId == currentCityId, true)
            } else {
                initCity(cityId == currentCityId, false)
            }
            onClearBankClick()
            viewState.updateCalculatorValues(mortgageCalculator)
        }

        // смена города приложения
        bindSubscriptionAsync(applicationCityInteractor.observe().skip(1)) {
            // skip(1) ignores the first emission. On later city changes the filter is reloaded for
            // the new application city, except when the calculator's id equals 88L.
            if (mortgageCalculator.id != 88L) {
                currentCityId = it.id
                mortgageCalculator = currentFilter
                initCity(mortgageCalculator.cityId == currentCityId, false)
            }
        }
        // These listeners are looked up by result code through getResultCodeByListener, as
        // onCityClick does for the city selector.
        registerResult(onCitySelected)
        registerResult(onBanksSelected)
    }

    /**
     * applyCalculator refreshes every subtitle. onChangeCost with the stored cost then recomputes
     * the derived sums through the interactor.
     */
    fun onViewCreated() {
        applyCalculator()
        updateFilter()
        onChangeCost(mortgageCalculator.cost.toString())
    }

    /**
     * Recomputed on each read from currentCityId's currency and filterId, so it reflects whichever
     * application city is current.
     */
    private val currentFilter: MortgageFilter
        get() =
            mortgageFilterInteractor.getCurrentFilterUrgently(
                CurrencyConfiguration.get(currencyInteractor.getByCityId(currentCityId)),
                filterId.value
            )

    fun changeStateRefresh() {
        isChange = !isChange
    }

    private fun getStateRefresh(): Boolean {
        return isChange
    }

    /**
     * Replays each stored value through its handler, so the subtitles and "is default" flags are
     * redrawn. Each handler calls updateFilter, and the debounce collapses them into one count
     * query.
     */
    internal fun applyCalculator() {
        onChangeEstateType(mortgageCalculator.selectedType)
        onChangeSocialPrograms(mortgageCalculator.socialPrograms)
        onChangeWorkExperience(mortgageCalculator.workExperience)
        onChangeBanks(mortgageCalculator.selectedBanksIds)
        viewState.updateCalculatorValues(mortgageCalculator)
    }

    private fun onChangeBanks(banks: List<Long>) {
        mortgageCalculator.selectedBanksIds = banks
        updateFilter()
        viewState.changeBankSubtitle(banks.size)
    }

    /**
     * Removes the two broadcaster listeners registered in init, so a destroyed presenter no longer
     * receives results.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(uniqueResultCode)
        ResultBroadcasters.removeResultListener(120)
    }

    fun saveFilter() = mortgageFilterInteractor.putCurrentFilter(mortgageCalculator)

    /**
     * Sends analytics with the last-edited flags. It saves the filter as a string, then records in
     * MortgageFilterChangeHolder whether the filter changed. Then it persists the filter. If the
     * user came from the programs list it exits back to it, otherwise it opens the list for the
     * same filterId.
     */
    fun onShowProgramsClick(fromPrograms: Boolean) {
        bindSubscriptionAsync(
            mortgageFilterInteractor.sendAnalyticEvents(
                mortgageCalculator,
                CurrencyConfiguration.get(currencyInteractor.getByCityId(currentCityId)),
                filterId.value,
                initialSumLastChanged,
                initialPercentLastChanged
            )
        )

        mortgageFilterInteractor.saveCurrentAsString(mortgageCalculator)
            .also { MortgageFilterChangeHolder.change = mortgageFilterInteractor.hasFilterChanged() }
        AnalyticsInteractor.sendEvent(MortgageAnalyticsEvents.MORTGAGE_SHOW_LIST_PROGRAM)
        bindSubscriptionAsync(mortgageFilterInteractor.putCurrentFilterByGettingId(mortgageCalculator)) { }
        if (fromPrograms) {
            fragmentRouter.exit()
        } else {
            mortgageNavigator.forwardToMortgageProgramsList(
                BaseMortgageBankListFragment.Arguments(
                    fromObject.value,
                    fromTicket.value,
                    true,
                    filterId.value
                )
            )
        }
    }

    fun onEstateTypeClick() {
        viewState.showEstateTypesDialog(mortgageCalculator.selectedType)
    }

    fun onSocialProgramClick() {
        socialsPrograms?.let {
            viewState.showSocialProgramsDialog(it, mortgageCalculator.socialPrograms)
        }
    }

    fun onCityClick() {
        // Opens the city selector with the current city preselected. The result returns to
        // onCitySelected through its registered code.
        dialogRouter.forward(SelectorScreen(CityParams(listOf(mortgageCalculator.cityId), getResultCodeByListener(onCitySelected))))
    }

    fun onChangeWorkExperience(selectedItem: MortgageWorkExperience) {
        mortgageCalculator.workExperience = selectedItem
        updateFilter()
        // The boolean tells the view whether the value equals the city's default, for example so a
        // clear action can be shown only when it differs.
        viewState.changeWorkExperienceSubtitle(resource.getString(selectedItem.stringRes), selectedItem == defaults.workExperience)
    }

    fun onChangeSocialPrograms(selectedItems: List<SpecialProgram>) {
        mortgageCalculator.socialPrograms = selectedItems
        updateFilter()
        // The subtitle is null for no programs, the program's title for one, and a count string
        // for two or more, such as "3 selected".
        val text = when (selectedItems.size) {
            0 -> null
            1 -> selectedItems[0].title
            else -> resource.getString(R.string.mortgage_count_selected, selectedItems.size)
        }
        viewState.changeSocialProgramSubtitle(text, selectedItems == defaults.socialPrograms)
    }

    fun onChangeEstateType(selectedItems: MortgageEstateType) {
        mortgageCalculator.selectedType = selectedItems
        updateFilter()
        viewState.changeEstateTypeSubtitle(
            resource.getString(selectedItems.stringRes), selectedItems == defaults.selectedType
        )
    }

    /**
     * resetCity reloads defaults for the application city. The banks are then cleared because they
     * belong to the previous city.
     */
    fun onClearCityClick() {
        resetCity()
        onClearBankClick()
        viewState.updateCalculatorValues(mortgageCalculator)
    }

    fun onClearEstateTypeClick() {
        onChangeEstateType(defaults.selectedType)
    }

    fun onClearSocialProgramClick() {
        onChangeSocialPrograms(defaults.socialPrograms)
    }

    private fun onClearBankClick() {
        mortgageCalculator.selectedBanksIds = emptyList()
        updateFilter()
        viewState.changeBankSubtitle(mortgageCalculator.selectedBanksIds.size)
    }

    /**
     * Loads the calculator's city, refreshes the social programs cache and visibility, then
     * continues in showCurrency. isChanged decides whether the calculator is reset to currency
     * defaults there.
     */
    private fun initCity(isCurrent: Boolean, isChanged: Boolean) {
        bindSubscriptionAsync(cityInteractor.singleGetById(mortgageCalculator.cityId)) { city ->
            socialsPrograms = specialProgramsInteractor.getFromCache().takeIf { it.isNotEmpty() }
            viewState.showCurrentCity(city!!.title, isCurrent)
            viewState.setSocialProgramsVisible(socialsPrograms != null)
            showCurrency(city.id, isChanged)
        }
    }

    private fun showCurrency(cityId: Long, changedCity: Boolean) {
        bindSubscriptionAsync(currencyInteractor.singleGetByCityId(cityId)) { currency ->
            val configuration: CurrencyConfiguration = CurrencyConfiguration.get(currency)
            if (changedCity) {
                // On a city change the whole calculator is replaced with the currency's defaults,
                // built with copy(filterId.value), and only the city ID is carried over.
                // applyCalculator then redraws every field from the new object.
                mortgageCalculator = (mortgageFilterInteractor.getDefaultValues(configuration).copy(filterId.value))
                mortgageCalculator.cityId = cityId
                updateFilter()
            }
            viewState.changeCost(mortgageCalculator)
            viewState.showCurrency(currency.symbol)
            applyCalculator()
        }
    }

    /**
     * Same logic as the broadcaster listener registered under code 120 in init.
     */
    private fun onCitySelected(cityId: Long) {
        if (cityId != mortgageCalculator.cityId) {
            mortgageCalculator.cityId = cityId
            initCity(cityId == currentCityId, true)
        } else {
            initCity(cityId == currentCityId, false)
        }
        onClearBankClick()
        viewState.updateCalculatorValues(mortgageCalculator)
    }

    fun onFilterClearClick() {
        AnalyticsInteractor.sendEvent(MortgageFilterEvents.MORTGAGE_FILTER_CLEAR)
        resetCity()
        bindSubscriptionAsync(mortgageFilterInteractor.resetMortgageCity(currentCityId))
    }

    /**
     * Returns to the application city and clears the last-edited flags. initCity(true, true) then
     * replaces the calculator with that city's currency defaults.
     */
    private fun resetCity() {
        initialSumLastChanged = false
        initialPercentLastChanged = false
        mortgageCalculator.cityId = currentCityId
        initCity(true, true)
    }

    private fun onBanksSelected(banks: List<Long>) {
        onChangeBanks(banks)
    }

    fun onClickNavigationIcon() {
        fragmentRouter.exit()
    }

    /**
     * previousCost is read before the overwrite, so the view learns whether the field was empty
     * (0) before this edit.
     */
    fun onChangeCost(costText: String) {
        if (getStateRefresh()) {
            val previousCost = mortgageCalculator.cost
            mortgageCalculator.cost = createPerfectValue(mortgageCalculator.cost, costText)
            bindSubscriptionAsync(
                mortgageFilterInteractor.changedCost(
                    mortgageCalculator.cost,
                    mortgageCalculator.initialPercent
                )
            ) {
                setDataToCalculator(it)
                updateFilter()
                viewState.changedCost(it, mortgageCalculator.cost, previousCost == 0L)
            }
        }
    }

    fun onChangeInitialSum(initialSumText: String) {
        if (getStateRefresh()) {
            initialSumLastChanged = true
            initialPercentLastChanged = false
            val previousInitialSum = mortgageCalculator.initialSum
            mortgageCalculator.initialSum = createPerfectValue(mortgageCalculator.initialSum, initialSumText)
            bindSubscriptionAsync(
                mortgageFilterInteractor.changedSum(
                    mortgageCalculator.cost,
                    mortgageCalculator.initialSum
                )
            ) {
                // Compared before setDataToCalculator overwrites initialSum, so it tells whether
                // the interactor kept the typed sum or adjusted it.
                val typedSumKept = it.initialSum == mortgageCalculator.initialSum
                setDataToCalculator(it)
                updateFilter()
                viewState.changedInitialSum(
                    it,
                    previousInitialSum == 0L || typedSumKept
                )
            }
        }
    }

    fun onChangeCreditSum(creditSumText: String) {
        if (getStateRefresh()) {
            val previousCreditSum = mortgageCalculator.creditSum
            mortgageCalculator.creditSum = createPerfectValue(mortgageCalculator.creditSum, creditSumText)
            bindSubscriptionAsync(
                mortgageFilterInteractor.changedCreditSum(
                    mortgageCalculator.cost,
                    mortgageCalculator.creditSum
                )
            ) {
                setDataToCalculator(it)
                updateFilter()
                // The flag is true when the field was empty before, or when the recalculated
                // credit sum equals the full cost.
                viewState.changedCreditSum(
                    it,
                    previousCreditSum == 0L || it.creditSum == mortgageCalculator.cost
                )
            }
        }
    }

    fun onChangeCreditTerm(value: String) {
        // Holds the term before this edit. Below, for example, with a previous term of 20, an
        // input of "40" and a configured maximum of 30, the term becomes 30, and because 40
        // differs from 20 the view is sent 30.
        val termMax = mortgageCalculator.creditTerm
        val configuration = CurrencyConfiguration.get(currencyInteractor.getByCityId(mortgageCalculator.cityId))
        val termCurrentValue = when {
            // Blank input falls back to the configured minimum term, and values above the
            // configured maximum are capped at it.
            value.isNotBlank() && value.toInt() > configuration.termMax -> configuration.termMax
            value.isNotBlank() -> value.toInt()
            else -> configuration.termMin
        }
        mortgageCalculator.creditTerm = createPerfectValue(mortgageCalculator.creditTerm, termCurrentValue.toString())
        val valueLong = value.toLongOrNull() ?: 0L
        if (valueLong != termMax || value.isBlank())
            viewState.updateTermMax(termCurrentValue.toLong())
        updateFilter()
    }

    /**
     * Copies only the three values the interactor derives. Cost and credit term are left as they
     * are.
     */
    private fun setDataToCalculator(values: MortgageFilterField) {
        mortgageCalculator.apply {
            creditSum = values.creditSum
            initialPercent = values.initialPercent
            initialSum = values.initialSum
        }
    }

    /**
     * Worked numbers: with previousValue 0, the text "7" gives 7 because it is below 10, and "70"
     * gives 70 / 10 = 7. With a non-zero previousValue, the text is parsed as it is, and
     * unparsable text gives 0.
     */
    private fun createPerfectValue(previousValue: Long, currentValue: String): Long {
        // Если было 0 значит поле было пустое, если его начали заполнять то большие числа нужно
        // помещать справа, маленькие не нужно.
        return if (previousValue == 0L)
            ((numberFormat.parseAsLong(currentValue) ?: 0L) /
                    if ((numberFormat.parseAsLong(currentValue) ?: 0L) < 10) 1 else 10)
        else numberFormat.parseAsLong(currentValue) ?: 0L
    }

    /**
     * Computed on every read from the currency of the calculator's current city, so "is default"
     * checks follow city changes.
     */
    private val defaults: MortgageFilter
        get() =
            mortgageFilterInteractor.getDefaultValues(
                CurrencyConfiguration.get(currencyInteractor.getByCityId(mortgageCalculator.cityId))
            )

    /**
     * Pushes the same mutable object each time. The debounced query in init reads
     * mortgageCalculator directly.
     */
    internal fun updateFilter() {
        filter.accept(mortgageCalculator)
    }
}
