/*
 * Describes the OmniErrorFileEntity schema to ObjectBox: the entity class and names, its seven
 * properties with ordinals, ids and Java types, which property is the id, how to read an id, and
 * which cursor factory to use. Static fields initialise in declaration order, so __INSTANCE exists
 * before the Property fields that take it. OmniErrorFileEntityCursor reads the ids of these
 * Property fields when it loads, and the store reaches the cursor through __CURSOR_FACTORY.
 */
package com.core.models.data.chat.omni.errorfile;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public final class OmniErrorFileEntity_ implements EntityInfo<OmniErrorFileEntity> {

    public static final Class<OmniErrorFileEntity> __ENTITY_CLASS = OmniErrorFileEntity.class;

    /**
     * Returned by getCursorFactory so the store can create an OmniErrorFileEntityCursor bound to a
     * transaction.
     */
    public static final CursorFactory<OmniErrorFileEntity> __CURSOR_FACTORY = new OmniErrorFileEntityCursor.Factory();

    static final OmniErrorFileEntityIdGetter __ID_GETTER = new OmniErrorFileEntityIdGetter();

    /**
     * Must stay declared above the Property fields, since each one passes it to its constructor.
     */
    public final static OmniErrorFileEntity_ __INSTANCE = new OmniErrorFileEntity_();

    /**
     * Arguments are ordinal, property id, Java type, field name, an id flag and the database name;
     * the trailing true marks this as the id property, whose value put passes separately instead
     * of through a property slot.
     */
    public final static Property<OmniErrorFileEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<OmniErrorFileEntity> channelId = new Property<>(__INSTANCE, 1, 2, long.class, "channelId");

    public final static Property<OmniErrorFileEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<OmniErrorFileEntity> url = new Property<>(__INSTANCE, 3, 4, String.class, "url");

    public final static Property<OmniErrorFileEntity> size = new Property<>(__INSTANCE, 4, 5, long.class, "size");

    public final static Property<OmniErrorFileEntity> isLoaded = new Property<>(__INSTANCE, 5, 6, boolean.class, "isLoaded");

    /**
     * Held as a Date here; the cursor's put writes it as a long of epoch milliseconds.
     */
    public final static Property<OmniErrorFileEntity> addDate = new Property<>(__INSTANCE, 6, 7, Date.class, "addDate");

    /**
     * Listed in ordinal order, 0 through 6, matching each property's first constructor argument.
     */
    public final static Property<OmniErrorFileEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            channelId,
            name,
            url,
            size,
            isLoaded,
            addDate
    };

    public final static Property<OmniErrorFileEntity> __ID_PROPERTY = id;

    @Override
    public Class<OmniErrorFileEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "OmniErrorFileEntity";
    }

    @Override
    public String getDbName() {
        return "OmniErrorFileEntity";
    }

    @Override
    public Property<OmniErrorFileEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OmniErrorFileEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OmniErrorFileEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OmniErrorFileEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Numeric entity id the store uses to find this entity in its model; 62 here versus 63 for
        // OmniErrorMessageEntity keeps the two apart.
        return 62;
    }

    /**
     * Reads the id through getId; used by the cursor's getId and by the store through getIdGetter.
     */
    static final class OmniErrorFileEntityIdGetter implements IdGetter<OmniErrorFileEntity> {
        @Override
        public long getId(OmniErrorFileEntity object) {
            return object.getId();
        }
    }
}
