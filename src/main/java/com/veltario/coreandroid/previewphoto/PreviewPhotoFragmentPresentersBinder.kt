/*
 * Tells Moxy how to fill the fragment's presenter field: one LOCAL field named "presenter" of type
 * PreviewPhotoPresenter with no tag. providePresenter defers to the fragment's own method, so the
 * instance comes from its Toothpick scope. bind casts and stores it into the lateinit field.
 */
package com.veltario.coreandroid.previewphoto

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `PreviewPhotoFragment$$PresentersBinder` : PresenterBinder<PreviewPhotoFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PreviewPhotoFragment>> {
        return mutableListOf(presenterBinder())
    }

    open inner class presenterBinder : PresenterField<PreviewPhotoFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PreviewPhotoPresenter::class.java
    ) {

        override fun providePresenter(delegate: PreviewPhotoFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }

        override fun bind(delegate: PreviewPhotoFragment, presenter: MvpPresenter<*>) {
            delegate.presenter = presenter as PreviewPhotoPresenter
        }
    }
}
