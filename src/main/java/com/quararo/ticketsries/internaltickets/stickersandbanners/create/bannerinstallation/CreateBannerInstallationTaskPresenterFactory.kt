/*
 * Builds CreateBannerInstallationTaskPresenter for Toothpick by resolving every constructor
 * dependency from the given scope and passing each one as a named argument. The three
 * PrimitiveWrapper values are looked up by name, and the name strings are the fully qualified
 * names of the qualifier annotations on the constructor parameters. Because the scope returns a
 * raw PrimitiveWrapper, the type arguments are cast without a runtime check. The factory reports
 * no scope or singleton annotation, so each createInstance call builds a new presenter.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation

import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.file.FileHelper
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationcity.ApplicationCityInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import toothpick.Factory
import toothpick.Scope

class `CreateBannerInstallationTaskPresenter$$Factory` : Factory<CreateBannerInstallationTaskPresenter> {

        override fun createInstance(scope: Scope): CreateBannerInstallationTaskPresenter {
            val targetScope = getTargetScope(scope)

            // TicketId and EstateObjectId both wrap Long. Only the name string tells them apart,
            // so swapping the strings would silently swap the ids.
            @Suppress("UNCHECKED_CAST")
            val ticketIdWrapper = targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.quararo.ticketsries.TicketId"
            ) as PrimitiveWrapper<Long>

            @Suppress("UNCHECKED_CAST")
            val objectIdWrapper = targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.EstateObjectId"
            ) as PrimitiveWrapper<Long>

            // The Boolean type argument is not checked here. A wrapper bound with another value
            // type would fail only when isFromObject.value is read.
            @Suppress("UNCHECKED_CAST")
            val isFromObjectWrapper = targetScope.getInstance(
                PrimitiveWrapper::class.java,
                "com.veltario.objectsui.di.IsFromObject"
            ) as PrimitiveWrapper<Boolean>

            // The remaining dependencies are unqualified and resolved by class alone.
            val bannersInteractor = targetScope.getInstance(StickersAndBannersInteractor::class.java)
            val fileHelper = targetScope.getInstance(FileHelper::class.java)
            val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
            val applicationCityInteractor = targetScope.getInstance(ApplicationCityInteractor::class.java)
            val currenciesInteractor = targetScope.getInstance(CurrenciesInteractor::class.java)
            val overlayInteractor = targetScope.getInstance(LoaderOverlayInteractor::class.java)
            val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
            val resourceManager = targetScope.getInstance(ResourceManager::class.java)
            val snackBarInteractor = targetScope.getInstance(SnackBarV2Interactor::class.java)
            val activityCommandExecutor = targetScope.getInstance(ActivityCommandExecutor::class.java)
            val schedulers = targetScope.getInstance(SchedulersProvider::class.java)

            return CreateBannerInstallationTaskPresenter(
                ticketId = ticketIdWrapper,
                objectId = objectIdWrapper,
                isFromObject = isFromObjectWrapper,
                bannersInteractor = bannersInteractor,
                fileHelper = fileHelper,
                ticketInteractor = ticketInteractor,
                applicationCityInteractor = applicationCityInteractor,
                currenciesInteractor = currenciesInteractor,
                overlayInteractor = overlayInteractor,
                dialogRouter = dialogRouter,
                resourceManager = resourceManager,
                snackBarInteractor = snackBarInteractor,
                activityCommandExecutor = activityCommandExecutor,
                schedulers = schedulers
            )

        }

        /**
         * Resolution starts in the scope passed to createInstance itself.
         */
        override fun getTargetScope(scope: Scope): Scope {
            return scope
        }

        /**
         * Both flags are false, so Toothpick keeps no cached instance and creates a presenter each
         * time.
         */
        override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
            return false
        }

        override fun hasScopeAnnotation(): Boolean {
            return false
        }
    }
