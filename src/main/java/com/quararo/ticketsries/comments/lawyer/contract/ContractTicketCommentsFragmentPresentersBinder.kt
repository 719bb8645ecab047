/*
 * Tells the MVP library how to fill the presenter property of ContractTicketCommentsFragment. The
 * single field binder creates the presenter through the fragment's own providePresenter and writes
 * it back into the lateinit property.
 */
package com.quararo.ticketsries.comments.lawyer.contract

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ContractTicketCommentsFragment$$PresentersBinder` :
        PresenterBinder<ContractTicketCommentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ContractTicketCommentsFragment>> {
        val presenterFields = mutableListOf<PresenterField<ContractTicketCommentsFragment>>()
        presenterFields += presenterBinder()
        return presenterFields
    }

    /**
     * The string "presenter" names the fragment property this binder fills, and
     * PresenterType.LOCAL ties the presenter to this fragment instead of sharing it globally.
     */
    inner class presenterBinder :
            PresenterField<ContractTicketCommentsFragment>("presenter", PresenterType.LOCAL, null,
            ContractTicketCommentsPresenter::class.java) {

        override fun bind(target: ContractTicketCommentsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only returns a
            // ContractTicketCommentsPresenter.
            target.presenter = presenter as ContractTicketCommentsPresenter
        }

        override fun providePresenter(target: ContractTicketCommentsFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
