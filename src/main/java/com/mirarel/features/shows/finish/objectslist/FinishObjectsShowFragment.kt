/*
 * Shows a dialog that lists estate object previews for one ticket, with paged loading, a loader,
 * an error placeholder and a debounced continue button. newInstance stores the ticket id in the
 * arguments, the injector binds it under the TicketId name, and the presenter is then resolved
 * from that scope. The presenter drives the screen through the view methods here, switching
 * between the content, loader and placeholder views. The adapter, scroll listener and placeholder
 * call back into the presenter. Paging reacts to scrolls only between onResume and onPause.
 */
package com.mirarel.features.shows.finish.objectslist

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.TicketId
import com.mirarel.R
import com.mirarel.databinding.FragmentFinishObjectsShowBinding
import com.mirarel.features.estatelist.adapter.EstateListAdapter
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate

import toothpick.config.Module

class FinishObjectsShowFragment : BaseMvpDialogFragment(), FinishObjectsShowView {
    lateinit var presenter: FinishObjectsShowPresenter

    /**
     * Read lazily from the arguments under the same key newInstance writes. A fragment created
     * without that key throws on first access, for example when the injector's module is built.
     */
    private val ticketId: Long by lazy {
        (arguments?.get("TICKET_ID")
                ?: throw NullPointerException("No argument for key [TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    private val finishObjectsShow by bind.stuff { FragmentFinishObjectsShowBinding.bind(requireView()) }

    /**
     * The presenter is passed for all three adapter callbacks, so item interactions are handled by
     * it.
     */
    private val estateAdapter by bind.stuff { EstateListAdapter(presenter, presenter, presenter) }
    /**
     * Swaps between the content, loader and placeholder views used by showData, showLoader and
     * showError.
     */
    private val viewSwitcher by bind.stuff {
        with(finishObjectsShow) {
            ViewSwitcher(*arrayOf(content, loader, placeholder))
        }
    }
    /**
     * Its callback asks the presenter for the next page. It is attached only while the fragment is
     * resumed.
     */
    private val scrollListener by bind.stuff {
        PagingListener(15,
                estateAdapter) { presenter.loadNewPage() }
    }

    override val injector = ToothpickInjector {
        installModules(
                Module().apply {
                    // The ticket id is wrapped and bound under the TicketId name, so classes
                    // resolved from this scope can request it by that name.
                    bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
                }
        )
    }

    /**
     * The presenter binder calls this when it needs a presenter. It resolves the presenter from
     * the scope that holds the ticket id binding.
     */
    fun providePresenter(): FinishObjectsShowPresenter = scope.getInstance(FinishObjectsShowPresenter::class.java)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(finishObjectsShow) {
            topBar.setOnNavigationClickListener { presenter.onBack() }
            // Taps repeated within 2 seconds are ignored
            continueBtn.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(v: View) {
                    // Example: a tap at 10000 ms records 10000. A tap at 11500 ms gives 1500,
                    // below 2000, so it is ignored. A tap at 12000 ms gives 2000 and is handled.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onContinueClick()
                }
            })
        }
        // The binding is created from requireView(), so the recycler is configured here, once the
        // view exists.
        configureRecycler()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_finish_objects_show, container, false)

    override fun onResume() {
        super.onResume()

        // Paired with the removal in onPause, so the listener is never registered twice and paging
        // stops while the dialog is not resumed.
        finishObjectsShow.estateList.addOnScrollListener(scrollListener)
    }

    override fun onPause() {
        super.onPause()

        finishObjectsShow.estateList.removeOnScrollListener(scrollListener)
    }

    override fun showTopBarInfo(ticketId: Long, ticketTypeRes: Int) {
        // The subtitle is formatted with the ticket type label first and the ticket id second.
        finishObjectsShow.topBar.setSubtitle(resources.getString(R.string.compilations_subtitle,
                getString(ticketTypeRes), ticketId.toString()))
    }

    override fun showError(error: Throwable) {
        with(finishObjectsShow.placeholder) {
            // The placeholder is shown before it is filled. Network failures get the network
            // variant and any other error gets the service variant, both with the presenter as
            // handler.
            viewSwitcher.display(this)
            fill(
                    if (error.isNetworkError())
                        PlaceholderUiData.NetworkError(presenter)
                    else
                        PlaceholderUiData.ServiceError(presenter)
            )
        }
    }

    override fun showData(data: List<EstateObjectPreviewRies>) {
        estateAdapter.replaceItems(data, true)
        // The list is filled first, then shown in place of the loader or placeholder.
        viewSwitcher.display(finishObjectsShow.content)
    }

    override fun showLoader() = viewSwitcher.display(finishObjectsShow.loader)

    override fun showPageLoadingError() {
        // The error item's action calls presenter.loadNewPage.
        estateAdapter.showPageLoadingError(PageLoadingErrorItem(getString(R.string.shared_error_has_occurred), presenter::loadNewPage))
    }

    override fun hidePageLoadingError() = estateAdapter.hidePageLoadingError()

    override fun showPageLoadingProgress() = estateAdapter.showPageLoader()

    override fun hidePageLoadingProgress() = estateAdapter.hidePageLoader()

    private fun configureRecycler() {
        with(finishObjectsShow.estateList) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = estateAdapter
            // Spacing applies only to the estate, new complex and cottage village view types,
            // which are looked up from the adapter by delegate class.
            addItemDecoration(
                    SpacingItemDecoration(
                            context = requireContext(),
                            viewTypes = estateAdapter.getViewTypesByDelegateClass(EstateDelegate::class,
                                    NewComplexDelegate::class,
                                    CottageVillageDelegate::class),
                            spacing = R.dimen.spacing_m
                    )
            )
        }
    }

    companion object {
        /**
         * Stores the ticket id under the key the ticketId property reads.
         */
        fun newInstance(ticketId: Long) = FinishObjectsShowFragment().apply {
            arguments = Bundle().apply {
                putLong("TICKET_ID", ticketId)
            }
        }
    }
}
