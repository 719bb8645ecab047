/*
 * Moxy presenter binder for the older map fragment. It lists two presenter fields; for each one,
 * Moxy asks the fragment to create the presenter and then writes it back into the matching
 * property.
 */
package com.veltario.objectsui.buildermapold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

/**
 * Typed on the fragment so each field can assign directly to the fragment's presenter properties,
 * which therefore cannot be private.
 */
class `BuilderMapFragment$$PresentersBinder` : PresenterBinder<BuilderMapFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<BuilderMapFragment>> =
        mutableListOf(presenterBinder(), locationPresenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<BuilderMapFragment>("presenter", PresenterType.LOCAL, null, BuilderMapPresenter::class.java) {

        override fun bind(target: BuilderMapFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the fragment's providePresenter returns anything other
            // than a BuilderMapPresenter.
            target.presenter = presenter as BuilderMapPresenter
        }

        override fun providePresenter(delegateTarget: BuilderMapFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }

    /**
     * Binds locationPresenter as a LOCAL presenter with no tag, made by the fragment's provideLocationPresenter.
     */
    inner class locationPresenterBinder :
        PresenterField<BuilderMapFragment>("locationPresenter", PresenterType.LOCAL, null, LocationPresenter::class.java) {

        override fun bind(target: BuilderMapFragment, presenter: MvpPresenter<*>) {
            // In the same way, this cast requires a LocationPresenter.
            target.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(delegateTarget: BuilderMapFragment): MvpPresenter<*> =
            delegateTarget.provideLocationPresenter()
    }
}
