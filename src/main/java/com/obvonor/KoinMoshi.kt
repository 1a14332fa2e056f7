/*
 * Builds the app's Moshi JSON instance as a Koin definition. String-valued enum adapters and
 * per-enum adapters are registered first, then polymorphic factories that pick a concrete model
 * class from a label key in each JSON object, then a Date adapter. Moshi tries registered adapters
 * and factories in the order they were added, before its built-in ones, so the first registration
 * that matches a type wins. Each label is taken from an enum's value string, so polymorphic
 * decoding and the enum adapters use the same wire strings. Nothing is cached here, and each
 * invocation builds a new Moshi.
 */
package com.obvonor

import com.obvonor.network.createEnumJsonAdapterString
import com.obvonor.utils.NotificationType
import com.obvonor.model.AnonymousParticipant
import com.obvonor.model.DateFilter
import com.obvonor.model.Event
import com.obvonor.model.EventActionState
import com.obvonor.model.EventCardItem
import com.obvonor.model.EventOffline
import com.obvonor.model.EventOnline
import com.obvonor.model.Filter
import com.obvonor.model.FilterType
import com.obvonor.model.ViewType
import com.obvonor.model.IbanPayout
import com.obvonor.model.Item
import com.obvonor.model.ItemType
import com.obvonor.model.Line
import com.obvonor.model.ListMulti
import com.obvonor.model.ListSingle
import com.obvonor.model.Participant
import com.obvonor.model.ParticipantType
import com.obvonor.model.PayoutAccountType
import com.obvonor.model.PayoutData
import com.obvonor.model.Position
import com.obvonor.model.PressRelease
import com.obvonor.model.Proximity
import com.obvonor.model.QuickAction
import com.obvonor.model.RegisteredParticipant
import com.obvonor.model.ReviewAnswer
import com.obvonor.model.ReviewAnswerType
import com.obvonor.model.ReviewBooleanAnswer
import com.obvonor.model.ReviewQuestionType
import com.obvonor.model.ReviewRatingAnswer
import com.obvonor.model.RevolutPayout
import com.obvonor.model.Tip
import com.obvonor.model.UserSuggestionPrivacyOption
import com.obvonor.model.EventsPrivacyOption
import com.obvonor.model.UkGbpPayout
import com.obvonor.model.UsUsdPayout
import com.obvonor.model.comehomer_profile.ComehomerProfileCrewSuggestionSection
import com.obvonor.model.comehomer_profile.ComehomerProfileDescriptionSection
import com.obvonor.model.comehomer_profile.ComehomerProfileDividerSection
import com.obvonor.model.comehomer_profile.ComehomerProfileEventSuggestionsSection
import com.obvonor.model.comehomer_profile.ComehomerProfileEventsPhotosSection
import com.obvonor.model.comehomer_profile.ComehomerProfileLocationSection
import com.obvonor.model.comehomer_profile.ComehomerProfileMetAtSection
import com.obvonor.model.comehomer_profile.ComehomerProfileReviewsStatsSection
import com.obvonor.model.comehomer_profile.ComehomerProfileSection
import com.obvonor.model.comehomer_profile.ComehomerProfileSectionType
import com.obvonor.model.comehomer_profile.ComehomerProfileStatType
import com.obvonor.model.comehomer_profile.ComehomerProfileStatsSection
import com.obvonor.model.comehomer_profile.ComehomerProfileTagsSection
import com.obvonor.model.event.EventDetailAnchorsSection
import com.obvonor.model.event.EventDetailBookmarkSection
import com.obvonor.model.event.EventDetailCountdownSection
import com.obvonor.model.event.EventDetailDescriptionSection
import com.obvonor.model.event.EventDetailDisclaimerSection
import com.obvonor.model.event.EventDetailDividerDashedSection
import com.obvonor.model.event.EventDetailGallerySection
import com.obvonor.model.event.EventDetailInclusionsSection
import com.obvonor.model.event.EventDetailInterestedUsersSection
import com.obvonor.model.event.EventDetailItinerarySection
import com.obvonor.model.event.EventDetailLinkedTalksSection
import com.obvonor.model.event.EventDetailOrganizersSection
import com.obvonor.model.event.EventDetailOtherDeparturesSection
import com.obvonor.model.event.EventDetailParticipantsSection
import com.obvonor.model.event.EventDetailPricingOptionsSection
import com.obvonor.model.event.EventDetailPromoSection
import com.obvonor.model.event.EventDetailSeatsSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.model.event.EventDetailSectionType
import com.obvonor.model.event.EventDetailSuggestedEventsSection
import com.obvonor.model.event.EventDetailTravelHeaderSection
import com.obvonor.model.event.EventDetailUnknownSection
import com.obvonor.model.showcase.ShowCaseDividerSection
import com.obvonor.model.showcase.ShowCaseExploreGroupSection
import com.obvonor.model.showcase.ShowCaseInformationSection
import com.obvonor.model.showcase.ShowCaseItemType
import com.obvonor.model.showcase.ShowCaseSectionItem
import com.obvonor.model.showcase.ShowCaseSpecialEventsGroupSection
import com.obvonor.model.showcase.ShowCaseSuggestedEventsSection
import com.obvonor.model.showcase.ShowCaseSuggestionGroupSection
import com.obvonor.model.showcase.ShowCaseUserSuggestionsGroupSection
import com.obvonor.model.showcase.ShowCaseWizardSection
import com.obvonor.model.Gender
import com.obvonor.model.TosType
import com.obvonor.model.MangopayPaymentMethodType
import com.obvonor.model.MangopayCardValidity
import com.obvonor.model.MangopayKycStatus
import com.obvonor.model.ParticipantPresenceStatus
import com.obvonor.model.PaymentReceiptItemType
import com.obvonor.model.SurveyQuestionType
import com.obvonor.model.event.EventDetailPricingMessageType
import com.obvonor.network.JSONObjectAdapter
import com.obvonor.network.MyDateJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.util.Date
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Implements Function2<Scope, DefinitionParameters, Moshi>, the shape of a Koin definition lambda,
 * so the object can be handed to a module as the factory for Moshi. It reads neither the scope nor
 * the parameters, so the result depends only on this code. Whether callers share one instance
 * depends on how the definition is registered.
 */
internal object KoinMoshi : Function2<Scope, DefinitionParameters, Moshi> {

    /**
     * Each polymorphic factory answers only requests for its exact base type with no qualifier
     * annotations. A field declared as a concrete subtype, such as EventOffline, is therefore read
     * by that class's own adapter, and the label is not consulted. On reading, the label key must
     * be present in the object, or decoding throws JsonDataException. An unmatched label also
     * throws, except for EventDetailSection, which sets a default value. Labels must be unique
     * within one factory: withSubtype throws IllegalArgumentException on a repeated label, so
     * adding a duplicate makes every call of invoke fail.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): Moshi {
        // Event is keyed by "line" and has seven labels, six of which map to EventOffline. An
        // object whose line equals Line.trip.value decodes as EventOffline, and one with
        // Line.online.value decodes as EventOnline. EventDetailSection has twenty labels for
        // nineteen classes, since WhatsIncluded and WhatsNotIncluded both give
        // EventDetailInclusionsSection. A type outside those twenty yields the one
        // EventDetailUnknownSection instance passed to withDefaultValue, shared by every such
        // read. When writing, a factory emits the first label registered for the object's class,
        // for example Line.offline.value for any EventOffline. PayoutData is keyed by
        // "account_type". MyDateJsonAdapter is required because Moshi refuses platform types like
        // java.util.Date without an explicit adapter.
        return Moshi.Builder()
            // string-backed enum adapters; without a default value unknown strings are not mapped to a fallback
            .add(createEnumJsonAdapterString<TransactionStatus>())
            .add(createEnumJsonAdapterString<TransactionType>())
            .add(createEnumJsonAdapterString<NotificationType>())
            .add(createEnumJsonAdapterString<DepartureCountry>())
            .add(createEnumJsonAdapterString<ReviewType>())
            .add(createEnumJsonAdapterString<PricingOptionPaymentPolicy>())
            .add(createEnumJsonAdapterString<FilterType>())
            .add(createEnumJsonAdapterString<ViewType>())
            .add(createEnumJsonAdapterString<ItemType>())
            .add(createEnumJsonAdapterString<Line>())
            .add(createEnumJsonAdapterString<PayoutAccountType>())
            .add(createEnumJsonAdapterString<ShowCaseItemType>())
            .add(createEnumJsonAdapterString<ParticipantType>())
            .add(createEnumJsonAdapterString<ComehomerProfileSectionType>())
            .add(createEnumJsonAdapterString<ComehomerProfileStatType>())
            .add(createEnumJsonAdapterString<ReviewAnswerType>())
            .add(createEnumJsonAdapterString<ReviewQuestionType>())
            .add(createEnumJsonAdapterString<PaymentStatus>())
            .add(createEnumJsonAdapterString(EventDetailSectionType.Unknown))
            .add(createEnumJsonAdapterString<EventStatus>())
            .add(createEnumJsonAdapterString<BookingStatus>())
            .add(createEnumJsonAdapterString(EventActionState.Unknown))
            .add(createEnumJsonAdapterString(Position.Unknown))
            .add(createEnumJsonAdapterString<UserSuggestionPrivacyOption>())
            .add(createEnumJsonAdapterString<EventsPrivacyOption>())
            .add(JSONObjectAdapter)
            // enums read and written by their own value-string adapters
            .add(Gender::class.java, GenderAdapter(null))
            .add(TosType::class.java, TosTypeAdapter(null))
            .add(MangopayPaymentMethodType::class.java, MangopayPaymentMethodTypeAdapter(null))
            .add(MangopayCardValidity::class.java, MangopayCardValidityAdapter(null))
            .add(MangopayKycStatus::class.java, MangopayKycStatusAdapter(null))
            .add(ParticipantPresenceStatus::class.java, ParticipantPresenceStatusAdapter(null))
            .add(PaymentReceiptItemType::class.java, PaymentReceiptItemTypeAdapter(null))
            .add(SurveyQuestionType::class.java, SurveyQuestionTypeAdapter(null))
            .add(EventDetailPricingMessageType::class.java, EventDetailPricingMessageTypeAdapter(null))
            .add(
                PolymorphicJsonAdapterFactory.of(Filter::class.java, "type")
                    .withSubtype(ListSingle::class.java, FilterType.listSingle.value)
                    .withSubtype(ListMulti::class.java, FilterType.listMulti.value)
                    .withSubtype(DateFilter::class.java, FilterType.date.value)
                    .withSubtype(QuickAction::class.java, FilterType.quickAction.value)
                    .withSubtype(Proximity::class.java, FilterType.proximity.value)
            )
            .add(
                PolymorphicJsonAdapterFactory.of(Item::class.java, "type")
                    .withSubtype(PressRelease::class.java, ItemType.pressRelease.value)
                    .withSubtype(EventCardItem::class.java, ItemType.eventCard.value)
                    .withSubtype(Tip::class.java, ItemType.tip.value)
            )
            .add(
                PolymorphicJsonAdapterFactory.of(Event::class.java, "line")
                    .withSubtype(EventOnline::class.java, Line.online.value)
                    .withSubtype(EventOffline::class.java, Line.offline.value)
                    .withSubtype(EventOffline::class.java, Line.around.value)
                    .withSubtype(EventOffline::class.java, Line.indoor.value)
                    .withSubtype(EventOffline::class.java, Line.outdoor.value)
                    .withSubtype(EventOffline::class.java, Line.trip.value)
                    .withSubtype(EventOffline::class.java, Line.at_home.value)
            ).add(
                PolymorphicJsonAdapterFactory.of(PayoutData::class.java, "account_type")
                    .withSubtype(RevolutPayout::class.java, PayoutAccountType.revolut.value)
                    .withSubtype(IbanPayout::class.java, PayoutAccountType.iban.value)
                    .withSubtype(UsUsdPayout::class.java, PayoutAccountType.us_usd.value)
                    .withSubtype(UkGbpPayout::class.java, PayoutAccountType.uk_gbp.value)
            ).add(
                PolymorphicJsonAdapterFactory.of(ShowCaseSectionItem::class.java, "type")
                    .withSubtype(ShowCaseExploreGroupSection::class.java, ShowCaseItemType.explore.value)
                    .withSubtype(ShowCaseInformationSection::class.java, ShowCaseItemType.info.value)
                    .withSubtype(ShowCaseWizardSection::class.java, ShowCaseItemType.wizard.value)
                    .withSubtype(ShowCaseUserSuggestionsGroupSection::class.java, ShowCaseItemType.comehomers.value)
                    .withSubtype(ShowCaseSpecialEventsGroupSection::class.java, ShowCaseItemType.special.value)
                    .withSubtype(ShowCaseSuggestionGroupSection::class.java, ShowCaseItemType.shortcuts.value)
                    .withSubtype(ShowCaseDividerSection::class.java, ShowCaseItemType.divider.value)
                    .withSubtype(ShowCaseSuggestedEventsSection::class.java, ShowCaseItemType.suggested.value)
            ).add(
                PolymorphicJsonAdapterFactory.of(Participant::class.java, "type")
                    .withSubtype(RegisteredParticipant::class.java, ParticipantType.registered.value)
                    .withSubtype(AnonymousParticipant::class.java, ParticipantType.anonymous.value)
            ).add(
                PolymorphicJsonAdapterFactory.of(ComehomerProfileSection::class.java, "type")
                    .withSubtype(ComehomerProfileStatsSection::class.java, ComehomerProfileSectionType.Stats.value)
                    .withSubtype(ComehomerProfileDescriptionSection::class.java, ComehomerProfileSectionType.ProfileDescription.value)
                    .withSubtype(ComehomerProfileLocationSection::class.java, ComehomerProfileSectionType.Location.value)
                    .withSubtype(ComehomerProfileMetAtSection::class.java, ComehomerProfileSectionType.Meet.value)
                    .withSubtype(ComehomerProfileTagsSection::class.java, ComehomerProfileSectionType.Tags.value)
                    .withSubtype(ComehomerProfileReviewsStatsSection::class.java, ComehomerProfileSectionType.ReviewsStats.value)
                    .withSubtype(ComehomerProfileEventSuggestionsSection::class.java, ComehomerProfileSectionType.Events.value)
                    .withSubtype(ComehomerProfileCrewSuggestionSection::class.java, ComehomerProfileSectionType.Crew.value)
                    .withSubtype(ComehomerProfileEventsPhotosSection::class.java, ComehomerProfileSectionType.Photos.value)
                    .withSubtype(ComehomerProfileDividerSection::class.java, ComehomerProfileSectionType.Divider.value)
            ).add(
                PolymorphicJsonAdapterFactory.of(ReviewAnswer::class.java, "type")
                    .withSubtype(ReviewRatingAnswer::class.java, ReviewAnswerType.Rating.value)
                    .withSubtype(ReviewBooleanAnswer::class.java, ReviewAnswerType.Boolean.value)
            ).add(
                PolymorphicJsonAdapterFactory.of(EventDetailSection::class.java, "type")
                    .withSubtype(EventDetailPromoSection::class.java, EventDetailSectionType.Promo.value)
                    .withSubtype(EventDetailTravelHeaderSection::class.java, EventDetailSectionType.TravelHeader.value)
                    .withSubtype(EventDetailAnchorsSection::class.java, EventDetailSectionType.Anchors.value)
                    .withSubtype(EventDetailPricingOptionsSection::class.java, EventDetailSectionType.PricingOptions.value)
                    .withSubtype(EventDetailItinerarySection::class.java, EventDetailSectionType.Itinerary.value)
                    .withSubtype(EventDetailOrganizersSection::class.java, EventDetailSectionType.Organizers.value)
                    .withSubtype(EventDetailInterestedUsersSection::class.java, EventDetailSectionType.InterestedUsers.value)
                    .withSubtype(EventDetailOtherDeparturesSection::class.java, EventDetailSectionType.OtherDepartures.value)
                    .withSubtype(EventDetailBookmarkSection::class.java, EventDetailSectionType.Bookmark.value)
                    .withSubtype(EventDetailGallerySection::class.java, EventDetailSectionType.Gallery.value)
                    .withSubtype(EventDetailDescriptionSection::class.java, EventDetailSectionType.Description.value)
                    .withSubtype(EventDetailDisclaimerSection::class.java, EventDetailSectionType.Disclaimer.value)
                    .withSubtype(EventDetailDividerDashedSection::class.java, EventDetailSectionType.DividerDashes.value)
                    .withSubtype(EventDetailInclusionsSection::class.java, EventDetailSectionType.WhatsIncluded.value)
                    .withSubtype(EventDetailInclusionsSection::class.java, EventDetailSectionType.WhatsNotIncluded.value)
                    .withSubtype(EventDetailSuggestedEventsSection::class.java, EventDetailSectionType.SuggestedEvents.value)
                    .withSubtype(EventDetailParticipantsSection::class.java, EventDetailSectionType.Participants.value)
                    .withSubtype(EventDetailSeatsSection::class.java, EventDetailSectionType.Seats.value)
                    .withSubtype(EventDetailCountdownSection::class.java, EventDetailSectionType.Countdown.value)
                    .withSubtype(EventDetailLinkedTalksSection::class.java, EventDetailSectionType.LinkedTalks.value)
                    .withDefaultValue(EventDetailUnknownSection(EventDetailSectionType.Unknown))
            )
            .add(Date::class.java, MyDateJsonAdapter())
            .build()
    }
}
