/*
 * Registers NewsListFragment's one presenter field with Moxy. The delegate calls providePresenter
 * only when no presenter is stored for the field, then passes the presenter to bind.
 */
package com.mirarel.featuresold.news.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewsListFragment$$PresentersBinder` : PresenterBinder<NewsListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewsListFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<NewsListFragment>("presenter", PresenterType.LOCAL, null, NewsListPresenter::class.java) {

        override fun bind(target: NewsListFragment, presenter: MvpPresenter<*>) {
            // The cast matches the NewsListPresenter class declared on the field; another
            // presenter type would throw ClassCastException.
            target.presenter = presenter as NewsListPresenter
        }

        override fun providePresenter(delegateTarget: NewsListFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
