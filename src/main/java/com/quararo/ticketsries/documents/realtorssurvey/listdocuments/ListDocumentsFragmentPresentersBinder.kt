/*
 * Tells the MVP library about the fragment's single presenter field. The library reads the list
 * from getPresenterFields, asks the field for a presenter through the fragment's providePresenter,
 * and then calls bind to store it in the fragment's presenter property.
 */
package com.quararo.ticketsries.documents.realtorssurvey.listdocuments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ListDocumentsFragment$$PresentersBinder`: PresenterBinder<ListDocumentsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ListDocumentsFragment>> {
        val presentersList: MutableList<PresenterField<ListDocumentsFragment>> = ArrayList()
        presentersList.add(presenterBinder())
        return presentersList
    }

    /**
     * The field is declared by its property name "presenter", as a local presenter with a null
     * tag, of type ListDocumentsPresenter.
     */
    inner class presenterBinder: PresenterField<ListDocumentsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ListDocumentsPresenter::class.java
    ) {
        override fun bind(target: ListDocumentsFragment, presenter: MvpPresenter<*>) {
            // The cast expects the library to hand back the ListDocumentsPresenter built by
            // providePresenter below.
            target.presenter = presenter as ListDocumentsPresenter
        }

        override fun providePresenter(delegateTarget: ListDocumentsFragment): MvpPresenter<*>{
            return delegateTarget.providePresenter()
        }
    }
}
