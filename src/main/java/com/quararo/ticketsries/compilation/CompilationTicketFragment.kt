/*
 * Reuses the tickets list screen for sending compilations. It reads an object type and a share
 * flag from its arguments, installs a module that binds a compilation delegate, navigator and list
 * holder along with those values under qualifier names, and gives the top bar a close icon.
 * newInstance writes the argument keys and the lazy properties read them back when the module is
 * built.
 */
package com.quararo.ticketsries.compilation

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.models.data.estate.ObjectTypeParcelable
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.uikit.topbar.setNavigationIconClose
import com.quararo.ticketsries.IsSendShareCompilation
import com.quararo.ticketsries.R
import com.quararo.ticketsries.SelectedObjectsType
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.TicketsShareDocuments
import com.quararo.ticketsries.businessspace.ticket.AllTicketsListDelegate
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.businessspace.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.search.TicketsFragment
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.tabs.TicketsPagerAdapter

import toothpick.config.Module

class CompilationTicketFragment : TicketsFragment() {

    /**
     * Read on first use; an absent key gives null, which becomes a NullPointerException naming the
     * key.
     */
    private val selectedObjectsType by lazy {
        arguments?.get("OBJECTS_TYPE") as ObjectTypeParcelable?
            ?: throw NullPointerException(
                "No argument for key [OBJECTS_TYPE] in ${javaClass.simpleName}"
            )
    }

    /**
     * The same rule applies to the share flag: false is a valid value, and only an absent key
     * throws.
     */
    private val isSendShareCompilation by lazy {
        arguments?.get("IS_SENT_SHARE_COMPILATION") as Boolean?
            ?: throw NullPointerException(
                "No argument for key [IS_SENT_SHARE_COMPILATION] in ${javaClass.simpleName}"
            )
    }

    override val isSortingAlwaysGone: Boolean = true

    /**
     * Built with childFragmentManager and the view lifecycle, so it can only be created once the
     * view exists.
     */
    override val ticketsPagerAdapter: TicketsPagerAdapter by bind.stuff {
        TicketsPagerAdapter(
            screenType = ScreenType.COMPILATIONS,
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle
        )
    }

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(TicketsListPresenterDelegate::class.java)
                    .to(AllTicketsListDelegate::class.java)
                bind(TicketsListNavigator::class.java)
                    .to(CompilationsTicketListNavigatorImpl::class.java)
                // One list holder per injector scope, so every consumer on this screen shares the
                // same sort, refresh and selection relays.
                bind(TicketListHolder::class.java)
                    .to(CompilationTicketListHolderImpl::class.java)
                    .singletonInScope()
                // Named bindings keep these values apart from any other bindings of
                // ObjectTypeParcelable, ScreenType, List or PrimitiveWrapper.
                bind(ObjectTypeParcelable::class.java)
                    .withName(SelectedObjectsType::class.java)
                    .toInstance(selectedObjectsType)
                bind(ScreenType::class.java)
                    .withName(TicketsScreenType::class.java)
                    .toInstance(ScreenType.COMPILATIONS)
                // The named document list is bound to an empty list here.
                bind(List::class.java)
                    .withName(TicketsShareDocuments::class.java)
                    .toInstance(emptyList<Any>())
                bind(PrimitiveWrapper::class.java)
                    .withName(IsSendShareCompilation::class.java)
                    .toInstance(
                        PrimitiveWrapper(value = isSendShareCompilation)
                    )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated, so the title, subtitle and close icon are applied on top
        // of the base setup; a close tap goes to the presenter's back handling.
        topBar.apply {
            setTitle(R.string.compilations_sending)
            setSubtitle(R.string.shows_select_client)
            setNavigationIconClose()
            setOnNavigationClickListener { presenter.onBackClick() }
        }
    }

    companion object {
        /**
         * These keys must match the strings read by the lazy properties above.
         */
        fun newInstance(
            objectType: ObjectTypeParcelable,
            isSendShareCompilation: Boolean
        ): CompilationTicketFragment =
            CompilationTicketFragment().apply {
                arguments = bundleOf(
                    "OBJECTS_TYPE" to objectType,
                    "IS_SENT_SHARE_COMPILATION" to isSendShareCompilation
                )
            }
    }
}
