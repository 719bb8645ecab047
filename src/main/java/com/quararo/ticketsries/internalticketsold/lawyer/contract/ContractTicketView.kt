package com.quararo.ticketsries.internalticketsold.lawyer.contract

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.quararo.ticketsries.data.internal.lawyer.contract.ContractUi

/**
 * The lawyer's contract ticket screen: the title, then the loader, the contract or the error
 * placeholder, and the count of loaded documents. Each call's latest state is replayed on reattach.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ContractTicketView : MvpView {

    fun showTitle(title: String)
    fun showLoader()
    fun showData(contract: ContractUi)
    fun showPlaceholder(error: Throwable)
    fun showLoadDocument(countLoadDocuments: Int)
}
