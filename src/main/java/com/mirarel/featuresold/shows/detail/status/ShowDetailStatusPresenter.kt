/*
 * Drives the status screen of a single show event: it loads the show and finds the event matching
 * the injected event id, then fills in the status, description, date and a card for the shown
 * property, new complex or agency object. The event is first read with getByEventId. If that
 * fails, it is read with loadForShowObject by show id. Loading stores showDate and ticketId, and
 * getNewComplex stores newComplexAddress. Later actions read these fields: date editing, opening
 * maps and creating a mortgage ticket. Pickers and other screens reply through ResultBroadcasters
 * listeners keyed by integers, and onDestroy removes these listeners.
 */
package com.mirarel.featuresold.shows.detail.status

import android.text.SpannableStringBuilder

import androidx.annotation.VisibleForTesting

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.talmetec.sendToAnalytic
import com.core.models.data.calendar.edit.EditShowEvent
import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.address
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.shows.EntityType
import com.core.models.mnemonics.shows.ShowsStatus
import com.core.models.mnemonics.ticket.TicketName
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.core.stuffs.string.upFirstLetter
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.map.MapType
import com.veltario.coreandroid.map.OpenMapHelper
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.newcomplex.toPreviewUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.newhouseinnewcomplex.NewHouseInNewComplexInteractor
import com.quararo.profile.ries.data.Profile
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.edit.EditTicket
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.profile.core.ProfileInteractor
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.shows.FinishShowInteractor
import com.mirarel.business.shows.NoSuchEventException
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.data.shows.domain.Event
import com.mirarel.data.shows.domain.ShowsResultData
import com.mirarel.data.shows.domain.toResultUi
import com.mirarel.di.EventId
import com.mirarel.di.ShowFromBuyer
import com.mirarel.di.ShowId
import com.mirarel.features.shows.detail.status.VariantMark
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.navigation.Screens

import io.reactivex.Single

import java.util.Date

import kotlin.random.Random

/**
 * Implements PlaceholderView.Listener so that the error stub's retry and action clicks reach this
 * presenter. The three wrapped constructor values are unwrapped once into the immutable fields
 * below.
 */
class ShowDetailStatusPresenter(
  override val schedulers: SchedulersProvider,
  private val dialogRouter: DialogRouter,
  private val showInteractor: ShowsInteractor,
  private val estateInteractor: EstateInteractor,
  private val currencyInteractor: CurrencyInteractor,
  private val calendarInteractor: CalendarInteractor,
  private val resourceManager: ResourceManager,
  private val snackBarInteractor: SnackBarV2Interactor,
  private val fragmentRouter: FragmentRouter,
  private val newHouseInNewComplexInteractor: NewHouseInNewComplexInteractor,
  private val finishShowInteractor: FinishShowInteractor,
  private val loaderOverlayInteractor: LoaderOverlayInteractor,
  private val stubFacade: StubFacade,
  private val ticketInteractor: TicketInteractor,
  private val profileInteractor: ProfileInteractor<Profile>,
  @ShowFromBuyer isFromBuyerWrapper: PrimitiveWrapper<Boolean>,
  @ShowId showIdWrapper: PrimitiveWrapper<Long>,
  @EventId eventIdWrapper: PrimitiveWrapper<Long>
) : RxMvpPresenter<ShowDetailStatusView>(), PlaceholderView.Listener {

  /**
   * Stays null until loadShow parses a start date or editShowDate completes. Null hides the date
   * line and makes editShowDate show the date-set message instead of the date-changed one.
   */
  private var showDate: Date? = null
  /**
   * Holds the show id taken from loadShow's result and is sent as ticketId in editShowDate. It
   * stays 0 if no load has succeeded yet.
   */
  private var ticketId: Long = 0L
  private val showId: Long = showIdWrapper.value
  private val eventId: Long = eventIdWrapper.value
  private val isFromBuyer: Boolean = isFromBuyerWrapper.value

  /**
   * Filled only by getNewComplex and used as the map address in getNewComplexMaps. It stays empty
   * if maps are opened before the new complex card has loaded.
   */
  private var newComplexAddress: String = String.empty()

  /**
   * The loader is shown and the 2499 listener registered before the first load. A result that is
   * not a Long makes require throw. The closed-show snackbar appears at once, without waiting for
   * the reload.
   */
  init {
    viewState.showLoader()
    ResultBroadcasters.addResultListener(2499) { data ->
      sendShowsListener()
      require(data is Long)
      // loadShow runs only from the callback of loadByEventId, so the screen is rebuilt after the
      // event id sent with the result has been fetched.
      bindSubscriptionAsync(showInteractor.loadByEventId(data, isFromBuyer)) { loadShow() }
      snackBarInteractor.showSnackbarV2(SnackbarData(message = R.string.show_was_closed))
    }
    loadShow()
  }

  /**
   * Keys 1138 and 1116 already remove themselves after one result. Removing them again here covers
   * a picker that is still open when the screen goes away.
   */
  override fun onDestroy() {
    super.onDestroy()
    ResultBroadcasters.removeResultListener(2499)
    ResultBroadcasters.removeResultListener(1138)
    ResultBroadcasters.removeResultListener(1116)
  }

  /**
   * Retries from the error stub by showing the full-screen loader again and repeating the whole
   * load.
   */
  override fun onStubErrorActionClick() {
    viewState.showLoader()
    loadShow()
  }

  override fun onStubActionClick() {
    stubFacade.onActionClick()
  }

  fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
    fragmentRouter.forward(Screens.RecommendationsScreen(objectId, ticketId))
  }

  /**
   * Opens the finish flow only when the event has an eventInfoId; otherwise nothing happens. The
   * screen counts as an object show only when the type key is among the object type keys and the
   * screen was not opened from the buyer side. A missing ticketId is sent as 0.
   */
  fun onFinishShowClick(criteriaType: CriteriaType) {
    val event = showInteractor.getByEventId(eventId)
      .map { show -> show.events.find { it.eventId == eventId }!! }

    bindSubscriptionAsync(event) { event ->
      event.eventInfoId?.let {
        val type = event.type
        val isShowFromDesktop = type?.key in EntityType.getObjectTypesKeys() && !isFromBuyer
        val screen = FinishShowArguments(
          showInfoArgument = ShowInfoArgument.ShowByEventId(it, event.ticketId.orZero()),
          isObject = isShowFromDesktop,
          criteriaType = criteriaType,
          isShowFromBuyer = isFromBuyer,
          entityType = type?.key.orEmpty()
        )
        dialogRouter.forward(
          when (event.type) {
            EntityType.NEWHOUSES -> Screens.FinishShowScreen(screen)
            else -> Screens.FinishShowByObjectScreen(screen)
          }
        )
      }
    }
  }

  /**
   * A network error becomes an empty list, and filter drops empty lists, so no map opens when the
   * request fails or returns no houses.
   */
  private fun getNewComplexMaps(map: MapType, id: Long) {
    bindSubscriptionAsync(
      newHouseInNewComplexInteractor.getFromNetwork(id)
        .onErrorReturnItem(emptyList())
        .filter { it.isNotEmpty() }
        .map { list -> list.map { house -> house.toUi(resourceManager) } }) { houses ->
      val coordinates = mutableListOf<LatLng>()
      houses.forEach { house ->
        house.coordinates?.let { latLng ->
          coordinates.add(latLng)
        }
      }
      // With several coordinates a random one is picked (for 3 points, index 0 to 2). A single
      // point is used as is. With none, openMaps gets only the address.
      val point = when {
        coordinates.size > 1 -> {
          coordinates[Random.nextInt(coordinates.size)]
        }
        coordinates.size == 1 -> {
          coordinates[0]
        }
        else -> {
          null
        }
      }
      openMaps(map, newComplexAddress, point, null)
    }
  }

  fun onNewComplexClick(newComplexId: Long) {
    fragmentRouter.forward(Screens.NewComplexScreen(newComplexId, 0L, 0L, null, 0L, false))
  }

  fun onEstateClick(objectId: Long) {
    fragmentRouter.forward(Screens.EstateScreen(objectId))
  }

  /**
   * Uses the same lookup as loadShow, with a fallback to loadForShowObject and
   * NoSuchEventException when the event is absent. The id used for the map depends on the entity
   * type.
   */
  fun selectMapsClick(map: MapType) {
    val source: Single<Pair<Long, Event>> =
      showInteractor.getByEventId(eventId)
        .onErrorResumeNext {
          showInteractor.loadForShowObject(showId, false)
        }
        .map { show ->
          show.events.firstOrNull {
            it.eventId == eventId
          }?.let {
            show.id to it
          } ?: throw NoSuchEventException(eventId)
        }
    bindSubscriptionAsync(source) { (showId, event) ->
      when (event.type) {
        // TICKET and the two other-agency types look up the estate by show id. OBJECT prefers
        // sellId. NEWHOUSES uses sellId or 0. Other types open nothing.
        EntityType.TICKET -> getEstateMaps(map, showId)
        EntityType.OBJECT -> getEstateMaps(map, event.sellId ?: showId)
        EntityType.BUY_OTHER_AGENCY, EntityType.SELL_OTHER_AGENCY -> getEstateMaps(map, showId)
        EntityType.NEWHOUSES -> getNewComplexMaps(map, event.sellId ?: 0L)
        else -> Unit
      }
    }
  }

  fun onClientMarkClick() {
    AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_OPEN_MY_RESULT)
    // true selects the event's own markStatus in loadComment.
    loadComment(true)
  }

  fun onRealtorMarkClick(isShowNotClosed: Boolean) {
    // While the show is still open, only an info snackbar is shown, and neither the analytics
    // event nor the comment request is sent.
    if (isShowNotClosed) {
      snackBarInteractor.showSnackbarV2(SnackbarData(
          message = R.string.show_not_yet_closed,
          iconStyle = SnackbarIconStyle.Info
      ))
    } else {
      AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.SHOW_OPEN_OTHER_RESULT)
      loadComment(false)
    }
  }

  fun onChangeDateClick() {
    // The picker starts at the current show date, or at now when none is set. Now is also passed
    // as the second bound.
    viewState.showDatePicker(showDate ?: Date(), Date())
    // setResultListener replaces any earlier 1138 listener. The listener removes itself after one
    // date, so each click handles exactly one result.
    ResultBroadcasters.setResultListener(1138) { date ->
      require(date is Date)
      openTimeSelect(date)
      ResultBroadcasters.removeResultListener(1138)
    }
  }

  /**
   * Builds a mortgage ticket whose parent is the event's ticket and whose client is the event's
   * client, with the city read from the cached profile, and attaches a property-type comment. The
   * error alert's retry button runs this whole method again, starting with a fresh lookup.
   */
  fun submitTicketForMatrixDeal() {
    sendToAnalytic(ShowAnalyticsEvent.SHOWS_CREATE_MORTGAGE_MATRIX)

    val event = showInteractor.getByEventId(eventId, showId)
      .map { show ->
        val event = show.events.firstOrNull {
          it.eventId == eventId
        } ?: throw NoSuchEventException(eventId)
        // The comment is empty for entity types other than NEWHOUSES and OBJECT. In that case
        // takeIf below turns it into null, so no comment text is sent.
        val buildCreatingMatrixDealComment = buildCreatingMatrixDealComment(event.type, event.objectClass)
        event to buildCreatingMatrixDealComment
      }
      .flatMap { (event, comment) ->
        val ticket = EditTicket(
          typeId = TicketName.MORTGAGE.key.toLong(),
          source = "ries_app_v2",
          advancedSource = "Realtor",
          cityId = profileInteractor.getFromCache().cityId,
          clientId = event.clientId?.toLong(),
          parentId = event.ticketId,
          phoneNumbers = null, realtorId = null, email = null, firstName = null, patronymic = null, lastName = null, ticketName = null
        )
        ticketInteractor.createWithComment(ticket, comment.takeIf { it.isNotNullOrEmpty() })
      }

    // The overlay is started on subscribe and finished on both success and error, so it never
    // stays up after the request ends.
    bindSubscriptionAsync(event, onSubscribe = {
      loaderOverlayInteractor.startLoading()
    }, onError = {
      loaderOverlayInteractor.finishLoading()
      sendToAnalytic(ShowAnalyticsEvent.SHOWS_CREATE_MORTGAGE_MATRIX_ERROR)
      showError(it, ::submitTicketForMatrixDeal)
    }, onSuccess = { id ->
      loaderOverlayInteractor.finishLoading()
      sendToAnalytic(ShowAnalyticsEvent.SHOWS_CREATE_MORTGAGE_MATRIX_SUCCESS)
      sendToAnalytic(ConversionAnalyticsEvent.CONV_INT_TICKET)
      viewState.showMatrixDealInfo(true, ticketId = id)
      snackBarInteractor.showSnackbarV2(SnackbarData(
        message = R.string.shared_ticket_sent_successfully
      ))
      sendShowsListener()
    })
  }

  fun goToMortgageTicket(ticketId: Long) {
    sendToAnalytic(ShowAnalyticsEvent.SHOWS_MORTGAGE_OPEN)
    fragmentRouter.forward(TicketScreens.MortgageTicketScreen(ticketId))
  }

  fun showMatrixDealDescription() {
    sendToAnalytic(ShowAnalyticsEvent.SHOWS_MORTGAGE_OPEN_INF)
    dialogRouter.showDialog(
      DialogFragment.Arguments(
        titleResId = R.string.shared_quick_mortgage_approval_in_five_minutes,
        descriptionResId = R.string.shared_quick_mortgage_approval_in_five_minutes_description,
        positiveButtonResId = R.string.shared_understandably
      )
    )
  }

  /**
   * The time picker starts at the existing show time if there is one, otherwise at the hour and
   * minute of the picked date.
   */
  private fun openTimeSelect(date: Date) {
    val hours = showDate?.hours ?: date.hours
    val minutes = showDate?.minutes ?: date.minutes
    viewState.showTimePicker(Time(hours, minutes))
    // A result that is not a Time is ignored, but the listener is still removed. A Time result is
    // written into the picked Date object itself before the edit request is sent.
    ResultBroadcasters.setResultListener(1116) { timeResult ->
      (timeResult as? Time)?.let { time ->
        date.hours = time.hour
        date.minutes = time.minute
        editShowDate(date)
      }
      ResultBroadcasters.removeResultListener(1116)
    }
  }

  /**
   * first throws when no event has this eventId, and the failure goes to the subscription's error
   * path. A DENIED mark asks for criteria filtered with CANCEL, and any other mark asks for all
   * criteria. NEWHOUSES events use new-house criteria, and every other type uses flat criteria.
   */
  private fun loadComment(isMyMark: Boolean) {
    val event: Single<ShowsResultData> = showInteractor.getByEventId(eventId, showId)
      .flatMap { show ->
        show.events.first { it.eventId == eventId }.let { event: Event ->
          val mark: ShowsStatus? = when {
            isMyMark -> event.markStatus
            else -> event.anotherMark?.markStatus
          }
          val updatedType = if (mark == ShowsStatus.DENIED) {
            CriteriaType.CANCEL
          } else {
            null
          }
          val estateClass = when (event.type) {
            EntityType.NEWHOUSES -> EstateClass.NEW_HOUSES
            else -> EstateClass.FLATS
          }
          finishShowInteractor.getCriteriaByClass(estateClass, status = updatedType, withPositiveAndNegativeCriteria = true)
            .map {
              event to it
            }
        }
      }
      .map { (event, criterias) ->
        val variantMark = if (isMyMark) VariantMark.Your else VariantMark.Another
        event.toResultUi(
          resourceManager = resourceManager,
          type = variantMark,
          listCriteria = criterias,
          isFromBuyer = isFromBuyer
        )
      }

    // Each criterion comment is formatted through shared_characteristic and separated by single
    // newlines. A non-blank user comment follows after a blank line, but only when criterion
    // comments exist. For example, [a, b] plus "x" gives the two formatted lines, an empty line,
    // then x. If nothing is collected, a no-comment snackbar is shown instead of the dialog.
    bindSubscriptionAsync(event, onSuccess = { data ->
      val builderComment = SpannableStringBuilder()
      data.comments
        .takeIf { it?.isNotEmpty() == true }
        ?.forEachIndexed { index, comment ->
          builderComment.append(resourceManager.getString(
            R.string.shared_characteristic,
            comment
          ))
          // Comparing against lastIndex keeps a trailing newline off the last line, so 3 comments
          // get 2 separators.
          if (index != data.comments?.lastIndex) {
            builderComment.append("\n")
          }
        }

      data.userComment?.takeIf { it.isNotBlank() }?.let {
        if (!data.comments.isNullOrEmpty()) {
          builderComment.append("\n\n")
        }
        builderComment.append(it)
      }

      if (builderComment.isEmpty()) {
        snackBarInteractor.showSnackbarV2(SnackbarData(
          message = R.string.shared_realtor_did_not_leave_comment,
          iconStyle = SnackbarIconStyle.Info
        ))
      } else {
        viewState.showComment(builderComment)
      }
    })
  }

  /**
   * Tries getByEventId with both ids first. On any error it falls back to loadForShowObject by
   * show id. If the show has no event with this eventId, NoSuchEventException sends the flow to
   * showError.
   */
  @VisibleForTesting
  internal fun loadShow() {
    val event: Single<Pair<Long, Event>> = showInteractor.getByEventId(eventId, showId)
      .onErrorResumeNext {
        showInteractor.loadForShowObject(showId, false)
      }
      .map { show ->
        show.events.firstOrNull {
          it.eventId == eventId
        }?.let {
          show.id to it
        } ?: throw NoSuchEventException(eventId)
      }

    bindSubscriptionAsync(event, onSuccess = { (showId, event) ->
      this.ticketId = showId
      this.showDate = event.startDate?.let {
        convertBySDF(it, "yyyy-MM-dd HH:mm:ss")
      }
      val status = event.markStatus
      val currentStatus = when (status) {
        ShowsStatus.DENIED -> ShowCurrentStatus.CANCELLED
        ShowsStatus.SUCCESS, ShowsStatus.SUCCESS_WITH_LIKE,
        ShowsStatus.SUCCESS_WITH_DISLIKE -> ShowCurrentStatus.FINISHED
        else -> ShowCurrentStatus.PLANNED
      }
      when (event.type) {
        EntityType.TICKET -> getEstate(showId)
        EntityType.NEWHOUSES -> {
          // Uses sellId unless it is null or zero, and otherwise falls back to entityId. For
          // example, sellId 0 with entityId 42 loads complex 42.
          getNewComplex(
            event.sellId
              ?.takeIf { it.isNotNullOrZero() }
              ?: event.entityId
          )
        }
        EntityType.OBJECT -> getEstate(event.sellId ?: showId)
        EntityType.BUY_OTHER_AGENCY, EntityType.SELL_OTHER_AGENCY -> {
          showAgency(showId, event)
        }
        else -> {
          // no-op
        }
      }

      with(viewState) {
        // The action buttons are visible only when the screen was opened from the buyer side.
        val isButtonsVisible = isFromBuyer
        val estateType = if (event.type == EntityType.NEWHOUSES) EstateClass.NEW_HOUSES else EstateClass.FLATS
        // blockingGet waits for the criteria inside this success callback, so the description is
        // built from them before showData runs.
        val criteria = finishShowInteractor.getCriteriaByClass(
          estateType, status = if (status == ShowsStatus.DENIED) CriteriaType.CANCEL else null
        ).blockingGet()
        val description = getStatusDescription(
          currentStatus, resourceManager, event, criteria
        )
        showData(currentStatus, event, isButtonsVisible, description)
        displayShowDate()
      }
    }, onError = viewState::showError)
  }

  /**
   * Produces the shared_property_type text with its first letter in upper case. For example,
   * NEWHOUSES gives the phrase built from the new-house name. An OBJECT with a null class, or any
   * other type, gives an empty string.
   */
  private fun buildCreatingMatrixDealComment(eventEntityType: EntityType?, objectClass: EstateClass?): String {
    val estateType = when {
      eventEntityType == EntityType.NEWHOUSES -> getTypeNameByEstateClass(EstateClass.NEW_HOUSES)
      eventEntityType == EntityType.OBJECT && objectClass != null -> getTypeNameByEstateClass(objectClass)
      else -> null
    }
    return estateType
      ?.let { resourceManager.getString(R.string.shared_property_type, it).upFirstLetter() }
      .orEmpty()
  }

  private fun getTypeNameByEstateClass(estateType: EstateClass) = when (estateType) {
    EstateClass.FLATS -> resourceManager.getString(R.string.shared_type_flat)
    // COTTAGES uses the mortgage_country string. Classes without a branch give null, which empties
    // the mortgage comment.
    EstateClass.COTTAGES -> resourceManager.getString(R.string.mortgage_country)
    EstateClass.COMMERCIAL -> resourceManager.getString(R.string.shared_commercial)
    EstateClass.NEW_HOUSES -> resourceManager.getString(R.string.shared_new_house)
    else -> null
  }

  @VisibleForTesting
  internal fun getNewComplex(sellId: Long?) {
    // A null id shows the empty card and sends no request.
    viewState.showCardLoader()
    if (sellId != null) {
      bindSubscriptionAsync(
          showInteractor.getNewComplex(sellId)
            .map {
              // A null cityId throws inside map, so the error card appears. Its retry calls this
              // method again with the same id.
              val cityId = it.cityId ?: throw IllegalStateException("No city found: ${it.cityId}")
              it.toPreviewUi(
                  resourceManager,
                  currencyInteractor.getByCityId(cityId.toLong()),
                  false,
                  needShowFlats = false
              )
            },
          onSuccess = { estate ->
            newComplexAddress = listOfNotNull(estate.address, estate.name).joinToString()
            viewState.showCard(
                estate.copy(
                    bottomButtonText = resourceManager.getString(R.string.shared_show_on_maps)
                ),
                false
            )
          },
          onError = {
            viewState.showCardError {
              getNewComplex(sellId)
            }
          }
      )
    } else viewState.showEmptyCard()
  }

  private fun showAgency(objectId: Long, event: Event) {
    viewState.showCardLoader()
    // With no agency name, no request is made and the empty card stays.
    if (event.agencyName.isNullOrEmpty()) {
      viewState.showEmptyCard()
    } else {
      bindSubscriptionAsync(
          estateInteractor.getById(objectId).map {
            val cityId = it.cityId ?: throw IllegalStateException("No city found: ${it.cityId}")
            // The pair's second value is true only for a non-blank rosReestrMapLink, and it
            // decides whether the card shows that link. On error the card is hidden rather than
            // offered for retry.
            it.toPreviewUi(
                resourceManager,
                currencyInteractor.getByCityId(cityId.toLong()),
                false,
                showRecommendations = false
            ) to !it.rosReestrMapLink.isNullOrBlank()
          },
          onSuccess = { (estate, isVisibleRosReestr) ->
            viewState.showCard(
                estate.copy(bottomButtonText = resourceManager.getString(R.string.shared_show_on_maps)),
                isVisibleRosReestr
            )
          },
          onError = { viewState.changeCardVisibility(false) }
      )
    }
  }

  @VisibleForTesting
  internal fun getEstate(objectId: Long) {
    viewState.showCardLoader()
    bindSubscriptionAsync(
        estateInteractor.getById(objectId).map {
          val cityId = it.cityId ?: throw IllegalStateException("No city found: ${it.cityId}")
          // Same as showAgency except for the true flag passed to toPreviewUi. On failure it shows
          // an error card that retries with the same object id.
          it.toPreviewUi(
              resourceManager,
              currencyInteractor.getByCityId(cityId.toLong()),
              true,
              showRecommendations = false
          ) to !it.rosReestrMapLink.isNullOrBlank()
        },
        onSuccess = { (estate, isVisibleRosReestr) ->
          viewState.showCard(
              estate.copy(bottomButtonText = resourceManager.getString(R.string.shared_show_on_maps)),
              isVisibleRosReestr
          )
        },
        onError = { viewState.showCardError { getEstate(objectId) } }
    )
  }

  private fun getEstateMaps(map: MapType, objectId: Long) {
    bindSubscriptionAsync(
      estateInteractor.getById(objectId),
      onSuccess = {
        openMaps(map, it.address(resourceManager), it.latitude?.let { lat -> it.longitude?.let { lng -> LatLng(lat, lng) } }, it.rosReestrMapLink)
      }
    )
  }

  private fun openMaps(mapType: MapType, address: String, coordinates: LatLng?, rosReestrMapLink: String?) {
    // The four trailing lambdas are empty, so those helper callbacks do nothing on this screen.
    val mapHelper = OpenMapHelper(
      coordinates,
      address,
      rosReestrMapLink,
      mapType,
      {},
      {},
      {},
      {}
    )
    viewState.openMap(mapHelper)
  }

  @VisibleForTesting
  internal fun editShowDate(date: Date) {
    // The event runs from the picked time to that time moved by 60 minutes through
    // plusMinutesClamped. The current alert is cleared and the overlay started on subscribe.
    bindSubscriptionAsync(calendarInteractor.editShowEvent(EditShowEvent(
      timeStart = Time.extractTime(date),
      timeEnd = Time.extractTime(date).plusMinutesClamped(60),
      date = date,
      entityId = eventId,
      ticketId = ticketId
    )), onComplete = {
      val isFirstDate = showDate == null
      showDate = date
      loaderOverlayInteractor.finishLoading()
      snackBarInteractor.showSnackbarV2(SnackbarData(message = if (isFirstDate) {
        R.string.shared_date_set
      } else {
        R.string.shared_date_changed
      }))
      displayShowDate()
      sendShowsListener()
    }, onError = { error ->
      loaderOverlayInteractor.finishLoading()
      showError(error) { editShowDate(date) }
    }, onSubscribe = {
      viewState.fillAlert(AlertUi.Empty)
      loaderOverlayInteractor.startLoading()
    })
  }

  private fun displayShowDate() {
    // Nothing is shown while showDate is null. Otherwise the day (dd.MM.yyyy) and time (HH:mm) are
    // formatted into one resource string.
    showDate?.let {
      viewState.showDate(resourceManager.getString(
        R.string.shared_id_fio_specialist,
        it.convertBySDF("dd.MM.yyyy"),
        it.convertBySDF("HH:mm")
      ))
    }
  }

  private fun showError(error: Throwable, listener: () -> Unit) {
    val nullAction: () -> Unit = { viewState.fillAlert(AlertUi.Empty) }
    // Network errors are checked before server errors, and anything else gets the simple alert. In
    // every case the button runs the given retry, and close only clears the alert.
    val alert = when {
      error.isNetworkError() -> AlertUi.NetworkError(
          onButtonClick = listener,
          onCloseClick = nullAction
      )
      error.isServerError() -> AlertUi.ServiceError(
          onButtonClick = listener,
          onCloseClick = nullAction
      )
      else -> AlertUi.SimpleError(
          onButtonClick = listener,
          onCloseClick = nullAction
      )
    }
    viewState.fillAlert(alert)
  }

  private fun sendShowsListener() {
    // Sends true under two keys after a show is closed, a date is edited or a mortgage ticket is
    // created.
    ResultBroadcasters.sendResult(1610112023, true)
    ResultBroadcasters.sendResult(1611112023, true)
  }

  companion object
}
