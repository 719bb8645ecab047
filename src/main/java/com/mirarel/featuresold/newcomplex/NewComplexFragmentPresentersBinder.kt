/*
 * Lets Moxy inject NewComplexFragment's presenter field: the single LOCAL PresenterField creates
 * the presenter through the fragment's providePresenter and stores it back into the field.
 */
package com.mirarel.featuresold.newcomplex

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewComplexFragment$$PresentersBinder` : PresenterBinder<NewComplexFragment>() {
    inner class presenterBinder : PresenterField<NewComplexFragment>("presenter", PresenterType.LOCAL, null, NewComplexPresenter::class.java) {
        override fun bind(target: NewComplexFragment, presenter: MvpPresenter<*>) {
            // Casts Moxy's presenter to NewComplexPresenter; any other type throws
            // ClassCastException.
            target.presenter = presenter as NewComplexPresenter
        }

        override fun providePresenter(delegated: NewComplexFragment) = delegated.providePresenter()
    }

    override fun getPresenterFields() = ArrayList<PresenterField<NewComplexFragment>>(1).apply {
        add(presenterBinder())
    }
}
