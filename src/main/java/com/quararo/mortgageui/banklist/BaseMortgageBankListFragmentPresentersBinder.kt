/*
 * Connects BaseMortgageBankListFragment to the MVP library. It declares one local presenter field
 * named presenter, creates the presenter through the fragment's providePresenter and writes the
 * instance back into that field.
 */
package com.quararo.mortgageui.banklist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BaseMortgageBankListFragment$$PresentersBinder` : PresenterBinder<BaseMortgageBankListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BaseMortgageBankListFragment>> =
        mutableListOf<PresenterField<BaseMortgageBankListFragment>>().also { it.add(presenterBinder()) }

    /**
     * The field is local and has no tag, so the presenter is not shared with other views.
     */
    inner class presenterBinder : PresenterField<BaseMortgageBankListFragment>(
        "presenter", PresenterType.LOCAL, null, BaseMortgageBankListPresenter::class.java
    ) {
        override fun bind(target: BaseMortgageBankListFragment, presenter: MvpPresenter<*>) {
            // This cast holds because providePresenter is declared to return
            // BaseMortgageBankListPresenter.
            target.presenter = presenter as BaseMortgageBankListPresenter
        }

        override fun providePresenter(delegated: BaseMortgageBankListFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
