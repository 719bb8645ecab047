/*
 * Binds LawyerDocumentTypeSelectorFragment to its presenter for the MVP library. The one field it
 * returns creates the presenter through the fragment and then writes it into the fragment's
 * presenter property, so creation always comes before binding.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LawyerDocumentTypeSelectorFragment$$PresentersBinder` : PresenterBinder<LawyerDocumentTypeSelectorFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<LawyerDocumentTypeSelectorFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<LawyerDocumentTypeSelectorFragment>("presenter", PresenterType.LOCAL, null, LawyerDocumentTypeSelectorPresenter::class.java) {

        // The cast matches the LawyerDocumentTypeSelectorPresenter class declared for the field; a
        // presenter of another class would throw ClassCastException.
        override fun bind(target: LawyerDocumentTypeSelectorFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LawyerDocumentTypeSelectorPresenter
        }

        override fun providePresenter(delegateTarget: LawyerDocumentTypeSelectorFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
