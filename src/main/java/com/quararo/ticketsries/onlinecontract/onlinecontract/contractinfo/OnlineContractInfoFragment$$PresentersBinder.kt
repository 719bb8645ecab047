/*
 * Registers the single presenter field of OnlineContractInfoFragment with the binder so the MVP
 * library can create and attach its presenter. getPresenterFields returns a one-entry list. That
 * entry gets the presenter from the fragment's providePresenter method and writes it back into the
 * fragment's presenter property.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

public class `OnlineContractInfoFragment$$PresentersBinder` : PresenterBinder<OnlineContractInfoFragment>() {
  public override fun getPresenterFields(): MutableList<PresenterField<OnlineContractInfoFragment>> {
    val presenters = mutableListOf<PresenterField<OnlineContractInfoFragment>>()
    val presenterField0 = presenterBinder()
    presenters.add(presenterField0)
    return presenters
  }

  /**
   * The field is named "presenter" and is LOCAL, with a null tag and the
   * OnlineContractInfoPresenter class. The bind and providePresenter methods below go through the
   * fragment instance passed in as target.
   */
  public inner class presenterBinder() :
      PresenterField<OnlineContractInfoFragment>("presenter", PresenterType.LOCAL, null,
      OnlineContractInfoPresenter::class.java) {
    public override fun bind(target: OnlineContractInfoFragment, presenter: MvpPresenter<*>) {
      // The cast succeeds only if providePresenter returned an OnlineContractInfoPresenter, which
      // the fragment's method is declared to do.
      target.presenter = presenter as OnlineContractInfoPresenter
    }

    public override fun providePresenter(target: OnlineContractInfoFragment):
        MvpPresenter<*> = target.providePresenter()
  }
}
