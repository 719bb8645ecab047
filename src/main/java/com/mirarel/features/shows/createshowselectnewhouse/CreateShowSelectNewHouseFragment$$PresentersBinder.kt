/*
 * Supplies Moxy with the fragment's single presenter field, keyed "presenter", of LOCAL type and
 * with no tag. Moxy obtains the instance through the fragment's own providePresenter and then
 * stores it back into the fragment's presenter property. getPresenterFields builds a new
 * one-element list on each call.
 */
package com.mirarel.features.shows.createshowselectnewhouse

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateShowSelectNewHouseFragment$$PresentersBinder` : PresenterBinder<CreateShowSelectNewHouseFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<CreateShowSelectNewHouseFragment>> {
    return ArrayList<PresenterField<CreateShowSelectNewHouseFragment>>().apply {
      add(presenterBinder())
    }
  }

  inner class presenterBinder : PresenterField<CreateShowSelectNewHouseFragment>(
    "presenter",
    PresenterType.LOCAL,
    null,
    CreateShowSelectNewHousePresenter::class.java
  ) {

    override fun bind(target: CreateShowSelectNewHouseFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if Moxy hands over a presenter of any other class than
      // the one declared above.
      target.presenter = presenter as CreateShowSelectNewHousePresenter
    }

    override fun providePresenter(delegateTarget: CreateShowSelectNewHouseFragment): MvpPresenter<*> {
      return delegateTarget.providePresenter()
    }

  }

}
