/*
 * Presenter for one bank's mortgage programs, built by its Toothpick factory. It unwraps the
 * injected filter id, program ids and header color and passes them, with the services, to the base
 * presenter. On creation it hides the options and starts loading the bank's programs. A program
 * click forwards to the program info screen with the header color, logo URL and filter id.
 */
package com.mirarel.features.mortgage.bankwithprograms

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgage.program.MortgageProgramInteractor
import com.quararo.mortgageui.bankwithprograms.BaseMortgageBankWithProgramsPresenter
import com.quararo.mortgageui.di.BankPrograms
import com.quararo.mortgageui.di.MortgageFilterId
import com.quararo.mortgageui.di.MortgageHeaderColor
import com.quararo.mortgageui.di.MortgageProgramsIds
import com.mirarel.navigation.Screens

/**
 * The base receives plain values read from the wrappers at construction; `toList()` turns the
 * injected `LongArray` into the `List` the base takes.
 */
class MortgageBankWithProgramsPresenter(
        @BankPrograms
        private val id: PrimitiveWrapper<Long>,
        @MortgageFilterId private val currentFilterId: PrimitiveWrapper<Long>,
        @MortgageProgramsIds private val programsIds: PrimitiveWrapper<LongArray>,
        @MortgageHeaderColor private val headerColor: PrimitiveWrapper<String>,
        override val schedulers: SchedulersProvider,
        private val fragmentRouter: FragmentRouter,
        private val stubFacade: StubFacade,
        resourceManager: ResourceManager,
        currencyInteractor: CurrencyInteractor,
        mortgageProgramInteractor: MortgageProgramInteractor,
        mortgageFilterInteractor: MortgageFilterInteractor
) : BaseMortgageBankWithProgramsPresenter(
        filterId = currentFilterId.value,
        programsIds = programsIds.value.toList(),
        headerColor = headerColor.value,
        schedulers = schedulers,
        fragmentRouter = fragmentRouter,
        mortgageProgramInteractor = mortgageProgramInteractor,
        resourceManager = resourceManager,
        currencyInteractor = currencyInteractor,
        stubFacade = stubFacade,
        mortgageFilterInteractor = mortgageFilterInteractor
) {
    init {
        // Runs in `init`, after the base constructor has finished, so the options are hidden
        // before the program load starts, once per presenter instance.
        viewState.hideOptions()
        loadBankPrograms(false)
    }


    override fun onBankProgramClick(id: Long) {
        // The header color is `realHeaderColor` from the base when it is non-null, otherwise the
        // injected value; e.g. with `realHeaderColor` null, the color given to `newInstance` is
        // passed on. The same filter id goes along so the program screen keeps the current filter.
        fragmentRouter.forward(Screens.MortgageProgramInfoScreen(id = id, headerColor = realHeaderColor ?: headerColor.value, headerLogoUrl = headerLogoUrl, filterId = currentFilterId.value))
    }
}
