/*
 * Describes TicketTransferReasonEntity to ObjectBox: its class, stored name, entity id, the id and
 * name properties and the key getter. The store calls the EntityInfo getters, which only return
 * the static constants declared here, and the cursor class reads the name Property directly to
 * learn which id to send. Both therefore depend on the numbers set in these declarations.
 */
package com.core.models.data.ticket.transferreason;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated metadata store for {@link TicketTransferReasonEntity}.
 *
 * Uses {@link TicketTransferReasonEntity_.TicketTransferReasonEntityIdGetter} to access the primary key from an entity.
 */
public final class TicketTransferReasonEntity_ implements EntityInfo<TicketTransferReasonEntity> {

    public static final Class<TicketTransferReasonEntity> __ENTITY_CLASS = TicketTransferReasonEntity.class;

    public static final CursorFactory<TicketTransferReasonEntity> __CURSOR_FACTORY = new TicketTransferReasonEntityCursor.Factory();

    /**
     * One stateless getter shared with the cursor's getId.
     */
    @Internal
    static final TicketTransferReasonEntityIdGetter __ID_GETTER = new TicketTransferReasonEntityIdGetter();

    /**
     * Declared before the Property fields because each of them takes it as owner; under Java's
     * top-to-bottom static initialization, moving it below them would leave them with a null
     * owner.
     */
    public final static TicketTransferReasonEntity_ __INSTANCE = new TicketTransferReasonEntity_();

    /**
     * Owner, ordinal, property id, type and name; true with "id" marks the primary key. name
     * follows at ordinal 1 with property id 2, the value the cursor pairs with the name string.
     */
    public final static Property<TicketTransferReasonEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<TicketTransferReasonEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Array index equals ordinal: id at 0, name at 1.
     */
    public final static Property<TicketTransferReasonEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        name
    };

    public final static Property<TicketTransferReasonEntity> __ID_PROPERTY = id;

    @Override
    public Class<TicketTransferReasonEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "TicketTransferReasonEntity";
    }

    @Override
    public int getEntityId() {
        // Constant entity id handed to the store; no code here derives or validates it.
        return 34;
    }

    @Override
    public Property<TicketTransferReasonEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TicketTransferReasonEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TicketTransferReasonEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TicketTransferReasonEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Same string as getEntityName, keeping the stored name equal to the entity name.
        return "TicketTransferReasonEntity";
    }

    @Internal
    static final class TicketTransferReasonEntityIdGetter implements IdGetter<TicketTransferReasonEntity> {
        @Override
        public long getId(TicketTransferReasonEntity object) {
            // Key comes straight from the entity; 0 means it has not been stored yet.
            return object.getId();
        }
    }

}
