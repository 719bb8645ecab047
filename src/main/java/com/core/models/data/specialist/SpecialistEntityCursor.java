/*
 * Writes SpecialistEntity objects, twenty properties in all, to the store. Each collect call
 * carries a fixed number of slots per type, so put splits the fields across five calls. Three
 * collect400000 calls take four strings each, collect313311 takes the fifth string group plus the
 * longs and the boolean, and a closing collect004000 takes the last two longs. The first call
 * carries PUT_FLAG_FIRST, the middle ones flag 0, and only the last carries PUT_FLAG_COMPLETE, so
 * the order of the calls must be kept.
 */
package com.core.models.data.specialist;

import com.core.models.converters.StringListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * CRUD for SpecialistEntity
 */
public final class SpecialistEntityCursor extends Cursor<SpecialistEntity> {
    private static final SpecialistEntity_.SpecialistEntityIdGetter ID_GETTER = SpecialistEntity_.__ID_GETTER;

    /**
     * These are model property ids, not ordinals, and they are not contiguous; for example,
     * __ID_workStatus resolves to 21.
     */
    private static final int __ID_fio = SpecialistEntity_.fio.id;
    private static final int __ID_phone = SpecialistEntity_.phone.id;
    private static final int __ID_email = SpecialistEntity_.email.id;
    private static final int __ID_photoUrl = SpecialistEntity_.photoUrl.id;
    private static final int __ID_lkId = SpecialistEntity_.lkId.id;
    private static final int __ID_managerId = SpecialistEntity_.managerId.id;
    private static final int __ID_positionName = SpecialistEntity_.positionName.id;
    private static final int __ID_cityId = SpecialistEntity_.cityId.id;
    private static final int __ID_workStatus = SpecialistEntity_.workStatus.id;
    private static final int __ID_isMySpecialist = SpecialistEntity_.isMySpecialist.id;
    private static final int __ID_url = SpecialistEntity_.url.id;
    private static final int __ID_departmentName = SpecialistEntity_.departmentName.id;
    private static final int __ID_managerFio = SpecialistEntity_.managerFio.id;
    private static final int __ID_dateUpdated = SpecialistEntity_.dateUpdated.id;
    private static final int __ID_departmentId = SpecialistEntity_.departmentId.id;
    private static final int __ID_positionId = SpecialistEntity_.positionId.id;
    private static final int __ID_fullPhotoUrl = SpecialistEntity_.fullPhotoUrl.id;
    private static final int __ID_personalPhones = SpecialistEntity_.personalPhones.id;
    private static final int __ID_userStatus = SpecialistEntity_.userStatus.id;

    /**
     * A single converter that every put on this cursor reuses for the phone list.
     */
    private final StringListConverter personalPhonesConverter = new StringListConverter();

    public SpecialistEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpecialistEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SpecialistEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SpecialistEntity entity) {

        String fio = entity.getFio();
        // Each nullable field gets id 0 when null, which makes the collect call skip it.
        int __id1 = fio != null ? __ID_fio : 0;

        String phone = entity.getPhone();
        int __id2 = phone != null ? __ID_phone : 0;

        String email = entity.getEmail();
        int __id3 = email != null ? __ID_email : 0;

        String photoUrl = entity.getPhotoUrl();
        int __id4 = photoUrl != null ? __ID_photoUrl : 0;

        // Opens the record with the first four strings.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, fio,
                __id2, phone,
                __id3, email,
                __id4, photoUrl);

        String positionName = entity.getPositionName();
        int __id5 = positionName != null ? __ID_positionName : 0;

        String workStatus = entity.getWorkStatus();
        int __id6 = workStatus != null ? __ID_workStatus : 0;

        String url = entity.getUrl();
        int __id7 = url != null ? __ID_url : 0;

        String departmentName = entity.getDepartmentName();
        int __id8 = departmentName != null ? __ID_departmentName : 0;

        // Flag 0 continues the open record without finishing it.
        collect400000(cursor, 0, 0,
                __id5, positionName,
                __id6, workStatus,
                __id7, url,
                __id8, departmentName);

        String managerFio = entity.getManagerFio();
        int __id9 = managerFio != null ? __ID_managerFio : 0;

        String dateUpdated = entity.getDateUpdated();
        int __id10 = dateUpdated != null ? __ID_dateUpdated : 0;

        String fullPhotoUrl = entity.getFullPhotoUrl();
        int __id11 = fullPhotoUrl != null ? __ID_fullPhotoUrl : 0;

        List<String> personalPhones = entity.getPersonalPhones();
        int __id12 = personalPhones != null ? __ID_personalPhones : 0;

        // The phone list passes through StringListConverter only when it is non-null; otherwise
        // the slot is skipped.
        collect400000(cursor, 0, 0,
                __id9, managerFio,
                __id10, dateUpdated,
                __id11, fullPhotoUrl,
                __id12, __id12 != 0 ? personalPhonesConverter.convertToDatabaseValue(personalPhones) : null);

        String userStatus = entity.getUserStatus();
        int __id13 = userStatus != null ? __ID_userStatus : 0;

        // lkId, managerId, departmentId and positionId are boxed Long values and may be null.
        // cityId and isMySpecialist are primitives, so their ids are passed without a check and
        // every put writes them.
        Long lkId = entity.getLkId();
        int __id14 = lkId != null ? __ID_lkId : 0;

        Long managerId = entity.getManagerId();
        int __id15 = managerId != null ? __ID_managerId : 0;

        // Slots, in order: three strings (only userStatus is used), one unused byte array, three
        // longs (lkId, managerId, cityId), three ints, then a float and a double, both unused. The
        // `__id14 != 0 ? lkId : 0` guard unboxes lkId only when it is non-null and so avoids a
        // NullPointerException. isMySpecialist is sent as an int, so true is stored as 1 and false
        // as 0.
        collect313311(cursor, 0, 0,
                __id13, userStatus,
                0, null,
                0, null,
                0, null,
                __id14, __id14 != 0 ? lkId : 0,
                __id15, __id15 != 0 ? managerId : 0,
                __ID_cityId, entity.getCityId(),
                __ID_isMySpecialist, entity.isMySpecialist() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0,
                0);

        Long departmentId = entity.getDepartmentId();
        int __id16 = departmentId != null ? __ID_departmentId : 0;

        Long positionId = entity.getPositionId();
        int __id17 = positionId != null ? __ID_positionId : 0;

        // The closing call writes departmentId and positionId and finishes the record. It returns
        // the existing id, or a new id when entity.getId() is 0.
        long __id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id16, __id16 != 0 ? departmentId : 0,
                __id17, __id17 != 0 ? positionId : 0,
                0, 0, 0, 0);

        // Copies the assigned id onto the entity so later puts update the same record.
        entity.setId(__id);
        return __id;
    }

    /**
     * SpecialistEntity_ creates one instance, and ObjectBox asks it for a cursor bound to each
     * transaction.
     */
    static final class Factory implements CursorFactory<SpecialistEntity> {
        @Override
        public Cursor<SpecialistEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SpecialistEntityCursor(tx, cursor, boxStore);
        }
    }
}
