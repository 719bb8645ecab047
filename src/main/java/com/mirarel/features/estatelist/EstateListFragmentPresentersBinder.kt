/*
 * Gives the MVP framework its one presenter field of EstateListFragment. The framework gets the
 * instance through the binder's providePresenter, which defers to the fragment, and stores it with
 * bind.
 */
package com.mirarel.features.estatelist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstateListFragment$$PresentersBinder` : PresenterBinder<EstateListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EstateListFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<EstateListFragment>("presenter", PresenterType.LOCAL, null, EstateListPresenter::class.java) {

        override fun bind(target: EstateListFragment, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter returning the EstateListPresenter declared for
            // this field.
            target.presenter = presenter as EstateListPresenter
        }

        override fun providePresenter(delegateTarget: EstateListFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
