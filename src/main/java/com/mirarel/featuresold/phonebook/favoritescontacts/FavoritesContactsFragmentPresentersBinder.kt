/*
 * Links the fragment's presenter field to Moxy. getPresenterFields returns one descriptor, which
 * names the field "presenter" as a local presenter of type FavoritesContactsPresenter. Moxy
 * obtains the instance through providePresenter, which delegates to the fragment, and then calls
 * bind to store it in the lateinit field.
 */
package com.mirarel.featuresold.phonebook.favoritescontacts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FavoritesContactsFragment$$PresentersBinder` : PresenterBinder<FavoritesContactsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FavoritesContactsFragment>> {
        return mutableListOf<PresenterField<FavoritesContactsFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<FavoritesContactsFragment>("presenter", PresenterType.LOCAL, null, FavoritesContactsPresenter::class.java) {
        override fun bind(target: FavoritesContactsFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type fails here with a ClassCastException.
            target.presenter = presenter as FavoritesContactsPresenter
        }

        override fun providePresenter(delegateTarget: FavoritesContactsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
