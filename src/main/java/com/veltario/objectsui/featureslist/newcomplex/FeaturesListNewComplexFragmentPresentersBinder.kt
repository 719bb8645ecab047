/*
 * Lets Moxy manage the fragment's presenter. It declares one LOCAL presenter field named
 * "presenter", creates its instance by calling the fragment's providePresenter, and writes that
 * instance back into the field through bind.
 */
package com.veltario.objectsui.featureslist.newcomplex

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FeaturesListNewComplexFragment$$PresentersBinder` : PresenterBinder<FeaturesListNewComplexFragment>() {
    override fun getPresenterFields(): List<PresenterField<FeaturesListNewComplexFragment>> =
        arrayListOf<PresenterField<FeaturesListNewComplexFragment>>().apply { add(presenterBinder()) }

    inner class presenterBinder : PresenterField<FeaturesListNewComplexFragment>("presenter", PresenterType.LOCAL, null, FeaturesListNewComplexPresenter::class.java) {
        override fun providePresenter(target: FeaturesListNewComplexFragment): MvpPresenter<*> =
            target.providePresenter()

        override fun bind(target: FeaturesListNewComplexFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the instance created by providePresenter; any other
            // presenter type throws ClassCastException.
            target.presenter = presenter as FeaturesListNewComplexPresenter
        }
    }
}
