/*
 * Tells the MVP library how to supply the fragment's presenter. It registers one local field named
 * presenter, which the fragment's providePresenter creates and bind assigns back.
 */
package com.mirarel.features.searchhistory

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SearchHistoryFragment$$PresentersBinder` : PresenterBinder<SearchHistoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<SearchHistoryFragment>> {
        val list = ArrayList<PresenterField<SearchHistoryFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<SearchHistoryFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SearchHistoryPresenter::class.java
    ) {

        /**
         * The cast relies on the library passing the instance from providePresenter, and any other
         * type throws ClassCastException.
         */
        override fun bind(target: SearchHistoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchHistoryPresenter
        }

        override fun providePresenter(target: SearchHistoryFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
