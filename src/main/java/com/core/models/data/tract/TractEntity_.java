/*
 * Describes TractEntity to ObjectBox: its class, stored name, entity id, the id and title
 * properties and the key getter. The store asks for these through EntityInfo, and each getter
 * returns a static constant declared here. The cursor class reads the title Property directly for
 * its id, so changing a number here changes what the cursor sends.
 */
package com.core.models.data.tract;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox generated metadata store for {@link TractEntity}.
 *
 * Uses {@link TractEntity_.TractEntityIdGetter} to access the primary key from an entity.
 */
public final class TractEntity_ implements EntityInfo<TractEntity> {

    public static final Class<TractEntity> __ENTITY_CLASS = TractEntity.class;

    public static final CursorFactory<TractEntity> __CURSOR_FACTORY = new TractEntityCursor.Factory();

    /**
     * Single stateless getter, also used by the cursor's getId.
     */
    @Internal
    static final TractEntityIdGetter __ID_GETTER = new TractEntityIdGetter();

    /**
     * Created ahead of the Property fields that use it as owner; Java initializes statics in
     * order, so it must stay above them.
     */
    public final static TractEntity_ __INSTANCE = new TractEntity_();

    /**
     * Owner, ordinal, property id, type and name; true and "id" make this the key column. title
     * sits at ordinal 1 with property id 2.
     */
    public final static Property<TractEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<TractEntity> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    /**
     * Index 0 holds id and index 1 holds title, matching their ordinals.
     */
    public final static Property<TractEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        title
    };

    public final static Property<TractEntity> __ID_PROPERTY = id;

    @Override
    public Class<TractEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "TractEntity";
    }

    @Override
    public int getEntityId() {
        // Constant entity id given to the store; nothing here computes it.
        return 15;
    }

    @Override
    public Property<TractEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TractEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TractEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TractEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // Matches getEntityName, so the stored and entity names are one string.
        return "TractEntity";
    }

    @Internal
    static final class TractEntityIdGetter implements IdGetter<TractEntity> {
        @Override
        public long getId(TractEntity object) {
            // Plain read of the key; a TractEntity still holding 0 counts as new when put.
            return object.getId();
        }
    }

}
