/*
 * Describes the OmniErrorMessageEntity schema to ObjectBox: the entity class and names, four
 * properties (id, channelId, message, addDate) with ordinals, ids and types, the id property, an
 * id reader and the cursor factory. OmniErrorMessageEntityCursor takes its property ids and id
 * getter from the static fields here, so the two classes have to stay in step. Static fields
 * initialise in declaration order, which is why __INSTANCE comes before the Property fields.
 */
package com.core.models.data.chat.omni.errormessage;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public final class OmniErrorMessageEntity_ implements EntityInfo<OmniErrorMessageEntity> {

    public static final Class<OmniErrorMessageEntity> __ENTITY_CLASS = OmniErrorMessageEntity.class;

    public static final CursorFactory<OmniErrorMessageEntity> __CURSOR_FACTORY = new OmniErrorMessageEntityCursor.Factory();

    static final OmniErrorMessageEntityIdGetter __ID_GETTER = new OmniErrorMessageEntityIdGetter();

    /**
     * Must stay declared above the Property fields, which pass it to their constructors.
     */
    public final static OmniErrorMessageEntity_ __INSTANCE = new OmniErrorMessageEntity_();

    /**
     * The trailing true flags this as the id property; put sends its value as the entity id rather
     * than in a property slot.
     */
    public final static Property<OmniErrorMessageEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<OmniErrorMessageEntity> channelId = new Property<>(__INSTANCE, 1, 2, long.class, "channelId");

    public final static Property<OmniErrorMessageEntity> message = new Property<>(__INSTANCE, 2, 3, String.class, "message");

    /**
     * Held as a Date; the cursor writes it as epoch milliseconds.
     */
    public final static Property<OmniErrorMessageEntity> addDate = new Property<>(__INSTANCE, 3, 4, Date.class, "addDate");

    /**
     * Ordered by ordinal, 0 through 3.
     */
    public final static Property<OmniErrorMessageEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            channelId,
            message,
            addDate
    };

    public final static Property<OmniErrorMessageEntity> __ID_PROPERTY = id;

    @Override
    public Class<OmniErrorMessageEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "OmniErrorMessageEntity";
    }

    @Override
    public String getDbName() {
        return "OmniErrorMessageEntity";
    }

    @Override
    public Property<OmniErrorMessageEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OmniErrorMessageEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OmniErrorMessageEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<OmniErrorMessageEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Numeric entity id the store uses to find this entity in its model; 63 keeps it apart
        // from OmniErrorFileEntity's 62.
        return 63;
    }

    /**
     * Reads the id through getId for the cursor's getId and the store.
     */
    static final class OmniErrorMessageEntityIdGetter implements IdGetter<OmniErrorMessageEntity> {
        @Override
        public long getId(OmniErrorMessageEntity object) {
            return object.getId();
        }
    }
}
