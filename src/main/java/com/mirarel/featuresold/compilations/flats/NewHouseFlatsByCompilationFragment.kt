/*
 * Shows a list of new-complex flats limited to a fixed set of object ids, with a caller-supplied
 * title and subtitle in the top bar. newInstance packs the ids, title and subtitle into the
 * arguments bundle. The injector reads the ids back and binds them under the ObjectsIds name, so
 * the presenter taken from the scope receives them. The base fragment reaches that same presenter
 * through basePresenter, while this class fills the top bar and sends back navigation to the
 * presenter.
 */
package com.mirarel.featuresold.compilations.flats

import android.os.Bundle
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.arg
import com.core.stuffs.di.PrimitiveWrapper
import com.mirarel.di.ObjectsIds
import com.mirarel.featuresold.baseissuance.BaseIssuanceFragment
import com.mirarel.featuresold.baseissuance.BaseIssuancePresenter

import toothpick.config.Module

class NewHouseFlatsByCompilationFragment : BaseIssuanceFragment() {

    @InjectPresenter
    lateinit var presenter: NewHouseFlatsByCompilationPresenter

    private val objectIds: LongArray by arg(OBJECT_IDS)
    private val title: String by arg(TITLE)
    override val subtitle: String by arg(SUBTITLE)

    /**
     * Lazy because presenter is lateinit and is only set when the binder runs; reading it during
     * construction would throw UninitializedPropertyAccessException.
     */
    override val basePresenter: BaseIssuancePresenter by lazy { presenter }

    override val injector: ToothpickInjector = ToothpickInjector {
        val module = Module()
        // Wraps the array so it can be bound by type and name; this local shadows the objectIds
        // property it reads.
        val objectIds = PrimitiveWrapper(objectIds)
        module.bind(PrimitiveWrapper::class.java)
            .withName(ObjectsIds::class.java)
            .toInstance(objectIds)
        installModules(module)
    }

    @ProvidePresenter
    fun providePresenter(): NewHouseFlatsByCompilationPresenter =
        scope.getInstance(NewHouseFlatsByCompilationPresenter::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopbarTitle(title)
        setTopbarSubtitle(subtitle)
        topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    companion object {
        private const val OBJECT_IDS = "OBJECT_IDS"
        private const val TITLE = "TITLE"
        private const val SUBTITLE = "SUBTITLE"

        /**
         * The list becomes a LongArray because the bundle stores primitive long arrays, e.g.
         * listOf(5L, 9L) is stored as longArrayOf(5, 9) and read back through the objectIds
         * delegate.
         */
        fun newInstance(objectIds: List<Long>, title: String, subtitle: String) =
            NewHouseFlatsByCompilationFragment().apply {
                arguments = Bundle().apply {
                    putLongArray(OBJECT_IDS, objectIds.toLongArray())
                    putString(TITLE, title)
                    putString(SUBTITLE, subtitle)
                }
            }
    }
}
