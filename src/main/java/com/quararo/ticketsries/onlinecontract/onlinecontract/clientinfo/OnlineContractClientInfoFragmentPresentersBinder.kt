/*
 * Tells the MVP library that the fragment has one LOCAL presenter field, named presenter and
 * without a tag, whose instance comes from the fragment's own providePresenter and is then written
 * back through bind.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OnlineContractClientInfoFragment$$PresentersBinder` : PresenterBinder<OnlineContractClientInfoFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<OnlineContractClientInfoFragment>> {
        return mutableListOf<PresenterField<OnlineContractClientInfoFragment>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<OnlineContractClientInfoFragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            OnlineContractClientInfoPresenter::class.java
        ) {

        override fun bind(target: OnlineContractClientInfoFragment,
            presenter: MvpPresenter<*>) {
            // The cast holds when the library passes the instance created by providePresenter
            // below, which is fetched as OnlineContractClientInfoPresenter.
            target.presenter = presenter as OnlineContractClientInfoPresenter
        }

        override fun providePresenter(delegated: OnlineContractClientInfoFragment): MvpPresenter<*>? {
            return delegated.providePresenter()
        }
    }
}
