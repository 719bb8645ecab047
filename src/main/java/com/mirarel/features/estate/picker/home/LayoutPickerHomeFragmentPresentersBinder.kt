/*
 * Connects the fragment to its presenter through the MVP library: it declares one local presenter
 * field whose instance comes from the fragment's providePresenter and is then stored in the
 * fragment's presenter property.
 */
package com.mirarel.features.estate.picker.home

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LayoutPickerHomeFragment$$PresentersBinder` : PresenterBinder<LayoutPickerHomeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<LayoutPickerHomeFragment>> {
        return arrayListOf(
                presenterBinder()
        )
    }

    inner class presenterBinder : PresenterField<LayoutPickerHomeFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            LayoutPickerHomePresenter::class.java
    ) {
        override fun bind(fragment: LayoutPickerHomeFragment, presenter: MvpPresenter<*>) {
            // The cast expects the instance made by providePresenter below; a presenter of any
            // other type would throw ClassCastException.
            fragment.presenter = presenter as LayoutPickerHomePresenter
        }

        override fun providePresenter(fragment: LayoutPickerHomeFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }
}
