/*
 * Shows the paged list of all objects in one compilation ticket, built on the shared issuance
 * fragment. newInstance puts the ticket id, title and subtitle into the arguments bundle, and the
 * lazy properties read them back. The injector binds the ticket id into a Toothpick module, and
 * the presenter is then taken from that scope, so it sees the id. The top bar shows the title and
 * subtitle, and its navigation button is routed to the presenter.
 */
package com.mirarel.features.compilations.allObjects

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.quararo.ticketsries.IsSendShareCompilation
import com.mirarel.di.TicketId
import com.mirarel.features.baseissuance.BaseIssuanceFragment
import com.mirarel.features.baseissuance.BaseIssuancePresenter

import toothpick.config.Module

class AllObjectsByCompilationFragment : BaseIssuanceFragment() {

    @InjectPresenter
    lateinit var presenter: AllObjectsCompilationPresenter

    /**
     * Read on first access: a missing key throws NullPointerException naming the key, and a value
     * of another type fails the cast. The fragment therefore has to be built through newInstance.
     */
    private val ticketId: Long by lazy {
        (arguments?.get("TICKET_ID")
            ?: throw NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val title: String by lazy {
        (arguments?.get("TITLE")
            ?: throw NullPointerException("No argument for key [TITLE] in ${javaClass.simpleName}")) as String
    }

    override val subtitle: String by lazy {
        (arguments?.get("SUBTITLE")
            ?: throw NullPointerException("No argument for key [SUBTITLE] in ${javaClass.simpleName}")) as String
    }

    /**
     * Moxy calls this through the generated binder instead of constructing the presenter itself,
     * so the presenter gets its dependencies from the fragment's scope.
     */
    @ProvidePresenter
    fun providePresenter(): AllObjectsCompilationPresenter {
        return scope.getInstance(AllObjectsCompilationPresenter::class.java)
    }

    override val basePresenter: BaseIssuancePresenter by lazy { presenter }

    /**
     * The ticket id is bound under the TicketId name, which is the name the presenter factory
     * looks up. IsSendShareCompilation is bound to false.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        val menuObjectsModule = Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(IsSendShareCompilation::class.java).toInstance(PrimitiveWrapper(false))
        }
        installModules(menuObjectsModule)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTopbarTitle(title)
        setTopbarSubtitle(subtitle)

        // Back navigation is left to the presenter, not handled by the fragment.
        topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
    }

    companion object {
        fun newInstance(
            ticketId: Long,
            title: String,
            subtitle: String
        ): AllObjectsByCompilationFragment {
            return AllObjectsByCompilationFragment().apply {
                arguments = bundleOf(
                    "TICKET_ID" to ticketId,
                    "TITLE" to title,
                    "SUBTITLE" to subtitle,
                )
            }
        }
    }
}
