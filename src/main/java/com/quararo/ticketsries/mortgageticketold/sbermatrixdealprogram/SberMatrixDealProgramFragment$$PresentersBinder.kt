/*
 * Tells the MVP library how to fill SberMatrixDealProgramFragment's presenter property: the single
 * field description gets an instance from the fragment's providePresenter and writes it back
 * through bind.
 */
package com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

internal class `SberMatrixDealProgramFragment$$PresentersBinder` : PresenterBinder<SberMatrixDealProgramFragment>() {

    /**
     * A new read-only list with this one field is returned on each call.
     */
    override fun getPresenterFields(): List<PresenterField<SberMatrixDealProgramFragment>> = listOf(presenterBinder())

    inner class presenterBinder : PresenterField<SberMatrixDealProgramFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        SberMatrixDealProgramPresenter::class.java
    ) {
        override fun providePresenter(delegate: SberMatrixDealProgramFragment): MvpPresenter<*> = delegate.providePresenter()
        override fun bind(delegate: SberMatrixDealProgramFragment, presenter: MvpPresenter<*>) {
            // The cast matches the SberMatrixDealProgramPresenter class given to the field's
            // constructor above.
            delegate.presenter = presenter as SberMatrixDealProgramPresenter
        }
    }
}
