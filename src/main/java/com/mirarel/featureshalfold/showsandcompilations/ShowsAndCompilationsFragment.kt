/*
 * Shows a top bar and a two-segment tab container whose pages come from
 * ShowsAndCompilationsAdapter. Title, id and showsBy are read lazily from the arguments Bundle
 * that newInstance writes. onViewCreated sets the title and back handler, then configureTabLayout
 * attaches the adapter, records each selected page in currentTab and picks the starting tab.
 * currentTab is kept through onSaveInstanceState, and the in-memory value wins when only the view
 * is recreated but the fragment object survives. When showsBy maps to ShowsBy.OBJECT, the tabs are
 * hidden and a divider is shown under the top bar.
 */
package com.mirarel.featureshalfold.showsandcompilations

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.contorls.ResourceSegmentItem
import com.core.stuffs.contorls.SegmentItemWidthMode
import com.core.stuffs.numbers.orZero
import com.veltario.basemvp.BaseMvpFragment
import com.quararo.ticketsries.databinding.FragmentShowsAndCompilationsOldBinding
import com.quararo.ticketsries.navigation.ShowsBy
import com.mirarel.R
import com.mirarel.features.showsandcompilations.ShowsAndCompilationsPresenter

class ShowsAndCompilationsFragment : BaseMvpFragment(), MvpView {

    @InjectPresenter
    lateinit var presenter: ShowsAndCompilationsPresenter

    @ProvidePresenter
    fun providePresenter(): ShowsAndCompilationsPresenter {
        return getScope().getInstance(ShowsAndCompilationsPresenter::class.java)
    }

    /**
     * The lambda calls requireView(), so this binding must not be read before onCreateView has
     * returned a view; onViewCreated is its first use.
     */
    private val compilationShowsTicket by getBind().stuff { FragmentShowsAndCompilationsOldBinding.bind(requireView()) }

    /**
     * Each argument is read on first access. A missing key throws NullPointerException naming the
     * key and class, and a value of another type fails the cast with ClassCastException.
     */
    private val titleRes: Int by lazy {
        val key = "TITLE"
        (arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${this::class.java.simpleName}")) as Int
    }

    private val id: Long by lazy {
        val key = "ID"
        (arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${this::class.java.simpleName}")) as Long
    }

    private val showsBy: Int by lazy {
        val key = "SHOWS_BY"
        (arguments?.get(key)
            ?: throw NullPointerException("No argument for key [$key] in ${this::class.java.simpleName}")) as Int
    }

    /**
     * Last page index reported by the pager. It is null until a page is selected, and in that case
     * onSaveInstanceState saves nothing.
     */
    private var currentTab: Int? = null

    companion object {
        private const val STATE_CURRENT_TAB = "STATE_CURRENT_TAB"

        /**
         * showsBy is stored as its ordinal, and both configureTabLayout and the adapter pass that
         * Int to ShowsBy.getById.
         */
        fun newInstance(@StringRes titleRes: Int, id: Long, showsBy: ShowsBy): ShowsAndCompilationsFragment {
            return ShowsAndCompilationsFragment().apply {
                arguments = Bundle().apply {
                    putInt("TITLE", titleRes)
                    putLong("ID", id)
                    putInt("SHOWS_BY", showsBy.ordinal)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shows_and_compilations_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(compilationShowsTicket) {
            topBar.setTitle(titleRes)
            topBar.setOnNavigationClickListener {
                presenter.onBackClick()
            }
        }
        configureTabLayout(savedInstanceState)
    }

    private fun configureTabLayout(savedInstanceState: Bundle?) {
        with(compilationShowsTicket) {
            containerTabLayout.setAdapter(ShowsAndCompilationsAdapter(id, showsBy, childFragmentManager, lifecycle))
            containerTabLayout.addOnPageSelectedListener {
                currentTab = it
            }
            // The live field is preferred over the saved one. For example, if page 1 was selected
            // before a rotation, the new fragment has currentTab null and reads 1 from the bundle.
            // If no bundle exists, the null result is passed through orZero.
            val selectedTab = currentTab ?: savedInstanceState?.getInt(STATE_CURRENT_TAB).orZero()

            // Segment order matches adapter positions: SHOWS has id 0, matching page 0, and
            // COMPILATION has id 1, matching page 1.
            containerTabLayout.setTabSegmentItems(CompilationShowsSegments.values().toList(), selectedTab)
            // Only the tabs are hidden here; the adapter still reports two pages.
            if (ShowsBy.OBJECT == ShowsBy.getById(showsBy)) {
                containerTabLayout.setTabsVisibility(false)
                topBar.setDividerVisibility(true)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        currentTab?.let { outState.putInt(STATE_CURRENT_TAB, it) }
        super.onSaveInstanceState(outState)
    }

    /**
     * Parcels carry the constant's name. writeToParcel writes name and CREATOR restores it with
     * valueOf, so renaming a constant breaks parcels written under the old name, and a null string
     * fails the !! check.
     */
    enum class CompilationShowsSegments(
        override val id: Int,
        @StringRes override val textRes: Int,
        override val widthMode: SegmentItemWidthMode
    ) :
        ResourceSegmentItem, Parcelable {

        SHOWS(0, R.string.shared_shows, SegmentItemWidthMode.STRETCH),
        COMPILATION(1, R.string.tickets_compilations, SegmentItemWidthMode.STRETCH);

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CompilationShowsSegments> =
                object : Parcelable.Creator<CompilationShowsSegments> {
                    override fun createFromParcel(source: Parcel): CompilationShowsSegments {
                        return valueOf(source.readString()!!)
                    }

                    override fun newArray(size: Int): Array<CompilationShowsSegments?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
