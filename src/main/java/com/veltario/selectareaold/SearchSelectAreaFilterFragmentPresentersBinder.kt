/*
 * Connects the fragment's two presenter fields to the presenter library. For each field it names
 * the field, marks the presenter as local with no tag, gets new instances from the fragment's
 * provide methods and assigns them to the lateinit properties.
 */
package com.veltario.selectareaold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter

open class `SearchSelectAreaFilterFragment$$PresentersBinder` : PresenterBinder<SearchSelectAreaFilterFragment>() {

    /**
     * The name "presenter" and the class given here must match the fragment's presenter property,
     * which bind casts to and sets.
     */
    open inner class presenterBinder : PresenterField<SearchSelectAreaFilterFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            SearchSelectAreaFilterPresenter::class.java
    ) {
        override fun bind(
                target: SearchSelectAreaFilterFragment,
                presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as SearchSelectAreaFilterPresenter
        }

        override fun providePresenter(delegated: SearchSelectAreaFilterFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }

    }

    /**
     * Works like the binder above, but for locationPresenter, which is created by
     * provideLocationPresenter.
     */
    open inner class locationPresenterBinder : PresenterField<SearchSelectAreaFilterFragment>(
            "locationPresenter",
            PresenterType.LOCAL,
            null,
            LocationPresenter::class.java
    ) {
        override fun bind(
                target: SearchSelectAreaFilterFragment,
                presenter: MvpPresenter<*>
        ) {
            target.locationPresenter = presenter as LocationPresenter
        }

        override fun providePresenter(delegated: SearchSelectAreaFilterFragment): MvpPresenter<*> {
            return delegated.provideLocationPresenter()
        }

    }

    /**
     * Builds a fresh list on each call, with the main presenter first and the location presenter
     * second.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SearchSelectAreaFilterFragment>> {
        val binders = mutableListOf<PresenterField<SearchSelectAreaFilterFragment>>()
        binders.add(presenterBinder())
        binders.add(locationPresenterBinder())
        return binders
    }
}
