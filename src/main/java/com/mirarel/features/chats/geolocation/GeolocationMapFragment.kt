/*
 * Shows a geolocation map screen whose presenters are built from a Toothpick scope around
 * parameters passed in the fragment arguments. newInstance stores the params in a Bundle,
 * paramsValue reads them back lazily, and the injector module binds them under the
 * GeolocationParams qualifier so the presenter factory can resolve them. The MVP presenter binder
 * calls the two provide methods and then assigns the lateinit fields, which getPresenter and
 * baseLocationPresenter read, so those reads must come after binding.
 */
package com.mirarel.features.chats.geolocation

import android.os.Bundle
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.veltario.location.LocationPresenter
import com.quararo.chatriesui.chat.geolocationMap.BaseGeolocationMapFragment
import com.quararo.chatriesui.chat.geolocationMap.BaseGeolocationMapPresenter
import com.quararo.chatriesui.chat.geolocationMap.GeolocationMapParams
import com.quararo.chatriesui.di.GeolocationParams
import toothpick.config.Module

internal class GeolocationMapFragment: BaseGeolocationMapFragment() {

    /**
     * geolocationPresenter is assigned only once the presenter fields are bound; calling this
     * earlier throws.
     */
    override fun getPresenter(): BaseGeolocationMapPresenter = geolocationPresenter

    /**
     * Lazy so the lateinit field is read on first use, after binding; reading it before binding
     * throws because the field is still unset.
     */
    override val baseLocationPresenter: LocationPresenter by lazy { this.locationPresenter }

    /**
     * A null arguments bundle or a missing key throws a NullPointerException that names the key; a
     * stored value of another type fails the cast with a ClassCastException.
     */
    override val paramsValue: GeolocationMapParams by lazy {
        (arguments?.get("GEOLOCATION_MAP_PARAMS")
            ?: throw NullPointerException("No argument for key [GEOLOCATION_MAP_PARAMS] in ${this.javaClass.simpleName}")) as GeolocationMapParams
    }

    override val injector = ToothpickInjector {
        installModules(object : Module() {
            init {
                // Reading paramsValue here needs the arguments set by newInstance; the named
                // binding is what the presenter factory looks up.
                bind(GeolocationMapParams::class.java).withName(GeolocationParams::class.java).toInstance(paramsValue)
            }
        })
    }

    /**
     * Called through the presenter binder when it creates the local presenter, so the instance
     * comes from the scope with the module above installed.
     */
    @ProvidePresenter
    fun providePresenter(): GeolocationMapPresenter =
        scope.getInstance(GeolocationMapPresenter::class.java)

    @ProvidePresenter
    fun provideLocationPresenter(): LocationPresenter =
        scope.getInstance(LocationPresenter::class.java)

    @InjectPresenter
    lateinit var geolocationPresenter: GeolocationMapPresenter

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    companion object {

        fun newInstance(params: GeolocationMapParams): GeolocationMapFragment = GeolocationMapFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one paramsValue reads, or the lazy read throws.
                putParcelable("GEOLOCATION_MAP_PARAMS", params)
            }
        }
    }

}
