/*
 * Connects SelectorFragment's presenter field to the MVP library: one field is listed, its factory
 * calls the fragment's providePresenter, and bind writes the result back into the lateinit field.
 */
package com.fenritro.selector

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SelectorFragment$$PresentersBinder` : PresenterBinder<SelectorFragment>() {

    /**
     * A single entry, so the fragment gets exactly one presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SelectorFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<SelectorFragment>("presenter", PresenterType.LOCAL, null, SelectorPresenter::class.java) {

        // The cast throws ClassCastException if a presenter of another type arrives.
        override fun bind(target: SelectorFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectorPresenter
        }

        override fun providePresenter(delegateTarget: SelectorFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
