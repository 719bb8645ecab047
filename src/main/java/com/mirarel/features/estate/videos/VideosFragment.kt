/*
 * Hosts a dialog that lists the videos of one estate ticket and lets the user open them. The
 * ticket id comes from the arguments that newInstance writes and is bound into the Toothpick
 * scope, which builds the presenter. The presenter then drives the screen through the VideosView
 * calls, each of which displays one of the loader, placeholder or list containers. The presenter
 * is also the listener for the adapter and the placeholders, so user taps flow back to it.
 */
package com.mirarel.features.estate.videos

import android.content.ActivityNotFoundException
import android.content.Intent
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.fragment.getDimen
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.coreandroid.mvpdialog.configureNavIcon
import com.veltario.coreandroid.mvpdialog.createStylizedDialog
import com.veltario.objectsui.di.EstateTicketId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.extensions.createRoundedDrawable
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentVideosBinding
import toothpick.config.Module

class VideosFragment : BaseMvpDialogFragment(), VideosView {

    @InjectPresenter
    lateinit var presenter: VideosPresenter

    @ProvidePresenter
    fun providePresenter(): VideosPresenter = scope.getInstance(VideosPresenter::class.java)

    /**
     * Binds the ticket id under the EstateTicketId name, wrapped in PrimitiveWrapper, so objects
     * built from this scope can receive it. Evaluating this reads ticketId, so the arguments must
     * already be set.
     */
    override val injector: ToothpickInjector =
        ToothpickInjector {
            installModules(
                Module().apply {
                    bind(PrimitiveWrapper::class.java)
                        .withName(EstateTicketId::class.java)
                        .toInstance(PrimitiveWrapper(ticketId))
                }
            )
        }

    /**
     * Read once, on first use. A missing TICKET_ID argument throws NullPointerException, so the
     * fragment must be created through newInstance.
     */
    private val ticketId: Long by lazy {
        (arguments?.get(TICKET_ID)
            ?: throw NullPointerException("No argument for key [$TICKET_ID] in ${javaClass.simpleName}")) as Long
    }

    /**
     * The binding wraps requireView(), so it can only be used after onCreateView has returned the
     * view.
     */
    private val videos by bind.stuff { FragmentVideosBinding.bind(requireView()) }
    private val videosAdapter by bind.stuff { VideosAdapter(presenter) }
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            *arrayOf(videos.loaderContainer, videos.placeholder, videos.recyclerContainer)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createStylizedDialog()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_videos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureNavIcon(videos.topBar)
        videos.topBar.setOnNavigationClickListener { presenter.onBack() }
        videos.recycler.apply {
            adapter = videosAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    videosAdapter.viewTypes,
                    R.dimen.spacing_h,
                    edgeRight = R.dimen.spacing_h
                )
            )
            // The list background uses the container colour, with top corners rounded by
            // spacing_xm.
            background =
                requireContext().createRoundedDrawable(
                    color = ColorDesc.bgContainer,
                    topRadius = getDimen(R.dimen.spacing_xm).toFloat(),
                    0f
                )
        }
    }

    override fun showLoader() {
        viewSwitcher.display(videos.loaderContainer)
    }

    override fun showVideos(data: List<VideoPreviewUi>) {
        viewSwitcher.display(videos.recyclerContainer)
        videosAdapter.replaceItems(data)
    }

    /**
     * If no installed app handles the URI, nothing is opened.
     */
    override fun tryOpenVideo(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Catching ActivityNotFoundException means a URI that no app handles does not crash the
        // screen.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun showError(error: Throwable) {
        viewSwitcher.display(videos.placeholder)
        // A network failure gets the network placeholder and any other throwable gets the service
        // placeholder; both report back to the presenter.
        val data: PlaceholderUiData =
            if (error.isNetworkError()) {
                PlaceholderUiData.NetworkError(
                    listener = presenter
                )
            } else {
                PlaceholderUiData.ServiceError(
                    listener = presenter
                )
            }
        videos.placeholder.fill(data)
    }

    companion object {
        private const val TICKET_ID = "TICKET_ID"

        /**
         * Stores the id as a Long under TICKET_ID, which is the type ticketId casts it back to.
         */
        fun newInstance(ticketId: Long): VideosFragment {
            val fragment = VideosFragment()
            val bundle = Bundle()
            bundle.putLong(TICKET_ID, ticketId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
