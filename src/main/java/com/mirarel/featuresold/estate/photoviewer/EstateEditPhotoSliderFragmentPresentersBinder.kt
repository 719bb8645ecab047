/*
 * Lets the MVP library create and attach the fragment's presenter. getPresenterFields reports one
 * LOCAL field named "presenter". Its providePresenter defers to the fragment's own scope lookup,
 * and its bind assigns the result to the fragment's lateinit property.
 */
package com.mirarel.featuresold.estate.photoviewer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstateEditPhotoSliderFragment$$PresentersBinder` : PresenterBinder<EstateEditPhotoSliderFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<EstateEditPhotoSliderFragment>> {
    val presenters = java.util.ArrayList<PresenterField<EstateEditPhotoSliderFragment>>()
    presenters.add(presenterBinder())
    return presenters
  }

  inner class presenterBinder : PresenterField<EstateEditPhotoSliderFragment>(
    "presenter",
    PresenterType.LOCAL,
    null,
    EstateEditPhotoSliderPresenter::class.java
  ) {

    /**
     * The cast throws if the library supplies any other presenter type.
     */
    override fun bind(fragment: EstateEditPhotoSliderFragment, presenter: MvpPresenter<*>?) {
      fragment.presenter = presenter as EstateEditPhotoSliderPresenter
    }

    override fun providePresenter(fragment: EstateEditPhotoSliderFragment): MvpPresenter<*> {
      return fragment.providePresenter()
    }
  }
}
