/*
 * Lets the user pick where to send a list of shared files: to ticket sharing as documents, photos
 * or layouts, or to a stories upload for an object, complex or cottage village. The incoming URIs
 * are turned into document params once, at construction. Each document's MIME type, read through
 * the ContentResolver, decides whether it counts as a video. At creation the presenter sends an
 * analytics event and tells the view which choices to hide. Each click filters the documents, may
 * ask the user to confirm a partial upload, then navigates. Stories clicks also register a result
 * listener under a fixed request code, which onDestroy removes.
 */
package com.mirarel.featuresold.share

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import com.talmetec.sendToAnalytic
import com.anggrayudi.storage.extension.toDocumentFile
import com.core.models.data.navigationspace.NavigationType
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.file.FileExtensions
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.FragmentScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.objectsui.analytics.ShareAnalyticsEvent
import com.veltario.objectsui.di.ShareDocuments
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import com.quararo.profile.ries.data.UserRole
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.share.ShareDocumentParams
import com.quararo.ticketsries.share.ShareTicketParams
import com.quararo.ticketsries.share.toShareDocumentParams
import com.quararo.ticketsries.tabs.ScreenType
import com.mirarel.R
import com.mirarel.features.share.SharingType
import com.mirarel.features.share.newcomplexesforsharing.NewComplexesForSharingParams
import com.mirarel.featuresold.share.cottagevillageforsharing.CottageVillageForSharingParams
import com.mirarel.featuresold.share.newcomplexesforsharing.NewComplexesForSharingParams as NewComplexesForSharingParamsOld
import com.mirarel.navigation.Screens
import com.fenritro.selector.SelectorScreen

class SharingPresenter(
    @ShareDocuments private val files: PrimitiveWrapper<List<Uri>>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val contentResolver: ContentResolver,
    private val profileInteractorOld: ProfileInteractorRies,
    private val profileInteractor: com.quararo.profile.ries.space.ProfileInteractorRies,
    private val deniedActionInteractor: DeniedActionCheckerInteractor,
    private val context: Context,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
) : RxMvpPresenter<SharingView>() {

    /**
     * Written by each stories click and read later, when the story result arrives, to choose the
     * destination screen. It is null until a stories option is picked.
     */
    private var selectedTypeForStories: SharingType? = null

    /**
     * Built once. URIs that cannot be turned into a document file are dropped, so this list can be
     * shorter than files.value. Every count shown in the dialogs uses this filtered list.
     */
    private val documents = files.value
        .mapNotNull { it.toDocumentFile(context) }
        .map { it.toShareDocumentParams(contentResolver) }

    /**
     * Recomputed on each access by querying MIME types. It returns the first video's URI, or null
     * when there is none, in which case the stories callbacks never run.
     */
    private val videoUri: Uri?
        get() = documents.find { getMimeType(it.uri)?.startsWith("video/") == true }?.uri

    /**
     * Read from the cache on every access, not held, so each use sees the current cached profile.
     */
    private val profileOld: Profile
        get() = profileInteractorOld.getFromCache()

    private val profile: com.quararo.profile.ries.dataspace.Profile
        get() = profileInteractor.getFromCache()

    companion object {
        // The same code registers the stories result listener and removes it in onDestroy, so both
        // places must use this constant.
        private const val LOADING_STORY_SUCCESS_REQUEST_CODE = 22021401
    }

    init {
        ShareAnalyticsEvent.SHARE_SELECT_RIES.sendToAnalytic()
        limitChoiceSending()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener so a story result arriving after destruction does not route through
        // this presenter. The listener may have been registered more than once under this code.
        ResultBroadcasters.removeResultListener(LOADING_STORY_SUCCESS_REQUEST_CODE)
    }

    fun onExitClick() {
        fragmentRouter.exit()
    }

    fun onDocumentsClick() {
        viewState.updateState(SharingType.DOCUMENTS)
        checkDocumentType()
    }

    fun onPhotosClick() {
        viewState.updateState(SharingType.PHOTOS)
        checkMediaType(ScreenType.SHARE_PHOTO)
    }

    fun onLayoutsClick() {
        viewState.updateState(SharingType.LAYOUTS)
        checkMediaType(ScreenType.SHARE_LAYOUT)
    }

    fun onStoriesObjectClick() {
        viewState.updateState(SharingType.STORIES_OBJECT)
        // The listener is registered before the type is set. It only reads selectedTypeForStories
        // when a result arrives, which happens after this method finishes.
        addLoadingStoriesSuccessListener()
        selectedTypeForStories = SharingType.STORIES_OBJECT
        ShareAnalyticsEvent.SHARE_RIES_UPLOAD_STORIES_OBJECTS.sendToAnalytic()
        checkStories { dialogRouter.forward(Screens.ObjectForSharingFragmentScreen(it)) }
    }

    fun onStoriesComplexClick() {
        viewState.updateState(SharingType.STORIES_COMPLEX)
        addLoadingStoriesSuccessListener()
        selectedTypeForStories = SharingType.STORIES_COMPLEX
        ShareAnalyticsEvent.SHARE_RIES_UPLOAD_STORIES_JK.sendToAnalytic()
        // The params depend on navigation type: the newhouse space uses the new profile's office
        // ids (an empty list when null), otherwise the old profile's city id.
        checkStories { uri ->
            val screen = if (NavigationType.isSpaceNewhouse()) {
                val officesIds = profile.officesIds ?: emptyList()
                val params = NewComplexesForSharingParams(officesIds, uri)
                SelectorScreen(params)
            } else {
                val params = NewComplexesForSharingParamsOld(profileOld.cityId, uri)
                SelectorScreen(params)
            }
            dialogRouter.forward(screen)
        }
    }

    fun onStoriesCottageVillageClick() {
        viewState.updateState(SharingType.STORIES_COTTAGE_VILLAGE)
        addLoadingStoriesSuccessListener()
        selectedTypeForStories = SharingType.STORIES_COTTAGE_VILLAGE
        ShareAnalyticsEvent.SHARE_RIES_UPLOAD_STORIES_VILLAGE.sendToAnalytic()
        checkStories {
            dialogRouter
                .forward(SelectorScreen(CottageVillageForSharingParams(profileOld.cityId, it)))
        }
    }

    /**
     * Only image extensions are accepted. For example, 3 images out of 5 documents shows a "3 of
     * 5" confirmation and opens with the 3 images. 0 of 5 shows the format error and opens
     * nothing. 4 of 4 opens directly.
     */
    private fun checkMediaType(type: ScreenType) {
        val correctFormatDocuments = documents.filter { it.extension in FileExtensions.SHARING_IMAGE }
        val countCorrectFormatDocuments = correctFormatDocuments.size
        val isDownloadAll = documents.size == countCorrectFormatDocuments

        when {
            countCorrectFormatDocuments.isNullOrZero() && !isDownloadAll -> showFormatErrorDialog()
            !isDownloadAll -> {
                showIncompleteDownloadErrorDialog(countCorrectFormatDocuments) {
                    val correctFormatDocuments = documents.filter { it.extension in FileExtensions.SHARING_IMAGE }
                    openShareTicketScreen(type, correctFormatDocuments)
                }
            }
            else -> openShareTicketScreen(type, correctFormatDocuments)
        }
    }

    private fun checkDocumentType() {
        // Only documents whose MIME type starts with video/ are excluded; a null MIME type is
        // kept. For example, 1 video among 3 documents gives a "2 of 3" confirmation. When every
        // document is a video, the dialog reports 0 and confirming opens an empty list.
        val correctFormatDocuments = documents.filter { getMimeType(it.uri)?.startsWith("video/") != true }
        val isDownloadAll = documents.size == correctFormatDocuments.size

        when (isDownloadAll) {
            true -> openShareTicketScreen(ScreenType.SHARE_FILE, documents)
            else -> {
                showIncompleteDownloadErrorDialog(correctFormatDocuments.size) {
                    openShareTicketScreen(ScreenType.SHARE_FILE, correctFormatDocuments)
                }
            }
        }
    }

    /**
     * The parameter shadows the documents field, so the screen gets exactly the filtered list
     * passed in.
     */
    private fun openShareTicketScreen(screenType: ScreenType, documents: List<ShareDocumentParams>) {
        fragmentRouter
            .forward(TicketScreens.ShareTicketScreen(ShareTicketParams(screenType, documents)))
    }

    /**
     * With more than one document, the dialog says 1 of N will be uploaded, and confirming sends
     * only the first video. With zero or one document, it goes straight on. Without a video, the
     * listener is never called.
     */
    private fun checkStories(listener: (uri: String) -> Unit) {
        if (documents.size > 1) {
            showIncompleteDownloadErrorDialog(1) {
                videoUri?.toString()?.let { listener.invoke(it) }
            }
        } else {
            videoUri?.toString()?.let { listener.invoke(it) }
        }
    }

    private fun limitChoiceSending() {
        // True whenever the cached role is neither REALTOR nor MANAGER; the result is passed to
        // the view as hideStoriesSpace.
        val isManager = !listOf(UserRole.REALTOR, UserRole.MANAGER).contains(profile.getUserRole(false))
        var isLoadingVideo = false
        var isLoadingFile = false

        // Sorts documents into video and non-video. A document whose MIME type is null sets
        // neither flag.
        documents.forEach {
            when (getMimeType(it.uri)?.startsWith("video/")) {
                true -> isLoadingVideo = true
                false -> isLoadingFile = true
                null -> Unit
            }
        }

        // Denied actions for the old profile's city are mapped through DeniedStories.get. Entries
        // with no denied action, or whose mapping gives null, are dropped.
        val deniedActions = deniedActionInteractor.getDeniedAction(profileOld.cityId).map { action ->
            val storiesDeniedAction = action.deniedAction?.let(DeniedStories.Companion::get)
            storiesDeniedAction
        }.filterNotNull()

        viewState.limitChoiceSending(
            hideStoriesRies = !profileOld.isRealtor,
            hideStoriesSpace = isManager,
            isSpaceNewhouse = NavigationType.isSpaceNewhouse(),
            hasVideo = isLoadingVideo,
            hasOtherFile = isLoadingFile,
            deniedStories = deniedActions,
        )
    }

    private fun showFormatErrorDialog() {
        dialogRouter.showDialog(DialogFragment.Arguments(
                messageResId = R.string.error_files_not_correspond_format,
                positiveButtonTextResId = R.string.shared_understandably,
                titleResId = R.string.error_invalid_format,
                isLinks = false,
            ),
        )
    }

    /**
     * The message is filled with the valid count and the total number of documents, for example 3
     * and 5. Only the positive button runs the listener; cancel is given no action.
     */
    private fun showIncompleteDownloadErrorDialog(correctFormatDocumentsSize: Int, listener: () -> Unit) {
        dialogRouter.showDialog(DialogFragment.Arguments(
                message = resourceManager.getString(R.string.shared_we_will_upload, correctFormatDocumentsSize, documents.size),
                messageResId = R.string.error_rest_files_not_correspond_format,
                positiveButtonTextResId = R.string.shared_upload,
                positiveClickListener = { listener.invoke() },
                negativeButtonTextResId = R.string.shared_cancel,
            ),
        )
    }

    /**
     * Returns null when the resolver does not know the type, and callers treat that as "not a
     * video".
     */
    private fun getMimeType(uri: Uri): String? = contentResolver.getType(uri)

    /**
     * The result payload is cast to Long, so any other type throws. STORIES_OBJECT opens the
     * estate and STORIES_COMPLEX the new complex. Any other value, including null, opens the
     * cottage village. replace swaps out the current screen rather than stacking on top of it.
     */
    private fun addLoadingStoriesSuccessListener() {
        ResultBroadcasters.setResultListener(
            resultCode = LOADING_STORY_SUCCESS_REQUEST_CODE,
            listener = { cityId ->
                cityId as Long

                val screen: FragmentScreen = when (selectedTypeForStories) {
                    SharingType.STORIES_OBJECT -> Screens.EstateScreen(estateId = cityId, fromSharing = true)
                    SharingType.STORIES_COMPLEX -> Screens.NewComplexScreen(newcomplexId = cityId, fromSharing = true)
                    else -> Screens.CottageVillageScreen(cityId, true)
                }
                fragmentRouter.replace(screen)
            },
        )
    }
}
