/*
 * Supplies the fragment's single presenter field to the MVP library's binder. getPresenterFields
 * returns a one-element list holding a presenterBinder. That binder gets its presenter from the
 * fragment's providePresenter and then casts it and writes it back into the fragment's presenter
 * property.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `BannerInstallationTaskFragment$$PresentersBinder` :
    PresenterBinder<BannerInstallationTaskFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BannerInstallationTaskFragment>> {
        // The capacity of 1 matches the one field added below.
        val presenterFields = ArrayList<PresenterField<BannerInstallationTaskFragment>>(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder :
        PresenterField<BannerInstallationTaskFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            BannerInstallationTaskPresenter::class.java
        ) {


        override fun bind(
            target: BannerInstallationTaskFragment,
            presenter: MvpPresenter<*>?
        ) {
            // A presenter of any other type fails here with a ClassCastException.
            target.presenter = presenter as BannerInstallationTaskPresenter
        }

        override fun providePresenter(target: BannerInstallationTaskFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

}
