/*
 * Drives a screen where the user types an object code, finds matching listings and picks one to
 * start a story from it. Typed text goes into queryRelay, is debounced and checked, then
 * getObjectByCode asks the search interactor for matches and pushes them into relay, whose
 * previews, joined with the selected id, go to the view. At start, showBanner both builds the
 * not-searchable banner and prunes classes and flatsAction through excludeFilter, so every later
 * search uses the pruned lists. Selecting a listing records its id, reads it from the estate cache
 * and forwards to the story creation screen.
 */
package com.mirarel.featuresold.share.objectforsharing

import com.core.models.data.estate.objectstories.StoriesType
import com.core.models.data.estate.objectstories.toRealtyClassValue
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.estate.isRent
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.boolean_.orFalse
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilterInteractor
import com.veltario.objectsui.di.VideoUri
import com.veltario.objectsui.objectstories.create.ObjectStoriesParams
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionCheckerInteractor
import com.quararo.objects.estate.EstateRepository
import com.quararo.profile.ries.ProfileInteractorRies
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.data.estateobject.mapToPreviewUi
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.navigation.Screens
import network.HttpError
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ObjectForSharingPresenter(
    override val schedulers: SchedulersProvider,
    @VideoUri uri: PrimitiveWrapper<String>,
    private val dialogRouter: DialogRouter,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val estateRepository: EstateRepository,
    private val resourceManager: ResourceManager,
    private val currencyInteractor: CurrencyInteractor,
    private val deniedActionInteractor: DeniedActionCheckerInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val stubFacade: StubFacade
) : RxMvpPresenter<ObjectForSharingView>(), PlaceholderView.Listener, EstateDelegate.Listener {

    /**
     * Raw typed text; getObjectByCode reads its latest value instead of taking a parameter.
     */
    private val queryRelay = BehaviorRelay.create<String>()

    /**
     * Latest search result; each emission is remapped to preview items in observeObjects.
     */
    private val relay = BehaviorRelay.create<List<EstateObject>>()

    /**
     * Id of the chosen listing, 0 until something is selected; combined with the preview list in
     * observeObjects.
     */
    private val selectedObjectId = BehaviorRelay.createDefault(0L)

    private val uri: String

    /**
     * Classes sent with every search; excludeFilter may remove entries, and removals last for the
     * presenter's whole life.
     */
    private var classes = mutableListOf(
        EstateClass.FLATS, EstateClass.COTTAGES, EstateClass.COMMERCIAL, EstateClass.GARAGES
    )

    private var flatsAction = mutableListOf(TenantAction.RENT, TenantAction.SALE)

    /**
     * Read from the profile cache on every access, not stored.
     */
    private val cityId
        get() = profileInteractor.getFromCache().cityId

    /**
     * Order matters: showBanner prunes the filter lists before observeQuery can trigger any
     * search.
     */
    init {
        this.uri = uri.value
        viewState.showStartStub()
        showBanner()
        observeQuery()
        observeObjects()
    }

    private fun observeObjects() {
        bindSubscriptionAsync(
            relay.map { items ->
                items.map { it.mapToPreviewUi(resourceManager, currencyInteractor, searchFilterInteractor, showRecommendations = false) }
            }.combineEstateObjectWithSelected(selectedObjectId),
            { data ->
                val preview = data.takeIf { it.isNotEmpty() }
                // An empty result shows the empty stub instead of an empty list.
                if (preview != null) viewState.showData(preview) else viewState.showEmptyStub()
            },
            onError = { Timber.e(it) }
        )
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        getObjectByCode()
    }

    override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
        selectEstate(estateId)
    }

    override fun onEstateClick(objectId: Long) {
        selectEstate(objectId)
    }

    override fun onEstateLongClick(objectId: Long) {
        // unused
    }

    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
        // unused
    }

    fun onCloseClick() {
        dialogRouter.exit()
    }

    fun onQueryChanged(query: String) {
        queryRelay.accept(query)
    }

    private fun showBanner() {
        val deniedAction = deniedActionInteractor.getDeniedAction(cityId)
        val listBanner = deniedAction.mapNotNull {
            // apply runs excludeFilter for every mapped story even when it has no sharing text, so
            // pruning happens whether or not a label appears.
            it.deniedAction?.let { action -> DeniedStories[action] }?.apply { excludeFilter(this) }?.sharingRes?.let(resourceManager::getString)?.lowercase()
        }.takeIf { it.isNotEmpty() }?.sorted()?.joinToString()
        // Null when no denied story yields text, so no banner is shown; otherwise labels are
        // lowercased, sorted and joined with ", ".
        listBanner?.let {  text ->
            viewState.showBanner(resourceManager.getString(R.string.sharing_stories_not_searchable, text))
        }
    }

    private fun observeQuery() {
        bindSubscriptionAsync(
            queryRelay
                .debounce(QUERY_DEBOUNCE, TimeUnit.MILLISECONDS)
                .distinctUntilChanged(),
            { query ->
                val queryAsLong = query.toLongOrNull()
                // Fetch only for more than five characters that parse as a number of at least
                // 10000: "123456" fetches, while "12345" is too short and "000123" parses to 123,
                // so both show the start stub.
                if ((query.length > QUERY_THRESHOLD) && (queryAsLong != null) && (queryAsLong >= QUERY_MIN)) {
                    getObjectByCode()
                } else {
                    viewState.showStartStub()
                }
            }
        )
    }

    private fun getObjectByCode() {
        // Reading the relay's current value lets onStubErrorActionClick retry with the same code.
        val query = queryRelay.value
        bindSubscriptionAsync(
            searchFilterInteractor.getObjectForSharing(
                objectId = query.toLongOrNull().orZero(),
                cityId = cityId,
                classes = classes,
                actions = flatsAction
            ),
            { items -> relay.accept(items) },
            { handleSendingError(it) },
            { viewState.showLoader() }
        )
    }

    private fun handleSendingError(error: Throwable) {
        // Network failures are checked first and get a placeholder with this presenter as
        // listener; any other HttpError is shown as an empty search.
        viewState.showError(when {
            error.isNetworkError() -> PlaceholderUiData.NetworkError(this)
            error is HttpError -> PlaceholderUiData.EmptySearch
            else -> PlaceholderUiData.ServiceError(this)
        })
    }

    private fun excludeFilter(stories: DeniedStories) {
        when (stories) {
            // Sale and rent only narrow flat actions; garage, cottage and commercial stories
            // remove whole classes; any other story changes nothing.
            DeniedStories.STORIES_VTORICHKA_SALE -> flatsAction.remove(TenantAction.SALE)
            DeniedStories.STORIES_VTORICHKA_RENT -> flatsAction.remove(TenantAction.RENT)
            DeniedStories.STORIES_GARAGE -> classes.remove(EstateClass.GARAGES)
            DeniedStories.STORIES_ZAGORODKA -> classes.remove(EstateClass.COTTAGES)
            DeniedStories.STORIES_KOMMERCHESKAYA -> classes.remove(EstateClass.COMMERCIAL)
            else -> Unit
        }
    }

    private fun selectEstate(objectId: Long) {
        // The selection is published before the cache lookup, so it is recorded even if the lookup
        // fails.
        selectedObjectId.accept(objectId)
        bindSubscriptionAsync(
            estateRepository.getByIdFromCache(objectId),
            {
                // A missing deal type counts as not rent when deriving realtyClass; classType must
                // be set or this lambda throws.
                val isRent = it.dealType?.isRent()
                val params = ObjectStoriesParams(
                    uri = uri,
                    type = StoriesType.OBJECT.value,
                    objectId = objectId.toString(),
                    realtyClass = it.classType!!.toRealtyClassValue(isRent.orFalse()),
                    cityId = cityId,
                    fromSharing = true
                )
                dialogRouter.forward(Screens.ObjectStoryCreateScreen(params))
            }
        )
    }

    companion object {
        /**
         * Debounce in milliseconds, then the minimum numeric value and length bound used by
         * observeQuery.
         */
        private const val QUERY_DEBOUNCE = 200L
        private const val QUERY_MIN = 10000L
        private const val QUERY_THRESHOLD = 5
    }

}
