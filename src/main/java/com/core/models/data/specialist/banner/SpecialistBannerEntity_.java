/*
 * Describes SpecialistBannerEntity to ObjectBox: its class, its name, its five properties with
 * ordinals and ids, which property is the key, how to read the id and how to make cursors. Queries
 * build conditions from the static Property fields. SpecialistBannerEntityCursor takes its
 * property ids and id getter from here, so the two classes have to agree on those values.
 */
package com.core.models.data.specialist.banner;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SpecialistBannerEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SpecialistBannerEntity_ implements EntityInfo<SpecialistBannerEntity> {

    public static final Class<SpecialistBannerEntity> __ENTITY_CLASS = SpecialistBannerEntity.class;
    public static final CursorFactory<SpecialistBannerEntity> __CURSOR_FACTORY = new SpecialistBannerEntityCursor.Factory();
    static final SpecialistBannerEntityIdGetter __ID_GETTER = new SpecialistBannerEntityIdGetter();
    /**
     * This must be created before the Property fields below, because each one passes __INSTANCE to
     * its constructor. Declared after them, it would still be null when they read it.
     */
    public static final SpecialistBannerEntity_ __INSTANCE = new SpecialistBannerEntity_();

    /**
     * The arguments are ordinal, property id, type and name. The trailing true and "id" mark this
     * as the key, which the cursor passes separately as the entity id rather than as a field slot.
     */
    public static final Property<SpecialistBannerEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SpecialistBannerEntity> fullName = new Property<>(__INSTANCE, 1, 2, String.class, "fullName");
    public static final Property<SpecialistBannerEntity> position = new Property<>(__INSTANCE, 2, 3, String.class, "position");
    public static final Property<SpecialistBannerEntity> avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");

    public static final Property<SpecialistBannerEntity> isShowBanner = new Property<>(__INSTANCE, 4, 5, boolean.class, "isShowBanner");

    /**
     * The entries follow the ordinals 0 to 4, so getAllProperties returns them in the order they
     * are declared.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SpecialistBannerEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            fullName,
            position,
            avatar,
            isShowBanner
    };
    public static final Property<SpecialistBannerEntity> __ID_PROPERTY = id;

    @Override
    public Class<SpecialistBannerEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "SpecialistBannerEntity";
    }

    @Override
    public Property<SpecialistBannerEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "SpecialistBannerEntity";
    }

    @Override
    public io.objectbox.Property<SpecialistBannerEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpecialistBannerEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SpecialistBannerEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the fixed number 92 that identifies this entity type in the store's model.
        return 92;
    }

    /**
     * Reads the key through getId, so the cursor and the store can get an entity's id without
     * knowing its concrete class.
     */
    static final class SpecialistBannerEntityIdGetter implements IdGetter<SpecialistBannerEntity> {
        @Override
        public long getId(SpecialistBannerEntity object) {
            return object.getId();
        }
    }

}
