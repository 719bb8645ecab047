/*
 * Writes TicketBankProgramEntity objects into the ObjectBox store through a native cursor handle.
 * The static fields hold each property's numeric id, read once from the TicketBankProgramEntity_
 * metadata. put reads every getter and passes the 22 string values and the isActive flag through
 * six chained native collect calls. It then copies the id the store returns back onto the entity.
 * The id getter and the nested Factory are both reached through that metadata class, which hands
 * the Factory to ObjectBox so it can build a cursor for a given transaction and native handle.
 */
package com.core.models.data.ticket.client.mortgage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TicketBankProgramEntityCursor extends Cursor<TicketBankProgramEntity> {
    /**
     * Shared id reader used by getId; TicketBankProgramEntity_.getIdGetter returns this same
     * instance.
     */
    private static final TicketBankProgramEntity_.TicketBankProgramEntityIdGetter ID_GETTER = TicketBankProgramEntity_.__ID_GETTER;

    /**
     * Property ids are copied once at class load so put can pass plain ints. None of these ids is
     * 0, which is what lets put use 0 to mark a slot that should be skipped.
     */
    private static final int __ID_setId = TicketBankProgramEntity_.setId.id;
    private static final int __ID_currencySymbol = TicketBankProgramEntity_.currencySymbol.id;
    private static final int __ID_bankLogoPng = TicketBankProgramEntity_.bankLogoPng.id;
    private static final int __ID_bankLogoSvg = TicketBankProgramEntity_.bankLogoSvg.id;
    private static final int __ID_bankLogoSvgBackground = TicketBankProgramEntity_.bankLogoSvgBackground.id;
    private static final int __ID_bankName = TicketBankProgramEntity_.bankName.id;
    private static final int __ID_dateApproved = TicketBankProgramEntity_.dateApproved.id;
    private static final int __ID_dateEndApproved = TicketBankProgramEntity_.dateEndApproved.id;
    private static final int __ID_programText = TicketBankProgramEntity_.programText.id;
    private static final int __ID_approvedBankRate = TicketBankProgramEntity_.approvedBankRate.id;
    private static final int __ID_bankRate = TicketBankProgramEntity_.bankRate.id;
    private static final int __ID_status = TicketBankProgramEntity_.status.id;
    private static final int __ID_isActive = TicketBankProgramEntity_.isActive.id;
    private static final int __ID_summ = TicketBankProgramEntity_.summ.id;
    private static final int __ID_approvedSumm = TicketBankProgramEntity_.approvedSumm.id;
    private static final int __ID_approvedAvance = TicketBankProgramEntity_.approvedAvance.id;
    private static final int __ID_avance = TicketBankProgramEntity_.avance.id;
    private static final int __ID_avancePercent = TicketBankProgramEntity_.avancePercent.id;
    private static final int __ID_years = TicketBankProgramEntity_.years.id;
    private static final int __ID_approvedYears = TicketBankProgramEntity_.approvedYears.id;
    private static final int __ID_monthlyPayment = TicketBankProgramEntity_.monthlyPayment.id;
    private static final int __ID_approvedMonthlyPayment = TicketBankProgramEntity_.approvedMonthlyPayment.id;
    private static final int __ID_comment = TicketBankProgramEntity_.comment.id;

    /**
     * Wraps the transaction and native handle; the entity metadata passed to super is always
     * TicketBankProgramEntity_.__INSTANCE.
     */
    public TicketBankProgramEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TicketBankProgramEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TicketBankProgramEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Builds one record across six native collect calls that must run in this order. The first
     * carries PUT_FLAG_FIRST, the middle four carry 0, and the last carries PUT_FLAG_COMPLETE plus
     * the entity id, so only that final call completes the object. Each null string is paired with
     * id 0 so the native side leaves that property out rather than storing a value; for example, a
     * null bankName sends (0, null) in the second call.
     */
    @Override
    public long put(TicketBankProgramEntity entity) {
        String setId = entity.getSetId();
        int __id_setId = setId != null ? __ID_setId : 0;
        String currencySymbol = entity.getCurrencySymbol();
        int __id_currencySymbol = currencySymbol != null ? __ID_currencySymbol : 0;
        String bankLogoPng = entity.getBankLogoPng();
        int __id_bankLogoPng = bankLogoPng != null ? __ID_bankLogoPng : 0;
        String bankLogoSvg = entity.getBankLogoSvg();
        int __id_bankLogoSvg = bankLogoSvg != null ? __ID_bankLogoSvg : 0;
        // First batch of four strings; the object id slot is 0 here because the real id is
        // supplied only in the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id_setId, setId, __id_currencySymbol, currencySymbol, __id_bankLogoPng, bankLogoPng, __id_bankLogoSvg, bankLogoSvg);
        String bankLogoSvgBackground = entity.getBankLogoSvgBackground();
        int __id_bankLogoSvgBackground = bankLogoSvgBackground != null ? __ID_bankLogoSvgBackground : 0;
        String bankName = entity.getBankName();
        int __id_bankName = bankName != null ? __ID_bankName : 0;
        String dateApproved = entity.getDateApproved();
        int __id_dateApproved = dateApproved != null ? __ID_dateApproved : 0;
        String dateEndApproved = entity.getDateEndApproved();
        int __id_dateEndApproved = dateEndApproved != null ? __ID_dateEndApproved : 0;
        // Later batches pass 0 as the flag, which marks them as continuations of the same record
        // started above.
        collect400000(cursor, 0, 0, __id_bankLogoSvgBackground, bankLogoSvgBackground, __id_bankName, bankName, __id_dateApproved, dateApproved, __id_dateEndApproved, dateEndApproved);
        String programText = entity.getProgramText();
        int __id_programText = programText != null ? __ID_programText : 0;
        String approvedBankRate = entity.getApprovedBankRate();
        int __id_approvedBankRate = approvedBankRate != null ? __ID_approvedBankRate : 0;
        String bankRate = entity.getBankRate();
        int __id_bankRate = bankRate != null ? __ID_bankRate : 0;
        String status = entity.getStatus();
        int __id_status = status != null ? __ID_status : 0;
        collect400000(cursor, 0, 0, __id_programText, programText, __id_approvedBankRate, approvedBankRate, __id_bankRate, bankRate, __id_status, status);
        String summ = entity.getSumm();
        int __id_summ = summ != null ? __ID_summ : 0;
        String approvedSumm = entity.getApprovedSumm();
        int __id_approvedSumm = approvedSumm != null ? __ID_approvedSumm : 0;
        String approvedAvance = entity.getApprovedAvance();
        int __id_approvedAvance = approvedAvance != null ? __ID_approvedAvance : 0;
        String avance = entity.getAvance();
        int __id_avance = avance != null ? __ID_avance : 0;
        collect400000(cursor, 0, 0, __id_summ, summ, __id_approvedSumm, approvedSumm, __id_approvedAvance, approvedAvance, __id_avance, avance);
        String avancePercent = entity.getAvancePercent();
        int __id_avancePercent = avancePercent != null ? __ID_avancePercent : 0;
        String years = entity.getYears();
        int __id_years = years != null ? __ID_years : 0;
        String approvedYears = entity.getApprovedYears();
        int __id_approvedYears = approvedYears != null ? __ID_approvedYears : 0;
        String monthlyPayment = entity.getMonthlyPayment();
        int __id_monthlyPayment = monthlyPayment != null ? __ID_monthlyPayment : 0;
        collect400000(cursor, 0, 0, __id_avancePercent, avancePercent, __id_years, years, __id_approvedYears, approvedYears, __id_monthlyPayment, monthlyPayment);
        String approvedMonthlyPayment = entity.getApprovedMonthlyPayment();
        int __id_approvedMonthlyPayment = approvedMonthlyPayment != null ? __ID_approvedMonthlyPayment : 0;
        String comment = entity.getComment();
        int __id_comment = comment != null ? __ID_comment : 0;
        // Closing call with the last two strings. Unused string, byte-array, long, int, float and
        // double slots are padded with id 0. isActive is the only numeric value and travels as a
        // long, 1 for true and 0 for false. The entity id passed in selects insert or update, and
        // the return value is the id the store used.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id_approvedMonthlyPayment, approvedMonthlyPayment, __id_comment, comment, 0, null, 0, null,
                __ID_isActive, entity.isActive() ? 1L : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writes the id back so the entity, later getId calls and later puts all refer to the same
        // stored record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Cursor factory exposed as TicketBankProgramEntity_.__CURSOR_FACTORY; each call wraps a new
     * native handle in a fresh cursor.
     */
    static final class Factory implements CursorFactory<TicketBankProgramEntity> {
        @Override
        public Cursor<TicketBankProgramEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TicketBankProgramEntityCursor(tx, cursor, boxStore);
        }
    }
}
