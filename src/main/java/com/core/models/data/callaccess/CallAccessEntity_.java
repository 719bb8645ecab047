/*
 * Describes CallAccessEntity to ObjectBox: four properties (id, cityId, dealType, estateClass),
 * the key property, the id getter and the cursor factory. CallAccessEntityCursor reads its
 * property ids and its id getter from the static fields here. Each getter returns one of these
 * shared constants.
 */
package com.core.models.data.callaccess;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CallAccessEntity_ implements EntityInfo<CallAccessEntity>
{
    // Leave initializers at the top
    public static final Class<CallAccessEntity> __ENTITY_CLASS = CallAccessEntity.class;

    public static final CursorFactory<CallAccessEntity>
            __CURSOR_FACTORY = new CallAccessEntityCursor.Factory();

    static final CallAccessEntityIdGetter
            __ID_GETTER = new CallAccessEntityIdGetter();

    /**
     * Properties below are built with this instance, and static fields start in text order. It
     * therefore has to be assigned before them, or they would hold null.
     */
    public static final CallAccessEntity_ __INSTANCE = new CallAccessEntity_();

    public static final Property<CallAccessEntity>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<CallAccessEntity>
            cityId = new Property<>(__INSTANCE, 1, 2, long.class, "cityId");

    public static final Property<CallAccessEntity>
            dealType = new Property<>(__INSTANCE, 2, 3, String.class, "dealType");

    public static final Property<CallAccessEntity>
            estateClass = new Property<>(__INSTANCE, 3, 4, String.class, "estateClass");

    @SuppressWarnings("unchecked")
    public static final Property<CallAccessEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
            cityId,
            dealType,
            estateClass
    };

    public static final Property<CallAccessEntity> __ID_PROPERTY = id;

    @Override
    public Class<CallAccessEntity> getEntityClass()
    {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName()
    {
        return "CallAccessEntity";
    }

    @Override
    public Property<CallAccessEntity>[] getAllProperties()
    {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CallAccessEntity> getIdProperty()
    {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CallAccessEntity> getIdGetter()
    {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CallAccessEntity> getCursorFactory()
    {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName()
    {
        return "CallAccessEntity";
    }

    static final class CallAccessEntityIdGetter implements IdGetter<CallAccessEntity>
    {
        /**
         * Returns the object's id field. The cursor's getId delegates here, so after a put it sees
         * the id the store assigned.
         */
        @Override
        public long getId(CallAccessEntity object)
        {
            return object.getId();
        }
    }

    @Override
    public int getEntityId()
    {
        return 28;
    }
}
