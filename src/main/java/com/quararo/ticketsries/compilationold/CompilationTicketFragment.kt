/*
 * Sets up a tickets list screen for sending a compilation. The fragment is created with an object
 * type and a share flag. It passes these, together with fixed values, into a Toothpick module that
 * the base fragment's presenter and delegates are injected from. The module lambda reads the two
 * lazy arguments, so they are resolved only when the injector builds it. After the base view
 * setup, the top bar gets a close icon whose click is handed to the presenter.
 */
package com.quararo.ticketsries.compilationold

import android.os.Bundle
import android.view.View
import com.core.models.data.estate.ObjectTypeParcelable
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.uikit.topbar.setNavigationIconClose
import com.quararo.ticketsries.IsFromRecommendations
import com.quararo.ticketsries.IsSendShareCompilation
import com.quararo.ticketsries.R
import com.quararo.ticketsries.SelectedObjectsType
import com.quararo.ticketsries.TicketsScreenType
import com.quararo.ticketsries.TicketsShareDocuments
import com.quararo.ticketsries.business.ticket.AllTicketsListDelegate
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.business.ticket.TicketsListPresenterDelegate
import com.quararo.ticketsries.compilation.CompilationsTicketListNavigatorImpl
import com.quararo.ticketsries.navigation.TicketsListNavigator
import com.quararo.ticketsries.searchold.TicketsFragment
import com.quararo.ticketsries.tabs.ScreenType
import com.quararo.ticketsries.tabsold.TicketsPagerAdapter
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import toothpick.config.Module
import kotlin.collections.emptyList

class CompilationTicketFragment:TicketsFragment() {
    override val isSortingAlwaysGone: Boolean = true

    companion object{
        /**
         * The keys written here must match the ones read by the two lazy properties below; a
         * fragment created without this method fails with NullPointerException when either
         * property is first read.
         */
        fun newInstance(objectType: ObjectTypeParcelable, isSendShareCompilation: Boolean): CompilationTicketFragment {
            val fragment = CompilationTicketFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("OBJECTS_TYPE", objectType)
                putBoolean("IS_SENT_SHARE_COMPILATION", isSendShareCompilation)
            }
            return fragment
        }
    }

    /**
     * If the key holds a value of another type, the cast fails with ClassCastException instead.
     */
    private val selectedObjectsType:ObjectTypeParcelable by lazy {
        (arguments?.get("OBJECTS_TYPE")
            ?: throw NullPointerException("No argument for key [OBJECTS_TYPE] in ${javaClass.simpleName}")) as ObjectTypeParcelable
    }
    private val isSendShareCompilation:Boolean by lazy {
        (arguments?.get("IS_SENT_SHARE_COMPILATION")
            ?: throw NullPointerException("No argument for key [IS_SENT_SHARE_COMPILATION] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * Uses viewLifecycleOwner, which Android only provides while the fragment has a view, so the
     * adapter must not be first read before onCreateView.
     */
    override val ticketsPagerAdapter: TicketsPagerAdapter by bind.stuff{ TicketsPagerAdapter(ScreenType.COMPILATIONS,childFragmentManager,viewLifecycleOwner.lifecycle) }

    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(TicketsListPresenterDelegate::class.java).to(AllTicketsListDelegate::class.java)
                bind(TicketsListNavigator::class.java).to(CompilationsTicketListNavigatorImpl::class.java)
                // Scoped as a singleton, so every consumer in this injector's scope shares one
                // holder and therefore the same relays.
                bind(TicketListHolder::class.java).to(CompilationTicketListHolderImpl::class.java).singletonInScope()
                bind(ObjectTypeParcelable::class.java).withName(SelectedObjectsType::class.java).toInstance(selectedObjectsType)
                bind(ScreenType::class.java).withName(TicketsScreenType::class.java).toInstance(ScreenType.COMPILATIONS)
                // The share-documents list starts empty and the recommendations flag below is
                // false, so only the object type and the share flag vary between instances.
                bind(List::class.java).withName(TicketsShareDocuments::class.java).toInstance(emptyList<Any>())
                bind(PrimitiveWrapper::class.java).withName(IsSendShareCompilation::class.java).toInstance(
                    PrimitiveWrapper(isSendShareCompilation))
                bind(PrimitiveWrapper::class.java).withName(IsFromRecommendations::class.java).toInstance(PrimitiveWrapper(
                    false))
            }
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.setTitle(R.string.compilations_sending)
        topBar.setSubtitle(R.string.shows_select_client)
        topBar.setNavigationIconClose()
        topBar.setOnNavigationClickListener{ presenter.onBackClick() }
    }

}
