/*
 * Lets the MVP library create SelectedDistrictsFragment's presenter through the fragment and then
 * assign it to the fragment's presenter property.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SelectedDistrictsFragment$$PresentersBinder` : PresenterBinder<SelectedDistrictsFragment>() {

    override fun getPresenterFields(): List<PresenterField<SelectedDistrictsFragment>> = listOf(presenterBinder())

    /**
     * The field is LOCAL with a null tag, so the presenter belongs to this fragment's own delegate
     * and is not shared globally.
     */
    inner class presenterBinder : PresenterField<SelectedDistrictsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SelectedDistrictsPresenter::class.java
    ) {
        override fun providePresenter(delegate: SelectedDistrictsFragment): MvpPresenter<*> = delegate.providePresenter()
        override fun bind(delegate: SelectedDistrictsFragment, presenter: MvpPresenter<*>) {
            delegate.presenter = presenter as SelectedDistrictsPresenter
        }
    }
}
