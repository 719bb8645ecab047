/*
 * Binds EstateFragment's single presenter field for the Moxy library: getPresenterFields returns
 * one PresenterField, through which Moxy asks the fragment to create an EstatePresenter and then
 * assigns it back.
 */
package com.mirarel.features.estate

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstateFragment$$PresentersBinder` : PresenterBinder<EstateFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EstateFragment>> {
        val bindings = mutableListOf<PresenterField<EstateFragment>>()
        bindings.add(presenterBinder())
        return bindings
    }

    /**
     * Declares the field named presenter as LOCAL, with no tag, of class EstatePresenter.
     */
    inner class presenterBinder : PresenterField<EstateFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EstatePresenter::class.java
    ) {
        override fun bind(
            target: EstateFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as EstatePresenter
        }

        override fun providePresenter(delegateTarget: EstateFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
