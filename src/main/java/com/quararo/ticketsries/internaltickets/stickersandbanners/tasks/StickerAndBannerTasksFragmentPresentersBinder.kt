/*
 * Connects StickerAndBannerTasksFragment to the MVP library's presenter handling.
 * getPresenterFields offers a single field. That field's providePresenter asks the fragment for a
 * new presenter, and its bind writes the result into the fragment.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.tasks

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `StickerAndBannerTasksFragment$$PresentersBinder` : PresenterBinder<StickerAndBannerTasksFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<StickerAndBannerTasksFragment>> =
        mutableListOf(presenterBinder())

    /**
     * Binds presenter as a LOCAL presenter with no tag, made by the fragment's providePresenter.
     */
    inner class presenterBinder :
        PresenterField<StickerAndBannerTasksFragment>("presenter", PresenterType.LOCAL, null, StickerAndBannerTasksPresenter::class.java) {

        override fun bind(target: StickerAndBannerTasksFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as StickerAndBannerTasksPresenter
        }

        // Called by the library when it needs to create the presenter; the fragment's own
        // providePresenter decides how it is built.
        override fun providePresenter(delegateTarget: StickerAndBannerTasksFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
