/*
 * Connects CreateMassEventFragment to its presenter for the MVP library: getPresenterFields
 * reports a single field, and its presenterBinder asks the fragment's providePresenter for an
 * instance and then writes that instance into the fragment's presenter property.
 */
package com.quararo.calendar.create.massevent

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateMassEventFragment$$PresentersBinder` : PresenterBinder<CreateMassEventFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateMassEventFragment>> {
        val list = mutableListOf<PresenterField<CreateMassEventFragment>>()
        list.add(presenterBinder())
        return list
    }

    /**
     * The field name "presenter" matches the fragment's lateinit property that bind assigns.
     */
    inner class presenterBinder : PresenterField<CreateMassEventFragment>(
        "presenter",
        PresenterType.LOCAL, null, CreateMassEventPresenter::class.java
    ) {
        override fun bind(target: CreateMassEventFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if providePresenter ever supplies a presenter of another
            // type.
            target.presenter = presenter as CreateMassEventPresenter
        }

        override fun providePresenter(delegateTarget: CreateMassEventFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
