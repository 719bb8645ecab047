/*
 * Connects BaseMapFragment's two presenter fields to the MVP library. getPresenterFields returns
 * one PresenterField for each field, and each field creates its presenter through the fragment's
 * provide method. The result is then written back into the fragment field with a cast.
 */
package searchmap.base

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.veltario.location.LocationPresenter
import java.util.ArrayList

class `BaseMapFragment$$PresentersBinder` : PresenterBinder<BaseMapFragment>() {
    override fun getPresenterFields(): List<PresenterField<BaseMapFragment>> {
        val presenters: MutableList<PresenterField<BaseMapFragment>> = ArrayList()
        presenters.add(presenterBinder())
        presenters.add(locationPresenterBinder())
        return presenters
    }

    inner class presenterBinder :
        PresenterField<BaseMapFragment>("presenter", PresenterType.LOCAL, null, BaseMapPresenter::class.java) {
        public override fun bind(target: BaseMapFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below returns the result of the fragment's
            // providePresenter.
            target.presenter = presenter as BaseMapPresenter
        }

        public override fun providePresenter(delegateProvider: BaseMapFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }

    inner class locationPresenterBinder
        : PresenterField<BaseMapFragment>("locationPresenter", PresenterType.LOCAL, null,
        LocationPresenter::class.java) {
        // Works the same way for the location presenter, using provideLocationPresenter as its
        // source.
        public override fun bind(target: BaseMapFragment, presenter: MvpPresenter<*>) {
            target.locationPresenter = presenter as LocationPresenter
        }

        public override fun providePresenter(delegateProvider: BaseMapFragment): MvpPresenter<*> {
            return delegateProvider.provideLocationPresenter()
        }
    }
}
