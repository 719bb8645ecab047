/*
 * Tells the MVP library how to fill the presenter field of UploadVideoFragment. It declares one
 * LOCAL field named presenter, created by calling the fragment's providePresenter and assigned
 * back through bind.
 */
package com.mirarel.features.estate.uploadvideo

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `UploadVideoFragment$$PresentersBinder` : PresenterBinder<UploadVideoFragment>() {
    override fun getPresenterFields() = mutableListOf(
        presenterBinder()
    ) as List<PresenterField<UploadVideoFragment>?>

    class presenterBinder : PresenterField<UploadVideoFragment>("presenter", PresenterType.LOCAL, null, UploadVideoPresenter::class.java) {
        override fun bind(delegated: UploadVideoFragment?, presenter: MvpPresenter<*>?) {
            // The cast means only an UploadVideoPresenter can be attached, and a null fragment is
            // skipped.
            delegated?.presenter = presenter as UploadVideoPresenter
        }

        override fun providePresenter(delegated: UploadVideoFragment?): MvpPresenter<*> = delegated!!.providePresenter()
    }
}
