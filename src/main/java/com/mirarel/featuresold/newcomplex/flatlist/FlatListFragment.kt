/*
 * Hosts the flat list screen for a new complex or house. It reads FlatListParamsParcelable from
 * its arguments, binds them into its own scope under the FlatsListParamsParcelable name along with
 * a scope-wide RoomFilterHolder, and takes its FlatListPresenter from that scope.
 */
package com.mirarel.featuresold.newcomplex.flatlist

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.core.stuffs.android.fragment.arg
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.flat.list.FlatListParamsParcelable
import com.veltario.objectsui.di.FlatsListParamsParcelable
import com.veltario.objectsui.newcomplexold.flatlist.BaseFlatListFragment
import com.veltario.objectsui.newcomplexold.flatlist.BaseFlatListPresenter
import com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterHolder
import toothpick.config.Module

class FlatListFragment : BaseFlatListFragment() {

    @InjectPresenter
    lateinit var presenter: FlatListPresenter

    /**
     * The key must match the one newInstance writes, or the parameters will not be found.
     */
    override val parameters by arg<FlatListParamsParcelable>("FLAT_LIST_PARAMETERS")

    @ProvidePresenter
    fun providePresenter(): FlatListPresenter {
        return scope.getInstance(FlatListPresenter::class.java)
    }

    /**
     * Read lazily so that the lateinit presenter is not touched while the fragment is being
     * constructed.
     */
    override val basePresenter: BaseFlatListPresenter by lazy { presenter }

    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // The presenter's qualified constructor parameter, and its factory, look the
            // parameters up by this name.
            bind(FlatListParamsParcelable::class.java).withName(FlatsListParamsParcelable::class.java).toInstance(parameters)
            bindSingletonInScope(RoomFilterHolder::class)
        })
    }

    companion object {
        fun newInstance(parameters: FlatListParamsParcelable) = FlatListFragment().apply {
            arguments = Bundle().apply { putParcelable("FLAT_LIST_PARAMETERS", parameters) }
        }
    }
}
