/*
 * Fills SelectedObjectsFragment's presenter field for the presenter library, using a single
 * local-typed entry whose instance comes from the fragment's own providePresenter.
 */
package com.mirarel.features.selectedobjects

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SelectedObjectsFragment$$PresentersBinder` : PresenterBinder<SelectedObjectsFragment>() {

    override fun getPresenterFields(): List<PresenterField<SelectedObjectsFragment>> = arrayListOf(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<SelectedObjectsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SelectedObjectsPresenter::class.java
    ) {

        override fun bind(target: SelectedObjectsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes the presenter handed in is the one providePresenter built; any
            // other type throws ClassCastException here.
            target.presenter = presenter as SelectedObjectsPresenter
        }

        override fun providePresenter(target: SelectedObjectsFragment):
                MvpPresenter<*> = target.providePresenter()
    }

}
