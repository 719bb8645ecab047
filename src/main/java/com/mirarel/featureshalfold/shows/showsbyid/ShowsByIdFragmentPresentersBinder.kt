/*
 * Links ShowsByIdFragment to Moxy by reporting one LOCAL presenter field, "presenter" of type
 * ShowsByIdPresenter. New instances come from the fragment's providePresenter, and bind assigns
 * them to its lateinit field.
 */
package com.mirarel.featureshalfold.shows.showsbyid

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `ShowsByIdFragment$$PresentersBinder` : PresenterBinder<ShowsByIdFragment>() {

    override fun getPresenterFields(): List<PresenterField<ShowsByIdFragment>> {
        val presenters = ArrayList<PresenterField<ShowsByIdFragment>>()

        presenters.add(presenterBinder())

        return presenters
    }

    inner class presenterBinder : PresenterField<ShowsByIdFragment>("presenter", PresenterType.LOCAL, null, ShowsByIdPresenter::class.java) {

        override fun bind(fragment: ShowsByIdFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares ShowsByIdPresenter and providePresenter
            // creates that type.
            fragment.presenter = (presenter as ShowsByIdPresenter)
        }


        override fun providePresenter(delegateProvider: ShowsByIdFragment): MvpPresenter<*>{
            return delegateProvider.providePresenter()
        }
    }
}
