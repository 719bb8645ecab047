/*
 * Loads one mortgage program for a details screen and sends the user's taps on its sections to
 * other screens. loadBankProgram zips the current filter with the cached program and converts the
 * program for display using the currency symbol of the filter's city. It then stores the result in
 * programInfo, checks that city's denied actions and pushes the info to the view. The click
 * handlers read programInfo and lowestPayment, so they depend on that load having finished, and
 * each navigation sends the same analytics event.
 */
package com.quararo.mortgageui.program

import com.talmetec.AnalyticsInteractor
import com.core.models.data.mortgage.program.ConditionsSimpleView
import com.core.models.data.mortgage.program.InteresRatesSimpleView
import com.core.models.data.mortgage.program.MortgageProgramInfo
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionInteractor
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgage.program.MortgageProgramInteractor
import com.quararo.mortgageui.MortgageNavigator
import com.quararo.mortgageui.R
import com.quararo.mortgageui.analytic.MortgageAnalyticsEvents
import com.quararo.mortgageui.di.MortgageProgramId
import io.reactivex.rxkotlin.Singles
import timber.log.Timber

abstract class BaseMortgageProgramPresenter(
    override val schedulers: SchedulersProvider,
    @MortgageProgramId private val programId: PrimitiveWrapper<Long>,
    private val filterId: Long,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val mortgageProgramInteractor: MortgageProgramInteractor,
    private val mortgageFilterInteractor: MortgageFilterInteractor,
    private val mortgageNavigator: MortgageNavigator,
    private val deniedActionInteractor: DeniedActionInteractor,
    private val currencyInteractor: CurrencyInteractor
) : RxMvpPresenter<MortgageProgramInfoView>() {

    /**
     * Set during loading from the cached program; stays null until then, and stays null if the
     * program has no lowest payment, which makes onEconomyCalculatorClick do nothing.
     */
    private var lowestPayment:Float? = null
    /**
     * Assigned only in loadBankProgram's success callback; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var programInfo: MortgageProgramInfo


    protected fun loadBankProgram() {
        // Both sources are combined so that the display conversion can use the filter's cityId to
        // look up the currency symbol, which may be null.
        val programInfoSingle =
            Singles.zip(
                mortgageFilterInteractor.getCurrentFilter(filterId = filterId),
                mortgageProgramInteractor.getByIdFromCache(programId.value)
            ).map {
                val cityId = it.first.cityId
                // Written inside map, before the success callback runs, so lowestPayment is set
                // before programInfo and can be set even if the later steps fail.
                lowestPayment = it.second?.lowestPayment
                cityId to it.second!!.toAdditionalDescriptionUi(
                    resourceManager,
                    currencyInteractor.getByCityId(cityId)?.symbol
                )
            }
        // Errors from either source or from the conversion end up in the error callback, which
        // only logs them.
        bindSubscriptionAsync(programInfoSingle, {
            val cityId = it.first
            // Stored before the visibility check and the view update, so the click handlers find
            // it set once the view shows the data.
            programInfo = it.second
            checkMortgageOnlineVisibility(cityId)
            viewState.showProgramInfo(programInfo)
        }, {
            Timber.e(it)
        })
    }

    private fun onInterestPercentClick(title: String, params: List<InteresRatesSimpleView>) {
        AnalyticsInteractor.sendEvent(MortgageAnalyticsEvents.MORTGAGE_PROGRAM_OPEN_EXTRA)
        mortgageNavigator.forwardToInterestRates(title, params)
    }

    private fun onConditionsClick(title: String, params: List<ConditionsSimpleView>) {
        AnalyticsInteractor.sendEvent(MortgageAnalyticsEvents.MORTGAGE_PROGRAM_OPEN_EXTRA)
        mortgageNavigator.forwardToMortgageConditionsList(title, params)
    }

    /**
     * Visibility is changed only when the city's denied actions lack "mortgage_online"; otherwise
     * the view is left as it is.
     */
    private fun checkMortgageOnlineVisibility(cityId: Long) {
        bindSubscriptionAsync(
            deniedActionInteractor.getAllDeniedActionsByCityId(cityId),
            {
                val isVisibleMortgageOnline =
                    !it.contains("mortgage_online")
                if (isVisibleMortgageOnline) {
                    viewState.changeMortgageOnlineVisibility()
                }
            }
        )
    }

    /**
     * Each section handler passes a localized title and the matching list from programInfo to the
     * shared analytics and navigation helpers.
     */
    fun onInterestRatesClick() {
        onInterestPercentClick(
            resourceManager.getString(R.string.mortgage_condition_interest_rates),
            programInfo.interestRatesList
        )
    }

    fun onCreditTermsClick() {
        onConditionsClick(
            resourceManager.getString(R.string.mortgage_condition_credit_terms),
            programInfo.creditTermsList
        )
    }

    fun onRepaymentTermsClick() {
        onConditionsClick(
            resourceManager.getString(R.string.mortgage_condition_repayment_terms),
            programInfo.repaymentTermsList
        )
    }

    fun onClaimToBorrowerClick() {
        onConditionsClick(
            resourceManager.getString(R.string.mortgage_condition_requirements_to_borrower),
            programInfo.borrowerRequirementsList
        )
    }

    fun onEconomyCalculatorClick() {
        // The filter is fetched again on each tap because the navigator needs its id, while the
        // loaded program only supplies lowestPercent.
        lowestPayment?.let { credit ->
            bindSubscriptionAsync(
                mortgageFilterInteractor.getCurrentFilter(filterId = filterId),
                {
                    AnalyticsInteractor.sendEvent(MortgageAnalyticsEvents.MORTGAGE_PROGRAM_OPEN_EXTRA)
                    mortgageNavigator.forwardToEconomyCalculator(
                        programInfo.lowestPercent,
                        it.id,
                        credit
                    )
                }
            )
        }
    }

    fun onNavigationItemClick() {
        fragmentRouter.exit()
    }

    /**
     * Subclasses decide what the fill-in-the-form action does; the shared loading and navigation
     * stay in this class.
     */
    abstract fun onFillInTheFormButtonClick()
}
