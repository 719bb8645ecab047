/*
 * Shows a screen for choosing how a list of shared file URIs is sent: as documents, photos,
 * layouts, or as stories to an object, complex or cottage village. The file list travels from the
 * fragment arguments into the Toothpick module, which binds it for the injected presenter. The
 * presenter reaches back through the view methods: limitChoiceSending enables, hides and captions
 * the option cells, and updateState ticks the chosen one. Each toggle turned on is forwarded to a
 * matching presenter call.
 */
package com.mirarel.featuresold.share

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.models.mnemonics.deniedaction.DeniedStories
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
import com.mirarel.databinding.FragmentSharingOldBinding
import com.mirarel.features.share.SharingType
import toothpick.config.Module

class SharingFragment : BaseMvpFragment(), SharingView {

    //region MVP and Toothpick
    companion object {
        /**
         * Stores the URIs as a parcelable array under "FILES", which is the key the lazy files
         * property reads back.
         */
        fun newInstance(files: List<Uri>): SharingFragment {
            return SharingFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray("FILES", files.toTypedArray())
                }
            }
        }
    }

    /**
     * Assigned by the generated presenters binder before use; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SharingPresenter

    fun providePresenter(): SharingPresenter =
        scope.getInstance(SharingPresenter::class.java)

    /**
     * The bound wrapper is built from files, so arguments must already hold the "FILES" array when
     * this module is created; newInstance ensures that.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(ShareDocuments::class.java)
                .toInstance(PrimitiveWrapper(files))
        })
    }

    /**
     * Falls back to an empty list when there are no arguments or no "FILES" entry, and drops any
     * element that is not a Uri.
     */
    private val files: List<Uri> by lazy {
        (arguments?.getParcelableArray("FILES")?.toList() ?: emptyList())
            .filterIsInstance<Uri>()
    }
    //endregion

    private val shareBinding: FragmentSharingOldBinding by bind.stuff { FragmentSharingOldBinding.bind(requireView()) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; shareBinding binds to this view later
        // through requireView, so it must not be read before the view exists.
        return inflater.inflate(R.layout.fragment_sharing_old, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
    }

    /**
     * Sets each cell's right control checked only when its type matches, so at most one option
     * appears selected.
     */
    override fun updateState(type: SharingType) {
        shareBinding.documents.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
            setChecked(type == SharingType.DOCUMENTS)
        }
        shareBinding.photos.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
            setChecked(type == SharingType.PHOTOS)
        }
        shareBinding.layouts.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
            setChecked(type == SharingType.LAYOUTS)
        }
        shareBinding.storiesObject.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
            setChecked(type == SharingType.STORIES_OBJECT)
        }
        shareBinding.storiesComplex.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
            setChecked(type == SharingType.STORIES_COMPLEX)
        }
        shareBinding.storiesCottageVillage.decorateItemControl(CellV2ItemPlace.RIGHT_SECOND) {
            setChecked(type == SharingType.STORIES_COTTAGE_VILLAGE)
        }
    }

    override fun limitChoiceSending(
        hideStoriesRies: Boolean,
        hideStoriesSpace: Boolean,
        isSpaceNewhouse: Boolean,
        hasVideo: Boolean,
        hasOtherFile: Boolean,
        deniedStories: List<DeniedStories>
    ) {
        // The three file-type options share one flag: when hasOtherFile is false they are all
        // disabled with the invalid-format subtitle.
        limitChoice(shareBinding.documents, hasOtherFile, R.string.shared_documents)
        limitChoice(shareBinding.photos, hasOtherFile, R.string.shared_photo)
        limitChoice(shareBinding.layouts, hasOtherFile, R.string.shared_layouts)

        // For a new-house space, complexes follow hideStoriesSpace while objects follow
        // hideStoriesRies, so the layouts divider stays visible unless both are hidden. Otherwise
        // both groups follow hideStoriesRies. In both cases the divider also needs at least one
        // denied story.
        if (isSpaceNewhouse) {
            limitForNewComplexes(hideStoriesSpace, hasVideo, deniedStories)
            limitForObjects(hideStoriesRies, hasVideo, deniedStories)
            shareBinding.layouts.setDividerEnabled(
                !(hideStoriesSpace && hideStoriesRies) && deniedStories.isNotEmpty()
            )
        } else {
            limitForNewComplexes(hideStoriesRies, hasVideo, deniedStories)
            limitForObjects(hideStoriesRies, hasVideo, deniedStories)
            shareBinding.layouts.setDividerEnabled(
                !hideStoriesRies && deniedStories.isNotEmpty()
            )
        }
    }

    /**
     * The complex cell gets the city-unavailable caption when STORIES_JK is denied; its divider
     * shows only when more than one story type is denied.
     */
    private fun limitForNewComplexes(hide: Boolean, isEnabled: Boolean, deniedStories: List<DeniedStories>) {
        if (hide) {
            shareBinding.storiesComplex.setGone()
        } else {
            shareBinding.storiesComplex.setDividerEnabled(deniedStories.size > 1)
            limitChoice(
                shareBinding.storiesComplex,
                isEnabled,
                R.string.sharing_stories_to_complex,
                notAvailableInCity = deniedStories.contains(DeniedStories.STORIES_JK)
            )
        }
    }

    private fun limitForObjects(hide: Boolean, isEnabled: Boolean, deniedStories: List<DeniedStories>) {
        if (hide) {
            shareBinding.storiesObject.setGone()
            shareBinding.storiesCottageVillage.setGone()
        } else {
            // Removes the complex and cottage-village entries so that only object categories
            // remain; for example [STORIES_KP, X] leaves [X].
            val deniedForObjectAnother = deniedStories.filter {
                it !in listOf(DeniedStories.STORIES_KP, DeniedStories.STORIES_JK)
            }
            // True only when every entry of deniedStoriesForObjects is among the remaining denied
            // ones; then the object cell is disabled for the city instead of listing categories.
            val deniedForAll = DeniedStories.deniedStoriesForObjects.all {
                deniedForObjectAnother.contains(it)
            }
            limitChoice(
                shareBinding.storiesObject,
                isEnabled,
                R.string.sharing_stories_to_object,
                makeUnavailableForCategoriesText(deniedForObjectAnother),
                notAvailableInCity = deniedForAll
            )
            limitChoice(
                shareBinding.storiesCottageVillage,
                isEnabled,
                R.string.sharing_stories_to_cottage_village,
                notAvailableInCity = deniedStories.contains(DeniedStories.STORIES_KP)
            )
        }
    }

    /**
     * Turns each category's sharingRes into a lowercase string and skips categories without one.
     * The names are sorted and joined with ", " into the not-available message, so "Offices" and
     * "Garages" give "garages, offices". Returns null when no name remains, which leaves the
     * subtitle unchanged.
     */
    private fun makeUnavailableForCategoriesText(categories: List<DeniedStories>): String? {
        val categoriesNames = categories
            .mapNotNull { it.sharingRes?.toInt()?.let(::getString)?.lowercase() }
        return if (categoriesNames.isEmpty()) {
            null
        } else {
            getString(
                R.string.sharing_stories_not_available_class,
                categoriesNames.sorted().joinToString()
            )
        }
    }

    private fun limitChoice(
        cell: CellViewV2,
        isEnabled: Boolean,
        textFirstRes: Int,
        textSecond: String? = null,
        notAvailableInCity: Boolean = false
    ) {
        // A cell is usable only if enabled and not blocked for the city.
        cell.isEnabled = isEnabled && !notAvailableInCity
        val textSecondColor = if (isEnabled && !notAvailableInCity) null else ColorDesc.textDisable
        // Precedence: an invalid format beats the city restriction, which beats the caller's text.
        // For example, isEnabled=false with notAvailableInCity=true still shows the invalid-format
        // string.
        val textSecondResult = if (!isEnabled) {
            getString(R.string.shared_invalid_format)
        } else if (notAvailableInCity) {
            getString(R.string.sharing_not_available_for_your_city)
        } else {
            textSecond
        }
        // With no subtitle text the cell's labels are left as they were, so an enabled cell with
        // no extra text keeps its current caption.
        if (textSecondResult != null) {
            cell.toSubheadTiny(
                textFirst = getString(textFirstRes),
                textFirstColor = textSecondColor,
                textSecond = textSecondResult,
                textSecondColor = textSecondColor
            )
        }
    }

    private fun configureToolbar() {
        shareBinding.topBar.setOnNavigationClickListener {
            presenter.onExitClick()
        }

        // Only switching a toggle on reaches the presenter; switching one off produces no call.
        shareBinding.documents.setControlCheckedListener { _, isChecked ->
            if (isChecked) presenter.onDocumentsClick()
        }
        shareBinding.photos.setControlCheckedListener { _, isChecked ->
            if (isChecked) presenter.onPhotosClick()
        }
        shareBinding.layouts.setControlCheckedListener { _, isChecked ->
            if (isChecked) presenter.onLayoutsClick()
        }

        shareBinding.storiesObject.setControlCheckedListener { _, isChecked ->
            if (isChecked) presenter.onStoriesObjectClick()
        }
        shareBinding.storiesComplex.setControlCheckedListener { _, isChecked ->
            if (isChecked) presenter.onStoriesComplexClick()
        }
        shareBinding.storiesCottageVillage.setControlCheckedListener { _, isChecked ->
            if (isChecked) presenter.onStoriesCottageVillageClick()
        }
    }
}
