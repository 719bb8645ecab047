/*
 * Tells the MVP library how to fill MassEventFragment's presenter field. The single PresenterField
 * delegates creation to the fragment's providePresenter, and bind assigns the result back to the
 * field.
 */
package com.quararo.calendar.eventdetailedold.massevent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MassEventFragment$$PresentersBinder` : PresenterBinder<MassEventFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MassEventFragment>> {
        val presenters = mutableListOf<PresenterField<MassEventFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The name must match the fragment's presenter property, declared as a LOCAL presenter with no
     * tag.
     */
    inner class presenterBinder : PresenterField<MassEventFragment>("presenter", PresenterType.LOCAL, null, MassEventPresenter::class.java) {
        public override fun bind(target: MassEventFragment, presenter: MvpPresenter<*>) {
            // The cast fails if a presenter of another type is passed in.
            target.presenter = (presenter as MassEventPresenter)
         }

        public override fun providePresenter(delegateTarget: MassEventFragment): MvpPresenter<*> = delegateTarget.providePresenter()
     }
}
