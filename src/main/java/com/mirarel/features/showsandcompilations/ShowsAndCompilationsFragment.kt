/*
 * Hosts a screen with a top bar and a two-tab pager of shows and compilations for one id; the
 * title, id and grouping arrive as arguments set by newInstance. When the view is created, it
 * builds the pager adapter, tracks the selected page in currentTab and restores the tab from that
 * field or the saved bundle, while back presses go to the presenter. When the grouping is
 * ShowsBy.OBJECT, the tabs are hidden and the top bar divider is shown instead.
 */
package com.mirarel.features.showsandcompilations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode
import com.core.stuffs.numbers.orZero
import com.veltario.basemvp.BaseMvpFragment
import com.quararo.ticketsries.databinding.FragmentShowsAndCompilationsBinding
import com.quararo.ticketsries.navigation.ShowsBy
import com.mirarel.R

import kotlinx.parcelize.Parcelize

// Lazily reads a required fragment argument, failing if it is absent.
private inline fun <reified T> Fragment.arg(key: String): Lazy<T> = lazy {
    (arguments?.get(key)
        ?: throw NullPointerException("No argument for key [$key] in ${javaClass.simpleName}")) as T
}

class ShowsAndCompilationsFragment : BaseMvpFragment(), ShowsAndCompilationsView {

    @InjectPresenter
    lateinit var presenter: ShowsAndCompilationsPresenter

    @ProvidePresenter
    fun providePresenter(): ShowsAndCompilationsPresenter =
        scope.getInstance(ShowsAndCompilationsPresenter::class.java)

    /**
     * Index of the last selected page, null until the pager reports one; it lives on the fragment,
     * so it outlasts a rebuilt view while the instance is kept.
     */
    private var currentTab: Int? = null

    /**
     * Read lazily on first use, so the bundle that newInstance sets after construction is there; a
     * missing key throws, and a wrong type fails the reified cast.
     */
    private val titleRes: Int by arg("TITLE")

    private val id: Long by arg("ID")

    private val showsBy: Int by arg("SHOWS_BY")


    private val compilationShowsTicket: FragmentShowsAndCompilationsBinding
            by bind.stuff { FragmentShowsAndCompilationsBinding.bind(requireView()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shows_and_compilations, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        compilationShowsTicket
        compilationShowsTicket.topBar.setTitle(titleRes)
        compilationShowsTicket.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }

        configureTabLayout(savedInstanceState)

    }

    private fun configureTabLayout(savedInstanceState: Bundle?) {

        val containerTabLayout = compilationShowsTicket.containerTabLayout
        containerTabLayout.setAdapter(ShowsAndCompilationsAdapter(id, showsBy, childFragmentManager, lifecycle))
        containerTabLayout.addOnPageSelectedListener { currentTab = it }
        // Prefers the in-memory tab, then the saved index; when the bundle lacks the key,
        // Bundle.getInt yields 0, which is the shows tab.
        containerTabLayout.setTabSegmentItems(
            CompilationShowsSegments.values().toList(),
            currentTab ?: savedInstanceState?.getInt("STATE_CURRENT_TAB").orZero()
        )

        if(ShowsBy.OBJECT == ShowsBy.getById(showsBy)) {
            containerTabLayout.setTabsVisibility(false)
            compilationShowsTicket.topBar.setDividerVisibility(true)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the tab only once a page has been selected; otherwise restoring falls back to the
        // missing-key default.
        currentTab?.let { outState.putInt("STATE_CURRENT_TAB", it)}
        super.onSaveInstanceState(outState)
    }

    @Parcelize
    enum class CompilationShowsSegments (
        override val id: Int,
        @StringRes override val textRes: Int,
        override val widthMode: SegmentItemWidthMode
    ): ResourceSegmentItem {

        SHOWS(
            0,
            R.string.shared_shows,
            SegmentItemWidthMode.STRETCH
        ),

        COMPILATION(
            1,
            R.string.tickets_compilations,
            SegmentItemWidthMode.STRETCH
        )

    }

    companion object {

        fun newInstance(@StringRes titleRes: Int, id: Long, showsBy: ShowsBy) =
            ShowsAndCompilationsFragment().apply {

                arguments = Bundle().apply {

                    putInt("TITLE", titleRes)
                    putLong("ID", id)
                    // Stored as the enum ordinal, which both this fragment and the adapter pass to
                    // ShowsBy.getById.
                    putInt("SHOWS_BY", showsBy.ordinal)

                }
            }

    }

}
