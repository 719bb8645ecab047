/*
 * Fragment that fills the shared issuance screen with the objects of one selection. newInstance
 * stores the ticket id, selection id, title and subtitle in the arguments, and the lazy properties
 * read them back. The Toothpick injector exposes both ids and a false IsSendShareCompilation flag
 * to the scope, and providePresenter builds SendedCompilationPresenter from that scope.
 * onViewCreated then fills the top bar and sends back navigation to the presenter.
 */
package com.mirarel.features.compilations.sendedcompilation

import android.os.Bundle
import android.view.View

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.di.PrimitiveWrapper
import com.quararo.ticketsries.IsSendShareCompilation
import com.mirarel.di.SelectionId
import com.mirarel.di.TicketId
import com.mirarel.features.baseissuance.BaseIssuanceFragment
import com.mirarel.features.baseissuance.BaseIssuancePresenter

import toothpick.config.Module

class SendedCompilationFragment : BaseIssuanceFragment() {
    @InjectPresenter
    lateinit var presenter: SendedCompilationPresenter
    /**
     * Throws NullPointerException if the arguments or the key are missing, and ClassCastException
     * if the stored value is not a Long. Create the fragment through newInstance so both cases are
     * avoided.
     */
    private val selectionId: Long by lazy {
        (arguments?.get(KEY_ARGUMENT_SELECTION_ID)
            ?: throw NullPointerException("No argument for key [$KEY_ARGUMENT_SELECTION_ID] in ${javaClass.simpleName}")) as Long
    }
    private val ticketId: Long by lazy {
        (arguments?.get(KEY_ARGUMENT_TICKET_ID)
            ?: throw NullPointerException("No argument for key [$KEY_ARGUMENT_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }
    private val title: String by lazy {
        (arguments?.get(KEY_ARGUMENT_TITLE)
            ?: throw NullPointerException("No argument for key [$KEY_ARGUMENT_TITLE] in ${javaClass.simpleName}")) as String
    }
    override val subtitle: String by lazy {
        (arguments?.get(KEY_ARGUMENT_SUBTITLE)
            ?: throw NullPointerException("No argument for key [$KEY_ARGUMENT_SUBTITLE] in ${javaClass.simpleName}")) as String
    }

    /**
     * Lazy because presenter is a lateinit that Moxy sets after construction. An eager initializer
     * would read it too early and throw UninitializedPropertyAccessException.
     */
    override val basePresenter: BaseIssuancePresenter by lazy { presenter }

    @ProvidePresenter
    fun providePresenter() =
        getScope().getInstance(SendedCompilationPresenter::class.java)

    /**
     * Each binding is a PrimitiveWrapper keyed by a name annotation, and the presenter factory
     * looks up the two ids by those names. Building these bindings triggers the lazy ticketId and
     * selectionId lookups, so the arguments must already be set.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(TicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java)
                .withName(SelectionId::class.java)
                .toInstance(PrimitiveWrapper(selectionId))
            bind(PrimitiveWrapper::class.java)
                .withName(IsSendShareCompilation::class.java)
                .toInstance(PrimitiveWrapper(false))
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTopbarTitle(title)
        setTopbarSubtitle(subtitle)
        topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    companion object {
        private const val KEY_ARGUMENT_TICKET_ID = "TICKET_ID"
        private const val KEY_ARGUMENT_SELECTION_ID = "SELECTION_ID"
        private const val KEY_ARGUMENT_TITLE = "TITLE"
        private const val KEY_ARGUMENT_SUBTITLE = "SUBTITLE"
        /**
         * Both ids are stored with putLong, which keeps the boxed Long type that the lazy `as
         * Long` casts expect. putInt would make those casts fail.
         */
        fun newInstance(ticketId: Long, selectionId: Long, title: String, subtitle: String) =
            SendedCompilationFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_ARGUMENT_TICKET_ID, ticketId)
                    putLong(KEY_ARGUMENT_SELECTION_ID, selectionId)
                    putString(KEY_ARGUMENT_TITLE, title)
                    putString(KEY_ARGUMENT_SUBTITLE, subtitle)
                }
            }
    }
}
