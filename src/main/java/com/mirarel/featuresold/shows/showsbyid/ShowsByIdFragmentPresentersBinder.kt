/*
 * Describes the fragment's one presenter field to the MVP library: which presenter class it holds,
 * how to assign it, and how to get a new one from the fragment.
 */
package com.mirarel.featuresold.shows.showsbyid

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ShowsByIdFragment$$PresentersBinder` : PresenterBinder<ShowsByIdFragment>() {

    /**
     * Each call builds a new one-element list.
     */
    override fun getPresenterFields(): MutableList<PresenterField<ShowsByIdFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<ShowsByIdFragment>("presenter", PresenterType.LOCAL, null, ShowsByIdPresenter::class.java) {

        override fun bind(target: ShowsByIdFragment, presenter: MvpPresenter<*>) {
            // The cast to ShowsByIdPresenter matches the class declared for this field.
            target.presenter = presenter as ShowsByIdPresenter
        }

        override fun providePresenter(delegateTarget: ShowsByIdFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
