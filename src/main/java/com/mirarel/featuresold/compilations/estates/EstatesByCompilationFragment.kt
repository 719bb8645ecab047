/*
 * Fragment that lists the estates of one compilation; newInstance stores the ids, title and
 * subtitle in its arguments. Its injector binds the ids into the DI scope under the ObjectsIds
 * name, where the presenter factory reads them. The presenter is then built from that scope and
 * bound by Moxy. Once the view exists, the top bar shows the title and subtitle, and its back icon
 * is routed to the presenter.
 */
package com.mirarel.featuresold.compilations.estates

import android.os.Bundle
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.mirarel.di.ObjectsIds
import com.mirarel.featuresold.baseissuance.BaseIssuanceFragment
import com.mirarel.featuresold.baseissuance.BaseIssuancePresenter

class EstatesByCompilationFragment : BaseIssuanceFragment() {

    @InjectPresenter
    lateinit var presenter: EstatesByCompilationPresenter

    @ProvidePresenter
    fun providePresenter(): EstatesByCompilationPresenter {
        return scope.getInstance(EstatesByCompilationPresenter::class.java)
    }

    /**
     * Read lazily from the arguments on first use. A missing key throws NullPointerException
     * naming the key and class, and a value of another type fails the cast.
     */
    private val objectsIds: LongArray by lazy {
        (arguments?.get(ARGUMENT_KEY_OBJECTS_IDS)
            ?: throw NullPointerException("No argument for key [$ARGUMENT_KEY_OBJECTS_IDS] in ${this::class.java.simpleName}")) as LongArray
    }

    private val title: String by lazy {
        (arguments?.get(ARGUMENT_KEY_TITLE)
            ?: throw NullPointerException("No argument for key [$ARGUMENT_KEY_TITLE] in ${this::class.java.simpleName}")) as String
    }

    override val subtitle: String by lazy {
        (arguments?.get(ARGUMENT_KEY_SUBTITLE)
            ?: throw NullPointerException("No argument for key [$ARGUMENT_KEY_SUBTITLE] in ${this::class.java.simpleName}")) as String
    }

    /**
     * Lazy so the lateinit presenter is read only on first access, after Moxy has bound it;
     * reading it earlier would throw.
     */
    override val basePresenter: BaseIssuancePresenter by lazy { presenter }

    override val injector = ToothpickInjector {
        installModules(
            toothpick.config.Module().apply {
                bind(PrimitiveWrapper::class.java).withName(ObjectsIds::class.java).toInstance(PrimitiveWrapper(objectsIds))
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopbarTitle(title)
        setTopbarSubtitle(subtitle)

        topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    companion object {
        private const val ARGUMENT_KEY_OBJECTS_IDS = "OBJECTS_IDS"
        private const val ARGUMENT_KEY_TITLE = "TITLE"
        private const val ARGUMENT_KEY_SUBTITLE = "SUBTITLE"

        /**
         * Ids are stored as a LongArray, so listOf(3L, 8L) becomes longArrayOf(3, 8) and
         * objectsIds reads it back in the same order.
         */
        fun newInstance(objectsIds: List<Long>, title: String, subtitle: String): EstatesByCompilationFragment {
            return EstatesByCompilationFragment().apply {
                arguments = Bundle().apply {
                    putLongArray(ARGUMENT_KEY_OBJECTS_IDS, objectsIds.toLongArray())
                    putString(ARGUMENT_KEY_TITLE, title)
                    putString(ARGUMENT_KEY_SUBTITLE, subtitle)
                }
            }
        }
    }
}
