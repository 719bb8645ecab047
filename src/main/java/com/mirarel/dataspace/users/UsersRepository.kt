/*
 * Sends calls that add a user to favorites or remove one, over the Http bound with the SpaceHttp
 * qualifier. Each method posts with a "method" query parameter set to the operation's id. Its JSON
 * body comes from SpaceRequest.create, built from the service, the same operation and a request
 * object that holds the user id. The caller subscribes to the returned Completable.
 */
package com.mirarel.dataspace.users

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import io.reactivex.Completable
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import network.types.TypeToken

class UsersRepository(
    @SpaceHttp private val spaceHttp: Http
) {

    fun addUserToFavorite(userId: Long): Completable =
        spaceHttp.post<Completable> {
            // The query id and the body's method name the same operation, so change them together.
            QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.usersMethod.addUserToFavorite.operationId)
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.usersMethod.addUserToFavorite,
                    body = AddToFavoriteRequest(_usersId = userId)
                )
            )
        }

    fun deleteUserFromFavorite(userId: Long): Completable =
        spaceHttp.post<Completable> {
            QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.usersMethod.deleteUserFromFavorite.operationId)
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.usersMethod.deleteUserFromFavorite,
                    body = DeleteFromFavoriteRequest(_usersId = userId)
                )
            )
        }
}
