/*
 * Tells the Moxy MVP library how to fill DialogFragment's presenter field: getPresenterFields
 * returns a single PresenterField that asks the fragment to create the presenter, then stores it
 * into the field.
 */
package com.veltario.coreandroid.dialogs.dialog

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `DialogFragment$$PresentersBinder` : PresenterBinder<DialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<DialogFragment>> {
        return mutableListOf<PresenterField<DialogFragment>>().also {
            it.add(presenterBinder())
        }
    }

    /**
     * Declared as field "presenter", type LOCAL, null tag and class DialogPresenter; creation is
     * delegated to the fragment itself.
     */
    inner class presenterBinder : PresenterField<DialogFragment>(
            "presenter", PresenterType.LOCAL, null, DialogPresenter::class.java
    ) {
        override fun bind(target: DialogFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another class is passed.
            target.presenter = presenter as DialogPresenter
        }

        override fun providePresenter(delegateTarget: DialogFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

    }
}
