/*
 * Tells the Moxy delegate about the fragment's presenter field. getPresenterFields returns one
 * entry for the "presenter" property, with LOCAL type and no tag. The delegate creates the
 * presenter through the fragment's providePresenter, then calls bind to assign it to the lateinit
 * field.
 */
package com.mirarel.featuresold.estate.estateedit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EstateEditingFragment$$PresentersBinder` : PresenterBinder<EstateEditingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<EstateEditingFragment>> {
        val presenters: MutableList<PresenterField<EstateEditingFragment>> = ArrayList()
        presenters.add(presenterBinder())
        return presenters
    }


    /**
     * The tag argument is null, so no custom tag is supplied for this presenter.
     */
    inner class presenterBinder : PresenterField<EstateEditingFragment>("presenter", PresenterType.LOCAL, null, EstateEditingPresenter::class.java) {
        override fun bind(target: EstateEditingFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter coming from providePresenter below, which returns
            // an EstateEditingPresenter.
            target.presenter = presenter as EstateEditingPresenter
        }

        override fun providePresenter(delegateTarget: EstateEditingFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
