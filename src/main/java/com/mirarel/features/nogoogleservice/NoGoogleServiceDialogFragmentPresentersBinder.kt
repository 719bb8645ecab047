/*
 * Connects the fragment's presenter field to Moxy. It lists one LOCAL field named presenter, gets
 * the instance from the fragment's providePresenter and writes it back into the lateinit field.
 */
package com.mirarel.features.nogoogleservice

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NoGoogleServiceDialogFragment$$PresentersBinder` : PresenterBinder<NoGoogleServiceDialogFragment>() {
  inner class presenterBinder : PresenterField<NoGoogleServiceDialogFragment>(  "presenter", PresenterType.LOCAL, null, NoGoogleServicePresenter::class.java ) {
    override fun bind(target: NoGoogleServiceDialogFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if a presenter of another type arrives.
      target.presenter = presenter as NoGoogleServicePresenter
    }

    override fun providePresenter(delegated: NoGoogleServiceDialogFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }

  override fun getPresenterFields(): MutableList<PresenterField<NoGoogleServiceDialogFragment>> = mutableListOf(
        presenterBinder()
  )

}
