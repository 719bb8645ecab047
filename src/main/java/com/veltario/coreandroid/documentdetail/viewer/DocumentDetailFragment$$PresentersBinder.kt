/*
 * Tells the MVP library how to create and attach the fragment's presenter. There is one local
 * presenter field named presenter, with no tag. It is created through the fragment's
 * providePresenter and assigned back by a cast.
 */
package com.veltario.coreandroid.documentdetail.viewer

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DocumentDetailFragment$$PresentersBinder` : PresenterBinder<DocumentDetailFragment>() {
    inner class presenterBinder :
            PresenterField<DocumentDetailFragment>("presenter", PresenterType.LOCAL, null, DocumentDetailPresenter::class.java) {
        override fun bind(target: DocumentDetailFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a DocumentDetailPresenter; any other
            // presenter type would fail here with ClassCastException.
            target.presenter = presenter as DocumentDetailPresenter
        }

        override fun providePresenter(delegated: DocumentDetailFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    /**
     * Builds a new list on each call, holding the single presenter field.
     */
    override fun getPresenterFields(): List<PresenterField<DocumentDetailFragment>> {
        val presenters = mutableListOf<PresenterField<DocumentDetailFragment>>()
        presenters += presenterBinder()
        return presenters
    }
}
