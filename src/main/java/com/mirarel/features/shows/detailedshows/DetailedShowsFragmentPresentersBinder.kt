/*
 * Moxy presenter binder for DetailedShowsFragment, declaring one LOCAL presenter field named
 * "presenter". Moxy creates the presenter through providePresenter, which reads it from the
 * fragment's Toothpick scope, then hands it to bind, which assigns the fragment's field.
 */
package com.mirarel.features.shows.detailedshows

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DetailedShowsFragment$$PresentersBinder` : PresenterBinder<DetailedShowsFragment>() {
    inner class presenterBinder : PresenterField<DetailedShowsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DetailedShowsPresenter::class.java
    ) {
        override fun bind(fragment: DetailedShowsFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter having been created by providePresenter below.
            fragment.presenter = presenter as DetailedShowsPresenter
        }

        override fun providePresenter(fragment: DetailedShowsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

    /**
     * Builds a new list on each call, holding this binder's single field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<DetailedShowsFragment>> {
        val presenterFields: MutableList<PresenterField<DetailedShowsFragment>> = ArrayList()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
}
