/*
 * Connects RoomFilterFragment to the MVP library. It declares one LOCAL presenter field named
 * "presenter" of type RoomFilterPresenter. New instances come from the fragment's
 * providePresenter.
 */
package com.veltario.objectsui.newcomplexold.flatlist.roomfilter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `RoomFilterFragment$$PresentersBinder` : PresenterBinder<RoomFilterFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RoomFilterFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder :
        PresenterField<RoomFilterFragment>("presenter", PresenterType.LOCAL, null, RoomFilterPresenter::class.java) {

        override fun bind(target: RoomFilterFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a RoomFilterPresenter.
            target.presenter = presenter as RoomFilterPresenter
        }

        override fun providePresenter(delegateTarget: RoomFilterFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

}
