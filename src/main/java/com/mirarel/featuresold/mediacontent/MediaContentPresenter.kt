/*
 * Loads the photo groups of one complex, keeps them in memory and drives the view and the photo
 * slider from them. The init block calls load at once. load asks the interactor for the photos by
 * id and maps them to UI items. It stores the result in allData and hands it to the view state,
 * which shows the loader, the content or the error. onPhotoClick searches allData, so it only
 * finds a photo after a load has succeeded. The stub retry runs the same load again.
 */
package com.mirarel.featuresold.mediacontent

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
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
import com.quararo.objects.mediacontent.MediaPhotoInteractor
import com.mirarel.R
import com.mirarel.features.mediacontent.list.MediaPhotoListAdapter
import com.mirarel.navigation.Screens
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

@InjectViewState
class MediaContentPresenter @Inject constructor(
    @NewComplexId newComplexId: PrimitiveWrapper<Long>,
    private val mediaPhotoInteractor: MediaPhotoInteractor,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val stubFacade: StubFacade,
    override val schedulers: SchedulersProvider
) : RxMvpPresenter<MediaContentView>(),
    MediaPhotoListAdapter.PhotoListener,
    PlaceholderView.Listener {

    private val id = newComplexId.value
    /**
     * Stays empty until the first successful load; each later success replaces it with the newest
     * list.
     */
    private var allData = listOf<MediaPhotoItem>()

    init {
        load()
    }

    fun load() {
        mediaPhotoInteractor.getPhotos(id)
            .map { it.map { it.toUi() } }
            .doOnSuccess { allData = it }
            .bindSubscriptionAsync(
                viewState::showMediaContent,
                viewState::showError,
                { viewState.showLoader() }
            )
    }

    fun onBack() {
        fragmentRouter.exit()
    }

    override fun onPhotoClick(photo: String) {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.MEDIA_OPEN_PHOTO)
        // Uses the default locale, so the same date can print differently on different devices,
        // for example "5 Mar 2021" in English.
        val formatter: DateFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        // Open the slider on the group that contains the clicked photo
        for (item in allData) {
            // Groups are scanned in order and the first group that holds the clicked src wins; if
            // the same src is in two groups, the later one is never opened.
            if (item.photos.any { it.src == photo }) {
                val list = item.photos.map { it.src }
                // indexOf gives the first match, so a src repeated within one group always opens
                // at its first position.
                val position = list.indexOf(photo)
                // Builds one title per photo, so titles stays index-aligned with list; for three
                // photos whose second has no date, index 1 holds an empty title.
                val titles = item.photos.map { photo ->
                    photo.date?.let {
                        resourceManager.getString(R.string.search_history_year, formatter.format(it))
                    }.orEmpty()
                }
                val eventsSender = PhotoSliderArgumentEvents(PhotoSliderAnalyticEvents.MEDIA_PHOTO_DOWNLOAD)
                dialogRouter.forward(Screens.PhotoSliderScreen(list, position, titles = titles, argumentEvents = eventsSender))
                return
            }
        }
        // Reached when no group holds the clicked src, which includes any click made before
        // allData has been filled.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    override fun onExpand() {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.MEDIA_SHOW_TYPE)
    }

    /**
     * A retry from the error stub reloads the photos and, on success, overwrites allData.
     */
    override fun onStubErrorActionClick() {
        load()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

}
