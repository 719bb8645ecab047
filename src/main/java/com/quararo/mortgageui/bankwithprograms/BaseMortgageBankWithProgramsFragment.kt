/*
 * Shows one bank's mortgage programs. The bank id, filter id, program ids and fallback header
 * color arrive as fragment arguments and are bound into a Toothpick module, from which the
 * subclass-supplied presenter can be injected. The presenter drives the screen by calling render
 * with Loading, Content or Error, and each state switches which of loader, scrolling list,
 * placeholder and call-request button is visible. Content also picks a top-bar color and stores it
 * in realHeaderColor, so the status bar is recolored on resume and reset to the container color on
 * pause. Callers must build the arguments with applyArguments, which writes the same keys the arg
 * delegates read.
 */
package com.quararo.mortgageui.bankwithprograms

import com.core.stuffs.android.fragment.arg
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.Luminance
import com.core.stuffs.resources.getLuminance
import com.core.stuffs.string.empty
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.glide.VeltarioGlide
import com.veltario.uikit.buttons.ButtonView
import com.veltario.uikit.extensions.isDarkMode
import com.veltario.uikit.extensions.setBackgroundColor
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.loader.LoaderView
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarView
import com.quararo.mortgageui.R
import com.quararo.mortgageui.di.BankPrograms
import com.quararo.mortgageui.di.MortgageFilterId
import com.quararo.mortgageui.di.MortgageHeaderColor
import com.quararo.mortgageui.di.MortgageProgramsIds

import toothpick.config.Module

abstract class BaseMortgageBankWithProgramsFragment : BaseMvpFragment(), MortgageBankProgramsView {

    private val topBar: TopBarView by bind(R.id.topBar)
    private val placeholder: PlaceholderView by bind(R.id.placeholder)
    private val bankPrograms: RecyclerView by bind(R.id.bankPrograms)
    protected val callRequest: ButtonView by bind(R.id.callRequest)
    private val bottomSpace: Space by bind(R.id.bottomSpace)
    private val scroll: NestedScrollView by bind(R.id.scroll)
    private val loader: LoaderView by bind(R.id.loader)
    private val container: ConstraintLayout by bind(R.id.container)

    /**
     * Built around presenter, so it must not be read before the binder assigns presenter, or the
     * lateinit access throws.
     */
    private val bankProgramsAdapter: BankProgramsAdapter by bind.stuff { BankProgramsAdapter(presenter) }
    private val bankId: Long by arg(BANK_ID)
    private val filterId: Long by arg(FILTER_ID)
    /**
     * Read as a LongArray because applyArguments converts the caller's List<Long> before storing
     * it in the Bundle.
     */
    private val programsIds: LongArray by arg(MORTGAGE_PROGRAMS_IDS)
    /**
     * Used only as a fallback when a Content state carries no header color of its own.
     */
    private val headerColor: String by arg(MORTGAGE_BANK_HEADER_COLOR)

    @InjectPresenter
    lateinit var presenter: BaseMortgageBankWithProgramsPresenter

    /**
     * Stays null until the first Content render, so onResume leaves the status bar alone before
     * any content has arrived.
     */
    private var realHeaderColor: ColorDesc? = null

    @ProvidePresenter
    fun providePresenter(): BaseMortgageBankWithProgramsPresenter = providePresenterFromChild()

    abstract fun providePresenterFromChild(): BaseMortgageBankWithProgramsPresenter

    /**
     * Binds PrimitiveWrapper four times, telling the bindings apart by qualifier class, so each
     * one can be injected separately. Building the wrappers reads the arg delegates, so the
     * arguments must already be set when this module is installed.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(BankPrograms::class.java).toInstance(
                    PrimitiveWrapper(bankId)
                )
                bind(PrimitiveWrapper::class.java).withName(MortgageFilterId::class.java).toInstance(
                    PrimitiveWrapper(filterId)
                )
                bind(PrimitiveWrapper::class.java).withName(MortgageProgramsIds::class.java).toInstance(
                    PrimitiveWrapper(programsIds)
                )
                bind(PrimitiveWrapper::class.java).withName(MortgageHeaderColor::class.java).toInstance(
                    PrimitiveWrapper(headerColor)
                )
            },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bank_mortgage_programs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.setOnNavigationClickListener { presenter.onNavigationItemClick() }

        bankPrograms.run {
            setHasFixedSize(true)
            adapter = bankProgramsAdapter
            layoutManager = LinearLayoutManager(requireContext())

            // Item spacing depends on the adapter's view types: spacing_m goes between items and
            // spacing_h at the bottom edge.
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = bankProgramsAdapter.viewTypes,
                    spacing = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_h
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the bank color that onPause replaced, for example when returning from another
        // screen.
        realHeaderColor?.let { StatusBarController.newColor(it) }
    }

    override fun onPause() {
        // Resets the status bar before leaving, so the next screen does not inherit the bank's
        // color.
        StatusBarController.newColor(ColorDesc.bgContainer)
        super.onPause()
    }

    override fun render(state: BankProgramsState) {
        when (state) {
            is BankProgramsState.Content -> {
                if (state.callRequestVisible) {
                    callRequest.setVisible()
                } else {
                    callRequest.setGone()
                }
                loader.setGone()
                scroll.setVisible()
                topBar.setVisible()
                placeholder.setGone()

                // With a null state color, the argument color is used instead. A blank result
                // gives bgContainer.
                val headerColor = getTopBarColor(state.bankHeaderColor)
                realHeaderColor = headerColor
                setTopbarColor(headerColor)

                // The round bank logo is loaded through Glide bound to this fragment, so the
                // request follows the fragment's lifecycle.
                topBar.setBankLogo(VeltarioGlide.with(this).load(state.bankImageRound))

                bankProgramsAdapter.replaceItems(state.programs)
            }

            is BankProgramsState.Error -> {
                // Network failures and all other failures get different placeholders. Both receive
                // presenter as their listener.
                if(state.error.isNetworkError()) {
                    placeholder.fill(
                        PlaceholderUiData.NetworkError(
                            listener = presenter,
                        )
                    )
                } else {
                    placeholder.fill(
                        PlaceholderUiData.ServiceError(
                            listener = presenter,
                        )
                    )
                }
                // Started before the visibility changes so they animate. Content switches views
                // without a transition.
                TransitionManager.beginDelayedTransition(container)
                callRequest.setGone()
                scroll.setGone()
                loader.setGone()
                placeholder.setVisible()
            }

            is BankProgramsState.Loading -> {
                // Only the loader stays visible. The top bar keeps whatever visibility it had
                // before.
                TransitionManager.beginDelayedTransition(container)
                callRequest.setGone()
                scroll.setGone()
                placeholder.setGone()
                loader.setVisible()
            }
        }
    }

    /**
     * Also collapses bottomSpace, so no empty gap is left where the button was.
     */
    override fun hideOptions() {
        callRequest.setGone()
        bottomSpace.setGone()
    }

    // A nearly white bank color is replaced by the container color in dark mode.
    private fun getTopBarColor(bankHeaderColor: String?): ColorDesc {
        // The state color wins over the argument color. Example: "FFFFFF" and "#FFFFFF" both
        // become "#FFFFFF", because every '#' is stripped before one is prefixed. In dark mode a
        // nearly white result is swapped for bgContainer; in light mode it is kept.
        val headerColor = bankHeaderColor ?: headerColor
        var bankTopBarColor: ColorDesc = ColorDesc.bgContainer
        if (headerColor.isNotBlank()) {
            bankTopBarColor = ColorDesc.Hex("#" + headerColor.replace("#", String.empty())).let { colorHex ->
                if (colorHex.create(requireContext()).getLuminance() is Luminance.NearlyWhite && requireContext().isDarkMode) {
                    ColorDesc.bgContainer
                } else {
                    colorHex
                }
            }
        }
        return bankTopBarColor
    }

    private fun setColorTopBarIcon(bankHeaderColor: ColorDesc) {
        // The back arrow must contrast with the bar: a nearly white bar gets a bgMultimedia arrow,
        // and any other bar gets a white one.
        val attribute = if (bankHeaderColor.create(requireContext()).getLuminance() == Luminance.NearlyWhite) {
            ColorDesc.bgMultimedia
        } else {
            ColorDesc.iconWhite
        }
        topBar.setNavigationIcon(R.drawable.ic_arrow_back_ios, attribute)
    }

    private fun setTopbarColor(headerColorDesc: ColorDesc) {
        // Applies the icon tint, the bar background and the status bar together, all from the same
        // resolved color.
        setColorTopBarIcon(headerColorDesc)
        topBar.setBackgroundColor(headerColorDesc)
        StatusBarController.newColor(headerColorDesc)
    }

    companion object {
        private const val BANK_ID = "BANK_ID"
        private const val FILTER_ID = "FILTER_ID"
        private const val MORTGAGE_PROGRAMS_IDS = "MORTGAGE_PROGRAMS_IDS"
        private const val MORTGAGE_BANK_HEADER_COLOR = "MORTGAGE_BANK_HEADER_COLOR"

        /**
         * Writes all four keys that the arg delegates read. Converting programsIds to a LongArray
         * is what lets the Bundle store it.
         */
        fun Bundle.applyArguments(
            bankId: Long,
            filterId: Long,
            programsIds: List<Long>,
            headerColor: String
        ): Bundle = apply {
            putLong(BANK_ID, bankId)
            putLong(FILTER_ID, filterId)
            putLongArray(MORTGAGE_PROGRAMS_IDS, programsIds.toLongArray())
            putString(MORTGAGE_BANK_HEADER_COLOR, headerColor)
        }
    }
}
