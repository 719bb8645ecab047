/*
 * Lets the MVP library fill the fragment's single presenter field. getPresenterFields lists one
 * PresenterField. Its providePresenter asks the fragment for an instance, and its bind writes that
 * instance into the fragment's lateinit property.
 */
package com.veltario.coreandroid.loader

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `LoaderOverlayFragment$$PresentersBinder` : PresenterBinder<LoaderOverlayFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<LoaderOverlayFragment>> = mutableListOf<PresenterField<LoaderOverlayFragment>>().also { list ->
        list.add(presenterBinder())
    }

    /**
     * Registers a LOCAL presenter under the field name presenter, which must match the property in
     * LoaderOverlayFragment.
     */
    inner class presenterBinder : PresenterField<LoaderOverlayFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        LoaderOverlayPresenter::class.java
    ) {

        override fun bind(fragment: LoaderOverlayFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns a LoaderOverlayPresenter.
            fragment.presenter = presenter as LoaderOverlayPresenter
        }

        override fun providePresenter(fragment: LoaderOverlayFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
