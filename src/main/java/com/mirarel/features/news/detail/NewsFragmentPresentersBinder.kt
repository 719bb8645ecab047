/*
 * Connects NewsFragment to Moxy's presenter store. getPresenterFields gives Moxy one field
 * description, and Moxy builds the presenter through providePresenter when none is stored. bind
 * then writes that presenter into the fragment's presenter property.
 */
package com.mirarel.features.news.detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewsFragment$$PresentersBinder` : PresenterBinder<NewsFragment>() {
    inner class presenterBinder : PresenterField<NewsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        NewsPresenter::class.java
    ) {
        override fun bind(target: NewsFragment?, presenter: MvpPresenter<*>?) {
            // Throws if the target is null or the presenter is not a NewsPresenter.
            target!!.presenter = presenter as NewsPresenter
        }

        override fun providePresenter(delegated: NewsFragment?): MvpPresenter<*>? {
            return delegated!!.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<NewsFragment>> {
        val presenters = ArrayList<PresenterField<NewsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
