/*
 * Links MortgageFragment to its presenter for the Moxy MVP library. It declares one local
 * presenter field named presenter, asks the fragment to create that presenter and writes it back
 * into the field.
 */
package com.quararo.ticketsries.remunerationold.sellbuy.mortgage

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MortgageFragment$$PresentersBinder` : PresenterBinder<MortgageFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MortgageFragment>> {
        val presenterFields = mutableListOf<PresenterField<MortgageFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<MortgageFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            MortgagePresenter::class.java
    ) {
        /**
         * The cast expects the instance built by providePresenter below.
         */
        override fun bind(target: MortgageFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MortgagePresenter
        }

        override fun providePresenter(delegateTag: MortgageFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
