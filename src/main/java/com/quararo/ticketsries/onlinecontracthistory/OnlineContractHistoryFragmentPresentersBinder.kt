/*
 * Tells Moxy which presenter fields OnlineContractHistoryFragment has and how to fill them.
 * getPresenterFields returns a single LOCAL entry labelled "presenter". Moxy gets the instance
 * through providePresenter, which defers to the fragment's own scope-backed method. Moxy then
 * passes the instance to bind, which casts it and stores it in the fragment's lateinit presenter
 * field.
 */
package com.quararo.ticketsries.onlinecontracthistory

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// generated
@Suppress("RemoveRedundantQualifierName", "unused", "PrivatePropertyName")
class `OnlineContractHistoryFragment$$PresentersBinder` : PresenterBinder<OnlineContractHistoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<OnlineContractHistoryFragment>> {
        val presenterBinders = mutableListOf<PresenterField<OnlineContractHistoryFragment>>()
        presenterBinders.add(`presenterBinder`())
        return presenterBinders
    }

    inner class `presenterBinder` : PresenterField<OnlineContractHistoryFragment>("presenter", PresenterType.LOCAL, null, OnlineContractHistoryPresenter::class.java) {
        override fun bind(target: OnlineContractHistoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OnlineContractHistoryPresenter
        }

        override fun providePresenter(target: OnlineContractHistoryFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
