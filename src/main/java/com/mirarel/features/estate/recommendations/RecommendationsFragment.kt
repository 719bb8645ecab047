/*
 * Shows the recommendations screen for one estate object, with a content section and an ads
 * section of rows. Both ids come from the fragment arguments and are bound as named
 * `PrimitiveWrapper`s in the injector module, so the presenter taken from `scope` can receive
 * them. The presenter drives the screen through `showLoading`, `showPlaceholder` and `showData`,
 * and `ViewSwitcher` chooses between the scroll content, the placeholder and the loader. Each
 * `RecommendationsItem` becomes a `CellViewV2` whose icon colour follows its `WarningLevel`, and a
 * row click is passed back to the presenter.
 */
package com.mirarel.features.estate.recommendations

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.estate.WarningLevel
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.cell.CellV2Item
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.mirarel.R
import com.mirarel.databinding.FragmentRecommendationsBinding
import toothpick.config.Module

class RecommendationsFragment : BaseMvpFragment(R.layout.fragment_recommendations), RecommendationsView {

    companion object

    /**
     * Read on first access: a missing key throws NullPointerException naming the key, and a
     * non-Long value fails the `as Long` cast with ClassCastException.
     */
    private val estateObjectId: Long by lazy {
        (arguments?.get("ESTATE_OBJECT_ID")
            ?: throw NullPointerException("No argument for key [ESTATE_OBJECT_ID] in ${javaClass.simpleName}")) as Long
    }
    private val estateTicketId: Long by lazy {
        (arguments?.get("ESTATE_TICKET_ID")
            ?: throw NullPointerException("No argument for key [ESTATE_TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * Both lazy ids are read when this module is built, so the arguments must already hold both
     * keys at that point.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java)
                    .toInstance(PrimitiveWrapper(estateObjectId))
                bind(PrimitiveWrapper::class.java).withName(EstateTicketId::class.java)
                    .toInstance(PrimitiveWrapper(estateTicketId))
            }
        )
    }

    /**
     * The presenter is resolved from the injector's scope, which is where the two id bindings
     * above are installed.
     */
    @ProvidePresenter
    fun providePresenter(): RecommendationsPresenter {
        return scope.getInstance(RecommendationsPresenter::class.java)
    }

    @InjectPresenter
    lateinit var presenter: RecommendationsPresenter

    /**
     * Built with `requireView()`, so it may only be touched once the fragment's view exists.
     */
    private val recommendations by bind.stuff { FragmentRecommendationsBinding.bind(requireView()) }
    private val viewSwitcher: ViewSwitcher by bind.stuff {
        with(recommendations) {
            ViewSwitcher(
                contentScroll,
                placeholder,
                loader
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(recommendations) {
            topbar.setSubtitle("${getString(R.string.shared_object)} #$estateObjectId")
            topbar.setOnNavigationClickListener {
                presenter.onBackClick()
            }
        }
    }

    /**
     * The scroll content is displayed before filling, and either list may be empty, which hides
     * only that section's header.
     */
    override fun showData(content: List<RecommendationsItem>, ads: List<RecommendationsItem>) {
        with(recommendations) {
            viewSwitcher.display(contentScroll)
            showData(contentHeader, contentContainer, content)
            showData(adsHeader, adsContainer, ads)
        }
    }

    override fun showLoading() {
        viewSwitcher.display(recommendations.loader)
    }

    override fun showPlaceholder(data: PlaceholderUiData) {
        with(recommendations) {
            placeholder.fill(data)
            viewSwitcher.display(placeholder)
        }
    }

    /**
     * Clearing the container first means a repeated call replaces the rows instead of appending to
     * them. With 3 items, only index 2 equals `lastIndex`, so only that row has its divider turned
     * off.
     */
    private fun showData(header: View, container: ViewGroup, data: List<RecommendationsItem>) {
        header.setGone(data.isEmpty())
        container.removeAllViews()
        data
            .forEachIndexed { index, item ->
                container.addView(item.toCell(index == data.lastIndex))
            }
    }

    private fun RecommendationsItem.toCell(isLastItem: Boolean): CellViewV2 =
        CellViewV2.make(
            requireContext(),
            R.style.CellV2TwoTextUnits_SubheadBody_RightChevron
        ) {
            setBackgroundResource(R.drawable.selectable_row_background)
            decorateTextFirst {
                setText(this@toCell.title)
            }
            decorateTextSecond {
                setText(this@toCell.text)
            }
            // Every warning level gets its own colour for the left icon.
            val color = when (warningLevel) {
                WarningLevel.NORMAL -> ColorDesc.trafficGreenGoga
                WarningLevel.MAJOR -> ColorDesc.trafficYellowKris
                WarningLevel.CRITICAL -> ColorDesc.trafficRedBatam
            }
            setItemLeft(CellV2Item.IconRes(R.drawable.ic_remove_circle, color))
            setDividerEnabled(!isLastItem)
            // Ignores repeated clicks within 2 seconds
            setOnClickListener(object : View.OnClickListener {
                // The timestamp is per cell, so each row has its own debounce window.
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    // Example: a click at 10 000 ms passes, a click at 11 500 is dropped because 1
                    // 500 < 2 000, and a click at 12 000 passes because 2 000 is not less than 2
                    // 000.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 2000L) {
                        return
                    }
                    // The timestamp is set only for accepted clicks, so the window is measured
                    // from the last click that reached the presenter.
                    lastClickTime = SystemClock.elapsedRealtime()
                    presenter.onItemClick(this@toCell)
                }
            })
        }
}
