/*
 * Connects the fragment's presenter field to the MVP library. The library asks this binder for the
 * fields to fill, gets the presenter through the fragment's providePresenter, and then assigns it
 * into the fragment. One field is registered, as a local presenter with no tag.
 */
package com.veltario.objectsui.cottagevillage.lands

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Generated code for presenter binding. Do not modify!
class `CottageVillageLandFragment$$PresentersBinder` : PresenterBinder<CottageVillageLandFragment>() {

    @Suppress("UNCHECKED_CAST")
    override fun getPresenterFields(): MutableList<PresenterField<CottageVillageLandFragment>> {
        val presenters = mutableListOf<PresenterField<CottageVillageLandFragment>>()
        presenters += presenterBinder()
        return presenters
    }

    inner class presenterBinder : PresenterField<CottageVillageLandFragment>(
			"presenter",
			PresenterType.LOCAL,
			null,
			CottageVillageLandPresenter::class.java
		) {
        /**
         * The cast assumes the presenter given for this field is a CottageVillageLandPresenter;
         * any other type throws ClassCastException.
         */
        override fun bind(host: CottageVillageLandFragment, presenter: MvpPresenter<*>) {
            host.presenter = presenter as CottageVillageLandPresenter
        }

        /**
         * Delegates to the fragment's providePresenter, which takes the presenter from the
         * fragment's scope.
         */
        override fun providePresenter(host: CottageVillageLandFragment): MvpPresenter<*> {
            return host.providePresenter()
        }
    }
}
