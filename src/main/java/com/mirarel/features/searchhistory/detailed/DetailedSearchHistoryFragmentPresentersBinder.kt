/*
 * Moxy binder that gives DetailedSearchHistoryFragment its one presenter. getPresenterFields lists
 * a single field, Moxy creates the presenter through providePresenter, and bind then stores it in
 * the fragment.
 */
package com.mirarel.features.searchhistory.detailed

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DetailedSearchHistoryFragment$$PresentersBinder` : PresenterBinder<DetailedSearchHistoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DetailedSearchHistoryFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<DetailedSearchHistoryFragment>("presenter", PresenterType.LOCAL, null, DetailedSearchHistoryPresenter::class.java) {

        override fun bind(target: DetailedSearchHistoryFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other type makes this cast throw ClassCastException.
            target.presenter = presenter as DetailedSearchHistoryPresenter
        }

        // The fragment's own providePresenter decides where the instance comes from.
        override fun providePresenter(delegateTarget: DetailedSearchHistoryFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
