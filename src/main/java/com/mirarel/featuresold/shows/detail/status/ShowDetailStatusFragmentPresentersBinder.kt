/*
 * Lets the MVP library attach ShowDetailStatusPresenter to ShowDetailStatusFragment: the single
 * field descriptor creates the presenter through the fragment's providePresenter and assigns it to
 * the fragment's presenter property.
 */
package com.mirarel.featuresold.shows.detail.status

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ShowDetailStatusFragment$$PresentersBinder` : PresenterBinder<ShowDetailStatusFragment>() {
    /**
     * Marked LOCAL with a null tag; the name "presenter" matches the fragment's field that bind
     * assigns.
     */
    class presenterBinder : PresenterField<ShowDetailStatusFragment>("presenter", PresenterType.LOCAL, null, ShowDetailStatusPresenter::class.java) {

        override fun bind(target: ShowDetailStatusFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ShowDetailStatusPresenter
        }

        override fun providePresenter(delegated: ShowDetailStatusFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ShowDetailStatusFragment>> {
        // Builds a new list on each call, holding the single descriptor.
        val presenters: MutableList<PresenterField<ShowDetailStatusFragment>> = ArrayList()

        presenters.add(presenterBinder())
        return presenters
    }
}
