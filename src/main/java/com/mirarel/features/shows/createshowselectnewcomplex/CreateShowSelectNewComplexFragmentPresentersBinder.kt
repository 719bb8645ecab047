/*
 * Tells Moxy how to create and attach the fragment's presenter. It declares one presenter field,
 * which bind fills and providePresenter creates by deferring to the fragment's Toothpick lookup.
 */
package com.mirarel.features.shows.createshowselectnewcomplex

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateShowSelectNewComplexFragment$$PresentersBinder` : PresenterBinder<CreateShowSelectNewComplexFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CreateShowSelectNewComplexFragment>> {
        val list = mutableListOf<PresenterField<CreateShowSelectNewComplexFragment>>()
        list.add(presenterBinder())
        return list
    }
    /**
     * Describes the field named presenter, of local type with no tag, holding a
     * CreateShowSelectNewComplexPresenter.
     */
    inner class presenterBinder : PresenterField<CreateShowSelectNewComplexFragment>(
            "presenter", PresenterType.LOCAL, null,
            CreateShowSelectNewComplexPresenter::class.java) {

        override fun bind(target: CreateShowSelectNewComplexFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns this presenter type.
            target.presenter = presenter as CreateShowSelectNewComplexPresenter
        }

        override fun providePresenter(delegated: CreateShowSelectNewComplexFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
