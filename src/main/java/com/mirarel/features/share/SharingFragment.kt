/*
 * Shows a screen where the user picks one way to share a list of file URIs: documents, photos,
 * layouts, or stories to an object, complex or cottage village. The URIs come in through the
 * arguments set by newInstance, are read lazily, and are bound into the injection scope under the
 * ShareDocuments name, so the presenter taken from that scope can reach them. Checking a cell
 * calls the presenter. The presenter answers through updateState, which sets the ticks, and
 * limitChoiceSending, which disables or hides cells and writes their subtitles.
 */
package com.mirarel.features.share

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.models.mnemonics.deniedaction.DeniedStories.STORIES_JK
import com.core.models.mnemonics.deniedaction.DeniedStories.STORIES_KP
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.resources.ColorDesc
import com.veltario.basemvp.BaseMvpFragment
import com.veltario.objectsui.di.ShareDocuments
import com.veltario.uikit.cell.CellV2ItemPlace
import com.veltario.uikit.cell.CellViewV2
import com.veltario.uikit.cell.setControlCheckedListener
import com.veltario.uikit.cell.toSubheadTiny
import com.veltario.uikit.extensions.setGone
import com.mirarel.R
import com.mirarel.databinding.FragmentSharingBinding
import toothpick.config.Module

class SharingFragment : BaseMvpFragment(), SharingView {

    @InjectPresenter
    lateinit var presenter: SharingPresenter

    @ProvidePresenter
    fun providePresenter(): SharingPresenter = scope.getInstance(SharingPresenter::class.java)

    /**
     * Missing arguments give an empty list, and filterIsInstance drops any entry that is not a
     * Uri.
     */
    private val files: List<Uri> by lazy {
        arguments?.getParcelableArray(FILES)?.filterIsInstance<Uri>()
            .orEmpty()
    }

    /**
     * Building the module reads files, so the wrapper holds whatever newInstance put in the
     * arguments, or an empty list if there were none.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                val documents = PrimitiveWrapper(files)
                bind(PrimitiveWrapper::class.java)
                    .withName(ShareDocuments::class.java)
                    .toInstance(documents)
            }
        )
    }

    /**
     * requireView throws while the fragment has no view, so this binding may only be used between
     * onViewCreated and the view's destruction.
     */
    private val shareBinding by bind.stuff {
        FragmentSharingBinding.bind(requireView())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sharing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
    }

    /**
     * Each of these five cells is ticked exactly when its type equals type, so one call leaves at
     * most one of them checked.
     */
    override fun updateState(type: SharingType) {
        shareBinding.apply {
            documents.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
                setChecked(type == SharingType.DOCUMENTS)
            }
            photos.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
                setChecked(type == SharingType.PHOTOS)
            }
            layouts.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
                setChecked(type == SharingType.LAYOUTS)
            }
            storiesObject.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
                setChecked(type == SharingType.STORIES_OBJECT)
            }
            storiesComplex.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
                setChecked(type == SharingType.STORIES_COMPLEX)
            }
        }
    }

    /**
     * hasOtherFile is passed as the enabled flag of the three file cells and hasVideo as that of
     * the story cells, so a false value greys those cells out with the invalid-format subtitle.
     */
    override fun limitChoiceSending(
        hideStories: Boolean,
        hasVideo: Boolean,
        hasOtherFile: Boolean,
        deniedStories: List<DeniedStories>
    ) {
        shareBinding.apply {
            with(documents) {
                limitChoice(this, hasOtherFile, R.string.shared_documents)
            }
            with(photos) {
                limitChoice(this, hasOtherFile, R.string.shared_photo)
            }
            with(layouts) {
                limitChoice(this, hasOtherFile, R.string.shared_layouts)
            }
            if (hideStories) {
                storiesObject.setGone()
                storiesComplex.setGone()
                storiesCottageVillage.setGone()
                layouts.setDividerEnabled(false)
            } else {
                // STORIES_KP and STORIES_JK have their own cells, so they are removed first; for
                // example [STORIES_KP, X] leaves [X]. The object cell is disabled only when every
                // entry of deniedStoriesForObjects is in what remains.
                val unavailableForObjectCategories = deniedStories
                    .filterNot { it in listOf(STORIES_KP, STORIES_JK) }
                val unavailableForObject =
                    DeniedStories.deniedStoriesForObjects.all { it in unavailableForObjectCategories }
                with(storiesObject) {
                    limitChoice(
                        this,
                        hasVideo,
                        R.string.sharing_stories_to_object,
                        makeUnavailableForCategoriesText(unavailableForObjectCategories),
                        unavailableForObject,
                    )
                }
                // Complex and cottage village cells get no category text and are disabled only by
                // their own denied entry, STORIES_JK or STORIES_KP.
                with(storiesComplex) {
                    limitChoice(
                        this,
                        hasVideo,
                        R.string.sharing_stories_to_complex,
                        null,
                        deniedStories.contains(STORIES_JK),
                    )
                }
                with(storiesCottageVillage) {
                    limitChoice(
                        this,
                        hasVideo,
                        R.string.sharing_stories_to_cottage_village,
                        null,
                        deniedStories.contains(STORIES_KP),
                    )
                }
            }
        }
    }

    /**
     * Listeners act only when a cell becomes checked, so unticking a cell, including the unticks
     * made by updateState, never reaches the presenter.
     */
    private fun configureToolbar() {
        shareBinding.apply {
            topBar.setOnNavigationClickListener { presenter.onExitClick() }
            documents.setControlCheckedListener { _, isChecked ->
                if (isChecked) presenter.onDocumentsClick()
            }
            photos.setControlCheckedListener { _, isChecked ->
                if (isChecked) presenter.onPhotosClick()
            }
            layouts.setControlCheckedListener { _, isChecked ->
                if (isChecked) presenter.onLayoutsClick()
            }
            storiesObject.setControlCheckedListener { _, isChecked ->
                if (isChecked) presenter.onStoriesObjectClick()
            }
            storiesComplex.setControlCheckedListener { _, isChecked ->
                if (isChecked) presenter.onStoriesComplexClick()
            }
        }
    }

    /**
     * Three outcomes. If isEnabled is false, the cell is disabled and grey and shows the
     * invalid-format subtitle. If it is enabled but notAvailableInCity is true, the cell is
     * disabled and grey and shows the city text. Otherwise the cell is enabled with default
     * colours and textSecond as its subtitle. When textSecond is null in that last case, nothing
     * is rendered and the cell keeps its previous text.
     */
    private fun limitChoice(
        v: CellViewV2,
        isEnabled: Boolean,
        textFirstRes: Int,
        textSecond: String? = null,
        notAvailableInCity: Boolean = false,
    ) {
        v.isEnabled = isEnabled && !notAvailableInCity
        val textColorDesk =
            if (isEnabled && !notAvailableInCity) {
                null
            } else {
                ColorDesc.textDisable
            }
        val textForSubtitle = if (!isEnabled) {
            getString(R.string.shared_invalid_format)
        } else {
            if (notAvailableInCity) getString(R.string.sharing_not_available_for_your_city) else textSecond
        }
        textForSubtitle?.let {
            v.toSubheadTiny(
                textFirst = getString(textFirstRes),
                textFirstColor = textColorDesk,
                textSecond = textForSubtitle,
                textSecondColor = textColorDesk
            )
        }
    }

    /**
     * Categories without a sharingRes are dropped. The rest are lowercased, sorted, joined with ",
     * " and placed into the not-available format string, so resolved names "b" and "a" become "a,
     * b". An empty result gives null, and limitChoice then leaves the subtitle untouched.
     */
    private fun makeUnavailableForCategoriesText(categories: List<DeniedStories>): String? =
        categories.mapNotNull { it.sharingRes?.let(::getString) }
            .map { it.lowercase() }
            .takeIf { it.isNotEmpty() }
            ?.sorted()
            ?.joinToString()
            ?.let { getString(R.string.sharing_stories_not_available_class, it) }

    companion object {

        private const val FILES = "FILES"

        /**
         * The list is stored as a Parcelable array under FILES, which is the key the lazy files
         * property reads back.
         */
        fun newInstance(files: List<Uri>): SharingFragment {
            return SharingFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray(FILES, files.toTypedArray())
                }
            }
        }
    }
}
