/*
 * Tells Moxy that the fragment has one presenter field. Its presenterBinder creates the presenter
 * by calling the fragment's providePresenter, then assigns the instance to the fragment's
 * presenter property.
 */
package com.mirarel.features.news.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Moxy resolves this binder class by its name
class `NewsSearchFragment$$PresentersBinder` : PresenterBinder<NewsSearchFragment>() {

    override fun getPresenterFields(): List<PresenterField<NewsSearchFragment>> {
        val presenters = ArrayList<PresenterField<NewsSearchFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<NewsSearchFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            NewsSearchPresenter::class.java
    ) {

        override fun bind(target: NewsSearchFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the instance returned by providePresenter; any other
            // type throws ClassCastException.
            target.presenter = presenter as NewsSearchPresenter
        }

        override fun providePresenter(delegateObject: NewsSearchFragment): MvpPresenter<*> = delegateObject.providePresenter()
    }

}
