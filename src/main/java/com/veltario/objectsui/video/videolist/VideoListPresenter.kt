/*
 * Loads the video data for one real-estate object and drives the video list screen. The init block
 * picks a source by estate class: new complex, cottage village, or plain estate for any other
 * class. It maps the result to a VideoListItem and binds it so the view shows either content or an
 * error stub. The estate class is resolved once from the injected key. onVideoReviewClick reuses
 * it, so loading and analytics agree on the kind of object.
 */
package com.veltario.objectsui.video.videolist

import com.talmetec.AnalyticsInteractor
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.objectsui.Screens
import com.veltario.objectsui.analytics.VideoAnalyticsEvents
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.objectsui.di.EstateClassId
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.objectsui.di.NewComplexId
import com.quararo.objects.cottagevillage.CottageVillageRepository
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor

class VideoListPresenter(
        @EstateClassId estateClassKey: PrimitiveWrapper<String>,
        @EstateObjectId estateId: PrimitiveWrapper<Long>,
        @NewComplexId newComplexId: PrimitiveWrapper<Long>,
        @CottageVillageId cottageVillageId: PrimitiveWrapper<Long>,
        estateInteractor: EstateInteractor,
        newComplexInteractor: NewComplexInteractor,
        cottageVillageRepository: CottageVillageRepository,
        private val fragmentRouter: FragmentRouter,
        private val dialogRouter: DialogRouter,
        override val schedulers: SchedulersProvider
) : RxMvpPresenter<VideoListView>() {

    /**
     * Класс недвижимости, информацию об объекте которого показываем
     */
    private val estateClass = EstateClass.get(estateClassKey.value)

    /**
     * Совершаем действия при создании презентера экрана
     */
    init {
        // Each branch yields a Single of VideoListItem, so all three sources share the one
        // subscription below.
        val videoListItemSingle = when (estateClass) {
            // Only the id that matches the estate class is read; the other injected ids are
            // ignored.
            EstateClass.NEW_HOUSES -> newComplexInteractor.getById(newComplexId.value)
                    .map {
                        VideoListItem(
                                videoUrls = it.videoUrls,
                                videoDistrict = it.videoDistrict
                        )
                    }
            EstateClass.COTTAGE_VILLAGE -> cottageVillageRepository.getById(cottageVillageId.value)
                    .map {
                        VideoListItem(
                                videoUrls = it.videoUrls,
                                videoDistrict = it.videoDistrict
                        )
                    }
            else -> estateInteractor.getById(estateId.value)
                    .map {
                        // An estate's videoUrls may be null. orEmpty replaces it with an empty
                        // value so the item can still be built and then checked below.
                        VideoListItem(
                                videoUrls = it.videoUrls.orEmpty(),
                                videoDistrict = it.videoDistrict
                        )
                    }
        }

        bindSubscription(
                single = videoListItemSingle,
                onSuccess = { videoListItem ->
                    if (videoListItem.isEmpty()) {
                        // An item that reports itself empty is treated like a failed load, so the
                        // user sees the same stub in both cases.
                        viewState.showErrorStub()
                    } else {
                        viewState.showContent(videoListItem)
                    }
                },
                onError = { viewState.showErrorStub() }
        )
    }

    /**
     * Возвращаем провайдер шедулеров для базового презентера
     */

    fun onBackClick() {
        // Back leaves the screen through the fragment router.
        fragmentRouter.exit()
    }

    fun onVideoReviewClick(videoUrl: String) {
        // The analytics event is sent before navigating. For example, COTTAGE_VILLAGE sends
        // COTTAGE_VILLAGE_VIDEO_OPEN, while any class other than NEW_HOUSES and COTTAGE_VILLAGE
        // sends OBJECT_VIEW_VIDEO.
        AnalyticsInteractor.sendEvent(
                when (estateClass) {
                    EstateClass.NEW_HOUSES -> VideoAnalyticsEvents.JK_VIDEO_OPEN
                    EstateClass.COTTAGE_VILLAGE -> VideoAnalyticsEvents.COTTAGE_VILLAGE_VIDEO_OPEN
                    else -> VideoAnalyticsEvents.OBJECT_VIEW_VIDEO
                }
        )

        // The chosen URL opens a video screen through the dialog router, not the fragment router
        // used for back.
        dialogRouter.forward(Screens.VideoScreen(videoUrl))
    }
}
