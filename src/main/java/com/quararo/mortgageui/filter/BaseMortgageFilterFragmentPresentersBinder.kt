/*
 * Connects BaseMortgageFilterFragment to its presenter through the MVP library's binder contract.
 * It declares one local presenter field named "presenter" of type MortgageFilterPresenter. The
 * fragment builds the instance from its Toothpick scope, and bind stores it in the fragment's
 * lateinit property.
 */
package com.quararo.mortgageui.filter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BaseMortgageFilterFragment$$PresentersBinder` : PresenterBinder<BaseMortgageFilterFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BaseMortgageFilterFragment>> {
        val fields = mutableListOf<PresenterField<BaseMortgageFilterFragment>>()
        fields += presenterBinder()
        return fields
    }

    /**
     * The null tag argument means the library picks the tag for this local presenter.
     */
    inner class presenterBinder :
        PresenterField<BaseMortgageFilterFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            MortgageFilterPresenter::class.java
        )
    {
        override fun bind(target: BaseMortgageFilterFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MortgageFilterPresenter
        }

        override fun providePresenter(delegateTarget: BaseMortgageFilterFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
