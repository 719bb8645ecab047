/*
 * Tells the Moxy MVP framework how to create and attach the presenter for DocumentViewerFragment.
 * getPresenterFields reports a single field. That field's bind and providePresenter go through the
 * fragment's own presenter property and providePresenter method.
 */
package com.quararo.ticketsries.documentsold.viewer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DocumentViewerFragment$$PresentersBinder` : PresenterBinder<DocumentViewerFragment>() {

    override fun getPresenterFields(): List<PresenterField<DocumentViewerFragment>> {
        return ArrayList<PresenterField<DocumentViewerFragment>>().also {
            it.add(presenterBinder())
        }
    }

    inner
    /**
     * Describes the fragment's "presenter" property as a LOCAL presenter of type
     * DocumentViewerPresenter with a null tag.
     */
    class presenterBinder() : PresenterField<DocumentViewerFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            DocumentViewerPresenter::class.java
    ) {

        override fun bind(target: DocumentViewerFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter produced through providePresenter below.
            target.presenter = presenter as DocumentViewerPresenter
        }

        override fun providePresenter(delegateProvider: DocumentViewerFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
