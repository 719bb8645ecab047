/*
 * A Moxy binder that declares the fragment's single presenter field, "presenter", as LOCAL with no
 * tag. providePresenter delegates creation to the fragment's @ProvidePresenter method, and bind
 * stores the result in the lateinit field, which must happen before the fragment touches
 * presenter.
 */
package com.mirarel.features.shows.createobjectshow

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateObjectShowFragment$$PresentersBinder` : PresenterBinder<CreateObjectShowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateObjectShowFragment>> {
        return mutableListOf<PresenterField<CreateObjectShowFragment>>(presenterBinder())
    }

    inner class presenterBinder : PresenterField<CreateObjectShowFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CreateObjectShowPresenter::class.java
    ) {

        /**
         * The cast throws ClassCastException if Moxy hands over a presenter of another class.
         */
        override fun bind(target: CreateObjectShowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CreateObjectShowPresenter;
        }

        override fun providePresenter(target: CreateObjectShowFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
