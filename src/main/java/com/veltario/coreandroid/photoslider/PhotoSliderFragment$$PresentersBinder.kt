/*
 * Connects PhotoSliderFragment's presenter field to the MVP library. getPresenterFields returns
 * one field descriptor, which the library uses to get a presenter through the fragment's
 * providePresenter and then hand it back through bind.
 */
package com.veltario.coreandroid.photoslider

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

public class `PhotoSliderFragment$$PresentersBinder` : PresenterBinder<PhotoSliderFragment>() {
    public override fun getPresenterFields(): List<PresenterField<PhotoSliderFragment>> {
        val presenterFields = ArrayList<PresenterField<PhotoSliderFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Describes the local presenter under the tag "presenter". bind casts to PhotoSliderPresenter,
     * so a presenter of any other type fails there.
     */
    public inner class presenterBinder :
        PresenterField<PhotoSliderFragment>("presenter", PresenterType.LOCAL, null,
            PhotoSliderPresenter::class.java) {
        public override fun bind(target: PhotoSliderFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as com.veltario.coreandroid.photoslider.PhotoSliderPresenter
        }

        public override fun providePresenter(delegateTarget: PhotoSliderFragment):
                MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
