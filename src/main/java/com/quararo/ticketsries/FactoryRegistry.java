/*
 * Maps presenters, interactors, repositories, navigators and holders to the Toothpick factories
 * that build them, so a caller of getFactory can get a factory from a Class object. A single
 * HashMap is filled once in the constructor and turns each fully qualified class name into an
 * integer index from 0 to 254. A lookup reads that index and divides it by 200 to pick one of two
 * switch methods. That switch then constructs a new factory object for the index. When the name
 * has no index, the request goes to the child registries of the Toothpick base class. The map and
 * the two switches must stay in step, because the stored index is the only link between a class
 * name and the case that serves it.
 */
package com.quararo.ticketsries;

import com.quararo.ticketsries.business.compilation.CompilationInteractor$$Factory;
import com.quararo.ticketsries.business.internal.EvaluationInteractor$$Factory;
import com.quararo.ticketsries.business.internal.insurance.InsuranceInteractor$$Factory;
import com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor$$Factory;
import com.quararo.ticketsries.business.internal.photographing.InternalPhotographingTicketInteractor$$Factory;
import com.quararo.ticketsries.business.internal.security.SecurityTicketInteractor$$Factory;
import com.quararo.ticketsries.business.outlined.OutlinedTicketInteractor$$Factory;
import com.quararo.ticketsries.business.photographing.PhotographingTicketInteractor$$Factory;
import com.quararo.ticketsries.business.remuneration.RemunerationInteractor$$Factory;
import com.quararo.ticketsries.business.ticket.AllTicketsListDelegate$$Factory;
import com.quararo.ticketsries.business.ticket.BuyTicketsListDelegate$$Factory;
import com.quararo.ticketsries.business.ticket.LeaseTicketsListDelegate$$Factory;
import com.quararo.ticketsries.business.ticket.MortgageTicketsListDelegate$$Factory;
import com.quararo.ticketsries.business.ticket.NewTicketsListDelegate$$Factory;
import com.quararo.ticketsries.business.ticket.RentTicketsListDelegate$$Factory;
import com.quararo.ticketsries.business.ticket.SaleTicketsListDelegate$$Factory;
import com.quararo.ticketsries.business.ticket.TicketInteractor$$Factory;
import com.quararo.ticketsries.business.ticket.TicketsWithRecommendationsListDelegate$$Factory;
import com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor$$Factory;
import com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor$$Factory;
import com.quararo.ticketsries.businessspace.internal.delineation.DelineationTicketInteractor$$Factory;
import com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor$$Factory;
import com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor$$Factory;
import com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor$$Factory;
import com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor$$Factory;
import com.quararo.ticketsries.businessspace.ticket.FavoritesTicketsListDelegate$$Factory;
import com.quararo.ticketsries.businessspace.ticket.cancel.CancelReasonInteractor$$Factory;
import com.quararo.ticketsries.businessspace.ticket.cancel.CancelReasonRepository$$Factory;
import com.quararo.ticketsries.businessspace.ticket.deferred.DeferredReasonInteractor$$Factory;
import com.quararo.ticketsries.businessspace.ticket.deferred.DeferredReasonRepository$$Factory;
import com.quararo.ticketsries.businessspace.ticket.documents.PhotoInteractor$$Factory;
import com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor$$Factory;
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketDocumentsInteractor$$Factory;
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketDocumentsRepository$$Factory;
import com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketRepository$$Factory;
import com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketInteractor$$Factory;
import com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketRepository$$Factory;
import com.quararo.ticketsries.comments.TicketCommentsPresenter$$Factory;
import com.quararo.ticketsries.comments.lawyer.contract.ContractTicketCommentsPresenter$$Factory;
import com.quararo.ticketsries.comments.mortgage.MortgageTicketCommentsPresenter$$Factory;
import com.quararo.ticketsries.comments.stickersandbanners.StickersAndBannersCommentsPresenter$$Factory;
import com.quararo.ticketsries.commentsold.base.TicketCommentsHolderImpl$$Factory;
import com.quararo.ticketsries.commentsold.photographing.PhotographingTicketCommentsHolder$$Factory;
import com.quararo.ticketsries.compilation.CompilationTicketListHolderImpl$$Factory;
import com.quararo.ticketsries.compilation.CompilationsTicketListNavigatorImpl$$Factory;
import com.quararo.ticketsries.compilation.list.CompilationsHolder$$Factory;
import com.quararo.ticketsries.compilation.list.CompilationsListPresenter$$Factory;
import com.quararo.ticketsries.compilation.send.SendCompilationPresenter$$Factory;
import com.quararo.ticketsries.compilation.template.LetterTemplateConfiguration$$Factory;
import com.quararo.ticketsries.createobject.CreateObjectPresenter$$Factory;
import com.quararo.ticketsries.createobjectold.CounterTicketsListDelegate$$Factory;
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor$$Factory;
import com.quararo.ticketsries.data.comments.TicketCommentsRepository$$Factory;
import com.quararo.ticketsries.data.compilation.CompilationRepository$$Factory;
import com.quararo.ticketsries.data.internal.evaluation.EvaluationRepository$$Factory;
import com.quararo.ticketsries.data.internal.insurance.InsuranceRepository$$Factory;
import com.quararo.ticketsries.data.internal.lawyer.security.SecurityTicketRepository$$Factory;
import com.quararo.ticketsries.data.internal.photographing.InternalPhotographingTicketRepository$$Factory;
import com.quararo.ticketsries.data.outlined.OutlinedTicketRepository$$Factory;
import com.quararo.ticketsries.data.photographing.PhotographingTicketRepository$$Factory;
import com.quararo.ticketsries.data.remuneration.RemunerationRepository$$Factory;
import com.quararo.ticketsries.data.ticket.TicketRepository$$Factory;
import com.quararo.ticketsries.data.ticket.documents.TicketDocumentsRepository$$Factory;
import com.quararo.ticketsries.data.ticket.pik.PikInteractor$$Factory;
import com.quararo.ticketsries.data.ticket.pik.PikRepository$$Factory;
import com.quararo.ticketsries.dataspace.internal.InternalTicketsRepository$$Factory;
import com.quararo.ticketsries.dataspace.internal.delineation.DelineationTicketRepository$$Factory;
import com.quararo.ticketsries.dataspace.internal.juristic.JuristicTicketRepository$$Factory;
import com.quararo.ticketsries.dataspace.internal.mortgage.MortgageTicketRepository$$Factory;
import com.quararo.ticketsries.dataspace.internal.stickersandbanners.StickersAndBannersRepository$$Factory;
import com.quararo.ticketsries.dataspace.onlinecontract.OnlineContractRepository$$Factory;
import com.quararo.ticketsries.dataspace.ticket.documents.PhotoRepository$$Factory;
import com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.RealtorsSurveyRepository$$Factory;
import com.quararo.ticketsries.demands.TicketDemandListPresenter$$Factory;
import com.quararo.ticketsries.demands.TicketDemandPresenter$$Factory;
import com.quararo.ticketsries.detailed.DetailedTicketPresenter$$Factory;
import com.quararo.ticketsries.detailed.cancel.CancelTicketPresenter$$Factory;
import com.quararo.ticketsries.detailed.delay.DeferTicketPresenter$$Factory;
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderPresenter$$Factory;
import com.quararo.ticketsries.detailed.regionalbanner.RegionalBannerPresenter$$Factory;
import com.quararo.ticketsries.detailed.regionalbanner.refuseregional.RefuseRegionalPresenter$$Factory;
import com.quararo.ticketsries.detailed.transfer.TransferTicketPresenter$$Factory;
import com.quararo.ticketsries.detailed.transfer.selectors.TransferTicketUserConfiguration$$Factory;
import com.quararo.ticketsries.detailed.transfer.selectors.TransferTicketsReasonsConfiguration$$Factory;
import com.quararo.ticketsries.documents.TicketDocumentsPresenter$$Factory;
import com.quararo.ticketsries.documents.camera.CameraPresenter$$Factory;
import com.quararo.ticketsries.documents.inform.AddCommentForNotificationPresenter$$Factory;
import com.quararo.ticketsries.documents.inform.StatusNotificationHolder$$Factory;
import com.quararo.ticketsries.documents.realtorssurvey.SurveyPresenter$$Factory;
import com.quararo.ticketsries.documents.realtorssurvey.listdocuments.ListDocumentsPresenter$$Factory;
import com.quararo.ticketsries.documents.realtorssurvey.sendchatbot.SendChatBotPresenter$$Factory;
import com.quararo.ticketsries.documents.realtorssurvey.viewanswers.SurveyAnswersPresenter$$Factory;
import com.quararo.ticketsries.documents.uploads.TicketDocumentUploadPresenter$$Factory;
import com.quararo.ticketsries.documents.viewer.DocumentViewerPresenter$$Factory;
import com.quararo.ticketsries.documentsold.sharedocuments.ShareDocumentConfiguration$$Factory;
import com.quararo.ticketsries.documentsold.type.DocumentTypeConfiguration$$Factory;
import com.quararo.ticketsries.documentsold.type.DocumentTypeNextConfiguration$$Factory;
import com.quararo.ticketsries.edit.EditTicketPresenter$$Factory;
import com.quararo.ticketsries.edit.phones.EditPhoneTicketPresenter$$Factory;
import com.quararo.ticketsries.edit.sources.SourcesDetailConfiguration$$Factory;
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.InternalTicketsHolder$$Factory;
import com.quararo.ticketsries.internaltickets.InternalTicketsPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.create.evaluation.CreateEvaluationTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.create.insurance.CreateInsuranceTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.create.lawyer.ActualCostHolder$$Factory;
import com.quararo.ticketsries.internaltickets.create.lawyer.CreateLawyerTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket.CounterTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.create.lawyer.documents.SelectedDocumentsConfiguration$$Factory;
import com.quararo.ticketsries.internaltickets.create.mortgage.CreateMortgageTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypePresenter$$Factory;
import com.quararo.ticketsries.internaltickets.delineation.DelineationTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.evaluation.EvaluationTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.insurance.InsuranceTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.lawyer.JuristicTasksPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.lawyer.audit.AuditTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.lawyer.contract.ContractTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadDocumentsPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadedDocumentsHolder$$Factory;
import com.quararo.ticketsries.internaltickets.lawyer.onlinecontract.JuristicOnlineContractPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.lawyer.security.SecurityTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.list.InternalTicketsListPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.pickticket.PickTicketPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.CreateBannerInstallationTaskPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks.MakingBannerTasksPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.CreateBannerOrderTaskPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts.BannerOrdersLayoutsPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.CreateStickerTaskPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.DistrictsHolder$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.StickingLayoutItemHolder$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district.StickingDistrictPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts.StickingLayoutsPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.SelectedDistrictsHolder$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.StickerTaskPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts.SelectedDistrictsPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.tasks.StickerAndBannerTasksPresenter$$Factory;
import com.quararo.ticketsries.internaltickets.stickersandbanners.type.StickerAndBannerTypesPresenter$$Factory;
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.LawyerDocumentTypeSelectorPresenter$$Factory;
import com.quararo.ticketsries.internalticketsold.lawyer.LawyerTicketPresenter$$Factory;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.OnlineContractPresenter$$Factory;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit.LawyerEditParticipantsPresenter$$Factory;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.holder.OnlineContractHolder$$Factory;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send.SendOnlineContractPresenter$$Factory;
import com.quararo.ticketsries.interregional.TransferToInterregionalPresenter$$Factory;
import com.quararo.ticketsries.list.MortgageTicketsListNavigatorImpl$$Factory;
import com.quararo.ticketsries.list.TicketListHolderImpl$$Factory;
import com.quararo.ticketsries.list.TicketListNavigatorImpl$$Factory;
import com.quararo.ticketsries.list.TicketsListPresenter$$Factory;
import com.quararo.ticketsries.mortgageticket.MortgageTicketPresenter$$Factory;
import com.quararo.ticketsries.mortgageticket.bankprogram.MortgageBankProgramPresenter$$Factory;
import com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram.SberMatrixDealProgramPresenter$$Factory;
import com.quararo.ticketsries.navigation.AllTicketNavigator$$Factory;
import com.quararo.ticketsries.navigation.BuyTicketNavigator$$Factory;
import com.quararo.ticketsries.navigation.LeaseTicketNavigator$$Factory;
import com.quararo.ticketsries.navigation.MortgageTicketNavigator$$Factory;
import com.quararo.ticketsries.navigation.RentTicketNavigator$$Factory;
import com.quararo.ticketsries.navigation.SaleTicketNavigator$$Factory;
import com.quararo.ticketsries.navigationold.NewTicketNavigator$$Factory;
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.OnlineContractClientInfoPresenter$$Factory;
import com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo.OnlineContractInfoPresenter$$Factory;
import com.quararo.ticketsries.onlinecontract.typeselector.OnlineContractTypeConfiguration$$Factory;
import com.quararo.ticketsries.onlinecontracthistory.OnlineContractHistoryPresenter$$Factory;
import com.quararo.ticketsries.onlinecontractold.onlinecontract.section.OnlineContractSectionPresenter$$Factory;
import com.quararo.ticketsries.photographing.detail.PhotographingDetailPresenter$$Factory;
import com.quararo.ticketsries.photographing.list.PhotographingTicketsPresenter$$Factory;
import com.quararo.ticketsries.remuneration.RemunerationPresenter$$Factory;
import com.quararo.ticketsries.remunerationold.rentlease.AgencyHolder$$Factory;
import com.quararo.ticketsries.remunerationold.rentlease.RemunerationRentLeasePresenter$$Factory;
import com.quararo.ticketsries.remunerationold.rentlease.objectaddress.ObjectAddressPresenter$$Factory;
import com.quararo.ticketsries.remunerationold.rentlease.objectsearch.ObjectSearchPresenter$$Factory;
import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.DealWithDeveloperPresenter$$Factory;
import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.MortgagePresenter$$Factory;
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.TradeDataPresenter$$Factory;
import com.quararo.ticketsries.remunerationold.sellbuy.withanotheran.JointWithAnotherANPresenter$$Factory;
import com.quararo.ticketsries.search.TicketsPresenter$$Factory;
import com.quararo.ticketsries.searchForDuplicates.SearchForDuplicatesPresenter$$Factory;
import com.quararo.ticketsries.selectors.reasoncharacteristics.ReasonCharacteristicsConfiguration$$Factory;
import com.quararo.ticketsries.share.ShareListNavigatorImpl$$Factory;
import com.quararo.ticketsries.ticketrecommendations.TicketRecommendationsPresenter$$Factory;
import com.quararo.ticketsries.ticketselect.TicketSelectDialogPresenter$$Factory;
import com.quararo.ticketsries.ticketselect.delegate.mortgage.CreateMortgageTicketFromListDelegate$$Factory;
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterHolder$$Factory;
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterPresenter$$Factory;
import com.quararo.ticketsries.ticketstageold.TicketStagePresenter$$Factory;

import java.util.HashMap;
import java.util.Map;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

/**
 * This registry allows you to access to all the factories you need to get fully initialized instances of objects to inject .
 */
@SuppressWarnings("ALL")
public final class FactoryRegistry extends AbstractFactoryRegistry {
    /**
     * Keys are the names that Class.getName() returns for each registered class, and values are
     * indexes from 0 to 254 into the two switch methods. The field is final, and only the
     * constructor and the two register methods it calls write to it; after construction every
     * method here only reads it. Keys are full names, not simple names, because many simple names
     * repeat across packages: TicketInteractor, for example, is registered at both index 16 and
     * index 34.
     */
    private final Map<String, Integer> classNameToIndex;

    /**
     * Builds the whole lookup table at once, so the first getFactory call already sees all 255
     * entries. No factory is created here; factory objects are constructed only later, inside the
     * switch methods, when a matching class is requested.
     */
    public FactoryRegistry() {
        // A plain HashMap with default capacity, which grows while the 255 entries are added. The
        // raw type is covered by the SuppressWarnings annotation on the class, and the map is
        // still used only with String keys and Integer values.
        this.classNameToIndex = new HashMap();
        // The two register calls could run in either order, since their index ranges 0 to 199 and
        // 200 to 254 do not overlap and each key is put exactly once. Both must finish before the
        // constructor returns. A name left out of the map can never reach its switch case, and
        // getFactory would pass that class on to the child registries.
        this.registerGroup0();
        this.registerGroup1();
    }

    /**
     * Fills indexes 0 to 199, which are exactly the indexes for which index / 200 is 0 and which
     * getFromGroup0 serves. Moving this boundary means changing this method, registerGroup1, the
     * divisor in getFromThisRegistry and both case lists together.
     */
    private void registerGroup0() {
        // Index 0 belongs to the CompilationInteractor in business.compilation. A request for that
        // class reads 0, 0 / 200 is 0, and case 0 of getFromGroup0 builds the imported
        // CompilationInteractor$$Factory. Keys are listed in ascending character order of the full
        // name, and each index equals the key's position in that order. Inserting a new class in
        // the middle therefore shifts every later index, in the map and in the switches alike.
        this.classNameToIndex.put("com.quararo.ticketsries.business.compilation.CompilationInteractor", Integer.valueOf(0));
        this.classNameToIndex.put("com.quararo.ticketsries.business.internal.EvaluationInteractor", Integer.valueOf(1));
        this.classNameToIndex.put("com.quararo.ticketsries.business.internal.insurance.InsuranceInteractor", Integer.valueOf(2));
        this.classNameToIndex.put("com.quararo.ticketsries.business.internal.lawyer.LawyerTicketInteractor", Integer.valueOf(3));
        this.classNameToIndex.put("com.quararo.ticketsries.business.internal.photographing.InternalPhotographingTicketInteractor", Integer.valueOf(4));
        this.classNameToIndex.put("com.quararo.ticketsries.business.internal.security.SecurityTicketInteractor", Integer.valueOf(5));
        this.classNameToIndex.put("com.quararo.ticketsries.business.outlined.OutlinedTicketInteractor", Integer.valueOf(6));
        this.classNameToIndex.put("com.quararo.ticketsries.business.photographing.PhotographingTicketInteractor", Integer.valueOf(7));
        this.classNameToIndex.put("com.quararo.ticketsries.business.remuneration.RemunerationInteractor", Integer.valueOf(8));
        this.classNameToIndex.put("com.quararo.ticketsries.business.ticket.AllTicketsListDelegate", Integer.valueOf(9));
        this.classNameToIndex.put("com.quararo.ticketsries.business.ticket.BuyTicketsListDelegate", Integer.valueOf(10));
        this.classNameToIndex.put("com.quararo.ticketsries.business.ticket.LeaseTicketsListDelegate", Integer.valueOf(11));
        this.classNameToIndex.put("com.quararo.ticketsries.business.ticket.MortgageTicketsListDelegate", Integer.valueOf(12));
        this.classNameToIndex.put("com.quararo.ticketsries.business.ticket.NewTicketsListDelegate", Integer.valueOf(13));
        this.classNameToIndex.put("com.quararo.ticketsries.business.ticket.RentTicketsListDelegate", Integer.valueOf(14));
        this.classNameToIndex.put("com.quararo.ticketsries.business.ticket.SaleTicketsListDelegate", Integer.valueOf(15));
        this.classNameToIndex.put("com.quararo.ticketsries.business.ticket.TicketInteractor", Integer.valueOf(16));
        this.classNameToIndex.put("com.quararo.ticketsries.business.ticket.TicketsWithRecommendationsListDelegate", Integer.valueOf(17));
        this.classNameToIndex.put("com.quararo.ticketsries.business.ticket.documents.TicketDocumentsInteractor", Integer.valueOf(18));
        // Index 19 is a second class with the simple name CompilationInteractor, this one in
        // businessspace.compilation. Only the package part of the key separates it from index 0.
        // Case 19 has to spell out the full name of its factory, because the import already binds
        // the short name to the business.compilation factory.
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.compilation.CompilationInteractor", Integer.valueOf(19));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.internal.InternalTicketsInteractor", Integer.valueOf(20));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.internal.delineation.DelineationTicketInteractor", Integer.valueOf(21));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.internal.juristic.JuristicTicketInteractor", Integer.valueOf(22));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.internal.mortgage.MortgageTicketInteractor", Integer.valueOf(23));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.internal.stickersandbanners.StickersAndBannersInteractor", Integer.valueOf(24));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.onlinecontract.OnlineContractInteractor", Integer.valueOf(25));
        // Index 26 repeats the simple name of index 8, RemunerationInteractor, under
        // businessspace.remuneration. A request for the business.remuneration class gets 8 and the
        // imported factory, while a request for this class gets 26 and the fully qualified factory
        // in case 26. Swapping the two numbers would hand each caller the factory of the other
        // class.
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.remuneration.RemunerationInteractor", Integer.valueOf(26));
        // Indexes 27 to 34 hold the ticket list delegates and TicketInteractor of
        // businessspace.ticket, and most of them share simple names with indexes 9 to 17 in
        // business.ticket. The two sets differ: FavoritesTicketsListDelegate at 29 exists only
        // here, while NewTicketsListDelegate at 13 and TicketsWithRecommendationsListDelegate at
        // 17 exist only under business.ticket.
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.AllTicketsListDelegate", Integer.valueOf(27));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.BuyTicketsListDelegate", Integer.valueOf(28));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.FavoritesTicketsListDelegate", Integer.valueOf(29));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.LeaseTicketsListDelegate", Integer.valueOf(30));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.MortgageTicketsListDelegate", Integer.valueOf(31));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.RentTicketsListDelegate", Integer.valueOf(32));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.SaleTicketsListDelegate", Integer.valueOf(33));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.TicketInteractor", Integer.valueOf(34));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.cancel.CancelReasonInteractor", Integer.valueOf(35));
        // CancelReasonRepository sits under a businessspace package next to its interactor at 35.
        // The registry places every class by its full name alone, so the layer a package name
        // suggests has no effect on the lookup. Indexes 35 to 38 alternate between interactor and
        // repository because Interactor sorts before Repository.
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.cancel.CancelReasonRepository", Integer.valueOf(36));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.deferred.DeferredReasonInteractor", Integer.valueOf(37));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.deferred.DeferredReasonRepository", Integer.valueOf(38));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.documents.PhotoInteractor", Integer.valueOf(39));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor", Integer.valueOf(40));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.documents.realtorssurvey.RealtorsSurveyInteractor", Integer.valueOf(41));
        // Indexes 42 to 45 sit under the businessspace create.lawyer package.
        // LawyerTicketDocumentsInteractor comes before LawyerTicketDocumentsRepository, and both
        // come before LawyerTicketInteractor because 'D' sorts before 'I'. That gives the order
        // 42, 43, 44, 45 seen here.
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketDocumentsInteractor", Integer.valueOf(42));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketDocumentsRepository", Integer.valueOf(43));
        // Index 44 is the second LawyerTicketInteractor. The first, at index 3, is in
        // business.internal.lawyer and owns the imported short name, so case 44 names its factory
        // in full. A caller holding the Class object of either one gets only that class's factory,
        // since the key is the exact class name.
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketInteractor", Integer.valueOf(44));
        // Index 45 is one of two classes named LawyerTicketRepository; the other is at index 73 in
        // data.internal.lawyer. Here the businessspace class has the import, so case 73, not case
        // 45, is the one that uses the fully qualified factory name.
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketRepository", Integer.valueOf(45));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketInteractor", Integer.valueOf(46));
        this.classNameToIndex.put("com.quararo.ticketsries.businessspace.ticket.transfer.TransferTicketRepository", Integer.valueOf(47));
        // Index 48 is the TicketCommentsPresenter of the comments package, and index 52 is a class
        // of the same simple name in commentsold. Because "comments." sorts before "commentsold",
        // the comments presenters at 48 to 51 come first and the commentsold entries follow at 52
        // to 54.
        this.classNameToIndex.put("com.quararo.ticketsries.comments.TicketCommentsPresenter", Integer.valueOf(48));
        this.classNameToIndex.put("com.quararo.ticketsries.comments.lawyer.contract.ContractTicketCommentsPresenter", Integer.valueOf(49));
        this.classNameToIndex.put("com.quararo.ticketsries.comments.mortgage.MortgageTicketCommentsPresenter", Integer.valueOf(50));
        this.classNameToIndex.put("com.quararo.ticketsries.comments.stickersandbanners.StickersAndBannersCommentsPresenter", Integer.valueOf(51));
        // Index 52 is the only commentsold entry that shares a simple name with the comments
        // package; its two holder classes at 53 and 54 have no counterpart there. Case 52 builds
        // its factory by full name, while cases 53 and 54 use imports.
        this.classNameToIndex.put("com.quararo.ticketsries.commentsold.TicketCommentsPresenter", Integer.valueOf(52));
        this.classNameToIndex.put("com.quararo.ticketsries.commentsold.base.TicketCommentsHolderImpl", Integer.valueOf(53));
        this.classNameToIndex.put("com.quararo.ticketsries.commentsold.photographing.PhotographingTicketCommentsHolder", Integer.valueOf(54));
        this.classNameToIndex.put("com.quararo.ticketsries.compilation.CompilationTicketListHolderImpl", Integer.valueOf(55));
        this.classNameToIndex.put("com.quararo.ticketsries.compilation.CompilationsTicketListNavigatorImpl", Integer.valueOf(56));
        this.classNameToIndex.put("com.quararo.ticketsries.compilation.list.CompilationsHolder", Integer.valueOf(57));
        this.classNameToIndex.put("com.quararo.ticketsries.compilation.list.CompilationsListPresenter", Integer.valueOf(58));
        this.classNameToIndex.put("com.quararo.ticketsries.compilation.send.SendCompilationPresenter", Integer.valueOf(59));
        this.classNameToIndex.put("com.quararo.ticketsries.compilation.template.LetterTemplateConfiguration", Integer.valueOf(60));
        // Indexes 61 to 64 repeat four simple names under compilationold.
        // CompilationTicketListHolderImpl appears at 55 and 61, CompilationsListPresenter at 58
        // and 62, SendCompilationPresenter at 59 and 63, and LetterTemplateConfiguration at 60 and
        // 64. The compilationold set has nothing matching CompilationsTicketListNavigatorImpl at
        // 56 or CompilationsHolder at 57.
        this.classNameToIndex.put("com.quararo.ticketsries.compilationold.CompilationTicketListHolderImpl", Integer.valueOf(61));
        this.classNameToIndex.put("com.quararo.ticketsries.compilationold.list.CompilationsListPresenter", Integer.valueOf(62));
        this.classNameToIndex.put("com.quararo.ticketsries.compilationold.send.SendCompilationPresenter", Integer.valueOf(63));
        this.classNameToIndex.put("com.quararo.ticketsries.compilationold.template.LetterTemplateConfiguration", Integer.valueOf(64));
        this.classNameToIndex.put("com.quararo.ticketsries.createobject.CreateObjectPresenter", Integer.valueOf(65));
        this.classNameToIndex.put("com.quararo.ticketsries.createobjectold.CounterTicketsListDelegate", Integer.valueOf(66));
        this.classNameToIndex.put("com.quararo.ticketsries.createobjectold.CreateObjectPresenter", Integer.valueOf(67));
        // Indexes 68 and 69 are TicketCommentsInteractor and TicketCommentsRepository in
        // data.comments, and indexes 83 and 84 carry the same simple names in dataspace.comments.
        // The map tells them apart only by package. The switch uses the imported factories for 68
        // and 69 and full names for 83 and 84.
        this.classNameToIndex.put("com.quararo.ticketsries.data.comments.TicketCommentsInteractor", Integer.valueOf(68));
        this.classNameToIndex.put("com.quararo.ticketsries.data.comments.TicketCommentsRepository", Integer.valueOf(69));
        this.classNameToIndex.put("com.quararo.ticketsries.data.compilation.CompilationRepository", Integer.valueOf(70));
        this.classNameToIndex.put("com.quararo.ticketsries.data.internal.evaluation.EvaluationRepository", Integer.valueOf(71));
        this.classNameToIndex.put("com.quararo.ticketsries.data.internal.insurance.InsuranceRepository", Integer.valueOf(72));
        // Index 73, data.internal.lawyer.LawyerTicketRepository, shares its simple name with index
        // 45. Its package sorts under data, so it sits far from 45 in the numbering even though
        // the simple names match.
        this.classNameToIndex.put("com.quararo.ticketsries.data.internal.lawyer.LawyerTicketRepository", Integer.valueOf(73));
        this.classNameToIndex.put("com.quararo.ticketsries.data.internal.lawyer.security.SecurityTicketRepository", Integer.valueOf(74));
        this.classNameToIndex.put("com.quararo.ticketsries.data.internal.photographing.InternalPhotographingTicketRepository", Integer.valueOf(75));
        this.classNameToIndex.put("com.quararo.ticketsries.data.outlined.OutlinedTicketRepository", Integer.valueOf(76));
        this.classNameToIndex.put("com.quararo.ticketsries.data.photographing.PhotographingTicketRepository", Integer.valueOf(77));
        this.classNameToIndex.put("com.quararo.ticketsries.data.remuneration.RemunerationRepository", Integer.valueOf(78));
        this.classNameToIndex.put("com.quararo.ticketsries.data.ticket.TicketRepository", Integer.valueOf(79));
        this.classNameToIndex.put("com.quararo.ticketsries.data.ticket.documents.TicketDocumentsRepository", Integer.valueOf(80));
        // Index 81 is an interactor that lives in a data package, next to its repository at 82.
        // Entries are placed by full name in character order, not by kind, so interactors,
        // repositories and presenters are interleaved wherever their packages fall.
        this.classNameToIndex.put("com.quararo.ticketsries.data.ticket.pik.PikInteractor", Integer.valueOf(81));
        this.classNameToIndex.put("com.quararo.ticketsries.data.ticket.pik.PikRepository", Integer.valueOf(82));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.comments.TicketCommentsInteractor", Integer.valueOf(83));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.comments.TicketCommentsRepository", Integer.valueOf(84));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.compilation.CompilationRepository", Integer.valueOf(85));
        // Index 86 opens dataspace.internal. InternalTicketsRepository comes before the
        // delineation, juristic, mortgage and stickersandbanners subpackages, because uppercase
        // 'I' sorts before their lowercase first letters.
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.internal.InternalTicketsRepository", Integer.valueOf(86));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.internal.delineation.DelineationTicketRepository", Integer.valueOf(87));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.internal.juristic.JuristicTicketRepository", Integer.valueOf(88));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.internal.mortgage.MortgageTicketRepository", Integer.valueOf(89));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.internal.stickersandbanners.StickersAndBannersRepository", Integer.valueOf(90));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.onlinecontract.OnlineContractRepository", Integer.valueOf(91));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.remuneration.RemunerationRepository", Integer.valueOf(92));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.ticket.TicketRepository", Integer.valueOf(93));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.ticket.documents.PhotoRepository", Integer.valueOf(94));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.ticket.documents.TicketDocumentsRepository", Integer.valueOf(95));
        this.classNameToIndex.put("com.quararo.ticketsries.dataspace.ticket.documents.realtorssurvey.RealtorsSurveyRepository", Integer.valueOf(96));
        // Indexes 97 and 98 begin the demands package. TicketDemandListPresenter comes before
        // TicketDemandPresenter because 'L' sorts before 'P' at the first character where the two
        // names differ.
        this.classNameToIndex.put("com.quararo.ticketsries.demands.TicketDemandListPresenter", Integer.valueOf(97));
        this.classNameToIndex.put("com.quararo.ticketsries.demands.TicketDemandPresenter", Integer.valueOf(98));
        this.classNameToIndex.put("com.quararo.ticketsries.detailed.DetailedTicketPresenter", Integer.valueOf(99));
        this.classNameToIndex.put("com.quararo.ticketsries.detailed.cancel.CancelTicketPresenter", Integer.valueOf(100));
        this.classNameToIndex.put("com.quararo.ticketsries.detailed.delay.DeferTicketPresenter", Integer.valueOf(101));
        this.classNameToIndex.put("com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderPresenter", Integer.valueOf(102));
        this.classNameToIndex.put("com.quararo.ticketsries.detailed.regionalbanner.RegionalBannerPresenter", Integer.valueOf(103));
        this.classNameToIndex.put("com.quararo.ticketsries.detailed.regionalbanner.refuseregional.RefuseRegionalPresenter", Integer.valueOf(104));
        this.classNameToIndex.put("com.quararo.ticketsries.detailed.transfer.TransferTicketPresenter", Integer.valueOf(105));
        this.classNameToIndex.put("com.quararo.ticketsries.detailed.transfer.selectors.TransferTicketUserConfiguration", Integer.valueOf(106));
        this.classNameToIndex.put("com.quararo.ticketsries.detailed.transfer.selectors.TransferTicketsReasonsConfiguration", Integer.valueOf(107));
        // Indexes 108 to 110 are the detailedold counterparts of DetailedTicketPresenter at 99,
        // CancelTicketPresenter at 100 and TransferTicketPresenter at 105. Nothing in detailedold
        // matches the defer, fixation builder, regional banner or transfer selector entries at 101
        // to 104, 106 and 107.
        this.classNameToIndex.put("com.quararo.ticketsries.detailedold.DetailedTicketPresenter", Integer.valueOf(108));
        this.classNameToIndex.put("com.quararo.ticketsries.detailedold.cancel.CancelTicketPresenter", Integer.valueOf(109));
        this.classNameToIndex.put("com.quararo.ticketsries.detailedold.transfer.TransferTicketPresenter", Integer.valueOf(110));
        this.classNameToIndex.put("com.quararo.ticketsries.documents.TicketDocumentsPresenter", Integer.valueOf(111));
        this.classNameToIndex.put("com.quararo.ticketsries.documents.camera.CameraPresenter", Integer.valueOf(112));
        this.classNameToIndex.put("com.quararo.ticketsries.documents.inform.AddCommentForNotificationPresenter", Integer.valueOf(113));
        this.classNameToIndex.put("com.quararo.ticketsries.documents.inform.StatusNotificationHolder", Integer.valueOf(114));
        this.classNameToIndex.put("com.quararo.ticketsries.documents.realtorssurvey.SurveyPresenter", Integer.valueOf(115));
        this.classNameToIndex.put("com.quararo.ticketsries.documents.realtorssurvey.listdocuments.ListDocumentsPresenter", Integer.valueOf(116));
        this.classNameToIndex.put("com.quararo.ticketsries.documents.realtorssurvey.sendchatbot.SendChatBotPresenter", Integer.valueOf(117));
        this.classNameToIndex.put("com.quararo.ticketsries.documents.realtorssurvey.viewanswers.SurveyAnswersPresenter", Integer.valueOf(118));
        this.classNameToIndex.put("com.quararo.ticketsries.documents.uploads.TicketDocumentUploadPresenter", Integer.valueOf(119));
        this.classNameToIndex.put("com.quararo.ticketsries.documents.viewer.DocumentViewerPresenter", Integer.valueOf(120));
        // Each of indexes 121 to 128 under documentsold shares its simple name with another entry.
        // Five match the documents package (111, 113, 114, 119, 120), and three match the
        // selectors packages (244, 241, 242). For 124 to 126 the documentsold factories have the
        // imports, so cases 241, 242 and 244 are the fully qualified ones.
        this.classNameToIndex.put("com.quararo.ticketsries.documentsold.TicketDocumentsPresenter", Integer.valueOf(121));
        this.classNameToIndex.put("com.quararo.ticketsries.documentsold.inform.AddCommentForNotificationPresenter", Integer.valueOf(122));
        this.classNameToIndex.put("com.quararo.ticketsries.documentsold.inform.StatusNotificationHolder", Integer.valueOf(123));
        this.classNameToIndex.put("com.quararo.ticketsries.documentsold.sharedocuments.ShareDocumentConfiguration", Integer.valueOf(124));
        this.classNameToIndex.put("com.quararo.ticketsries.documentsold.type.DocumentTypeConfiguration", Integer.valueOf(125));
        this.classNameToIndex.put("com.quararo.ticketsries.documentsold.type.DocumentTypeNextConfiguration", Integer.valueOf(126));
        this.classNameToIndex.put("com.quararo.ticketsries.documentsold.uploads.TicketDocumentUploadPresenter", Integer.valueOf(127));
        this.classNameToIndex.put("com.quararo.ticketsries.documentsold.viewer.DocumentViewerPresenter", Integer.valueOf(128));
        this.classNameToIndex.put("com.quararo.ticketsries.edit.EditTicketPresenter", Integer.valueOf(129));
        this.classNameToIndex.put("com.quararo.ticketsries.edit.phones.EditPhoneTicketPresenter", Integer.valueOf(130));
        this.classNameToIndex.put("com.quararo.ticketsries.edit.sources.SourcesDetailConfiguration", Integer.valueOf(131));
        // Index 132 is the only editold entry and shares its simple name with EditTicketPresenter
        // at 129. The phone and sources entries at 130 and 131 have no editold counterpart.
        this.classNameToIndex.put("com.quararo.ticketsries.editold.EditTicketPresenter", Integer.valueOf(132));
        this.classNameToIndex.put("com.quararo.ticketsries.forwardingselector.ForwardingSelectorPresenter", Integer.valueOf(133));
        // Indexes 134 to 173 hold the internaltickets package tree, the longest run in this group.
        // The two top-level classes at 134 and 135 come first, because uppercase 'I' sorts before
        // the lowercase names of the create, lawyer and stickersandbanners subpackages.
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.InternalTicketsHolder", Integer.valueOf(134));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.InternalTicketsPresenter", Integer.valueOf(135));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.create.evaluation.CreateEvaluationTicketPresenter", Integer.valueOf(136));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.create.insurance.CreateInsuranceTicketPresenter", Integer.valueOf(137));
        // ActualCostHolder at 138 sorts before CreateLawyerTicketPresenter at 139 and before the
        // actualcost subpackage at 140, because uppercase 'A' and 'C' come before lowercase 'a'. A
        // second ActualCostHolder, in internalticketsold, sits at 175.
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.create.lawyer.ActualCostHolder", Integer.valueOf(138));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.create.lawyer.CreateLawyerTicketPresenter", Integer.valueOf(139));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostPresenter", Integer.valueOf(140));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket.CounterTicketPresenter", Integer.valueOf(141));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.create.lawyer.documents.SelectedDocumentsConfiguration", Integer.valueOf(142));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.create.mortgage.CreateMortgageTicketPresenter", Integer.valueOf(143));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypePresenter", Integer.valueOf(144));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.delineation.DelineationTicketPresenter", Integer.valueOf(145));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.evaluation.EvaluationTicketPresenter", Integer.valueOf(146));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.insurance.InsuranceTicketPresenter", Integer.valueOf(147));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.lawyer.JuristicTasksPresenter", Integer.valueOf(148));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.lawyer.audit.AuditTicketPresenter", Integer.valueOf(149));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.lawyer.contract.ContractTicketPresenter", Integer.valueOf(150));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadDocumentsPresenter", Integer.valueOf(151));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadedDocumentsHolder", Integer.valueOf(152));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.lawyer.onlinecontract.JuristicOnlineContractPresenter", Integer.valueOf(153));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.lawyer.security.SecurityTicketPresenter", Integer.valueOf(154));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.list.InternalTicketsListPresenter", Integer.valueOf(155));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketPresenter", Integer.valueOf(156));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.pickticket.PickTicketPresenter", Integer.valueOf(157));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskPresenter", Integer.valueOf(158));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskPresenter", Integer.valueOf(159));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.CreateBannerInstallationTaskPresenter", Integer.valueOf(160));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks.MakingBannerTasksPresenter", Integer.valueOf(161));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.CreateBannerOrderTaskPresenter", Integer.valueOf(162));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts.BannerOrdersLayoutsPresenter", Integer.valueOf(163));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.CreateStickerTaskPresenter", Integer.valueOf(164));
        // DistrictsHolder at 165 and SelectedDistrictsHolder at 169 are different names in
        // different packages, create.sticker and sticker. Each has its own key and its own case,
        // so changing one leaves the other's lookup untouched.
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.DistrictsHolder", Integer.valueOf(165));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.StickingLayoutItemHolder", Integer.valueOf(166));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district.StickingDistrictPresenter", Integer.valueOf(167));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts.StickingLayoutsPresenter", Integer.valueOf(168));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.SelectedDistrictsHolder", Integer.valueOf(169));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.StickerTaskPresenter", Integer.valueOf(170));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts.SelectedDistrictsPresenter", Integer.valueOf(171));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.tasks.StickerAndBannerTasksPresenter", Integer.valueOf(172));
        this.classNameToIndex.put("com.quararo.ticketsries.internaltickets.stickersandbanners.type.StickerAndBannerTypesPresenter", Integer.valueOf(173));
        // Indexes 174 to 188 are the internalticketsold tree. Many of them repeat a simple name
        // from the internaltickets run, for example InternalTicketsPresenter at 135 and 174, and
        // PickTicketPresenter at 157 and 188. For these pairs the internaltickets factories hold
        // the imports, so the internalticketsold cases are written in full.
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.InternalTicketsPresenter", Integer.valueOf(174));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.create.lawyer.ActualCostHolder", Integer.valueOf(175));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.create.lawyer.CreateLawyerTicketPresenter", Integer.valueOf(176));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost.ActualCostPresenter", Integer.valueOf(177));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.create.lawyer.documents.LawyerDocumentTypeSelectorPresenter", Integer.valueOf(178));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.create.mortgage.CreateMortgageTicketPresenter", Integer.valueOf(179));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.create.type.InternalTicketTypePresenter", Integer.valueOf(180));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.lawyer.LawyerTicketPresenter", Integer.valueOf(181));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.lawyer.contract.ContractTicketPresenter", Integer.valueOf(182));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments.LawyerLoadDocumentsPresenter", Integer.valueOf(183));
        // Index 184 is one of three OnlineContractPresenter classes; the others are 216 in
        // onlinecontract.onlinecontract and 223 in onlinecontractold.onlinecontract. This one owns
        // the imported short name, so cases 216 and 223 must name their factories in full.
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.OnlineContractPresenter", Integer.valueOf(184));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit.LawyerEditParticipantsPresenter", Integer.valueOf(185));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.holder.OnlineContractHolder", Integer.valueOf(186));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send.SendOnlineContractPresenter", Integer.valueOf(187));
        this.classNameToIndex.put("com.quararo.ticketsries.internalticketsold.pickticket.PickTicketPresenter", Integer.valueOf(188));
        // Indexes 189 and 190 are two TransferToInterregionalPresenter classes that differ only by
        // the interregional and interregionalold packages. They are adjacent in sort order, so
        // they map to adjacent cases.
        this.classNameToIndex.put("com.quararo.ticketsries.interregional.TransferToInterregionalPresenter", Integer.valueOf(189));
        this.classNameToIndex.put("com.quararo.ticketsries.interregionalold.TransferToInterregionalPresenter", Integer.valueOf(190));
        // Indexes 191 to 194 belong to the list package, where MortgageTicketsListNavigatorImpl
        // comes first by character order. The listold package follows at 195 and 196, repeating
        // TicketListHolderImpl (192) and TicketsListPresenter (194).
        this.classNameToIndex.put("com.quararo.ticketsries.list.MortgageTicketsListNavigatorImpl", Integer.valueOf(191));
        this.classNameToIndex.put("com.quararo.ticketsries.list.TicketListHolderImpl", Integer.valueOf(192));
        this.classNameToIndex.put("com.quararo.ticketsries.list.TicketListNavigatorImpl", Integer.valueOf(193));
        this.classNameToIndex.put("com.quararo.ticketsries.list.TicketsListPresenter", Integer.valueOf(194));
        this.classNameToIndex.put("com.quararo.ticketsries.listold.TicketListHolderImpl", Integer.valueOf(195));
        this.classNameToIndex.put("com.quararo.ticketsries.listold.TicketsListPresenter", Integer.valueOf(196));
        this.classNameToIndex.put("com.quararo.ticketsries.mortgageticket.MortgageTicketPresenter", Integer.valueOf(197));
        this.classNameToIndex.put("com.quararo.ticketsries.mortgageticket.bankprogram.MortgageBankProgramPresenter", Integer.valueOf(198));
        // Index 199 is the last one that getFromThisRegistry sends to getFromGroup0, since 199 /
        // 200 rounds down to 0 in integer division. It repeats the simple name
        // MortgageTicketPresenter of index 197. Its bank program neighbour at 200 falls on the
        // other side of the boundary and is handled by group 1.
        this.classNameToIndex.put("com.quararo.ticketsries.mortgageticketold.MortgageTicketPresenter", Integer.valueOf(199));
    }

    /**
     * Fills indexes 200 to 254, the ones for which index / 200 is 1 and which getFromGroup1
     * serves. It writes into the same map as registerGroup0, so the constructor assigns the map
     * before calling either register method.
     */
    private void registerGroup1() {
        // Index 200 opens this group: 200 / 200 is 1, so the lookup goes to case 200 of
        // getFromGroup1. This mortgageticketold MortgageBankProgramPresenter shares its simple
        // name with index 198, which stays in group 0.
        this.classNameToIndex.put("com.quararo.ticketsries.mortgageticketold.bankprogram.MortgageBankProgramPresenter", Integer.valueOf(200));
        this.classNameToIndex.put("com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram.SberMatrixDealProgramPresenter", Integer.valueOf(201));
        this.classNameToIndex.put("com.quararo.ticketsries.navigation.AllTicketNavigator", Integer.valueOf(202));
        this.classNameToIndex.put("com.quararo.ticketsries.navigation.BuyTicketNavigator", Integer.valueOf(203));
        this.classNameToIndex.put("com.quararo.ticketsries.navigation.LeaseTicketNavigator", Integer.valueOf(204));
        this.classNameToIndex.put("com.quararo.ticketsries.navigation.MortgageTicketNavigator", Integer.valueOf(205));
        this.classNameToIndex.put("com.quararo.ticketsries.navigation.RentTicketNavigator", Integer.valueOf(206));
        this.classNameToIndex.put("com.quararo.ticketsries.navigation.SaleTicketNavigator", Integer.valueOf(207));
        // Indexes 208 to 214 are the navigationold navigators. Six of them repeat simple names
        // from navigation at 202 to 207. NewTicketNavigator at 212 has no counterpart there, and
        // its factory is the only navigationold factory used through an import.
        this.classNameToIndex.put("com.quararo.ticketsries.navigationold.AllTicketNavigator", Integer.valueOf(208));
        this.classNameToIndex.put("com.quararo.ticketsries.navigationold.BuyTicketNavigator", Integer.valueOf(209));
        this.classNameToIndex.put("com.quararo.ticketsries.navigationold.LeaseTicketNavigator", Integer.valueOf(210));
        this.classNameToIndex.put("com.quararo.ticketsries.navigationold.MortgageTicketNavigator", Integer.valueOf(211));
        this.classNameToIndex.put("com.quararo.ticketsries.navigationold.NewTicketNavigator", Integer.valueOf(212));
        this.classNameToIndex.put("com.quararo.ticketsries.navigationold.RentTicketNavigator", Integer.valueOf(213));
        this.classNameToIndex.put("com.quararo.ticketsries.navigationold.SaleTicketNavigator", Integer.valueOf(214));
        // Index 215 is the OnlineContractHolder of onlinecontract.onlinecontract. Another class
        // with that name sits at 186 under internalticketsold and holds the imported short name,
        // so case 215 is written in full.
        this.classNameToIndex.put("com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractHolder", Integer.valueOf(215));
        this.classNameToIndex.put("com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractPresenter", Integer.valueOf(216));
        this.classNameToIndex.put("com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.OnlineContractClientInfoPresenter", Integer.valueOf(217));
        this.classNameToIndex.put("com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo.OnlineContractInfoPresenter", Integer.valueOf(218));
        this.classNameToIndex.put("com.quararo.ticketsries.onlinecontract.typeselector.OnlineContractTypeConfiguration", Integer.valueOf(219));
        this.classNameToIndex.put("com.quararo.ticketsries.onlinecontracthistory.OnlineContractHistoryPresenter", Integer.valueOf(220));
        // Indexes 221 and 222 put an interactor and a repository in onlinecontractold. They share
        // simple names with businessspace.onlinecontract at 25 and dataspace.onlinecontract at 91.
        // Because those two factories are the imported ones, cases 221 and 222 use full names.
        this.classNameToIndex.put("com.quararo.ticketsries.onlinecontractold.OnlineContractInteractor", Integer.valueOf(221));
        this.classNameToIndex.put("com.quararo.ticketsries.onlinecontractold.OnlineContractRepository", Integer.valueOf(222));
        this.classNameToIndex.put("com.quararo.ticketsries.onlinecontractold.onlinecontract.OnlineContractPresenter", Integer.valueOf(223));
        this.classNameToIndex.put("com.quararo.ticketsries.onlinecontractold.onlinecontract.section.OnlineContractSectionPresenter", Integer.valueOf(224));
        this.classNameToIndex.put("com.quararo.ticketsries.onlinecontractold.typeselector.OnlineContractTypeConfiguration", Integer.valueOf(225));
        // Indexes 226 and 227 belong to the photographing package. Their keys are unrelated to the
        // PhotographingTicket interactor and repository at 7 and 77, which live in business and
        // data packages and are looked up separately.
        this.classNameToIndex.put("com.quararo.ticketsries.photographing.detail.PhotographingDetailPresenter", Integer.valueOf(226));
        this.classNameToIndex.put("com.quararo.ticketsries.photographing.list.PhotographingTicketsPresenter", Integer.valueOf(227));
        this.classNameToIndex.put("com.quararo.ticketsries.remuneration.RemunerationPresenter", Integer.valueOf(228));
        // Indexes 229 to 237 hold remunerationold. Within it, the rentlease entries at 229 to 232
        // sort before the sellbuy entries at 233 to 237. The sellbuy RemunerationPresenter at 233
        // shares its simple name with index 228 in remuneration.
        this.classNameToIndex.put("com.quararo.ticketsries.remunerationold.rentlease.AgencyHolder", Integer.valueOf(229));
        this.classNameToIndex.put("com.quararo.ticketsries.remunerationold.rentlease.RemunerationRentLeasePresenter", Integer.valueOf(230));
        this.classNameToIndex.put("com.quararo.ticketsries.remunerationold.rentlease.objectaddress.ObjectAddressPresenter", Integer.valueOf(231));
        this.classNameToIndex.put("com.quararo.ticketsries.remunerationold.rentlease.objectsearch.ObjectSearchPresenter", Integer.valueOf(232));
        this.classNameToIndex.put("com.quararo.ticketsries.remunerationold.sellbuy.RemunerationPresenter", Integer.valueOf(233));
        this.classNameToIndex.put("com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.DealWithDeveloperPresenter", Integer.valueOf(234));
        this.classNameToIndex.put("com.quararo.ticketsries.remunerationold.sellbuy.mortgage.MortgagePresenter", Integer.valueOf(235));
        this.classNameToIndex.put("com.quararo.ticketsries.remunerationold.sellbuy.tradedata.TradeDataPresenter", Integer.valueOf(236));
        this.classNameToIndex.put("com.quararo.ticketsries.remunerationold.sellbuy.withanotheran.JointWithAnotherANPresenter", Integer.valueOf(237));
        // Indexes 238 and 240 are both TicketsPresenter, in search and searchold.
        // SearchForDuplicatesPresenter at 239 falls between them, because "search." sorts before
        // "searchForDuplicates" and 'F' comes before 'o'.
        this.classNameToIndex.put("com.quararo.ticketsries.search.TicketsPresenter", Integer.valueOf(238));
        this.classNameToIndex.put("com.quararo.ticketsries.searchForDuplicates.SearchForDuplicatesPresenter", Integer.valueOf(239));
        this.classNameToIndex.put("com.quararo.ticketsries.searchold.TicketsPresenter", Integer.valueOf(240));
        // Indexes 241 and 242, DocumentTypeConfiguration and DocumentTypeNextConfiguration in
        // selectors.documents, repeat the names at 125 and 126 under documentsold.type. Since
        // those two have the imports, cases 241 and 242 carry full names.
        this.classNameToIndex.put("com.quararo.ticketsries.selectors.documents.DocumentTypeConfiguration", Integer.valueOf(241));
        this.classNameToIndex.put("com.quararo.ticketsries.selectors.documents.DocumentTypeNextConfiguration", Integer.valueOf(242));
        this.classNameToIndex.put("com.quararo.ticketsries.selectors.reasoncharacteristics.ReasonCharacteristicsConfiguration", Integer.valueOf(243));
        // Index 244 pairs with 124 by its simple name, ShareDocumentConfiguration. Index 243 in
        // selectors.reasoncharacteristics is registered only once, and its factory is imported.
        this.classNameToIndex.put("com.quararo.ticketsries.selectors.sharedocuments.ShareDocumentConfiguration", Integer.valueOf(244));
        // ShareListNavigatorImpl appears at 245 in share and at 246 in shareold. The share package
        // sorts first because '.' comes before 'o'.
        this.classNameToIndex.put("com.quararo.ticketsries.share.ShareListNavigatorImpl", Integer.valueOf(245));
        this.classNameToIndex.put("com.quararo.ticketsries.shareold.ShareListNavigatorImpl", Integer.valueOf(246));
        // Index 247 is the only registration under ticketrecommendations, which sorts after
        // shareold and before ticketselect.
        this.classNameToIndex.put("com.quararo.ticketsries.ticketrecommendations.TicketRecommendationsPresenter", Integer.valueOf(247));
        this.classNameToIndex.put("com.quararo.ticketsries.ticketselect.TicketSelectDialogPresenter", Integer.valueOf(248));
        // Indexes 249 and 251 are both CreateMortgageTicketFromListDelegate, under
        // ticketselect.delegate.mortgage and ticketselectold.delegate.mortgage. The two dialog
        // presenters at 248 and 250 sit just before them, so the two packages form the run 248 to
        // 251.
        this.classNameToIndex.put("com.quararo.ticketsries.ticketselect.delegate.mortgage.CreateMortgageTicketFromListDelegate", Integer.valueOf(249));
        this.classNameToIndex.put("com.quararo.ticketsries.ticketselectold.TicketSelectDialogPresenter", Integer.valueOf(250));
        this.classNameToIndex.put("com.quararo.ticketsries.ticketselectold.delegate.mortgage.CreateMortgageTicketFromListDelegate", Integer.valueOf(251));
        // Indexes 252 and 253 are the filter holder and presenter of ticketsfilter. This package
        // sorts after ticketselectold because 'e' comes before 'f' at the eighth character.
        this.classNameToIndex.put("com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterHolder", Integer.valueOf(252));
        this.classNameToIndex.put("com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterPresenter", Integer.valueOf(253));
        // Index 254 is the highest in the map, which makes 255 entries in all; 254 / 200 is 1, so
        // it is served by getFromGroup1. A class appended after it would take 255 and still land
        // in group 1, up to index 399. Index 400 would give group 2 and reach the default branch
        // of getFromThisRegistry.
        this.classNameToIndex.put("com.quararo.ticketsries.ticketstageold.TicketStagePresenter", Integer.valueOf(254));
    }

    /**
     * Answers a request for the factory of aClass by looking in this registry first and only then
     * in the child registries. Each hit in this registry returns a newly constructed factory
     * object, and nothing is cached here, so two calls for the same class return two distinct
     * factory instances. On a miss, whatever the child lookup returns, null included, is passed
     * back unchanged.
     */
    @Override
    public <T> Factory<T> getFactory(Class<T> aClass) {
        // A null here means aClass has no index in the map. A non-null value is the factory built
        // by one of the two switch methods.
        Factory<T> factory = this.getFromThisRegistry(aClass);
        // The child registries are consulted only on a miss, so a class registered both here and
        // in a child always gets this registry's factory. For example, a request for the
        // navigation package's AllTicketNavigator finds index 202 and never reaches the children.
        return factory == null?this.getFactoryInChildrenRegistries(aClass):factory;
    }

    /**
     * Resolves aClass to a factory in two steps: the map turns the class name into an index, and
     * the index picks a switch method and then a case. Returns null when the name is absent. Each
     * switch covers one block of 200 indexes.
     */
    private <T> Factory<T> getFromThisRegistry(Class<T> aClass) {
        // The key is Class.getName(), so the lookup matches only the exact registered class.
        // Asking for an interface or superclass of a registered class finds no entry, and a nested
        // class would need a key containing '$'.
        Integer index = (Integer)this.classNameToIndex.get(aClass.getName());
        // An unregistered name returns null rather than throwing, and getFactory treats that null
        // as the signal to try the child registries.
        if(index == null) {
            return null;
        } else {
            // Integer division picks the group: index 16 gives 16 / 200 = 0 and goes to
            // getFromGroup0, while index 230 gives 230 / 200 = 1 and goes to getFromGroup1. The
            // divisor must equal the size of group 0, which ends at 199. A different divisor would
            // send indexes to a switch that has no case for them.
            switch(index.intValue() / 200) {
                case 0:
                    return this.getFromGroup0(index.intValue());
                case 1:
                    return this.getFromGroup1(index.intValue());
                // Only a quotient of 2 or more reaches this branch, which needs an index of 400 or
                // more; the map as filled tops out at 254.
                default:
                    return null;
            }
        }
    }

    /**
     * Constructs the factory for an index from 0 to 199. Each case calls the no-argument
     * constructor of a $$Factory class and casts the result to Factory<T>. The cast is unchecked
     * because T is erased at runtime. The only thing tying the returned factory to the requested
     * class is that the map gives that class's name this case's number.
     */
    private <T> Factory<T> getFromGroup0(int index) {
        // Any index outside 0 to 199 falls to the default and returns null. getFromThisRegistry
        // calls this method only with indexes whose quotient by 200 is 0, and the map holds no
        // negative values.
        switch(index) {
            // Case 0 builds the imported CompilationInteractor$$Factory, which the imports bind to
            // business.compilation. A new factory object is created on every call that reaches
            // this case.
            case 0:
                return (Factory<T>) new CompilationInteractor$$Factory();
            case 1:
                return (Factory<T>) new EvaluationInteractor$$Factory();
            // Case numbers must equal the indexes that registerGroup0 writes for the same class.
            // For example, the map stores 2 for business.internal.insurance.InsuranceInteractor,
            // and case 2 builds InsuranceInteractor$$Factory. If case 2 built some other factory,
            // a caller asking for InsuranceInteractor would receive it with no error at this
            // point.
            case 2:
                return (Factory<T>) new InsuranceInteractor$$Factory();
            case 3:
                return (Factory<T>) new LawyerTicketInteractor$$Factory();
            case 4:
                return (Factory<T>) new InternalPhotographingTicketInteractor$$Factory();
            case 5:
                return (Factory<T>) new SecurityTicketInteractor$$Factory();
            case 6:
                return (Factory<T>) new OutlinedTicketInteractor$$Factory();
            case 7:
                return (Factory<T>) new PhotographingTicketInteractor$$Factory();
            case 8:
                return (Factory<T>) new RemunerationInteractor$$Factory();
            case 9:
                return (Factory<T>) new AllTicketsListDelegate$$Factory();
            case 10:
                return (Factory<T>) new BuyTicketsListDelegate$$Factory();
            case 11:
                return (Factory<T>) new LeaseTicketsListDelegate$$Factory();
            case 12:
                return (Factory<T>) new MortgageTicketsListDelegate$$Factory();
            case 13:
                return (Factory<T>) new NewTicketsListDelegate$$Factory();
            case 14:
                return (Factory<T>) new RentTicketsListDelegate$$Factory();
            case 15:
                return (Factory<T>) new SaleTicketsListDelegate$$Factory();
            case 16:
                return (Factory<T>) new TicketInteractor$$Factory();
            case 17:
                return (Factory<T>) new TicketsWithRecommendationsListDelegate$$Factory();
            case 18:
                return (Factory<T>) new TicketDocumentsInteractor$$Factory();
            // Case 19 names the businessspace.compilation factory in full because the short name
            // CompilationInteractor$$Factory already refers to the business.compilation one
            // imported for case 0. Without the qualifier the code would still compile, but index
            // 19 would return the factory for index 0's class.
            case 19:
                return (Factory<T>) new com.quararo.ticketsries.businessspace.compilation.CompilationInteractor$$Factory();
            case 20:
                return (Factory<T>) new InternalTicketsInteractor$$Factory();
            case 21:
                return (Factory<T>) new DelineationTicketInteractor$$Factory();
            case 22:
                return (Factory<T>) new JuristicTicketInteractor$$Factory();
            case 23:
                return (Factory<T>) new MortgageTicketInteractor$$Factory();
            case 24:
                return (Factory<T>) new StickersAndBannersInteractor$$Factory();
            case 25:
                return (Factory<T>) new OnlineContractInteractor$$Factory();
            case 26:
                return (Factory<T>) new com.quararo.ticketsries.businessspace.remuneration.RemunerationInteractor$$Factory();
            // Cases 27, 28 and 30 to 34 spell out businessspace.ticket names, because the
            // business.ticket factories with the same simple names hold the imports. Case 29,
            // FavoritesTicketsListDelegate, has a unique name and uses its import.
            case 27:
                return (Factory<T>) new com.quararo.ticketsries.businessspace.ticket.AllTicketsListDelegate$$Factory();
            case 28:
                return (Factory<T>) new com.quararo.ticketsries.businessspace.ticket.BuyTicketsListDelegate$$Factory();
            case 29:
                return (Factory<T>) new FavoritesTicketsListDelegate$$Factory();
            case 30:
                return (Factory<T>) new com.quararo.ticketsries.businessspace.ticket.LeaseTicketsListDelegate$$Factory();
            case 31:
                return (Factory<T>) new com.quararo.ticketsries.businessspace.ticket.MortgageTicketsListDelegate$$Factory();
            case 32:
                return (Factory<T>) new com.quararo.ticketsries.businessspace.ticket.RentTicketsListDelegate$$Factory();
            case 33:
                return (Factory<T>) new com.quararo.ticketsries.businessspace.ticket.SaleTicketsListDelegate$$Factory();
            case 34:
                return (Factory<T>) new com.quararo.ticketsries.businessspace.ticket.TicketInteractor$$Factory();
            case 35:
                return (Factory<T>) new CancelReasonInteractor$$Factory();
            case 36:
                return (Factory<T>) new CancelReasonRepository$$Factory();
            case 37:
                return (Factory<T>) new DeferredReasonInteractor$$Factory();
            case 38:
                return (Factory<T>) new DeferredReasonRepository$$Factory();
            case 39:
                return (Factory<T>) new PhotoInteractor$$Factory();
            case 40:
                return (Factory<T>) new com.quararo.ticketsries.businessspace.ticket.documents.TicketDocumentsInteractor$$Factory();
            case 41:
                return (Factory<T>) new RealtorsSurveyInteractor$$Factory();
            case 42:
                return (Factory<T>) new LawyerTicketDocumentsInteractor$$Factory();
            case 43:
                return (Factory<T>) new LawyerTicketDocumentsRepository$$Factory();
            // Case 44 returns the factory of the businessspace create.lawyer
            // LawyerTicketInteractor, which is the class keyed to 44. Case 3 serves the
            // business.internal.lawyer class through the import.
            case 44:
                return (Factory<T>) new com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer.LawyerTicketInteractor$$Factory();
            case 45:
                return (Factory<T>) new LawyerTicketRepository$$Factory();
            case 46:
                return (Factory<T>) new TransferTicketInteractor$$Factory();
            case 47:
                return (Factory<T>) new TransferTicketRepository$$Factory();
            case 48:
                return (Factory<T>) new TicketCommentsPresenter$$Factory();
            case 49:
                return (Factory<T>) new ContractTicketCommentsPresenter$$Factory();
            case 50:
                return (Factory<T>) new MortgageTicketCommentsPresenter$$Factory();
            case 51:
                return (Factory<T>) new StickersAndBannersCommentsPresenter$$Factory();
            // Case 52 is the commentsold TicketCommentsPresenter, while case 48 serves the
            // comments one. Swapping the qualifiers between these two cases would cross the
            // factories of the two classes.
            case 52:
                return (Factory<T>) new com.quararo.ticketsries.commentsold.TicketCommentsPresenter$$Factory();
            case 53:
                return (Factory<T>) new TicketCommentsHolderImpl$$Factory();
            case 54:
                return (Factory<T>) new PhotographingTicketCommentsHolder$$Factory();
            case 55:
                return (Factory<T>) new CompilationTicketListHolderImpl$$Factory();
            case 56:
                return (Factory<T>) new CompilationsTicketListNavigatorImpl$$Factory();
            case 57:
                return (Factory<T>) new CompilationsHolder$$Factory();
            case 58:
                return (Factory<T>) new CompilationsListPresenter$$Factory();
            case 59:
                return (Factory<T>) new SendCompilationPresenter$$Factory();
            case 60:
                return (Factory<T>) new LetterTemplateConfiguration$$Factory();
            case 61:
                return (Factory<T>) new com.quararo.ticketsries.compilationold.CompilationTicketListHolderImpl$$Factory();
            case 62:
                return (Factory<T>) new com.quararo.ticketsries.compilationold.list.CompilationsListPresenter$$Factory();
            case 63:
                return (Factory<T>) new com.quararo.ticketsries.compilationold.send.SendCompilationPresenter$$Factory();
            case 64:
                return (Factory<T>) new com.quararo.ticketsries.compilationold.template.LetterTemplateConfiguration$$Factory();
            case 65:
                return (Factory<T>) new CreateObjectPresenter$$Factory();
            case 66:
                return (Factory<T>) new CounterTicketsListDelegate$$Factory();
            case 67:
                return (Factory<T>) new com.quararo.ticketsries.createobjectold.CreateObjectPresenter$$Factory();
            case 68:
                return (Factory<T>) new TicketCommentsInteractor$$Factory();
            case 69:
                return (Factory<T>) new TicketCommentsRepository$$Factory();
            case 70:
                return (Factory<T>) new CompilationRepository$$Factory();
            case 71:
                return (Factory<T>) new EvaluationRepository$$Factory();
            case 72:
                return (Factory<T>) new InsuranceRepository$$Factory();
            // Case 73 is written in full because the imported LawyerTicketRepository$$Factory
            // belongs to the businessspace create.lawyer class, which case 45 serves.
            case 73:
                return (Factory<T>) new com.quararo.ticketsries.data.internal.lawyer.LawyerTicketRepository$$Factory();
            case 74:
                return (Factory<T>) new SecurityTicketRepository$$Factory();
            case 75:
                return (Factory<T>) new InternalPhotographingTicketRepository$$Factory();
            case 76:
                return (Factory<T>) new OutlinedTicketRepository$$Factory();
            case 77:
                return (Factory<T>) new PhotographingTicketRepository$$Factory();
            case 78:
                return (Factory<T>) new RemunerationRepository$$Factory();
            case 79:
                return (Factory<T>) new TicketRepository$$Factory();
            case 80:
                return (Factory<T>) new TicketDocumentsRepository$$Factory();
            case 81:
                return (Factory<T>) new PikInteractor$$Factory();
            case 82:
                return (Factory<T>) new PikRepository$$Factory();
            // Cases 83 to 85 serve the dataspace comments and compilation classes by full name,
            // because the data package classes at 68 to 70 own the short imported names.
            case 83:
                return (Factory<T>) new com.quararo.ticketsries.dataspace.comments.TicketCommentsInteractor$$Factory();
            case 84:
                return (Factory<T>) new com.quararo.ticketsries.dataspace.comments.TicketCommentsRepository$$Factory();
            case 85:
                return (Factory<T>) new com.quararo.ticketsries.dataspace.compilation.CompilationRepository$$Factory();
            case 86:
                return (Factory<T>) new InternalTicketsRepository$$Factory();
            case 87:
                return (Factory<T>) new DelineationTicketRepository$$Factory();
            case 88:
                return (Factory<T>) new JuristicTicketRepository$$Factory();
            case 89:
                return (Factory<T>) new MortgageTicketRepository$$Factory();
            case 90:
                return (Factory<T>) new StickersAndBannersRepository$$Factory();
            case 91:
                return (Factory<T>) new OnlineContractRepository$$Factory();
            case 92:
                return (Factory<T>) new com.quararo.ticketsries.dataspace.remuneration.RemunerationRepository$$Factory();
            case 93:
                return (Factory<T>) new com.quararo.ticketsries.dataspace.ticket.TicketRepository$$Factory();
            case 94:
                return (Factory<T>) new PhotoRepository$$Factory();
            case 95:
                return (Factory<T>) new com.quararo.ticketsries.dataspace.ticket.documents.TicketDocumentsRepository$$Factory();
            case 96:
                return (Factory<T>) new RealtorsSurveyRepository$$Factory();
            case 97:
                return (Factory<T>) new TicketDemandListPresenter$$Factory();
            case 98:
                return (Factory<T>) new TicketDemandPresenter$$Factory();
            case 99:
                return (Factory<T>) new DetailedTicketPresenter$$Factory();
            case 100:
                return (Factory<T>) new CancelTicketPresenter$$Factory();
            case 101:
                return (Factory<T>) new DeferTicketPresenter$$Factory();
            case 102:
                return (Factory<T>) new FixationBuilderPresenter$$Factory();
            case 103:
                return (Factory<T>) new RegionalBannerPresenter$$Factory();
            case 104:
                return (Factory<T>) new RefuseRegionalPresenter$$Factory();
            case 105:
                return (Factory<T>) new TransferTicketPresenter$$Factory();
            case 106:
                return (Factory<T>) new TransferTicketUserConfiguration$$Factory();
            case 107:
                return (Factory<T>) new TransferTicketsReasonsConfiguration$$Factory();
            // Cases 108 to 110 build the detailedold factories. Each has a same-named detailed
            // factory at 99, 100 or 105 that holds the import.
            case 108:
                return (Factory<T>) new com.quararo.ticketsries.detailedold.DetailedTicketPresenter$$Factory();
            case 109:
                return (Factory<T>) new com.quararo.ticketsries.detailedold.cancel.CancelTicketPresenter$$Factory();
            case 110:
                return (Factory<T>) new com.quararo.ticketsries.detailedold.transfer.TransferTicketPresenter$$Factory();
            case 111:
                return (Factory<T>) new TicketDocumentsPresenter$$Factory();
            case 112:
                return (Factory<T>) new CameraPresenter$$Factory();
            case 113:
                return (Factory<T>) new AddCommentForNotificationPresenter$$Factory();
            case 114:
                return (Factory<T>) new StatusNotificationHolder$$Factory();
            case 115:
                return (Factory<T>) new SurveyPresenter$$Factory();
            case 116:
                return (Factory<T>) new ListDocumentsPresenter$$Factory();
            case 117:
                return (Factory<T>) new SendChatBotPresenter$$Factory();
            case 118:
                return (Factory<T>) new SurveyAnswersPresenter$$Factory();
            case 119:
                return (Factory<T>) new TicketDocumentUploadPresenter$$Factory();
            case 120:
                return (Factory<T>) new DocumentViewerPresenter$$Factory();
            case 121:
                return (Factory<T>) new com.quararo.ticketsries.documentsold.TicketDocumentsPresenter$$Factory();
            case 122:
                return (Factory<T>) new com.quararo.ticketsries.documentsold.inform.AddCommentForNotificationPresenter$$Factory();
            case 123:
                return (Factory<T>) new com.quararo.ticketsries.documentsold.inform.StatusNotificationHolder$$Factory();
            case 124:
                return (Factory<T>) new ShareDocumentConfiguration$$Factory();
            case 125:
                return (Factory<T>) new DocumentTypeConfiguration$$Factory();
            case 126:
                return (Factory<T>) new DocumentTypeNextConfiguration$$Factory();
            case 127:
                return (Factory<T>) new com.quararo.ticketsries.documentsold.uploads.TicketDocumentUploadPresenter$$Factory();
            case 128:
                return (Factory<T>) new com.quararo.ticketsries.documentsold.viewer.DocumentViewerPresenter$$Factory();
            case 129:
                return (Factory<T>) new EditTicketPresenter$$Factory();
            case 130:
                return (Factory<T>) new EditPhoneTicketPresenter$$Factory();
            case 131:
                return (Factory<T>) new SourcesDetailConfiguration$$Factory();
            case 132:
                return (Factory<T>) new com.quararo.ticketsries.editold.EditTicketPresenter$$Factory();
            case 133:
                return (Factory<T>) new ForwardingSelectorPresenter$$Factory();
            case 134:
                return (Factory<T>) new InternalTicketsHolder$$Factory();
            case 135:
                return (Factory<T>) new InternalTicketsPresenter$$Factory();
            case 136:
                return (Factory<T>) new CreateEvaluationTicketPresenter$$Factory();
            case 137:
                return (Factory<T>) new CreateInsuranceTicketPresenter$$Factory();
            case 138:
                return (Factory<T>) new ActualCostHolder$$Factory();
            case 139:
                return (Factory<T>) new CreateLawyerTicketPresenter$$Factory();
            case 140:
                return (Factory<T>) new ActualCostPresenter$$Factory();
            case 141:
                return (Factory<T>) new CounterTicketPresenter$$Factory();
            case 142:
                return (Factory<T>) new SelectedDocumentsConfiguration$$Factory();
            case 143:
                return (Factory<T>) new CreateMortgageTicketPresenter$$Factory();
            case 144:
                return (Factory<T>) new InternalTicketTypePresenter$$Factory();
            case 145:
                return (Factory<T>) new DelineationTicketPresenter$$Factory();
            case 146:
                return (Factory<T>) new EvaluationTicketPresenter$$Factory();
            case 147:
                return (Factory<T>) new InsuranceTicketPresenter$$Factory();
            case 148:
                return (Factory<T>) new JuristicTasksPresenter$$Factory();
            case 149:
                return (Factory<T>) new AuditTicketPresenter$$Factory();
            case 150:
                return (Factory<T>) new ContractTicketPresenter$$Factory();
            case 151:
                return (Factory<T>) new LawyerLoadDocumentsPresenter$$Factory();
            case 152:
                return (Factory<T>) new LawyerLoadedDocumentsHolder$$Factory();
            case 153:
                return (Factory<T>) new JuristicOnlineContractPresenter$$Factory();
            case 154:
                return (Factory<T>) new SecurityTicketPresenter$$Factory();
            case 155:
                return (Factory<T>) new InternalTicketsListPresenter$$Factory();
            case 156:
                return (Factory<T>) new InternalPhotographingTicketPresenter$$Factory();
            case 157:
                return (Factory<T>) new PickTicketPresenter$$Factory();
            case 158:
                return (Factory<T>) new BannerInstallationTaskPresenter$$Factory();
            case 159:
                return (Factory<T>) new BannerOrderTaskPresenter$$Factory();
            case 160:
                return (Factory<T>) new CreateBannerInstallationTaskPresenter$$Factory();
            case 161:
                return (Factory<T>) new MakingBannerTasksPresenter$$Factory();
            case 162:
                return (Factory<T>) new CreateBannerOrderTaskPresenter$$Factory();
            case 163:
                return (Factory<T>) new BannerOrdersLayoutsPresenter$$Factory();
            case 164:
                return (Factory<T>) new CreateStickerTaskPresenter$$Factory();
            case 165:
                return (Factory<T>) new DistrictsHolder$$Factory();
            case 166:
                return (Factory<T>) new StickingLayoutItemHolder$$Factory();
            case 167:
                return (Factory<T>) new StickingDistrictPresenter$$Factory();
            case 168:
                return (Factory<T>) new StickingLayoutsPresenter$$Factory();
            case 169:
                return (Factory<T>) new SelectedDistrictsHolder$$Factory();
            case 170:
                return (Factory<T>) new StickerTaskPresenter$$Factory();
            case 171:
                return (Factory<T>) new SelectedDistrictsPresenter$$Factory();
            case 172:
                return (Factory<T>) new StickerAndBannerTasksPresenter$$Factory();
            case 173:
                return (Factory<T>) new StickerAndBannerTypesPresenter$$Factory();
            // From case 174 on, most cases in this stretch qualify internalticketsold names, since
            // the matching internaltickets factories were imported. Cases 178, 181 and 184 to 187
            // have imports of their own.
            case 174:
                return (Factory<T>) new com.quararo.ticketsries.internalticketsold.InternalTicketsPresenter$$Factory();
            case 175:
                return (Factory<T>) new com.quararo.ticketsries.internalticketsold.create.lawyer.ActualCostHolder$$Factory();
            case 176:
                return (Factory<T>) new com.quararo.ticketsries.internalticketsold.create.lawyer.CreateLawyerTicketPresenter$$Factory();
            case 177:
                return (Factory<T>) new com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost.ActualCostPresenter$$Factory();
            case 178:
                return (Factory<T>) new LawyerDocumentTypeSelectorPresenter$$Factory();
            case 179:
                return (Factory<T>) new com.quararo.ticketsries.internalticketsold.create.mortgage.CreateMortgageTicketPresenter$$Factory();
            case 180:
                return (Factory<T>) new com.quararo.ticketsries.internalticketsold.create.type.InternalTicketTypePresenter$$Factory();
            case 181:
                return (Factory<T>) new LawyerTicketPresenter$$Factory();
            case 182:
                return (Factory<T>) new com.quararo.ticketsries.internalticketsold.lawyer.contract.ContractTicketPresenter$$Factory();
            case 183:
                return (Factory<T>) new com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments.LawyerLoadDocumentsPresenter$$Factory();
            case 184:
                return (Factory<T>) new OnlineContractPresenter$$Factory();
            case 185:
                return (Factory<T>) new LawyerEditParticipantsPresenter$$Factory();
            case 186:
                return (Factory<T>) new OnlineContractHolder$$Factory();
            case 187:
                return (Factory<T>) new SendOnlineContractPresenter$$Factory();
            case 188:
                return (Factory<T>) new com.quararo.ticketsries.internalticketsold.pickticket.PickTicketPresenter$$Factory();
            case 189:
                return (Factory<T>) new TransferToInterregionalPresenter$$Factory();
            case 190:
                return (Factory<T>) new com.quararo.ticketsries.interregionalold.TransferToInterregionalPresenter$$Factory();
            case 191:
                return (Factory<T>) new MortgageTicketsListNavigatorImpl$$Factory();
            case 192:
                return (Factory<T>) new TicketListHolderImpl$$Factory();
            case 193:
                return (Factory<T>) new TicketListNavigatorImpl$$Factory();
            case 194:
                return (Factory<T>) new TicketsListPresenter$$Factory();
            case 195:
                return (Factory<T>) new com.quararo.ticketsries.listold.TicketListHolderImpl$$Factory();
            case 196:
                return (Factory<T>) new com.quararo.ticketsries.listold.TicketsListPresenter$$Factory();
            case 197:
                return (Factory<T>) new MortgageTicketPresenter$$Factory();
            case 198:
                return (Factory<T>) new MortgageBankProgramPresenter$$Factory();
            // Case 199 is the last index this switch handles; the next one, 200, lives in
            // getFromGroup1. Indexes 199 and 197 both name MortgageTicketPresenter, in
            // mortgageticketold and mortgageticket.
            case 199:
                return (Factory<T>) new com.quararo.ticketsries.mortgageticketold.MortgageTicketPresenter$$Factory();
            // Reached only for an index from 0 to 199 that has no case. The map as filled gives a
            // case to every index in that range, so a null from here would mean a map entry was
            // added without a matching case.
            default:
                return null;
        }
    }

    /**
     * Constructs the factory for an index from 200 to 254, the block chosen when index / 200 is 1.
     * Like getFromGroup0, it creates a new factory on each call and relies on its case numbers
     * matching registerGroup1.
     */
    private <T> Factory<T> getFromGroup1(int index) {
        switch(index) {
            // Case 200 builds the mortgageticketold bank program factory by full name, since the
            // imported short name serves the mortgageticket class at case 198.
            case 200:
                return (Factory<T>) new com.quararo.ticketsries.mortgageticketold.bankprogram.MortgageBankProgramPresenter$$Factory();
            case 201:
                return (Factory<T>) new SberMatrixDealProgramPresenter$$Factory();
            case 202:
                return (Factory<T>) new AllTicketNavigator$$Factory();
            case 203:
                return (Factory<T>) new BuyTicketNavigator$$Factory();
            case 204:
                return (Factory<T>) new LeaseTicketNavigator$$Factory();
            case 205:
                return (Factory<T>) new MortgageTicketNavigator$$Factory();
            case 206:
                return (Factory<T>) new RentTicketNavigator$$Factory();
            case 207:
                return (Factory<T>) new SaleTicketNavigator$$Factory();
            // Cases 208 to 211, 213 and 214 qualify navigationold names, because the navigation
            // factories at 202 to 207 own the imports.
            case 208:
                return (Factory<T>) new com.quararo.ticketsries.navigationold.AllTicketNavigator$$Factory();
            case 209:
                return (Factory<T>) new com.quararo.ticketsries.navigationold.BuyTicketNavigator$$Factory();
            case 210:
                return (Factory<T>) new com.quararo.ticketsries.navigationold.LeaseTicketNavigator$$Factory();
            case 211:
                return (Factory<T>) new com.quararo.ticketsries.navigationold.MortgageTicketNavigator$$Factory();
            // Case 212 uses the imported NewTicketNavigator$$Factory, whose class has no
            // same-named twin among the navigation entries.
            case 212:
                return (Factory<T>) new NewTicketNavigator$$Factory();
            case 213:
                return (Factory<T>) new com.quararo.ticketsries.navigationold.RentTicketNavigator$$Factory();
            case 214:
                return (Factory<T>) new com.quararo.ticketsries.navigationold.SaleTicketNavigator$$Factory();
            case 215:
                return (Factory<T>) new com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractHolder$$Factory();
            case 216:
                return (Factory<T>) new com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractPresenter$$Factory();
            case 217:
                return (Factory<T>) new OnlineContractClientInfoPresenter$$Factory();
            case 218:
                return (Factory<T>) new OnlineContractInfoPresenter$$Factory();
            case 219:
                return (Factory<T>) new OnlineContractTypeConfiguration$$Factory();
            case 220:
                return (Factory<T>) new OnlineContractHistoryPresenter$$Factory();
            // Cases 221 and 222 build the onlinecontractold factories by full name. The short
            // names OnlineContractInteractor$$Factory and OnlineContractRepository$$Factory belong
            // to the businessspace and dataspace classes at 25 and 91.
            case 221:
                return (Factory<T>) new com.quararo.ticketsries.onlinecontractold.OnlineContractInteractor$$Factory();
            case 222:
                return (Factory<T>) new com.quararo.ticketsries.onlinecontractold.OnlineContractRepository$$Factory();
            case 223:
                return (Factory<T>) new com.quararo.ticketsries.onlinecontractold.onlinecontract.OnlineContractPresenter$$Factory();
            case 224:
                return (Factory<T>) new OnlineContractSectionPresenter$$Factory();
            case 225:
                return (Factory<T>) new com.quararo.ticketsries.onlinecontractold.typeselector.OnlineContractTypeConfiguration$$Factory();
            case 226:
                return (Factory<T>) new PhotographingDetailPresenter$$Factory();
            case 227:
                return (Factory<T>) new PhotographingTicketsPresenter$$Factory();
            case 228:
                return (Factory<T>) new RemunerationPresenter$$Factory();
            case 229:
                return (Factory<T>) new AgencyHolder$$Factory();
            case 230:
                return (Factory<T>) new RemunerationRentLeasePresenter$$Factory();
            case 231:
                return (Factory<T>) new ObjectAddressPresenter$$Factory();
            case 232:
                return (Factory<T>) new ObjectSearchPresenter$$Factory();
            // Case 233 is the sellbuy RemunerationPresenter of remunerationold, while case 228
            // serves the remuneration one through the import.
            case 233:
                return (Factory<T>) new com.quararo.ticketsries.remunerationold.sellbuy.RemunerationPresenter$$Factory();
            case 234:
                return (Factory<T>) new DealWithDeveloperPresenter$$Factory();
            case 235:
                return (Factory<T>) new MortgagePresenter$$Factory();
            case 236:
                return (Factory<T>) new TradeDataPresenter$$Factory();
            case 237:
                return (Factory<T>) new JointWithAnotherANPresenter$$Factory();
            case 238:
                return (Factory<T>) new TicketsPresenter$$Factory();
            case 239:
                return (Factory<T>) new SearchForDuplicatesPresenter$$Factory();
            case 240:
                return (Factory<T>) new com.quararo.ticketsries.searchold.TicketsPresenter$$Factory();
            // Cases 241, 242 and 244 are written in full because the documentsold selector
            // factories at 125, 126 and 124 hold the imported short names.
            case 241:
                return (Factory<T>) new com.quararo.ticketsries.selectors.documents.DocumentTypeConfiguration$$Factory();
            case 242:
                return (Factory<T>) new com.quararo.ticketsries.selectors.documents.DocumentTypeNextConfiguration$$Factory();
            case 243:
                return (Factory<T>) new ReasonCharacteristicsConfiguration$$Factory();
            case 244:
                return (Factory<T>) new com.quararo.ticketsries.selectors.sharedocuments.ShareDocumentConfiguration$$Factory();
            case 245:
                return (Factory<T>) new ShareListNavigatorImpl$$Factory();
            case 246:
                return (Factory<T>) new com.quararo.ticketsries.shareold.ShareListNavigatorImpl$$Factory();
            case 247:
                return (Factory<T>) new TicketRecommendationsPresenter$$Factory();
            case 248:
                return (Factory<T>) new TicketSelectDialogPresenter$$Factory();
            case 249:
                return (Factory<T>) new CreateMortgageTicketFromListDelegate$$Factory();
            case 250:
                return (Factory<T>) new com.quararo.ticketsries.ticketselectold.TicketSelectDialogPresenter$$Factory();
            case 251:
                return (Factory<T>) new com.quararo.ticketsries.ticketselectold.delegate.mortgage.CreateMortgageTicketFromListDelegate$$Factory();
            case 252:
                return (Factory<T>) new SearchTicketsFilterHolder$$Factory();
            case 253:
                return (Factory<T>) new SearchTicketsFilterPresenter$$Factory();
            // Case 254 is the highest case in either switch and matches the last index that
            // registerGroup1 writes.
            case 254:
                return (Factory<T>) new TicketStagePresenter$$Factory();
            // Any index from 255 to 399 that has no case ends here and yields null. getFactory
            // treats that null as a miss and answers from the child registries.
            default:
                return null;
        }
    }
}
