/*
 * Lets Moxy attach the fragment's single presenter field: one local presenter tagged presenter, of
 * type RemunerationRentLeasePresenter, with no presenter id.
 */
package com.quararo.ticketsries.remunerationold.rentlease

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RemunerationRentLeaseFragment$$PresentersBinder` : PresenterBinder<RemunerationRentLeaseFragment>() {
  override fun getPresenterFields(): List<PresenterField<RemunerationRentLeaseFragment>> {
    return mutableListOf<PresenterField<RemunerationRentLeaseFragment>>().apply {
      add(presenterBinder())
    }
  }
  
  inner class presenterBinder : PresenterField<RemunerationRentLeaseFragment>(
    "presenter",
    PresenterType.LOCAL,
    null,
    RemunerationRentLeasePresenter::class.java
  ) {
    override fun bind(
      target: RemunerationRentLeaseFragment,
      presenter: MvpPresenter<*>
    ) {
      target.presenter = presenter as RemunerationRentLeasePresenter
    }
    
    /**
     * New instances come from the fragment's annotated factory method; bind then casts and assigns
     * the instance Moxy supplies, so it must be a RemunerationRentLeasePresenter.
     */
    override fun providePresenter(delegated: RemunerationRentLeaseFragment): MvpPresenter<*> {
      return delegated.providePresenter()
    }
  }
}
