/*
 * Registers LayoutPickerFragment's presenter field with Moxy. Moxy asks providePresenter for an
 * instance only when it stores none for this field, then assigns it with bind.
 */
package com.mirarel.featuresold.estate.picker

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Exposes the fragment's single presenter field, a LOCAL presenter with no tag taken from the fragment's DI scope.
 */
class `LayoutPickerFragment$$PresentersBinder` : PresenterBinder<LayoutPickerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<LayoutPickerFragment>> = mutableListOf(presenterBinder())

    inner class presenterBinder : PresenterField<LayoutPickerFragment>("presenter", PresenterType.LOCAL, null, LayoutPickerPresenter::class.java) {
        override fun bind(target: LayoutPickerFragment, presenter: MvpPresenter<*>) {
            // The cast matches the class given to the field; another presenter type would throw
            // ClassCastException.
            target.presenter = presenter as LayoutPickerPresenter
        }

        override fun providePresenter(delegate: LayoutPickerFragment): MvpPresenter<*> = delegate.providePresenter()
    }
}
