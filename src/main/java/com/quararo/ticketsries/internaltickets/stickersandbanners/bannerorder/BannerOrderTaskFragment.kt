/*
 * Shows one banner-order task in a fragment that is built from a task id and a from-ticket flag.
 * newInstance puts both into the arguments bundle. The lazy properties read them back when the
 * injector module binds them as named PrimitiveWrapper values, and the presenter is then taken
 * from that scope. The presenter drives the screen through the view methods, which switch between
 * the list, a loader and an error placeholder.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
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
import com.quararo.ticketsries.databinding.FragmentBannerOrderTaskBinding
import toothpick.config.Module

/**
 * Фрагмент отображения данных задачи на заказ баннера
 */
class BannerOrderTaskFragment : BaseMvpFragment(), BannerOrderTaskView {

    /**
     * Read on first use, which happens in the injector module below. A missing key or a null value
     * throws NullPointerException naming the fragment, so the fragment must be created through
     * newInstance.
     */
    private val taskId by lazy {
        arguments?.get("TASK_ID") as Long?
            ?: throw NullPointerException(
                "No argument for key [TASK_ID] in ${javaClass.simpleName}"
            )
    }

    /**
     * Same contract as taskId, for the IS_FROM_TICKET flag.
     */
    private val isFromTicket by lazy {
        arguments?.get("IS_FROM_TICKET") as Boolean?
            ?: throw NullPointerException(
                "No argument for key [IS_FROM_TICKET] in ${javaClass.simpleName}"
            )
    }

    @InjectPresenter
    lateinit var presenter: BannerOrderTaskPresenter

    /**
     * Moxy calls this to create the presenter, which is resolved from the fragment's scope rather
     * than constructed directly.
     */
    @ProvidePresenter
    fun providePresenter(): BannerOrderTaskPresenter =
        scope.getInstance(BannerOrderTaskPresenter::class.java)

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // Binding the wrapped id under the TaskId name forces the lazy taskId read, so the
                // arguments must already be set.
                bind(PrimitiveWrapper::class.java)
                    .withName(TaskId::class.java)
                    .toInstance(PrimitiveWrapper(taskId))

                bind(PrimitiveWrapper::class.java)
                    .withName(IsFromTicket::class.java)
                    .toInstance(PrimitiveWrapper(isFromTicket))
            }
        )
    }

    /**
     * Binds the already inflated layout through requireView, so it can only be used once the view
     * exists, from onViewCreated onward.
     */
    private val bannerOrderTask: FragmentBannerOrderTaskBinding by bind.stuff {
        FragmentBannerOrderTaskBinding.bind(
            requireView()
        )
    }

    /**
     * The presenter handles the cell, photo and people clicks of every item.
     */
    private val taskAdapter: ScreenAdapterV2 by bind.stuff {
        ScreenAdapterV2(
            cellListener = presenter,
            squareBoxPhotoListener = presenter,
            peopleCellListener = presenter,
        )
    }

    /**
     * Each state method below passes one of these three views to display: the list for data, the
     * loader while loading, and the placeholder on failure.
     */
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        ViewSwitcher(
            views = arrayOf(
                bannerOrderTask.recycler,
                bannerOrderTask.loader,
                bannerOrderTask.placeholder,
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_banner_order_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bannerOrderTask.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
        // The adapter is attached here, after the view exists, because the binding it reads needs
        // requireView.
        configureRecycler()
    }

    override fun showData(data: List<Any>) {
        viewSwitcher
            .display(bannerOrderTask.recycler)
        taskAdapter
            .replaceWithoutBind(data, true)
    }

    override fun showLoader() {
        viewSwitcher
            .display(bannerOrderTask.loader)
    }

    override fun showError(error: Throwable) {
        val holder = bannerOrderTask
            .placeholder
        viewSwitcher
            .display(holder)
        // Network failures get the network placeholder and every other error gets the service one.
        // Both receive the presenter as their listener.
        holder.fill(
            if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(
                    presenter
                )
            } else {
                PlaceholderUiData.ServiceError(
                    presenter
                )
            }
        )
    }

    override fun setTopBarSubtitle(status: String) {
        bannerOrderTask.topBar.setSubtitle(status)
    }

    private fun configureRecycler() {
        bannerOrderTask.recycler.run {
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter = taskAdapter
        }
    }

    companion object {
        fun newInstance(
            taskId: Long,
            isFromTicket: Boolean
        ): BannerOrderTaskFragment {
            return BannerOrderTaskFragment().apply {
                val bundle = Bundle()
                // These keys must match the ones the lazy taskId and isFromTicket properties read.
                bundle.putLong("TASK_ID", taskId)
                bundle.putBoolean("IS_FROM_TICKET", isFromTicket)
                arguments = bundle
            }
        }
    }
}
