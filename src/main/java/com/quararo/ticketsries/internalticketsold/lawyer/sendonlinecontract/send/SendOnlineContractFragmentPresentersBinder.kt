/*
 * Tells the MVP library how to fill SendOnlineContractFragment's presenter field. It returns one
 * PresenterField named "presenter", which obtains the instance from the fragment's
 * providePresenter and assigns it after casting to SendOnlineContractPresenter.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SendOnlineContractFragment$$PresentersBinder` : PresenterBinder<SendOnlineContractFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SendOnlineContractFragment>> {
        return mutableListOf<PresenterField<SendOnlineContractFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<SendOnlineContractFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SendOnlineContractPresenter::class.java) {

        override fun bind(target: SendOnlineContractFragment, presenter: MvpPresenter<*>?)
        { target.presenter = presenter as SendOnlineContractPresenter }

        override fun providePresenter(target: SendOnlineContractFragment?): MvpPresenter<*> {
            // target is dereferenced with !!, so a null fragment throws NullPointerException here.
            return target!!.providePresenter()
        }
    }
}
