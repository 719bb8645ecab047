/*
 * Describes the fragment's single presenter field to the MVP library: the field named "presenter",
 * of type LOCAL, with no tag, holding a CreateNewComplexShowPresenter. The library gets the
 * instance through providePresenter, which resolves it from the fragment's injection scope. It
 * then hands the instance to bind, which stores it in the fragment's lateinit field.
 */
package com.mirarel.featuresold.shows.createnewhouseshow

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateNewComplexShowFragment$$PresentersBinder` :
    PresenterBinder<CreateNewComplexShowFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CreateNewComplexShowFragment>> {
        val presenterFields = mutableListOf<PresenterField<CreateNewComplexShowFragment>>()
        presenterFields += presenterBinder()
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<CreateNewComplexShowFragment>(
            "presenter",
            PresenterType.LOCAL, null,
            CreateNewComplexShowPresenter::class.java
        ) {
        override fun bind(
            target: CreateNewComplexShowFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if the library passes another presenter type.
            target.presenter = presenter as CreateNewComplexShowPresenter
        }

        /**
         * Delegates to the fragment, so the instance comes from the scope that its injector set up
         * with the ticket bindings.
         */
        override fun providePresenter(delegated: CreateNewComplexShowFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
