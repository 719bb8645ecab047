/*
 * A screen that lists the sticker and banner tasks of one ticket and estate object. The values
 * passed to newInstance go into the fragment arguments. Lazy properties read them back, and the
 * injector binds the ticket and object ids so the presenter can be built from the DI scope. The
 * presenter then drives the screen through showLoader, showTasks, showPlaceholder and
 * showEmptyPlaceholder, each of which picks the visible views through one ViewSwitcher. The
 * binding calls requireView, so it and everything built on it must wait until onCreateView has
 * returned a view.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.tasks

import android.os.Bundle
import android.os.SystemClock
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
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.databinding.FragmentStickersAndBannersTasksBinding
import com.quararo.ticketsries.internaltickets.list.InternalTicketsListAdapter
import toothpick.config.Module

class StickerAndBannerTasksFragment : BaseMvpFragment(), StickerAndBannerTasksView {

    companion object {
        private const val ARGUMENT_TICKET_ID = "TICKET_ID"
        private const val ARGUMENT_OBJECT_ID = "OBJECT_ID"
        private const val ARGUMENT_IS_SHOW_CREATE_TICKET = "IS_SHOW_CREATE_TICKET"

        /**
         * Stores all three values under the keys above; the lazy properties below read them back
         * by the same keys.
         */
        fun newInstance(
            ticketId: Long,
            objectId: Long,
            isShowCreateTicket: Boolean
        ): StickerAndBannerTasksFragment =
            StickerAndBannerTasksFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARGUMENT_TICKET_ID, ticketId)
                    putLong(ARGUMENT_OBJECT_ID, objectId)
                    putBoolean(ARGUMENT_IS_SHOW_CREATE_TICKET, isShowCreateTicket)
                }
            }
    }

    /**
     * The cast runs on first access only; a missing argument throws from requireArgument instead
     * of yielding a default.
     */
    private val ticketId: Long by lazy {
        requireArgument(ARGUMENT_TICKET_ID) as Long
    }

    private val objectId: Long by lazy {
        requireArgument(ARGUMENT_OBJECT_ID) as Long
    }

    private val isShowCreateTicket: Boolean by lazy {
        requireArgument(ARGUMENT_IS_SHOW_CREATE_TICKET) as Boolean
    }

    /**
     * The two ids share the PrimitiveWrapper type and are told apart only by the TicketId and
     * EstateObjectId names. Building the module reads the lazy ids, so the arguments must already
     * be set when it runs.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(ticketId))
            bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(PrimitiveWrapper(objectId))
        })
    }

    /**
     * The presenter comes from the injected scope, so the named ids bound above reach it through
     * injection.
     */
    @ProvidePresenter
    fun providePresenter(): StickerAndBannerTasksPresenter =
        scope.getInstance(StickerAndBannerTasksPresenter::class.java)

    @InjectPresenter
    lateinit var presenter: StickerAndBannerTasksPresenter

    private val stickersAndBannersTasks: FragmentStickersAndBannersTasksBinding by bind.stuff {
        FragmentStickersAndBannersTasksBinding.bind(requireView())
    }

    private val stickerTasksAdapter: InternalTicketsListAdapter by bind.stuff {
        InternalTicketsListAdapter(presenter)
    }

    /**
     * Takes all five views; the show methods below pass the subset that should be visible for each
     * state.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            stickersAndBannersTasks.container,
            stickersAndBannersTasks.recycler,
            stickersAndBannersTasks.createButton,
            stickersAndBannersTasks.loader,
            stickersAndBannersTasks.placeholder
        )
    }

    // Reads a required fragment argument, failing when it is absent
    private fun requireArgument(key: String): Any =
        arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_stickers_and_banners_tasks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both helpers touch the binding, which needs requireView, so they cannot run before this
        // callback.
        configureRecycler()
        configureTopBar()

        // Ignores repeated clicks within two seconds
        stickersAndBannersTasks.createButton.setOnClickListener(object :
            View.OnClickListener {
            // Starts at zero, so the first click passes. Example: a click at 10000 ms is handled,
            // one at 11500 ms is dropped (1500 < 2000), and one at 12100 ms is handled.
            private var mLastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onCreateClick()
            }
        })
    }

    override fun showTasks(tasks: List<InternalTaskPreviewUi>) {
        with(stickersAndBannersTasks) {
            // takeIf returns null when isShowCreateTicket is false, and listOfNotNull drops it.
            // Only container and recycler are then passed, so the create button is left out of the
            // shown set.
            viewSwitcher.displayViews(
                *listOfNotNull<ViewGroup>(
                    container,
                    recycler,
                    createButton.takeIf { isShowCreateTicket }
                ).toTypedArray()
            )
        }
        stickerTasksAdapter.replaceItems(tasks, true, true)
    }

    override fun showLoader() = with(stickersAndBannersTasks) {
        viewSwitcher.display(loader)
    }

    /**
     * Unlike the empty state, the error state never includes the create button.
     */
    override fun showPlaceholder(error: Throwable) = with(stickersAndBannersTasks) {
        viewSwitcher.displayViews(container, placeholder)

        // Network failures get a network placeholder and all other errors a service placeholder.
        // Both receive the presenter.
        val placeHolderData = if (error.isNetworkError()) {
            PlaceholderUiData.NetworkError(presenter)
        } else {
            PlaceholderUiData.ServiceError(presenter)
        }
        placeholder.fill(placeHolderData)
    }

    /**
     * Uses the same create-button rule as showTasks, but shows the placeholder in place of the
     * recycler.
     */
    override fun showEmptyPlaceholder() = with(stickersAndBannersTasks) {
        viewSwitcher.displayViews(
            *listOfNotNull<ViewGroup>(
                container,
                placeholder,
                createButton.takeIf { isShowCreateTicket }
            ).toTypedArray()
        )
        placeholder.fill(PlaceholderUiData.InternalTicketNotFound())
    }

    override fun copyToClipBoard(text: String) {
        requireContext().copyToClipboard(text)
    }

    private fun configureRecycler() = with(stickersAndBannersTasks.recycler) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = stickerTasksAdapter

        // The adapter's viewTypes are passed in with spacing_m for the gaps and for the left and
        // right edges.
        addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                stickerTasksAdapter.viewTypes,
                R.dimen.spacing_m, edgeLeft = R.dimen.spacing_m, edgeRight = R.dimen.spacing_m
            )
        )
    }

    private fun configureTopBar() = with(stickersAndBannersTasks.topBar) {
        // The top bar's navigation click goes to the presenter rather than being handled in the
        // fragment.
        setOnNavigationClickListener { presenter.onBackClick() }
    }
}
