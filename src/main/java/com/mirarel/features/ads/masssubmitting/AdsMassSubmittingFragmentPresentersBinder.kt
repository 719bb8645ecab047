/*
 * Registers the fragment's single presenter field with the MVP library as a local presenter,
 * creating it through the fragment's providePresenter and assigning the instance back to that
 * field.
 */
package com.mirarel.features.ads.masssubmitting

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AdsMassSubmittingFragment$$PresentersBinder` : PresenterBinder<AdsMassSubmittingFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<AdsMassSubmittingFragment>> = mutableListOf(
    presenterBinder()
  )

  inner class presenterBinder : PresenterField<AdsMassSubmittingFragment>(
    "presenter",
    PresenterType.LOCAL,
    null,
    AdsMassSubmittingPresenter::class.java

  ) {
    override fun bind(target: AdsMassSubmittingFragment, presenter: MvpPresenter<*>) {
      // The cast throws if a presenter of another class is passed.
      target.presenter = presenter as AdsMassSubmittingPresenter
    }

    override fun providePresenter(target: AdsMassSubmittingFragment): MvpPresenter<*> =
      target.providePresenter()
  }
}
