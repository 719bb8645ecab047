/*
 * Presenter for a single mortgage program screen, built by its Toothpick factory. It passes the
 * program id wrapper and the unwrapped filter id, with the services, to the base presenter. On
 * creation it sends `applyByRies` to the view and starts loading the program.
 */
package com.mirarel.features.mortgage.program

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionInteractor
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgage.program.MortgageProgramInteractor
import com.quararo.mortgageui.MortgageNavigator
import com.quararo.mortgageui.di.MortgageFilterId
import com.quararo.mortgageui.di.MortgageProgramId
import com.quararo.mortgageui.program.BaseMortgageProgramPresenter

/**
 * `programId` goes to the base still wrapped while `filterId` is unwrapped with `.value`, so only
 * the filter id is read at construction.
 */
class MortgageProgramPresenter(@MortgageProgramId private val programId: PrimitiveWrapper<Long>,
                               @MortgageFilterId private val filterId: PrimitiveWrapper<Long>,
                               mortgageProgramInteractor: MortgageProgramInteractor,
                               mortgageFilterInteractor: MortgageFilterInteractor,
                               resourceManager: ResourceManager,
                               override val schedulers: SchedulersProvider,
                               fragmentRouter: FragmentRouter,
                               mortgageNavigator: MortgageNavigator,
                               currencyInteractor: CurrencyInteractor,
                               deniedActionInteractor: DeniedActionInteractor
) : BaseMortgageProgramPresenter(
        schedulers = schedulers,
        programId = programId,
        filterId = filterId.value,
        fragmentRouter = fragmentRouter,
        resourceManager = resourceManager,
        mortgageProgramInteractor = mortgageProgramInteractor,
        mortgageFilterInteractor = mortgageFilterInteractor,
        mortgageNavigator = mortgageNavigator,
        deniedActionInteractor = deniedActionInteractor,
        currencyInteractor = currencyInteractor
) {
    init {
        // Runs once per instance after the base constructor, so this view command is issued before
        // the program load starts.
        viewState.applyByRies()
        loadBankProgram()
    }


    /**
     * Empty override: on this screen the fill-in-the-form button click runs no code here in place
     * of the base handling.
     */
    override fun onFillInTheFormButtonClick() {
    }
}
