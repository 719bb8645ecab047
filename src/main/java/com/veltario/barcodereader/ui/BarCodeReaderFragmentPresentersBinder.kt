/*
 * Lets the MVP library find the fragment's single presenter field: it reports one LOCAL field
 * named presenter, creates its value through the fragment's providePresenter and assigns that
 * value back to the field.
 */
package com.veltario.barcodereader.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BarCodeReaderFragment$$PresentersBinder` : PresenterBinder<BarCodeReaderFragment>() {

    /**
     * Builds a new list on each call, holding just the one field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<BarCodeReaderFragment>> {
        val presenters = mutableListOf<PresenterField<BarCodeReaderFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<BarCodeReaderFragment>("presenter", PresenterType.LOCAL, null, BarCodeReaderPresenter::class.java) {
        override fun bind(delegated: BarCodeReaderFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter having come from providePresenter below, which
            // yields a BarCodeReaderPresenter.
            delegated.presenter = presenter as BarCodeReaderPresenter
        }

        override fun providePresenter(delegated: BarCodeReaderFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
