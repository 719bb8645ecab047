/*
 * Hosts a top bar and a tabbed pager that show a shows page and a compilations page for one id.
 * newInstance stores the title, id and showsBy ordinal in the arguments, and the lazy properties
 * read them back, throwing if a key is missing. onViewCreated sets the title and back action, then
 * configureTabLayout attaches the adapter. It also tracks the selected page in currentTab and
 * restores that page from saved state. In the ShowsBy.OBJECT case the tab strip is hidden and the
 * top-bar divider is shown instead.
 */
package com.mirarel.featuresold.showsandcompilations

import android.os.Bundle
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

import kotlinx.parcelize.Parcelize

internal class ShowsAndCompilationsFragment : BaseMvpFragment(), MvpView {

  @InjectPresenter
  lateinit var presenter: ShowsAndCompilationsPresenter

  @ProvidePresenter
  fun providePresenter(): ShowsAndCompilationsPresenter {
    return scope.getInstance(ShowsAndCompilationsPresenter::class.java)
  }

  private val titleRes: Int by lazy {
    (arguments?.get("TITLE")
      ?: throw NullPointerException("No argument for key [TITLE] in ${javaClass.simpleName}")) as Int
  }
  private val argId: Long by lazy {
    (arguments?.get("ID")
      ?: throw NullPointerException("No argument for key [ID] in ${javaClass.simpleName}")) as Long
  }
  /**
   * This holds the ShowsBy ordinal written by newInstance, and it is handed unchanged to
   * ShowsBy.getById both here and in the adapter.
   */
  private val argShowsBy: Int by lazy {
    (arguments?.get("SHOWS_BY")
      ?: throw NullPointerException("No argument for key [SHOWS_BY] in ${javaClass.simpleName}")) as Int
  }

  /**
   * The binding is built from requireView(), so it must first be read only after onCreateView has
   * returned a view, which onViewCreated does.
   */
  private val compilationShowsTicket by bind.stuff { FragmentShowsAndCompilationsOldBinding.bind(requireView()) }
  /**
   * Stays null until a page is selected. It survives view re-creation while this fragment instance
   * lives, so it takes precedence over the saved bundle.
   */
  private var currentTab: Int? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_shows_and_compilations_old, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    compilationShowsTicket
    compilationShowsTicket.topBar.setTitle(titleRes)
    compilationShowsTicket.topBar.setOnNavigationClickListener {
      presenter.onBackClick()
    }
    configureTabLayout(savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Nothing is written when no page was selected, so a later restore falls back to tab 0.
    currentTab?.let {
      outState.putInt("STATE_CURRENT_TAB", it)
    }
    super.onSaveInstanceState(outState)
  }

  private fun configureTabLayout(savedInstanceState: Bundle?) {
    compilationShowsTicket.containerTabLayout.run {
      setAdapter(
        ShowsAndCompilationsAdapter(
          id = argId,
          showsBy = argShowsBy,
          fragmentManager = childFragmentManager,
          lifecycle = lifecycle,
        ),
      )
      addOnPageSelectedListener {
        currentTab = it
      }
      (currentTab ?: savedInstanceState?.getInt("STATE_CURRENT_TAB").orZero()).let {
        setTabSegmentItems(CompilationShowsSegments.values().toList(), selectedIndex = it)
      }
      // Objects have only the shows tab, so the tab strip is hidden
      if (ShowsBy.OBJECT == ShowsBy.getById(argShowsBy)) {
        setTabsVisibility(isVisible = false)
        compilationShowsTicket.topBar.setDividerVisibility(isVisible = true)
      }
    }
  }

  @Parcelize
  enum class CompilationShowsSegments(
    override val id: Int,
    @StringRes
    override val textRes: Int,
    override val widthMode: SegmentItemWidthMode,
  ) : ResourceSegmentItem {
    /**
     * The ids 0 and 1 line up with adapter positions 0 (shows) and 1 (compilations).
     */
    SHOWS(0, R.string.shared_shows, SegmentItemWidthMode.STRETCH),
    COMPILATION(1, R.string.tickets_compilations, SegmentItemWidthMode.STRETCH),
  }

  companion object {
    fun newInstance(titleRes: Int, id: Long, showsBy: ShowsBy): ShowsAndCompilationsFragment {
      return ShowsAndCompilationsFragment().apply {
        arguments = Bundle().apply {
          putInt("TITLE", titleRes)
          putLong("ID", id)
          // Stored as an ordinal, so argShowsBy later passes this number, not an enum, to getById.
          putInt("SHOWS_BY", showsBy.ordinal)
        }
      }
    }
  }
}
