/*
 * Registers the contacts feature's Toothpick bindings, mapping each interface to its
 * implementation. There are two parallel sets, one from contacts.filter and one from
 * contacts.space.filter. The second set is imported under Space aliases because both packages
 * reuse the same type names. Every binding is singletonInScope, so each type gets one instance per
 * scope that installs this module, and the interactors and repositories built there share it.
 */
package com.veltario.contacts

import com.veltario.contacts.filter.ContactFilterHolder
import com.veltario.contacts.filter.ContactFilterInteractor
import com.veltario.contacts.filter.ContactFilterInteractorImpl
import com.veltario.contacts.filter.ContactFilterRepository
import com.veltario.contacts.filter.ContactFilterRepositoryImpl
import com.veltario.contacts.space.filter.ClientInteractor
import com.veltario.contacts.space.filter.ClientInteractorImpl
import com.veltario.contacts.space.filter.ClientRepository
import com.veltario.contacts.space.filter.ClientRepositoryImpl
import com.veltario.contacts.space.filter.ContactFilterHolder as SpaceContactFilterHolder
import com.veltario.contacts.space.filter.ContactFilterInteractor as SpaceContactFilterInteractor
import com.veltario.contacts.space.filter.ContactFilterInteractorImpl as SpaceContactFilterInteractorImpl
import com.veltario.contacts.space.filter.ContactFilterRepository as SpaceContactFilterRepository
import com.veltario.contacts.space.filter.ContactFilterRepositoryImpl as SpaceContactFilterRepositoryImpl

import toothpick.config.Module

class ContactModule : Module() {

    init {
        // ContactInteractorImpl's generated factory resolves this repository from the same scope,
        // so the interactor receives this shared instance.
        bind(ContactRepository::class.java).to(ContactRepositoryImpl::class.java).singletonInScope()
        bind(ContactInteractor::class.java).to(ContactInteractorImpl::class.java).singletonInScope()

        bind(ContactFilterInteractor::class.java).to(ContactFilterInteractorImpl::class.java).singletonInScope()
        bind(ContactFilterRepository::class.java).to(ContactFilterRepositoryImpl::class.java).singletonInScope()
        // Bound to its own class with no separate implementation, so the holder itself is the
        // shared scoped singleton.
        bind(ContactFilterHolder::class.java).singletonInScope()

        bind(SpaceContactFilterInteractor::class.java).to(SpaceContactFilterInteractorImpl::class.java).singletonInScope()

        bind(SpaceContactFilterRepository::class.java).to(SpaceContactFilterRepositoryImpl::class.java).singletonInScope()

        bind(ClientInteractor::class.java).to(ClientInteractorImpl::class.java).singletonInScope()

        bind(ClientRepository::class.java).to(ClientRepositoryImpl::class.java).singletonInScope()

        bind(SpaceContactFilterHolder::class.java).singletonInScope()
    }

}
