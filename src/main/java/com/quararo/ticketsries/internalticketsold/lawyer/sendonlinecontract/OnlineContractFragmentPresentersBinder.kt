/*
 * Tells the MVP library about the fragment's single presenter field, named "presenter", with LOCAL
 * type and no tag. The library creates the presenter by calling the fragment's providePresenter.
 * It then hands the instance back through bind, which assigns it to the fragment's field.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

public class `OnlineContractFragment$$PresentersBinder` : PresenterBinder<OnlineContractFragment>() {
  public override fun getPresenterFields(): List<PresenterField<OnlineContractFragment>> {
    val presenters = mutableListOf<PresenterField<OnlineContractFragment>>()
    presenters += presenterBinder()
    return presenters
  }

  public inner class presenterBinder : PresenterField<OnlineContractFragment>("presenter",  PresenterType.LOCAL,  null,  OnlineContractPresenter::class.java)  {
    public override fun bind(target: OnlineContractFragment, presenter: MvpPresenter<*>) {
      // The cast relies on the presenter class declared in the field constructor.
      target.presenter = presenter as OnlineContractPresenter
    }

    public override fun providePresenter(delegateTarget: OnlineContractFragment): MvpPresenter<*> =
        delegateTarget.providePresenter()
  }
}
