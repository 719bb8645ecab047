/*
 * Lets the MVP library create, keep and attach the fragment's presenter. getPresenterFields
 * reports a single field. That field asks the fragment for a new presenter through
 * providePresenter and writes the result into the fragment's presenter property.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

@Suppress(
    "unchecked_cast",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "IMPLICIT_CAST_TO_ANY",
    "UNUSED_VARIABLE",
    "UNUSED_EXPRESSION",
    "RemoveRedundantBackticks"
)
internal class `CreateBannerInstallationTaskFragment$$PresentersBinder` :
    PresenterBinder<CreateBannerInstallationTaskFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateBannerInstallationTaskFragment>> {
        val presenterBinders: MutableList<PresenterField<CreateBannerInstallationTaskFragment>> = mutableListOf()

        presenterBinders.add(presenterBinder())

        return presenterBinders
    }

    /**
     * Describes the field named presenter with LOCAL type, tying the presenter to this fragment
     * rather than sharing it globally.
     */
    open inner class presenterBinder : PresenterField<CreateBannerInstallationTaskFragment>(
        "presenter", PresenterType.LOCAL, null,
        CreateBannerInstallationTaskPresenter::class.java
    ) {

        override fun bind(target: CreateBannerInstallationTaskFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter always returns this presenter type.
            target.presenter = presenter as CreateBannerInstallationTaskPresenter
        }

        override fun providePresenter(delegateTarget: CreateBannerInstallationTaskFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
