/*
 * Tells the MVP library which presenter fields SearchFilterFragment holds and how to fill them.
 * The list holds a single local, untagged field entry. The library obtains the presenter through
 * the fragment's providePresenter, then passes it back through bind, which stores it in
 * searchFilterPresenter.
 */
package com.mirarel.features.searchfilter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Binds the presenter fields of SearchFilterFragment
open class `SearchFilterFragment$$PresentersBinder` : PresenterBinder<SearchFilterFragment>() {
    override fun getPresenterFields(): List<PresenterField<SearchFilterFragment>> {
        val presenters = ArrayList<PresenterField<SearchFilterFragment>>()
        presenters.add(searchFilterPresenterBinder())
        return presenters
    }

    // Binds the local searchFilterPresenter field (no tag, SearchFilterPresenter)
    open inner class searchFilterPresenterBinder : PresenterField<SearchFilterFragment>(
        "searchFilterPresenter",
        PresenterType.LOCAL,
        null,
        SearchFilterPresenter::class.java
    ) {
        override fun bind(delegated: SearchFilterFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds for presenters created by providePresenter below, which returns a
            // SearchFilterPresenter.
            delegated.searchFilterPresenter = presenter as SearchFilterPresenter
        }

        override fun providePresenter(delegated: SearchFilterFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
