/*
 * Tells Moxy how to attach HomeSalesPresenter to HomeSalesFragment through a single
 * PresenterField. That field is a local presenter with no tag. It obtains instances from the
 * fragment's providePresenter and writes them back into the fragment's presenter property.
 */
package com.mirarel.features.homesales

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `HomeSalesFragment$$PresentersBinder` : PresenterBinder<HomeSalesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<HomeSalesFragment>> {
        return ArrayList<PresenterField<HomeSalesFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<HomeSalesFragment>(
            "presenter", PresenterType.LOCAL, null,
            HomeSalesPresenter::class.java) {

        override fun bind(target: HomeSalesFragment, presenter: MvpPresenter<*>) {
            // Assigns the lateinit field that HomeSalesFragment's lazy basePresenter later reads.
            target.presenter = presenter as HomeSalesPresenter
        }

        override fun providePresenter(target: HomeSalesFragment): MvpPresenter<*> = target.providePresenter()
    }
}
