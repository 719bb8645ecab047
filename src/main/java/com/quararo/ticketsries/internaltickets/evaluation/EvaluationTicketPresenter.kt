/*
 * Drives the evaluation ticket screen by combining a live ticket stream with a one-shot evaluation
 * load, and turns clicks into navigation and analytics events. Each ticket emission is checked
 * against its parent's status, joined with its specialist, mapped to a UI model and pushed to the
 * view state. The evaluation load sets the subtype that decides which analytics event names are
 * sent. When it arrives, it redraws the last UI model. Both loads start in the constructor, with
 * the evaluation load started first.
 */
package com.quararo.ticketsries.internaltickets.evaluation

import com.talmetec.AnalyticsInteractor
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.ticket.Status.CANCELED
import com.core.models.data.ticket.Status.CLOSED
import com.core.models.data.ticket.Status.DELETE
import com.core.models.data.ticket.Status.SUCCESSFULLY_CLOSED
import com.core.models.mnemonics.ticket.EvaluationTicketType
import com.core.models.mnemonics.ticket.EvaluationTicketType.EVALUATION
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.specialist.SpecialistInteractor
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.analytic.EvaluationTicketAnalyticEvent.INSTICKETS_EVAL_COMMENTS_ADD
import com.quararo.ticketsries.analytic.EvaluationTicketAnalyticEvent.INSTICKETS_EVAL_OTHER_COMMENTS_ADD
import com.quararo.ticketsries.analytic.EvaluationTicketAnalyticEvent.INSTICKETS_OPEN_EVALUATION
import com.quararo.ticketsries.analytic.EvaluationTicketAnalyticEvent.INSTICKETS_OPEN_EVALUATION_OTHER
import com.quararo.ticketsries.analytic.EvaluationTicketAnalyticEvent.INSTICKET_EVAL_OPEN_COMMENT
import com.quararo.ticketsries.analytic.EvaluationTicketAnalyticEvent.INSTICKET_EVAL_OTHER_OPEN_COMMENT
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent.INT_TICKET_EVALUATION_OPEN_ERROR
import com.quararo.ticketsries.analytic.InternalTicketAnalyticEvent.INT_TICKET_EVALUATION_OPEN_START
import com.quararo.ticketsries.analytic.TicketAnalyticEvent.INSTICKET_EVAL_OPEN_SPEC
import com.quararo.ticketsries.analytic.TicketAnalyticEvent.INSTICKET_OPEN_SPEC
import com.quararo.ticketsries.analytic.TicketAnalyticEvent.TICKET_OPEN_OBJECT
import com.quararo.ticketsries.business.internal.EvaluationInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment.Arguments
import com.quararo.ticketsries.navigation.TicketNavigator
import com.quararo.ticketsries.navigation.TicketScreens.TicketCommentsScreen
import io.reactivex.Single
import javax.inject.Inject

/**
 * Toothpick builds this through the factory in the same package, with the ticket id supplied as a
 * qualified wrapped Long.
 */
@InjectViewState
class EvaluationTicketPresenter @Inject constructor(
  @TicketId private val ticketId: PrimitiveWrapper<Long>,
  override val schedulers: SchedulersProvider,
  private val fragmentRouter: FragmentRouter,
  private val phoneNumberFormatter: PhoneNumberFormatter,
  private val cityInteractor: CityInteractor,
  private val ticketInteractor: TicketInteractor,
  private val specialistInteractor: SpecialistInteractor,
  private val resourceManager: ResourceManager,
  private val currencyInteractor: CurrencyInteractor,
  private val evaluationInteractor: EvaluationInteractor,
  private val ticketNavigator: TicketNavigator,
  private val dialogRouter: DialogRouter,
  private val stubFacade: StubFacade,
) : RxMvpPresenter<EvaluationTicketView>(), PlaceholderView.Listener {

  /**
   * Stays EVALUATION until the evaluation load succeeds, then becomes null if the evaluation has
   * no subType. A null value sends every event choice below to its OTHER variant.
   */
  private var evaluationTicketType: EvaluationTicketType? = EVALUATION
  /**
   * True until the first ticket emission. After that it holds the parent-status result and is
   * handed to the comments screen.
   */
  private var isCommentingEnabled: Boolean = true
  /**
   * Redraws the most recent UI model. It stays null until the ticket stream has emitted, so an
   * evaluation that loads earlier causes no redraw.
   */
  private var showLastData: (() -> Unit)? = null

  init {
    // This starts before the ticket stream is bound. Whichever load finishes last, the screen is
    // drawn, because initData replays showLastData once it is set.
    initData()
    // switchMapSingle drops an unfinished parent or specialist lookup when a newer ticket arrives.
    // A ticket with a null or zero parentId yields false, so commenting is off for it.
    val ticketUiObs = ticketInteractor.observeById(ticketId.value)
      .switchMapSingle { ticket ->
        // Commenting stays enabled only while the parent ticket is still open
        ticket.parentId?.takeIf { it > 0 }?.let { parentId ->
          ticketInteractor.getById(parentId)
            .map { it.status !in listOf(CLOSED, SUCCESSFULLY_CLOSED, CANCELED, DELETE) }
            .map { Pair(it, ticket) }
        } ?: Single.just(Pair(false, ticket))
      }
      .switchMapSingle { pair ->
        val (isEnabled, ticket) = pair
        // A null staffId gives an empty id list, so no specialist is passed on. A returned
        // specialist whose id is 0 is also treated as absent.
        val ids = ticket.staffId?.let { listOf(it) } ?: emptyList()
        specialistInteractor.getByIds(ids)
          .map { specialists ->
            isEnabled to ticket.toEvaluationTicketUi(
              resourceManager,
              cityInteractor,
              currencyInteractor,
              specialists.firstOrNull()?.takeIf { specialist -> specialist.id != 0L },
              phoneNumberFormatter,
              cityInteractor.getCountryCodeByCityId(ticket.cityId)
            )
          }
      }
      .distinctUntilChanged()
    // distinctUntilChanged above compares the whole (enabled, UI) pair, so an emission equal to
    // the previous one never reaches this callback.
    bindSubscriptionAsync(
      ticketUiObs,
      { (isEnabled, ticketUi) ->
        isCommentingEnabled = isEnabled
        // Captures this ticketUi so that a later evaluation result can redraw it.
        showLastData = { viewState.showData(ticketUi) }
        viewState.showData(ticketUi) })
  }

  /**
   * Retrying reloads only the evaluation; the ticket stream subscribed in init keeps running.
   */
  override fun onStubErrorActionClick() {
    onRetry()
  }

  override fun onStubActionClick() {
    stubFacade.onActionClick()
  }

  /**
   * Errors go to showError and the last lambda shows the loader. On success the subtype is stored,
   * the last UI is redrawn and an open event is sent.
   */
  private fun initData() {
    bindSubscriptionAsync(
      evaluationInteractor.getById(ticketId.value)
        .sendMetrics(INT_TICKET_EVALUATION_OPEN_START, INT_TICKET_EVALUATION_OPEN_ERROR),
      { ticket ->
        evaluationTicketType = ticket.evaluation?.subType
        showLastData?.invoke()
        AnalyticsInteractor.sendEvent(
          if (evaluationTicketType == EVALUATION) INSTICKETS_OPEN_EVALUATION else INSTICKETS_OPEN_EVALUATION_OTHER
        )
      },
      viewState::showError,
      { viewState.showLoader() }
    )
  }

  private fun onRetry() {
    initData()
  }

  fun onBackClick() {
    fragmentRouter.exit()
  }

  /**
   * The comments screen receives the ticket id, the event name to send when a comment is added,
   * and whether adding is allowed. If no ticket has been emitted yet, that flag is still true.
   */
  fun onCommentsClick() {
    dialogRouter.forward(
      TicketCommentsScreen(
        Arguments(
          ticketId.value,
          if (evaluationTicketType == EVALUATION)
            INSTICKETS_EVAL_COMMENTS_ADD.eventName
          else INSTICKETS_EVAL_OTHER_COMMENTS_ADD.eventName,
          isCommentingEnabled
        )
      )
    )
    AnalyticsInteractor.sendEvent(if (evaluationTicketType == EVALUATION) INSTICKET_EVAL_OPEN_COMMENT else INSTICKET_EVAL_OTHER_OPEN_COMMENT)
  }

  /**
   * The name is only forwarded to the navigator. Two open events are sent before navigating.
   */
  fun onSpecialistClick(id: Long, name: String) {
    AnalyticsInteractor.sendEvent(INSTICKET_OPEN_SPEC)
    AnalyticsInteractor.sendEvent(INSTICKET_EVAL_OPEN_SPEC)
    ticketNavigator.forwardToSpecialistScreen(id, name)
  }

  fun onObjectClick(id: Long) {
    AnalyticsInteractor.sendEvent(TICKET_OPEN_OBJECT)
    ticketNavigator.forwardToEstateScreen(id)
  }
}
