/*
 * Tells the MVP library that the fragment has one presenter field: its name, its LOCAL type, a
 * null tag and its class. The library then gets the instance from the fragment's providePresenter
 * and assigns it back to the field.
 */
package com.mirarel.features.phonebook.favoritescontacts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FavoritesContactsFragment$$PresentersBinder` : PresenterBinder<FavoritesContactsFragment>() {
    override fun getPresenterFields(): List<PresenterField<FavoritesContactsFragment>> =
        mutableListOf<PresenterField<FavoritesContactsFragment>>().apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<FavoritesContactsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        FavoritesContactsPresenter::class.java
    ) {
        override fun bind(target: FavoritesContactsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns only FavoritesContactsPresenter.
            target.presenter = presenter as FavoritesContactsPresenter
        }

        override fun providePresenter(target: FavoritesContactsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
