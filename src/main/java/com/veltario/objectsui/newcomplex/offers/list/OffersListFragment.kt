/*
 * Shows the offers of one new complex for one offer type as a list. One container switches between
 * the list, a loader and a placeholder as the presenter calls the view methods. Both ids come from
 * the arguments written by newInstance and are bound into the DI scope, and the presenter is taken
 * from that scope. Item clicks from the adapter are forwarded to the presenter.
 */
package com.veltario.objectsui.newcomplex.offers.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.context.copyToClipboard
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.models.data.newcomplex.offers.GpOffersUi
import com.veltario.models.mnemonic.newcomplex.OffersType
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentOffersListBinding
import com.veltario.objectsui.di.NewComplexId
import com.veltario.objectsui.di.OfferTypeId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration

import toothpick.config.Module

class OffersListFragment : BaseMvpFragment(), OffersListView, OffersDelegate.Listener {

    companion object {
        private const val NEWCOMPLEX_ID = "NEWCOMPLEX_ID"
        private const val TYPE_ID = "TYPE_ID"

        /**
         * Stores the type's numeric id, not the enum, so both lazy properties read Longs back; for
         * example newInstance(42, t) yields arguments NEWCOMPLEX_ID=42 and TYPE_ID=t.id.
         */
        fun newInstance(id: Long, type: OffersType): OffersListFragment {
            val bundle = Bundle()
            bundle.putLong(NEWCOMPLEX_ID, id)
            bundle.putLong(TYPE_ID, type.id)
            val fragment = OffersListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Resolved on first read, so arguments must already be set; a missing key throws
     * NullPointerException naming the key and class, and a non-Long value fails the cast.
     */
    private val newComplexId: Long by lazy {
        (arguments?.get(NEWCOMPLEX_ID)
            ?: throw NullPointerException("No argument for key [$NEWCOMPLEX_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Binds the two ids under separate name qualifiers so that dependencies can tell the two
     * PrimitiveWrapper instances apart; building these bindings reads both argument-backed
     * properties.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(NewComplexId::class.java)
                .toInstance(PrimitiveWrapper(newComplexId))
            bind(PrimitiveWrapper::class.java)
                .withName(OfferTypeId::class.java)
                .toInstance(PrimitiveWrapper(typeId))
        })
    }

    @InjectPresenter
    lateinit var presenter: OffersListPresenter

    /**
     * Takes the presenter from the scope built by the injector above, so its dependencies receive
     * the bound ids.
     */
    @ProvidePresenter
    fun providePresenter(): OffersListPresenter = scope.getInstance(OffersListPresenter::class.java)

    /**
     * Binds against requireView(), so this may only be read once onCreateView has returned a view.
     */
    @Suppress("SpellCheckingInspection")
    private val offersList by bind.stuff { FragmentOffersListBinding.bind(requireView()) }

    private val offersAdapter by bind.stuff { OffersListAdapter(this) }

    /**
     * Each display call below picks which of the list, placeholder and loader is shown.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher(offersList.itemsContainer, offersList.placeholder, offersList.loader) }

    private val typeId: Long by lazy {
        (arguments?.get(TYPE_ID)
            ?: throw NullPointerException("No argument for key [$TYPE_ID] in ${javaClass.simpleName}")) as Long
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_offers_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offersList.itemsContainer.run {
            adapter = offersAdapter
            layoutManager = LinearLayoutManager(context)
            // The spacing decoration reads the adapter's view types, so it shares the adapter
            // instance set just above.
            addItemDecoration(SpacingItemDecoration(requireContext(), offersAdapter.viewTypes, R.dimen.spacing_m))
        }
    }

    override fun onItemExpandClick() {
        presenter.onItemExpandClick()
    }

    /**
     * Passes the fragment's view along with the text; the presenter decides what a long click
     * does.
     */
    override fun onItemLongClick(text: String) {
        presenter.onItemLongClick(requireView(), text)
    }

    override fun showData(items: List<GpOffersUi>) {
        viewSwitcher.display(offersList.itemsContainer)
        offersAdapter.replaceItems(items)
    }

    /**
     * Network errors get the network placeholder and all other errors get the service one; the
     * presenter is handed to either placeholder data.
     */
    override fun showError(error: Throwable) {
        viewSwitcher.display(offersList.placeholder)
        offersList.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(presenter)
        )
    }

    override fun showLoader() {
        viewSwitcher.display(offersList.loader)
    }

    /**
     * Reuses the placeholder view from showError with fixed title, image and text resources, so
     * each fill replaces what the previous one showed.
     */
    override fun showEmptyView() {
        viewSwitcher.display(offersList.placeholder)
        offersList.placeholder.fill(
            PlaceholderUi(
                titleRes = R.string.shared_nothing_found,
                imageRes = R.drawable.fashion_search_save,
                textRes = R.string.shared_no_active_offers
            )
        )
    }

    override fun copyToClipboard(text: String) {
        requireContext().copyToClipboard(text)
    }
}
