/*
 * Lets the MVP library create and inject the fragment's presenter. The field's bind writes the
 * instance into the fragment, and its providePresenter defers to the fragment.
 */
package com.mirarel.featuresold.shows.detailedshows

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Exposes the fragment's single presenter field, a LOCAL presenter with no tag taken from the fragment's DI scope.
 */
class `DetailedShowsFragment$$PresentersBinder` : PresenterBinder<DetailedShowsFragment>() {

    /**
     * Each call builds a new list holding one new field object.
     */
    override fun getPresenterFields(): MutableList<PresenterField<DetailedShowsFragment>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<DetailedShowsFragment>("presenter", PresenterType.LOCAL, null, DetailedShowsPresenter::class.java) {
        override fun bind(target: DetailedShowsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the instance came from this field, whose declared class and
            // providePresenter both give a DetailedShowsPresenter.
            target.presenter = presenter as DetailedShowsPresenter
        }

        override fun providePresenter(delegate: DetailedShowsFragment): MvpPresenter<*> = delegate.providePresenter()
    }
}
