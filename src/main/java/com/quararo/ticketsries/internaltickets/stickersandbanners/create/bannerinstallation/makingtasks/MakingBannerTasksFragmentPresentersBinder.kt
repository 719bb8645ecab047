/*
 * Connects MakingBannerTasksFragment to its presenter for the Moxy library. getPresenterFields
 * returns a single field description: a LOCAL presenter with no tag. Moxy uses it to make the
 * presenter through the fragment's providePresenter. It then calls bind, which stores that
 * presenter in the fragment's lateinit presenter field.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `MakingBannerTasksFragment$$PresentersBinder` : PresenterBinder<MakingBannerTasksFragment>() {

    override fun getPresenterFields(): List<PresenterField<MakingBannerTasksFragment>> =
        ArrayList<PresenterField<MakingBannerTasksFragment>>().apply {
            add(presenterBinder())
        }

    inner class presenterBinder : PresenterField<MakingBannerTasksFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        MakingBannerTasksPresenter::class.java
    ) {

        override fun bind(target: MakingBannerTasksFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns only
            // MakingBannerTasksPresenter instances.
            target.presenter = presenter as MakingBannerTasksPresenter
        }

        override fun providePresenter(delegateTarget: MakingBannerTasksFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
