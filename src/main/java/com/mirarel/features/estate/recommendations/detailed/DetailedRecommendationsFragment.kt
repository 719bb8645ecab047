/*
 * Fragment that shows a list of detailed recommendations for one estate object and ticket, with
 * DetailedRecommendationsPresenter driving it. newInstance stores both ids in the arguments
 * bundle, and the injector reads them lazily and binds them into the scope under named qualifiers,
 * where the presenter is resolved. A ViewSwitcher shows exactly one of loader, recycler or
 * placeholder at a time. Contact, link and error callbacks from the presenter are turned into
 * calls, share intents, URL opens and bottom sheets, and user choices are sent back to the
 * presenter.
 */
package com.mirarel.features.estate.recommendations.detailed

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.stuffs.android.fragment.tryOpenUrlLink
import com.core.stuffs.android.fragment.tryToCall
import com.core.stuffs.android.fragment.tryToShare
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.sheets.selector.items.toSheetItem
import com.veltario.models.data.contacts.ClientContactsItem
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentDetailedRecommendationsBinding

import toothpick.config.Module

/**
 * UI класс
 */
class DetailedRecommendationsFragment :
    BaseMvpFragment(R.layout.fragment_detailed_recommendations),
    DetailedRecommendationsView {

    /**
     * Set by the presenters binder from the instance returned by providePresenter; reading it
     * before binding throws.
     */
    lateinit var presenter: DetailedRecommendationsPresenter

    /**
     * The presenter comes from this fragment's DI scope, so the injector's id bindings must
     * already be installed.
     */
    fun providePresenter(): DetailedRecommendationsPresenter {
        return scope.getInstance(DetailedRecommendationsPresenter::class.java)
    }

    companion object {
        private const val OBJECT_ID = "OBJECT_ID"
        private const val TICKET_ID = "TICKET_ID"

        fun newInstance(objectId: Long, ticketId: Long) = DetailedRecommendationsFragment().apply {
            arguments = Bundle().apply {
                putLong(OBJECT_ID, objectId)
                putLong(TICKET_ID, ticketId)
            }
        }
    }

    /**
     * The value is read from arguments on first access, and a missing key or a missing bundle both
     * end in NullPointerException, so the fragment must be created through newInstance.
     */
    private val objectId by lazy { arguments?.get(OBJECT_ID) as Long? ?: throw NullPointerException("No argument for key [$OBJECT_ID] in ${javaClass.simpleName}") }
    private val ticketId by lazy { arguments?.get(TICKET_ID) as Long? ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}") }

    /**
     * Reading objectId and ticketId here triggers their lazy lookup, so a fragment without the
     * arguments fails while its scope is being built.
     */
    override val injector = ToothpickInjector {
        val module = Module()
        module.bind(PrimitiveWrapper::class.java)
            .withName(EstateObjectId::class.java)
            .toInstance(PrimitiveWrapper(objectId))
        module.bind(PrimitiveWrapper::class.java)
            .withName(EstateTicketId::class.java)
            .toInstance(PrimitiveWrapper(ticketId))

        installModules(module)
    }

    /**
     * Uses requireView, so it may only be accessed once the view exists, from onViewCreated
     * onwards.
     */
    private val detailedRecommendations by bind.stuff { FragmentDetailedRecommendationsBinding.bind(requireView()) }

    private val viewSwitcher by bind.stuff {
        with(detailedRecommendations) {
            ViewSwitcher(
                recycler, placeholder, loader
            )
        }
    }

    /**
     * The presenter is passed at the seventh and the sixteenth positions, and every other slot is
     * null.
     */
    private val screenAdapter by bind.stuff {
        ScreenAdapterV2(
            null, null, null, null, null, null, presenter, null,
            null, null, null, null, null, null, null, presenter
        )
    }

    /**
     * The top bar and the recycler are configured here, after the view exists, because both depend
     * on the view binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
    }

    /**
     * DetailedRecommendationsView
     */
    override fun showLoader() {
        viewSwitcher.display(detailedRecommendations.loader)
    }

    override fun showContent(items: List<ScreenElement>) {
        viewSwitcher.display(detailedRecommendations.recycler)
        screenAdapter.replaceItems(items)
    }

    /**
     * A network error gets the NetworkError placeholder and any other throwable gets ServiceError;
     * in both cases the presenter is given to the placeholder data.
     */
    override fun showError(error: Throwable) {
        with(detailedRecommendations.placeholder) {
            viewSwitcher.display(this)
            fill(
                if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
                else PlaceholderUiData.ServiceError(presenter)
            )
        }
    }

    override fun fillAlert(ui: AlertUi) {
        detailedRecommendations.alert.fill(ui)
    }

    override fun onPhoneClick(phone: String) {
        tryToCall(phone)
    }

    override fun openContactsSheet(items: List<ClientContactsItem>) {
        val contactsItems = items.map { it.toSheetItem() }
        // The index maps back into items because map keeps the order, so sheet row n is items[n].
        showSingleCellSelectSheet(R.string.shared_contacts, contactsItems) { index -> presenter.onContactSelected(items[index]) }
    }

    override fun tryOpenLink(link: String) {
        requireContext().tryOpenUrlLink(link)
    }

    override fun shareLink(link: String) {
        requireContext().tryToShare(link)
    }

    private fun configureTopBar() {
        with(detailedRecommendations.topBar) {
            setOnNavigationClickListener { presenter.onCloseClick() }
            // The subtitle is built from the ticket id, not the object id.
            setSubtitle(getString(R.string.shared_object_number, ticketId))
        }
    }

    private fun configureRecycler() {
        with(detailedRecommendations.recycler) {
            adapter = screenAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }
}
