/*
 * Tells the MVP library how to create the fragment's presenter and attach it. getPresenterFields
 * returns a single field descriptor: its providePresenter asks the fragment for an instance, and
 * its bind writes that instance into the fragment's presenter property.
 */
package com.mirarel.features.shows.finish.findrealtor

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `FindAlienRealtorFragment$$PresentersBinder` : PresenterBinder<FindAlienRealtorFragment>() {
    override fun getPresenterFields(): List<PresenterField<FindAlienRealtorFragment>> {
        val presenters = ArrayList<PresenterField<FindAlienRealtorFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<FindAlienRealtorFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        FindAlienRealtorPresenter::class.java
    ) {
        override fun bind(
            delegate: FindAlienRealtorFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast succeeds only when the instance is a FindAlienRealtorPresenter, such as the
            // one returned by providePresenter.
            delegate.presenter = presenter as FindAlienRealtorPresenter
        }

        override fun providePresenter(delegate: FindAlienRealtorFragment): MvpPresenter<*> =
            delegate.providePresenter()
    }
}
