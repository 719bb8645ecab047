/*
 * Writes ContractFieldEntity objects into an ObjectBox store through a native cursor bound to one
 * transaction. ObjectBox builds instances through the nested Factory, which ContractFieldEntity_
 * exposes as its cursor factory. The property ids are read once from ContractFieldEntity_, so put
 * writes each value to the column the model declares. put sends the fields in two collect calls
 * that must run in order: the first opens the record and the second completes it and returns the
 * ID.
 */
package com.core.models.data.ticket.onlinecontract;

import com.core.models.converters.ContractMemberInfoConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor of entity. Can be used to query for entities.
 */
public final class ContractFieldEntityCursor extends Cursor<ContractFieldEntity> {

    /**
     * Turns the members list into one string for the membersInfo column; put is its only user.
     */
    private final ContractMemberInfoConverter membersInfoConverter = new ContractMemberInfoConverter();

    /**
     * ObjectBox calls this for each transaction, passing the native cursor handle.
     */
    static final class Factory implements CursorFactory<ContractFieldEntity> {
        @Override
        public Cursor<ContractFieldEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContractFieldEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final ContractFieldEntity_.ContractFieldEntityIdGetter ID_GETTER = ContractFieldEntity_.__ID_GETTER;

    private static final int __ID_contractToken = ContractFieldEntity_.contractToken.id;
    private static final int __ID_name = ContractFieldEntity_.name.id;
    private static final int __ID_clientToken = ContractFieldEntity_.clientToken.id;
    private static final int __ID_membersInfo = ContractFieldEntity_.membersInfo.id;
    private static final int __ID_fileContentUrl = ContractFieldEntity_.fileContentUrl.id;
    private static final int __ID_fileContentHtml = ContractFieldEntity_.fileContentHtml.id;
    private static final int __ID_isClientNotMemberOfContract = ContractFieldEntity_.isClientNotMemberOfContract.id;
    private static final int __ID_isBilateral = ContractFieldEntity_.isBilateral.id;
    private static final int __ID_isSigned = ContractFieldEntity_.isSigned.id;
    private static final int __ID_isContractActive = ContractFieldEntity_.isContractActive.id;
    private static final int __ID_stateKey = ContractFieldEntity_.stateKey.id;

    public ContractFieldEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContractFieldEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ContractFieldEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ContractFieldEntity entity) {
        // A property id of 0 tells collect to skip that slot, so a null field is left unwritten
        // rather than stored.
        String contractToken = entity.getContractToken();
        int __id2 = contractToken != null ? __ID_contractToken : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String clientToken = entity.getClientToken();
        int __id4 = clientToken != null ? __ID_clientToken : 0;
        List<Object> membersInfo = entity.getMembersInfo();
        int __id5 = membersInfo != null ? __ID_membersInfo : 0;
        // The converter runs only for a non-null list; a null list leaves both the id and the
        // value empty.
        String membersInfo__str = __id5 != 0 ? membersInfoConverter.convertToDatabaseValue(membersInfo) : null;
        // PUT_FLAG_FIRST opens a multi-call put carrying the first four strings; the key is taken
        // only by the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, contractToken, __id3, name,
                __id4, clientToken, __id5, membersInfo__str);

        String fileContentUrl = entity.getFileContentUrl();
        int __id6 = fileContentUrl != null ? __ID_fileContentUrl : 0;
        String fileContentHtml = entity.getFileContentHtml();
        int __id7 = fileContentHtml != null ? __ID_fileContentHtml : 0;
        String stateKey = entity.getStateKey();
        int __id12 = stateKey != null ? __ID_stateKey : 0;
        // PUT_FLAG_COMPLETE finishes the record keyed by contractId, where ObjectBox treats 0 as a
        // new object and returns its assigned ID. The byte-array slot is unused, each boolean goes
        // in as 1 or 0, and the trailing zero ids leave the spare numeric slots empty.
        long __id = collect313311(cursor, entity.getContractId(), PUT_FLAG_COMPLETE,
                __id6, fileContentUrl, __id7, fileContentHtml, __id12, stateKey,
                0, null,
                __ID_isClientNotMemberOfContract, entity.isClientNotMemberOfContract() ? 1 : 0,
                __ID_isBilateral, entity.isBilateral() ? 1 : 0,
                __ID_isSigned, entity.isSigned() ? 1 : 0,
                __ID_isContractActive, entity.isContractActive() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        // Storing the returned ID back means a later put of the same object updates this record
        // instead of inserting another.
        entity.setContractId(__id);
        return __id;
    }
}
