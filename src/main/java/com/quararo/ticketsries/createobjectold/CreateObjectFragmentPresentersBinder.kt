/*
 * Connects the fragment's presenter property to the MVP library. getPresenterFields lists one
 * field. Through it, the library gets the presenter from the fragment's providePresenter and
 * assigns it back with bind.
 */
package com.quararo.ticketsries.createobjectold

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateObjectFragment$$PresentersBinder` : PresenterBinder<CreateObjectFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateObjectFragment>> {
        return mutableListOf(presenterBinder())
    }

    inner class presenterBinder : PresenterField<CreateObjectFragment>(
        "presenter", PresenterType.LOCAL, null,
        CreateObjectPresenter::class.java
    ) {
        override fun bind(target: CreateObjectFragment, presenter: MvpPresenter<*>) {
            // The cast throws if any other presenter type is passed.
            target.presenter = presenter as CreateObjectPresenter
        }

        override fun providePresenter(delegateTarget: CreateObjectFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

}
