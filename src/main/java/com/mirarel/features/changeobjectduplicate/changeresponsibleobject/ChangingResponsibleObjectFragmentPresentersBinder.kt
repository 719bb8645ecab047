/*
 * Tells the MVP library how to fill the presenter field of ChangingResponsibleObjectFragment. The
 * one field it lists gets its presenter from the fragment's own providePresenter, and bind then
 * writes that presenter back onto the fragment.
 */
package com.mirarel.features.changeobjectduplicate.changeresponsibleobject

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ChangingResponsibleObjectFragment$$PresentersBinder` : PresenterBinder<ChangingResponsibleObjectFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ChangingResponsibleObjectFragment>> =
        mutableListOf(changingResponsiblePresenterBinder())

    /**
     * Binds changingResponsiblePresenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class changingResponsiblePresenterBinder :
        PresenterField<ChangingResponsibleObjectFragment>("changingResponsiblePresenter", PresenterType.LOCAL, null, ChangingResponsibleObjectPresenter::class.java) {

        override fun bind(target: ChangingResponsibleObjectFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter class named in this field's constructor,
            // ChangingResponsibleObjectPresenter.
            target.changingResponsiblePresenter = presenter as ChangingResponsibleObjectPresenter
        }

        // The fragment decides how the presenter is built, so this field only forwards the call.
        override fun providePresenter(delegateTarget: ChangingResponsibleObjectFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
