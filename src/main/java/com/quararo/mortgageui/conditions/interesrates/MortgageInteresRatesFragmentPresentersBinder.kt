/*
 * Connects the fragment's presenter field to the MVP library. It describes one field named
 * presenter with local lifetime and asks the fragment to build that presenter. It then writes the
 * result back into the field.
 */
package com.quararo.mortgageui.conditions.interesrates

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MortgageInteresRatesFragment$$PresentersBinder` :
    PresenterBinder<MortgageInteresRatesFragment>() {

    inner class presenterBinder : PresenterField<MortgageInteresRatesFragment>(
        "presenter", PresenterType.LOCAL, null,
        MortgageInteresRatesPresenter::class.java
    ) {

        override fun bind(
            target: MortgageInteresRatesFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as MortgageInteresRatesPresenter
        }

        override fun providePresenter(delegated: MortgageInteresRatesFragment): MvpPresenter<*> {
            // Hands creation to the fragment's providePresenter, which takes the presenter from
            // the dependency scope.
            return delegated.providePresenter()
        }
    }

    /**
     * Returns one entry for each presenter field; this fragment has exactly one.
     */
    override fun getPresenterFields(): List<PresenterField<MortgageInteresRatesFragment>> {
        val presenters = ArrayList<PresenterField<MortgageInteresRatesFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }
}
