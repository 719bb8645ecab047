/*
 * Tells the MVP library how to fill MediaPickerFragment's presenter field. It declares a single
 * local presenter named "presenter" of type MediaPickerPresenter.
 */
package com.veltario.coreandroid.mediapicker

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MediaPickerFragment$$PresentersBinder` : PresenterBinder<MediaPickerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MediaPickerFragment>> {
      val list = ArrayList<PresenterField<MediaPickerFragment>>()
      list.add(presenterBinder())
      return list
    }

    inner class presenterBinder : PresenterField<MediaPickerFragment>("presenter",
            PresenterType.LOCAL, null, MediaPickerPresenter::class.java){

        override fun bind(target: MediaPickerFragment, presenter: MvpPresenter<*>) {
            // Writes into the fragment's lateinit presenter, so the fragment must not read that
            // field before binding.
            target.presenter = presenter as MediaPickerPresenter
        }

        override fun providePresenter(delegateTarget: MediaPickerFragment): MvpPresenter<*> {
            // Delegates to the fragment's providePresenter, which takes the instance from the
            // fragment's scope.
            return delegateTarget.providePresenter()
        }
    }

}
