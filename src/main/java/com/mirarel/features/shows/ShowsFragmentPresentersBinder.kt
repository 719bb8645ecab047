/*
 * Connects ShowsFragment to its presenter for the MVP library. It lists one presenter field: bind
 * puts the created presenter into the fragment's lateinit property, and providePresenter asks the
 * fragment's @ProvidePresenter method for the instance instead of building one.
 */
package com.mirarel.features.shows

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ShowsFragment$$PresentersBinder` : PresenterBinder<ShowsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ShowsFragment>> {
        val list = ArrayList<PresenterField<ShowsFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder :
            PresenterField<ShowsFragment>("presenter", PresenterType.LOCAL, null, ShowsPresenter::class.java) {

        override fun bind(target: ShowsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always returns a ShowsPresenter.
            target.presenter = presenter as ShowsPresenter
        }

        override fun providePresenter(target: ShowsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

}
