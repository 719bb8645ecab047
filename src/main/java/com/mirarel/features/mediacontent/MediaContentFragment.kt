/*
 * Shows a list of media photos for one complex, switching between a loader, the list and an error
 * placeholder as the presenter calls the view methods. The complex id travels from newInstance
 * through the arguments bundle into a dependency module, so the presenter taken from the scope can
 * receive it as a named PrimitiveWrapper. The presenter is stored in the field by the generated
 * binder. Once the view exists, onViewCreated wires back navigation and the recycler, and
 * afterwards showLoader, showMediaContent and showError drive which child is visible.
 */
package com.mirarel.features.mediacontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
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

    /**
     * Assigned by the generated presenter binder; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: MediaContentPresenter

    fun providePresenter(): MediaContentPresenter = scope.getInstance(MediaContentPresenter::class.java)

    /**
     * Binds to requireView, so it is only usable after onCreateView has returned the inflated
     * layout.
     */
    private val mediaContent by bind.stuff { FragmentMediaContentBinding.bind(requireView()) }

    private val newComplexId by lazy {
        // A missing argument, or a fragment created without newInstance, fails here with a
        // NullPointerException naming this class.
        arguments?.get("NEW_COMPLEX_ID") as Long?
            ?: throw NullPointerException("No argument for key [NEW_COMPLEX_ID] in ${javaClass.simpleName}")
    }

    /**
     * Building this module reads newComplexId, so the arguments bundle must already be set at that
     * point.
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
     * The presenter serves as the item listener, so the presenter field must be assigned before
     * this adapter is created.
     */
    private val mediaAdapter by bind.stuff {
        MediaPhotoListAdapter(
            recycledViewPool = recycledViewPool,
            listener = presenter
        )
    }
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            mediaContent.loader,
            mediaContent.recycler,
            mediaContent.placeholder
        )
    }

    private val recycledViewPool by bind.stuff { RecyclerView.RecycledViewPool() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_media_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediaContent.topBar.setOnNavigationClickListener {
            presenter.onBack()
        }
        // Runs after the navigation listener is set and only once the view is available, since
        // configureRecycler touches the bound layout.
        configureRecycler()
    }

    override fun showLoader() {
        viewSwitcher.display(mediaContent.loader)
    }

    override fun showMediaContent(list: List<MediaPhotoItem>) {
        viewSwitcher.display(mediaContent.recycler)
        // The recycler is made visible before its items are replaced, so an empty list shows an
        // empty recycler, not the placeholder.
        mediaAdapter.replaceItems(list)
    }

    override fun showError(error: Throwable) {
        val content = mediaContent

        // A network failure, for example, fills the placeholder with NetworkError; any other
        // throwable gets ServiceError. In both cases the presenter is passed to the placeholder
        // data.
        when (error.isNetworkError()) {
            true -> content.placeholder.fill(PlaceholderUiData.NetworkError(presenter))
            false -> content.placeholder.fill(PlaceholderUiData.ServiceError(presenter))
        }

        viewSwitcher.display(content.placeholder)
    }

    private fun configureRecycler() {
        with(mediaContent.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mediaAdapter
            // Keeps up to 20 off-screen item views cached beyond the default.
            setItemViewCacheSize(20)
            // Both decorations get the adapter's viewTypes, and the dimension values are passed as
            // resource ids, not pixels.
            addItemDecoration(
                CustomDividerItemDecoration(
                    context = requireContext(),
                    viewTypes = mediaAdapter.viewTypes,
                    marginStart = R.dimen.spacing_h
                )
            )
            addItemDecoration(
                SpacingItemDecoration(
                    context = requireContext(),
                    viewTypes = mediaAdapter.viewTypes,
                    spacing = R.dimen.spacing_m,
                    edgeLeft = R.dimen.spacing_empty,
                    edgeTop = R.dimen.spacing_m,
                    edgeBottom = R.dimen.spacing_h
                )
            )
        }
    }

    companion object {
        /**
         * Sets the only argument this fragment reads; the id is stored as a Long under the same
         * key newComplexId reads.
         */
        fun newInstance(newComplexId: Long): MediaContentFragment =
            MediaContentFragment().apply {
                arguments = Bundle().apply {
                    putLong("NEW_COMPLEX_ID", newComplexId)
                }
            }
    }
}
