/*
 * Connects Moxy to `GoogleEventFragment`'s presenter. `getPresenterFields` returns a single field
 * of `PresenterType.LOCAL` with no tag. Moxy asks it for a presenter through `providePresenter`,
 * then assigns the result with `bind`.
 */
package com.quararo.calendar.eventdetailed.googleevent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `GoogleEventFragment$$PresentersBinder` : PresenterBinder<GoogleEventFragment>() {

  inner class presenterBinder : PresenterField<GoogleEventFragment>(
    "presenter", PresenterType.LOCAL, null, GoogleEventPresenter::class.java
  ) {

    override fun bind(target: GoogleEventFragment?, presenter: MvpPresenter<*>?) {
      // Both overrides dereference the target with `!!`, so a null target throws.
      target!!.presenter = presenter as GoogleEventPresenter
    }

    override fun providePresenter(delegateTarget: GoogleEventFragment?): MvpPresenter<*> =
      delegateTarget!!.providePresenter()
  }

  override fun getPresenterFields(): MutableList<PresenterField<GoogleEventFragment>> =
    mutableListOf<PresenterField<GoogleEventFragment>>().apply {
      add(presenterBinder())
    }
}
