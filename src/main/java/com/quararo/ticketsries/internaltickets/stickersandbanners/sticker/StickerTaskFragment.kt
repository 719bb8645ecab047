/*
 * Shows one sticker task as a list screen, driven by StickerTaskPresenter through the
 * StickerTaskView callbacks. newInstance packs the task id, status and from-ticket flag into
 * arguments, and lazy properties read them back. The injector copies the id and flag into a
 * Toothpick module, together with a SelectedDistrictsHolder binding, so the presenter taken from
 * that scope can receive them. The presenter then calls showLoader, showData or showError, and
 * each call makes a ViewSwitcher show the recycler, the loader or the placeholder.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import client.veltario.com.android.toothpick.injector.bindSingletonInScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.recycler.screensconstructor.ScreenAdapterV2
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.quararo.ticketsries.IsFromTicket
import com.quararo.ticketsries.R
import com.quararo.ticketsries.TaskId
import com.quararo.ticketsries.databinding.FragmentStickerTaskBinding
import toothpick.config.Module

class StickerTaskFragment : BaseMvpFragment(), StickerTaskView {

    companion object{
        private const val TASK_ID = "TASK_ID"
        private const val STATUS = "STATUS"
        private const val IS_FROM_TICKET = "IS_FROM_TICKET"

        /**
         * Each key is read back by a lazy property that casts it to Long, String and Boolean, so
         * callers must pass exactly these types.
         */
        fun newInstance(
            taskId: Long,
            status: String,
            isFromTicket: Boolean
        ): StickerTaskFragment{
            return StickerTaskFragment().apply { arguments = bundleOf(
                TASK_ID to taskId,
                STATUS to status,
                IS_FROM_TICKET to isFromTicket
            ) }
        }
    }

    @InjectPresenter
    lateinit var presenter: StickerTaskPresenter

    @ProvidePresenter
    fun providePresenter(): StickerTaskPresenter =
        scope.getInstance(StickerTaskPresenter::class.java)

    // A missing argument yields an exception object that then fails the cast
    private val taskId: Long by lazy {
        val value: Any = arguments?.get(TASK_ID)
            ?: NullPointerException("No argument for key [$TASK_ID] in ${javaClass.simpleName}")
        value as Long
    }
    private val status: String by lazy {
        val value: Any = arguments?.get(STATUS)
            ?: NullPointerException("No argument for key [$STATUS] in ${javaClass.simpleName}")
        value as String
    }
    private val isFromTicket: Boolean by lazy {
        val value: Any = arguments?.get(IS_FROM_TICKET)
            ?: NullPointerException("No argument for key [$IS_FROM_TICKET] in ${javaClass.simpleName}")
        value as Boolean
    }

    /**
     * Uses requireView(), so it can only be read after onCreateView has returned the inflated
     * layout.
     */
    private val stickerTask by bind.stuff { FragmentStickerTaskBinding.bind(requireView()) }
    // Only the presenter-backed listener slots are filled, the rest keep their defaults
    private val stickerTaskAdapter by bind.stuff {
        ScreenAdapterV2(
            null, null, null, null, null, null, null, null, null, null, null, presenter,
            null, null, null, presenter, null, null, null, presenter
        )
    }
    /**
     * Holds the three views that the display calls switch between: recycler, loader and
     * placeholder.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            stickerTask.recycler,
            stickerTask.loader,
            stickerTask.placeholder
        )
    }

    /**
     * Reading taskId and isFromTicket here forces their lazy lookups, so the arguments must
     * already be set when the scope is built. Both values are bound under the TaskId and
     * IsFromTicket names, so injected classes can ask for each PrimitiveWrapper by its name.
     */
    override val injector = ToothpickInjector {
        val module = Module()
        module.bind(PrimitiveWrapper::class.java).withName(TaskId::class.java)
            .toInstance(PrimitiveWrapper(taskId))
        module.bind(PrimitiveWrapper::class.java).withName(IsFromTicket::class.java)
            .toInstance(PrimitiveWrapper(isFromTicket))
        // Registers the district holder in this fragment's module through bindSingletonInScope.
        module.bindSingletonInScope(SelectedDistrictsHolder::class)
        this.installModules(module)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sticker_task, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so the view exists for the binding, and the recycler gets its adapter
        // before any showData call fills it.
        configureTopBar()
        configureRecycler()
    }

    override fun showData(data: List<Any>) {
        // Switches to the recycler first, then swaps the adapter's items for the new list.
        viewSwitcher.display(stickerTask.recycler)
        stickerTaskAdapter.replaceWithoutBind(data, true)
    }

    override fun showLoader() {
        viewSwitcher.display(stickerTask.loader)
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(stickerTask.placeholder)
        // Network failures get the network-error placeholder and all other throwables get the
        // service-error one. The presenter is handed to both.
        stickerTask.placeholder.fill(
            if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else
            PlaceholderUiData.ServiceError(presenter)
        )
    }

    private fun configureTopBar() {
        stickerTask.topBar.apply {
            setOnNavigationClickListener { presenter.onBackClick() }
            // The task id is formatted into the title string resource, and the status string from
            // arguments is shown unchanged as the subtitle.
            setTitle(resources.getString(R.string.stickers_sticker_ticket_id, taskId))
            setSubtitle(status)
        }
    }

    private fun configureRecycler() {
        stickerTask.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = stickerTaskAdapter
        }
    }
}
