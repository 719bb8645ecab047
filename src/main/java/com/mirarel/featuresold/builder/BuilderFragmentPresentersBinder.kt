/*
 * Tells Moxy how to create the BuilderFragment presenter and inject it. The single field entry
 * asks the fragment's providePresenter for an instance and writes it into the fragment's lateinit
 * presenter property.
 */
package com.mirarel.featuresold.builder

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BuilderFragment$$PresentersBinder` : PresenterBinder<BuilderFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<BuilderFragment>> {
        val list = mutableListOf<PresenterField<BuilderFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<BuilderFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        BuilderPresenter::class.java
    ) {

        override fun bind(delegate: BuilderFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance that providePresenter returned; any other MvpPresenter
            // type throws ClassCastException.
            delegate.presenter = presenter as BuilderPresenter
        }

        override fun providePresenter(delegate: BuilderFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
}
