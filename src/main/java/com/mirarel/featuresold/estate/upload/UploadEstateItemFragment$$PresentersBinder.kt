/*
 * Tells the MVP library how to create and attach this fragment's single presenter.
 * getPresenterFields returns one descriptor: its providePresenter asks the fragment for an
 * instance, and its bind stores that instance in the fragment's presenter property.
 */
package com.mirarel.featuresold.estate.upload

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `UploadEstateItemFragment$$PresentersBinder` : PresenterBinder<UploadEstateItemFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<UploadEstateItemFragment>> {
    val presenters = mutableListOf<PresenterField<UploadEstateItemFragment>>()
    presenters.add(presenterBinder())
    return presenters
  }

  inner class presenterBinder : PresenterField<UploadEstateItemFragment>("presenter", 
      PresenterType.LOCAL, null, UploadEstateItemPresenter::class.java) {
    override fun bind(target: UploadEstateItemFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if providePresenter returned any other presenter type.
      target.presenter = presenter as UploadEstateItemPresenter
    }

    override fun providePresenter(delegateTarget: UploadEstateItemFragment): MvpPresenter<*> =
        delegateTarget.providePresenter()
  }
}
