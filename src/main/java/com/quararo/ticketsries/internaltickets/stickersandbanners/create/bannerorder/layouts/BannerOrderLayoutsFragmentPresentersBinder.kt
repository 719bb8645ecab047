/*
 * Connects BannerOrderLayoutsFragment's presenter property to the MVP library. The binder reports
 * one presenter field. That field's object gets the presenter from the fragment's providePresenter
 * and writes it back into the fragment's presenter property.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `BannerOrderLayoutsFragment$$PresentersBinder` : PresenterBinder<BannerOrderLayoutsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<BannerOrderLayoutsFragment>> {
        val result: MutableList<PresenterField<BannerOrderLayoutsFragment>> = ArrayList()
        result.add(presenterBinder())
        return result
    }

    /**
     * This field is registered under the name "presenter" as a LOCAL presenter with a null tag.
     * The cast in bind expects the instance that providePresenter returns.
     */
    inner class presenterBinder : PresenterField<BannerOrderLayoutsFragment>("presenter", PresenterType.LOCAL, null, BannerOrdersLayoutsPresenter::class.java) {
        override fun bind(target: BannerOrderLayoutsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BannerOrdersLayoutsPresenter
        }

        override fun providePresenter(delegate: BannerOrderLayoutsFragment): MvpPresenter<*> {
            return delegate.providePresenter()
        }
    }
}
