/*
 * Connects ShowsContactsPresenter to the fragment for the Moxy MVP library. It declares one LOCAL
 * presenter field named presenter with a null tag. The library gets instances through
 * providePresenter and assigns them through bind.
 */
package com.mirarel.features.shows.contacts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ShowsContactsFragment$$PresentersBinder` : PresenterBinder<ShowsContactsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ShowsContactsFragment>> {
        return arrayListOf(presenterBinder())
    }

    /************************************
     * Presenter binding class ShowsContactsPresenter
     */

    inner class presenterBinder : PresenterField<ShowsContactsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ShowsContactsPresenter::class.java
    ) {
        override fun bind(target: ShowsContactsFragment, presenter: MvpPresenter<*>?) {
            // The cast assumes the library passes the instance that providePresenter created.
            target.presenter = presenter as ShowsContactsPresenter
        }

        override fun providePresenter(delegated: ShowsContactsFragment): MvpPresenter<*> {
            // Delegates creation to the fragment, which resolves the presenter from its Toothpick
            // scope.
            return delegated.providePresenter()
        }
    }
}
