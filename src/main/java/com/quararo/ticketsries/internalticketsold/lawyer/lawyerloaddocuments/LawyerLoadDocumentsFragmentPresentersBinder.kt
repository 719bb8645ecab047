/*
 * Tells Moxy that the fragment has one presenter field, named "presenter", of type LOCAL with a
 * null tag, holding a LawyerLoadDocumentsPresenter. Moxy gets the instance through
 * providePresenter and then passes it to bind, which writes it into the fragment.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

// Binds the fragment's presenter field for Moxy.
class `LawyerLoadDocumentsFragment$$PresentersBinder` : PresenterBinder<LawyerLoadDocumentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<LawyerLoadDocumentsFragment>> {
        val presenterFields = arrayListOf<PresenterField<LawyerLoadDocumentsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<LawyerLoadDocumentsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        LawyerLoadDocumentsPresenter::class.java
    ) {

        override fun bind(
            target: LawyerLoadDocumentsFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast relies on Moxy passing back the LawyerLoadDocumentsPresenter that
            // providePresenter created.
            target.presenter = presenter as LawyerLoadDocumentsPresenter
        }

        override fun providePresenter(delegateTarget: LawyerLoadDocumentsFragment): MvpPresenter<*> {
            // Hands creation over to the fragment's @ProvidePresenter method.
            return delegateTarget.providePresenter()
        }
    }
}
