package com.veltario.models.data.ticket.lawyer

import com.google.gson.annotations.SerializedName

// --- Остальные параметры (необязательные) ---
data class CreateLawyerAdditionalRequest(
	@SerializedName("ObjectCost") private val objectCost: Long?,
	// --- Способ оплаты ---
	@SerializedName("ownMoney") private val ownValue: Long?,
	@SerializedName("creditFunds") private val creditValue: Long?,
	@SerializedName("spellOutSumSS") private val spellOutSumSS: Boolean?,
	// --- Полностью расшифрованная сумма по ДКП ---
	@SerializedName("afterRightReg") private val amountAfterRegistration: Long?,
	@SerializedName("beforeSignDKP") private val amountBefore: Long?,
	@SerializedName("inDayOfSignDKP") private val amountInDay: Long?,
	// --- Расчеты в безналичной форме ---
	@SerializedName("letterOfCreditSS") private val letterOfCredit: Long?,
	@SerializedName("bankCellSS") private val safeBox: Long?,
	@SerializedName("SBRSS") private val securePayment: Long?,
	@SerializedName("bankSBRSS") private val securePaymentBank: Long?,
	// --- Кредитные средства ---
	@SerializedName("bankCreditFunds") private val creditBank: Long?,
	@SerializedName("calcMethodCreditFunds") private val paymentTypeCredit: Long?,
	@SerializedName("whoCostsCreditFunds") private val expenseTypeCredit: Long?,
	// --- Депозит ---
	@SerializedName("depositAmount") private val deposit: Long?,
	// --- Дата основного договора ---
	@SerializedName("dateOfMainContract") private val dateContract: String?,
	// --- Предоплата ---
	@SerializedName("prepaidAmount") private val prepaid: Long?,
	// --- Соцпрограммы ---
	@SerializedName("socialProgramAmount") private val socialProgram: Long?,
	// --- Данные о продавце ---
	@SerializedName("maritalStatusOfSeller") private val maritalStatus: Long?,
	// --- Данные о покупателях ---
	@SerializedName("totalJointOwnershipOfBuyers") private val commonProperty: Boolean?,
	@SerializedName("sharedOwnershipOfBuyers") private val sharedBuyerOwnership: String?,
	// --- Описание объекта на момент подписания ДКП ---
	@SerializedName("listOfThingsInGiftAgreementAndCount") private val listThing: String?,
	// --- Перепланировка ---
	@SerializedName("overstatementSum") private val overstatementSum: Long?,
	@SerializedName("understatementSum") private val understatementSum: Long?,
	@SerializedName("replanning") private val replanning: Boolean?,
	// --- Скидка ---
	@SerializedName("buyerDiscount") private val buyerDiscount: Long?,
	@SerializedName("sellerDiscount") private val sellerDiscount: Long?,
	@SerializedName("advertiseObjectOnDeposit") private val advertiseObject: Boolean?,
)
