/*
 * Shows a dialog with a searchable, paged list of options whose loading and mapping come from the
 * Configuration that ConfigurationClassMapper picks for the params. newInstance puts the
 * Parcelable params in the arguments. The injector binds those params and a Configuration provider
 * in the fragment's scope. The presenter, also taken from that scope, then drives the title, list,
 * loaders, placeholders and alert through SelectorView. Every listener set here calls the
 * presenter directly.
 */
package com.fenritro.selector

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.recycler.PagingListener
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.hideSoftKeyboard
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.paginationadapter.PageLoadingErrorItem
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarMode
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationClassMapper
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.databinding.FragmentSelectorBinding
import com.fenritro.selector.adapter.SelectorAdapter

import javax.inject.Provider
import toothpick.config.Module

/**
 * The selector screen that other screens open through SelectorScreen. The params handed to
 * newInstance pick, through ConfigurationClassMapper, the Configuration that loads and maps the
 * options; SelectorPresenter drives the list, the search and the result.
 */
class SelectorFragment : BaseMvpDialogFragment(), SelectorView {

    /**
     * Set by SelectorFragment$$PresentersBinder with what providePresenter returns; being
     * lateinit, reading it before that throws.
     */
    @InjectPresenter
    lateinit var presenter: SelectorPresenter

    @ProvidePresenter
    fun providePresenter(): SelectorPresenter = scope.getInstance(SelectorPresenter::class.java)

    /**
     * Parsed on first read, inside the injector block; a fragment built without newInstance has no
     * arguments and fails here, naming the key.
     */
    private val params: ConfigurationParams by lazy {
        (arguments?.getParcelable<ConfigurationParams>(ARG_PARAMS)
            ?: throw NullPointerException("No argument for key [$ARG_PARAMS] in ${javaClass.simpleName}"))
    }

    // The params are bound under their own class, which the configuration factories ask for, and
    // the configuration is built in this scope from the class the mapper picks for them.
    override val injector = ToothpickInjector {
        // Inside Module().apply the receiver is the Module, so the Scope this block runs on is
        // saved first for the provider below.
        val scope = this
        installModules(
            Module().apply {
                // params.javaClass is the runtime subclass, e.g. RegionParams, which is exactly
                // the type RegionConfiguration$$Factory asks for; the cast only fits bind's
                // generic signature.
                @Suppress("UNCHECKED_CAST")
                bind(params.javaClass as Class<ConfigurationParams>).toInstance(params)
                // The mapper is asked when the provider runs, not when the module is installed;
                // the class it returns is then built by its own factory in this scope.
                bind(Configuration::class.java).toProviderInstance(
                    Provider<Configuration<*>> { scope.getInstance(ConfigurationClassMapper[params]) }
                )
            }
        )
    }

    /**
     * Wraps requireView(), so it can only be used while the view exists, from onViewCreated on.
     */
    private val selector by bind.stuff { FragmentSelectorBinding.bind(requireView()) }

    /**
     * Built with presenter, so the lateinit presenter field must already be set when the adapter
     * is first read.
     */
    private val adapter by bind.stuff { SelectorAdapter(presenter) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.ModalThemeV2_Right)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(selector.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SelectorFragment.adapter
            // The listener gets the same adapter as the list and the threshold of 25; its callback
            // only asks the presenter for the next page.
            addOnScrollListener(PagingListener(PAGE_THRESHOLD, this@SelectorFragment.adapter) { presenter.loadPage() })
        }
        with(selector.topBar) {
            // Both the normal and the search navigation buttons go to onBack, so the presenter,
            // not the bar mode, decides what back does.
            setOnNavigationClickListener { presenter.onBack() }
            setOnSearchNavigationClickListener { presenter.onBack() }
            // The Editable may be null; orEmpty turns that into "", so the presenter always gets a
            // String.
            search.doAfterTextChanged { presenter.onQueryChanged(it?.toString().orEmpty()) }
        }
        selector.doneButton.setOnClickListener { presenter.onDoneClick() }
    }

    override fun setConfiguration(configuration: Configuration<ConfigurationParams>) {
        with(selector.topBar) {
            // A null subtitle leaves the bar's current subtitle. For the hint, the resource wins:
            // hintRes null and hint set gives that plain hint.
            configuration.subtitleRes?.let { setSubtitle(it) }
            search.hint = configuration.hintRes?.let(::getString) ?: configuration.hint
            changeMode(if (configuration.withSearch) configuration.startMode else TopBarMode.CASUAL)
        }
        // Only the modes that collect several ids need a done button; single modes answer on click.
        selector.doneButton.visibility =
            if (configuration.mode in listOf(ChoiceMode.MULTI, ChoiceMode.GROUP)) View.VISIBLE else View.GONE
    }

    override fun showProgress() {
        selector.placeholder.visibility = View.GONE
        adapter.showLoader()
    }

    /**
     * Network failures get the network placeholder and every other error the service one; both are
     * handed the presenter.
     */
    override fun showError(error: Throwable) {
        adapter.hideLoader()
        val data = if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
        else PlaceholderUiData.ServiceError(presenter)
        showPlaceholder(data.ui)
    }

    override fun showData(data: List<Any>, withDiff: Boolean) {
        selector.placeholder.visibility = View.GONE
        adapter.hideLoader()
        adapter.replaceItems(data, withDiff)
    }

    /**
     * The list is emptied first, without diff, then the placeholder shows the configuration's
     * title, text and image resources.
     */
    override fun showEmpty(configuration: Configuration<ConfigurationParams>) {
        adapter.hideLoader()
        adapter.replaceItems(emptyList(), false)
        showPlaceholder(
            PlaceholderUi(
                titleRes = configuration.placeholderTitleRes,
                textRes = configuration.placeholderTextRes,
                imageRes = configuration.placeholderImageRes
            )
        )
    }

    override fun setTitle(title: String) = selector.topBar.setTitle(title)

    override fun changeTopBar(isQueryEmpty: Boolean) {
        // A typed query keeps the search line open.
        if (!isQueryEmpty && selector.topBar.mode != TopBarMode.SEARCH) selector.topBar.changeMode(TopBarMode.SEARCH)
    }

    override fun changeTopBarMode() {
        // After a choice the title with the selected count is shown.
        if (selector.topBar.mode == TopBarMode.SEARCH) selector.topBar.changeMode(TopBarMode.CASUAL)
    }

    override fun hideKeyboard() = selector.topBar.search.hideSoftKeyboard()

    override fun fillAlert(alertUi: AlertUi) = selector.alert.fill(alertUi)

    override fun hidePageLoadingError() = adapter.hidePageLoadingError()

    /**
     * The error itself is not shown: every page failure gets the same text, and the retry row
     * calls onPageRetryClick.
     */
    override fun showPageLoadingError(error: Throwable) = adapter.showPageLoadingError(
        PageLoadingErrorItem(getString(R.string.errors_has_occurred)) { presenter.onPageRetryClick() }
    )

    override fun hidePageLoadingProgress() = adapter.hidePageLoader()

    override fun showPageLoadingProgress() = adapter.showPageLoader()

    private fun showPlaceholder(ui: PlaceholderUi) {
        selector.placeholder.fill(ui)
        selector.placeholder.visibility = View.VISIBLE
    }

    companion object {
        private const val ARG_PARAMS = "SELECTOR_PARAMS"
        private const val PAGE_THRESHOLD = 25

        /**
         * The params go in as a Parcelable, so they are still in the arguments when the fragment
         * is recreated.
         */
        fun newInstance(params: ConfigurationParams): SelectorFragment = SelectorFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PARAMS, params) }
        }
    }
}
