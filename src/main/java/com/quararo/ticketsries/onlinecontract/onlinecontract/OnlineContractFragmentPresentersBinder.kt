/*
 * Links OnlineContractFragment to the MVP library through a single LOCAL presenter field named
 * "presenter". getPresenterFields returns a new list that holds one descriptor each time it is
 * called. The descriptor gets its instance from the fragment's providePresenter, which resolves it
 * from the injection scope. It then casts the result and assigns it to the fragment's presenter
 * property.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OnlineContractFragment$$PresentersBinder` : PresenterBinder<OnlineContractFragment>() {
    inner class presenterBinder : PresenterField<OnlineContractFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        OnlineContractPresenter::class.java
    ) {
        override fun bind(target: OnlineContractFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OnlineContractPresenter
        }

        override fun providePresenter(delegated: OnlineContractFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<OnlineContractFragment>> {
        val presenterFields = mutableListOf<PresenterField<OnlineContractFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
