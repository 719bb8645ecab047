/*
 * Describes TransferTicketReasonEntity to ObjectBox. It declares the two properties, id and title,
 * the cursor factory and id getter the store uses to write and identify objects, and the name and
 * entity id under which the entity is registered. The cursor class reads __ID_GETTER and the title
 * property id from here, so this class and the cursor must change together with the entity's
 * fields.
 */
package com.veltario.models.data.ticket.transfer.reasons;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TransferTicketReasonEntity" (entity id 6 in MyObjectBox).
 */
public final class TransferTicketReasonEntity_ implements EntityInfo<TransferTicketReasonEntity> {

    public static final Class<TransferTicketReasonEntity> __ENTITY_CLASS = TransferTicketReasonEntity.class;
    public static final CursorFactory<TransferTicketReasonEntity> __CURSOR_FACTORY = new TransferTicketReasonEntityCursor.Factory();
    static final TransferTicketReasonEntityIdGetter __ID_GETTER = new TransferTicketReasonEntityIdGetter();

    /**
     * Must be declared before the properties: Java runs static initialisers in source order, and
     * each Property receives this instance, which would still be null if it were declared later.
     */
    public static final TransferTicketReasonEntity_ __INSTANCE = new TransferTicketReasonEntity_();

    /**
     * The arguments are ordinal 0, property id 1, the Java type, the name, true for the id flag,
     * and the database name.
     */
    public static final Property<TransferTicketReasonEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 with property id 2; the cursor caches that property id as __ID_title.
     */
    public static final Property<TransferTicketReasonEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    @SuppressWarnings("unchecked")
    public static final Property<TransferTicketReasonEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            title
    };
    public static final Property<TransferTicketReasonEntity> __ID_PROPERTY = id;

    @Override
    public Class<TransferTicketReasonEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "TransferTicketReasonEntity";
    }

    @Override
    public Property<TransferTicketReasonEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TransferTicketReasonEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TransferTicketReasonEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TransferTicketReasonEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "TransferTicketReasonEntity";
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    /**
     * Reads the id straight from the entity's getter; the cursor's getId delegates here.
     */
    static final class TransferTicketReasonEntityIdGetter implements IdGetter<TransferTicketReasonEntity> {
        @Override
        public long getId(TransferTicketReasonEntity object) {
            return object.getId();
        }
    }
}
