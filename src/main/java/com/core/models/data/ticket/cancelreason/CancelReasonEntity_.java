/*
 * Describes CancelReasonEntity to ObjectBox through EntityInfo: class, names, the id, name and
 * typeId properties, the id getter and the cursor factory. CancelReasonEntityCursor reads the name
 * and typeId property ids and the id getter from these static fields, so what is declared here
 * decides how each value is tagged when written.
 */
package com.core.models.data.ticket.cancelreason;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties info for {@link CancelReasonEntity}.
 */
public final class CancelReasonEntity_ implements EntityInfo<CancelReasonEntity> {

    public static final Class<CancelReasonEntity> __ENTITY_CLASS = CancelReasonEntity.class;

    public static final CursorFactory<CancelReasonEntity> __CURSOR_FACTORY = new CancelReasonEntityCursor.Factory();
    static final CancelReasonEntityIdGetter __ID_GETTER = new CancelReasonEntityIdGetter();

    /**
     * Built before the properties, which take it as their owning entity; in reverse order they
     * would get null.
     */
    public final static CancelReasonEntity_ __INSTANCE = new CancelReasonEntity_();

    public final static Property<CancelReasonEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<CancelReasonEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Third position, after id and name, matching its place in __ALL_PROPERTIES; a primitive long,
     * so it has no null case and the cursor always writes it.
     */
    public final static Property<CancelReasonEntity> typeId = new Property<>(__INSTANCE, 2, 3, long.class, "typeId");

    @SuppressWarnings("unchecked")
    public final static Property<CancelReasonEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            typeId
    };

    /**
     * Same object as id, returned by getIdProperty.
     */
    public final static Property<CancelReasonEntity> __ID_PROPERTY = id;

    @Override
    public Class<CancelReasonEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "CancelReasonEntity";
    }

    @Override
    public int getEntityId() {
        return 33;
    }

    @Override
    public io.objectbox.Property<CancelReasonEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CancelReasonEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CancelReasonEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<CancelReasonEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "CancelReasonEntity";
    }

    static final class CancelReasonEntityIdGetter implements IdGetter<CancelReasonEntity> {

        @Override
        public long getId(CancelReasonEntity object) {
            // CancelReasonEntityCursor.getId goes through this getter.
            return object.getId();
        }
    }

}
