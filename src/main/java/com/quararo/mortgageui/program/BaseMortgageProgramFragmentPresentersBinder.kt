/*
 * Moxy presenter binder for BaseMortgageProgramFragment: it declares one presenter field, named
 * "presenter", of LOCAL type with a null tag; Moxy gets the presenter from the fragment's
 * providePresenter() and hands it back through bind.
 */
package com.quararo.mortgageui.program

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `BaseMortgageProgramFragment$$PresentersBinder` : PresenterBinder<BaseMortgageProgramFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BaseMortgageProgramFragment>> =
        mutableListOf<PresenterField<BaseMortgageProgramFragment>>().also { it.add(presenterBinder()) }

    inner class presenterBinder : PresenterField<BaseMortgageProgramFragment>(
        "presenter", PresenterType.LOCAL, null, BaseMortgageProgramPresenter::class.java
    ) {
        override fun bind(target: BaseMortgageProgramFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other class.
            target.presenter = presenter as BaseMortgageProgramPresenter
        }

        override fun providePresenter(delegated: BaseMortgageProgramFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
