/*
 * Links FeaturesListNewComplexFragment to its presenter through the Moxy presenter binder. It
 * declares one local presenter field named "presenter". Instances come from the fragment's
 * providePresenter and are written straight into the fragment's lateinit presenter property.
 */
package com.veltario.objectsui.featureslistold.newcomplex

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `FeaturesListNewComplexFragment$$PresentersBinder` :
    PresenterBinder<FeaturesListNewComplexFragment>() {
    override fun getPresenterFields() = mutableListOf<PresenterField<FeaturesListNewComplexFragment>>().apply {
        add(presenterBinder())
    }

    open inner class presenterBinder : PresenterField<FeaturesListNewComplexFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        FeaturesListNewComplexPresenter::class.java
    ) {
        override fun bind(delegate: FeaturesListNewComplexFragment, presenter: MvpPresenter<*>) {
            // The cast holds for instances made by providePresenter, which returns this exact
            // type.
            delegate.presenter = presenter as FeaturesListNewComplexPresenter
        }

        /**
         * Creation is handed to the fragment, which resolves the presenter from its Toothpick
         * scope.
         */
        override fun providePresenter(delegate: FeaturesListNewComplexFragment): MvpPresenter<*> =
            delegate.providePresenter()
    }
}
