/*
 * Tells the MVP library how to fill MortgageBankProgramFragment's presenter property: the one
 * field description asks the fragment's providePresenter for an instance, and bind writes that
 * instance back into the fragment.
 */
package com.quararo.ticketsries.mortgageticketold.bankprogram

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `MortgageBankProgramFragment$$PresentersBinder` : PresenterBinder<MortgageBankProgramFragment>() {

    /**
     * A fresh list is built on each call, and it holds only this field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<MortgageBankProgramFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<MortgageBankProgramFragment>("presenter", PresenterType.LOCAL, null, MortgageBankProgramPresenter::class.java) {

        override fun bind(target: MortgageBankProgramFragment, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class named in the field's constructor; bind sets the
            // fragment's lateinit presenter.
            target.presenter = presenter as MortgageBankProgramPresenter
        }

        override fun providePresenter(delegateTarget: MortgageBankProgramFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
