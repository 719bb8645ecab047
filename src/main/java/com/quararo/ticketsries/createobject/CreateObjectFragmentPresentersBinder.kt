/*
 * Tells the MVP library that CreateObjectFragment has one presenter field, named presenter, of
 * LOCAL type with no tag.
 */
package com.quararo.ticketsries.createobject

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateObjectFragment$$PresentersBinder` : PresenterBinder<CreateObjectFragment>() {
    override fun getPresenterFields(): List<PresenterField<CreateObjectFragment>> = buildList {
        add(presenterBinder())
    }

    inner class presenterBinder : PresenterField<CreateObjectFragment>(
        "presenter", PresenterType.LOCAL, null, CreateObjectPresenter::class.java
    ) {
        override fun bind(targetView: CreateObjectFragment, presenter: MvpPresenter<*>) {
            // Casts the supplied presenter and writes it into the fragment's lateinit field, which
            // the stage adapters need before their first use.
            targetView.presenter = presenter as CreateObjectPresenter
        }

        override fun providePresenter(targetView: CreateObjectFragment): MvpPresenter<*> =
            targetView.providePresenter()
    }
}
