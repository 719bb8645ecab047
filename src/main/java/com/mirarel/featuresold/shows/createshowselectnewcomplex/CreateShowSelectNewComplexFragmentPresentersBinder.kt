/*
 * Through getPresenterFields, Moxy learns that the fragment has one presenter field. That field's
 * providePresenter delegates to the fragment, and its bind stores the result.
 */
package com.mirarel.featuresold.shows.createshowselectnewcomplex

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateShowSelectNewComplexFragment$$PresentersBinder` : PresenterBinder<CreateShowSelectNewComplexFragment>() {

    /**
     * Each call creates a new list and a new field object.
     */
    override fun getPresenterFields(): MutableList<PresenterField<CreateShowSelectNewComplexFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<CreateShowSelectNewComplexFragment>("presenter", PresenterType.LOCAL, null, CreateShowSelectNewComplexPresenter::class.java) {

        override fun bind(target: CreateShowSelectNewComplexFragment, presenter: MvpPresenter<*>) {
            // The cast to CreateShowSelectNewComplexPresenter throws a ClassCastException if a
            // presenter of a different type is passed.
            target.presenter = presenter as CreateShowSelectNewComplexPresenter
        }

        override fun providePresenter(delegateTarget: CreateShowSelectNewComplexFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
