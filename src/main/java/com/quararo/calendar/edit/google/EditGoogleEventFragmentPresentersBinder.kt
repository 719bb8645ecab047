/*
 * Tells the MVP library how to fill EditGoogleEventFragment's presenter field. It declares a
 * single local PresenterField with no tag. That field creates the presenter by calling the
 * fragment's providePresenter and assigns it back after casting it to EditGoogleEventPresenter.
 */
package com.quararo.calendar.edit.google

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditGoogleEventFragment$$PresentersBinder` : PresenterBinder<EditGoogleEventFragment>() {

    inner class presenterBinder : PresenterField<EditGoogleEventFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        EditGoogleEventPresenter::class.java
    ) {
        override fun bind(_fragment: EditGoogleEventFragment, _presenter: MvpPresenter<*>) {
            _fragment.presenter = _presenter as EditGoogleEventPresenter
        }

        override fun providePresenter(_fragment: EditGoogleEventFragment): MvpPresenter<*> {
            return _fragment.providePresenter()
        }
    }

    /**
     * A new list holding one fresh field binder is built on every call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<EditGoogleEventFragment>> {
        val list = ArrayList<PresenterField<EditGoogleEventFragment>>();
        list.add(presenterBinder())
        return list
    }
}
