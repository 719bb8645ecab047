/*
 * Links the fragment's presenter field to the MVP library. It reports one local field named
 * presenter of type CreateStickerTaskPresenter. It creates the presenter through the fragment's
 * providePresenter and writes it into the fragment's lateinit presenter.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateStickerTaskFragment$$PresentersBinder` : PresenterBinder<CreateStickerTaskFragment>() {

    override fun getPresenterFields() =
        mutableListOf<PresenterField<CreateStickerTaskFragment>>().apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<CreateStickerTaskFragment>(
        "presenter", PresenterType.LOCAL, null, CreateStickerTaskPresenter::class.java
    ) {
        override fun bind(
            target: CreateStickerTaskFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast matches the presenter class this field declares.
            target.presenter = presenter as CreateStickerTaskPresenter
        }

        override fun providePresenter(delegated: CreateStickerTaskFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

}
