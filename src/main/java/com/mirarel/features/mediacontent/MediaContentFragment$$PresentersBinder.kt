/*
 * Tells the Moxy framework how to attach a MediaContentPresenter to a MediaContentFragment: the
 * list of presenter fields has a single entry, which asks the fragment to create the presenter and
 * then stores it back into the fragment's field.
 */
package com.mirarel.features.mediacontent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MediaContentFragment$$PresentersBinder` : PresenterBinder<MediaContentFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MediaContentFragment>> {
        val presenterFields = mutableListOf<PresenterField<MediaContentFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * LOCAL type with a null tag; the presenter is created by calling the fragment's own
     * providePresenter rather than by reflection.
     */
    inner class presenterBinder : PresenterField<MediaContentFragment>("presenter", PresenterType.LOCAL, null as String?, MediaContentPresenter::class.java) {
        override fun bind(target: MediaContentFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the framework hands over any other presenter
            // type.
            target.presenter = (presenter as com.mirarel.features.mediacontent.MediaContentPresenter)
        }

        override fun providePresenter(target: MediaContentFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

}
