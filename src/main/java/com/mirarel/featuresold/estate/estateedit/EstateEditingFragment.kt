/*
 * Shows the estate editing screen, which reads an object id and a ticket id from the fragment
 * arguments and binds them into a Toothpick module under the EstateObjectId and EstateTicketId
 * names. The presenter is taken from the scope and calls render with Loading, Content or Error.
 * Each state puts the loader, the content or the placeholder on screen through ViewSwitcher. Taps
 * on the cells go to the presenter, and repeat taps are dropped. The fragment must be built
 * through newInstance, since reading either id without its argument throws.
 */
package com.mirarel.featuresold.estate.estateedit

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentEstateEditingBinding
import toothpick.config.Module

class EstateEditingFragment : BaseMvpFragment(), EstateEditingView {

    @InjectPresenter
    lateinit var presenter: EstateEditingPresenter

    @ProvidePresenter
    fun providePresenter(): EstateEditingPresenter = scope.getInstance(EstateEditingPresenter::class.java)

    /**
     * The id is read on first access. If the argument is missing, this throws
     * NullPointerException, which happens at the latest when the injector module below is built.
     */
    private val objectId: Long by lazy {
        arguments?.get("ARGUMENT_ID_OBJECT") as Long?
            ?: throw NullPointerException("No argument for key [ARGUMENT_ID_OBJECT] in ${javaClass.simpleName}")
    }

    private val ticketId: Long by lazy {
        arguments?.get("ARGUMENT_ID_TICKET") as Long?
            ?: throw NullPointerException("No argument for key [ARGUMENT_ID_TICKET] in ${javaClass.simpleName}")
    }

    private val estateEditing by bind.stuff { FragmentEstateEditingBinding.bind(requireView()) }

    /**
     * The objectId and ticketId lazies are evaluated when this block runs. Each Long is wrapped in
     * PrimitiveWrapper and bound under its own name, so two values of the same type can be told
     * apart in the scope.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(EstateObjectId::class.java)
                .toInstance(PrimitiveWrapper(objectId))
            bind(PrimitiveWrapper::class.java)
                .withName(EstateTicketId::class.java)
                .toInstance(PrimitiveWrapper(ticketId))
        })
    }

    /**
     * This is built lazily from the binding. render and showError each pass it one of these three
     * views.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher(estateEditing.loader, estateEditing.content, estateEditing.placeholder) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_estate_editing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        estateEditing.topBar.setOnNavigationClickListener { presenter.onBackClick() }
        // Clicks are ignored for 2 seconds after the last accepted one
        estateEditing.characteristics.setOnClickListener(object : View.OnClickListener {
            // The field starts at 0, so the first tap passes once more than 2000 ms have gone by
            // since boot.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                // For example, after a tap accepted at 10000 ms, a tap at 11500 gives 1500 and is
                // dropped, while a tap at 12000 gives 2000 and is accepted.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onCharacteristicsClick()
            }
        })
        // Each listener keeps its own lastClickTime, so a tap on photos does not block
        // characteristics or layouts.
        estateEditing.photos.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onPhotosClick()
            }
        })
        estateEditing.layouts.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) return
                lastClickTime = SystemClock.elapsedRealtime()
                presenter.onLayoutsClick()
            }
        })
        // The videos cell is hidden whatever the state.
        estateEditing.videos.setGone()

        estateEditing.layouts.setDividerEnabled(false)
    }

    override fun render(state: EstateEditingState) {
        // The when covers the three states. Error is handed to showError, which picks the view
        // itself.
        when (state) {
            EstateEditingState.Loading -> {
                viewSwitcher.display(estateEditing.loader)
            }
            is EstateEditingState.Content -> {

                // The counters are filled before content is displayed, so the cells never appear
                // with stale counts.
                setContentsCounts(state)

                viewSwitcher.display(estateEditing.content)
            }
            is EstateEditingState.Error -> {
                showError(state.error)
            }
        }
    }

    private fun setContentsCounts(state: EstateEditingState.Content) {
        estateEditing.run {
            photos.setItemRightFirst(CellV2Item.Counter(state.photosCount.toInt(), CounterStyle.Normal24NoBg))
            layouts.setItemRightFirst(CellV2Item.Counter(state.layoutsCount.toInt(), CounterStyle.Normal24NoBg))
        }
    }

    private fun showError(error: Throwable) {
        with(estateEditing) {
            // Either placeholder gets the presenter. Only the kind of data differs between network
            // and other failures.
            if (error.isNetworkError())
                placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            else
                placeholder.fill(PlaceholderUiData.ServiceError(presenter))
            viewSwitcher.display(placeholder)
        }
    }

    companion object {
        /**
         * The ids are stored under the same keys that the objectId and ticketId lazies read.
         */
        fun newInstance(objectId: Long, ticketId: Long): EstateEditingFragment {
            val fragment = EstateEditingFragment()
            Bundle().apply {
                putLong("ARGUMENT_ID_OBJECT", objectId)
                putLong("ARGUMENT_ID_TICKET", ticketId)
                fragment.arguments = this
            }
            return fragment
        }
    }
}
