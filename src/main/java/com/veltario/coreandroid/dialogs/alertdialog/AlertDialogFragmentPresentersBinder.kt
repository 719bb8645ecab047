/*
 * Tells Moxy which presenter the fragment holds: a single LOCAL presenter, stored in the presenter
 * field and built by the fragment's own providePresenter method.
 */
package com.veltario.coreandroid.dialogs.alertdialog

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `AlertDialogFragment$$PresentersBinder` : PresenterBinder<AlertDialogFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AlertDialogFragment>> {
        return mutableListOf(
            object : PresenterField<AlertDialogFragment>("presenter", PresenterType.LOCAL, null, AlertDialogPresenter::class.java) {
                override fun bind(delegated: AlertDialogFragment, presenter: MvpPresenter<*>?) {
                    delegated.presenter = presenter as AlertDialogPresenter
                }

                override fun providePresenter(delegated: AlertDialogFragment): MvpPresenter<*> {
                    return delegated.providePresenter()
                }
            }
        )
    }

}
