/*
 * Keeps each draft object state in one of four ObjectBox boxes, sends finished objects to the
 * server, and reads required fields locally by city. For reads and deletes, the box comes from the
 * estate class that TicketName.get(id) yields, with flats as the fallback for any other class or
 * an unknown id. For writes, the caller supplies the class. The server call is an RxJava Single
 * that filters failures before the response is mapped.
 */
package com.quararo.objects.create

import com.core.models.data.createobject.CreateObject
import com.core.models.data.createobject.CreateObjectResponse
import com.core.models.data.createobject.CreateObjectState
import com.core.models.data.createobject.CreatedObject
import com.core.models.data.createobject.toCommercialDb
import com.core.models.data.createobject.toCottagesDb
import com.core.models.data.createobject.toFlatsDb
import com.core.models.data.createobject.toGaragesDb
import com.core.models.data.createobject.commercial.CreateObjectStateCommercialEntity
import com.core.models.data.createobject.cottage.CreateObjectStateCottagesEntity
import com.core.models.data.createobject.exceptions.ObjectAlreadyCreatedException
import com.core.models.data.createobject.flat.CreateObjectStateFlatEntity
import com.core.models.data.createobject.garage.CreateObjectStateGarageEntity
import com.core.models.data.ticket.ries.requiredfields.createObject.CreateObjectRequiredFields
import com.core.models.data.ticket.ries.requiredfields.createObject.CreateObjectRequiredFieldsEntity
import com.core.models.data.ticket.ries.requiredfields.createObject.CreateObjectRequiredFieldsEntity_
import com.core.models.di.CreateObjectRequiredFieldsBox
import com.core.models.di.CreateObjectStateCommercialBox
import com.core.models.di.CreateObjectStateCottagesBox
import com.core.models.di.CreateObjectStateFlatBox
import com.core.models.di.CreateObjectStateGarageBox
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.getEstateClass
import com.google.gson.Gson
import com.veltario.coreandroid.errorResponseMessage
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.HttpError
import network.dsl.jsonBody

/**
 * Each box parameter has a qualifier annotation so the injector can tell the Box parameters apart,
 * and the factory looks each one up by that annotation's full class name.
 */
class CreateObjectsRepository(
    private val http: Http,
    private val gson: Gson,
    @CreateObjectStateFlatBox private val flatBox: Box<CreateObjectStateFlatEntity>,
    @CreateObjectStateCottagesBox private val cottagesBox: Box<CreateObjectStateCottagesEntity>,
    @CreateObjectStateGarageBox private val garageBox: Box<CreateObjectStateGarageEntity>,
    @CreateObjectStateCommercialBox private val commercialBox: Box<CreateObjectStateCommercialEntity>,
    @CreateObjectRequiredFieldsBox private val createObjectRequiredFieldsBox: Box<CreateObjectRequiredFieldsEntity>,

    ) {
    /**
     * The same id is both the key TicketName resolves and the ObjectBox id. Box.get returns null
     * when nothing is stored, and RxJava 2's Single.fromCallable turns that null into an error, so
     * a missing state fails the Single instead of emitting.
     */
    fun getStateById(id: Long): Single<CreateObjectState> {
        return when (TicketName.get(id)?.getEstateClass()) {
            EstateClass.COTTAGES -> Single.fromCallable {
                cottagesBox.get(id)
            }.map {
                it.toDomain()
            }
            EstateClass.GARAGES -> Single.fromCallable {
                garageBox.get(id)
            }.map {
                it.toDomain()
            }
            EstateClass.COMMERCIAL -> Single.fromCallable {
                commercialBox.get(id)
            }.map {
                it.toDomain()
            }
            else -> Single.fromCallable {
                flatBox.get(id)
            }.map {
                it.toDomain()
            }
        }
    }


    /**
     * Posts the body built by toRequest. The final map runs only on a successful response, because
     * every failure branch below ends in Single.error.
     */
    fun create(createObject: CreateObject): Single<CreatedObject> {
        return http.post<Single<CreateObjectResponse>>("v1/objects/create") {
            jsonBody(createObject.toRequest())
        }.onErrorResumeNext { error ->
            // A 400 saying the ticket already has an object becomes a dedicated exception
            if (error is HttpError) {
                // The error body is parsed as an VeltarioResponse wrapping ErrorResponse. Only a 400
                // with exactly this message is remapped, and every other failure, HTTP or not,
                // passes through unchanged.
                if (error.code == 400 && error.errorResponseMessage(gson) == "Ticket already has object") {
                    Single.error(ObjectAlreadyCreatedException("The ticket already contains a created object"))
                } else {
                    Single.error(error)
                }
            } else {
                Single.error(error)
            }
        }.map { it.toCreatedObject() }
    }

    /**
     * Returns the id that Box.put reports. Reads and deletes pick the box from the id, so
     * estateClass should equal the class TicketName gives for this id. Otherwise the state lands
     * in a box that getStateById and clearStateById never search. For example, a COTTAGES id
     * written as GARAGES is later looked up in cottagesBox and not found.
     */
    fun putState(objectState: CreateObjectState, id: Long, estateClass: EstateClass): Long {
        return when (estateClass) {
            EstateClass.COTTAGES -> cottagesBox.put(objectState.toCottagesDb(id))
            EstateClass.GARAGES -> garageBox.put(objectState.toGaragesDb(id))
            EstateClass.COMMERCIAL -> commercialBox.put(objectState.toCommercialDb(id))
            else -> flatBox.put(objectState.toFlatsDb(id))
        }
    }

    /**
     * Returns what Box.remove reports, which is false when the chosen box held no entry for id.
     */
    fun clearStateById(id: Long): Boolean {
        return when (TicketName.get(id)?.getEstateClass()) {
            EstateClass.COTTAGES -> cottagesBox.remove(id)
            EstateClass.GARAGES -> garageBox.remove(id)
            EstateClass.COMMERCIAL -> commercialBox.remove(id)
            else -> flatBox.remove(id)
        }
    }

    /**
     * use closes the Query once find has run. A city with no stored rows yields an empty list.
     */
    fun getRequiredFieldsByCity(cityId: Long): List<CreateObjectRequiredFields> {
        return createObjectRequiredFieldsBox.query()
            .equal(CreateObjectRequiredFieldsEntity_.cityId,  cityId).build().use { it.find() }.map { it.toDomain() }
    }
}
