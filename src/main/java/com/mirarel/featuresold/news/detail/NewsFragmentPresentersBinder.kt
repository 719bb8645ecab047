/*
 * Tells the MVP library that NewsFragment has one presenter field, "presenter", of local type with
 * no tag and class NewsPresenter. The library gets the instance through the fragment's
 * providePresenter, which resolves it from the scope, then calls bind to store it in the
 * fragment's lateinit field.
 */
package com.mirarel.featuresold.news.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewsFragment$$PresentersBinder` : PresenterBinder<NewsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewsFragment>> {
        return mutableListOf<PresenterField<NewsFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<NewsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            NewsPresenter::class.java
    ) {
        override fun bind(delegateTarget: NewsFragment, presenter: MvpPresenter<*>)
                { delegateTarget.presenter = presenter as NewsPresenter }
        override fun providePresenter(delegateTarget: NewsFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }

}
