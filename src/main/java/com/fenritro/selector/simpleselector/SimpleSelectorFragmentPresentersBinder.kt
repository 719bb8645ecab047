/*
 * Connects SimpleSelectorFragment's presenter field to the MVP library: one field is listed, its
 * factory calls the fragment's providePresenter, and bind casts the result into the lateinit
 * field.
 */
package com.fenritro.selector.simpleselector

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SimpleSelectorFragment$$PresentersBinder` : PresenterBinder<SimpleSelectorFragment>() {

    /**
     * A single entry, so the fragment gets exactly one presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<SimpleSelectorFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<SimpleSelectorFragment>("presenter", PresenterType.LOCAL, null, SimpleSelectorPresenter::class.java) {

        // The cast throws ClassCastException if a presenter of another type arrives.
        override fun bind(target: SimpleSelectorFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SimpleSelectorPresenter
        }

        override fun providePresenter(delegateTarget: SimpleSelectorFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
