/*
 * Adapts the shared BaseMortgageBankListPresenter to this app's injection graph. The constructor
 * receives every collaborator, with qualifier annotations choosing the three PrimitiveWrapper
 * values. All of them are forwarded to the base class, and initialisation then starts from the
 * init block.
 */
package com.mirarel.features.mortgage.banklist

import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.mortgage.MortgageFilterInteractor
import com.quararo.mortgage.MortgageListInteractor
import com.quararo.mortgage.bank.MortgageBankInteractor
import com.quararo.mortgageui.MortgageNavigator
import com.quararo.mortgageui.banklist.BaseMortgageBankListPresenter
import com.quararo.mortgageui.di.FromTicket
import com.quararo.mortgageui.di.MortgageFilterId
import com.quararo.mortgageui.di.MortgageStatus

/**
 * The base constructor takes the arguments in a different order: currencyInteractor comes before
 * the wrappers and mortgageNavigator comes last, so any edit must keep both lists in step.
 */
class MortgageBankListPresenter(
    fragmentRouter: FragmentRouter,
    mortgageFilterInteractor: MortgageFilterInteractor,
    resourceManager: ResourceManager,
    mortgageListInteractor: MortgageListInteractor,
    mortgageBankInteractor: MortgageBankInteractor,
    @MortgageStatus fromObject: PrimitiveWrapper<Boolean>,
    @FromTicket fromTicket: PrimitiveWrapper<Boolean>,
    @MortgageFilterId filterId: PrimitiveWrapper<Long>,
    override val schedulers: SchedulersProvider,
    networkStatusReceiver: NetworkStatusReceiver,
    mortgageNavigator: MortgageNavigator,
    stubFacade: StubFacade,
    currencyInteractor: CurrencyInteractor
) : BaseMortgageBankListPresenter(
    fragmentRouter, mortgageFilterInteractor, resourceManager,
    mortgageListInteractor, mortgageBankInteractor, currencyInteractor, fromObject, fromTicket,
    filterId, schedulers, networkStatusReceiver, stubFacade, mortgageNavigator) {

    /**
     * When this init block runs, the overriding schedulers property has been assigned; while the
     * base constructor runs it is still null, so onInit is called only here.
     */
    init {
        onInit()
    }

}
