/*
 * Hosts a show's detail screen: a top bar and a tab strip backed by a pager of child pages. The
 * show id and customer flag come from the arguments that newInstance sets. They feed the
 * injector's named bindings, which the presenter is resolved from, and they also go straight to
 * the pager adapter. The presenter pushes the bar's text through showData and is told of back
 * clicks and page changes. The selected page index is kept in currentTab and saved, so it survives
 * recreation.
 */
package com.mirarel.features.shows.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.control.ShowDetailHomeSegments
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.numbers.orZero
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.objectsui.di.ShowsType
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder
import com.quararo.ticketsries.list.TicketListHolderImpl
import com.mirarel.R
import com.mirarel.databinding.FragmentShowDetailHomeBinding
import com.mirarel.di.ShowId

import toothpick.config.Module

class ShowDetailHomeFragment : BaseMvpFragment(), ShowDetailHomeView {

    /**
     * Read lazily on first use; a missing key throws and a value of another type fails the cast,
     * so the fragment must be created through newInstance.
     */
    private val showId: Long by lazy {
        (arguments?.get("arg:show_id")
            ?: throw NullPointerException("No argument for key [arg:show_id] in ${javaClass.simpleName}")) as Long
    }
    private val isCustomerShows: Boolean by lazy {
        (arguments?.get("arg:is_customer")
            ?: throw NullPointerException("No argument for key [arg:is_customer] in ${javaClass.simpleName}")) as Boolean
    }

    @InjectPresenter
    lateinit var presenter: ShowDetailHomePresenter

    @ProvidePresenter
    fun providePresenter(): ShowDetailHomePresenter {
        return scope.getInstance(ShowDetailHomePresenter::class.java)
    }

    /**
     * Binds the show id and customer flag as named wrappers in this fragment's scope;
     * providePresenter relies on the ShowId binding being present here.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(TicketListHolder::class.java).to(TicketListHolderImpl::class.java)
                bind(PrimitiveWrapper::class.java).withName(ShowId::class.java)
                    .toInstance(PrimitiveWrapper(showId))
                bind(PrimitiveWrapper::class.java).withName(ShowsType::class.java)
                    .toInstance(PrimitiveWrapper(isCustomerShows))
            }
        )
    }

    private val showsDetailHome by bind.stuff { FragmentShowDetailHomeBinding.bind(requireView()) }

    private val showsPagerAdapter: ShowDetailPagerAdapter by bind.stuff {
        ShowDetailPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, showId, isCustomerShows)
    }

    /**
     * Null until a page-selected callback runs; once set, it wins over saved state when the view
     * is rebuilt.
     */
    private var currentTab: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_show_detail_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(showsDetailHome) {
            topBar.setOnNavigationClickListener { presenter.onBackClick() }
            ShowDetailHomeSegments.values().toList().also { items ->
                showsPagerAdapter.setItems(items)
                tabLayout.setAdapter(showsPagerAdapter)
                tabLayout.setTabSegmentItems(items)
                tabLayout.addOnPageSelectedListener {
                    presenter.onTabClick(it)
                    currentTab = it
                }
                // Picks the starting page: the last selected one, else the saved index, else 0,
                // since orZero turns a missing bundle into 0.
                tabLayout.setTabSegmentItems(items, currentTab ?: savedInstanceState?.getInt(STATE_CURRENT_TAB).orZero())
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is written while currentTab is null, so a later restore falls back to the first
        // page.
        currentTab?.let { outState.putInt(STATE_CURRENT_TAB, it) }
        super.onSaveInstanceState(outState)
    }

    override fun showData(title: String, subtitle: String?) {
        showsDetailHome.topBar.apply {
            setTitle(title)
            // A null subtitle leaves whatever the bar already shows.
            subtitle?.let { setSubtitle(it) }
        }
    }

    companion object {

        private const val STATE_CURRENT_TAB = "STATE_CURRENT_TAB"

        /**
         * Writes the two argument keys that the lazy properties read, so both places must keep the
         * same spelling.
         */
        fun newInstance(id: Long, customerShows: Boolean) = ShowDetailHomeFragment().apply {
            arguments = bundleOf(
                "arg:show_id" to id,
                "arg:is_customer" to customerShows
            )
        }
    }
}
