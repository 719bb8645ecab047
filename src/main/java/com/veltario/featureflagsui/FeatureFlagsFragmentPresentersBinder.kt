/*
 * Tells Moxy how to fill FeatureFlagsFragment.presenter. It declares one LOCAL field whose
 * presenter is built by the fragment's providePresenter and assigned in bind, so the presenter is
 * tied to this fragment rather than shared globally.
 */
package com.veltario.featureflagsui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FeatureFlagsFragment$$PresentersBinder` : PresenterBinder<FeatureFlagsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<FeatureFlagsFragment>> {
        val presenterFields = mutableListOf<PresenterField<FeatureFlagsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<FeatureFlagsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        FeatureFlagsPresenter::class.java
    ) {
        override fun bind(view: FeatureFlagsFragment, presenter: MvpPresenter<*>) {
            // This cast throws ClassCastException if it is handed any other presenter type.
            view.presenter = presenter as FeatureFlagsPresenter
        }

        override fun providePresenter(delegateView: FeatureFlagsFragment): MvpPresenter<*> {
            return delegateView.providePresenter()
        }
    }
}
