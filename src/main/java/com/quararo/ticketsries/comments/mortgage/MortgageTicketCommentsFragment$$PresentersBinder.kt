/*
 * Connects Moxy's presenter lifecycle to MortgageTicketCommentsFragment. getPresenterFields
 * exposes a single LOCAL field. Moxy asks that field to providePresenter from the fragment, then
 * calls bind to store the result in the fragment's presenter property.
 */
package com.quararo.ticketsries.comments.mortgage

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `MortgageTicketCommentsFragment$$PresentersBinder` : PresenterBinder<MortgageTicketCommentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<MortgageTicketCommentsFragment>> {
        val list = ArrayList<PresenterField<MortgageTicketCommentsFragment>>()
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<MortgageTicketCommentsFragment>("presenter",  PresenterType.LOCAL, null, MortgageTicketCommentsPresenter::class.java) {

        override fun bind(target: MortgageTicketCommentsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below only returns a
            // MortgageTicketCommentsPresenter. Until bind has run, reading the fragment's lateinit
            // presenter throws.
            target.presenter=presenter as MortgageTicketCommentsPresenter
        }

        override fun providePresenter(delegateTarget: MortgageTicketCommentsFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
