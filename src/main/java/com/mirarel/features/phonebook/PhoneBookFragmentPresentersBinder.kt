/*
 * Links PhoneBookFragment to its presenter for the MVP library. The single listed field creates
 * the presenter through the fragment's providePresenter, and bind then stores it in the fragment's
 * presenter property.
 */
package com.mirarel.features.phonebook

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Binds the presenter of [PhoneBookFragment] for Moxy.
 */
class `PhoneBookFragment$$PresentersBinder` : PresenterBinder<PhoneBookFragment>() {
    inner class presenterBinder : PresenterField<PhoneBookFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PhoneBookPresenter::class.java
    ) {
        override fun bind(target: PhoneBookFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is supplied.
            target.presenter = presenter as PhoneBookPresenter
        }

        override fun providePresenter(delegateProvider: PhoneBookFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<PhoneBookFragment>> = mutableListOf(presenterBinder())
}
