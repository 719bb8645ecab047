/*
 * Connects MenuFragment's presenter field to Moxy. getPresenterFields returns a single
 * PresenterField, which obtains the presenter through the fragment's providePresenter and then
 * writes it into the lateinit field in bind.
 */
package com.mirarel.featuresold.menu

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MenuFragment$$PresentersBinder` : PresenterBinder<MenuFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MenuFragment>> {
        val list = ArrayList<PresenterField<MenuFragment>>()
        list.add(presenterBinder())
        return list
    }

    /**
     * Describes the field named presenter, of LOCAL type and holding a MenuPresenter.
     */
    inner class presenterBinder : PresenterField<MenuFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        MenuPresenter::class.java
    ) {
        override fun bind(target: MenuFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any presenter other than a MenuPresenter is
            // passed in.
            target.presenter = presenter as MenuPresenter
        }

        override fun providePresenter(delegateTarget: MenuFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
