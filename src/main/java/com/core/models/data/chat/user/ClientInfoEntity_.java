/*
 * Describes the ClientInfoEntity schema to ObjectBox: class and names, six properties with
 * ordinals, ids and types, clientId as the id property, an id reader and the cursor factory.
 * ClientInfoEntityCursor reads its property ids and id getter from the static fields here, so the
 * two classes have to stay in step. The tickets property is declared as a String in the database
 * but a List on the entity, with ChatTicketConverter mapping between them.
 */
package com.core.models.data.chat.user;

import com.core.models.converters.ChatTicketConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class ClientInfoEntity_ implements EntityInfo<ClientInfoEntity> {

    public static final Class<ClientInfoEntity> __ENTITY_CLASS = ClientInfoEntity.class;

    public static final CursorFactory<ClientInfoEntity> __CURSOR_FACTORY = new ClientInfoEntityCursor.Factory();

    /**
     * Reads clientId, since that field is the id property here rather than a field named id.
     */
    static final ClientInfoEntityIdGetter __ID_GETTER = new ClientInfoEntityIdGetter();

    /**
     * Must stay declared above the Property fields, which pass it to their constructors.
     */
    public final static ClientInfoEntity_ __INSTANCE = new ClientInfoEntity_();

    /**
     * The true flag makes clientId the id property; put sends it as the entity id, not in a
     * property slot.
     */
    public final static Property<ClientInfoEntity> clientId = new Property<>(__INSTANCE, 0, 1, long.class, "clientId", true, "clientId");

    /**
     * Long rather than long, so the value may be null; the cursor skips the slot in that case.
     */
    public final static Property<ClientInfoEntity> riesId = new Property<>(__INSTANCE, 1, 2, Long.class, "riesId");

    public final static Property<ClientInfoEntity> fio = new Property<>(__INSTANCE, 2, 3, String.class, "fio");

    public final static Property<ClientInfoEntity> photo = new Property<>(__INSTANCE, 3, 4, String.class, "photo");

    public final static Property<ClientInfoEntity> phone = new Property<>(__INSTANCE, 4, 5, String.class, "phone");

    /**
     * Stored as a String; the last two arguments name the converter and the entity-side List type
     * it converts from.
     */
    public final static Property<ClientInfoEntity> tickets = new Property<>(__INSTANCE, 5, 6, String.class, "tickets", false, "tickets", ChatTicketConverter.class, List.class);

    /**
     * Ordered by ordinal, 0 through 5.
     */
    public final static Property<ClientInfoEntity>[] __ALL_PROPERTIES = new Property[]{
            clientId,
            riesId,
            fio,
            photo,
            phone,
            tickets
    };

    public final static Property<ClientInfoEntity> __ID_PROPERTY = clientId;

    @Override
    public Class<ClientInfoEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ClientInfoEntity";
    }

    @Override
    public String getDbName() {
        return "ClientInfoEntity";
    }

    @Override
    public Property<ClientInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ClientInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ClientInfoEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ClientInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Numeric entity id the store uses to find this entity in its model.
        return 47;
    }

    /**
     * Returns getClientId as the id, matching the id property clientId declared above.
     */
    static final class ClientInfoEntityIdGetter implements IdGetter<ClientInfoEntity> {
        @Override
        public long getId(ClientInfoEntity object) {
            return object.getClientId();
        }
    }
}
