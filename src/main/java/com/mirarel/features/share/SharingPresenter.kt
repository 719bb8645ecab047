/*
 * Lets the user choose how to share a set of incoming files: as documents, photos, layouts, or
 * video stories for a complex or an object. The file URIs are turned into share parameters once,
 * at construction. Each click handler then filters them by MIME type or extension, asks for
 * confirmation in a dialog when only part of the set fits, and forwards to the ticket screen or a
 * stories picker. At start the view is told which choices to limit, based on the user's role, the
 * kinds of files and the denied story actions of the related space. Story clicks register a result
 * listener under a fixed key, removed in onDestroy, which replaces the screen with the matching
 * complex, object or cottage village screen once an id comes back.
 */
package com.mirarel.features.share

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.talmetec.sendToAnalytic
import com.anggrayudi.storage.extension.toDocumentFile
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.file.FileExtensions
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.objectsui.analytics.ShareAnalyticsEvent
import com.veltario.objectsui.di.ShareDocuments
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.data.UserRole
import com.quararo.profile.ries.dataspace.Profile
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.share.ShareDocumentParams
import com.quararo.ticketsries.share.ShareTicketParams
import com.quararo.ticketsries.share.toShareDocumentParams
import com.quararo.ticketsries.tabs.ScreenType
import com.mirarel.R
import com.mirarel.features.share.newcomplexesforsharing.NewComplexesForSharingParams
import com.mirarel.navigation.Screens
import com.fenritro.selector.SelectorScreen

class SharingPresenter(
    @ShareDocuments
    private val files: PrimitiveWrapper<List<Uri>>,
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val contentResolver: ContentResolver,
    private val context: Context,
    private val fragmentRouter: FragmentRouter,
    private val deniedActionInteractor: DeniedActionCheckerInteractor,
    private val relatedCitiesInteractor: RelatedCitiesInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val resourceManager: ResourceManager,
) : RxMvpPresenter<SharingView>() {

    /**
     * Read by the stories result listener at the moment a result arrives, so it must be set by the
     * click handler before navigating; it stays null until a stories option is clicked.
     */
    private var selectedTypeForStories: SharingType? = null

    private val documents = files.value
        .mapNotNull { it.toDocumentFile(context) }
        .map { it.toShareDocumentParams(contentResolver) }

    /**
     * Re-read from the profile cache on every access instead of being held in a field.
     */
    private val profile: Profile get() = profileInteractor.getFromCache()

    init {
        ShareAnalyticsEvent.SHARE_SELECT_RIES.sendToAnalytic()
        limitChoiceSending()
    }

    /**
     * Returns the first document whose MIME type starts with the video prefix; documents with an
     * unknown type are skipped, and null means there is no video.
     */
    private fun getVideoUri(): Uri? {
        return documents.find { getMimeType(it.uri)?.startsWith(VIDEO_PREFIX).orFalse() }?.uri
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the stories result listener registered by the stories click handlers, using the
        // same key they used.
        ResultBroadcasters.removeResultListener(STORIES_RESULT)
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

    fun onStoriesComplexClick() {
        viewState.updateState(SharingType.STORIES_COMPLEX)
        // Registered before navigating, so a result sent under STORIES_RESULT while the picker is
        // open is handled by this presenter.
        addLoadingStoriesSuccessListener()
        selectedTypeForStories = SharingType.STORIES_COMPLEX
        ShareAnalyticsEvent.SHARE_RIES_UPLOAD_STORIES_JK.sendToAnalytic()

        // Opens the complex picker with the user's office ids (an empty list when the profile has
        // none) and the video URI as a string.
        checkStories { videoUri ->
            dialogRouter.forward(
                SelectorScreen(
                    NewComplexesForSharingParams(
                        profile.officesIds.orEmpty(),
                        videoUri,
                    ),
                ),
            )
        }
    }

    fun onStoriesObjectClick() {
        viewState.updateState(SharingType.STORIES_OBJECT)
        addLoadingStoriesSuccessListener()
        selectedTypeForStories = SharingType.STORIES_OBJECT
        ShareAnalyticsEvent.SHARE_RIES_UPLOAD_STORIES_OBJECTS.sendToAnalytic()

        checkStories { videoUri ->
            dialogRouter.forward(
                Screens.ObjectForSharingFragmentScreen(videoUri),
            )
        }
    }

    /**
     * Calls listener only when a video is found. With zero or one document there is no dialog;
     * with several, the user must first confirm uploading 1 of them, e.g. "1 of 3". With no video,
     * nothing happens in either case.
     */
    private fun checkStories(listener: (videoUri: String) -> Unit) {
        when {
            documents.size > 1 -> {
                showIncompleteDownloadErrorDialog(1) {
                    val videoUri = getVideoUri()
                    videoUri?.let {
                        listener(it.toString())
                    }
                }
            }

            else -> {
                getVideoUri()?.let {
                    listener(it.toString())
                }
            }
        }
    }

    private fun checkMediaType(type: ScreenType) {
        val sharingImage = documents.filter { FileExtensions.SHARING_IMAGE.contains(it.extension) }
        val sharingSize = sharingImage.size
        val rest = documents.size != sharingSize
        // No images among a non-empty set shows the format error. A mix asks to upload only the
        // images, e.g. 2 of 5 files. All images, or an empty document list (sharingSize 0 and rest
        // false), opens the ticket screen directly.
        when {
            sharingSize.isNullOrZero() && rest -> {
                showFormatErrorDialog()
            }

            rest -> {
                showIncompleteDownloadErrorDialog(sharingSize) {
                    val resultFilteredDocuments = documents.filter { FileExtensions.SHARING_IMAGE.contains(it.extension) }
                    openShareTicketScreen(type, resultFilteredDocuments)
                }
            }

            else -> {
                openShareTicketScreen(type, sharingImage)
            }
        }
    }

    private fun showFormatErrorDialog() {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.error_invalid_format,
                messageRes = R.string.error_files_not_correspond_format,
                positiveButtonRes = R.string.shared_understandably,
                isCancelable = false,
            ),
        )
    }

    /**
     * size is how many files will be uploaded and documents.size is the total; both are formatted
     * into the title. Only the positive button runs listener, and the cancel button runs nothing
     * here.
     */
    private fun showIncompleteDownloadErrorDialog(size: Int, listener: () -> Unit) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                title = resourceManager.getString(R.string.shared_we_will_upload, size, documents.size),
                messageRes = R.string.error_rest_files_not_correspond_format,
                positiveButtonRes = R.string.shared_upload,
                negativeButtonRes = R.string.shared_cancel,
                positiveListener = { listener() },
            ),
        )
    }

    private fun addLoadingStoriesSuccessListener() {
        // The id is cast to Long, so a result of any other type throws. selectedTypeForStories is
        // read when the result arrives, so the last clicked stories option decides the screen, and
        // any other value, including null, opens the cottage village screen.
        ResultBroadcasters.setResultListener(STORIES_RESULT) { id ->
            id as Long
            fragmentRouter.replace(
                when (selectedTypeForStories) {
                    SharingType.STORIES_COMPLEX -> Screens.NewComplexScreen(
                        newcomplexId = id,
                        fromSharing = true,
                    )

                    SharingType.STORIES_OBJECT -> Screens.EstateScreen(
                        estateId = id,
                        fromSharing = true,
                    )

                    else -> Screens.CottageVillageScreen(
                        cottageVillageId = id,
                        fromSharing = true,
                    )
                },
            )
        }
    }

    /**
     * Asks the ContentResolver. The result may be null, and callers treat null as not video.
     */
    private fun getMimeType(uri: Uri): String? {
        return contentResolver.getType(uri)
    }

    private fun checkDocumentType() {
        // Keeps every non-video document, including those with an unknown MIME type. E.g. 3 files
        // with one video keeps 2, so the dialog offers 2 of 3; with no video, all files go
        // straight to the ticket screen.
        val path = documents.filter { getMimeType(it.uri)?.startsWith(VIDEO_PREFIX).orFalse().not() }
        if (path.size == documents.size) {
            openShareTicketScreen(ScreenType.SHARE_FILE, documents)
        } else {
            showIncompleteDownloadErrorDialog(path.size) {
                openShareTicketScreen(ScreenType.SHARE_FILE, path)
            }
        }
    }

    /**
     * Pushes the ticket screen with the chosen screen type and the documents that passed the
     * caller's filter.
     */
    private fun openShareTicketScreen(screenType: ScreenType, path: List<ShareDocumentParams>) {
        fragmentRouter.forward(
            TicketScreens.ShareTicketScreen(
                ShareTicketParams(
                    screenType = screenType,
                    documents = path,
                ),
            ),
        )
    }

    private fun limitChoiceSending() {
        // True for every role other than REALTOR and MANAGER; for such users stories are hidden.
        val onlyAgent = profile.getUserRole(false) !in listOf(
            UserRole.REALTOR,
            UserRole.MANAGER,
        )

        var isVideo = false
        var isImageAndPdf = false
        // A video MIME type sets isVideo, any other known type sets isImageAndPdf, and an unknown
        // (null) type sets neither, so a mixed set can set both flags.
        documents.forEach {
            val mimeType = getMimeType(it.uri)
            when {
                mimeType?.startsWith(VIDEO_PREFIX) == true -> isVideo = true
                mimeType != null -> isImageAndPdf = true
            }
        }

        // Looks up the space for the user's city; null means there is no related space.
        val spaceId = relatedCitiesInteractor.getBySpaceId(
            profile.cityId,
        )
        // Denied actions that don't map to a DeniedStories value are dropped; without a space the
        // list is empty.
        val deniedStories = spaceId?.let {
            deniedActionInteractor.getDeniedAction(it)
        }?.mapNotNull { action ->
            action.deniedAction?.let { DeniedStories.get(it) }
        }.orEmpty()

        viewState.limitChoiceSending(
            // Without a related space the choice is always limited
            hideStories = spaceId == null || onlyAgent,
            hasVideo = isVideo,
            hasOtherFile = isImageAndPdf,
            deniedStories = deniedStories,
        )
    }

    companion object {
        /**
         * Key shared by setResultListener and removeResultListener; both must use the same value.
         */
        private const val STORIES_RESULT = 22021401
        /**
         * Prefix of video MIME types, e.g. it matches "video/mp4".
         */
        private const val VIDEO_PREFIX = "video/"
    }
}
