/*
 * Describes DeniedActionEntity to ObjectBox: its name, model number, Java class, three properties
 * and which one is the id, plus the id getter and cursor factory the store uses to read ids and
 * write objects. Every member is a static singleton. __INSTANCE is declared before the Property
 * fields that take it, and static fields initialize in textual order, so moving it below them
 * would hand each Property a null owner. DeniedActionEntityCursor reads its property ids from
 * here.
 */
package com.core.models.data.deniedaction;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DeniedActionEntity".
 */
public final class DeniedActionEntity_ implements EntityInfo<DeniedActionEntity> {

    public static final Class<DeniedActionEntity> __ENTITY_CLASS = DeniedActionEntity.class;

    public static final CursorFactory<DeniedActionEntity> __CURSOR_FACTORY = new DeniedActionEntityCursor.Factory();

    static final DeniedActionEntityIdGetter __ID_GETTER = new DeniedActionEntityIdGetter();

    public final static DeniedActionEntity_ __INSTANCE = new DeniedActionEntity_();

    /**
     * Arguments are the owning info, ordinal 0, property id 1, type, name, the id flag and the
     * stored name; only this property sets the id flag.
     */
    public final static Property<DeniedActionEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Boxed Long, so the cursor can skip the value when it is null; its property id 2 is what the
     * cursor passes as __ID_cityId.
     */
    public final static Property<DeniedActionEntity> cityId = new Property<>(__INSTANCE, 1, 2, Long.class, "cityId");

    public final static Property<DeniedActionEntity> deniedAction = new Property<>(__INSTANCE, 2, 3, String.class, "deniedAction");

    /**
     * Listed in ordinal order 0, 1, 2, matching the first constructor argument of each property.
     */
    public final static Property<DeniedActionEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            cityId,
            deniedAction
    };

    public final static Property<DeniedActionEntity> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "DeniedActionEntity";
    }

    @Override
    public int getEntityId() {
        return 21;
    }

    @Override
    public Class<DeniedActionEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "DeniedActionEntity";
    }

    @Override
    public Property<DeniedActionEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DeniedActionEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeniedActionEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeniedActionEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Used by DeniedActionEntityCursor.getId through the shared __ID_GETTER instance.
     */
    static final class DeniedActionEntityIdGetter implements IdGetter<DeniedActionEntity> {
        @Override
        public long getId(DeniedActionEntity object) {
            return object.getId();
        }
    }
}
