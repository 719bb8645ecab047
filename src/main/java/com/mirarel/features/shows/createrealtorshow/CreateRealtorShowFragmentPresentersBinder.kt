/*
 * Links the fragment's presenter property to the MVP library. It reports one local field named
 * presenter of type CreateRealtorShowPresenter. It builds that presenter through the fragment's
 * providePresenter, so the instance comes from the fragment's Toothpick scope. It then assigns the
 * presenter back to the fragment's lateinit field.
 */
package com.mirarel.features.shows.createrealtorshow

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `CreateRealtorShowFragment$$PresentersBinder` : PresenterBinder<CreateRealtorShowFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<CreateRealtorShowFragment>> = mutableListOf<PresenterField<CreateRealtorShowFragment>>().apply {    add(
                    presenterBinder())
            }

    inner class presenterBinder : PresenterField<CreateRealtorShowFragment>("presenter", PresenterType.LOCAL, null, CreateRealtorShowPresenter::class.java) {

        override fun bind(target: CreateRealtorShowFragment, presenter: MvpPresenter<*>)    {
            // This assignment is the only code shown here that sets the fragment's presenter.
            target.presenter = presenter as CreateRealtorShowPresenter
        }

        override fun providePresenter(delegateTarget: CreateRealtorShowFragment): MvpPresenter<*> = with(delegateTarget) {    providePresenter()    }
    }

}
