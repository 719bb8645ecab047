/*
 * Tells the presenter library how to fill DocumentViewerFragment's presenter field.
 * getPresenterFields returns one field description: the name "presenter", LOCAL type, a null tag
 * and the class DocumentViewerPresenter. The library creates the presenter through
 * providePresenter and assigns it with bind.
 */
package com.quararo.ticketsries.documents.viewer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DocumentViewerFragment$$PresentersBinder` : PresenterBinder<DocumentViewerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DocumentViewerFragment>> {
        val presentersList = mutableListOf<PresenterField<DocumentViewerFragment>>()
        presentersList.add(presenterBinder)

        return presentersList
    }

    private val presenterBinder =
        object :
            PresenterField<DocumentViewerFragment>(
                "presenter",
                PresenterType.LOCAL,
                null,
                DocumentViewerPresenter::class.java
            ) {
            // The unchecked cast relies on the presenter having come from providePresenter, which
            // only returns a DocumentViewerPresenter.
            override fun bind(
                target: DocumentViewerFragment,
                presenter: MvpPresenter<*>
            ) {
                target.presenter = presenter as DocumentViewerPresenter
            }

            override fun providePresenter(delegated: DocumentViewerFragment): MvpPresenter<*> =
                delegated.providePresenter()
        }
}
