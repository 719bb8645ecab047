/*
 * Drives a single-page client picker. requestPage turns a text query into checkbox rows by asking
 * ClientInteractor for matching clients, limited by params.clientsIds, and remembers every client
 * it receives. Once the user has picked, mapResult turns the chosen ids into either the ids
 * themselves or the remembered Client objects, depending on params.returnType. requestPage must
 * therefore run before mapResult, or USER results come back empty.
 */
package com.fenritro.spacescreens.people

import com.core.stuffs.string.empty
import com.veltario.contacts.space.filter.ClientInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.models.data.ticket.filter.client.Client
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration
import io.reactivex.Single

class ClientConfiguration(
        override val params: ClientParams,
        private val clientInteractor: ClientInteractor
) : Configuration<ClientParams>() {

    override val mode: ChoiceMode = params.choiceMode
    override val isSinglePage: Boolean = true
    override val titleRes: Int? = params.titleRes ?: R.string.pb_employee
    override val hintRes: Int? = params.titleRes ?: R.string.pb_employee

    /**
     * Grows with each successful search and is never cleared, so ids picked under an earlier query
     * can still be resolved by mapResult.
     */
    private val clients = mutableSetOf<Client>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Clients are searched only for queries longer than two characters
        return if (query.length > 2) {
            clientInteractor.getClients(query, params.clientsIds).doOnSuccess { contacts ->
                clients.addAll(contacts)
            }.map { contacts ->
                contacts.map { contact ->
                    PeopleCellElement(
                            id = contact.id,
                            text = contact.fullName,
                            position = String.empty(),
                            avatarUrl = null,
                            rightItemSecondType = RightItemType.CHECKBOX
                    )
                }
            }
        } else {
            // A query such as "ab" (length 2) yields an empty list without calling the interactor.
            Single.just(listOf())
        }
    }

    override fun mapResult(result: List<Long>): Single<Any> = Single.fromCallable {
        when (params.returnType) {
            ReturnType.ID -> result
            ReturnType.USER -> clients.filter { it.id in result }
        }
    }
}
