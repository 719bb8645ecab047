/*
 * Lets the MVP library create and attach the fragment's presenter. It declares one local field
 * named presenter of type StickerAndBannerTypesPresenter, gets the instance through the fragment's
 * providePresenter, and assigns it back.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.type

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `StickerAndBannerTypesFragment$$PresentersBinder` :
    PresenterBinder<StickerAndBannerTypesFragment>() {

    override fun getPresenterFields(): List<PresenterField<StickerAndBannerTypesFragment>> = listOf(
        presenterBinder()
    )

    inner class presenterBinder : PresenterField<StickerAndBannerTypesFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        StickerAndBannerTypesPresenter::class.java
    ) {
        override fun providePresenter(delegate: StickerAndBannerTypesFragment): MvpPresenter<*> = delegate.providePresenter()
        override fun bind(delegate: StickerAndBannerTypesFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library passes any other presenter type.
            delegate.presenter = presenter as StickerAndBannerTypesPresenter
        }
    }
}
