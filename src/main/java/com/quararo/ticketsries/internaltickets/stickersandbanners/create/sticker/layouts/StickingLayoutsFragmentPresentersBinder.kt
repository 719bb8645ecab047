/*
 * Registers the fragment's single presenter field with the MVP library. The library asks this
 * field for a new presenter through the fragment's providePresenter, then hands the presenter back
 * to bind, which assigns it to the lateinit field.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `StickingLayoutsFragment$$PresentersBinder` : PresenterBinder<StickingLayoutsFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<StickingLayoutsFragment>>()
        .also { it.add(presenterBinder()) }


    inner class presenterBinder : PresenterField<StickingLayoutsFragment>(
        "presenter", PresenterType.LOCAL, null, StickingLayoutsPresenter::class.java
    ) {
        override fun bind(target: StickingLayoutsFragment, presenter: MvpPresenter<*>) {
            // The cast holds only while the field type stays StickingLayoutsPresenter, matching
            // the class given in the constructor above.
            target.presenter = presenter as StickingLayoutsPresenter
        }

        override fun providePresenter(delegateProvider: StickingLayoutsFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }
}
