/*
 * Lets the user type an object code, shows the matching objects, and opens story creation for the
 * one they pick. On creation it shows the start stub, loads the denied-action banner, and
 * subscribes to the query and result relays. Typed text goes through queryRelay into
 * getObjectByCode, which zips two searches and pushes the combined list into relay. observeObjects
 * then renders that list. The banner step also prunes classes and flatsAction, the shared state
 * that decides which classes and flat operations later searches request.
 */
package com.mirarel.features.share.objectforsharing

import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.enums.objects.ObjectOperationType
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.models.data.estate.objectstories.toRealtyClassValue
import com.veltario.objectsui.di.VideoUri
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.space.ProfileInteractorRies
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.navigation.Screens
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import network.HttpError
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ObjectForSharingPresenter(
    override val schedulers: SchedulersProvider,
    @VideoUri uri: PrimitiveWrapper<String>,
    private val dialogRouter: DialogRouter,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val objectInteractor: ObjectInteractor,
    private val resourceManager: ResourceManager,
    private val relatedCitiesInteractor: RelatedCitiesInteractor,
    private val deniedActionInteractor: DeniedActionCheckerInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val stubFacade: StubFacade
) : RxMvpPresenter<ObjectForSharingView>(),
    PlaceholderView.Listener,
    EstateDelegate.Listener {

    /**
     * Holds the latest raw search text. getObjectByCode and requestWithFlatsAction read its
     * current value, so a retry uses whatever was typed last.
     */
    private val queryRelay = BehaviorRelay.create<String>()
    /**
     * Holds the last combined search result. Each accept re-renders the list through
     * observeObjects.
     */
    private val relay = BehaviorRelay.create<List<TicketObject>>()
    /**
     * Starts at 0L so it holds a value before any estate is chosen. selectEstate pushes each new
     * id.
     */
    private val selectedObjectId = BehaviorRelay.createDefault(0L)
    private val uri = uri.value

    /**
     * Lists the object classes still allowed in the main search. excludeFilter removes cottages,
     * garages or offices when the matching denied story type is found.
     */
    private var classes = mutableListOf(
        ObjectClass.FLATS,
        ObjectClass.COTTAGES,
        ObjectClass.OFFICES,
        ObjectClass.GARAGES
    )
    /**
     * With both operations present, flats go into the main search. With one left, flats get their
     * own request for that operation. With none left, flats are not searched.
     */
    private var flatsAction = mutableListOf(ObjectOperationType.RENT, ObjectOperationType.SELL)

    /**
     * Read from the cache on every access, not stored.
     */
    private val profile get() = profileInteractor.getFromCache()

    init {
        // Shown before any subscription, so the view has content before the first query arrives.
        viewState.showStartStub()
        showBanner()
        observeQuery()
        observeObjects()
    }

    private fun showBanner() {

        // Looks up the related city for the profile's cityId, then that city's denied actions. A
        // null city gives an empty list.
        val deniedActionSingle = Single
            .fromCallable {
                relatedCitiesInteractor.getBySpaceId(profile.cityId)
            }.flatMap {
                Single.fromCallable {
                    it?.let { deniedActionInteractor.getDeniedAction(it) }.orEmpty()
                }
            }

        // Each denied action known to DeniedStories prunes the search filters through
        // excludeFilter. It also yields its lowercased sharing label, if it has one.
        val textSingle = deniedActionSingle.map { listDeniedAction ->
            listDeniedAction.mapNotNull { action ->
                action.deniedAction?.let { DeniedStories[it] }?.let { stories ->
                    excludeFilter(stories)
                    stories.sharingRes?.let {
                        resourceManager.getString(it)?.lowercase()
                    }
                }
            }
        }.map {
            // For example, the labels "b" and "a" become "a, b". No labels gives null, and no
            // banner is shown.
            if (it.isNotEmpty()) it.sorted().joinToString() else null
        }

        textSingle.bindSubscriptionAsync(
            onSuccess = {
                it?.let { text ->
                    viewState.showBanner(resourceManager.getString(R.string.sharing_stories_not_searchable, text))
                }
            }
        )
    }

    private fun observeObjects() {
        relay.map { list ->
                list.map {
                    // The filter action is read from searchFilterInteractor on every emission, so
                    // each rebuild uses the current one.
                    it.toPreviewUi(
                        resourceManager,
                        action = searchFilterInteractor.get().action
                    )
                }
            }.combineEstateObjectWithSelected(selectedObjectId).bindSubscriptionAsync(
            onNext = {
                if (it.isNotEmpty()) {
                    viewState.showData(it)
                } else {
                    // An empty result shows the empty stub instead of an empty list.
                    viewState.showEmptyStub()
                }
            },
            onError = {
                Timber.e(it)
            }
        )
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // A retry from the error placeholder repeats the search with the current query text.
        getObjectByCode()
    }

    override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
        selectEstate(estateId)
    }

    override fun onEstateClick(objectId: Long) {
        selectEstate(objectId)
    }

    override fun onEstateLongClick(objectId: Long) {
    }

    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    fun onQueryChanged(query: String) {
        queryRelay.accept(query)
    }

    /**
     * Waits for 200 ms without new input and ignores a repeat of the same text before deciding.
     */
    private fun observeQuery() {
        queryRelay
            .debounce(200, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .bindSubscriptionAsync(
                onNext = {
                    val value = it.toLongOrNull()

                    if (value == null || value.toString().length <= 3) {
                        // Only numeric codes longer than three digits start a search. "1234"
                        // searches, while "123", "abc" and "0012" (parsed to 12) show the start
                        // stub.
                        viewState.showStartStub()
                    } else {
                        getObjectByCode()
                    }
                }
            )
    }

    /**
     * For example, if excludeFilter removed SELL, flatsAction is [RENT]. FLATS is then dropped
     * from the main classIds, and requestWithFlatsAction asks for flats with RENT alone. If both
     * operations were removed, FLATS is dropped and the second request yields an empty list.
     */
    private fun getObjectByCode() {
        // Text that is missing or not numeric becomes 0. The office is the profile's first office
        // id, or 0 if there is none.
        val objectCode = queryRelay.value.toLongOrNull().orZero()
        val agentId = profile.officesIds?.firstOrNull().orZero()

        // объекты с группы объектов
        val objectForSharingSingle = searchFilterInteractor.getObjectForSharing(
            objectId = objectCode,
            officeId = agentId,
            classIds = classes.filterNot { it == ObjectClass.FLATS && flatsAction.size < 2 }.map { it.id }
        )

        // объекты с группы флаты
        val flatsSingle = requestWithFlatsAction()

        // Both requests must succeed, and an error from either goes to handleSendingError.
        // Main-search objects come before flats in the combined list, and the loader is shown on
        // subscribe.
        Singles.zip(objectForSharingSingle, flatsSingle)
            .map { (objects, flatsAction) -> objects + flatsAction }
            .bindSubscriptionAsync(
                onSuccess = relay::accept,
                onError = ::handleSendingError,
                onSubscribe = { viewState.showLoader() }
            )
    }

    fun handleSendingError(error: Throwable) {
        // The network check comes before the HttpError check. Any other error shows the service
        // error. The presenter is passed as the placeholder listener, and its
        // onStubErrorActionClick re-runs the search.
        val placeholderData = when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
            error is HttpError -> PlaceholderUiData.EmptySearch
            else -> PlaceholderUiData.ServiceError(this)
        }
        viewState.showError(placeholderData)
    }

    private fun selectEstate(id: Long) {
        // The id is pushed first into the stream that observeObjects combines with the list. Then
        // the object is loaded and story creation opens in the dialog.
        selectedObjectId.accept(id)

        // realtyClass comes from the object's class plus whether its ticket type is RENT. cityId
        // falls back to 0 when the object has no address.
        objectInteractor.getById(id).bindSubscriptionAsync(
            onSuccess = { estateObject ->
                val params = ObjectStoriesParams(
                    uri = uri,
                    type = StoriesType.OBJECT.value,
                    objectId = id.toString(),
                    realtyClass = estateObject.type.objectClass.toRealtyClassValue((estateObject.ticketType == TicketType.RENT).orFalse()),
                    cityId = estateObject.address?.cityId.orZero(),
                    fromSharing = true
                )

                dialogRouter.forward(Screens.ObjectStoryCreateScreen(params))
            }
        )
    }

    private fun excludeFilter(deniedStoriesType: DeniedStories) {
        // Each matching case removes one entry, and removing an entry that is already gone changes
        // nothing. Any other denied type leaves the filters as they are.
        when (deniedStoriesType) {
            DeniedStories.STORIES_VTORICHKA_SALE -> flatsAction.remove(ObjectOperationType.SELL)
            DeniedStories.STORIES_VTORICHKA_RENT -> flatsAction.remove(ObjectOperationType.RENT)
            DeniedStories.STORIES_ZAGORODKA -> classes.remove(ObjectClass.COTTAGES)
            DeniedStories.STORIES_GARAGE -> classes.remove(ObjectClass.GARAGES)
            DeniedStories.STORIES_KOMMERCHESKAYA -> classes.remove(ObjectClass.OFFICES)
            else -> {
            }
        }
    }

    private fun requestWithFlatsAction(): Single<List<TicketObject>> {
        // A separate flats request is made only when exactly one operation remains, and that
        // operation's id is passed as operationTypeId.
        return if (flatsAction.size == 1) {
            val objectCode = queryRelay.value.toLongOrNull().orZero()
            val agentId = profile.officesIds?.firstOrNull().orZero()

            searchFilterInteractor.getObjectForSharing(
                objectId = objectCode,
                officeId = agentId,
                classIds = listOf(ObjectClass.FLATS.id),
                operationTypeId = flatsAction.firstOrNull()?.id
            )
        } else {
            // With zero or two operations, no extra request is made. Flats are then either inside
            // the main search or excluded entirely.
            Single.just(listOf())
        }
    }

    companion object
}
