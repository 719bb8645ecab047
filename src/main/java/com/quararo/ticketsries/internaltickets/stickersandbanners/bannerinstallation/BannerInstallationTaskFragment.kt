/*
 * Shows one banner installation or deinstallation task as a list. Arguments set by newInstance are
 * read lazily and put into a Toothpick module as named PrimitiveWrapper instances, and the
 * presenter is then built from the injection scope. The presenter calls showLoader, showData or
 * showError, and each one switches the ViewSwitcher to the recycler, loader or placeholder. The
 * binding, adapter and switcher are created on first use from the inflated view, so they must not
 * be touched before onCreateView has returned.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import com.quararo.ticketsries.databinding.FragmentBannerInstallationTaskBinding
import toothpick.config.Module

class BannerInstallationTaskFragment : BaseMvpFragment(), BannerInstallationTaskView {

    /**
     * These keys must match the ones written in newInstance; a missing key throws only on first
     * access, not when the fragment is created.
     */
    private val taskId: Long by arg("TASK_ID")
    private val status: String by arg("STATUS")
    private val isInstallation: Boolean by arg("IS_INSTALLATION")
    private val isFromTicket: Boolean by arg("IS_FROM_TICKET")

    /**
     * Built from requireView(), so first access before the view exists throws
     * IllegalStateException.
     */
    private val bannerInstallationTask by bind.stuff {
        FragmentBannerInstallationTaskBinding.bind(requireView())
    }

    /**
     * The presenter handles cell, photo and people clicks, so the lateinit presenter must already
     * be set on first access.
     */
    private val taskAdapter by bind.stuff {
        ScreenAdapterV2(
            cellListener = presenter,
            squareBoxPhotoSliderListener = presenter,
            peopleCellListener = presenter
        )
    }

    /**
     * Holds the three views that showData, showLoader and showError switch between.
     */
    private val viewSwitcher by bind.stuff {
        with(bannerInstallationTask) {
            ViewSwitcher(recycler, loader, placeholder)
        }
    }

    @InjectPresenter
    lateinit var presenter: BannerInstallationTaskPresenter

    /**
     * Reading taskId and isFromTicket here means the arguments bundle must already be set when the
     * module is installed; the TaskId and IsFromTicket names keep the two wrappers apart, since
     * both are bound to the same class.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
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
     * Depends on the modules installed by injector, so the scope must already hold the TaskId and
     * IsFromTicket bindings.
     */
    @ProvidePresenter
    fun providePresenter(): BannerInstallationTaskPresenter =
        scope.getInstance(BannerInstallationTaskPresenter::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_banner_installation_task, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        configureRecycler()
    }

    override fun showData(data: List<Any>) {
        // The recycler is made visible before the items are replaced, so a later showLoader or
        // showError hides this list again.
        bannerInstallationTask.recycler.also(viewSwitcher::display)
        taskAdapter.replaceWithoutBind(data, true)
    }

    override fun showLoader() {
        bannerInstallationTask.loader.also(viewSwitcher::display)
    }

    override fun showError(error: Throwable) {
        // A network error gets the NetworkError placeholder and any other throwable gets
        // ServiceError; both are given the presenter.
        bannerInstallationTask.placeholder.also(viewSwitcher::display)
            .fill(
                if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter) else PlaceholderUiData.ServiceError(
                    presenter
                )
            )
    }

    private fun configureTopBar() {
        bannerInstallationTask.topBar.apply {
            setOnNavigationClickListener { presenter.onBackClick() }
            // isInstallation true picks the installation title and false picks the deinstallation
            // title; status is shown as the subtitle without any mapping.
            setTitle(
                if (isInstallation) R.string.banners_banner_installation_ticket
                else R.string.banners_banner_deinstallation_ticket
            )
            setSubtitle(status)
        }
    }

    private fun configureRecycler() {
        bannerInstallationTask.recycler.apply {
            // The layout manager and adapter are set once per created view, and the adapter is
            // created lazily here on first use.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = taskAdapter
        }
    }

    companion object {

        /**
         * The bundle keys must stay identical to those read by the arg delegates; a renamed key
         * surfaces only as a NullPointerException on first read.
         */
        fun newInstance(taskId: Long, status: String, isInstallation: Boolean, isFromTicket: Boolean) = BannerInstallationTaskFragment().apply {
            arguments = Bundle().apply {
                putLong("TASK_ID", taskId)
                putString("STATUS", status)
                putBoolean("IS_INSTALLATION", isInstallation)
                putBoolean("IS_FROM_TICKET", isFromTicket)
            }
        }
    }
}

// Lazily reads a required fragment argument; a missing key fails with a NullPointerException.
private inline fun <reified T> Fragment.arg(key: String): Lazy<T> = lazy {
    (arguments?.get(key)
        ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as T
}
