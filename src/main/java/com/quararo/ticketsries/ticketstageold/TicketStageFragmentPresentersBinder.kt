/*
 * Connects TicketStageFragment to the MVP library. It declares one LOCAL presenter field named
 * "presenter" with no tag. That field's presenter is created by the fragment's providePresenter
 * and then assigned back into the fragment's lateinit property. getPresenterFields returns a new
 * list holding that single field each time it is called.
 */
package com.quararo.ticketsries.ticketstageold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `TicketStageFragment$$PresentersBinder` : PresenterBinder<TicketStageFragment>() {

    inner class presenterBinder : PresenterField<TicketStageFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        TicketStagePresenter::class.java
    ) {
        public override fun bind(target: TicketStageFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the library passes a presenter that is not a
            // TicketStagePresenter.
            target.presenter = presenter as TicketStagePresenter
        }

        public override fun providePresenter(delegated: TicketStageFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<TicketStageFragment>> {
        val binders: MutableList<PresenterField<TicketStageFragment>> = ArrayList()
        binders.add(presenterBinder())
        return binders
    }
}
