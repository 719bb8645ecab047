/*
 * Lets the MVP library fill the presenter property of RealtorObjectsFragment. It declares one
 * local presenter field, has the fragment's providePresenter create the instance, and then assigns
 * that instance back to the fragment.
 */
package com.mirarel.featuresold.realtorobjects

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `RealtorObjectsFragment$$PresentersBinder` : PresenterBinder<RealtorObjectsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<RealtorObjectsFragment>> = mutableListOf(presenterBinder())

    open inner class presenterBinder : PresenterField<RealtorObjectsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            RealtorObjectsPresenter::class.java) {
        override fun bind(target: RealtorObjectsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RealtorObjectsPresenter
        }

        override fun providePresenter(delegateTarget: RealtorObjectsFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }
}
