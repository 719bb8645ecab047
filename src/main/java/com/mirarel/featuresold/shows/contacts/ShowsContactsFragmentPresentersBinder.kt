/*
 * Tells the MVP library how to attach ShowsContactsPresenter to ShowsContactsFragment through one
 * local field named presenter. The library gets the instance from the fragment's providePresenter,
 * which takes it from the injection scope. It then assigns that instance with bind.
 */
package com.mirarel.featuresold.shows.contacts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `ShowsContactsFragment$$PresentersBinder` : PresenterBinder<ShowsContactsFragment>() {

    override fun getPresenterFields(): List<PresenterField<ShowsContactsFragment>> {
        val presenters = ArrayList<PresenterField<ShowsContactsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ShowsContactsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ShowsContactsPresenter::class.java
    ) {


        override fun bind(target: ShowsContactsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of another type is passed.
            target.presenter = presenter as ShowsContactsPresenter
        }

        override fun providePresenter(delegateTarget: ShowsContactsFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
