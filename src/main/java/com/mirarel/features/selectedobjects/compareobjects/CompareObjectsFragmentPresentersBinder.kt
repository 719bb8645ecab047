/*
 * Gives Moxy the presenter wiring for CompareObjectsFragment. getPresenterFields lists a single
 * entry, the LOCAL, untagged field "presenter" of type CompareObjectsPresenter. Moxy gets the
 * instance from the fragment's providePresenter and then bind assigns it to the fragment's field.
 */
package com.mirarel.features.selectedobjects.compareobjects

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CompareObjectsFragment$$PresentersBinder` : PresenterBinder<CompareObjectsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<CompareObjectsFragment>> {
        val presentersList = arrayListOf<PresenterField<CompareObjectsFragment>>()
        presentersList.add(this.presenterBinder())
        return presentersList
    }

    inner class presenterBinder :
        PresenterField<CompareObjectsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            CompareObjectsPresenter::class.java
        ) {
        override fun bind(fragment: CompareObjectsFragment, presenter: MvpPresenter<*>) {
            // The cast matches the class declared above; a presenter of any other type would throw
            // ClassCastException here.
            fragment.presenter = presenter as CompareObjectsPresenter
        }

        override fun providePresenter(fragment: CompareObjectsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
