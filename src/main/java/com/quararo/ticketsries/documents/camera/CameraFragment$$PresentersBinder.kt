/*
 * Tells the MVP library how to fill CameraFragment's presenter field. There is one LOCAL presenter
 * of class CameraPresenter, with no tag. The fragment's providePresenter creates it, and bind
 * writes it back into the fragment's presenter property.
 */
package com.quararo.ticketsries.documents.camera

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CameraFragment$$PresentersBinder` : PresenterBinder<CameraFragment>() {

    override fun getPresenterFields(): List<PresenterField<CameraFragment>> = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<CameraFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CameraPresenter::class.java
    ) {
        override fun providePresenter(delegate: CameraFragment): MvpPresenter<*> = delegate.providePresenter()
        override fun bind(delegate: CameraFragment, presenter: MvpPresenter<*>) {
            // The cast matches the CameraPresenter class declared for this field.
            delegate.presenter = presenter as CameraPresenter
        }
    }
}
