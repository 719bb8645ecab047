/*
 * Describes the fragment's presenter to the Moxy MVP library. It declares one LOCAL field named
 * "presenter" of type MortgageConditionsPresenter. The field is created through the fragment's
 * providePresenter and written into its presenter property by bind. Each call to
 * getPresenterFields returns a new list holding that field.
 */
package com.quararo.mortgageui.conditions

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `MortgageConditionsListFragment$$PresentersBinder` : PresenterBinder<MortgageConditionsListFragment>() {

    open inner class presenterBinder : PresenterField<MortgageConditionsListFragment>("presenter",
            PresenterType.LOCAL,
            null,
            MortgageConditionsPresenter::class.java)
    {

        override fun bind(fragment: MortgageConditionsListFragment?, presenter: MvpPresenter<MvpView>?) {
            // The `!!` throws if the library passes a null fragment, and the cast expects the
            // presenter that providePresenter produced.
            fragment!!.presenter = presenter as MortgageConditionsPresenter
        }

        override fun providePresenter(fragment: MortgageConditionsListFragment?): MvpPresenter<MvpView> {
            return fragment!!.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<MortgageConditionsListFragment>> {
        val presenters = mutableListOf<PresenterField<MortgageConditionsListFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
