/*
 * Shows a screen with two rows, generic and series, each with a count, and switches between a
 * loader, that content and an error placeholder to match the presenter's state. The object id goes
 * from the argument bundle set in newInstance into the injection scope, and the presenter is taken
 * from that scope. Row clicks and back navigation are passed to the presenter, which drives the
 * screen through render. The binding is built from requireView(), so click setup and rendering
 * depend on the view already existing.
 */
package com.mirarel.features.estate.picker.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentLayoutPickerHomeBinding
import com.mirarel.features.estate.picker.home.LayoutPickerHomePresenter.State
import toothpick.config.Module

class LayoutPickerHomeFragment :
    BaseMvpFragment(),
    LayoutPickerHomeView {

    @InjectPresenter lateinit var presenter: LayoutPickerHomePresenter

    /**
     * Read lazily from the arguments: a fragment made without newInstance throws
     * NullPointerException on first access, and the cast fails if the stored value is not a Long.
     */
    private val objectId: Long by lazy {
        (arguments?.get(KEY_OBJECT_ID)
            ?: throw NullPointerException("No argument for key [$KEY_OBJECT_ID] in ${javaClass.simpleName}")) as Long
    }

    private val layoutPickerHome by bind.stuff { FragmentLayoutPickerHomeBinding.bind(requireView()) }

    private val viewSwitcher by bind.stuff { ViewSwitcher(*arrayOf(layoutPickerHome.loader, layoutPickerHome.content, layoutPickerHome.placeholder)) }

    // Exposes the estate object id to the fragment scope
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            // Named with EstateObjectId so it can be resolved from the scope; objectId is read
            // when this module is built, so the arguments must already be set.
            bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(PrimitiveWrapper(objectId))
        })
    }

    @ProvidePresenter
    fun providePresenter(): LayoutPickerHomePresenter = scope.getInstance(LayoutPickerHomePresenter::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_layout_picker_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(layoutPickerHome) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            genericContainer.setOnClickListener { presenter.onGenericClick() }
            seriesContainer.setOnClickListener { presenter.onSeriesClick() }
        }
    }

    /**
     * Each state shows exactly one of the three views managed by viewSwitcher.
     */
    override fun render(state: State) {
        when (state) {
            is State.Content -> showContent(state)
            is State.Loading -> showLoading()
            is State.Error -> showError(state.error)
        }
    }

    private fun showContent(state: State.Content) {
        viewSwitcher.display(layoutPickerHome.content)
        layoutPickerHome.genericContainer.updateCount(state.genericCount)
        layoutPickerHome.seriesContainer.updateCount(state.seriesCount)
    }

    /**
     * With a count of 0 the counter and title use the disabled colour and the row is disabled, so
     * taps do not reach the presenter. With a count of 3 the counter uses the secondary colour,
     * the title the primary colour, and the row is clickable.
     */
    private fun CellViewV2.updateCount(count: Int) {
        setItemRightFirst(CellV2Item.Counter(count, CounterStyle.Normal24NoBg))
        decoratorItemCounter(CellV2ItemPlace.RIGHT_FIRST) {
            setNumberColor(if (count == 0) ColorDesc.textDisable else ColorDesc.textSecondary)
        }
        isEnabled = count > 0
        // Reads the isEnabled value set just above, so the title colour follows the count.
        decorateTextFirst { setTextColor(if (isEnabled) ColorDesc.textPrimary else ColorDesc.textDisable) }
    }

    private fun showLoading() {
        viewSwitcher.display(layoutPickerHome.loader)
    }

    private fun showError(error: Throwable) {
        viewSwitcher.display(layoutPickerHome.placeholder)
        // Network failures and all other errors get different placeholder content; the presenter
        // is passed to both.
        if (error.isNetworkError()) {
            layoutPickerHome.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            layoutPickerHome.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
    }

    companion object {

        private const val KEY_OBJECT_ID = "OBJECT_ID"

        /**
         * Puts the id in the arguments, which objectId requires because it has no default value.
         */
        fun newInstance(objectId: Long) = LayoutPickerHomeFragment().apply {
            arguments = bundleOf(
                KEY_OBJECT_ID to objectId
            )
        }
    }
}
