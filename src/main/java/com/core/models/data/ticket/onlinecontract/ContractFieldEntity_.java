/*
 * Describes ContractFieldEntity to ObjectBox: its name, its twelve properties, which of them is
 * the ID, how to read that ID, and which factory creates cursors for it. Each Property carries its
 * position in __ALL_PROPERTIES and a property id, which ContractFieldEntityCursor reads through
 * .id when it writes values. The EntityInfo getters only return the static constants. __INSTANCE
 * is the shared instance that every Property names as its entity.
 */
package com.core.models.data.ticket.onlinecontract;

import com.core.models.converters.ContractMemberInfoConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Properties for entity "ContractFieldEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ContractFieldEntity_ implements EntityInfo<ContractFieldEntity> {

    /**
     * Must come before the Property fields, since static fields initialize in textual order and
     * each Property takes this instance; moved below them, they would receive null.
     */
    public static final ContractFieldEntity_ __INSTANCE = new ContractFieldEntity_();

    /**
     * Position 0 and property id 1; the true argument marks contractId as the ID property.
     */
    public static final Property<ContractFieldEntity> contractId = new Property<>(__INSTANCE, 0, 1, long.class, "contractId", true, "contractId");

    public static final Property<ContractFieldEntity> contractToken = new Property<>(__INSTANCE, 1, 2, String.class, "contractToken");
    public static final Property<ContractFieldEntity> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
    public static final Property<ContractFieldEntity> clientToken = new Property<>(__INSTANCE, 3, 4, String.class, "clientToken");
    /**
     * Stored as a String column while the entity holds a List; ContractMemberInfoConverter
     * converts between the two, the same converter the cursor applies in put.
     */
    public static final Property<ContractFieldEntity> membersInfo = new Property<>(__INSTANCE, 4, 5, String.class, "membersInfo",
            false, "membersInfo", ContractMemberInfoConverter.class, List.class);
    public static final Property<ContractFieldEntity> fileContentUrl = new Property<>(__INSTANCE, 5, 6, String.class, "fileContentUrl");
    public static final Property<ContractFieldEntity> fileContentHtml = new Property<>(__INSTANCE, 6, 7, String.class, "fileContentHtml");
    public static final Property<ContractFieldEntity> isClientNotMemberOfContract = new Property<>(__INSTANCE, 7, 8, boolean.class, "isClientNotMemberOfContract");
    public static final Property<ContractFieldEntity> isBilateral = new Property<>(__INSTANCE, 8, 9, boolean.class, "isBilateral");
    public static final Property<ContractFieldEntity> isSigned = new Property<>(__INSTANCE, 9, 10, boolean.class, "isSigned");
    public static final Property<ContractFieldEntity> isContractActive = new Property<>(__INSTANCE, 10, 11, boolean.class, "isContractActive");
    public static final Property<ContractFieldEntity> stateKey = new Property<>(__INSTANCE, 11, 12, String.class, "stateKey");

    /**
     * Order follows each Property's position argument, 0 through 11.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ContractFieldEntity>[] __ALL_PROPERTIES = new Property[] {
            contractId,
            contractToken,
            name,
            clientToken,
            membersInfo,
            fileContentUrl,
            fileContentHtml,
            isClientNotMemberOfContract,
            isBilateral,
            isSigned,
            isContractActive,
            stateKey
    };

    public static final Property<ContractFieldEntity> __ID_PROPERTY = contractId;

    public static final CursorFactory<ContractFieldEntity> __CURSOR_FACTORY = new ContractFieldEntityCursor.Factory();

    /**
     * Returns contractId as the object's ID; the cursor's getId delegates here, and ObjectBox gets
     * it from getIdGetter.
     */
    static final class ContractFieldEntityIdGetter implements IdGetter<ContractFieldEntity> {
        @Override
        public long getId(ContractFieldEntity object) {
            return object.getContractId();
        }
    }

    final static ContractFieldEntityIdGetter __ID_GETTER = new ContractFieldEntityIdGetter();

    @Override
    public Class<ContractFieldEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        // The stored name is the same as the entity name.
        return __ENTITY_NAME;
    }

    @Override
    public Property<ContractFieldEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ContractFieldEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ContractFieldEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ContractFieldEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * A constant entity id reported to ObjectBox alongside the property ids declared above.
     */
    @Override
    public int getEntityId() {
        return 104;
    }

    public static final Class<ContractFieldEntity> __ENTITY_CLASS = ContractFieldEntity.class;

    private static final String __ENTITY_NAME = "ContractFieldEntity";
}
