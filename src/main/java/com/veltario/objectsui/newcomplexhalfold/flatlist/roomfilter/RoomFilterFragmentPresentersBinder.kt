/*
 * Lets Moxy hand RoomFilterFragment its presenter: the binder lists one field, which gets a LOCAL
 * RoomFilterPresenter from the fragment's providePresenter and then writes it into the fragment's
 * presenter property.
 */
package com.veltario.objectsui.newcomplexhalfold.flatlist.roomfilter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `RoomFilterFragment$$PresentersBinder` : PresenterBinder<RoomFilterFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RoomFilterFragment>> {
        val presenters = mutableListOf<PresenterField<RoomFilterFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    open inner class presenterBinder : PresenterField<RoomFilterFragment>(
            "presenter", PresenterType.LOCAL, null, RoomFilterPresenter::class.java) {

        override fun bind(target: RoomFilterFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field declares RoomFilterPresenter as its presenter
            // class; any other presenter would throw ClassCastException here.
            target.presenter = presenter as RoomFilterPresenter
        }

        override fun providePresenter(delegateTag: RoomFilterFragment) = delegateTag.providePresenter()
    }
}
