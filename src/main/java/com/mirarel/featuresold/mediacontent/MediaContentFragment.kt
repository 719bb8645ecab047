/*
 * Shows the media photos of one new complex as a list, with a loader and an error placeholder in
 * its place while loading or after a failure. The id passed to newInstance is read from the
 * arguments and bound in the Toothpick module under the NewComplexId name. MediaContentPresenter
 * is taken from that scope, and Moxy hands it to this fragment through the generated binder. The
 * presenter then calls showLoader, showMediaContent and showError, and the fragment sends back
 * navigation and adapter and placeholder events to it.
 */
package com.mirarel.featuresold.mediacontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.models.data.newcomplex.mediacontent.MediaPhotoItem
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.mirarel.R
import com.mirarel.databinding.FragmentMediaContentBinding
import com.mirarel.features.mediacontent.list.MediaPhotoListAdapter
import toothpick.config.Module

class MediaContentFragment : BaseMvpFragment(), MediaContentView {

    companion object {
        /**
         * Argument key shared by newInstance and the lazy newComplexId reader.
         */
        private const val NEW_COMPLEX_ID = "NEW_COMPLEX_ID"

        fun newInstance(newComplexId: Long) = MediaContentFragment()
            .apply {
                arguments = Bundle().apply {
                    putLong(NEW_COMPLEX_ID, newComplexId)
                }
            }
    }

    /**
     * Resolved lazily on first use. If the fragment was built without newInstance, or the key is
     * absent, this throws NullPointerException. The stored value is cast to Long.
     */
    private val newComplexId by lazy {
        (arguments?.get(NEW_COMPLEX_ID)
            ?: throw NullPointerException("No argument for key [$NEW_COMPLEX_ID] in ${javaClass.simpleName}")) as Long
    }

    @InjectPresenter
    lateinit var presenter: MediaContentPresenter

    @ProvidePresenter
    fun providePresenter(): MediaContentPresenter = scope.getInstance(MediaContentPresenter::class.java)

    /**
     * Wraps the complex id in PrimitiveWrapper under the NewComplexId name, so it can be injected
     * by that name.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(NewComplexId::class.java)
                    .toInstance(PrimitiveWrapper(newComplexId))
            }
        )
    }

    /**
     * Uses requireView, so it only works after onCreateView has returned the inflated layout.
     */
    private val mediaContent by bind.stuff { FragmentMediaContentBinding.bind(requireView()) }

    /**
     * One pool instance is created and handed to the adapter.
     */
    private val recycledViewPool by bind.stuff { RecyclerView.RecycledViewPool() }
    private val mediaAdapter by bind.stuff { MediaPhotoListAdapter(recycledViewPool, presenter) }

    /**
     * Switches among the loader, recycler and placeholder, showing only the one passed to display.
     */
    private val viewSwitcher by bind.stuff { ViewSwitcher(mediaContent.loader, mediaContent.recycler, mediaContent.placeholder) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_media_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediaContent.topBar.setOnNavigationClickListener { presenter.onBack() }
        configureRecycler()
    }

    override fun showLoader() {
        viewSwitcher.display(mediaContent.loader)
    }

    /**
     * Switches to the list before replacing the adapter items.
     */
    override fun showMediaContent(list: List<MediaPhotoItem>) {
        viewSwitcher.display(mediaContent.recycler)
        mediaAdapter.replaceItems(list)
    }

    /**
     * Network failures get the network placeholder, and any other error gets the service
     * placeholder. Both use the presenter as their listener.
     */
    override fun showError(error: Throwable) {
        if (error.isNetworkError()) {
            mediaContent.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
        } else {
            mediaContent.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }
        viewSwitcher.display(mediaContent.placeholder)
    }

    private fun configureRecycler() {
        mediaContent.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mediaAdapter
            // Keeps up to 20 off-screen item views cached before they go to the pool.
            setItemViewCacheSize(20)
            // Both decorations receive the adapter's viewTypes, so dividers and spacing follow
            // item types.
            addItemDecoration(
                CustomDividerItemDecoration(
                    requireContext(),
                    mediaAdapter.viewTypes,
                    R.dimen.spacing_h
                )
            )
            // Uses spacing_h between items, spacing_empty on the left edge and spacing_m on the
            // right edge.
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    mediaAdapter.viewTypes,
                    spacing = R.dimen.spacing_h,
                    edgeLeft = R.dimen.spacing_empty,
                    edgeRight = R.dimen.spacing_m
                )
            )
        }
    }
}
