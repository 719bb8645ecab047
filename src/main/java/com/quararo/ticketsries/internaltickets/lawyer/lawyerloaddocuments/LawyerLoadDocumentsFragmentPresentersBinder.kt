/*
 * Connects LawyerLoadDocumentsFragment to its presenter. getPresenterFields returns a single field
 * description for "presenter": type LOCAL, a null tag and the LawyerLoadDocumentsPresenter class.
 * Through that description, providePresenter gets the instance from the fragment's scope, and bind
 * writes it into the fragment's lateinit field.
 */
package com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LawyerLoadDocumentsFragment$$PresentersBinder` :
    PresenterBinder<LawyerLoadDocumentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<LawyerLoadDocumentsFragment>> {
        val presenters = mutableListOf<PresenterField<LawyerLoadDocumentsFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<LawyerLoadDocumentsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        LawyerLoadDocumentsPresenter::class.java) {

        override fun bind(targetClass: LawyerLoadDocumentsFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if it receives a presenter of any other
            // type.
            targetClass.presenter = presenter as LawyerLoadDocumentsPresenter
        }

        override fun providePresenter(delegated: LawyerLoadDocumentsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
