/*
 * Shows the editing screen for one estate object and forwards its taps to a presenter taken from
 * the dependency scope. The object and ticket ids come in through fragment arguments and are bound
 * under named qualifiers so the scope can supply them. The presenter drives the screen through
 * render, which switches among the loader, content and placeholder views. Content fills the photo,
 * layout and video counters, and errors pick a network or service placeholder. Each of the four
 * rows throttles its own clicks.
 */
package com.mirarel.features.estate.estateedit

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
import com.veltario.uikit.indicators.counter.CounterStyle
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentEstateEditingBinding

import toothpick.config.Module

class EstateEditingFragment : BaseMvpFragment(), EstateEditingView {

    companion object {

        /**
         * Both keys must match the ones read back by objectId and ticketId.
         */
        fun newInstance(objectId: Long, ticketId: Long) =
            EstateEditingFragment().apply {
                arguments = Bundle().apply {
                    putLong("ARGUMENT_ID_OBJECT", objectId)
                    putLong("ARGUMENT_ID_TICKET", ticketId)
                }
            }
    }

    @InjectPresenter
    lateinit var presenter: EstateEditingPresenter

    @ProvidePresenter
    fun providePresenter(): EstateEditingPresenter = scope.getInstance(EstateEditingPresenter::class.java)

    /**
     * Read on first access. A missing key throws NullPointerException naming the key, and a stored
     * value that is not a Long fails the cast, so arguments must be set before the injector's
     * module is built.
     */
    private val objectId: Long by lazy {
        (arguments?.get("ARGUMENT_ID_OBJECT")
            ?: throw NullPointerException(
                "No argument for key [ARGUMENT_ID_OBJECT] in ${javaClass.simpleName}"
            )) as Long
    }

    private val ticketId: Long by lazy {
        (arguments?.get("ARGUMENT_ID_TICKET")
            ?: throw NullPointerException(
                "No argument for key [ARGUMENT_ID_TICKET] in ${javaClass.simpleName}"
            )) as Long
    }

    /**
     * The two ids share the PrimitiveWrapper type, so only the EstateObjectId and EstateTicketId
     * qualifiers keep the bindings apart.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            PrimitiveWrapper(objectId).let {
                bind(PrimitiveWrapper::class.java)
                    .withName(EstateObjectId::class.java)
                    .toInstance(it)
            }
            PrimitiveWrapper(ticketId).let {
                bind(PrimitiveWrapper::class.java)
                    .withName(EstateTicketId::class.java)
                    .toInstance(it)
            }
        })
    }

    /**
     * requireView throws until onCreateView has returned a view, so this binding is only usable
     * from onViewCreated onward.
     */
    private val estateEditing by bind.stuff {
        FragmentEstateEditingBinding.bind(requireView())
    }

    /**
     * render and showError hand one of these three views to display.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(estateEditing.loader, estateEditing.content, estateEditing.placeholder)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_estate_editing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        estateEditing.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }

        // Clicks arriving sooner than this after the previous one are ignored
        val clickDelay = 2000L

        // Each listener keeps its own mLastClickTime, so throttling is per row. For example, a tap
        // at 10000 ms elapsed runs, a tap at 11500 is dropped (1500 < 2000), and a tap at 12000
        // runs, because dropped taps do not move the timestamp. elapsedRealtime counts from boot,
        // so wall-clock changes do not affect it.
        estateEditing.characteristics.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < clickDelay) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onCharacteristicsClick()
            }
        })
        estateEditing.photos.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < clickDelay) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onPhotosClick()
            }
        })
        estateEditing.layouts.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < clickDelay) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onLayoutsClick()
            }
        })
        estateEditing.videos.setOnClickListener(object : View.OnClickListener {
            private var mLastClickTime = 0L

            override fun onClick(view: View) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < clickDelay) return
                mLastClickTime = SystemClock.elapsedRealtime()
                presenter.onVideosClick()
            }
        })
    }

    /**
     * Loading is matched by equality, while Content and Error are matched by type. A state of any
     * other kind leaves the current view unchanged.
     */
    override fun render(state: EstateEditingState) {
        when {
            state == EstateEditingState.Loading -> viewSwitcher.display(estateEditing.loader)
            // The counters are filled before the content view is displayed.
            state is EstateEditingState.Content -> {
                setContentsCounts(state)
                viewSwitcher.display(estateEditing.content)
            }
            state is EstateEditingState.Error -> showError(state.error)
        }
    }

    private fun setContentsCounts(state: EstateEditingState.Content) {
        val counterStyle = CounterStyle.Normal24NoBg

        // Each count goes into the first right-hand slot of its cell. The characteristics row gets
        // no counter.
        estateEditing.photos.setItemRightFirst(CellV2Item.Counter(state.photosCount, counterStyle))
        estateEditing.layouts.setItemRightFirst(CellV2Item.Counter(state.layoutsCount, counterStyle))
        estateEditing.videos.setItemRightFirst(CellV2Item.Counter(state.videosCount, counterStyle))
    }

    private fun showError(error: Throwable) {
        // The placeholder is made visible first and then filled. The presenter is passed to both
        // placeholder variants.
        viewSwitcher.display(estateEditing.placeholder)
        with(estateEditing.placeholder) {
            if (error.isNetworkError()) {
                fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }
}
