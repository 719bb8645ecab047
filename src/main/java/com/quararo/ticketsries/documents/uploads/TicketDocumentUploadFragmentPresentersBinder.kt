/*
 * Connects TicketDocumentUploadFragment to the MVP framework's presenter handling by declaring one
 * local presenter field named "presenter" of type TicketDocumentUploadPresenter. The framework
 * creates the presenter through the fragment's providePresenter and assigns it back into the
 * fragment's field through bind.
 */
package com.quararo.ticketsries.documents.uploads

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TicketDocumentUploadFragment$$PresentersBinder` : PresenterBinder<TicketDocumentUploadFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<TicketDocumentUploadFragment>> =
    mutableListOf<PresenterField<TicketDocumentUploadFragment>>().apply {
      add(presenterBinder())
    }

  /**
   * The field name and presenter class given here must match the fragment's presenter property;
   * bind casts to that class.
   */
  inner class presenterBinder :
    PresenterField<TicketDocumentUploadFragment>("presenter", PresenterType.LOCAL, null, TicketDocumentUploadPresenter::class.java) {
    override fun bind(fragment: TicketDocumentUploadFragment, presenter: MvpPresenter<*>) {
      fragment.presenter = presenter as TicketDocumentUploadPresenter
    }

    override fun providePresenter(fragment: TicketDocumentUploadFragment): MvpPresenter<*> = fragment.providePresenter()
  }
}
