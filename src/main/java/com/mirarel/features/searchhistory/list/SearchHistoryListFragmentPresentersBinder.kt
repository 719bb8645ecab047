/*
 * Lets the MVP framework create and inject the fragment's presenter. getPresenterFields returns
 * one field descriptor for the presenter field. Its providePresenter delegates to the fragment,
 * and its bind writes the framework's presenter into that lateinit field.
 */
package com.mirarel.features.searchhistory.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SearchHistoryListFragment$$PresentersBinder` : PresenterBinder<SearchHistoryListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SearchHistoryListFragment>> {
        val presenters = mutableListOf<PresenterField<SearchHistoryListFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<SearchHistoryListFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SearchHistoryListPresenter::class.java
    ) {

        override fun bind(target: SearchHistoryListFragment, presenter: MvpPresenter<*>) {
            // The cast relies on this presenter coming from providePresenter above. Binding must
            // come before any read of basePresenter or searchHistoryAdapter.
            target.presenter = presenter as SearchHistoryListPresenter
        }

        override fun providePresenter(delegated: SearchHistoryListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
