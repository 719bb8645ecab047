/*
 * Writes RemunerationStateEntity objects into an ObjectBox store through the library's native
 * Cursor API, for a single transaction. The Factory lets the store build a cursor for a
 * transaction. Property ids taken from the generated RemunerationStateEntity_ model serve as keys
 * for value slots. The put method pushes the entity's properties to native code in fixed-size
 * batches. The first batch opens the record, the middle ones add to it, and the last one commits
 * it. Object-valued properties pass through per-cursor converter instances, and dates are sent as
 * millisecond longs. Any null property is left out by giving its slot a key of 0.
 */
package com.veltario.models.data.ticket.remuneration;

import com.core.models.converters.ShortContactConverter;
import com.core.models.data.specialist.ShortContact;
import com.veltario.models.converters.AgencyConverter;
import com.veltario.models.converters.BankConverter;
import com.veltario.models.converters.DeveloperConverter;
import com.veltario.models.converters.GeneralPlanConverter;
import com.veltario.models.converters.NewComplexCatalogConverter;
import com.veltario.models.converters.ShortTicketConverter;
import com.veltario.models.data.agencies.Agency;
import com.veltario.models.data.bank.Bank;
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan;
import com.veltario.models.data.newcomplex.builder.selector.Developer;
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog;
import com.veltario.models.data.ticket.ShortTicket;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor class for RemunerationStateEntity. Applies to a single query/transaction.
 */
@SuppressWarnings("all")
public final class RemunerationStateEntityCursor extends Cursor<RemunerationStateEntity> {
    /**
     * Converters for the object-valued properties, created once per cursor and reused by every put
     * on it. Each property has its own instance, so the two ShortTicketConverter fields and the
     * two ShortContactConverter fields are separate objects. put calls a converter only when its
     * property is non-null, and sends the result in the same string slots that plain strings such
     * as comment use.
     */
    private final ShortTicketConverter relatedTicketConverter = new ShortTicketConverter();
    private final ShortTicketConverter mortgageTicketConverter = new ShortTicketConverter();
    private final AgencyConverter agencyConverter = new AgencyConverter();
    private final BankConverter bankConverter = new BankConverter();
    private final ShortContactConverter transmittedWhoConverter = new ShortContactConverter();
    private final ShortContactConverter transmittedFromConverter = new ShortContactConverter();
    private final DeveloperConverter builderConverter = new DeveloperConverter();
    private final GeneralPlanConverter generalPlanConverter = new GeneralPlanConverter();
    private final NewComplexCatalogConverter newComplexConverter = new NewComplexCatalogConverter();

    /**
     * The store uses this factory to build a cursor for a transaction and its native cursor
     * handle. It forwards the transaction, the handle and the store straight to the constructor.
     */
    static final class Factory implements CursorFactory<RemunerationStateEntity> {
        @Override
        public Cursor<RemunerationStateEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RemunerationStateEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Reads the entity's id through the generated model class. getId delegates to it and does not
     * touch the entity's fields directly.
     */
    private static final RemunerationStateEntity_.RemunerationStateEntityIdGetter ID_GETTER = RemunerationStateEntity_.__ID_GETTER;

    /**
     * Numeric ids of the properties, read from the RemunerationStateEntity_ model. put passes each
     * one as the key of a value slot in a collect call. A key of 0 instead tells the native side
     * to skip that slot, so these constants must match the model's property ids.
     */
    private final static int __ID_ticketTypeId = RemunerationStateEntity_.ticketTypeId.id;
    private final static int __ID_typeAgencyId = RemunerationStateEntity_.typeAgencyId.id;
    private final static int __ID_relatedTicket = RemunerationStateEntity_.relatedTicket.id;
    private final static int __ID_mortgageTicket = RemunerationStateEntity_.mortgageTicket.id;
    private final static int __ID_agency = RemunerationStateEntity_.agency.id;
    private final static int __ID_bank = RemunerationStateEntity_.bank.id;
    private final static int __ID_costByContract = RemunerationStateEntity_.costByContract.id;
    private final static int __ID_actualCost = RemunerationStateEntity_.actualCost.id;
    private final static int __ID_rent = RemunerationStateEntity_.rent.id;
    private final static int __ID_periodId = RemunerationStateEntity_.periodId.id;
    private final static int __ID_isMortgage = RemunerationStateEntity_.isMortgage.id;
    private final static int __ID_isMortgageWithUs = RemunerationStateEntity_.isMortgageWithUs.id;
    private final static int __ID_isCompensation = RemunerationStateEntity_.isCompensation.id;
    private final static int __ID_comment = RemunerationStateEntity_.comment.id;
    private final static int __ID_lastName = RemunerationStateEntity_.lastName.id;
    private final static int __ID_firstName = RemunerationStateEntity_.firstName.id;
    private final static int __ID_middleName = RemunerationStateEntity_.middleName.id;
    private final static int __ID_commission = RemunerationStateEntity_.commission.id;
    private final static int __ID_transferPercentage = RemunerationStateEntity_.transferPercentage.id;
    private final static int __ID_transferAmount = RemunerationStateEntity_.transferAmount.id;
    private final static int __ID_amountCredit = RemunerationStateEntity_.amountCredit.id;
    private final static int __ID_amountOwn = RemunerationStateEntity_.amountOwn.id;
    private final static int __ID_deposit = RemunerationStateEntity_.deposit.id;
    private final static int __ID_loanAgreement = RemunerationStateEntity_.loanAgreement.id;
    private final static int __ID_registrationChamber = RemunerationStateEntity_.registrationChamber.id;
    private final static int __ID_transactionRegistrationChamber = RemunerationStateEntity_.transactionRegistrationChamber.id;
    private final static int __ID_busyBefore = RemunerationStateEntity_.busyBefore.id;
    private final static int __ID_registrationEnd = RemunerationStateEntity_.registrationEnd.id;
    private final static int __ID_percentageEmployer = RemunerationStateEntity_.percentageEmployer.id;
    private final static int __ID_percentageLandlord = RemunerationStateEntity_.percentageLandlord.id;
    private final static int __ID_transmittedWho = RemunerationStateEntity_.transmittedWho.id;
    private final static int __ID_transmittedFrom = RemunerationStateEntity_.transmittedFrom.id;
    private final static int __ID_roomsCount = RemunerationStateEntity_.roomsCount.id;
    private final static int __ID_totalArea = RemunerationStateEntity_.totalArea.id;
    private final static int __ID_floor = RemunerationStateEntity_.floor.id;
    private final static int __ID_entranceNumber = RemunerationStateEntity_.entranceNumber.id;
    private final static int __ID_storeys = RemunerationStateEntity_.storeys.id;
    private final static int __ID_isProportion = RemunerationStateEntity_.isProportion.id;
    private final static int __ID_isStudio = RemunerationStateEntity_.isStudio.id;
    private final static int __ID_land = RemunerationStateEntity_.land.id;
    private final static int __ID_landArea = RemunerationStateEntity_.landArea.id;
    private final static int __ID_houseSquare = RemunerationStateEntity_.houseSquare.id;
    private final static int __ID_countFloors = RemunerationStateEntity_.countFloors.id;
    private final static int __ID_landSquare = RemunerationStateEntity_.landSquare.id;
    private final static int __ID_square = RemunerationStateEntity_.square.id;
    private final static int __ID_house = RemunerationStateEntity_.house.id;
    private final static int __ID_objectTypeId = RemunerationStateEntity_.objectTypeId.id;
    private final static int __ID_placementGarageId = RemunerationStateEntity_.placementGarageId.id;
    private final static int __ID_mainContractNumber = RemunerationStateEntity_.mainContractNumber.id;
    private final static int __ID_endRegistrationActual = RemunerationStateEntity_.endRegistrationActual.id;
    private final static int __ID_mainContract = RemunerationStateEntity_.mainContract.id;
    private final static int __ID_address = RemunerationStateEntity_.address.id;
    private final static int __ID_houseNumber = RemunerationStateEntity_.houseNumber.id;
    private final static int __ID_boxNumber = RemunerationStateEntity_.boxNumber.id;
    private final static int __ID_numberRoom = RemunerationStateEntity_.numberRoom.id;
    private final static int __ID_plotNumber = RemunerationStateEntity_.plotNumber.id;
    private final static int __ID_flatNumber = RemunerationStateEntity_.flatNumber.id;
    private final static int __ID_builder = RemunerationStateEntity_.builder.id;
    private final static int __ID_flatNumberSite = RemunerationStateEntity_.flatNumberSite.id;
    private final static int __ID_settlementDeveloper = RemunerationStateEntity_.settlementDeveloper.id;
    private final static int __ID_purposeId = RemunerationStateEntity_.purposeId.id;
    private final static int __ID_generalPlan = RemunerationStateEntity_.generalPlan.id;
    private final static int __ID_newComplex = RemunerationStateEntity_.newComplex.id;
    private final static int __ID_isNewBuilding = RemunerationStateEntity_.isNewBuilding.id;

    /**
     * Binds the cursor to the transaction and native handle. RemunerationStateEntity_.__INSTANCE
     * supplies the entity metadata the base Cursor needs.
     */
    public RemunerationStateEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RemunerationStateEntity_.__INSTANCE, boxStore);
    }

    /**
     * Returns the id currently held by the entity, as read by ID_GETTER.
     */
    @Override
    public long getId(RemunerationStateEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * put spreads the entity over a chain of native collect calls on the same cursor handle. The
     * first call carries PUT_FLAG_FIRST. The calls in between pass key 0 and flags 0, so they only
     * add properties to the record being built. The last call passes the entity id with
     * PUT_FLAG_COMPLETE, which finishes the record and returns the id. The batches may hold any
     * mix of properties, but the opening call must come first and the completing call last.
     */
    @Override
    public long put(RemunerationStateEntity entity) {
        // Each nullable property follows the same pattern: its slot key is the property id, or 0
        // when the value is null. The value argument then becomes null or 0, and any converter is
        // skipped. For example, a null agency gives __id12 = 0, agencyConverter is never called,
        // and the agency slot is ignored.
        ShortTicket relatedTicket = entity.getRelatedTicket();
        int __id10 = relatedTicket != null ? __ID_relatedTicket : 0;
        ShortTicket mortgageTicket = entity.getMortgageTicket();
        int __id11 = mortgageTicket != null ? __ID_mortgageTicket : 0;
        Agency agency = entity.getAgency();
        int __id12 = agency != null ? __ID_agency : 0;
        Bank bank = entity.getBank();
        int __id13 = bank != null ? __ID_bank : 0;

        // Opening batch, with four string slots filled by the converted related ticket, mortgage
        // ticket, agency and bank. The key argument is 0 because the entity id is supplied only in
        // the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id10,
                __id10 != 0 ? relatedTicketConverter.convertToDatabaseValue(relatedTicket) : null,
                __id11, __id11 != 0 ? mortgageTicketConverter.convertToDatabaseValue(mortgageTicket) : null,
                __id12, __id12 != 0 ? agencyConverter.convertToDatabaseValue(agency) : null,
                __id13, __id13 != 0 ? bankConverter.convertToDatabaseValue(bank) : null);

        String comment = entity.getComment();
        int __id14 = comment != null ? __ID_comment : 0;
        String lastName = entity.getLastName();
        int __id15 = lastName != null ? __ID_lastName : 0;
        String firstName = entity.getFirstName();
        int __id16 = firstName != null ? __ID_firstName : 0;
        String middleName = entity.getMiddleName();
        int __id17 = middleName != null ? __ID_middleName : 0;

        // Plain String properties are passed as they are, each with key 0 when null.
        collect400000(cursor, 0, 0, __id14, comment, __id15, lastName, __id16, firstName,
                __id17, middleName);

        ShortContact transmittedWho = entity.getTransmittedWho();
        int __id18 = transmittedWho != null ? __ID_transmittedWho : 0;
        ShortContact transmittedFrom = entity.getTransmittedFrom();
        int __id19 = transmittedFrom != null ? __ID_transmittedFrom : 0;
        String land = entity.getLand();
        int __id20 = land != null ? __ID_land : 0;
        String house = entity.getHouse();
        int __id21 = house != null ? __ID_house : 0;

        // Mixes the converted transmittedWho and transmittedFrom contacts with the raw land and
        // house strings in the same four string slots.
        collect400000(cursor, 0, 0, __id18, __id18 != 0 ? transmittedWhoConverter.convertToDatabaseValue(transmittedWho) : null, __id19, __id19 != 0 ? transmittedFromConverter.convertToDatabaseValue(transmittedFrom) : null, __id20, land, __id21, house);

        String mainContractNumber = entity.getMainContractNumber();
        int __id24 = mainContractNumber != null ? __ID_mainContractNumber : 0;
        String address = entity.getAddress();
        int __id25 = address != null ? __ID_address : 0;
        String houseNumber = entity.getHouseNumber();
        int __id27 = houseNumber != null ? __ID_houseNumber : 0;
        String boxNumber = entity.getBoxNumber();
        int __id28 = boxNumber != null ? __ID_boxNumber : 0;

        collect400000(cursor, 0, 0, __id24, mainContractNumber, __id25, address, __id27, houseNumber, __id28, boxNumber);

        String numberRoom = entity.getNumberRoom();
        int __id29 = numberRoom != null ? __ID_numberRoom : 0;
        String plotNumber = entity.getPlotNumber();
        int __id30 = plotNumber != null ? __ID_plotNumber : 0;
        String flatNumber = entity.getFlatNumber();
        int __id31 = flatNumber != null ? __ID_flatNumber : 0;
        Developer builder = entity.getBuilder();
        int __id32 = builder != null ? __ID_builder : 0;

        // builder is the only value in this batch that goes through a converter. numberRoom,
        // plotNumber and flatNumber are sent unchanged.
        collect400000(cursor, 0, 0, __id29, numberRoom, __id30, plotNumber, __id31, flatNumber, __id32, __id32 != 0 ? builderConverter.convertToDatabaseValue(builder) : null);

        GeneralPlan generalPlan = entity.getGeneralPlan();
        int __id33 = generalPlan != null ? __ID_generalPlan : 0;
        NewComplexCatalog newComplex = entity.getNewComplex();
        int __id34 = newComplex != null ? __ID_newComplex : 0;
        Long costByContract = entity.getCostByContract();
        int __id35 = costByContract != null ? __ID_costByContract : 0;
        Long actualCost = entity.getActualCost();
        int __id36 = actualCost != null ? __ID_actualCost : 0;
        Float transferPercentage = entity.getTransferPercentage();
        int __id40 = transferPercentage != null ? __ID_transferPercentage : 0;

        // collect313311 has, in order, three string slots, one byte-array slot, three long slots,
        // three int slots, one float slot and one double slot. The converted generalPlan and
        // newComplex fill two string slots, while the third string slot and the byte-array slot
        // are unused. ticketTypeId and typeAgencyId are sent with their keys and no null check, so
        // they are written on every put. isMortgage and isMortgageWithUs become 1 or 0 in int
        // slots. A null costByContract or actualCost is sent as a literal 0 with key 0, so it is
        // never unboxed.
        collect313311(cursor, 0, 0, __id33, __id33 != 0 ? generalPlanConverter.convertToDatabaseValue(generalPlan) : null,
                __id34, __id34 != 0 ? newComplexConverter.convertToDatabaseValue(newComplex) : null, 0, null, 0, null,
                __ID_ticketTypeId, entity.getTicketTypeId(), __id35, __id35 != 0 ? costByContract : 0, __id36, __id36 != 0 ? actualCost : 0,
                __ID_typeAgencyId, entity.getTypeAgencyId(), __ID_isMortgage, entity.isMortgage() ? 1 : 0, __ID_isMortgageWithUs, entity.isMortgageWithUs() ? 1 : 0, __id40, __id40 != 0 ? transferPercentage : 0, 0, 0);

        Long rent = entity.getRent();
        int __id3 = rent != null ? __ID_rent : 0;
        Long periodId = entity.getPeriodId();
        int __id4 = periodId != null ? __ID_periodId : 0;
        Long commission = entity.getCommission();
        int __id15000 = commission != null ? __ID_commission : 0;
        Float percentageEmployer = entity.getPercentageEmployer();
        int __id38 = percentageEmployer != null ? __ID_percentageEmployer : 0;

        // From here on only numeric slots are used, and the string and byte-array slots always
        // carry key 0. isCompensation, isProportion and isStudio are primitive flags, always
        // written as 1 for true and 0 for false.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id3, __id3 != 0 ? rent : 0, __id4, __id4 != 0 ? periodId : 0, __id15000, __id15000 != 0 ? commission : 0, __ID_isCompensation, entity.isCompensation() ? 1 : 0, __ID_isProportion, entity.isProportion() ? 1 : 0, __ID_isStudio, entity.isStudio() ? 1 : 0, __id38, __id38 != 0 ? percentageEmployer : 0, 0, 0);

        Long transferAmount = entity.getTransferAmount();
        int __id7 = transferAmount != null ? __ID_transferAmount : 0;
        Long amountCredit = entity.getAmountCredit();
        int __id8 = amountCredit != null ? __ID_amountCredit : 0;
        Long amountOwn = entity.getAmountOwn();
        int __id9 = amountOwn != null ? __ID_amountOwn : 0;
        Float percentageLandlord = entity.getPercentageLandlord();
        int __id39 = percentageLandlord != null ? __ID_percentageLandlord : 0;

        // isNewBuilding takes the first int slot and the other two int slots stay unused.
        // percentageLandlord goes in the float slot. The double slot is empty in every
        // collect313311 call in this method.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id7, __id7 != 0 ? transferAmount : 0, __id8, __id8 != 0 ? amountCredit : 0, __id9, __id9 != 0 ? amountOwn : 0, __ID_isNewBuilding, entity.isNewBuilding() ? 1 : 0, 0, 0, 0, 0,
                __id39, __id39 != 0 ? percentageLandlord : 0, 0, 0);

        Long roomsCount = entity.getRoomsCount();
        int __id22 = roomsCount != null ? __ID_roomsCount : 0;
        Long floor = entity.getFloor();
        int __id23 = floor != null ? __ID_floor : 0;
        Long entranceNumber = entity.getEntranceNumber();
        int __id26 = entranceNumber != null ? __ID_entranceNumber : 0;
        Float totalArea = entity.getTotalArea();
        int __id37 = totalArea != null ? __ID_totalArea : 0;

        // roomsCount, floor and entranceNumber fill the three long slots and totalArea fills the
        // float slot. Each is guarded so that unboxing happens only for non-null values.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id22, __id22 != 0 ? roomsCount : 0, __id23, __id23 != 0 ? floor : 0, __id26, __id26 != 0 ? entranceNumber : 0, 0, 0, 0, 0, 0, 0,
                __id37, __id37 != 0 ? totalArea : 0, 0, 0);

        Long storeys = entity.getStoreys();
        int __id41 = storeys != null ? __ID_storeys : 0;
        Long countFloors = entity.getCountFloors();
        int __id42 = countFloors != null ? __ID_countFloors : 0;
        Long objectTypeId = entity.getObjectTypeId();
        int __id43 = objectTypeId != null ? __ID_objectTypeId : 0;
        Float landArea = entity.getLandArea();
        int __id44 = landArea != null ? __ID_landArea : 0;

        // storeys, countFloors and objectTypeId fill the long slots, and landArea fills the float
        // slot, under the same null guards.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id41, __id41 != 0 ? storeys : 0, __id42, __id42 != 0 ? countFloors : 0, __id43, __id43 != 0 ? objectTypeId : 0, 0, 0, 0, 0, 0, 0,
                __id44, __id44 != 0 ? landArea : 0, 0, 0);

        Long placementGarageId = entity.getPlacementGarageId();
        int __id45 = placementGarageId != null ? __ID_placementGarageId : 0;
        Long flatNumberSite = entity.getFlatNumberSite();
        int __id48 = flatNumberSite != null ? __ID_flatNumberSite : 0;
        Long purposeId = entity.getPurposeId();
        int __id49 = purposeId != null ? __ID_purposeId : 0;
        Float houseSquare = entity.getHouseSquare();
        int __id5 = houseSquare != null ? __ID_houseSquare : 0;

        // placementGarageId, flatNumberSite and purposeId use the long slots, and houseSquare uses
        // the float slot.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id45, __id45 != 0 ? placementGarageId : 0, __id48, __id48 != 0 ? flatNumberSite : 0, __id49, __id49 != 0 ? purposeId : 0, 0, 0, 0, 0, 0, 0,
                __id5, __id5 != 0 ? houseSquare : 0, 0, 0);

        // Date properties are stored as the long from Date.getTime(), in milliseconds. The key
        // check runs before getTime, so a null Date is never dereferenced and its slot is sent as
        // key 0 with value 0.
        Date deposit = entity.getDeposit();
        int __id6 = deposit != null ? __ID_deposit : 0;
        Date loanAgreement = entity.getLoanAgreement();
        int __id43000 = loanAgreement != null ? __ID_loanAgreement : 0;
        Date registrationChamber = entity.getRegistrationChamber();
        int __id46 = registrationChamber != null ? __ID_registrationChamber : 0;
        Float landSquare = entity.getLandSquare();
        int __id47 = landSquare != null ? __ID_landSquare : 0;

        // Three dates fill the three long slots, and landSquare, a Float, fills the float slot.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id6, __id6 != 0 ? deposit.getTime() : 0, __id43000, __id43000 != 0 ? loanAgreement.getTime() : 0, __id46, __id46 != 0 ? registrationChamber.getTime() : 0, 0, 0, 0, 0, 0, 0,
                __id47, __id47 != 0 ? landSquare : 0, 0, 0);

        Date transactionRegistrationChamber = entity.getTransactionRegistrationChamber();
        int __id50 = transactionRegistrationChamber != null ? __ID_transactionRegistrationChamber : 0;
        Date busyBefore = entity.getBusyBefore();
        int __id51 = busyBefore != null ? __ID_busyBefore : 0;
        Date registrationEnd = entity.getRegistrationEnd();
        int __id52 = registrationEnd != null ? __ID_registrationEnd : 0;
        Float square = entity.getSquare();
        int __id53 = square != null ? __ID_square : 0;

        // Same layout as the previous batch, with square in the float slot.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id50, __id50 != 0 ? transactionRegistrationChamber.getTime() : 0, __id51, __id51 != 0 ? busyBefore.getTime() : 0, __id52, __id52 != 0 ? registrationEnd.getTime() : 0, 0, 0, 0, 0, 0, 0,
                __id53, __id53 != 0 ? square : 0, 0, 0);

        Date endRegistrationActual = entity.getEndRegistrationActual();
        int __id54 = endRegistrationActual != null ? __ID_endRegistrationActual : 0;
        Date mainContract = entity.getMainContract();
        int __id55 = mainContract != null ? __ID_mainContract : 0;
        Date settlementDeveloper = entity.getSettlementDeveloper();
        int __id56 = settlementDeveloper != null ? __ID_settlementDeveloper : 0;

        // Completing call. collect004000 has four long slots, and here three carry dates while the
        // fourth is unused. It passes entity.getId() with PUT_FLAG_COMPLETE, and the store returns
        // the id it used, assigning a new one when the entity's id is 0.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __id54, __id54 != 0 ? endRegistrationActual.getTime() : 0, __id55, __id55 != 0 ? mainContract.getTime() : 0, __id56, __id56 != 0 ? settlementDeveloper.getTime() : 0, 0, 0);
        // Writes the returned id back into the entity. Without it, a new entity would keep id 0,
        // and a later put of the same object would insert it again instead of updating the stored
        // record.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
