/*
 * Connects the presenter field of FixationBuilderFragment to the presenter machinery. It lists one
 * field, which is created through the fragment's providePresenter and written back into the
 * fragment's presenter property.
 */
package com.quararo.ticketsries.detailed.fixationbuilder

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FixationBuilderFragment$$PresentersBinder` : PresenterBinder<FixationBuilderFragment>() {

    /**
     * Returns a one-element list, because the fragment declares a single presenter field.
     */
    override fun getPresenterFields(): List<PresenterField<FixationBuilderFragment>> {
        val presentersList = ArrayList<PresenterField<FixationBuilderFragment>>()

        presentersList.add(presenterBinder())

        return presentersList
    }

    //Presenter field
    inner class presenterBinder : PresenterField<FixationBuilderFragment>("presenter",PresenterType.LOCAL,null,FixationBuilderPresenter::class.java) {
        /**
         * Casts without checking, so the presenter given must be a FixationBuilderPresenter.
         */
        override fun bind(fragment: FixationBuilderFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as FixationBuilderPresenter
        }

        /**
         * Delegates creation to the fragment, so the presenter is built from the fragment's DI
         * scope.
         */
        override fun providePresenter(fragment: FixationBuilderFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

}
