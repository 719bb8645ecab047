/*
 * Tells the presenter library how to fill EstateEditingFragment's presenter field: the field list
 * holds just this one entry, the fragment's own providePresenter creates the presenter, and bind
 * stores the result on the fragment.
 */
package com.mirarel.features.estate.estateedit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstateEditingFragment$$PresentersBinder` : PresenterBinder<EstateEditingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EstateEditingFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<EstateEditingFragment>("presenter", PresenterType.LOCAL, null, EstateEditingPresenter::class.java) {

        override fun bind(target: EstateEditingFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter handed in is not an
            // EstateEditingPresenter.
            target.presenter = presenter as EstateEditingPresenter
        }

        override fun providePresenter(delegateTarget: EstateEditingFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
