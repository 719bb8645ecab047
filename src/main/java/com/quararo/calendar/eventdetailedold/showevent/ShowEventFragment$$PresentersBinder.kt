/*
 * Connects ShowEventFragment to the MVP library's presenter handling. It declares one presenter
 * field, has the fragment's providePresenter create the instance, and writes the bound instance
 * back into fragment.presenter.
 */
package com.quararo.calendar.eventdetailedold.showevent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ShowEventFragment$$PresentersBinder` : PresenterBinder<ShowEventFragment>() {

    inner class presenterBinder : PresenterField<ShowEventFragment>("presenter", PresenterType.LOCAL, null, ShowEventPresenter::class.java) {
        override fun bind(fragment: ShowEventFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the library returns the instance made by providePresenter. Any
            // other type throws ClassCastException.
            fragment.presenter = presenter as ShowEventPresenter
        }

        override fun providePresenter(fragment: ShowEventFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ShowEventFragment>> {
        val presenters = ArrayList<PresenterField<ShowEventFragment>>()
        // There is a single entry, so the fragment receives exactly one presenter.
        presenters.add(presenterBinder())
        return presenters
    }
}
