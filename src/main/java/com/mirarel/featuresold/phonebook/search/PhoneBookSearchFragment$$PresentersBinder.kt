/*
 * Tells the MVP library how to fill PhoneBookSearchFragment's presenter property: there is one
 * LOCAL field named "presenter", and it is created through the fragment's providePresenter and
 * then written back into it. getPresenterFields returns a new list holding that single binder.
 */
package com.mirarel.featuresold.phonebook.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated presenter binder
class `PhoneBookSearchFragment$$PresentersBinder` : PresenterBinder<PhoneBookSearchFragment>() {
    inner class `presenterBinder`() :
            PresenterField<PhoneBookSearchFragment>("presenter", PresenterType.LOCAL, null,
                    PhoneBookSearchPresenter::class.java) {
        override fun bind(target: PhoneBookSearchFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the library passes the instance built by providePresenter; any
            // other presenter type would throw ClassCastException here.
            target.presenter = presenter as PhoneBookSearchPresenter
        }

        override fun providePresenter(target: PhoneBookSearchFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<PhoneBookSearchFragment>> {
        val constructors = ArrayList<PresenterField<PhoneBookSearchFragment>>()
        constructors.add(`presenterBinder`())
        return constructors
    }
}
