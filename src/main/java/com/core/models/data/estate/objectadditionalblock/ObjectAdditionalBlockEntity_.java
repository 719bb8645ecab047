/*
 * Describes the ObjectAdditionalBlockEntity type to ObjectBox: its class, its seven properties,
 * which one is the ID, how to read an ID and how to create a cursor. The static block builds every
 * shared constant once when the class loads. The cursor class reads its property ids from the
 * Property fields set up here.
 */
package com.core.models.data.estate.objectadditionalblock;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ObjectAdditionalBlockEntity".
 */
public final class ObjectAdditionalBlockEntity_ implements EntityInfo<ObjectAdditionalBlockEntity> {

    public static final Class<ObjectAdditionalBlockEntity> __ENTITY_CLASS;

    public static final CursorFactory<ObjectAdditionalBlockEntity> __CURSOR_FACTORY;
    static final ObjectAdditionalBlockEntityIdGetter __ID_GETTER;

    public final static ObjectAdditionalBlockEntity_ __INSTANCE;

    public final static Property<ObjectAdditionalBlockEntity> id;
    public final static Property<ObjectAdditionalBlockEntity> active;
    public final static Property<ObjectAdditionalBlockEntity> cityId;
    public final static Property<ObjectAdditionalBlockEntity> classes;
    public final static Property<ObjectAdditionalBlockEntity> action;
    public final static Property<ObjectAdditionalBlockEntity> accessRole;
    public final static Property<ObjectAdditionalBlockEntity> blocks;
    public final static Property<ObjectAdditionalBlockEntity>[] __ALL_PROPERTIES;

    @Override
    public Class<ObjectAdditionalBlockEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ObjectAdditionalBlockEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ObjectAdditionalBlockEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ObjectAdditionalBlockEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ObjectAdditionalBlockEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ObjectAdditionalBlockEntity";
    }

    @Override
    public int getEntityId() {
        // Identifies this entity type within the store's model.
        return 109;
    }

    @Override
    public String getEntityName() {
        return "ObjectAdditionalBlockEntity";
    }

    static {
        __ENTITY_CLASS = ObjectAdditionalBlockEntity.class;
        __CURSOR_FACTORY = new ObjectAdditionalBlockEntityCursor.Factory();
        __ID_GETTER = new ObjectAdditionalBlockEntityIdGetter();
        // __INSTANCE must exist before the Property objects below, because each one takes it as
        // its owning entity.
        __INSTANCE = new ObjectAdditionalBlockEntity_();
        // The arguments are the entity info, the ordinal (the position in __ALL_PROPERTIES), the
        // property id used by the cursor, the Java type and the name. The trailing true marks id
        // as the ID property.
        id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
                true, "id");
        active = new Property<>(__INSTANCE, 1, 2, String.class,
                "active");
        cityId = new Property<>(__INSTANCE, 2, 3, long.class, "cityId");
        classes = new Property<>(__INSTANCE, 3, 4, String.class,
                "classes");
        action = new Property<>(__INSTANCE, 4, 5, String.class, "action");
        accessRole = new Property<>(__INSTANCE, 5, 6, String.class,
                "accessRole");
        blocks = new Property<>(__INSTANCE, 6, 7, String.class,
                "blocks");
        // The order matches each property's ordinal, so __ALL_PROPERTIES[i] is the property whose
        // second constructor argument is i.
        __ALL_PROPERTIES = new Property[] {id, active, cityId, classes, action, accessRole, blocks};
        // This is assigned in the static block even though the field is declared below it; Java
        // allows this for a static final field assigned by simple name.
        __ID_PROPERTY = id;
    }

    public final static Property<ObjectAdditionalBlockEntity> __ID_PROPERTY;
    
    /**
     * Reads the ID straight from the entity's getter; the cursor uses it through getId.
     */
    static final class ObjectAdditionalBlockEntityIdGetter implements IdGetter<ObjectAdditionalBlockEntity> {
        @Override
        public long getId(ObjectAdditionalBlockEntity object) {
            return object.getId();
        }
    }
}
