/*
 * Gives the MVP framework the single presenter field of NewComplexFragment. Creation is delegated
 * to the fragment's own providePresenter, and bind then writes the result into its presenter
 * field.
 */
package com.mirarel.features.newcomplex

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NewComplexFragment$$PresentersBinder` : PresenterBinder<NewComplexFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<NewComplexFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<NewComplexFragment>("presenter", PresenterType.LOCAL, null, NewComplexPresenter::class.java) {

        override fun bind(target: NewComplexFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the fragment providing the NewComplexPresenter declared for this
            // field.
            target.presenter = presenter as NewComplexPresenter
        }

        override fun providePresenter(delegateTarget: NewComplexFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
