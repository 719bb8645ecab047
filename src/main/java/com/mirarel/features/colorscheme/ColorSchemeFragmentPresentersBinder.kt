/*
 * Binds the fragment's presenter field for the Moxy MVP library. getPresenterFields reports one
 * field, "presenter", of LOCAL type with a null tag. Its presenter comes from the fragment's
 * providePresenter and is then written back to ColorSchemeFragment.presenter through bind.
 */
package com.mirarel.features.colorscheme

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ColorSchemeFragment$$PresentersBinder` : PresenterBinder<ColorSchemeFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ColorSchemeFragment>> {
        val presenters = ArrayList<PresenterField<ColorSchemeFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<ColorSchemeFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ColorSchemePresenter::class.java,
        ) {
        override fun bind(delegated: ColorSchemeFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter being the ColorSchemePresenter class declared for
            // this field.
            delegated.presenter = presenter as ColorSchemePresenter
        }

        override fun providePresenter(delegated: ColorSchemeFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
