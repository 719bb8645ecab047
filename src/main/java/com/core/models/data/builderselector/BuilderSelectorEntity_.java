/*
 * Describes BuilderSelectorEntity to ObjectBox: its id and name properties, which property is the
 * key, how to read an object's id and which factory makes its cursor. The cursor reads its
 * property ids and its id getter from the static fields here. Every getter returns one of these
 * shared constants.
 */
package com.core.models.data.builderselector;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BuilderSelectorEntity_ implements EntityInfo<BuilderSelectorEntity>
{
    // Leave initializers at the top
    public static final Class<BuilderSelectorEntity> __ENTITY_CLASS = BuilderSelectorEntity.class;

    public static final CursorFactory<BuilderSelectorEntity>
            __CURSOR_FACTORY = new BuilderSelectorEntityCursor.Factory();

    static final BuilderSelectorEntityIdGetter
            __ID_GETTER = new BuilderSelectorEntityIdGetter();

    /**
     * Static fields are initialised in text order, and the Property objects below are built with
     * this instance. It must be set before them, or they would hold null.
     */
    public static final BuilderSelectorEntity_ __INSTANCE = new BuilderSelectorEntity_();

    public static final Property<BuilderSelectorEntity>
            id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<BuilderSelectorEntity>
            name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    @SuppressWarnings("unchecked")
    public static final Property<BuilderSelectorEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
            name
    };

    public static final Property<BuilderSelectorEntity> __ID_PROPERTY = id;

    @Override
    public Class<BuilderSelectorEntity> getEntityClass()
    {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName()
    {
        return "BuilderSelectorEntity";
    }

    @Override
    public Property<BuilderSelectorEntity>[] getAllProperties()
    {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BuilderSelectorEntity> getIdProperty()
    {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BuilderSelectorEntity> getIdGetter()
    {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BuilderSelectorEntity> getCursorFactory()
    {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName()
    {
        return "BuilderSelectorEntity";
    }

    static final class BuilderSelectorEntityIdGetter implements IdGetter<BuilderSelectorEntity>
    {
        @Override
        public long getId(BuilderSelectorEntity object)
        {
            return object.getId();
        }
    }

    @Override
    public int getEntityId()
    {
        return 54;
    }
}
