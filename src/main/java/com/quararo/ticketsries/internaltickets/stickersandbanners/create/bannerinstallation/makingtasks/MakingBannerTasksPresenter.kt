/*
 * Shows a pick list of banner-making tasks under the parent ticket and sends the chosen one back
 * to listeners of result code 3010. Loading starts in init and runs through the interactor, then
 * the map steps, then the view, which ends on one of loader, data, empty stub or error. A ticket
 * click broadcasts the task and closes the dialog. The stub's error action reruns the same load.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks

import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.internaltickets.InternalTaskPreviewUi
import com.veltario.models.data.internaltickets.InternalTaskTab
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.ticketsries.SelectedTaskId
import com.quararo.ticketsries.TicketId
import com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor
import com.quararo.ticketsries.internaltickets.list.InternalTicketsListDelegate
import javax.inject.Inject

/**
 * Выбор задачи на изготовление баннера
 */
@InjectViewState
class MakingBannerTasksPresenter @Inject constructor(
  @TicketId private val parentId: PrimitiveWrapper<Long>,
  @SelectedTaskId private val selectedTaskId: PrimitiveWrapper<Long>,
  private val internalTicketsInteractor: InternalTicketsInteractor,
  private val resourceManager: ResourceManager,
  private val dialogRouter: DialogRouter,
  private val stubFacade: StubFacade,
  override val schedulers: SchedulersProvider
): RxMvpPresenter<MakingBannerTasksView>(),
  InternalTicketsListDelegate.Listener,
  PlaceholderView.Listener {

  /**
   * Loading starts when the presenter is built, before any view attaches; the view state queues
   * the commands issued meanwhile and replays them later.
   */
  init {
    loadData()
  }

  //region Internal
  /**
   * Подгрузить данные в это МВП
   */
  private fun loadData() {
    // The steps run in this order: keep banner orders, sort newest createdAt first, then make
    // radio-style previews. Only the task whose id equals selectedTaskId is checked, so if no id
    // matches, nothing is checked.
    val single = internalTicketsInteractor.getInternalTasks(parentId.value, InternalTaskTab.BY_OBJECTS)
      // оставляем только тикеты на изготовление банера
      .map { taskList -> taskList.filter { task -> task.type == InternalTaskType.BANNER_ORDER } }
      // сортируем задачи по времени создания
      .map { taskList -> taskList.sortedByDescending { task -> task.createdAt } }
      // Включаем возможность выбора плашек и отмечаем галочкой выбранный тикет
      .map { taskList -> taskList.map { task ->
        task.toPreviewUi(resourceManager).copy(
          isRadioStyle = true, isSelected = selectedTaskId.value == task.taskId
        )
      } }
    // An empty list after filtering shows the empty stub instead of an empty list, for example
    // when the parent has only tasks of other types.
    bindSubscriptionAsync(
      single,
      { data -> if (data.isEmpty()) viewState.showEmptyStub() else viewState.showData(data) },
      viewState::showError,
      { viewState.showLoader() }
    )
  }
  //endregion

  //region InternalTicketsListDelegate.Listener
  override fun onTicketClick(task: InternalTaskPreviewUi) {
    // The whole preview item goes out as the result, not only its id. It is sent before the dialog
    // exits.
    val paramsHolder = task
    ResultBroadcasters.sendResult(3010, paramsHolder)
    dialogRouter.exit()
  }
  //endregion

  //region PlaceholderView.Listener
  override fun onStubErrorActionClick() {
    // Retry reruns the whole chain, so the loader is shown again.
    loadData()
  }

  override fun onStubActionClick() {
    // The plain stub action goes to StubFacade and does not reload.
    stubFacade.onActionClick()
  }

  fun onBackClick() {
    dialogRouter.exit()
  }
  //endregion

  override fun onCopyTicketId(ticketId: Long) {
    // ignore
  }

  companion object
}
