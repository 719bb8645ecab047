/*
 * Loads the photo groups of one new complex, caches them, and sends loader, content or error
 * states to the view. Loading starts when the presenter is built and again on the error stub's
 * retry, and each success replaces the cache. A photo click finds the group holding that URL in
 * the cache and opens a photo slider dialog over that group's photos.
 */
package com.mirarel.features.mediacontent

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.photoslider.PhotoSliderAnalyticEvents
import com.veltario.coreandroid.photoslider.PhotoSliderArgumentEvents
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.newcomplex.mediacontent.MediaPhotoItem
import com.veltario.models.data.newcomplex.mediacontent.toUi
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.objects.space.mediacontent.MediaPhotoInteractor
import com.mirarel.R
import com.mirarel.features.mediacontent.list.MediaPhotoListAdapter
import com.mirarel.navigation.Screens.PhotoSliderScreen

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.NoSuchElementException

class MediaContentPresenter(
        @NewComplexId newComplexId: PrimitiveWrapper<Long>,
        private val mediaPhotoInteractor: MediaPhotoInteractor,
        private val fragmentRouter: FragmentRouter,
        private val dialogRouter: DialogRouter,
        private val resourceManager: ResourceManager,
        private val stubFacade: StubFacade,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<MediaContentView>(), MediaPhotoListAdapter.PhotoListener, PlaceholderView.Listener {

    private val id: Long = newComplexId.value

    /**
     * The last successful result. It stays empty until the first load succeeds, and it is the only
     * data onPhotoClick searches.
     */
    private var allData: List<MediaPhotoItem> = emptyList()

    init {
        load()
    }

    fun load() {
        // doOnSuccess fills allData before showMediaContent receives the list. A failure goes to
        // showError, and the last lambda shows the loader.
        bindSubscriptionAsync(
                mediaPhotoInteractor.getPhotos(id, resourceManager)
                        .map {
                            it.map { it.toUi() }
                        }
                        .doOnSuccess { allData = it },
                viewState::showMediaContent,
                viewState::showError,
                { viewState.showLoader() }
        )
    }

    // ----- DATA AND ACTIONS -----

    fun onBack() {
        fragmentRouter.exit()
    }

    override fun onExpand() {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.MEDIA_SHOW_TYPE)
    }

    // ----- LISTENERS -----

    override fun onPhotoClick(photo: String) {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.MEDIA_OPEN_PHOTO)

        val formatter = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        // Takes the first group whose photos include the clicked URL. If none matches, as happens
        // while allData is still empty, the exception below is thrown.
        allData.find { it.photos.any { it.src == photo } }
                ?.let {
                    val photos = ArrayList(it.photos.map { it.src })
                    // indexOf returns the first match: for photos [a, b, c], a click on b gives
                    // position 1, and a duplicated URL opens at its first occurrence.
                    val currentPosition = photos.indexOf(photo)
                    // Builds one title per photo, aligned by index with photos. A dated photo gets
                    // its day, short month and year in the default locale placed inside the string
                    // resource, and an undated one gets an empty string.
                    val descriptions = ArrayList(it.photos.map { subItem ->
                        subItem.date?.let { date ->
                            resourceManager.getString(
                                    R.string.search_history_year,
                                    formatter.format(date)
                            )
                        } ?: ""
                    })
                    dialogRouter.forward(
                            PhotoSliderScreen(
                                    photosUrls = photos,
                                    selectedPosition = currentPosition,
                                    titles = descriptions,
                                    argumentEvents = PhotoSliderArgumentEvents(
                                            downloadEvent = PhotoSliderAnalyticEvents.MEDIA_PHOTO_DOWNLOAD
                                    )
                            )
                    )
                }
                ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Retry from the error stub reloads the whole list and replaces allData on success.
     */
    override fun onStubErrorActionClick() {
        load()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }
}
