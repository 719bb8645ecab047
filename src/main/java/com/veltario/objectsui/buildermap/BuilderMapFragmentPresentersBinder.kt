/*
 * Connects BuilderMapFragment's two presenter fields to Moxy. getPresenterFields returns one
 * binder per field. Each binder gets its presenter from the fragment's matching provide method and
 * assigns it, cast to the concrete type, to the lateinit field.
 */
package com.veltario.objectsui.buildermap

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

class `BuilderMapFragment$$PresentersBinder` : PresenterBinder<BuilderMapFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<BuilderMapFragment>> {
        val fields = mutableListOf<PresenterField<BuilderMapFragment>>()
        fields.add(presenterBinder())
        fields.add(locationPresenterBinder())
        return fields
    }

    /**
     * Declared with LOCAL type and no tag for the field named presenter; the cast in bind requires
     * the provided object to be a BuilderMapPresenter.
     */
    inner class presenterBinder :
        PresenterField<BuilderMapFragment>("presenter", PresenterType.LOCAL, null, BuilderMapPresenter::class.java) {

        override fun bind(target: BuilderMapFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BuilderMapPresenter
        }

        override fun providePresenter(delegate: BuilderMapFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }

    /**
     * Follows the same pattern as presenterBinder, for the locationPresenter field, and casts to
     * LocationPresenter.
     */
    inner class locationPresenterBinder :
        PresenterField<BuilderMapFragment>("locationPresenter", PresenterType.LOCAL, null, LocationPresenter::class.java) {

        override fun bind(target: BuilderMapFragment, presenter: MvpPresenter<*>) {
            target.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(delegate: BuilderMapFragment): MvpPresenter<*> {
            return delegate.provideLocationPresenter()
        }
    }
}
