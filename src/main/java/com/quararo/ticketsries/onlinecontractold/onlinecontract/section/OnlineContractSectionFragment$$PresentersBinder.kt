/*
 * Supplies the presenter fields Moxy needs for OnlineContractSectionFragment: one LOCAL presenter
 * field with no tag, for OnlineContractSectionPresenter. The library calls providePresenter to
 * create the presenter, then calls bind to place the result into the fragment's presenter
 * property.
 */
package com.quararo.ticketsries.onlinecontractold.onlinecontract.section

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `OnlineContractSectionFragment$$PresentersBinder` :
        PresenterBinder<OnlineContractSectionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<OnlineContractSectionFragment>> {
        val presenters = ArrayList<PresenterField<OnlineContractSectionFragment>>()
        presenters.add(presenterBinder())

        return presenters
    }

    internal inner class presenterBinder :
            PresenterField<OnlineContractSectionFragment>(
                "presenter",
                PresenterType.LOCAL,
                null,
                OnlineContractSectionPresenter::class.java
            ) {
        override fun bind(
            target: OnlineContractSectionFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter always returns an
            // OnlineContractSectionPresenter from the fragment's scope.
            target.presenter =
                    presenter as
                            OnlineContractSectionPresenter
        }

        override fun providePresenter(
            delegated: OnlineContractSectionFragment
        ): MvpPresenter<*> {
            // Creation goes through the fragment, so its DI scope and argument bindings decide how
            // the presenter is built.
            return delegated.providerPresenter()
        }
    }
}
