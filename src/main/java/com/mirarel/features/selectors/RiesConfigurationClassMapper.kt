/*
 * Maps a params object to the configuration class that handles it, with one override for
 * ConfigurationParams and one for SimpleConfigurationParams. Each override checks the runtime type
 * of params in a when chain and returns the matching Class object, or null when no branch matches.
 * Several params and configuration types share simple names across packages, such as
 * DocumentTypeParams, LetterTemplateParams and ShareDocumentParams. Imports cover one of each
 * pair, and the branches spell out the other in full so both map to their own configuration class.
 */
package com.mirarel.features.selectors

import com.quararo.ticketsries.compilationold.template.LetterTemplateConfiguration
import com.quararo.ticketsries.compilationold.template.LetterTemplateParams
import com.quararo.ticketsries.detailed.transfer.selectors.TransferTicketUserConfiguration
import com.quararo.ticketsries.detailed.transfer.selectors.TransferTicketUserParams
import com.quararo.ticketsries.detailed.transfer.selectors.TransferTicketsReasonsConfiguration
import com.quararo.ticketsries.detailed.transfer.selectors.TransferTicketsReasonsParams
import com.quararo.ticketsries.documentsold.sharedocuments.ShareDocumentConfiguration
import com.quararo.ticketsries.documentsold.sharedocuments.ShareDocumentParams
import com.quararo.ticketsries.documentsold.type.DocumentTypeConfiguration
import com.quararo.ticketsries.documentsold.type.DocumentTypeNextConfiguration
import com.quararo.ticketsries.documentsold.type.DocumentTypeNextParams
import com.quararo.ticketsries.documentsold.type.DocumentTypeParams
import com.quararo.ticketsries.edit.sources.SourcesDetailConfiguration
import com.quararo.ticketsries.edit.sources.SourcesDetailParams
import com.quararo.ticketsries.internaltickets.create.lawyer.documents.SelectedDocumentsConfiguration
import com.quararo.ticketsries.internaltickets.create.lawyer.documents.SelectedDocumentsParams
import com.quararo.ticketsries.onlinecontract.typeselector.OnlineContractTypeConfiguration
import com.quararo.ticketsries.onlinecontract.typeselector.OnlineContractTypeParam
import com.quararo.ticketsries.onlinecontractold.typeselector.OnlineContractTypeConfigurationParam
import com.quararo.ticketsries.selectors.reasoncharacteristics.ReasonCharacteristicsConfiguration
import com.quararo.ticketsries.selectors.reasoncharacteristics.ReasonCharacteristicsParams
import com.mirarel.features.shows.createrealtorshow.selectors.RealtorConfiguration
import com.mirarel.features.shows.createrealtorshow.selectors.RealtorParams
import com.mirarel.features.shows.finishshowselectagency.AgencyForFinishShowConfiguration
import com.mirarel.features.shows.finishshowselectagency.AgencyForFinishShowParams
import com.mirarel.featuresold.share.cottagevillageforsharing.CottageVillageForSharingConfiguration
import com.mirarel.featuresold.share.cottagevillageforsharing.CottageVillageForSharingParams
import com.mirarel.featuresold.share.newcomplexesforsharing.NewComplexesForSharingConfiguration
import com.mirarel.featuresold.share.newcomplexesforsharing.NewComplexesForSharingParams
import com.fenritro.configuration.ChildConfigurationClassMapper
import com.fenritro.configuration.Configuration
import com.fenritro.configuration.ConfigurationParams
import com.fenritro.simpleconfiguration.ChildSimpleConfigurationClassMapper
import com.fenritro.simpleconfiguration.SimpleConfiguration
import com.fenritro.simpleconfiguration.SimpleConfigurationParams
import com.fenritro.spacescreens.regionalrealtor.RecommendedRealtorConfiguration
import com.fenritro.spacescreens.regionalrealtor.RecommendedRealtorParams

/**
 * Implementing both mapper interfaces lets one instance answer lookups for both params families.
 * Kotlin picks between the two get overloads at compile time from the static type of the argument.
 */
class RiesConfigurationClassMapper : ChildConfigurationClassMapper, ChildSimpleConfigurationClassMapper {

    /**
     * Returns a Class object rather than an instance, so no configuration is built here and no
     * state is kept between calls.
     */
    override fun get(
        params: ConfigurationParams
    ): Class<out Configuration<out ConfigurationParams>>? {
        // Branches are tested top to bottom and the first matching is check wins. If a params type
        // subclassed one listed earlier, its own branch would never be reached. A params type that
        // inherits from none of these falls through to else and yields null. For example, a
        // RealtorParams fails every earlier check and returns RealtorConfiguration::class.java.
        return when (params) {
            is DocumentTypeParams -> DocumentTypeConfiguration::class.java
            is DocumentTypeNextParams -> DocumentTypeNextConfiguration::class.java
            is ReasonCharacteristicsParams -> ReasonCharacteristicsConfiguration::class.java
            is LetterTemplateParams -> LetterTemplateConfiguration::class.java
            is com.quararo.ticketsries.selectors.documents.DocumentTypeParams -> com.quararo.ticketsries.selectors.documents.DocumentTypeConfiguration::class.java
            is com.quararo.ticketsries.selectors.documents.DocumentTypeNextParams -> com.quararo.ticketsries.selectors.documents.DocumentTypeNextConfiguration::class.java
            is OnlineContractTypeParam -> OnlineContractTypeConfiguration::class.java
            is OnlineContractTypeConfigurationParam -> com.quararo.ticketsries.onlinecontractold.typeselector.OnlineContractTypeConfiguration::class.java
            is com.quararo.ticketsries.compilation.template.LetterTemplateParams -> com.quararo.ticketsries.compilation.template.LetterTemplateConfiguration::class.java
            is AgencyForFinishShowParams -> AgencyForFinishShowConfiguration::class.java
            is TransferTicketsReasonsParams -> TransferTicketsReasonsConfiguration::class.java
            is SourcesDetailParams -> SourcesDetailConfiguration::class.java
            is TransferTicketUserParams -> TransferTicketUserConfiguration::class.java
            is SelectedDocumentsParams -> SelectedDocumentsConfiguration::class.java
            is NewComplexesForSharingParams -> NewComplexesForSharingConfiguration::class.java
            is CottageVillageForSharingParams -> CottageVillageForSharingConfiguration::class.java
            is RecommendedRealtorParams -> RecommendedRealtorConfiguration::class.java
            is com.mirarel.features.share.newcomplexesforsharing.NewComplexesForSharingParams -> {
                // This branch names the NewComplexesForSharing types from the features.share
                // package, which differ from the featuresold.share ones imported above, so the two
                // params types map to separate configuration classes.
                com.mirarel.features.share.newcomplexesforsharing.NewComplexesForSharingConfiguration::class.java
            }
            is RealtorParams -> RealtorConfiguration::class.java
            else -> null
        }
    }

    /**
     * Same lookup for SimpleConfigurationParams. It is a separate overload because its return type
     * is bounded by SimpleConfiguration rather than Configuration.
     */
    override fun get(
        params: SimpleConfigurationParams
    ): Class<out SimpleConfiguration<out SimpleConfigurationParams>>? {
        // Only two simple params types are recognized: the imported documentsold
        // ShareDocumentParams and the fully qualified selectors variant. Anything else returns
        // null.
        return when (params) {
            is ShareDocumentParams -> ShareDocumentConfiguration::class.java
            is com.quararo.ticketsries.selectors.sharedocuments.ShareDocumentParams -> com.quararo.ticketsries.selectors.sharedocuments.ShareDocumentConfiguration::class.java
            else -> null
        }
    }
}
