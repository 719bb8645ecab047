/*
 * Maps each ticket-related navigation target to the fragment that shows it: every nested screen
 * class keeps whatever arguments it takes in private fields and passes them to a fragment's
 * newInstance, or to a plain constructor, inside create(). Screens extending DialogScreen return a
 * DialogFragment, and screens extending FragmentScreen return a Fragment. Many create() bodies
 * branch on NavigationType.isSpaceCity(). That check runs on each create() call rather than when
 * the screen is built. Depending on the result, the arguments go either to a fragment in the main
 * packages or to its namesake in a package ending in old, which often drops the arguments that
 * fragment has no parameter for. A few screens instead choose by which constructor filled their
 * fields (programId, taskTypeIds, rewardPick, isOld) or by a nullable argument (ticketType).
 */
package com.quararo.ticketsries.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.core.models.data.estate.ObjectTypeParcelable
import com.core.models.data.navigationspace.NavigationType
import com.core.models.data.ticket.onlinecontract.MemberType
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.FragmentScreen
import com.veltario.coreandroid.photoslider.PhotoSliderFragment
import com.quararo.ticketsries.comments.TicketCommentsFragment
import com.quararo.ticketsries.comments.base.BaseTicketCommentsFragment
import com.quararo.ticketsries.comments.lawyer.contract.ContractTicketCommentsFragment
import com.quararo.ticketsries.comments.mortgage.MortgageTicketCommentsFragment
import com.quararo.ticketsries.comments.stickersandbanners.StickersAndBannersCommentsFragment
import com.quararo.ticketsries.commentsold.photographing.PhotographingTicketCommentsFragment
import com.quararo.ticketsries.compilation.CompilationTicketFragment
import com.quararo.ticketsries.compilation.send.SendCompilationFragment
import com.quararo.ticketsries.createobject.CreateObjectFragment
import com.quararo.ticketsries.demands.TicketDemandFragment
import com.quararo.ticketsries.demands.TicketDemandListFragment
import com.quararo.ticketsries.detailed.DetailedTicketFragment
import com.quararo.ticketsries.detailed.cancel.CancelTicketFragment
import com.quararo.ticketsries.detailed.delay.DeferTicketFragment
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderFragment
import com.quararo.ticketsries.detailed.regionalbanner.RegionalBannerFragment
import com.quararo.ticketsries.detailed.regionalbanner.refuseregional.RefuseRegionalFragment
import com.quararo.ticketsries.detailed.transfer.TransferTicketFragment
import com.quararo.ticketsries.documents.TicketDocumentsFragment
import com.quararo.ticketsries.documents.inform.AddCommentForNotificationFragment
import com.quararo.ticketsries.documents.camera.CameraFragment
import com.quararo.ticketsries.documents.realtorssurvey.SurveyFragment
import com.quararo.ticketsries.documents.realtorssurvey.listdocuments.ListDocumentsFragment
import com.quararo.ticketsries.documents.realtorssurvey.sendchatbot.SendChatBotFragment
import com.quararo.ticketsries.documents.realtorssurvey.viewanswers.SurveyAnswersFragment
import com.quararo.ticketsries.documents.uploads.TicketDocumentUploadFragment
import com.quararo.ticketsries.documents.viewer.DocumentViewerFragment
import com.quararo.ticketsries.edit.EditTicketFragment
import com.quararo.ticketsries.edit.phones.EditPhoneTicketFragment
import com.quararo.ticketsries.edit.phones.EditPhoneTicketParams
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorDelegateKey
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorFragment
import com.quararo.ticketsries.forwardingselector.ForwardingSelectorOptions
import com.quararo.ticketsries.internaltickets.create.evaluation.CreateEvaluationTicketFragment
import com.quararo.ticketsries.internaltickets.create.insurance.CreateInsuranceTicketFragment
import com.quararo.ticketsries.internaltickets.create.lawyer.CreateLawyerTicketFragment
import com.quararo.ticketsries.internaltickets.create.lawyer.CreateLawyerTicketParams
import com.quararo.ticketsries.internaltickets.create.lawyer.actualcost.ActualCostFragment
import com.quararo.ticketsries.internaltickets.create.lawyer.counterTicket.CounterTicketFragment
import com.quararo.ticketsries.internaltickets.delineation.DelineationTicketFragment
import com.quararo.ticketsries.internaltickets.evaluation.EvaluationTicketFragment
import com.quararo.ticketsries.internaltickets.insurance.InsuranceTicketFragment
import com.quararo.ticketsries.internaltickets.lawyer.JuristicTasksFragment
import com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments.LawyerLoadDocumentsFragment
import com.quararo.ticketsries.internaltickets.lawyer.onlinecontract.JuristicOnlineContractFragment
import com.quararo.ticketsries.internaltickets.photographing.InternalPhotographingTicketFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerinstallation.BannerInstallationTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.CreateBannerInstallationTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerinstallation.makingtasks.MakingBannerTasksFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.CreateBannerOrderTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.bannerorder.layouts.BannerOrderLayoutsFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.CreateStickerTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.district.StickingDistrictFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.layouts.StickingLayoutsFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.StickerTaskFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.sticker.selecteddistricts.SelectedDistrictsFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.tasks.StickerAndBannerTasksFragment
import com.quararo.ticketsries.internaltickets.stickersandbanners.type.StickerAndBannerTypesFragment
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.LawyerDocumentTypeSelectorFragment
import com.quararo.ticketsries.internalticketsold.create.lawyer.documents.SelectedDocumentsIds
import com.quararo.ticketsries.internalticketsold.create.mortgage.CreateMortgageTicketFragment
import com.quararo.ticketsries.internalticketsold.create.type.InternalTicketTypeFragment
import com.quararo.ticketsries.internalticketsold.lawyer.contract.ContractTicketFragment
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.OnlineContractFragment as LawyerOnlineContractFragment
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.edit.LawyerEditParticipantsFragment
import com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract.send.SendOnlineContractFragment
import com.quararo.ticketsries.internalticketsold.pickticket.PickTicketFragment
import com.quararo.ticketsries.interregional.TransferToInterregionalFragment
import com.quararo.ticketsries.mortgageticket.bankprogram.MortgageBankProgramFragment
import com.veltario.models.mnemonic.internaltickets.InternalTaskType
import com.quararo.ticketsries.mortgageticketold.MortgageTicketFragment
import com.quararo.ticketsries.mortgageticketold.sbermatrixdealprogram.SberMatrixDealProgramFragment
import com.quararo.ticketsries.onlinecontract.onlinecontract.OnlineContractFragment
import com.quararo.ticketsries.onlinecontract.onlinecontract.clientinfo.OnlineContractClientInfoFragment
import com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo.OnlineContractInfoFragment
import com.quararo.ticketsries.onlinecontracthistory.OnlineContractHistoryFragment
import com.quararo.ticketsries.onlinecontractold.onlinecontract.section.OnlineContractSectionFragment
import com.quararo.ticketsries.photographing.detail.PhotographingDetailFragment
import com.quararo.ticketsries.photographing.list.PhotographingTicketsFragment
import com.quararo.ticketsries.remunerationold.rentlease.RemunerationRentLeaseFragment
import com.quararo.ticketsries.remunerationold.rentlease.objectaddress.ObjectAddressFragment
import com.quararo.ticketsries.remunerationold.rentlease.objectsearch.ObjectSearchFragment
import com.quararo.ticketsries.remunerationold.sellbuy.dealwithdeveloper.DealWithDeveloperFragment
import com.quararo.ticketsries.remunerationold.sellbuy.mortgage.MortgageFragment
import com.quararo.ticketsries.remunerationold.sellbuy.tradedata.TradeDataFragment
import com.quararo.ticketsries.remunerationold.sellbuy.withanotheran.JointWithAnotherANFragment
import com.quararo.ticketsries.search.TicketsFragment
import com.quararo.ticketsries.searchForDuplicates.SearchForDuplicatesFragment
import com.quararo.ticketsries.share.ShareTicketFragment
import com.quararo.ticketsries.share.ShareTicketParams
import com.quararo.ticketsries.ticketrecommendations.TicketRecommendationsFragment
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.TicketSelectDialogFragment
import com.quararo.ticketsries.ticketsfilter.SearchTicketsFilterFragment
import com.quararo.ticketsries.ticketstage.TicketStageFragment

/**
 * The ticket screens. Each one keeps its arguments and builds a new fragment on every create(), so
 * the router can recreate it. Dialog screens go through DialogRouter, the others through
 * FragmentRouter. Where the old (non-space city) screen exists too and compiles, create() picks it
 * by NavigationType, as Screens does.
 */
class TicketScreens {

    /**
     * Takes no arguments. When isSpaceCity() is true, the list comes from the ticketsries.search
     * fragment, otherwise from the searchold one. Because the check sits inside create(), the
     * choice follows the navigation type current at creation time, not at construction.
     */
    class TicketsScreen : FragmentScreen() {
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) TicketsFragment.newInstance()
            else com.quararo.ticketsries.searchold.TicketsFragment.newInstance()
    }

    /**
     * isCreated defaults to false and reaches whichever card fragment is picked unchanged, so the
     * detailed and detailedold fragments take the same two arguments in the same order.
     */
    class DetailedTicketScreen(
        private val ticketId: Long,
        private val isCreated: Boolean = false
    ) : FragmentScreen() {
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) DetailedTicketFragment.newInstance(ticketId, isCreated)
            else com.quararo.ticketsries.detailedold.DetailedTicketFragment.newInstance(ticketId, isCreated)
    }

    /**
     * Without a ticket id the editor creates a new ticket; typeId presets its operation type.
     */
    class EditTicketScreen(
        private val ticketId: Long = 0L,
        private val typeId: Long = 0L,
        private val userContactsArguments: com.quararo.ticketsries.editold.EditTicketFragment.UserContactsArguments? = null
    ) : FragmentScreen() {
        // Contacts handed over (a ticket started from a chat) are prefilled by the old editor, the one
        // that takes them.
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity() && userContactsArguments == null) EditTicketFragment.newInstance(ticketId, typeId)
            else com.quararo.ticketsries.editold.EditTicketFragment.newInstance(ticketId, typeId, userContactsArguments)
    }

    /**
     * EditPhoneTicketParams travels as a single object. There is no navigation-type branch, so
     * every city gets this phone editor dialog.
     */
    class EditPhoneTicketScreen(private val params: EditPhoneTicketParams) : DialogScreen() {
        override fun create(): DialogFragment = EditPhoneTicketFragment.newInstance(params)
    }

    /**
     * A key is its delegate's companion object: a space delegate (ticketselect.delegate) gets the space dialog
     * (ticketselect), the others the old one, as each dialog takes its own delegate type.
     */
    class TicketSelectScreen(private val delegate: TicketSelectDelegateKey) : DialogScreen() {
        /**
         * enclosingClass is null for a key declared at top level. The fallback Any::class.java
         * makes isAssignableFrom false, so such keys open the dialog imported from
         * ticketselectold. For example, a companion object declared inside a class that implements
         * ticketselect.delegate.TicketSelectDelegate has that class as its enclosingClass, so the
         * check is true and the space dialog is built.
         */
        override fun create(): DialogFragment =
            if (com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegate::class.java.isAssignableFrom(delegate.javaClass.enclosingClass ?: Any::class.java))
                /**
                 * Both branches receive the same TicketSelectDelegateKey instance; only the dialog
                 * class differs.
                 */
                com.quararo.ticketsries.ticketselect.TicketSelectDialogFragment.newInstance(delegate)
            else TicketSelectDialogFragment.newInstance(delegate)
    }

    /**
     * Marked internal, so only code in the same module can build it. The key uses a star
     * projection, so any delegate type is accepted, and options goes unchanged into
     * ForwardingSelectorFragment alongside it.
     */
    internal class ForwardingSelectorDialogScreen(
        private val delegateKey: ForwardingSelectorDelegateKey<*>,
        private val options: ForwardingSelectorOptions
    ) : DialogScreen() {
        override fun create(): DialogFragment = ForwardingSelectorFragment.newInstance(delegateKey, options)
    }

    /**
     * The filter dialog is built with no arguments and without a city branch.
     */
    class SearchTicketsFilterScreen : DialogScreen() {
        override fun create(): DialogFragment = SearchTicketsFilterFragment.newInstance()
    }

    /**
     * The same ShareTicketParams object is handed to both share fragments, the shareold one
     * included, so both accept this parameter type.
     */
    class ShareTicketScreen(private val params: ShareTicketParams) : FragmentScreen() {
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) ShareTicketFragment.newInstance(params)
            else com.quararo.ticketsries.shareold.ShareTicketFragment.newInstance(params)
    }

    /**
     * Unlike DetailedTicketScreen, isCreated has no default here, and there is no navigation-type
     * branch, so the duplicates dialog is the same in every city.
     */
    class SearchForDuplicatesScreen(
        private val ticketId: Long,
        private val isCreated: Boolean
    ) : DialogScreen() {
        override fun create(): DialogFragment = SearchForDuplicatesFragment.newInstance(ticketId, isCreated)
    }

    /**
     * Cancel, transfer, stage and create-object dialogs follow one pattern: they take only a
     * ticket id and build the fragment from a package ending in old when isSpaceCity() is false.
     */
    class CancelTicketScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) CancelTicketFragment.newInstance(ticketId)
            else com.quararo.ticketsries.detailedold.cancel.CancelTicketFragment.newInstance(ticketId)
    }

    /**
     * One defer dialog serves all cities. The screen class is spelled DefferTicketScreen while the
     * fragment is DeferTicketFragment, and callers must use the class names as written.
     */
    class DefferTicketScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = DeferTicketFragment.newInstance(ticketId)
    }

    /**
     * Both transfer dialogs take just the ticket id, so nothing is dropped in either branch.
     */
    class TransferTicketScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) TransferTicketFragment.newInstance(ticketId)
            else com.quararo.ticketsries.detailedold.transfer.TransferTicketFragment.newInstance(ticketId)
    }

    /**
     * The old ticket card (non-space city) passes only the ticket id; its screen asks for nothing else.
     */
    class TransferToInterregionalScreen(
        private val ticketId: Long,
        private val officeId: Long = 0L,
        private val ticketTypeId: Long = 0L,
        private val estateTypeId: Long = 0L,
        private val isNewBuilding: Boolean = false
    ) : DialogScreen() {
        /**
         * In a space city all five values pass through, defaults included. A caller that supplies
         * only ticketId therefore sends officeId, ticketTypeId and estateTypeId as 0L and
         * isNewBuilding as false. The interregionalold fragment receives ticketId alone, so the
         * other four values are discarded there.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) TransferToInterregionalFragment.newInstance(
                ticketId, officeId, ticketTypeId, estateTypeId, isNewBuilding
            )
            else com.quararo.ticketsries.interregionalold.TransferToInterregionalFragment.newInstance(ticketId)
    }

    /**
     * The regional banner, refuse-regional and fixation builder dialogs take only the ticket id
     * and have no navigation-type branch.
     */
    class RegionalBannerScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = RegionalBannerFragment.newInstance(ticketId)
    }

    class RefuseRegionalScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = RefuseRegionalFragment.newInstance(ticketId)
    }

    class FixationBuilderScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = FixationBuilderFragment.newInstance(ticketId)
    }

    /**
     * Both stage dialogs are named TicketStageFragment and differ only by package, so the
     * ticketstageold one is written with its full name.
     */
    class TicketStageScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) TicketStageFragment.newInstance(ticketId)
            else com.quararo.ticketsries.ticketstageold.TicketStageFragment.newInstance(ticketId)
    }

    /**
     * This opens a full-screen fragment rather than a dialog, built from the ticket id, with the
     * same recommendations fragment in every city.
     */
    class TicketRecommendationsScreen(private val ticketId: Long) : FragmentScreen() {
        override fun create(): Fragment = TicketRecommendationsFragment.newInstance(ticketId)
    }

    /**
     * The demand list is keyed by the ticket id, whereas TicketDemandScreen below is keyed by a
     * demandId. Neither branches on the city.
     */
    class TicketDemandListScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = TicketDemandListFragment.newInstance(ticketId)
    }

    /**
     * demandId goes straight to TicketDemandFragment; it is not a ticket id.
     */
    class TicketDemandScreen(private val demandId: Long) : DialogScreen() {
        override fun create(): DialogFragment = TicketDemandFragment.newInstance(demandId)
    }

    /**
     * The createobjectold fragment takes the same ticket id, so both branches get identical input.
     */
    class CreateObjectScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) CreateObjectFragment.newInstance(ticketId)
            else com.quararo.ticketsries.createobjectold.CreateObjectFragment.newInstance(ticketId)
    }

    // Comments

    class TicketCommentsScreen(private val arguments: BaseTicketCommentsFragment.Arguments) : DialogScreen() {
        /**
         * Both branches take the BaseTicketCommentsFragment.Arguments type from comments.base. The
         * space branch builds TicketCommentsFragment, while the other builds commentsold's
         * BaseTicketCommentsFragment directly.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) TicketCommentsFragment.newInstance(arguments)
            else com.quararo.ticketsries.commentsold.base.BaseTicketCommentsFragment.newInstance(arguments)
    }

    /**
     * The mortgage, contract, stickers-and-banners and photographing comment screens below reuse
     * the same Arguments type but have no city branch.
     */
    class MortgageTicketCommentsScreen(private val arguments: BaseTicketCommentsFragment.Arguments) : DialogScreen() {
        override fun create(): DialogFragment = MortgageTicketCommentsFragment.newInstance(arguments)
    }

    class ContractTicketCommentsScreen(private val arguments: BaseTicketCommentsFragment.Arguments) : DialogScreen() {
        override fun create(): DialogFragment = ContractTicketCommentsFragment.newInstance(arguments)
    }

    class StickersAndBannersCommentsScreen(private val arguments: BaseTicketCommentsFragment.Arguments) : DialogScreen() {
        override fun create(): DialogFragment = StickersAndBannersCommentsFragment.newInstance(arguments)
    }

    /**
     * This comments fragment is imported from commentsold.photographing, so it is the one used in
     * every city, space cities included.
     */
    class PhotographingTicketCommentsScreen(private val arguments: BaseTicketCommentsFragment.Arguments) : DialogScreen() {
        override fun create(): DialogFragment = PhotographingTicketCommentsFragment.newInstance(arguments)
    }

    // Compilations

    class CompilationTicketScreen(
        private val objectType: ObjectTypeParcelable,
        private val isSendShareCompilation: Boolean = false
    ) : FragmentScreen() {
        /**
         * objectType and isSendShareCompilation (default false) reach either compilation fragment
         * unchanged.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) CompilationTicketFragment.newInstance(objectType, isSendShareCompilation)
            else com.quararo.ticketsries.compilationold.CompilationTicketFragment.newInstance(objectType, isSendShareCompilation)
    }

    class SendCompilationScreen(
        private val ticketId: Long,
        private val selectionId: Long,
        private val selectedObjectsType: ObjectTypeParcelable,
        private val isBanner: Boolean,
        private val isFromTicket: Boolean
    ) : DialogScreen() {
        /**
         * The compilationold send fragment takes only ticketId and selectedObjectsType.
         * selectionId, isBanner and isFromTicket therefore affect only the space-city dialog.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) SendCompilationFragment.newInstance(
                ticketId, selectionId, selectedObjectsType, isBanner, isFromTicket
            )
            else com.quararo.ticketsries.compilationold.send.SendCompilationFragment.newInstance(ticketId, selectedObjectsType)
    }

    // Documents

    class TicketDocumentsScreen(
        private val ticketId: Long,
        private val isChangeDocuments: Boolean = true
    ) : FragmentScreen() {
        /**
         * isChangeDocuments defaults to true, so callers that omit it open either documents
         * fragment with that flag on.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) TicketDocumentsFragment.newInstance(ticketId, isChangeDocuments)
            else com.quararo.ticketsries.documentsold.TicketDocumentsFragment.newInstance(ticketId, isChangeDocuments)
    }

    /**
     * reloadDocumentsIds (the old documents flow re-uploads those documents) are taken by
     * documentsold's upload fragment, so given ones open it in a space city too.
     */
    class TicketDocumentUploadScreen(
        private val ticketId: Long,
        private val attachmentId: Long,
        private val documentId: Long,
        private val documentTypeId: Long,
        private val reloadDocumentsIds: List<Long>? = null,
        private val isFromViewer: Boolean = false
    ) : DialogScreen() {
        /**
         * The space fragment is used only when both conditions hold: a space city and no
         * reloadDocumentsIds. For example, a space city with reloadDocumentsIds = [5, 7] still
         * opens the documentsold uploader. attachmentId goes only to the space fragment. In the
         * else branch, a null list becomes an empty one through orEmpty(); that happens outside
         * space cities when the caller gave no ids.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity() && reloadDocumentsIds == null) TicketDocumentUploadFragment.newInstance(
                ticketId, attachmentId, documentId, documentTypeId, isFromViewer
            )
            else com.quararo.ticketsries.documentsold.uploads.TicketDocumentUploadFragment.newInstance(
                ticketId, documentId, documentTypeId, reloadDocumentsIds.orEmpty(), isFromViewer
            )
    }

    /**
     * The DocumentViewerFragment.Arguments type from documents.viewer is accepted by the
     * documentsold viewer as well, so one object serves both branches.
     */
    class DocumentViewerScreen(private val arguments: DocumentViewerFragment.Arguments) : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) DocumentViewerFragment.newInstance(arguments)
            else com.quararo.ticketsries.documentsold.viewer.DocumentViewerFragment.newInstance(arguments)
    }

    /**
     * As with the viewer, a single AddCommentForNotificationFragment.Arguments object goes to
     * whichever notification-comment dialog the city selects.
     */
    class AddCommentForNotificationsScreen(
        private val arguments: AddCommentForNotificationFragment.Arguments
    ) : DialogScreen() {
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) AddCommentForNotificationFragment.newInstance(arguments)
            else com.quararo.ticketsries.documentsold.inform.AddCommentForNotificationFragment.newInstance(arguments)
    }

    /**
     * The photo taken is sent back as a File under resultCode.
     */
    class PassportCameraScreen(private val resultCode: Int) : DialogScreen() {
        /**
         * There is one camera dialog for all cities. resultCode is forwarded as given, and the
         * caller must read the result under that same code.
         */
        override fun create(): DialogFragment = CameraFragment.newInstance(resultCode)
    }

    /**
     * The documents list, survey, survey answers and chat-bot dialogs in the realtors' survey
     * group each take only the ticket id and have no city branch.
     */
    class ListDocumentsScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = ListDocumentsFragment.newInstance(ticketId)
    }

    class SurveyScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = SurveyFragment.newInstance(ticketId)
    }

    class SurveyAnswersScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = SurveyAnswersFragment.newInstance(ticketId)
    }

    class SendChatBotScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = SendChatBotFragment.newInstance(ticketId)
    }

    /**
     * PhotoSliderFragment comes from the shared coreandroid photoslider package rather than
     * ticketsries, and its own Arguments type is forwarded as is.
     */
    class PhotoSliderScreen(private val arguments: PhotoSliderFragment.Arguments) : DialogScreen() {
        override fun create(): DialogFragment = PhotoSliderFragment.newInstance(arguments)
    }

    // Remuneration

    /**
     * The new ticket card passes the space ticket type and gets the new reward form; the old one
     * (non-space city) passes the type key, the city and whether the ticket is open, and gets the
     * old reward screen.
     */
    class RemunerationScreen(
        private val ticketId: Long,
        private val ticketType: TicketType? = null,
        private val ticketTypeKey: String? = null,
        private val cityId: Long = 0L,
        private val isStartPauseVisible: Boolean = false
    ) : FragmentScreen() {
        /**
         * The branch is chosen by ticketType alone, not by NavigationType. A non-null type opens
         * remuneration.RemunerationFragment with ticketId and that type, and the other three
         * fields are ignored. With ticketType null, the sellbuy fragment gets ticketTypeKey (an
         * empty string if null), cityId (0L by default) and isStartPauseVisible.
         */
        override fun create(): Fragment =
            if (ticketType != null) com.quararo.ticketsries.remuneration.RemunerationFragment.newInstance(ticketId, ticketType)
            else com.quararo.ticketsries.remunerationold.sellbuy.RemunerationFragment.newInstance(
                ticketId, ticketTypeKey.orEmpty(), cityId, isStartPauseVisible
            )
    }

    /**
     * The rent-and-lease reward form takes one Arguments object and always comes from
     * remunerationold.
     */
    class RemunerationRentLeaseScreen(
        private val arguments: RemunerationRentLeaseFragment.Arguments
    ) : FragmentScreen() {
        override fun create(): Fragment = RemunerationRentLeaseFragment.newInstance(arguments)
    }

    /**
     * The object address and object search dialogs from remunerationold take only the ticket id.
     */
    class ObjectAddressScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = ObjectAddressFragment.newInstance(ticketId)
    }

    class ObjectSearchScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = ObjectSearchFragment.newInstance(ticketId)
    }

    /**
     * This screen and the three sell/buy sub-dialogs after it call the fragments' no-argument
     * constructors instead of newInstance, so these dialogs receive nothing from the screen.
     */
    class DealWithDeveloperScreen : DialogScreen() {
        override fun create(): DialogFragment = DealWithDeveloperFragment()
    }

    class JointWithAnotherANScreen : DialogScreen() {
        override fun create(): DialogFragment = JointWithAnotherANFragment()
    }

    class MortgageScreen : DialogScreen() {
        override fun create(): DialogFragment = MortgageFragment()
    }

    class TradeDataScreen : DialogScreen() {
        override fun create(): DialogFragment = TradeDataFragment()
    }

    // Mortgage

    class MortgageTicketScreen(
        private val ticketId: Long,
        private val needShowParentTicket: Boolean = false,
        private val isMortgage: Boolean = true
    ) : FragmentScreen() {
        /**
         * isMortgage selects InternalTaskType.MORTGAGE or CONSUMER_CREDIT, and only that type's id
         * reaches the space fragment, followed by a fixed -1L. For example, isMortgage = false
         * sends CONSUMER_CREDIT.id. The mortgageticketold fragment receives the Boolean itself,
         * together with needShowParentTicket.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) com.quararo.ticketsries.mortgageticket.MortgageTicketFragment.newInstance(
                ticketId, (if (isMortgage) InternalTaskType.MORTGAGE else InternalTaskType.CONSUMER_CREDIT).id, needShowParentTicket, -1L
            )
            else MortgageTicketFragment.newInstance(ticketId, needShowParentTicket, isMortgage)
    }

    class CreateMortgageTicketScreen(
        private val parentTicketId: Long,
        private val isCreateFromInternal: Boolean,
        private val isMortgage: Boolean
    ) : DialogScreen() {
        /**
         * This uses the same Boolean-to-type mapping as MortgageTicketScreen. The space create
         * dialog gets the task type id, while the internalticketsold one gets isMortgage
         * unchanged.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) com.quararo.ticketsries.internaltickets.create.mortgage.CreateMortgageTicketFragment.newInstance(
                parentTicketId, isCreateFromInternal, if (isMortgage) InternalTaskType.MORTGAGE.id else InternalTaskType.CONSUMER_CREDIT.id
            )
            else CreateMortgageTicketFragment.newInstance(parentTicketId, isCreateFromInternal, isMortgage)
    }

    /**
     * The screen is built in one of two ways: the primary constructor (taskId, bankProgramIndex)
     * leads to the mortgageticket.bankprogram fragment, and the secondary constructor leads to
     * mortgageticketold's fragment. No navigation-type check is involved.
     */
    class ProgramBankInfoScreen(
        private val taskId: Long,
        private val bankProgramIndex: Int
    ) : FragmentScreen() {
        /**
         * The old mortgage ticket's program (mortgageticketold): set only by the second constructor,
         * with taskId holding the ticket id.
         */
        private var programId: Long? = null
        /**
         * specialistId is read only when programId is set; otherwise it stays 0L.
         */
        private var specialistId: Long = 0L
        /**
         * Like specialistId, isCredit is only passed on in the programId path.
         */
        private var isCredit: Boolean = false

        /**
         * bankProgramIndex is fixed at 0 here, and create() never reads it on this path because
         * programId is then non-null.
         */
        constructor(ticketId: Long, programId: Long, specialistId: Long, isCredit: Boolean) : this(ticketId, 0) {
            this.programId = programId
            this.specialistId = specialistId
            this.isCredit = isCredit
        }

        /**
         * A non-null programId wins. For example, ProgramBankInfoScreen(10L, 3L, 4L, true) opens
         * mortgageticketold's fragment with (10, 3, 4, true). ProgramBankInfoScreen(10L, 2) leaves
         * programId null and opens the new fragment with (10, 2).
         */
        override fun create(): Fragment = programId
            ?.let {
                com.quararo.ticketsries.mortgageticketold.bankprogram.MortgageBankProgramFragment
                    .newInstance(taskId, it, specialistId, isCredit)
            }
            ?: MortgageBankProgramFragment.newInstance(taskId, bankProgramIndex)
    }

    /**
     * This deal program screen has a single fragment from mortgageticketold and no city branch.
     * Its three Long ids go through in constructor order.
     */
    class SberMatrixDealProgramScreen(
        private val ticketId: Long,
        private val programId: Long,
        private val specialistId: Long
    ) : FragmentScreen() {
        override fun create(): Fragment = SberMatrixDealProgramFragment.newInstance(ticketId, programId, specialistId)
    }

    // Online contracts

    class OnlineContractScreen(
        private val ticketId: Long,
        private val templateTypeId: Long
    ) : DialogScreen() {
        /**
         * The onlinecontractold fragment takes the template type as an Int, so the Long is
         * converted with toInt() in that branch only.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) OnlineContractFragment.newInstance(ticketId, templateTypeId)
            else com.quararo.ticketsries.onlinecontractold.onlinecontract.OnlineContractFragment.newInstance(ticketId, templateTypeId.toInt())
    }

    /**
     * templateId is already an Int here, and section is passed through as a String. This section
     * screen comes from onlinecontractold in every city.
     */
    class OnlineContractSectionScreen(
        private val ticketId: Long,
        private val templateId: Int,
        private val section: String
    ) : DialogScreen() {
        override fun create(): DialogFragment = OnlineContractSectionFragment.newInstance(ticketId, templateId, section)
    }

    /**
     * The client info dialog takes the ticket id, while OnlineContractInfoScreen below takes
     * nothing.
     */
    class OnlineContractClientInfoScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = OnlineContractClientInfoFragment.newInstance(ticketId)
    }

    class OnlineContractInfoScreen : DialogScreen() {
        override fun create(): DialogFragment = OnlineContractInfoFragment.newInstance()
    }

    /**
     * The contract history opens full screen from the ticket id, with no city branch.
     */
    class OnlineContractHistoryScreen(private val ticketId: Long) : FragmentScreen() {
        override fun create(): Fragment = OnlineContractHistoryFragment.newInstance(ticketId)
    }

    // Internal tickets

    class InternalTicketsScreen(private val ticketId: Long) : FragmentScreen() {
        /**
         * Both internal ticket lists are named InternalTicketsFragment and differ only by package,
         * which is why both are written with full names.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) com.quararo.ticketsries.internaltickets.InternalTicketsFragment.newInstance(ticketId)
            else com.quararo.ticketsries.internalticketsold.InternalTicketsFragment.newInstance(ticketId)
    }

    /**
     * The old internal tickets screen passes the old type keys; the new one (internaltickets)
     * passes the task type ids it offers and the tab it was opened from, and gets the new type
     * screen.
     */
    class InternalTicketTypeScreen private constructor(
        private val ticketId: Long,
        private val allowedTypes: ArrayList<String>?,
        private val taskTypeIds: LongArray?,
        private val currentTab: Long
    ) : DialogScreen() {
        /**
         * Used for the internalticketsold flow: taskTypeIds stays null and currentTab is 0L, which
         * sends create() to the imported InternalTicketTypeFragment.
         */
        constructor(ticketId: Long, allowedTypes: ArrayList<String>) : this(ticketId, allowedTypes, null, 0L)

        /**
         * Used for the internaltickets flow: the List<Long> is copied into a LongArray and
         * allowedTypes stays null. For example, tabTypes [3, 8] with currentTab 8 gives
         * taskTypeIds [3, 8].
         */
        constructor(parentId: Long, tabTypes: List<Long>, currentTab: Long) :
                this(parentId, null, tabTypes.toLongArray(), currentTab)

        /**
         * Each public constructor fills exactly one of allowedTypes and taskTypeIds, and the
         * private primary constructor keeps callers from setting both. A non-null taskTypeIds
         * selects the internaltickets type fragment.
         */
        override fun create(): DialogFragment =
            if (taskTypeIds != null) {
                com.quararo.ticketsries.internaltickets.create.type.InternalTicketTypeFragment
                    .newInstance(ticketId, taskTypeIds, currentTab)
            } else {
                // When the screen is built through the public constructors, allowedTypes is never
                // null on this branch; the empty-list fallback only satisfies the nullable type.
                InternalTicketTypeFragment.newInstance(ticketId, allowedTypes ?: arrayListOf())
            }
    }

    /**
     * The lawyer ticket form picks a counter ticket by city (the old picker); the reward form picks
     * its related or mortgage ticket with the new one (internaltickets.pickticket).
     */
    class PickTicketScreen private constructor(
        private val cityId: Long,
        private val parentTicketId: Long,
        private val rewardPick: RewardPick?
    ) : DialogScreen() {
        /**
         * This is old-picker mode: rewardPick stays null, so create() uses cityId and
         * parentTicketId.
         */
        constructor(cityId: Long, parentTicketId: Long) : this(cityId, parentTicketId, null)

        /**
         * This is reward mode: cityId is fixed at 0L, and create() ignores it once rewardPick is
         * set.
         */
        constructor(selectedTicketId: Long, parentTicketId: Long, isReward: Boolean, isMortgage: Boolean) :
                this(0L, parentTicketId, RewardPick(selectedTicketId, isReward, isMortgage))

        /**
         * Groups the three reward-only values so that a single null check decides which picker
         * opens.
         */
        private class RewardPick(val selectedTicketId: Long, val isReward: Boolean, val isMortgage: Boolean)

        /**
         * For example, PickTicketScreen(12L, 40L, true, false) opens the internaltickets picker
         * with (12, 40, true, false), while PickTicketScreen(2L, 40L) opens the internalticketsold
         * picker with city 2 and parent 40.
         */
        override fun create(): DialogFragment =
            rewardPick?.let {
                com.quararo.ticketsries.internaltickets.pickticket.PickTicketFragment
                    .newInstance(it.selectedTicketId, parentTicketId, it.isReward, it.isMortgage)
            } ?: PickTicketFragment.newInstance(cityId, parentTicketId)
    }

    /**
     * Evaluation and insurance each have a full-screen card keyed by the ticket id and a create
     * dialog keyed by the parent ticket id; none of these branch on the city.
     */
    class EvaluationTicketScreen(private val ticketId: Long) : FragmentScreen() {
        override fun create(): Fragment = EvaluationTicketFragment.newInstance(ticketId)
    }

    class CreateEvaluationTicketScreen(private val parentTicketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = CreateEvaluationTicketFragment.newInstance(parentTicketId)
    }

    class InsuranceTicketScreen(private val ticketId: Long) : FragmentScreen() {
        override fun create(): Fragment = InsuranceTicketFragment.newInstance(ticketId)
    }

    class CreateInsuranceTicketScreen(private val parentTicketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = CreateInsuranceTicketFragment.newInstance(parentTicketId)
    }

    /**
     * The delineation card is keyed by taskId rather than by a ticket id.
     */
    class DelineationTicketScreen(private val taskId: Long) : FragmentScreen() {
        override fun create(): Fragment = DelineationTicketFragment.newInstance(taskId)
    }

    class InternalPhotographingTicketScreen(private val ticketId: Long) : FragmentScreen() {
        override fun create(): Fragment = InternalPhotographingTicketFragment.newInstance(ticketId)
    }

    /**
     * The photographing list takes no arguments. A single ticket opens through
     * PhotographingDetailScreen with its id.
     */
    class PhotographingTicketsScreen : FragmentScreen() {
        override fun create(): Fragment = PhotographingTicketsFragment.newInstance()
    }

    class PhotographingDetailScreen(private val ticketId: Long) : FragmentScreen() {
        override fun create(): Fragment = PhotographingDetailFragment.newInstance(ticketId)
    }

    // Lawyer tickets

    /**
     * An empty status lets the tasks screen take the status from the loaded ticket.
     */
    class LawyerTicketScreen(
        private val ticketId: Long,
        private val status: String = ""
    ) : FragmentScreen() {
        /**
         * ticketId and status, empty by default, go to JuristicTasksFragment in every city.
         */
        override fun create(): Fragment = JuristicTasksFragment.newInstance(ticketId, status)
    }

    class CreateLawyerTicketScreen(
        private val parentTicketId: Long,
        private val createLawyerTicketParams: CreateLawyerTicketParams = CreateLawyerTicketParams()
    ) : DialogScreen() {
        /**
         * The internalticketsold create dialog takes only parentTicketId, so
         * createLawyerTicketParams (by default a fresh CreateLawyerTicketParams()) affects space
         * cities only.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) CreateLawyerTicketFragment.newInstance(parentTicketId, createLawyerTicketParams)
            else com.quararo.ticketsries.internalticketsold.create.lawyer.CreateLawyerTicketFragment.newInstance(parentTicketId)
    }

    /**
     * The secondary contract is the preliminary one.
     */
    class CreateLawyerTicketActualCostScreen(
        private val isSecondaryContractSelected: Boolean,
        private val isMainContractSelected: Boolean,
        private val ticketId: Long
    ) : DialogScreen() {
        /**
         * The old lawyer ticket's actual cost (internalticketsold/create/lawyer/actualcost), which
         * has no counter ticket: set only by the second constructor.
         */
        private var isOld: Boolean = false

        /**
         * Building through this constructor is what marks the screen as old: ticketId is fixed at
         * 0L, and isOld becomes true after delegating to the primary constructor.
         */
        constructor(isSecondaryContractSelected: Boolean, isMainContractSelected: Boolean) :
            this(isSecondaryContractSelected, isMainContractSelected, 0L) {
            isOld = true
        }

        /**
         * isOld, not NavigationType, decides the branch. The named arguments map
         * isSecondaryContractSelected to isPreliminarySelect and ticketId to counterTicketId in
         * the new ActualCostFragment. The old fragment takes the two Booleans positionally in the
         * same order.
         */
        override fun create(): DialogFragment =
            if (isOld) com.quararo.ticketsries.internalticketsold.create.lawyer.actualcost.ActualCostFragment.newInstance(
                isSecondaryContractSelected, isMainContractSelected
            )
            else ActualCostFragment.newInstance(
                isPreliminarySelect = isSecondaryContractSelected,
                isMainSelect = isMainContractSelected,
                counterTicketId = ticketId
            )
    }

    /**
     * Both the counter ticket's id and its parent ticket's id are required, and there is no city
     * branch.
     */
    class CounterTicketScreen(
        private val ticketId: Long,
        private val parentTicketId: Long
    ) : DialogScreen() {
        override fun create(): DialogFragment = CounterTicketFragment.newInstance(ticketId, parentTicketId)
    }

    class ContractTicketScreen(
        private val lawyerTicketId: Long,
        private val contractTicketId: Long
    ) : FragmentScreen() {
        /**
         * The space-city contract fragment needs only contractTicketId; lawyerTicketId reaches
         * only the internalticketsold ContractTicketFragment.
         */
        override fun create(): Fragment =
            if (NavigationType.isSpaceCity()) com.quararo.ticketsries.internaltickets.lawyer.contract.ContractTicketFragment.newInstance(contractTicketId)
            else ContractTicketFragment.newInstance(lawyerTicketId, contractTicketId)
    }

    /**
     * SelectedDocumentsIds carries the current selection into the selector, which comes from
     * internalticketsold in every city.
     */
    class LawyerTicketDocumentsSelectorScreen(private val selectedIds: SelectedDocumentsIds) : DialogScreen() {
        override fun create(): DialogFragment = LawyerDocumentTypeSelectorFragment.newInstance(selectedIds)
    }

    class LawyerLoadDocumentsScreen : DialogScreen() {
        /**
         * Neither load-documents fragment takes arguments; only the package differs.
         */
        override fun create(): DialogFragment =
            if (NavigationType.isSpaceCity()) LawyerLoadDocumentsFragment.newInstance()
            else com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments.LawyerLoadDocumentsFragment.newInstance()
    }

    /**
     * The juristic, lawyer and send online contract dialogs all take a document id and name,
     * passed through unchanged with no city branch.
     */
    class JuristicOnlineContractScreen(
        private val documentId: Long,
        private val documentName: String
    ) : DialogScreen() {
        override fun create(): DialogFragment = JuristicOnlineContractFragment.newInstance(documentId, documentName)
    }

    /**
     * LawyerOnlineContractFragment is the sendonlinecontract OnlineContractFragment imported under
     * another name, because onlinecontract's OnlineContractFragment is imported under the same
     * simple name.
     */
    class LawyerOnlineContractFragmentScreen(
        private val documentId: Long,
        private val documentName: String
    ) : DialogScreen() {
        override fun create(): DialogFragment = LawyerOnlineContractFragment.newInstance(documentId, documentName)
    }

    class SendOnlineContractScreen(
        private val documentId: Long,
        private val documentName: String
    ) : DialogScreen() {
        override fun create(): DialogFragment = SendOnlineContractFragment.newInstance(documentId, documentName)
    }

    /**
     * contractId and MemberType go unchanged into the internalticketsold participants editor.
     */
    class LawyerEditParticipantsScreen(
        private val contractId: Long,
        private val contractType: MemberType
    ) : DialogScreen() {
        override fun create(): DialogFragment = LawyerEditParticipantsFragment.newInstance(contractId, contractType)
    }

    // Stickers and banners

    class StickerAndBannerTasksScreen(
        private val ticketId: Long,
        private val objectId: Long,
        private val selectable: Boolean
    ) : FragmentScreen() {
        /**
         * selectable is forwarded together with the ticket and object ids to the tasks list.
         */
        override fun create(): Fragment = StickerAndBannerTasksFragment.newInstance(ticketId, objectId, selectable)
    }

    class StickerAndBannerTypesScreen(
        private val ticketId: Long,
        private val objectId: Long
    ) : DialogScreen() {
        /**
         * The types dialog is keyed by both the ticket id and the object id.
         */
        override fun create(): DialogFragment = StickerAndBannerTypesFragment.newInstance(ticketId, objectId)
    }

    class StickerTaskScreen(
        private val taskId: Long,
        private val status: String,
        private val isFromTicket: Boolean = true
    ) : FragmentScreen() {
        /**
         * isFromTicket defaults to true for the sticker and banner order task screens, whereas
         * BannerInstallationTaskScreen has no default and callers must pass it.
         */
        override fun create(): Fragment = StickerTaskFragment.newInstance(taskId, status, isFromTicket)
    }

    class BannerOrderTaskScreen(
        private val taskId: Long,
        private val isFromTicket: Boolean = true
    ) : FragmentScreen() {
        override fun create(): Fragment = BannerOrderTaskFragment.newInstance(taskId, isFromTicket)
    }

    class BannerInstallationTaskScreen(
        private val taskId: Long,
        private val status: String,
        private val isInstallation: Boolean,
        private val isFromTicket: Boolean
    ) : FragmentScreen() {
        /**
         * isInstallation and isFromTicket are separate Booleans passed in this order, so swapping
         * them would still compile.
         */
        override fun create(): Fragment =
            BannerInstallationTaskFragment.newInstance(taskId, status, isInstallation, isFromTicket)
    }

    class CreateStickerTaskScreen(
        private val ticketId: Long,
        private val objectId: Long,
        private val isFromObject: Boolean = false
    ) : DialogScreen() {
        /**
         * isFromObject defaults to false in all three create-task dialogs, so callers that omit it
         * pass false.
         */
        override fun create(): DialogFragment = CreateStickerTaskFragment.newInstance(ticketId, objectId, isFromObject)
    }

    class CreateBannerOrderTaskScreen(
        private val ticketId: Long,
        private val objectId: Long,
        private val isFromObject: Boolean = false
    ) : DialogScreen() {
        override fun create(): DialogFragment =
            CreateBannerOrderTaskFragment.newInstance(ticketId, objectId, isFromObject)
    }

    class CreateBannerInstallationTaskScreen(
        private val ticketId: Long,
        private val objectId: Long,
        private val isFromObject: Boolean = false
    ) : DialogScreen() {
        override fun create(): DialogFragment =
            CreateBannerInstallationTaskFragment.newInstance(ticketId, objectId, isFromObject)
    }

    /**
     * Despite "Task" in its name, this screen opens BannerOrderLayoutsFragment with only the
     * ticket id.
     */
    class BannerOrderLayoutsTaskScreen(private val ticketId: Long) : DialogScreen() {
        override fun create(): DialogFragment = BannerOrderLayoutsFragment.newInstance(ticketId)
    }

    class MakingBannerTasksScreen(
        private val ticketId: Long,
        private val selectedTaskId: Long
    ) : DialogScreen() {
        /**
         * selectedTaskId is passed alongside the ticket id to the banner task maker.
         */
        override fun create(): DialogFragment = MakingBannerTasksFragment.newInstance(ticketId, selectedTaskId)
    }

    class StickingDistrictScreen(private val districtsFilterInitialData: ArrayList<String>) : DialogScreen() {
        /**
         * The ArrayList<String> is forwarded as is as the initial district filter data.
         */
        override fun create(): DialogFragment = StickingDistrictFragment.newInstance(districtsFilterInitialData)
    }

    class StickingLayoutsScreen(
        private val taskId: Long,
        private val layoutId: Long,
        private val declarationTypeId: Long,
        private val productionOptionId: Long
    ) : DialogScreen() {
        /**
         * The four Long ids are passed positionally in constructor order. Swapping two of them
         * would still compile, so this order must match newInstance's parameters.
         */
        override fun create(): DialogFragment = StickingLayoutsFragment.newInstance(
            taskId, layoutId, declarationTypeId, productionOptionId
        )
    }

    class SelectedDistrictsScreen : DialogScreen() {
        /**
         * The selected districts dialog takes no arguments.
         */
        override fun create(): DialogFragment = SelectedDistrictsFragment.newInstance()
    }
}
