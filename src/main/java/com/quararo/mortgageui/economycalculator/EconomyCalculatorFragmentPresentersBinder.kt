/*
 * Connects the fragment's presenter property to the MVP library. getPresenterFields describes a
 * single field. The library calls providePresenter on that field to get an instance, which comes
 * from the fragment's scope-based factory, and then calls bind to store it in the fragment's
 * lateinit presenter.
 */
package com.quararo.mortgageui.economycalculator

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EconomyCalculatorFragment$$PresentersBinder` :
    PresenterBinder<EconomyCalculatorFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EconomyCalculatorFragment>> {
        return mutableListOf<PresenterField<EconomyCalculatorFragment>>().apply {
            add(presenterBinder())
        }
    }

    /**
     * Describes the field named "presenter", of LOCAL type with a null tag, whose presenter class
     * is EconomyCalculatorPresenter.
     */
    inner class presenterBinder :
        PresenterField<EconomyCalculatorFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            EconomyCalculatorPresenter::class.java
        ) {
        override fun bind(
            target: EconomyCalculatorFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast assumes that the presenter handed in is the one that providePresenter
            // created.
            target.presenter = presenter as EconomyCalculatorPresenter
        }

        override fun providePresenter(delegated: EconomyCalculatorFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
