/*
 * Connects the fragment's presenter property to the MVP library. It declares one local, untagged
 * field named "presenter" of type EstateEditPhotoSliderPresenter, creates the instance through the
 * fragment's providePresenter, and assigns it back to the fragment.
 */
package com.mirarel.features.estate.photoviewer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstateEditPhotoSliderFragment$$PresentersBinder` : PresenterBinder<EstateEditPhotoSliderFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EstateEditPhotoSliderFragment>> {
        val presenterFields = ArrayList<PresenterField<EstateEditPhotoSliderFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<EstateEditPhotoSliderFragment>(
        "presenter", // name
        PresenterType.LOCAL, // presenterType
        null, // tag
        EstateEditPhotoSliderPresenter::class.java) {

        /**
         * The cast succeeds because providePresenter returns the same presenter type.
         */
        override fun bind(target: EstateEditPhotoSliderFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EstateEditPhotoSliderPresenter
        }

        override fun providePresenter(target: EstateEditPhotoSliderFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
