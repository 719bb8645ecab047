/*
 * Connects SharingFragment to the MVP library by declaring a single local presenter field named
 * "presenter". The library asks the field for an instance, which comes from the fragment's
 * Toothpick scope. It then calls bind, which casts the instance and stores it in the fragment's
 * lateinit presenter.
 */
package com.mirarel.featuresold.share

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SharingFragment$$PresentersBinder`: PresenterBinder<SharingFragment>() {
    inner class presenterBinder : PresenterField<SharingFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SharingPresenter::class.java
    ) {
        override fun bind(target: SharingFragment, presenter: MvpPresenter<*>) {
            // A presenter of another type fails here with ClassCastException.
            target.presenter = presenter as SharingPresenter
        }
    
        override fun providePresenter(target: SharingFragment): MvpPresenter<*> {
            return  target.providePresenter()
        }
    }
    
    override fun getPresenterFields(): List<PresenterField<SharingFragment>> {
        val presenters = ArrayList<PresenterField<SharingFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
