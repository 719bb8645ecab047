/*
 * Drives a searchable, two-level picker of lawyer ticket documents. Documents are loaded into a
 * relay and combined with the lowercased query and the current selection, so any change re-renders
 * the list. Click callbacks replace the selection value, which triggers that re-render. onDone
 * builds the chosen documents from the full unfiltered list, broadcasts them and closes the
 * dialog. Retry only reloads the documents; the combined stream set up at construction stays
 * subscribed and picks up the new list.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents

import com.core.models.data.ticket.ries.lawyerdocuments.LawyerTicketDocument
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.core.stuffs.string.lowCase
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.lawyerticketdocuments.LawyerTicketDocumentsInteractor
import com.quararo.ticketsries.SelectedLawyerTicketDocumentsIds
import com.quararo.ticketsries.data.internal.lawyer.documents.toUi
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.delegates.BaseChildrenDocumentDelegate
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.delegates.ParentLawyerDocumentDelegate
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.Observables

class LawyerDocumentTypeSelectorPresenter(
    @SelectedLawyerTicketDocumentsIds selectedIds: SelectedDocumentsIds,
    private val stubFacade: StubFacade,
    private val dialogRouter: DialogRouter,
    override val schedulers: SchedulersProvider,
    private val lawyerTicketDocumentsInteractor: LawyerTicketDocumentsInteractor
) : RxMvpPresenter<LawyerDocumentTypeSelectorView>(),
    ParentLawyerDocumentDelegate.Listener,
    BaseChildrenDocumentDelegate.Listener,
    PlaceholderView.Listener {

    /**
     * Holds the sorted, unfiltered documents; the combined stream emits nothing until this gets
     * its first value.
     */
    private val documentsRelay: BehaviorRelay<List<LawyerTicketDocument>> = BehaviorRelay.create()
    private val selectedIdsRelay = BehaviorRelay.createDefault(selectedIds)
    /**
     * Always lowercase, set by onQueryChanged, so name matching ignores case.
     */
    private val query = BehaviorRelay.createDefault(String.empty())

    init {
        loadData()
    }

    private fun loadDocuments() {
        viewState.showProgress()
        // On failure the stub replaces the list and the done button is hidden until the combined
        // stream next emits.
        bindSubscriptionAsync(lawyerTicketDocumentsInteractor.get()
            .map { it.sortedBy { it.name } },
            onSuccess = documentsRelay::accept,
            onError = {
                viewState.showStub(it)
                viewState.changeButtonVisibility(false)
            }
        )
    }

    private fun loadData() {
        loadDocuments()
        // A parent passes if its name or any child name contains the query, and its children are
        // then cut to the matching ones: with query "tax", parent "Tax forms" with children
        // "Receipt" and "Tax return" keeps only "Tax return". Each document then becomes UI items
        // via toUi, flattened into one list.
        val observable = Observables.combineLatest(
            Observables.combineLatest(documentsRelay.hide(), query) { docs, query ->
                docs.filter { it.name.lowCase().contains(query)
                    || it.advanced?.any { it.name.lowCase().contains(query)} ?: false}
                    .map {
                        it.copy(advanced = it.advanced?.filter { it.name.lowCase().contains(query) }) }
            },
            selectedIdsRelay
        ) { docs, ids ->
            docs.map { it.toUi(ids) }.flatten()
        }
        // Each new document list, query or selection re-renders the list and shows the done
        // button.
        bindSubscriptionAsync(observable,
            onNext = {
                viewState.show(it)
                viewState.changeButtonVisibility(true)
            })
    }

    fun onRetryClick() {
        loadDocuments()
    }

    override fun onParentDocumentClick(id: Long, isSelected: Boolean) {
        // Replacing the relay value re-runs the combined stream, so check states refresh.
        selectedIdsRelay.accept(if (isSelected) {
            selectedIdsRelay.value.addParent(id)
        } else {
            selectedIdsRelay.value.removeParent(id)
        })
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onBack() {
        dialogRouter.exit()
    }

    fun onDone() {
        val currentIds = selectedIdsRelay.value
        // Each selected parent document keeps only its selected children
        val documents = currentIds.parentIds.map { parentId ->
            val children = currentIds.childrenIds.filter { it.parentId == parentId }
            // Searches the full loaded list, so children hidden by the search still count; first
            // throws if a selected parent id is not in that list.
            val document = documentsRelay.value.first { it.id == parentId }
            // A parent with no selected children, or no child list, is sent with an empty list.
            document.copy(advanced = document.advanced?.filter { child -> children.any { it.id == child.docId } } ?: listOf())
        }
        ResultBroadcasters.sendResult(510, documents)
        dialogRouter.exit()
    }

    fun onQueryChanged(newText: String) {
        query.accept(newText.lowCase())
    }

    private fun SelectedDocumentsIds.addParent(id: Long): SelectedDocumentsIds {
        val parentIds = this.parentIds.apply { add(id) }
        return this.copy(parentIds = parentIds)
    }

    private fun SelectedDocumentsIds.removeParent(id: Long): SelectedDocumentsIds {
        val parentIds = this.parentIds.apply { remove(id) }
        // Deselecting a parent also drops every child selected under it.
        val childrenIds = this.childrenIds.apply { removeAll { it.parentId == id } }
        return this.copy(
            parentIds = parentIds,
            childrenIds = childrenIds
        )
    }

    override fun onChildrenClick(id: Long, parentId: Long, isSelected: Boolean) {
        selectedIdsRelay.accept(if (isSelected) {
            selectedIdsRelay.value.addChildren(id, parentId)
        } else {
            selectedIdsRelay.value.removeChildren(id)
        })
    }

    private fun SelectedDocumentsIds.addChildren(
        id: Long,
        parentId: Long
    ) : SelectedDocumentsIds {
        val childrenIds = this.childrenIds.apply { add(SelectedChildrenIds(id, parentId)) }
        // Selecting a child also selects its parent: child 7 of parent 3 with no selected parents
        // gives parents {3}.
        return if (this.parentIds.contains(parentId)) {
            this.copy(childrenIds = childrenIds)
        } else {
            val parentIds = this.parentIds.apply { add(parentId) }
            this.copy(
                parentIds = parentIds,
                childrenIds = childrenIds
            )
        }
    }

    private fun SelectedDocumentsIds.removeChildren(id: Long) : SelectedDocumentsIds {
        // Works on a copy and matches by child id alone, so the parent stays selected even after
        // its last child goes.
        val selectedChildren = childrenIds.toMutableList()
            .apply { removeIf { it.id == id } }
        return this.copy(childrenIds = selectedChildren)
    }
}
