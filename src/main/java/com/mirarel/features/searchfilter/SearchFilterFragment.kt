/*
 * Filter screen that wires in its own presenter and filter holders, and shows a balloon tooltip
 * under the general search item as the list scrolls. The scroll listener, built from the adapter,
 * is attached in onResume and detached in onPause. Its callbacks post presenter calls, and the
 * presenter answers through showGeneralTip or hideGeneralSearchTip to place or dismiss the
 * balloon.
 */
package com.mirarel.features.searchfilter

import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.filter.business.FilterHolder
import com.veltario.filter.business.SpaceFilterHolder
import com.veltario.filterui.BaseFilterFragment
import com.veltario.filterui.BaseFilterPresenter
import com.mirarel.business.searchfilter.SearchFilterHolder
import com.mirarel.business.searchfilter.SpaceSearchFilterHolder
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom
import toothpick.config.Module

class SearchFilterFragment :
    BaseFilterFragment() {

    companion object {
    }

    @InjectPresenter
    lateinit var searchFilterPresenter: SearchFilterPresenter

    override val presenter: BaseFilterPresenter by lazy { searchFilterPresenter }

    @ProvidePresenter
    fun providePresenter(): SearchFilterPresenter {
        // The presenter comes from the Toothpick scope, so its dependencies resolve through the
        // modules installed by injector.
        return scope.getInstance(SearchFilterPresenter::class.java)
    }

    override var isVisibleBackButton = false

    override val expandSearchCount = true

    private val generalSearchTip: Balloon by bind.stuff {
        GeneralSearchTooltipFactory().create(requireContext(), this)
    }

    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                // Each holder interface maps to this screen's search-specific implementation, kept
                // as one instance per scope.
                bind(FilterHolder::class.java).to(SearchFilterHolder::class.java).singletonInScope()
                bind(SpaceFilterHolder::class.java).to(SpaceSearchFilterHolder::class.java)
                    .singletonInScope()
            }
        )
    }

    val scrollChangeListener: RecyclerView.OnScrollListener by bind.stuff {
        filterAdapter.scrollListener(
            { removeMessages() },
            {
                // The animating case waits longer than the 300 used below, so the tip appears
                // after the list settles.
                post(700) {
                    presenter.showGeneralSearchIfNeed(it)
                }
            },
            {
                post(300) {
                    presenter.showGeneralSearchIfNeed(it)
                }
            },
            {
                // Hiding goes through the presenter rather than the balloon directly, so the
                // presenter drives both showing and hiding.
                presenter.hideGeneralSearchTip()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered only while resumed, so scrolling cannot post tooltip work
        // once the screen is paused.
        recycler.addOnScrollListener(scrollChangeListener)
    }

    override fun onPause() {
        super.onPause()
        recycler.removeOnScrollListener(scrollChangeListener)
    }

    override fun showGeneralTip(position: Int) {
        // If the item at position has no laid-out view, for example because it scrolled away, the
        // null checks skip showing.
        recycler.layoutManager?.findViewByPosition(position)?.showAlignBottom(generalSearchTip)
    }

    override fun hideGeneralSearchTip() {
        generalSearchTip.dismiss()
    }
}
