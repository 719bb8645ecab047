/*
 * Shows a full-screen placeholder, hides the status bar while the screen is started, and on the
 * placeholder's action sends the task to the background and ends the process. onCreateView
 * inflates the layout, and onViewCreated then fills the placeholder with data that carries the
 * presenter, which is a PlaceholderView.Listener. A click on the action reaches
 * TechnicalWorksPresenter, which sends closeApp back through the Moxy view state to this fragment.
 */
package com.mirarel.features.technicalworks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.coreandroid.statusbar.StatusBarController
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.mirarel.R
import com.mirarel.databinding.FragmentTechnicalWorksBinding
import kotlin.system.exitProcess

class TechnicalWorksFragment : BaseMvpFragment(), TechnicalWorksView {

    @InjectPresenter
    lateinit var presenter: TechnicalWorksPresenter

    @ProvidePresenter
    fun providePresenter(): TechnicalWorksPresenter =
            scope.getInstance(TechnicalWorksPresenter::class.java)

    /**
     * The binding is built from requireView(), so it may only be read once onCreateView has
     * returned a view; its first use is in onViewCreated.
     */
    private val technicalWorks: FragmentTechnicalWorksBinding by getBind().stuff { FragmentTechnicalWorksBinding.bind(requireView()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_technical_works, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configurePlaceholder()
    }

    override fun onStart() {
        super.onStart()

        // The status bar is hidden from onStart to onStop, so it stays hidden only while this
        // screen is visible.
        StatusBarController.newVisibility(visibility = false)
    }

    override fun onStop() {
        super.onStop()

        // Restoring visibility here matters because leaving without it would keep the bar hidden
        // on the next screen.
        StatusBarController.newVisibility(visibility = true)
    }

    override fun closeApp() {
        requireActivity().moveTaskToBack(true)

        // exitProcess never returns, so the process ends with status -1 right after the task is
        // moved back.
        exitProcess(-1)
    }

    /**
     * Returns the placeholder after filling and styling it, although onViewCreated ignores the
     * returned value.
     */
    private fun configurePlaceholder(): PlaceholderView = technicalWorks.placeholder
            .apply {
                fill(PlaceholderUiData.TechnicalWorks(presenter))
                setTitleStyle(R.style.Title2_White)
                setTextStyle(R.style.Subhead_White)
                setRightButtonStyles(R.style.Subhead_White, R.drawable.bg_button_small_outline_white_stroke)
            }

    companion object {

        fun newInstance(): TechnicalWorksFragment = TechnicalWorksFragment()
    }
}
