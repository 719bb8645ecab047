/*
 * Hosts a tabbed show-detail screen. The arguments that newInstance sets feed both the dependency
 * module and the pager adapter. The view creates one tab per ShowDetailHomeSegments value. Back
 * clicks and page changes go to the presenter, which sends the subtitle back through showSubtitle.
 * The selected tab is kept in currentTab and saved to the instance state, so it can be restored
 * when the view is rebuilt.
 */
package com.mirarel.featuresold.shows.detail

import com.core.stuffs.android.fragment.arg
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.control.ShowDetailHomeSegments
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.orZero
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.objectsui.di.ShowsType
import com.veltario.uikit.layouts.TabLayoutView
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.listold.TicketListHolderImpl
import com.mirarel.R
import com.mirarel.databinding.FragmentShowDetailHomeBinding
import com.mirarel.di.EventId
import com.mirarel.di.TicketId

import toothpick.config.Module

/**
 * newInstance writes these argument keys and the arg delegates below read them, so both sides must
 * use the same constants.
 */
private const val ARG_SHOW_ID = "arg:show_id"
private const val ARG_EVENT_ID = "arg:event_id"
private const val ARG_IS_CUSTOMER = "arg:is_customer"
/**
 * Saved-state key for the selected tab; onViewCreated reads it back through a matching string
 * literal.
 */
private const val STATE_CURRENT_TAB = "STATE_CURRENT_TAB"

class ShowDetailHomeFragment : BaseMvpFragment(), ShowDetailHomeView {

    /**
     * The module values come from the argument delegates, so the injector depends on the arguments
     * bundle that newInstance fills. The three PrimitiveWrapper bindings are told apart only by
     * their qualifier names.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(TicketListHolder::class.java).to(TicketListHolderImpl::class.java)
                bind(PrimitiveWrapper::class.java).withName(TicketId::class.java).toInstance(PrimitiveWrapper(showId))
                bind(PrimitiveWrapper::class.java).withName(EventId::class.java).toInstance(PrimitiveWrapper(eventId))
                bind(PrimitiveWrapper::class.java).withName(ShowsType::class.java)
                    .toInstance(PrimitiveWrapper(isCustomerShows))
            }
        )
    }

    private val showId: Long by arg<Long>(ARG_SHOW_ID)
    private val eventId: Long by arg<Long>(ARG_EVENT_ID)
    private val isCustomerShows: Boolean by arg<Boolean>(ARG_IS_CUSTOMER)
    /**
     * Stays null until a page is selected. It lives on the fragment instance, so it outlasts a
     * recreated view.
     */
    private var currentTab: Int? = null

    /**
     * Calls requireView(), so it can only be read after onCreateView has returned the view.
     */
    private val showsDetailHome by bind.stuff {
        FragmentShowDetailHomeBinding.bind(requireView())
    }

    /**
     * Child pages are tied to childFragmentManager and to the view's lifecycle, so this adapter
     * belongs to one view instance.
     */
    private val showsPagerAdapter by bind.stuff {
        ShowDetailPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            showId,
            eventId,
            isCustomerShows
        )
    }

    @InjectPresenter
    internal lateinit var presenter: ShowDetailHomePresenter

    /**
     * Moxy calls this through the generated binder, and the presenter is built from the Toothpick
     * scope that injector sets up.
     */
    @ProvidePresenter
    internal fun providePresenter(): ShowDetailHomePresenter =
        scope.getInstance(ShowDetailHomePresenter::class.java)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_show_detail_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(showsDetailHome) {
        topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
        // Tab order follows the declaration order of ShowDetailHomeSegments. The same list feeds
        // the adapter and the tab labels, so their positions match.
        val tabs = ShowDetailHomeSegments.values().toList()
        showsPagerAdapter.setItems(tabs)
        tabLayout.apply {
            setAdapter(showsPagerAdapter)
            setTabSegmentItems(tabs)
            addOnPageSelectedListener { position ->
                presenter.onTabClick(position)
                currentTab = position
            }
            // Chooses the starting tab from the live currentTab first, then the saved value, then
            // 0. For example, after tab 2 is chosen and the screen rotates, the new instance has
            // currentTab null and uses the saved 2.
            setTabSegmentItems(
                newItems = tabs,
                selectedIndex = currentTab ?: savedInstanceState?.getInt("STATE_CURRENT_TAB").orZero()
            )
        }
    }

    override fun showSubtitle(text: String) = with(showsDetailHome) {
        topBar.setSubtitle(text)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key is written only when a page has been selected in this instance.
        currentTab?.let { outState.putInt(STATE_CURRENT_TAB, it) }
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Builds the fragment with the three arguments that the injector and the pager adapter
         * read.
         */
        fun newInstance(id: Long, eventId: Long, customerShows: Boolean) =
            ShowDetailHomeFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_SHOW_ID, id)
                    putLong(ARG_EVENT_ID, eventId)
                    putBoolean(ARG_IS_CUSTOMER, customerShows)
                }
            }
    }
}
