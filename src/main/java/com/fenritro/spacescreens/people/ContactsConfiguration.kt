/*
 * Configures a contact picker. requestPage loads users page by page through the contact filter,
 * stores each User in specialists, and turns them into people cells with a checkbox in multi mode
 * or a radio button otherwise. mapResult then turns the picked ids into either ids or User
 * objects. The USER branch can only return users that an earlier requestPage call has loaded, so
 * requestPage must run first.
 */
package com.fenritro.spacescreens.people

import com.core.models.mnemonics.specialist.SpecialistType
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.nullIfEmpty
import com.veltario.contacts.space.filter.ContactFilterInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.RightItemType
import com.veltario.models.data.phonebook.SpecialistFilter
import com.veltario.models.data.phonebook.user.User
import com.quararo.applicationcity.ApplicationCityInteractor
import com.fenritro.R
import com.fenritro.base.ChoiceMode
import com.fenritro.configuration.Configuration

import io.reactivex.Single

class ContactsConfiguration(
    private val contactFilterInteractor: ContactFilterInteractor,
    private val applicationCityInteractor: ApplicationCityInteractor,
    override val params: ContactParams
) : Configuration<ContactParams>() {

    override val mode = params.choiceMode

    override val titleRes: Int = params.titleRes ?: R.string.pb_employee

    override val hintRes: Int = params.titleRes ?: R.string.pb_employee

    // Users from loaded pages, used to resolve selected ids in mapResult
    private val specialists = mutableSetOf<User>()

    override fun requestPage(page: Int, query: String): Single<List<Any>> {
        // Each call asks for the given page with 50 items. The city filter is sent only when
        // params.isByProfileCity is true and is null otherwise.
        return contactFilterInteractor.getContacts(
            SpecialistFilter(
                specialistType = SpecialistType.VELTARIO,
                fastFilter = query.nullIfEmpty(),
                city = applicationCityInteractor.get().takeIf { params.isByProfileCity },
                managerIds = params.managerIds
            ),
            PaginationParams.create(page, 50)
        ).doOnSuccess {
            // The set keeps users from every page and query seen so far and is never cleared.
            specialists.addAll(it.filterIsInstance<User>())
        }.map(NotNullListMapper { contact ->
            (contact as? User)?.let {
                // Contacts that are not User become null and are dropped by NotNullListMapper, so
                // a page can yield fewer cells than it loaded.
                PeopleCellElement(
                    id = it.id,
                    text = it.fullName,
                    position = it.position,
                    avatarUrl = it.photo,
                    rightItemSecondType = if (mode == ChoiceMode.MULTI) {
                        RightItemType.CHECKBOX
                    } else {
                        RightItemType.RADIO_BUTTON
                    }
                )
            }
        })
    }

    override fun mapResult(result: List<Long>) = Single.fromCallable {
        when (params.returnType) {
            ReturnType.ID -> {
                if (mode == ChoiceMode.MULTI) {
                    result
                } else {
                    result.firstOrNull()
                }
            }
            ReturnType.USER -> {
                // The order follows the set's insertion order, not the order of result. With
                // result [7, 3] and user 3 loaded before user 7, single mode returns user 3. Ids
                // whose users were never loaded are skipped.
                val specialists = specialists.filter { result.contains(it.id) }
                if (mode == ChoiceMode.MULTI) {
                    specialists
                } else {
                    specialists.firstOrNull()
                }
            }
        }
    }
}
