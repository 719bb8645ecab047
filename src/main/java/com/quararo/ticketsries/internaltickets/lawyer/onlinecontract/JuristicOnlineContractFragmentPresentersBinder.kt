/*
 * Tells the MVP library how to fill the fragment's presenter property. There is one LOCAL field,
 * named presenter, of type JuristicOnlineContractPresenter. Its instance comes from the fragment's
 * providePresenter and is then written into the fragment's lateinit property.
 */
package com.quararo.ticketsries.internaltickets.lawyer.onlinecontract

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `JuristicOnlineContractFragment$$PresentersBinder` :
    PresenterBinder<JuristicOnlineContractFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<JuristicOnlineContractFragment>> =
        mutableListOf(presenterBinder())

    inner class presenterBinder :
        PresenterField<JuristicOnlineContractFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            JuristicOnlineContractPresenter::class.java
        ) {

        override fun providePresenter(delegate: JuristicOnlineContractFragment): MvpPresenter<*> =
            delegate.providePresenter()

        // The cast throws ClassCastException if the library passes a presenter of any other type.
        override fun bind(delegate: JuristicOnlineContractFragment, presenter: MvpPresenter<*>) {
            delegate.presenter = presenter as JuristicOnlineContractPresenter
        }
    }
}
