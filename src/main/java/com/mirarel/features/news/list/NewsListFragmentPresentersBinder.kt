/*
 * Lists the fragment's single presenter field for the MVP library: presenterBinder creates a local
 * NewsListPresenter by calling the fragment's providePresenter and assigns it to the fragment's
 * lateinit presenter field.
 */
package com.mirarel.features.news.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewsListFragment$$PresentersBinder` : PresenterBinder<NewsListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<NewsListFragment>> {
        val presenterFields: MutableList<PresenterField<NewsListFragment>> = ArrayList()
        presenterFields.add(presenterBinder())
        return presenterFields
    }
    inner class presenterBinder : PresenterField<NewsListFragment>("presenter", PresenterType.LOCAL, null, NewsListPresenter::class.java) {
        override fun bind(target: NewsListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares NewsListPresenter as its presenter class.
            target.presenter = (presenter as NewsListPresenter)
        }
        override fun providePresenter(target: NewsListFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
