/*
 * Connects OnlineContractFragment to the MVP library. It declares one local presenter field,
 * creates the presenter through the fragment's providePresenter, and assigns it back to the
 * fragment's lateinit presenter property.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `OnlineContractFragment$$PresentersBinder` : PresenterBinder<OnlineContractFragment>() {

    override fun getPresenterFields(): List<PresenterField<OnlineContractFragment>> =
        arrayListOf<PresenterField<OnlineContractFragment>>(presenterBinder())

    inner class presenterBinder : PresenterField<OnlineContractFragment>(
            "presenter", PresenterType.LOCAL, null, OnlineContractPresenter::class.java) {

        // Fills the fragment's lateinit presenter property; until this runs, reading presenter
        // throws.
        override fun bind(target: OnlineContractFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OnlineContractPresenter
        }

        override fun providePresenter(target: OnlineContractFragment) = target.providePresenter()
    }

}
