/*
 * Tells Moxy how to fill BannerOrderTaskFragment's presenter field. getPresenterFields returns a
 * single local field with no tag. That field's providePresenter delegates to the fragment's own
 * providePresenter, and its bind casts the created presenter and assigns it.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `BannerOrderTaskFragment$$PresentersBinder` : PresenterBinder<BannerOrderTaskFragment>() {
    inner class presenterBinder : PresenterField<BannerOrderTaskFragment>("presenter", PresenterType.LOCAL, null, BannerOrderTaskPresenter::class.java) {
        override fun bind(target: BannerOrderTaskFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field declares BannerOrderTaskPresenter as its presenter
            // class.
            target.presenter = presenter as BannerOrderTaskPresenter
        }

        override fun providePresenter(delegated: BannerOrderTaskFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<BannerOrderTaskFragment>> {
        val result = ArrayList<PresenterField<BannerOrderTaskFragment>>();
        result.add(presenterBinder());
        return result;
    }
}
