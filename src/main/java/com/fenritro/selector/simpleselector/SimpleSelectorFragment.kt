/*
 * Shows a dialog with a searchable, paged single-choice list whose texts and data come from the
 * SimpleConfiguration picked for the params. newInstance puts the Parcelable params in the
 * arguments. The injector binds them under their runtime class together with a provider for the
 * configuration. The presenter, taken from the fragment's scope, then drives the view through
 * SimpleSelectorView. Each listener set here calls the presenter.
 */
package com.fenritro.selector.simpleselector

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
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.recycler.simple.SimpleSingleSelectAdapter
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.topbar.TopBarMode
import com.fenritro.R
import com.fenritro.databinding.FragmentSelectorBinding
import com.fenritro.simpleconfiguration.SimpleConfiguration
import com.fenritro.simpleconfiguration.SimpleConfigurationClassMapper
import com.fenritro.simpleconfiguration.SimpleConfigurationParams

import javax.inject.Provider
import toothpick.config.Module

/**
 * The one-choice selector that SimpleSelectorScreen opens: a searchable list with radio rows and a
 * done button. SimpleConfigurationClassMapper picks the configuration from the params' type.
 */
class SimpleSelectorFragment : BaseMvpDialogFragment(), SimpleSelectorView {

    /**
     * Filled by SimpleSelectorFragment$$PresentersBinder through providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: SimpleSelectorPresenter

    @ProvidePresenter
    fun providePresenter(): SimpleSelectorPresenter = scope.getInstance(SimpleSelectorPresenter::class.java)

    /**
     * Read on first use, inside the injector block; missing arguments throw with the key named.
     */
    private val params: SimpleConfigurationParams by lazy {
        (arguments?.getParcelable<SimpleConfigurationParams>(ARG_PARAMS)
            ?: throw NullPointerException("No argument for key [$ARG_PARAMS] in ${javaClass.simpleName}"))
    }

    override val injector = ToothpickInjector {
        // Saved because inside Module().apply the receiver is the Module.
        val scope = this
        installModules(
            Module().apply {
                // Bound under the runtime class, e.g. BanksParams, the type that
                // BanksConfiguration$$Factory in spacescreens.dadata.banks requests.
                @Suppress("UNCHECKED_CAST")
                bind(params.javaClass as Class<SimpleConfigurationParams>).toInstance(params)
                // The mapper runs each time the provider is called, and the class it returns is
                // then built in this scope.
                bind(SimpleConfiguration::class.java).toProviderInstance(
                    Provider<SimpleConfiguration<*>> { scope.getInstance(SimpleConfigurationClassMapper[params]) }
                )
            }
        )
    }

    private val selector by bind.stuff { FragmentSelectorBinding.bind(requireView()) }

    /**
     * Built with presenter, so the lateinit presenter must already be set.
     */
    private val adapter by bind.stuff { SimpleSingleSelectAdapter(presenter) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.ModalThemeV2_Right)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(selector.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SimpleSelectorFragment.adapter
            // Each page request goes to presenter.loadPage; 25 is the threshold handed to the
            // listener.
            addOnScrollListener(PagingListener(PAGE_THRESHOLD, this@SimpleSelectorFragment.adapter) { presenter.loadPage() })
        }
        with(selector.topBar) {
            // Both navigation buttons go to onBackClick, whatever the bar mode.
            setOnNavigationClickListener { presenter.onBackClick() }
            setOnSearchNavigationClickListener { presenter.onBackClick() }
            // A null Editable becomes "", so the presenter always gets a String.
            search.doAfterTextChanged { presenter.onQueryChanged(it?.toString().orEmpty()) }
        }
        selector.doneButton.setOnClickListener { presenter.onDoneClick() }
    }

    /**
     * Calls replaceItems with its default arguments, while the empty states pass false.
     */
    override fun setData(data: List<Any>) {
        selector.placeholder.visibility = View.GONE
        adapter.hideLoader()
        adapter.replaceItems(data)
    }

    /**
     * The title comes only from titleRes. The button starts enabled only when buttonEnabled holds
     * and selectedValue is not null. For example, buttonEnabled true with no selected value gives
     * a disabled button until changeEnabledButton changes it.
     */
    override fun setConfiguration(configuration: SimpleConfiguration<SimpleConfigurationParams>) {
        selector.topBar.setTitle(configuration.titleRes)
        // Unlike SelectorFragment there is no start mode: with search the bar opens straight in
        // SEARCH.
        selector.topBar.changeMode(if (configuration.withSearch) TopBarMode.SEARCH else TopBarMode.CASUAL)
        selector.doneButton.setText(configuration.buttonTitleRes)
        // The done button waits for a choice unless the configuration keeps it enabled.
        selector.doneButton.isEnabled = configuration.buttonEnabled && configuration.params.selectedValue != null
    }

    override fun setQuery(query: String) = selector.topBar.setSearchQuery(query)

    /**
     * Switches to SEARCH once text is typed; an empty query never switches back.
     */
    override fun changeTopBar(isQueryEmpty: Boolean) {
        if (!isQueryEmpty && selector.topBar.mode != TopBarMode.SEARCH) selector.topBar.changeMode(TopBarMode.SEARCH)
    }

    override fun changeEnabledButton(isEnabled: Boolean) {
        selector.doneButton.isEnabled = isEnabled
    }

    override fun showError(error: Throwable) {
        adapter.hideLoader()
        val data = if (error.isNetworkError()) PlaceholderUiData.NetworkError(presenter)
        else PlaceholderUiData.ServiceError(presenter)
        showPlaceholder(data.ui)
    }

    override fun showLoader() {
        selector.placeholder.visibility = View.GONE
        adapter.showLoader()
    }

    override fun showEmpty() {
        adapter.hideLoader()
        adapter.replaceItems(emptyList(), false)
        showPlaceholder(PlaceholderUi(titleRes = R.string.shared_nothing_found, textRes = R.string.errors_empty_request))
    }

    /**
     * Empties the list and puts the configuration title over the enter-text string.
     */
    override fun showEnterText(configuration: SimpleConfiguration<SimpleConfigurationParams>) {
        adapter.hideLoader()
        adapter.replaceItems(emptyList(), false)
        showPlaceholder(PlaceholderUi(titleRes = configuration.titleRes, textRes = R.string.shared_text_enter))
    }

    private fun showPlaceholder(ui: PlaceholderUi) {
        selector.placeholder.fill(ui)
        selector.placeholder.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Differs from SelectorFragment's key; newInstance writes it and params reads it.
         */
        private const val ARG_PARAMS = "SIMPLE_SELECTOR_PARAMS"
        private const val PAGE_THRESHOLD = 25

        fun newInstance(params: SimpleConfigurationParams): SimpleSelectorFragment = SimpleSelectorFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PARAMS, params) }
        }
    }
}
