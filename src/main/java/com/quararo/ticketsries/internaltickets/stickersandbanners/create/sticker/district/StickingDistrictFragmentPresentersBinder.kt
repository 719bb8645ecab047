/*
 * Tells the MVP library how to build and hand over StickingDistrictFragment's presenter.
 * getPresenterFields returns one field, the library asks that field for a new presenter through
 * the fragment, and then passes the presenter to bind, which stores it in the fragment.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `StickingDistrictFragment$$PresentersBinder` : PresenterBinder<StickingDistrictFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<StickingDistrictFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<StickingDistrictFragment>("presenter", PresenterType.LOCAL, null, StickingDistrictPresenter::class.java) {

        // The field is declared with StickingDistrictPresenter::class.java, so this cast holds; a
        // presenter of any other class would throw ClassCastException here.
        override fun bind(target: StickingDistrictFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as StickingDistrictPresenter
        }

        override fun providePresenter(delegateTarget: StickingDistrictFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
