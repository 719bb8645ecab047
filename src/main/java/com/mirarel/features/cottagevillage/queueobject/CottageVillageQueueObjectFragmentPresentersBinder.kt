/*
 * Connects the fragment's presenter field to the MVP library. The library reads the field
 * descriptors from getPresenterFields and obtains the instance through providePresenter. bind then
 * writes it into the fragment's lateinit presenter field.
 */
package com.mirarel.features.cottagevillage.queueobject

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

class `CottageVillageQueueObjectFragment$$PresentersBinder`: PresenterBinder<CottageVillageQueueObjectFragment>() {

    inner class presenterBinder: PresenterField<CottageVillageQueueObjectFragment>("presenter", PresenterType.LOCAL, null, CottageVillageQueueObjectPresenter::class.java) {
        override fun bind(target: CottageVillageQueueObjectFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns this exact type.
            target.presenter = presenter as CottageVillageQueueObjectPresenter
        }
        override fun providePresenter(delegate: CottageVillageQueueObjectFragment) = delegate.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<CottageVillageQueueObjectFragment>> {
        return ArrayList<PresenterField<CottageVillageQueueObjectFragment>>().apply {
            // Has one entry, matching the fragment's single @InjectPresenter field.
            add(presenterBinder())
        }
    }

}
