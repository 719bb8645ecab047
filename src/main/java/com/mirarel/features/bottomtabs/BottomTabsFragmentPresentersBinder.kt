/*
 * Tells Moxy about the fragment's single presenter field, named "presenter", of LOCAL type with no
 * tag. Moxy gets the instance through the fragment's providePresenter, which takes it from the
 * fragment's scope. bind then casts it to BottomTabsPresenter and assigns it to that field.
 */
package com.mirarel.features.bottomtabs

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BottomTabsFragment$$PresentersBinder` : PresenterBinder<BottomTabsFragment>() {
    override fun getPresenterFields(): List<PresenterField<BottomTabsFragment>> {
        val presenterFields = ArrayList<PresenterField<BottomTabsFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<BottomTabsFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            BottomTabsPresenter::class.java
    ) {
        override fun bind(target: BottomTabsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BottomTabsPresenter
        }

        override fun providePresenter(delegated: BottomTabsFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
