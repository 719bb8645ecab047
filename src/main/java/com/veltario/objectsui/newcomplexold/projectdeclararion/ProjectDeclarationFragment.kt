/*
 * Shows a modal list of project declarations for one complex, whose id must arrive in the
 * arguments via newInstance. The injector puts that id into the DI scope, and the presenter is
 * taken from that scope, so the presenter's constructor reads the id. Once created, the presenter
 * drives this view through showLoader, showError and showData. Each of these calls tells the
 * ViewSwitcher to display one of the recycler, placeholder or progress bar. Clicks on items and on
 * the placeholder go back to the presenter, which is passed to the adapter and to the placeholder
 * data.
 */
package com.veltario.objectsui.newcomplexold.projectdeclararion

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.veltario.basemvp.BaseMvpDialogFragment
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentProjectDeclarationBinding
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.CustomDividerItemDecoration
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import toothpick.config.Module

class ProjectDeclarationFragment : BaseMvpDialogFragment(), ProjectDeclarationView {

    /**
     * Binds PrimitiveWrapper under the NewComplexId name to the id from the arguments; the
     * presenter factory looks up exactly this name, so the two must stay in step.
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
     * Read lazily from the arguments: a missing key throws NullPointerException, and a non-Long
     * value fails the cast.
     */
    private val newComplexId: Long by lazy {
        (arguments?.get(NEWCOMPLEX_ID)
            ?: throw NullPointerException("No argument for key [$NEWCOMPLEX_ID] in ${javaClass.simpleName}")) as Long
    }

    @InjectPresenter
    lateinit var presenter: ProjectDeclarationPresenter
    /**
     * Taken from the injector's scope rather than constructed here, so all presenter dependencies,
     * including the id binding above, come from that scope.
     */
    @ProvidePresenter
    fun providePresenter() = scope.getInstance(ProjectDeclarationPresenter::class.java)

    /**
     * Binds to requireView(), so it can only be used after onCreateView has returned a view.
     */
    private val projectDeclaration by bind.stuff { FragmentProjectDeclarationBinding.bind(requireView()) }
    private val projectDeclarationAdapter by bind.stuff { ProjectDeclarationAdapter(presenter) }
    private val wrapperAdapter by bind.stuff {
        WrapperAdapter<RecyclerView.ViewHolder, ProjectDeclarationAdapter>(projectDeclarationAdapter)
    }

    /**
     * Holds the three views that display switches between for loading, error and content.
     */
    private val viewSwitcher by bind.stuff {
        ViewSwitcher(
            projectDeclaration.projectDeclarationRecycler,
            projectDeclaration.placeholder,
            projectDeclaration.progressBar,
        )
    }

    /**
     * Uses a plain Dialog styled with ModalThemeV2 instead of the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        Dialog(requireContext(), R.style.ModalThemeV2)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_project_declaration, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        projectDeclaration.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }

        configureRecycler()
    }

    override fun showLoader() {
        viewSwitcher.display(projectDeclaration.progressBar)
    }

    /**
     * Shows the placeholder first, then fills it with a network or service error. The presenter, a
     * PlaceholderView.Listener, is passed so placeholder actions reach it.
     */
    override fun showError(error: Throwable) {
        projectDeclaration.placeholder.run {
            viewSwitcher.display(this)

            if (error.isNetworkError()) {
                fill(PlaceholderUiData.NetworkError(presenter))
            } else {
                fill(PlaceholderUiData.ServiceError(presenter))
            }
        }
    }

    /**
     * Switches to the recycler before replacing the adapter items, so any earlier loader or error
     * is hidden.
     */
    override fun showData(list: List<ProjectDeclaration>) {
        viewSwitcher.display(projectDeclaration.projectDeclarationRecycler)

        projectDeclarationAdapter.replaceItems(list)
    }

    private fun configureRecycler() {
        projectDeclaration.projectDeclarationRecycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = wrapperAdapter

            // Both decorations get the adapter's view types alongside their dimension resources
            // for divider and spacing sizes.
            addItemDecoration(CustomDividerItemDecoration(context = requireContext(), projectDeclarationAdapter.viewTypes, R.dimen.spacing_h))
            addItemDecoration(SpacingItemDecoration(context = requireContext(), projectDeclarationAdapter.viewTypes, R.dimen.spacing_empty, R.dimen.spacing_empty, R.dimen.spacing_m))
        }
    }

    companion object {

        private const val NEWCOMPLEX_ID = "NEWCOMPLEX_ID"

        /**
         * The only place in this code that stores the id under NEWCOMPLEX_ID, which newComplexId
         * later requires.
         */
        fun newInstance(id: Long): ProjectDeclarationFragment = ProjectDeclarationFragment().apply {
            arguments = bundleOf(NEWCOMPLEX_ID to id)
        }
    }
}
