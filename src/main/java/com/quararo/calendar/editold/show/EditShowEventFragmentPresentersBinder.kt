/*
 * Connects the fragment to the MVP library's presenter handling. It reports one LOCAL presenter
 * field with no tag. That presenter is created by the fragment's providePresenter and then written
 * into the fragment's presenter property by bind.
 */
package com.quararo.calendar.editold.show

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditShowEventFragment$$PresentersBinder` :
    PresenterBinder<EditShowEventFragment>() {

    inner class presenterBinder : PresenterField<EditShowEventFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EditShowEventPresenter::class.java
    ) {

        override fun bind(target: EditShowEventFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of any other type is passed in.
            target.presenter = presenter as EditShowEventPresenter
        }

        override fun providePresenter(delegated: EditShowEventFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<EditShowEventFragment>> {
        val list = ArrayList<PresenterField<EditShowEventFragment>>()
        // The list holds only this field, so the fragment has only one presenter.
        list.add(presenterBinder())
        return list
    }
}
