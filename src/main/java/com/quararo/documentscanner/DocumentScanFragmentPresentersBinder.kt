/*
 * Registers the fragment's single presenter field with the Moxy MVP framework as a local presenter
 * with no tag. It creates the presenter through the fragment's providePresenter and writes the
 * result back into the presenter field.
 */
package com.quararo.documentscanner

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DocumentScanFragment$$PresentersBinder` : PresenterBinder<DocumentScanFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DocumentScanFragment>> {
        return arrayListOf<PresenterField<DocumentScanFragment>>().apply {
            
            add(
                presenterBinder()
            )
        }
    }
    
    inner class presenterBinder : PresenterField<DocumentScanFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        DocumentScanPresenter::class.java
    ) {
        override fun bind(target: DocumentScanFragment, presenter: MvpPresenter<*>?) {
            // The cast holds because providePresenter always returns a DocumentScanPresenter.
            target.presenter = presenter as DocumentScanPresenter
        }

        override fun providePresenter(target: DocumentScanFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
