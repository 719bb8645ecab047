/*
 * Builds three lookup tables keyed by Class objects the first time the class is initialized, and
 * hands each one out through a static getter. One table maps 120 presenter classes to one
 * ViewStateProvider object each. Another maps 152 fragment classes to a one-element list holding
 * that fragment's PresentersBinder. The third maps four strategy classes to one instance of that
 * same class. Field declarations and static blocks run once, top to bottom, so each map is created
 * just before the block that fills it. Every entry is a direct constructor call; nothing is read
 * from outside while filling.
 */
package com.quararo.ticketsries;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag;
import com.quararo.ticketsries.comments.TicketCommentsFragment;
import com.quararo.ticketsries.comments.TicketCommentsFragment$$PresentersBinder;
import com.quararo.ticketsries.comments.TicketCommentsPresenter;
import com.quararo.ticketsries.comments.TicketCommentsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.comments.base.BaseTicketCommentsPresenter;
import com.quararo.ticketsries.comments.base.BaseTicketCommentsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.comments.lawyer.contract.ContractTicketCommentsFragment;
import com.quararo.ticketsries.comments.lawyer.contract.ContractTicketCommentsFragment$$PresentersBinder;
import com.quararo.ticketsries.comments.lawyer.contract.ContractTicketCommentsPresenter;
import com.quararo.ticketsries.comments.lawyer.contract.ContractTicketCommentsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.comments.mortgage.MortgageTicketCommentsFragment;
import com.quararo.ticketsries.comments.mortgage.MortgageTicketCommentsFragment$$PresentersBinder;
import com.quararo.ticketsries.comments.mortgage.MortgageTicketCommentsPresenter;
import com.quararo.ticketsries.comments.mortgage.MortgageTicketCommentsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.comments.stickersandbanners.StickersAndBannersCommentsFragment;
import com.quararo.ticketsries.comments.stickersandbanners.StickersAndBannersCommentsFragment$$PresentersBinder;
import com.quararo.ticketsries.comments.stickersandbanners.StickersAndBannersCommentsPresenter;
import com.quararo.ticketsries.comments.stickersandbanners.StickersAndBannersCommentsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.commentsold.base.BaseTicketCommentsFragment;
import com.quararo.ticketsries.commentsold.base.BaseTicketCommentsFragment$$PresentersBinder;
import com.quararo.ticketsries.compilation.list.CompilationsListFragment;
import com.quararo.ticketsries.compilation.list.CompilationsListFragment$$PresentersBinder;
import com.quararo.ticketsries.compilation.list.CompilationsListPresenter;
import com.quararo.ticketsries.compilation.list.CompilationsListPresenter$$ViewStateProvider;
import com.quararo.ticketsries.compilation.send.SendCompilationFragment;
import com.quararo.ticketsries.compilation.send.SendCompilationFragment$$PresentersBinder;
import com.quararo.ticketsries.compilation.send.SendCompilationPresenter;
import com.quararo.ticketsries.compilation.send.SendCompilationPresenter$$ViewStateProvider;
import com.quararo.ticketsries.compilation.tabs.all.CompilationsAllTicketsFragment;
import com.quararo.ticketsries.compilation.tabs.all.CompilationsAllTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.compilation.tabs.buy.CompilationsBuyTicketsFragment;
import com.quararo.ticketsries.compilation.tabs.buy.CompilationsBuyTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.compilation.tabs.lease.CompilationsLeaseTicketsFragment;
import com.quararo.ticketsries.compilation.tabs.lease.CompilationsLeaseTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.compilation.tabs.rent.CompilationsRentTicketsFragment;
import com.quararo.ticketsries.compilation.tabs.rent.CompilationsRentTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.compilation.tabs.sale.CompilationsSaleTicketsFragment;
import com.quararo.ticketsries.compilation.tabs.sale.CompilationsSaleTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.createobject.CreateObjectFragment;
import com.quararo.ticketsries.createobject.CreateObjectFragment$$PresentersBinder;
import com.quararo.ticketsries.createobject.CreateObjectPresenter;
import com.quararo.ticketsries.createobject.CreateObjectPresenter$$ViewStateProvider;
import com.quararo.ticketsries.demands.TicketDemandFragment;
import com.quararo.ticketsries.demands.TicketDemandFragment$$PresentersBinder;
import com.quararo.ticketsries.demands.TicketDemandListFragment;
import com.quararo.ticketsries.demands.TicketDemandListFragment$$PresentersBinder;
import com.quararo.ticketsries.demands.TicketDemandListPresenter;
import com.quararo.ticketsries.demands.TicketDemandListPresenter$$ViewStateProvider;
import com.quararo.ticketsries.demands.TicketDemandPresenter;
import com.quararo.ticketsries.demands.TicketDemandPresenter$$ViewStateProvider;
import com.quararo.ticketsries.detailed.DetailedTicketFragment;
import com.quararo.ticketsries.detailed.DetailedTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.detailed.DetailedTicketPresenter;
import com.quararo.ticketsries.detailed.DetailedTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.detailed.cancel.CancelTicketFragment;
import com.quararo.ticketsries.detailed.cancel.CancelTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.detailed.cancel.CancelTicketPresenter;
import com.quararo.ticketsries.detailed.cancel.CancelTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.detailed.delay.DeferTicketFragment;
import com.quararo.ticketsries.detailed.delay.DeferTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.detailed.delay.DeferTicketPresenter;
import com.quararo.ticketsries.detailed.delay.DeferTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderFragment;
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderFragment$$PresentersBinder;
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderPresenter;
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderPresenter$$ViewStateProvider;
import com.quararo.ticketsries.detailed.regionalbanner.RegionalBannerFragment;
import com.quararo.ticketsries.detailed.regionalbanner.RegionalBannerFragment$$PresentersBinder;
import com.quararo.ticketsries.detailed.regionalbanner.RegionalBannerPresenter;
import com.quararo.ticketsries.detailed.regionalbanner.RegionalBannerPresenter$$ViewStateProvider;
import com.quararo.ticketsries.detailed.regionalbanner.refuseregional.RefuseRegionalFragment;
import com.quararo.ticketsries.detailed.regionalbanner.refuseregional.RefuseRegionalFragment$$PresentersBinder;
import com.quararo.ticketsries.detailed.regionalbanner.refuseregional.RefuseRegionalPresenter;
import com.quararo.ticketsries.detailed.regionalbanner.refuseregional.RefuseRegionalPresenter$$ViewStateProvider;
import com.quararo.ticketsries.detailed.transfer.TransferTicketFragment;
import com.quararo.ticketsries.detailed.transfer.TransferTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.detailed.transfer.TransferTicketPresenter;
import com.quararo.ticketsries.detailed.transfer.TransferTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.documents.TicketDocumentsFragment;
import com.quararo.ticketsries.documents.TicketDocumentsFragment$$PresentersBinder;
import com.quararo.ticketsries.documents.TicketDocumentsPresenter;
import com.quararo.ticketsries.documents.TicketDocumentsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.documents.camera.CameraFragment;
import com.quararo.ticketsries.documents.camera.CameraFragment$$PresentersBinder;
import com.quararo.ticketsries.documents.camera.CameraPresenter;
import com.quararo.ticketsries.documents.camera.CameraPresenter$$ViewStateProvider;
import com.quararo.ticketsries.documents.inform.AddCommentForNotificationFragment;
import com.quararo.ticketsries.documents.inform.AddCommentForNotificationFragment$$PresentersBinder;
import com.quararo.ticketsries.documents.inform.AddCommentForNotificationPresenter;
import com.quararo.ticketsries.documents.inform.AddCommentForNotificationPresenter$$ViewStateProvider;
import com.quararo.ticketsries.documents.realtorssurvey.SurveyFragment;
import com.quararo.ticketsries.documents.realtorssurvey.SurveyFragment$$PresentersBinder;
import com.quararo.ticketsries.documents.realtorssurvey.SurveyPresenter;
import com.quararo.ticketsries.documents.realtorssurvey.SurveyPresenter$$ViewStateProvider;
import com.quararo.ticketsries.documents.realtorssurvey.listdocuments.ListDocumentsFragment;
import com.quararo.ticketsries.documents.realtorssurvey.listdocuments.ListDocumentsFragment$$PresentersBinder;
import com.quararo.ticketsries.documents.realtorssurvey.listdocuments.ListDocumentsPresenter;
import com.quararo.ticketsries.documents.realtorssurvey.listdocuments.ListDocumentsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.documents.realtorssurvey.sendchatbot.SendChatBotFragment;
import com.quararo.ticketsries.documents.realtorssurvey.sendchatbot.SendChatBotFragment$$PresentersBinder;
import com.quararo.ticketsries.documents.realtorssurvey.sendchatbot.SendChatBotPresenter;
import com.quararo.ticketsries.documents.realtorssurvey.sendchatbot.SendChatBotPresenter$$ViewStateProvider;
import com.quararo.ticketsries.documents.realtorssurvey.viewanswers.SurveyAnswersFragment;
import com.quararo.ticketsries.documents.realtorssurvey.viewanswers.SurveyAnswersFragment$$PresentersBinder;
import com.quararo.ticketsries.documents.realtorssurvey.viewanswers.SurveyAnswersPresenter;
import com.quararo.ticketsries.documents.realtorssurvey.viewanswers.SurveyAnswersPresenter$$ViewStateProvider;
import com.quararo.ticketsries.documents.uploads.TicketDocumentUploadFragment;
import com.quararo.ticketsries.documents.uploads.TicketDocumentUploadFragment$$PresentersBinder;
import com.quararo.ticketsries.documents.uploads.TicketDocumentUploadPresenter;
import com.quararo.ticketsries.documents.uploads.TicketDocumentUploadPresenter$$ViewStateProvider;
import com.quararo.ticketsries.documents.viewer.DocumentViewerFragment;
import com.quararo.ticketsries.documents.viewer.DocumentViewerFragment$$PresentersBinder;
import com.quararo.ticketsries.documents.viewer.DocumentViewerPresenter;
import com.quararo.ticketsries.documents.viewer.DocumentViewerPresenter$$ViewStateProvider;
import com.quararo.ticketsries.edit.EditTicketFragment;
import com.quararo.ticketsries.edit.EditTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.edit.EditTicketPresenter;
import com.quararo.ticketsries.edit.EditTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.edit.phones.EditPhoneTicketFragment;
import com.quararo.ticketsries.edit.phones.EditPhoneTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.edit.phones.EditPhoneTicketPresenter;
import com.quararo.ticketsries.edit.phones.EditPhoneTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorFragment;
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorFragment$$PresentersBinder;
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorPresenter;
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment;
import com.quararo.ticketsries.internaltickets.InternalTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.InternalTicketsPresenter;
import com.quararo.ticketsries.internaltickets.InternalTicketsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.create.evaluation.CreateEvaluationTicketFragment;
import com.quararo.ticketsries.internaltickets.create.evaluation.CreateEvaluationTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.create.evaluation.CreateEvaluationTicketPresenter;
import com.quararo.ticketsries.internaltickets.create.evaluation.CreateEvaluationTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.create.insurance.CreateInsuranceTicketFragment;
import com.quararo.ticketsries.internaltickets.create.insurance.CreateInsuranceTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.create.insurance.CreateInsuranceTicketPresenter;
import com.quararo.ticketsries.internaltickets.create.insurance.CreateInsuranceTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.create.lawyer.CreateLawyerTicketFragment;
import com.quararo.ticketsries.internaltickets.create.lawyer.CreateLawyerTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.create.lawyer.CreateLawyerTicketPresenter;
import com.quararo.ticketsries.internaltickets.create.lawyer.CreateLawyerTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostFragment;
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostPresenter;
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket.CounterTicketFragment;
import com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket.CounterTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket.CounterTicketPresenter;
import com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket.CounterTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.create.mortgage.CreateMortgageTicketFragment;
import com.quararo.ticketsries.internaltickets.create.mortgage.CreateMortgageTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.create.mortgage.CreateMortgageTicketPresenter;
import com.quararo.ticketsries.internaltickets.create.mortgage.CreateMortgageTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypeFragment;
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypeFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypePresenter;
import com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypePresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.delineation.DelineationTicketFragment;
import com.quararo.ticketsries.internaltickets.delineation.DelineationTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.delineation.DelineationTicketPresenter;
import com.quararo.ticketsries.internaltickets.delineation.DelineationTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.evaluation.EvaluationTicketFragment;
import com.quararo.ticketsries.internaltickets.evaluation.EvaluationTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.evaluation.EvaluationTicketPresenter;
import com.quararo.ticketsries.internaltickets.evaluation.EvaluationTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.insurance.InsuranceTicketFragment;
import com.quararo.ticketsries.internaltickets.insurance.InsuranceTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.insurance.InsuranceTicketPresenter;
import com.quararo.ticketsries.internaltickets.insurance.InsuranceTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.lawyer.JuristicTasksFragment;
import com.quararo.ticketsries.internaltickets.lawyer.JuristicTasksFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.lawyer.JuristicTasksPresenter;
import com.quararo.ticketsries.internaltickets.lawyer.JuristicTasksPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.lawyer.audit.AuditTicketFragment;
import com.quararo.ticketsries.internaltickets.lawyer.audit.AuditTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.lawyer.audit.AuditTicketPresenter;
import com.quararo.ticketsries.internaltickets.lawyer.audit.AuditTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.lawyer.contract.ContractTicketFragment;
import com.quararo.ticketsries.internaltickets.lawyer.contract.ContractTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.lawyer.contract.ContractTicketPresenter;
import com.quararo.ticketsries.internaltickets.lawyer.contract.ContractTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadDocumentsFragment;
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadDocumentsFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadDocumentsPresenter;
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadDocumentsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.lawyer.onlinecontract.JuristicOnlineContractFragment;
import com.quararo.ticketsries.internaltickets.lawyer.onlinecontract.JuristicOnlineContractFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.lawyer.onlinecontract.JuristicOnlineContractPresenter;
import com.quararo.ticketsries.internaltickets.lawyer.onlinecontract.JuristicOnlineContractPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketFragment;
import com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketPresenter;
import com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.pickticket.PickTicketFragment;
import com.quararo.ticketsries.internaltickets.pickticket.PickTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.pickticket.PickTicketPresenter;
import com.quararo.ticketsries.internaltickets.pickticket.PickTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.CreateBannerInstallationTaskFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.CreateBannerInstallationTaskFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.CreateBannerInstallationTaskPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.CreateBannerInstallationTaskPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks.MakingBannerTasksFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks.MakingBannerTasksFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks.MakingBannerTasksPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks.MakingBannerTasksPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.CreateBannerOrderTaskFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.CreateBannerOrderTaskFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.CreateBannerOrderTaskPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.CreateBannerOrderTaskPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts.BannerOrderLayoutsFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts.BannerOrderLayoutsFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts.BannerOrdersLayoutsPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts.BannerOrdersLayoutsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.CreateStickerTaskFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.CreateStickerTaskFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.CreateStickerTaskPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.CreateStickerTaskPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district.StickingDistrictFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district.StickingDistrictFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district.StickingDistrictPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district.StickingDistrictPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts.StickingLayoutsFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts.StickingLayoutsFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts.StickingLayoutsPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts.StickingLayoutsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.StickerTaskFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.StickerTaskFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.StickerTaskPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.StickerTaskPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts.SelectedDistrictsFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts.SelectedDistrictsFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts.SelectedDistrictsPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts.SelectedDistrictsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.tasks.StickerAndBannerTasksFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.tasks.StickerAndBannerTasksFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.tasks.StickerAndBannerTasksPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.tasks.StickerAndBannerTasksPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internaltickets.stickersandbanners.type.StickerAndBannerTypesFragment;
import com.quararo.ticketsries.internaltickets.stickersandbanners.type.StickerAndBannerTypesFragment$$PresentersBinder;
import com.quararo.ticketsries.internaltickets.stickersandbanners.type.StickerAndBannerTypesPresenter;
import com.quararo.ticketsries.internaltickets.stickersandbanners.type.StickerAndBannerTypesPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.LawyerDocumentTypeSelectorFragment;
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.LawyerDocumentTypeSelectorFragment$$PresentersBinder;
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.LawyerDocumentTypeSelectorPresenter;
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.LawyerDocumentTypeSelectorPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.OnlineContractFragment;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.OnlineContractFragment$$PresentersBinder;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.OnlineContractPresenter;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.OnlineContractPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit.LawyerEditParticipantsFragment;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit.LawyerEditParticipantsFragment$$PresentersBinder;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit.LawyerEditParticipantsPresenter;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit.LawyerEditParticipantsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send.SendOnlineContractFragment;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send.SendOnlineContractFragment$$PresentersBinder;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send.SendOnlineContractPresenter;
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send.SendOnlineContractPresenter$$ViewStateProvider;
import com.quararo.ticketsries.interregional.TransferToInterregionalFragment;
import com.quararo.ticketsries.interregional.TransferToInterregionalFragment$$PresentersBinder;
import com.quararo.ticketsries.interregional.TransferToInterregionalPresenter;
import com.quararo.ticketsries.interregional.TransferToInterregionalPresenter$$ViewStateProvider;
import com.quararo.ticketsries.list.TicketsListPresenter;
import com.quararo.ticketsries.list.TicketsListPresenter$$ViewStateProvider;
import com.quararo.ticketsries.mortgageticket.MortgageTicketFragment;
import com.quararo.ticketsries.mortgageticket.MortgageTicketFragment$$PresentersBinder;
import com.quararo.ticketsries.mortgageticket.MortgageTicketPresenter;
import com.quararo.ticketsries.mortgageticket.MortgageTicketPresenter$$ViewStateProvider;
import com.quararo.ticketsries.mortgageticket.bankprogram.MortgageBankProgramFragment;
import com.quararo.ticketsries.mortgageticket.bankprogram.MortgageBankProgramFragment$$PresentersBinder;
import com.quararo.ticketsries.mortgageticket.bankprogram.MortgageBankProgramPresenter;
import com.quararo.ticketsries.mortgageticket.bankprogram.MortgageBankProgramPresenter$$ViewStateProvider;
import com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram.SberMatrixDealProgramFragment;
import com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram.SberMatrixDealProgramFragment$$PresentersBinder;
import com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram.SberMatrixDealProgramPresenter;
import com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram.SberMatrixDealProgramPresenter$$ViewStateProvider;
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.OnlineContractClientInfoFragment;
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.OnlineContractClientInfoFragment$$PresentersBinder;
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.OnlineContractClientInfoPresenter;
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.OnlineContractClientInfoPresenter$$ViewStateProvider;
import com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo.OnlineContractInfoFragment;
import com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo.OnlineContractInfoFragment$$PresentersBinder;
import com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo.OnlineContractInfoPresenter;
import com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo.OnlineContractInfoPresenter$$ViewStateProvider;
import com.quararo.ticketsries.onlinecontracthistory.OnlineContractHistoryFragment;
import com.quararo.ticketsries.onlinecontracthistory.OnlineContractHistoryFragment$$PresentersBinder;
import com.quararo.ticketsries.onlinecontracthistory.OnlineContractHistoryPresenter;
import com.quararo.ticketsries.onlinecontracthistory.OnlineContractHistoryPresenter$$ViewStateProvider;
import com.quararo.ticketsries.onlinecontractold.onlinecontract.section.OnlineContractSectionFragment;
import com.quararo.ticketsries.onlinecontractold.onlinecontract.section.OnlineContractSectionFragment$$PresentersBinder;
import com.quararo.ticketsries.onlinecontractold.onlinecontract.section.OnlineContractSectionPresenter;
import com.quararo.ticketsries.onlinecontractold.onlinecontract.section.OnlineContractSectionPresenter$$ViewStateProvider;
import com.quararo.ticketsries.photographing.detail.PhotographingDetailFragment;
import com.quararo.ticketsries.photographing.detail.PhotographingDetailFragment$$PresentersBinder;
import com.quararo.ticketsries.photographing.detail.PhotographingDetailPresenter;
import com.quararo.ticketsries.photographing.detail.PhotographingDetailPresenter$$ViewStateProvider;
import com.quararo.ticketsries.photographing.list.PhotographingTicketsFragment;
import com.quararo.ticketsries.photographing.list.PhotographingTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.photographing.list.PhotographingTicketsPresenter;
import com.quararo.ticketsries.photographing.list.PhotographingTicketsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.remuneration.RemunerationFragment;
import com.quararo.ticketsries.remuneration.RemunerationFragment$$PresentersBinder;
import com.quararo.ticketsries.remuneration.RemunerationPresenter;
import com.quararo.ticketsries.remuneration.RemunerationPresenter$$ViewStateProvider;
import com.quararo.ticketsries.remunerationold.rentlease.RemunerationRentLeaseFragment;
import com.quararo.ticketsries.remunerationold.rentlease.RemunerationRentLeaseFragment$$PresentersBinder;
import com.quararo.ticketsries.remunerationold.rentlease.RemunerationRentLeasePresenter;
import com.quararo.ticketsries.remunerationold.rentlease.RemunerationRentLeasePresenter$$ViewStateProvider;
import com.quararo.ticketsries.remunerationold.rentlease.objectaddress.ObjectAddressFragment;
import com.quararo.ticketsries.remunerationold.rentlease.objectaddress.ObjectAddressFragment$$PresentersBinder;
import com.quararo.ticketsries.remunerationold.rentlease.objectaddress.ObjectAddressPresenter;
import com.quararo.ticketsries.remunerationold.rentlease.objectaddress.ObjectAddressPresenter$$ViewStateProvider;
import com.quararo.ticketsries.remunerationold.rentlease.objectsearch.ObjectSearchFragment;
import com.quararo.ticketsries.remunerationold.rentlease.objectsearch.ObjectSearchFragment$$PresentersBinder;
import com.quararo.ticketsries.remunerationold.rentlease.objectsearch.ObjectSearchPresenter;
import com.quararo.ticketsries.remunerationold.rentlease.objectsearch.ObjectSearchPresenter$$ViewStateProvider;
import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.DealWithDeveloperFragment;
import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.DealWithDeveloperFragment$$PresentersBinder;
import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.DealWithDeveloperPresenter;
import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.DealWithDeveloperPresenter$$ViewStateProvider;
import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.MortgageFragment;
import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.MortgageFragment$$PresentersBinder;
import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.MortgagePresenter;
import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.MortgagePresenter$$ViewStateProvider;
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.TradeDataFragment;
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.TradeDataFragment$$PresentersBinder;
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.TradeDataPresenter;
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.TradeDataPresenter$$ViewStateProvider;
import com.quararo.ticketsries.remunerationold.sellbuy.withanotheran.JointWithAnotherANFragment;
import com.quararo.ticketsries.remunerationold.sellbuy.withanotheran.JointWithAnotherANFragment$$PresentersBinder;
import com.quararo.ticketsries.remunerationold.sellbuy.withanotheran.JointWithAnotherANPresenter;
import com.quararo.ticketsries.remunerationold.sellbuy.withanotheran.JointWithAnotherANPresenter$$ViewStateProvider;
import com.quararo.ticketsries.search.TicketsFragment;
import com.quararo.ticketsries.search.TicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.search.TicketsPresenter;
import com.quararo.ticketsries.search.TicketsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.searchForDuplicates.SearchForDuplicatesFragment;
import com.quararo.ticketsries.searchForDuplicates.SearchForDuplicatesFragment$$PresentersBinder;
import com.quararo.ticketsries.searchForDuplicates.SearchForDuplicatesPresenter;
import com.quararo.ticketsries.searchForDuplicates.SearchForDuplicatesPresenter$$ViewStateProvider;
import com.quararo.ticketsries.share.tabs.all.ShareAllTicketsFragment;
import com.quararo.ticketsries.share.tabs.all.ShareAllTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.share.tabs.buy.ShareBuyTicketsFragment;
import com.quararo.ticketsries.share.tabs.buy.ShareBuyTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.share.tabs.lease.ShareLeaseTicketsFragment;
import com.quararo.ticketsries.share.tabs.lease.ShareLeaseTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.share.tabs.rent.ShareRentTicketsFragment;
import com.quararo.ticketsries.share.tabs.rent.ShareRentTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.share.tabs.sale.ShareSaleTicketsFragment;
import com.quararo.ticketsries.share.tabs.sale.ShareSaleTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.tabs.all.AllTicketsFragment;
import com.quararo.ticketsries.tabs.all.AllTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.tabs.buy.BuyTicketsFragment;
import com.quararo.ticketsries.tabs.buy.BuyTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.tabs.favorite.FavoritesTicketsFragment;
import com.quararo.ticketsries.tabs.favorite.FavoritesTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.tabs.lease.LeaseTicketsFragment;
import com.quararo.ticketsries.tabs.lease.LeaseTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.tabs.mortgage.MortgageTicketsFragment;
import com.quararo.ticketsries.tabs.mortgage.MortgageTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.tabs.rent.RentTicketsFragment;
import com.quararo.ticketsries.tabs.rent.RentTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.tabs.sale.SaleTicketsFragment;
import com.quararo.ticketsries.tabs.sale.SaleTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.tabsold.newtickets.NewTicketsFragment;
import com.quararo.ticketsries.tabsold.newtickets.NewTicketsFragment$$PresentersBinder;
import com.quararo.ticketsries.tabsold.recommendations.TicketsWithRecommendationsFragment;
import com.quararo.ticketsries.tabsold.recommendations.TicketsWithRecommendationsFragment$$PresentersBinder;
import com.quararo.ticketsries.ticketrecommendations.TicketRecommendationsFragment;
import com.quararo.ticketsries.ticketrecommendations.TicketRecommendationsFragment$$PresentersBinder;
import com.quararo.ticketsries.ticketrecommendations.TicketRecommendationsPresenter;
import com.quararo.ticketsries.ticketrecommendations.TicketRecommendationsPresenter$$ViewStateProvider;
import com.quararo.ticketsries.ticketselect.TicketSelectDialogFragment;
import com.quararo.ticketsries.ticketselect.TicketSelectDialogFragment$$PresentersBinder;
import com.quararo.ticketsries.ticketselect.TicketSelectDialogPresenter;
import com.quararo.ticketsries.ticketselect.TicketSelectDialogPresenter$$ViewStateProvider;
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterFragment;
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterFragment$$PresentersBinder;
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterPresenter;
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterPresenter$$ViewStateProvider;
import com.quararo.ticketsries.ticketstageold.TicketStageFragment;
import com.quararo.ticketsries.ticketstageold.TicketStageFragment$$PresentersBinder;
import com.quararo.ticketsries.ticketstageold.TicketStagePresenter;
import com.quararo.ticketsries.ticketstageold.TicketStagePresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state and static accessors, so callers never need an instance. The three maps
 * are shared by every caller that loads this class through the same class loader.
 */
public class MoxyReflector {

    /**
     * Keyed by the exact presenter Class and valued by a provider typed only as Object, so any
     * reader must cast to the type it expects. HashMap matches Class keys by identity. A subclass
     * of a registered presenter therefore finds nothing unless it is registered itself, and an
     * unregistered class gets null from get. The declaration must stay above the static block that
     * follows, because static initializers run in source order and the block needs the map to
     * exist before its first put.
     */
    private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

    static {
        // This is the first of 120 puts, and each one builds its provider eagerly. Every provider
        // object exists for as long as the class does, even if its screen is never shown. A put on
        // a new key only adds an entry. A second put on the same Class would silently replace the
        // earlier provider, because HashMap keeps the last value stored for a key.
        sViewStateProviders.put(TicketCommentsPresenter.class, new TicketCommentsPresenter$$ViewStateProvider());
        // BaseTicketCommentsPresenter resolves through its import to the comments.base package.
        // The binder map further down registers a BaseTicketCommentsFragment from
        // commentsold.base, so the two maps do not pair presenter and fragment by package.
        sViewStateProviders.put(BaseTicketCommentsPresenter.class, new BaseTicketCommentsPresenter$$ViewStateProvider());
        sViewStateProviders.put(ContractTicketCommentsPresenter.class, new ContractTicketCommentsPresenter$$ViewStateProvider());
        sViewStateProviders.put(MortgageTicketCommentsPresenter.class, new MortgageTicketCommentsPresenter$$ViewStateProvider());
        sViewStateProviders.put(StickersAndBannersCommentsPresenter.class, new StickersAndBannersCommentsPresenter$$ViewStateProvider());
        // The package is spelled out because the simple name TicketCommentsPresenter is already
        // bound by the import from the comments package. The two Class objects are different, so
        // this adds a second key beside the imported one instead of overwriting it.
        sViewStateProviders.put(com.quararo.ticketsries.commentsold.TicketCommentsPresenter.class, new com.quararo.ticketsries.commentsold.TicketCommentsPresenter$$ViewStateProvider());
        // From here the imported compilation.list and compilation.send presenters are registered.
        // The two entries after them register classes with the same simple names from the
        // compilationold packages.
        sViewStateProviders.put(CompilationsListPresenter.class, new CompilationsListPresenter$$ViewStateProvider());
        sViewStateProviders.put(SendCompilationPresenter.class, new SendCompilationPresenter$$ViewStateProvider());
        // This entry shares its simple name with the imported CompilationsListPresenter. Looking
        // up compilation.list.CompilationsListPresenter.class returns the provider built two puts
        // earlier, while compilationold.list.CompilationsListPresenter.class returns this one.
        sViewStateProviders.put(com.quararo.ticketsries.compilationold.list.CompilationsListPresenter.class, new com.quararo.ticketsries.compilationold.list.CompilationsListPresenter$$ViewStateProvider());
        // This pairs with the imported SendCompilationPresenter entry above. Both stay in the map
        // as separate keys, so the table holds two providers under that one simple name, each
        // reachable only by its own Class.
        sViewStateProviders.put(com.quararo.ticketsries.compilationold.send.SendCompilationPresenter.class, new com.quararo.ticketsries.compilationold.send.SendCompilationPresenter$$ViewStateProvider());
        // Registers the imported createobject presenter. The next put adds the createobjectold
        // class of the same simple name as an independent key.
        sViewStateProviders.put(CreateObjectPresenter.class, new CreateObjectPresenter$$ViewStateProvider());
        // The full package name is needed here because the import already claims
        // CreateObjectPresenter. Without it, this put would reuse the imported key and replace the
        // provider stored just before it.
        sViewStateProviders.put(com.quararo.ticketsries.createobjectold.CreateObjectPresenter.class, new com.quararo.ticketsries.createobjectold.CreateObjectPresenter$$ViewStateProvider());
        // The order of these puts has no effect on lookups, because HashMap keeps no insertion
        // order. Anything that iterates this map sees hash order, not the order written in this
        // block.
        sViewStateProviders.put(TicketDemandListPresenter.class, new TicketDemandListPresenter$$ViewStateProvider());
        sViewStateProviders.put(TicketDemandPresenter.class, new TicketDemandPresenter$$ViewStateProvider());
        // This entry and the detailedold one further down share the simple name
        // DetailedTicketPresenter. A lookup with
        // com.quararo.ticketsries.detailed.DetailedTicketPresenter.class lands here. A lookup with
        // the detailedold class lands on the separately built provider registered for it.
        sViewStateProviders.put(DetailedTicketPresenter.class, new DetailedTicketPresenter$$ViewStateProvider());
        // CancelTicketPresenter, DeferTicketPresenter, FixationBuilderPresenter,
        // RegionalBannerPresenter, RefuseRegionalPresenter and TransferTicketPresenter all come
        // from packages under detailed through the imports. Only cancel and transfer get
        // same-named counterparts in detailedold below.
        sViewStateProviders.put(CancelTicketPresenter.class, new CancelTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(DeferTicketPresenter.class, new DeferTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(FixationBuilderPresenter.class, new FixationBuilderPresenter$$ViewStateProvider());
        sViewStateProviders.put(RegionalBannerPresenter.class, new RegionalBannerPresenter$$ViewStateProvider());
        // RefuseRegionalPresenter lives one level deeper, under detailed.regionalbanner. Its key
        // is still a flat entry in the same map, and the map records no nesting between it and
        // RegionalBannerPresenter.
        sViewStateProviders.put(RefuseRegionalPresenter.class, new RefuseRegionalPresenter$$ViewStateProvider());
        sViewStateProviders.put(TransferTicketPresenter.class, new TransferTicketPresenter$$ViewStateProvider());
        // The detailedold package holds classes whose simple names match imported detailed ones,
        // so each is written in full. This entry, together with the cancel and transfer entries
        // just after it, adds three keys that sit beside their detailed namesakes instead of
        // replacing them.
        sViewStateProviders.put(com.quararo.ticketsries.detailedold.DetailedTicketPresenter.class, new com.quararo.ticketsries.detailedold.DetailedTicketPresenter$$ViewStateProvider());
        // This is the detailedold.cancel counterpart of the imported CancelTicketPresenter. It is
        // a distinct key, so both cancel presenters resolve to their own providers.
        sViewStateProviders.put(com.quararo.ticketsries.detailedold.cancel.CancelTicketPresenter.class, new com.quararo.ticketsries.detailedold.cancel.CancelTicketPresenter$$ViewStateProvider());
        // This is the detailedold.transfer counterpart of the imported TransferTicketPresenter. No
        // deferral, fixation or regional banner presenter is registered under detailedold.
        sViewStateProviders.put(com.quararo.ticketsries.detailedold.transfer.TransferTicketPresenter.class, new com.quararo.ticketsries.detailedold.transfer.TransferTicketPresenter$$ViewStateProvider());
        // Registers the documents-area presenters reached through imports: the root documents
        // package, camera, inform, the realtorssurvey group, uploads and viewer.
        sViewStateProviders.put(TicketDocumentsPresenter.class, new TicketDocumentsPresenter$$ViewStateProvider());
        sViewStateProviders.put(CameraPresenter.class, new CameraPresenter$$ViewStateProvider());
        sViewStateProviders.put(AddCommentForNotificationPresenter.class, new AddCommentForNotificationPresenter$$ViewStateProvider());
        // SurveyPresenter and the three presenters after it come from realtorssurvey and its
        // subpackages listdocuments, sendchatbot and viewanswers. Each has its own key.
        sViewStateProviders.put(SurveyPresenter.class, new SurveyPresenter$$ViewStateProvider());
        sViewStateProviders.put(ListDocumentsPresenter.class, new ListDocumentsPresenter$$ViewStateProvider());
        sViewStateProviders.put(SendChatBotPresenter.class, new SendChatBotPresenter$$ViewStateProvider());
        sViewStateProviders.put(SurveyAnswersPresenter.class, new SurveyAnswersPresenter$$ViewStateProvider());
        sViewStateProviders.put(TicketDocumentUploadPresenter.class, new TicketDocumentUploadPresenter$$ViewStateProvider());
        sViewStateProviders.put(DocumentViewerPresenter.class, new DocumentViewerPresenter$$ViewStateProvider());
        // The documentsold package repeats four simple names already imported from documents:
        // TicketDocumentsPresenter, AddCommentForNotificationPresenter,
        // TicketDocumentUploadPresenter and DocumentViewerPresenter. Each is spelled out so it
        // forms its own key.
        sViewStateProviders.put(com.quararo.ticketsries.documentsold.TicketDocumentsPresenter.class, new com.quararo.ticketsries.documentsold.TicketDocumentsPresenter$$ViewStateProvider());
        // This is the documentsold.inform class. It does not touch the entry for the imported
        // documents.inform presenter of the same name.
        sViewStateProviders.put(com.quararo.ticketsries.documentsold.inform.AddCommentForNotificationPresenter.class, new com.quararo.ticketsries.documentsold.inform.AddCommentForNotificationPresenter$$ViewStateProvider());
        // This is the documentsold.uploads class. It is looked up only by this exact Class and
        // never by its simple name.
        sViewStateProviders.put(com.quararo.ticketsries.documentsold.uploads.TicketDocumentUploadPresenter.class, new com.quararo.ticketsries.documentsold.uploads.TicketDocumentUploadPresenter$$ViewStateProvider());
        // This is the documentsold.viewer class. There is no camera or realtorssurvey entry under
        // documentsold in this map.
        sViewStateProviders.put(com.quararo.ticketsries.documentsold.viewer.DocumentViewerPresenter.class, new com.quararo.ticketsries.documentsold.viewer.DocumentViewerPresenter$$ViewStateProvider());
        // EditTicketPresenter comes from the edit package through its import, and
        // EditPhoneTicketPresenter comes from edit.phones. The editold class of the first name
        // follows as its own key.
        sViewStateProviders.put(EditTicketPresenter.class, new EditTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(EditPhoneTicketPresenter.class, new EditPhoneTicketPresenter$$ViewStateProvider());
        // This is written in full because EditTicketPresenter is already imported from edit.
        // Leaving the package off would make it the same key as the imported one and replace that
        // provider.
        sViewStateProviders.put(com.quararo.ticketsries.editold.EditTicketPresenter.class, new com.quararo.ticketsries.editold.EditTicketPresenter$$ViewStateProvider());
        // ForwardingSelectorPresenter has a single registration with no same-named class elsewhere
        // in this map, so the imported simple name is enough.
        sViewStateProviders.put(ForwardingSelectorPresenter.class, new ForwardingSelectorPresenter$$ViewStateProvider());
        // This is the imported internaltickets.InternalTicketsPresenter. The internalticketsold
        // class with this simple name is registered later as a separate key.
        sViewStateProviders.put(InternalTicketsPresenter.class, new InternalTicketsPresenter$$ViewStateProvider());
        // Written with its full package although no import shares the simple name
        // InternalTicketsListPresenter. The spelled-out name selects the class exactly as an
        // import would, and the key is that class.
        sViewStateProviders.put(com.quararo.ticketsries.internaltickets.list.InternalTicketsListPresenter.class, new com.quararo.ticketsries.internaltickets.list.InternalTicketsListPresenter$$ViewStateProvider());
        // From here through the StickerAndBannerTypesPresenter entry, each presenter comes from an
        // imported package under internaltickets, such as create, lawyer, photographing,
        // pickticket or stickersandbanners. Each is keyed once.
        sViewStateProviders.put(CreateEvaluationTicketPresenter.class, new CreateEvaluationTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(CreateInsuranceTicketPresenter.class, new CreateInsuranceTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(CreateLawyerTicketPresenter.class, new CreateLawyerTicketPresenter$$ViewStateProvider());
        // ActualCostPresenter here is the internaltickets.create.lawyer.actualcost class. A
        // same-named class from internalticketsold gets its own key further down.
        sViewStateProviders.put(ActualCostPresenter.class, new ActualCostPresenter$$ViewStateProvider());
        // CounterTicketPresenter comes from the counterTicket package, with its capital T kept in
        // the package name. That package name is part of the imported identity of this key.
        sViewStateProviders.put(CounterTicketPresenter.class, new CounterTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(CreateMortgageTicketPresenter.class, new CreateMortgageTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(InternalTicketTypePresenter.class, new InternalTicketTypePresenter$$ViewStateProvider());
        sViewStateProviders.put(DelineationTicketPresenter.class, new DelineationTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(EvaluationTicketPresenter.class, new EvaluationTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(InsuranceTicketPresenter.class, new InsuranceTicketPresenter$$ViewStateProvider());
        // JuristicTasksPresenter and the four presenters after it come from internaltickets.lawyer
        // and its subpackages audit, contract, lawyerloaddocuments and onlinecontract.
        sViewStateProviders.put(JuristicTasksPresenter.class, new JuristicTasksPresenter$$ViewStateProvider());
        sViewStateProviders.put(AuditTicketPresenter.class, new AuditTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(ContractTicketPresenter.class, new ContractTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(LawyerLoadDocumentsPresenter.class, new LawyerLoadDocumentsPresenter$$ViewStateProvider());
        sViewStateProviders.put(JuristicOnlineContractPresenter.class, new JuristicOnlineContractPresenter$$ViewStateProvider());
        sViewStateProviders.put(InternalPhotographingTicketPresenter.class, new InternalPhotographingTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(PickTicketPresenter.class, new PickTicketPresenter$$ViewStateProvider());
        // This is the start of the stickersandbanners group, which covers banner installation,
        // banner order, their create screens, sticker screens, districts, tasks and types. Every
        // one of these is keyed by its imported class.
        sViewStateProviders.put(BannerInstallationTaskPresenter.class, new BannerInstallationTaskPresenter$$ViewStateProvider());
        sViewStateProviders.put(BannerOrderTaskPresenter.class, new BannerOrderTaskPresenter$$ViewStateProvider());
        sViewStateProviders.put(CreateBannerInstallationTaskPresenter.class, new CreateBannerInstallationTaskPresenter$$ViewStateProvider());
        sViewStateProviders.put(MakingBannerTasksPresenter.class, new MakingBannerTasksPresenter$$ViewStateProvider());
        sViewStateProviders.put(CreateBannerOrderTaskPresenter.class, new CreateBannerOrderTaskPresenter$$ViewStateProvider());
        // The key is BannerOrdersLayoutsPresenter, spelled with "Orders", while the fragment
        // registered from the same package is BannerOrderLayoutsFragment. Lookups must use each
        // exact Class, not a name built from the other.
        sViewStateProviders.put(BannerOrdersLayoutsPresenter.class, new BannerOrdersLayoutsPresenter$$ViewStateProvider());
        sViewStateProviders.put(CreateStickerTaskPresenter.class, new CreateStickerTaskPresenter$$ViewStateProvider());
        sViewStateProviders.put(StickingDistrictPresenter.class, new StickingDistrictPresenter$$ViewStateProvider());
        sViewStateProviders.put(StickingLayoutsPresenter.class, new StickingLayoutsPresenter$$ViewStateProvider());
        sViewStateProviders.put(StickerTaskPresenter.class, new StickerTaskPresenter$$ViewStateProvider());
        sViewStateProviders.put(SelectedDistrictsPresenter.class, new SelectedDistrictsPresenter$$ViewStateProvider());
        sViewStateProviders.put(StickerAndBannerTasksPresenter.class, new StickerAndBannerTasksPresenter$$ViewStateProvider());
        sViewStateProviders.put(StickerAndBannerTypesPresenter.class, new StickerAndBannerTypesPresenter$$ViewStateProvider());
        // The internalticketsold entries reuse simple names imported from internaltickets, so this
        // one and several after it are written in full. Each resolves to its own provider,
        // separate from its internaltickets namesake.
        sViewStateProviders.put(com.quararo.ticketsries.internalticketsold.InternalTicketsPresenter.class, new com.quararo.ticketsries.internalticketsold.InternalTicketsPresenter$$ViewStateProvider());
        // This is the internalticketsold.create.lawyer counterpart of the imported
        // CreateLawyerTicketPresenter, kept as a separate key.
        sViewStateProviders.put(com.quararo.ticketsries.internalticketsold.create.lawyer.CreateLawyerTicketPresenter.class, new com.quararo.ticketsries.internalticketsold.create.lawyer.CreateLawyerTicketPresenter$$ViewStateProvider());
        // This is a third-level namesake under internalticketsold.create.lawyer.actualcost. It
        // does not disturb the imported ActualCostPresenter entry.
        sViewStateProviders.put(com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost.ActualCostPresenter.class, new com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost.ActualCostPresenter$$ViewStateProvider());
        // LawyerDocumentTypeSelectorPresenter is imported directly from internalticketsold, since
        // no other imported class uses that simple name. A short name is therefore enough here.
        sViewStateProviders.put(LawyerDocumentTypeSelectorPresenter.class, new LawyerDocumentTypeSelectorPresenter$$ViewStateProvider());
        // This is the internalticketsold.create.mortgage class. The imported
        // CreateMortgageTicketPresenter from internaltickets keeps its own entry.
        sViewStateProviders.put(com.quararo.ticketsries.internalticketsold.create.mortgage.CreateMortgageTicketPresenter.class, new com.quararo.ticketsries.internalticketsold.create.mortgage.CreateMortgageTicketPresenter$$ViewStateProvider());
        // This is the internalticketsold.create.type class, separate from the imported
        // InternalTicketTypePresenter.
        sViewStateProviders.put(com.quararo.ticketsries.internalticketsold.create.type.InternalTicketTypePresenter.class, new com.quararo.ticketsries.internalticketsold.create.type.InternalTicketTypePresenter$$ViewStateProvider());
        // This is the internalticketsold.lawyer.contract class. Its namesake
        // ContractTicketPresenter comes from internaltickets.lawyer.contract through its import.
        sViewStateProviders.put(com.quararo.ticketsries.internalticketsold.lawyer.contract.ContractTicketPresenter.class, new com.quararo.ticketsries.internalticketsold.lawyer.contract.ContractTicketPresenter$$ViewStateProvider());
        // This is the internalticketsold.lawyer.lawyerloaddocuments class, alongside the imported
        // one from internaltickets.lawyer.lawyerloaddocuments.
        sViewStateProviders.put(com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments.LawyerLoadDocumentsPresenter.class, new com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments.LawyerLoadDocumentsPresenter$$ViewStateProvider());
        // The simple name OnlineContractPresenter is bound by import to
        // internalticketsold.lawyer.sendonlinecontract. Two more classes with this name, from
        // onlinecontract.onlinecontract and onlinecontractold.onlinecontract, are written in full
        // further down.
        sViewStateProviders.put(OnlineContractPresenter.class, new OnlineContractPresenter$$ViewStateProvider());
        // LawyerEditParticipantsPresenter and SendOnlineContractPresenter come from subpackages of
        // internalticketsold.lawyer.sendonlinecontract through their imports.
        sViewStateProviders.put(LawyerEditParticipantsPresenter.class, new LawyerEditParticipantsPresenter$$ViewStateProvider());
        sViewStateProviders.put(SendOnlineContractPresenter.class, new SendOnlineContractPresenter$$ViewStateProvider());
        // This is the internalticketsold.pickticket counterpart of the imported
        // internaltickets.pickticket PickTicketPresenter. It is a distinct key.
        sViewStateProviders.put(com.quararo.ticketsries.internalticketsold.pickticket.PickTicketPresenter.class, new com.quararo.ticketsries.internalticketsold.pickticket.PickTicketPresenter$$ViewStateProvider());
        // TransferToInterregionalPresenter comes from interregional through its import. The
        // interregionalold class of the same name follows as its own entry.
        sViewStateProviders.put(TransferToInterregionalPresenter.class, new TransferToInterregionalPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.quararo.ticketsries.interregionalold.TransferToInterregionalPresenter.class, new com.quararo.ticketsries.interregionalold.TransferToInterregionalPresenter$$ViewStateProvider());
        // TicketsListPresenter is imported from list. The listold namesake is added next. No
        // fragment from either package appears in the binder map below, so these two exist only in
        // this table.
        sViewStateProviders.put(TicketsListPresenter.class, new TicketsListPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.quararo.ticketsries.listold.TicketsListPresenter.class, new com.quararo.ticketsries.listold.TicketsListPresenter$$ViewStateProvider());
        // MortgageTicketPresenter and MortgageBankProgramPresenter come from mortgageticket and
        // its bankprogram subpackage. The next two puts add their mortgageticketold namesakes.
        sViewStateProviders.put(MortgageTicketPresenter.class, new MortgageTicketPresenter$$ViewStateProvider());
        sViewStateProviders.put(MortgageBankProgramPresenter.class, new MortgageBankProgramPresenter$$ViewStateProvider());
        // Written in full because MortgageTicketPresenter is already imported from mortgageticket.
        // This mortgageticketold class gets a separate provider.
        sViewStateProviders.put(com.quararo.ticketsries.mortgageticketold.MortgageTicketPresenter.class, new com.quararo.ticketsries.mortgageticketold.MortgageTicketPresenter$$ViewStateProvider());
        // This is the mortgageticketold.bankprogram counterpart, independent of the imported
        // MortgageBankProgramPresenter.
        sViewStateProviders.put(com.quararo.ticketsries.mortgageticketold.bankprogram.MortgageBankProgramPresenter.class, new com.quararo.ticketsries.mortgageticketold.bankprogram.MortgageBankProgramPresenter$$ViewStateProvider());
        // SberMatrixDealProgramPresenter is imported straight from
        // mortgageticketold.sbermatrixdealprogram. It has no namesake elsewhere in this map.
        sViewStateProviders.put(SberMatrixDealProgramPresenter.class, new SberMatrixDealProgramPresenter$$ViewStateProvider());
        // This is the second of three OnlineContractPresenter keys. With the imported
        // sendonlinecontract class, this onlinecontract.onlinecontract class and the
        // onlinecontractold one below, the map holds three providers under one simple name, each
        // found only by its exact Class.
        sViewStateProviders.put(com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractPresenter.class, new com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractPresenter$$ViewStateProvider());
        // OnlineContractClientInfoPresenter and OnlineContractInfoPresenter come from the
        // clientinfo and contractinfo subpackages of onlinecontract.onlinecontract.
        sViewStateProviders.put(OnlineContractClientInfoPresenter.class, new OnlineContractClientInfoPresenter$$ViewStateProvider());
        sViewStateProviders.put(OnlineContractInfoPresenter.class, new OnlineContractInfoPresenter$$ViewStateProvider());
        // OnlineContractHistoryPresenter comes from onlinecontracthistory and has a single
        // registration.
        sViewStateProviders.put(OnlineContractHistoryPresenter.class, new OnlineContractHistoryPresenter$$ViewStateProvider());
        // This is the third OnlineContractPresenter key, from onlinecontractold.onlinecontract.
        // Because the package is spelled out, it neither replaces nor is replaced by the other
        // two.
        sViewStateProviders.put(com.quararo.ticketsries.onlinecontractold.onlinecontract.OnlineContractPresenter.class, new com.quararo.ticketsries.onlinecontractold.onlinecontract.OnlineContractPresenter$$ViewStateProvider());
        // OnlineContractSectionPresenter is imported from
        // onlinecontractold.onlinecontract.section. The short name is unambiguous among the
        // imports.
        sViewStateProviders.put(OnlineContractSectionPresenter.class, new OnlineContractSectionPresenter$$ViewStateProvider());
        // PhotographingDetailPresenter and PhotographingTicketsPresenter come from the
        // photographing detail and list packages.
        sViewStateProviders.put(PhotographingDetailPresenter.class, new PhotographingDetailPresenter$$ViewStateProvider());
        sViewStateProviders.put(PhotographingTicketsPresenter.class, new PhotographingTicketsPresenter$$ViewStateProvider());
        // This is the imported remuneration.RemunerationPresenter. A remunerationold.sellbuy class
        // with the same simple name is registered a few puts later.
        sViewStateProviders.put(RemunerationPresenter.class, new RemunerationPresenter$$ViewStateProvider());
        // RemunerationRentLeasePresenter, ObjectAddressPresenter and ObjectSearchPresenter are all
        // imported from remunerationold.rentlease and its subpackages, so they need no
        // qualification.
        sViewStateProviders.put(RemunerationRentLeasePresenter.class, new RemunerationRentLeasePresenter$$ViewStateProvider());
        sViewStateProviders.put(ObjectAddressPresenter.class, new ObjectAddressPresenter$$ViewStateProvider());
        sViewStateProviders.put(ObjectSearchPresenter.class, new ObjectSearchPresenter$$ViewStateProvider());
        // This is written in full because RemunerationPresenter is already imported from
        // remuneration. The two keys coexist, and each returns its own provider.
        sViewStateProviders.put(com.quararo.ticketsries.remunerationold.sellbuy.RemunerationPresenter.class, new com.quararo.ticketsries.remunerationold.sellbuy.RemunerationPresenter$$ViewStateProvider());
        // DealWithDeveloperPresenter, MortgagePresenter, TradeDataPresenter and
        // JointWithAnotherANPresenter come from subpackages of remunerationold.sellbuy.
        // MortgagePresenter here is a different class from MortgageTicketPresenter.
        sViewStateProviders.put(DealWithDeveloperPresenter.class, new DealWithDeveloperPresenter$$ViewStateProvider());
        sViewStateProviders.put(MortgagePresenter.class, new MortgagePresenter$$ViewStateProvider());
        sViewStateProviders.put(TradeDataPresenter.class, new TradeDataPresenter$$ViewStateProvider());
        sViewStateProviders.put(JointWithAnotherANPresenter.class, new JointWithAnotherANPresenter$$ViewStateProvider());
        // TicketsPresenter is imported from search. The searchold namesake is added two puts
        // later.
        sViewStateProviders.put(TicketsPresenter.class, new TicketsPresenter$$ViewStateProvider());
        // SearchForDuplicatesPresenter comes from the searchForDuplicates package and has a single
        // entry.
        sViewStateProviders.put(SearchForDuplicatesPresenter.class, new SearchForDuplicatesPresenter$$ViewStateProvider());
        // This is the searchold counterpart of the imported TicketsPresenter, kept under its own
        // key.
        sViewStateProviders.put(com.quararo.ticketsries.searchold.TicketsPresenter.class, new com.quararo.ticketsries.searchold.TicketsPresenter$$ViewStateProvider());
        // TicketRecommendationsPresenter comes from ticketrecommendations and has a single entry.
        sViewStateProviders.put(TicketRecommendationsPresenter.class, new TicketRecommendationsPresenter$$ViewStateProvider());
        // TicketSelectDialogPresenter is imported from ticketselect. Its ticketselectold namesake
        // follows, written in full.
        sViewStateProviders.put(TicketSelectDialogPresenter.class, new TicketSelectDialogPresenter$$ViewStateProvider());
        sViewStateProviders.put(com.quararo.ticketsries.ticketselectold.TicketSelectDialogPresenter.class, new com.quararo.ticketsries.ticketselectold.TicketSelectDialogPresenter$$ViewStateProvider());
        // SearchTicketsFilterPresenter comes from ticketsfilter and has no namesake in this map.
        sViewStateProviders.put(SearchTicketsFilterPresenter.class, new SearchTicketsFilterPresenter$$ViewStateProvider());
        // Here the pattern is reversed: the import binds TicketStagePresenter to ticketstageold,
        // so this short name refers to the ticketstageold class.
        sViewStateProviders.put(TicketStagePresenter.class, new TicketStagePresenter$$ViewStateProvider());
        // Accordingly, the ticketstage class, not the ticketstageold one, is the one written in
        // full. Swapping the import would change which package each of these two puts registers.
        sViewStateProviders.put(com.quararo.ticketsries.ticketstage.TicketStagePresenter.class, new com.quararo.ticketsries.ticketstage.TicketStagePresenter$$ViewStateProvider());
    }

    /**
     * Maps each fragment Class to a List<Object> of binders, matched by exact class just as in the
     * presenter map. Every list built below is fixed-size and holds exactly one binder.
     * Arrays.asList returns a list backed by its array, so set works, but add or remove throws
     * UnsupportedOperationException. As with the map above, this declaration must come before the
     * block that fills it.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();


    static {
        // Each entry wraps a single new binder in an explicit Object[] before calling
        // Arrays.asList. That fixes the list's element type to Object, matching the map's
        // List<Object> value type.
        sPresenterBinders.put(TicketCommentsFragment.class, Arrays.asList(new Object[]{
            new TicketCommentsFragment$$PresentersBinder()
        }));
        // ContractTicketCommentsFragment, MortgageTicketCommentsFragment and
        // StickersAndBannersCommentsFragment come from subpackages of comments, and each has a
        // presenter entry in the other map.
        sPresenterBinders.put(ContractTicketCommentsFragment.class, Arrays.asList(new Object[]{
            new ContractTicketCommentsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(MortgageTicketCommentsFragment.class, Arrays.asList(new Object[]{
            new MortgageTicketCommentsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(StickersAndBannersCommentsFragment.class, Arrays.asList(new Object[]{
            new StickersAndBannersCommentsFragment$$PresentersBinder()
        }));
        // BaseTicketCommentsFragment is imported from commentsold.base, not comments.base. A
        // lookup with comments.base classes finds only the presenter entry, never a binder.
        sPresenterBinders.put(BaseTicketCommentsFragment.class, Arrays.asList(new Object[]{
            new BaseTicketCommentsFragment$$PresentersBinder()
        }));
        // These are the imported compilation.list and compilation.send fragments. Their
        // compilationold namesakes are registered after the five compilation tab fragments.
        sPresenterBinders.put(CompilationsListFragment.class, Arrays.asList(new Object[]{
            new CompilationsListFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(SendCompilationFragment.class, Arrays.asList(new Object[]{
            new SendCompilationFragment$$PresentersBinder()
        }));
        // There are five tab fragments, all, buy, lease, rent and sale, and each gets its own key
        // and binder list. The same five names recur under compilationold, share and shareold, and
        // tabs appears with a different set.
        sPresenterBinders.put(CompilationsAllTicketsFragment.class, Arrays.asList(new Object[]{
            new CompilationsAllTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CompilationsBuyTicketsFragment.class, Arrays.asList(new Object[]{
            new CompilationsBuyTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CompilationsLeaseTicketsFragment.class, Arrays.asList(new Object[]{
            new CompilationsLeaseTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CompilationsRentTicketsFragment.class, Arrays.asList(new Object[]{
            new CompilationsRentTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CompilationsSaleTicketsFragment.class, Arrays.asList(new Object[]{
            new CompilationsSaleTicketsFragment$$PresentersBinder()
        }));
        // Written in full because CompilationsListFragment is already imported from
        // compilation.list. This and the next six compilationold entries each add a separate key
        // beside their compilation namesakes.
        sPresenterBinders.put(com.quararo.ticketsries.compilationold.list.CompilationsListFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.compilationold.list.CompilationsListFragment$$PresentersBinder()
        }));
        // This is the compilationold.send fragment. The imported SendCompilationFragment keeps its
        // own binder list.
        sPresenterBinders.put(com.quararo.ticketsries.compilationold.send.SendCompilationFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.compilationold.send.SendCompilationFragment$$PresentersBinder()
        }));
        // These are the compilationold tab fragments. Looking up
        // compilation.tabs.all.CompilationsAllTicketsFragment.class returns the list built for the
        // imported class, while this exact class returns this one.
        sPresenterBinders.put(com.quararo.ticketsries.compilationold.tabs.all.CompilationsAllTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.compilationold.tabs.all.CompilationsAllTicketsFragment$$PresentersBinder()
        }));
        // This is the compilationold.tabs.buy namesake, registered beside the imported compilation
        // buy tab.
        sPresenterBinders.put(com.quararo.ticketsries.compilationold.tabs.buy.CompilationsBuyTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.compilationold.tabs.buy.CompilationsBuyTicketsFragment$$PresentersBinder()
        }));
        // This is the compilationold.tabs.lease namesake, separate from the imported lease tab.
        sPresenterBinders.put(com.quararo.ticketsries.compilationold.tabs.lease.CompilationsLeaseTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.compilationold.tabs.lease.CompilationsLeaseTicketsFragment$$PresentersBinder()
        }));
        // This is the compilationold.tabs.rent namesake, separate from the imported rent tab.
        sPresenterBinders.put(com.quararo.ticketsries.compilationold.tabs.rent.CompilationsRentTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.compilationold.tabs.rent.CompilationsRentTicketsFragment$$PresentersBinder()
        }));
        // This is the compilationold.tabs.sale namesake and the last of the compilationold
        // fragments in this map.
        sPresenterBinders.put(com.quararo.ticketsries.compilationold.tabs.sale.CompilationsSaleTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.compilationold.tabs.sale.CompilationsSaleTicketsFragment$$PresentersBinder()
        }));
        // CreateObjectFragment is imported from createobject. Its createobjectold namesake,
        // written in full, is put next.
        sPresenterBinders.put(CreateObjectFragment.class, Arrays.asList(new Object[]{
            new CreateObjectFragment$$PresentersBinder()
        }));
        // This is a separate key from the imported CreateObjectFragment, so each create-object
        // screen class resolves to its own binder.
        sPresenterBinders.put(com.quararo.ticketsries.createobjectold.CreateObjectFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.createobjectold.CreateObjectFragment$$PresentersBinder()
        }));
        // TicketDemandFragment and TicketDemandListFragment both come from demands. In this map
        // they are registered in the reverse order of their presenters, which has no effect on
        // lookups.
        sPresenterBinders.put(TicketDemandFragment.class, Arrays.asList(new Object[]{
            new TicketDemandFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(TicketDemandListFragment.class, Arrays.asList(new Object[]{
            new TicketDemandListFragment$$PresentersBinder()
        }));
        // The fragment keys here mirror the detailed presenter entries: detailed, cancel, delay,
        // fixationbuilder, regionalbanner, refuseregional and transfer each contribute one
        // fragment.
        sPresenterBinders.put(DetailedTicketFragment.class, Arrays.asList(new Object[]{
            new DetailedTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CancelTicketFragment.class, Arrays.asList(new Object[]{
            new CancelTicketFragment$$PresentersBinder()
        }));
        // DeferTicketFragment comes from the detailed.delay package. The package name differs from
        // the class name, and the key is the imported class.
        sPresenterBinders.put(DeferTicketFragment.class, Arrays.asList(new Object[]{
            new DeferTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(FixationBuilderFragment.class, Arrays.asList(new Object[]{
            new FixationBuilderFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(RegionalBannerFragment.class, Arrays.asList(new Object[]{
            new RegionalBannerFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(RefuseRegionalFragment.class, Arrays.asList(new Object[]{
            new RefuseRegionalFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(TransferTicketFragment.class, Arrays.asList(new Object[]{
            new TransferTicketFragment$$PresentersBinder()
        }));
        // This is the detailedold fragment namesake of the imported DetailedTicketFragment. It and
        // the two after it are written in full for the same reason as the presenter entries.
        sPresenterBinders.put(com.quararo.ticketsries.detailedold.DetailedTicketFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.detailedold.DetailedTicketFragment$$PresentersBinder()
        }));
        // This is the detailedold.cancel fragment, separate from the imported detailed.cancel one.
        sPresenterBinders.put(com.quararo.ticketsries.detailedold.cancel.CancelTicketFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.detailedold.cancel.CancelTicketFragment$$PresentersBinder()
        }));
        // This is the detailedold.transfer fragment, separate from the imported detailed.transfer
        // one.
        sPresenterBinders.put(com.quararo.ticketsries.detailedold.transfer.TransferTicketFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.detailedold.transfer.TransferTicketFragment$$PresentersBinder()
        }));
        // These are the imported documents fragments: the root package, camera, inform,
        // realtorssurvey with its three subpackages, uploads and viewer. Each is listed once.
        sPresenterBinders.put(TicketDocumentsFragment.class, Arrays.asList(new Object[]{
            new TicketDocumentsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CameraFragment.class, Arrays.asList(new Object[]{
            new CameraFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(AddCommentForNotificationFragment.class, Arrays.asList(new Object[]{
            new AddCommentForNotificationFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(SurveyFragment.class, Arrays.asList(new Object[]{
            new SurveyFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(ListDocumentsFragment.class, Arrays.asList(new Object[]{
            new ListDocumentsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(SendChatBotFragment.class, Arrays.asList(new Object[]{
            new SendChatBotFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(SurveyAnswersFragment.class, Arrays.asList(new Object[]{
            new SurveyAnswersFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(TicketDocumentUploadFragment.class, Arrays.asList(new Object[]{
            new TicketDocumentUploadFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(DocumentViewerFragment.class, Arrays.asList(new Object[]{
            new DocumentViewerFragment$$PresentersBinder()
        }));
        // The documentsold fragment namesakes repeat the four names that the documentsold
        // presenters repeat. Each is written in full and forms a distinct key.
        sPresenterBinders.put(com.quararo.ticketsries.documentsold.TicketDocumentsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.documentsold.TicketDocumentsFragment$$PresentersBinder()
        }));
        // This is the documentsold.inform fragment, distinct from the imported documents.inform
        // class.
        sPresenterBinders.put(com.quararo.ticketsries.documentsold.inform.AddCommentForNotificationFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.documentsold.inform.AddCommentForNotificationFragment$$PresentersBinder()
        }));
        // This is the documentsold.uploads fragment, distinct from the imported documents.uploads
        // class.
        sPresenterBinders.put(com.quararo.ticketsries.documentsold.uploads.TicketDocumentUploadFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.documentsold.uploads.TicketDocumentUploadFragment$$PresentersBinder()
        }));
        // This is the documentsold.viewer fragment, distinct from the imported documents.viewer
        // class.
        sPresenterBinders.put(com.quararo.ticketsries.documentsold.viewer.DocumentViewerFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.documentsold.viewer.DocumentViewerFragment$$PresentersBinder()
        }));
        // EditTicketFragment and EditPhoneTicketFragment come from edit and edit.phones. The
        // editold namesake of the first follows.
        sPresenterBinders.put(EditTicketFragment.class, Arrays.asList(new Object[]{
            new EditTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(EditPhoneTicketFragment.class, Arrays.asList(new Object[]{
            new EditPhoneTicketFragment$$PresentersBinder()
        }));
        // This is written in full because the import already binds EditTicketFragment to the edit
        // package.
        sPresenterBinders.put(com.quararo.ticketsries.editold.EditTicketFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.editold.EditTicketFragment$$PresentersBinder()
        }));
        // ForwardingSelectorFragment has a single entry and no namesake.
        sPresenterBinders.put(ForwardingSelectorFragment.class, Arrays.asList(new Object[]{
            new ForwardingSelectorFragment$$PresentersBinder()
        }));
        // This is the imported internaltickets.InternalTicketsFragment. The internalticketsold
        // namesake appears later under its full name.
        sPresenterBinders.put(InternalTicketsFragment.class, Arrays.asList(new Object[]{
            new InternalTicketsFragment$$PresentersBinder()
        }));
        // This is the internaltickets.list fragment, written in full just like its presenter entry
        // even though no import shares the name.
        sPresenterBinders.put(com.quararo.ticketsries.internaltickets.list.InternalTicketsListFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.internaltickets.list.InternalTicketsListFragment$$PresentersBinder()
        }));
        // The internaltickets fragments from here through StickerAndBannerTypesFragment each pair
        // by package with a presenter entry in the other map.
        sPresenterBinders.put(CreateEvaluationTicketFragment.class, Arrays.asList(new Object[]{
            new CreateEvaluationTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CreateInsuranceTicketFragment.class, Arrays.asList(new Object[]{
            new CreateInsuranceTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CreateLawyerTicketFragment.class, Arrays.asList(new Object[]{
            new CreateLawyerTicketFragment$$PresentersBinder()
        }));
        // ActualCostFragment is the internaltickets.create.lawyer.actualcost class. The
        // internalticketsold namesake is a separate key further down.
        sPresenterBinders.put(ActualCostFragment.class, Arrays.asList(new Object[]{
            new ActualCostFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CounterTicketFragment.class, Arrays.asList(new Object[]{
            new CounterTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CreateMortgageTicketFragment.class, Arrays.asList(new Object[]{
            new CreateMortgageTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(InternalTicketTypeFragment.class, Arrays.asList(new Object[]{
            new InternalTicketTypeFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(DelineationTicketFragment.class, Arrays.asList(new Object[]{
            new DelineationTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(EvaluationTicketFragment.class, Arrays.asList(new Object[]{
            new EvaluationTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(InsuranceTicketFragment.class, Arrays.asList(new Object[]{
            new InsuranceTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(JuristicTasksFragment.class, Arrays.asList(new Object[]{
            new JuristicTasksFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(AuditTicketFragment.class, Arrays.asList(new Object[]{
            new AuditTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(ContractTicketFragment.class, Arrays.asList(new Object[]{
            new ContractTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(LawyerLoadDocumentsFragment.class, Arrays.asList(new Object[]{
            new LawyerLoadDocumentsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(JuristicOnlineContractFragment.class, Arrays.asList(new Object[]{
            new JuristicOnlineContractFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(InternalPhotographingTicketFragment.class, Arrays.asList(new Object[]{
            new InternalPhotographingTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(PickTicketFragment.class, Arrays.asList(new Object[]{
            new PickTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(BannerInstallationTaskFragment.class, Arrays.asList(new Object[]{
            new BannerInstallationTaskFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(BannerOrderTaskFragment.class, Arrays.asList(new Object[]{
            new BannerOrderTaskFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CreateBannerInstallationTaskFragment.class, Arrays.asList(new Object[]{
            new CreateBannerInstallationTaskFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(MakingBannerTasksFragment.class, Arrays.asList(new Object[]{
            new MakingBannerTasksFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CreateBannerOrderTaskFragment.class, Arrays.asList(new Object[]{
            new CreateBannerOrderTaskFragment$$PresentersBinder()
        }));
        // BannerOrderLayoutsFragment is spelled with "Order", while its package's presenter key is
        // BannerOrdersLayoutsPresenter. The two maps use these different exact classes.
        sPresenterBinders.put(BannerOrderLayoutsFragment.class, Arrays.asList(new Object[]{
            new BannerOrderLayoutsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(CreateStickerTaskFragment.class, Arrays.asList(new Object[]{
            new CreateStickerTaskFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(StickingDistrictFragment.class, Arrays.asList(new Object[]{
            new StickingDistrictFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(StickingLayoutsFragment.class, Arrays.asList(new Object[]{
            new StickingLayoutsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(StickerTaskFragment.class, Arrays.asList(new Object[]{
            new StickerTaskFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(SelectedDistrictsFragment.class, Arrays.asList(new Object[]{
            new SelectedDistrictsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(StickerAndBannerTasksFragment.class, Arrays.asList(new Object[]{
            new StickerAndBannerTasksFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(StickerAndBannerTypesFragment.class, Arrays.asList(new Object[]{
            new StickerAndBannerTypesFragment$$PresentersBinder()
        }));
        // The internalticketsold fragment namesakes start here. This one and the related entries
        // are written in full so that none of them overwrites an imported internaltickets key.
        sPresenterBinders.put(com.quararo.ticketsries.internalticketsold.InternalTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.internalticketsold.InternalTicketsFragment$$PresentersBinder()
        }));
        // This is the internalticketsold.create.lawyer fragment, separate from the imported
        // CreateLawyerTicketFragment.
        sPresenterBinders.put(com.quararo.ticketsries.internalticketsold.create.lawyer.CreateLawyerTicketFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.internalticketsold.create.lawyer.CreateLawyerTicketFragment$$PresentersBinder()
        }));
        // This is the internalticketsold ActualCostFragment. Lookups with the imported
        // internaltickets class do not reach this list.
        sPresenterBinders.put(com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost.ActualCostFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost.ActualCostFragment$$PresentersBinder()
        }));
        // LawyerDocumentTypeSelectorFragment is imported directly from internalticketsold, so the
        // short name is unambiguous here.
        sPresenterBinders.put(LawyerDocumentTypeSelectorFragment.class, Arrays.asList(new Object[]{
            new LawyerDocumentTypeSelectorFragment$$PresentersBinder()
        }));
        // This is the internalticketsold.create.mortgage fragment, separate from the imported
        // CreateMortgageTicketFragment.
        sPresenterBinders.put(com.quararo.ticketsries.internalticketsold.create.mortgage.CreateMortgageTicketFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.internalticketsold.create.mortgage.CreateMortgageTicketFragment$$PresentersBinder()
        }));
        // This is the internalticketsold.create.type fragment, separate from the imported
        // InternalTicketTypeFragment.
        sPresenterBinders.put(com.quararo.ticketsries.internalticketsold.create.type.InternalTicketTypeFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.internalticketsold.create.type.InternalTicketTypeFragment$$PresentersBinder()
        }));
        // This is the internalticketsold.lawyer.contract fragment, separate from the imported
        // ContractTicketFragment.
        sPresenterBinders.put(com.quararo.ticketsries.internalticketsold.lawyer.contract.ContractTicketFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.internalticketsold.lawyer.contract.ContractTicketFragment$$PresentersBinder()
        }));
        // This is the internalticketsold lawyerloaddocuments fragment, kept beside its imported
        // internaltickets namesake.
        sPresenterBinders.put(com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments.LawyerLoadDocumentsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments.LawyerLoadDocumentsFragment$$PresentersBinder()
        }));
        // The short name OnlineContractFragment is bound by import to
        // internalticketsold.lawyer.sendonlinecontract. The onlinecontract and onlinecontractold
        // fragments with this name are written in full below.
        sPresenterBinders.put(OnlineContractFragment.class, Arrays.asList(new Object[]{
            new OnlineContractFragment$$PresentersBinder()
        }));
        // LawyerEditParticipantsFragment and SendOnlineContractFragment come from the edit and
        // send subpackages of sendonlinecontract through imports.
        sPresenterBinders.put(LawyerEditParticipantsFragment.class, Arrays.asList(new Object[]{
            new LawyerEditParticipantsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(SendOnlineContractFragment.class, Arrays.asList(new Object[]{
            new SendOnlineContractFragment$$PresentersBinder()
        }));
        // This is the internalticketsold.pickticket fragment, separate from the imported
        // internaltickets.pickticket PickTicketFragment.
        sPresenterBinders.put(com.quararo.ticketsries.internalticketsold.pickticket.PickTicketFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.internalticketsold.pickticket.PickTicketFragment$$PresentersBinder()
        }));
        // TransferToInterregionalFragment is imported from interregional. Its interregionalold
        // namesake is put next.
        sPresenterBinders.put(TransferToInterregionalFragment.class, Arrays.asList(new Object[]{
            new TransferToInterregionalFragment$$PresentersBinder()
        }));
        // This is written in full because the import already binds
        // TransferToInterregionalFragment. The two keys resolve to different binder lists.
        sPresenterBinders.put(com.quararo.ticketsries.interregionalold.TransferToInterregionalFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.interregionalold.TransferToInterregionalFragment$$PresentersBinder()
        }));
        // MortgageTicketFragment and MortgageBankProgramFragment come from mortgageticket. Their
        // mortgageticketold namesakes follow.
        sPresenterBinders.put(MortgageTicketFragment.class, Arrays.asList(new Object[]{
            new MortgageTicketFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(MortgageBankProgramFragment.class, Arrays.asList(new Object[]{
            new MortgageBankProgramFragment$$PresentersBinder()
        }));
        // This is the mortgageticketold fragment, kept as a separate key from the imported
        // MortgageTicketFragment.
        sPresenterBinders.put(com.quararo.ticketsries.mortgageticketold.MortgageTicketFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.mortgageticketold.MortgageTicketFragment$$PresentersBinder()
        }));
        // This is the mortgageticketold.bankprogram fragment, separate from the imported
        // bankprogram class.
        sPresenterBinders.put(com.quararo.ticketsries.mortgageticketold.bankprogram.MortgageBankProgramFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.mortgageticketold.bankprogram.MortgageBankProgramFragment$$PresentersBinder()
        }));
        // SberMatrixDealProgramFragment is imported from mortgageticketold and has no namesake.
        sPresenterBinders.put(SberMatrixDealProgramFragment.class, Arrays.asList(new Object[]{
            new SberMatrixDealProgramFragment$$PresentersBinder()
        }));
        // This is the second of three OnlineContractFragment keys, from
        // onlinecontract.onlinecontract. It mirrors the three OnlineContractPresenter keys in the
        // other map.
        sPresenterBinders.put(com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractFragment$$PresentersBinder()
        }));
        // The clientinfo and contractinfo fragments of onlinecontract.onlinecontract come through
        // imports.
        sPresenterBinders.put(OnlineContractClientInfoFragment.class, Arrays.asList(new Object[]{
            new OnlineContractClientInfoFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(OnlineContractInfoFragment.class, Arrays.asList(new Object[]{
            new OnlineContractInfoFragment$$PresentersBinder()
        }));
        // OnlineContractHistoryFragment has a single entry.
        sPresenterBinders.put(OnlineContractHistoryFragment.class, Arrays.asList(new Object[]{
            new OnlineContractHistoryFragment$$PresentersBinder()
        }));
        // This is the third OnlineContractFragment key, from onlinecontractold.onlinecontract,
        // written in full so that it stays apart from the other two.
        sPresenterBinders.put(com.quararo.ticketsries.onlinecontractold.onlinecontract.OnlineContractFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.onlinecontractold.onlinecontract.OnlineContractFragment$$PresentersBinder()
        }));
        // OnlineContractSectionFragment is imported from onlinecontractold.onlinecontract.section.
        sPresenterBinders.put(OnlineContractSectionFragment.class, Arrays.asList(new Object[]{
            new OnlineContractSectionFragment$$PresentersBinder()
        }));
        // These are the photographing detail and list fragments, one entry each.
        sPresenterBinders.put(PhotographingDetailFragment.class, Arrays.asList(new Object[]{
            new PhotographingDetailFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(PhotographingTicketsFragment.class, Arrays.asList(new Object[]{
            new PhotographingTicketsFragment$$PresentersBinder()
        }));
        // This is the imported remuneration.RemunerationFragment. The remunerationold.sellbuy
        // namesake is added after the rentlease group.
        sPresenterBinders.put(RemunerationFragment.class, Arrays.asList(new Object[]{
            new RemunerationFragment$$PresentersBinder()
        }));
        // RemunerationRentLeaseFragment, ObjectAddressFragment and ObjectSearchFragment come from
        // remunerationold.rentlease through imports.
        sPresenterBinders.put(RemunerationRentLeaseFragment.class, Arrays.asList(new Object[]{
            new RemunerationRentLeaseFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(ObjectAddressFragment.class, Arrays.asList(new Object[]{
            new ObjectAddressFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(ObjectSearchFragment.class, Arrays.asList(new Object[]{
            new ObjectSearchFragment$$PresentersBinder()
        }));
        // This is written in full because RemunerationFragment is already imported from
        // remuneration. Each class keeps its own binder list.
        sPresenterBinders.put(com.quararo.ticketsries.remunerationold.sellbuy.RemunerationFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.remunerationold.sellbuy.RemunerationFragment$$PresentersBinder()
        }));
        // DealWithDeveloperFragment, MortgageFragment, TradeDataFragment and
        // JointWithAnotherANFragment come from remunerationold.sellbuy subpackages.
        sPresenterBinders.put(DealWithDeveloperFragment.class, Arrays.asList(new Object[]{
            new DealWithDeveloperFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(MortgageFragment.class, Arrays.asList(new Object[]{
            new MortgageFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(TradeDataFragment.class, Arrays.asList(new Object[]{
            new TradeDataFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(JointWithAnotherANFragment.class, Arrays.asList(new Object[]{
            new JointWithAnotherANFragment$$PresentersBinder()
        }));
        // TicketsFragment is imported from search. The searchold namesake is added after
        // SearchForDuplicatesFragment.
        sPresenterBinders.put(TicketsFragment.class, Arrays.asList(new Object[]{
            new TicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(SearchForDuplicatesFragment.class, Arrays.asList(new Object[]{
            new SearchForDuplicatesFragment$$PresentersBinder()
        }));
        // This is the searchold fragment, distinct from the imported search one.
        sPresenterBinders.put(com.quararo.ticketsries.searchold.TicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.searchold.TicketsFragment$$PresentersBinder()
        }));
        // These are the share tab fragments: all, buy, lease, rent and sale, each imported from
        // share.tabs. Their shareold namesakes are written in full next.
        sPresenterBinders.put(ShareAllTicketsFragment.class, Arrays.asList(new Object[]{
            new ShareAllTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(ShareBuyTicketsFragment.class, Arrays.asList(new Object[]{
            new ShareBuyTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(ShareLeaseTicketsFragment.class, Arrays.asList(new Object[]{
            new ShareLeaseTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(ShareRentTicketsFragment.class, Arrays.asList(new Object[]{
            new ShareRentTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(ShareSaleTicketsFragment.class, Arrays.asList(new Object[]{
            new ShareSaleTicketsFragment$$PresentersBinder()
        }));
        // The shareold tab fragments start here. Each is spelled out because the share.tabs import
        // already holds the simple name.
        sPresenterBinders.put(com.quararo.ticketsries.shareold.tabs.all.ShareAllTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.shareold.tabs.all.ShareAllTicketsFragment$$PresentersBinder()
        }));
        // This is the shareold buy tab, separate from the imported share buy tab.
        sPresenterBinders.put(com.quararo.ticketsries.shareold.tabs.buy.ShareBuyTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.shareold.tabs.buy.ShareBuyTicketsFragment$$PresentersBinder()
        }));
        // This is the shareold lease tab, separate from the imported share lease tab.
        sPresenterBinders.put(com.quararo.ticketsries.shareold.tabs.lease.ShareLeaseTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.shareold.tabs.lease.ShareLeaseTicketsFragment$$PresentersBinder()
        }));
        // This is the shareold rent tab, separate from the imported share rent tab.
        sPresenterBinders.put(com.quararo.ticketsries.shareold.tabs.rent.ShareRentTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.shareold.tabs.rent.ShareRentTicketsFragment$$PresentersBinder()
        }));
        // This is the shareold sale tab, the last of the five shareold entries.
        sPresenterBinders.put(com.quararo.ticketsries.shareold.tabs.sale.ShareSaleTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.shareold.tabs.sale.ShareSaleTicketsFragment$$PresentersBinder()
        }));
        // These are the tabs fragments: all, buy, favorite, lease, mortgage, rent and sale, all
        // imported. Tabs has favorite where tabsold does not, and tabsold has newtickets and
        // recommendations where tabs does not.
        sPresenterBinders.put(AllTicketsFragment.class, Arrays.asList(new Object[]{
            new AllTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(BuyTicketsFragment.class, Arrays.asList(new Object[]{
            new BuyTicketsFragment$$PresentersBinder()
        }));
        // FavoritesTicketsFragment exists only under tabs. No tabsold namesake is registered.
        sPresenterBinders.put(FavoritesTicketsFragment.class, Arrays.asList(new Object[]{
            new FavoritesTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(LeaseTicketsFragment.class, Arrays.asList(new Object[]{
            new LeaseTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(MortgageTicketsFragment.class, Arrays.asList(new Object[]{
            new MortgageTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(RentTicketsFragment.class, Arrays.asList(new Object[]{
            new RentTicketsFragment$$PresentersBinder()
        }));
        sPresenterBinders.put(SaleTicketsFragment.class, Arrays.asList(new Object[]{
            new SaleTicketsFragment$$PresentersBinder()
        }));
        // The tabsold fragments written in full are the ones whose simple names are already
        // imported from tabs: all, buy, lease, mortgage, rent and sale.
        sPresenterBinders.put(com.quararo.ticketsries.tabsold.all.AllTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.tabsold.all.AllTicketsFragment$$PresentersBinder()
        }));
        // This is the tabsold buy tab, separate from the imported tabs buy tab.
        sPresenterBinders.put(com.quararo.ticketsries.tabsold.buy.BuyTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.tabsold.buy.BuyTicketsFragment$$PresentersBinder()
        }));
        // This is the tabsold lease tab, separate from the imported tabs lease tab.
        sPresenterBinders.put(com.quararo.ticketsries.tabsold.lease.LeaseTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.tabsold.lease.LeaseTicketsFragment$$PresentersBinder()
        }));
        // This is the tabsold mortgage tab, separate from the imported tabs mortgage tab.
        sPresenterBinders.put(com.quararo.ticketsries.tabsold.mortgage.MortgageTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.tabsold.mortgage.MortgageTicketsFragment$$PresentersBinder()
        }));
        // NewTicketsFragment is imported from tabsold.newtickets. No other imported class has this
        // name, so no qualification is needed.
        sPresenterBinders.put(NewTicketsFragment.class, Arrays.asList(new Object[]{
            new NewTicketsFragment$$PresentersBinder()
        }));
        // TicketsWithRecommendationsFragment is imported from tabsold.recommendations. It is a
        // different class from TicketRecommendationsFragment.
        sPresenterBinders.put(TicketsWithRecommendationsFragment.class, Arrays.asList(new Object[]{
            new TicketsWithRecommendationsFragment$$PresentersBinder()
        }));
        // This is the tabsold rent tab, written in full because RentTicketsFragment is imported
        // from tabs.
        sPresenterBinders.put(com.quararo.ticketsries.tabsold.rent.RentTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.tabsold.rent.RentTicketsFragment$$PresentersBinder()
        }));
        // This is the tabsold sale tab, written in full because SaleTicketsFragment is imported
        // from tabs.
        sPresenterBinders.put(com.quararo.ticketsries.tabsold.sale.SaleTicketsFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.tabsold.sale.SaleTicketsFragment$$PresentersBinder()
        }));
        // TicketRecommendationsFragment comes from ticketrecommendations and has a single entry.
        sPresenterBinders.put(TicketRecommendationsFragment.class, Arrays.asList(new Object[]{
            new TicketRecommendationsFragment$$PresentersBinder()
        }));
        // TicketSelectDialogFragment is imported from ticketselect. The ticketselectold namesake
        // follows.
        sPresenterBinders.put(TicketSelectDialogFragment.class, Arrays.asList(new Object[]{
            new TicketSelectDialogFragment$$PresentersBinder()
        }));
        // This is the ticketselectold fragment, distinct from the imported ticketselect one.
        sPresenterBinders.put(com.quararo.ticketsries.ticketselectold.TicketSelectDialogFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.ticketselectold.TicketSelectDialogFragment$$PresentersBinder()
        }));
        // SearchTicketsFilterFragment comes from ticketsfilter and has a single entry.
        sPresenterBinders.put(SearchTicketsFilterFragment.class, Arrays.asList(new Object[]{
            new SearchTicketsFilterFragment$$PresentersBinder()
        }));
        // As with the presenters, the import binds TicketStageFragment to ticketstageold, so this
        // short name refers to the ticketstageold fragment.
        sPresenterBinders.put(TicketStageFragment.class, Arrays.asList(new Object[]{
            new TicketStageFragment$$PresentersBinder()
        }));
        // The ticketstage fragment is the one written in full here. This is the last binder entry,
        // bringing the map to 152 keys.
        sPresenterBinders.put(com.quararo.ticketsries.ticketstage.TicketStageFragment.class, Arrays.asList(new Object[]{
            new com.quararo.ticketsries.ticketstage.TicketStageFragment$$PresentersBinder()
        }));
    }

    /**
     * Each key here is a strategy class, and its value is an instance of that same class. One
     * instance per class is built and then returned for every lookup, so any state held inside a
     * strategy object is shared by all users of this map.
     */
    private static Map<Class<?>, Object> sStrategies = new HashMap<>();


    static {
        // AddToEndSingleStrategy, AddToEndStrategy and OneExecutionStateStrategy come from the
        // Moxy library's com.arellomobile.mvp.viewstate.strategy package, and each is built here
        // with its no-argument constructor.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        // AddToEndSingleStrategyByTag comes from com.core.stuffs.moxy, not from the Moxy package.
        // It is a separate Class, so it gets its own key even though its name starts like
        // AddToEndSingleStrategy's.
        sStrategies.put(AddToEndSingleStrategyByTag.class, new AddToEndSingleStrategyByTag());
    }
    /**
     * Returns the map field itself, with no copy and no unmodifiable wrapper, so a put or remove
     * made by any caller is seen by every later caller. Entries stored during class initialization
     * are visible to all threads once the class is initialized. HashMap does no locking of its
     * own, so changes made later through this reference have no such guarantee.
     */
    public static Map<Class<?>, Object> getViewStateProviders() {
        return sViewStateProviders;
    }

    /**
     * Returns the live binder map in the same way. Keys can still be added to or removed from the
     * map, but each stored list is fixed-size: its one binder can be replaced with set, not
     * appended to or removed.
     */
    public static Map<Class<?>, List<Object>> getPresenterBinders() {
        return sPresenterBinders;
    }

    /**
     * Returns the live strategy map. For example, get(AddToEndStrategy.class) returns the single
     * instance built in the block above, while any class outside the four registered here returns
     * null.
     */
    public static Map<Class<?>, Object> getStrategies() {
        return sStrategies;
    }

}
