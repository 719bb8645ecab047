package com.quararo.applicationupdate.repositories

import android.content.Context
import android.os.Build

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.compat.appVersion
import com.quararo.applicationupdate.projects.Project
import com.google.gson.Gson
import com.dratatix.KeyValueStorage

import io.reactivex.Observable
import io.reactivex.Single

import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class CheckVersionRepository(
        private val context: Context,
        private val keyValueStorage: KeyValueStorage,
        private val gson: Gson,
        @SpaceHttp private val spaceHttp: Http){

    /**
     * Defaults to false when nothing is stored.
     */
    var updateAvailability: Boolean
        get() { return keyValueStorage.getBoolean(UPDATE_AVAILABILITY, false) }
        set(isDisabled) { keyValueStorage.putBoolean(UPDATE_AVAILABILITY, isDisabled)}

    /**
     * Reads 0 until a value has been written.
     */
    var numberOfDisplays: Int
        get() { return keyValueStorage.getInt(NUMBER_OF_DISPLAYS)?.toInt() ?: 0 }
        set(value) { keyValueStorage.putInt(NUMBER_OF_DISPLAYS, value) }

    /**
     * Decoded again on every read; a missing or empty string gives an actual VersionInfo, so until
     * the first stored result the app counts as up to date.
     */
    val version: VersionInfo
        get() {
            return keyValueStorage.getString(VERSION)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { gson.fromJson(it, VersionInfo::class.java) }
                    ?: VersionInfo(isActual = true)
        }

    fun check(
            project: Project
    ): Single<VersionInfo> {
        return Single
                .defer {
                    spaceHttp
                            .post<Single<CheckVersionResponse>>() {
                                with(QueriesBuilders(this)) {
                                    // The operation id goes into the "method" query parameter, and
                                    // the same operation is also wrapped in the JSON body.
                                    to("method",  SpaceService.MobileBusiness.catalogsMethod.getApplicationVersionToUpdate.operationId)
                                }
                                jsonBody(
                                        SpaceRequest.create(
                                                SpaceService.MobileBusiness,
                                                SpaceService.MobileBusiness.catalogsMethod.getApplicationVersionToUpdate,
                                                CheckVersionRequest(context.appVersion, Build.VERSION.SDK_INT.toString(), project.id)))
                            }
                }
                .map { it.toDomain() }
    }

    /**
     * Emits the stored version at once, then reads it again whenever the version or displayed-flag
     * key changes; a flag change re-emits an unchanged version.
     */
    fun observeVersion() : Observable<VersionInfo> {
        return keyValueStorage
                .observe(VERSION, UPDATE_WAS_DISPLAYED_IN_SESSION)
                .map { version }
                .startWith(version)
    }

    fun putVersion(value: VersionInfo){
        keyValueStorage.putString(VERSION, gson.toJson(value))
    }

    fun wasDisplayed() =
            keyValueStorage.getBoolean(UPDATE_WAS_DISPLAYED_IN_SESSION)

    fun setDisplayed(value: Boolean){
        keyValueStorage.putBoolean(UPDATE_WAS_DISPLAYED_IN_SESSION, value)
    }

    /**
     * Storage key names, shared by the getters and setters above.
     */
    companion object {
        private const val NUMBER_OF_DISPLAYS = "NUMBER_OF_DISPLAYS"
        private const val VERSION = "VERSION"
        private const val UPDATE_WAS_DISPLAYED_IN_SESSION = "UPDATE_WAS_DISPLAYED_IN_SESSION"
        private const val UPDATE_AVAILABILITY = "UPDATE_AVAILABILITY"
    }

}
