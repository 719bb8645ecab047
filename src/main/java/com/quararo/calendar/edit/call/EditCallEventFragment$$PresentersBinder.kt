/*
 * Tells the presenter library how to attach a presenter to EditCallEventFragment. It declares one
 * field named presenter with local type, obtains the instance from the fragment's own
 * providePresenter, and writes it back into the fragment's presenter property.
 */
package com.quararo.calendar.edit.call

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditCallEventFragment$$PresentersBinder` : PresenterBinder<EditCallEventFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EditCallEventFragment>> {
        val presenterFields = mutableListOf<PresenterField<EditCallEventFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * The cast to EditCallEventPresenter fails at runtime if the library hands over any other
     * presenter type.
     */
    inner class presenterBinder : PresenterField<EditCallEventFragment>("presenter", PresenterType.LOCAL, null, EditCallEventPresenter::class.java) {
        override fun bind(`object`: EditCallEventFragment, presenter: MvpPresenter<*>?) {
            `object`.presenter = presenter as EditCallEventPresenter
        }
        override fun providePresenter(`object`: EditCallEventFragment): MvpPresenter<*>? {
            return `object`.providePresenter()
        }
    }
}
