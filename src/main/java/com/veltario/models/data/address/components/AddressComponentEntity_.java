/*
 * Describes the AddressComponentEntity model to ObjectBox. A singleton instance reports the entity
 * class, names, model id, properties, id getter and cursor factory. The cursor uses its Property
 * fields to tag written values, and queries use them to name columns. Static fields are
 * initialised in declaration order.
 */
package com.veltario.models.data.address.components;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AddressComponentEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AddressComponentEntity_ implements EntityInfo<AddressComponentEntity> {

    public static final Class<AddressComponentEntity> __ENTITY_CLASS = AddressComponentEntity.class;
    public static final CursorFactory<AddressComponentEntity> __CURSOR_FACTORY = new AddressComponentEntityCursor.Factory();
    static final AddressComponentEntityIdGetter __ID_GETTER = new AddressComponentEntityIdGetter();
    /**
     * This must stay above the Property fields, because their constructors receive it. Declared
     * later, it would still be null when they are built.
     */
    public static final AddressComponentEntity_ __INSTANCE = new AddressComponentEntity_();

    /**
     * The arguments are ordinal 0, property id 1, type, name, a flag marking the primary key, and
     * the database name.
     */
    public static final Property<AddressComponentEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2. The cursor's put reads this id to label the name value.
     */
    public static final Property<AddressComponentEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Listed in ordinal order, so each property's array index equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AddressComponentEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            name
    };
    public static final Property<AddressComponentEntity> __ID_PROPERTY = id;

    @Override
    public Class<AddressComponentEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "AddressComponentEntity";
    }

    @Override
    public Property<AddressComponentEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<AddressComponentEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AddressComponentEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "AddressComponentEntity";
    }

    @Override
    public int getEntityId() {
        // The entity's id within the ObjectBox model, separate from the property ids 1 and 2
        // above.
        return 36;
    }

    /**
     * Reads the key through the entity's getter, so generic store code can get any object's id
     * without knowing its concrete type.
     */
    static final class AddressComponentEntityIdGetter implements IdGetter<AddressComponentEntity> {
        @Override
        public long getId(AddressComponentEntity object) {
            return object.getId();
        }
    }

    @Override
    public io.objectbox.Property<AddressComponentEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
}
