/*
 * Supplies Moxy with the fragment's one presenter field. getPresenterFields returns a fresh list
 * holding a single presenterBinder. That binder declares a LOCAL presenter stored under the tag
 * "presenter", obtains it through the fragment's providePresenter, and writes the created instance
 * back into the fragment.
 */
package com.quararo.mortgageui.bankwithprograms

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

/** Binds the fragment's Moxy presenter field. */
class `BaseMortgageBankWithProgramsFragment$$PresentersBinder` :
    PresenterBinder<BaseMortgageBankWithProgramsFragment>() {
  override fun getPresenterFields():
      MutableList<
          PresenterField<BaseMortgageBankWithProgramsFragment>> {
    val presenters = ArrayList<PresenterField<BaseMortgageBankWithProgramsFragment>>()
    presenters.add(presenterBinder())
    return presenters
  }

  inner class presenterBinder :
      PresenterField<BaseMortgageBankWithProgramsFragment>(
      "presenter", PresenterType.LOCAL, null,
      BaseMortgageBankWithProgramsPresenter::class.java) {
    override fun bind(target: BaseMortgageBankWithProgramsFragment, presenter: MvpPresenter<*>):
        Unit {
      // The cast only succeeds because providePresenter below always returns a
      // BaseMortgageBankWithProgramsPresenter.
      target.presenter = presenter as BaseMortgageBankWithProgramsPresenter
    }

    override fun providePresenter(fragment: BaseMortgageBankWithProgramsFragment): MvpPresenter<*> =
        fragment.providePresenter()
  }
}
