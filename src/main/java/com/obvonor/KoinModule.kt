package com.obvonor

import com.obvonor.ui.PicSourceBottomsheetViewModel
import com.obvonor.ui.age_gender.ChooseGenderViewModel
import com.obvonor.ui.auth.AuthenticationViewModel
import com.obvonor.ui.auth.location.LocationViewModel
import com.obvonor.ui.auth.location.PredictionsViewModel
import com.obvonor.ui.auth.location.SignupProfilingViewModel
import com.obvonor.ui.auth.maintenance.MaintenanceViewModel
import com.obvonor.ui.auth.send_code.SendCodeViewModel
import com.obvonor.ui.auth.sign_up.SignUpViewModel
import com.obvonor.ui.auth.signin.SigninViewModel
import com.obvonor.ui.auth.social_change.SocialChangeMailViewModel
import com.obvonor.ui.auth.social_confirm.SocialConfirmMailViewModel
import com.obvonor.ui.comehomer_profile.ComehomerProfileViewModel
import com.obvonor.ui.comehomer_profile.block.BlockComehomerViewModel
import com.obvonor.ui.comehomer_profile.report.ReportComehomerViewModel
import com.obvonor.ui.home.chat.ChatChannelFragmentViewModel
import com.obvonor.ui.home.chat.ChatMsgOptionCallbackViewModel
import com.obvonor.ui.home.chat.chat_list.ChatListViewModel
import com.obvonor.ui.home.chat.contacts_list.ChatContactsViewModel
import com.obvonor.ui.home.chat.report.ReportChatViewModel
import com.obvonor.ui.home.chat.video_compressor.CustomChatChannelViewModel
import com.obvonor.ui.home.event_detail.itinerary.TravelItineraryViewModel
import com.obvonor.ui.home.events.EventsViewModel
import com.obvonor.ui.home.home.event.EventChatViewModel
import com.obvonor.ui.home.home.event.EventDetailViewModel
import com.obvonor.ui.home.home.event.EventFriendsParticipantsViewModel
import com.obvonor.ui.home.home.event.EventParticipantsViewModel
import com.obvonor.ui.home.home.event.cancel_event.CancelEventViewModel
import com.obvonor.ui.home.home.event.chat.EventChatMainViewModel
import com.obvonor.ui.home.home.event.chat.guest.EventOneToOneChatViewModel
import com.obvonor.ui.home.home.event.chat.host.search.EventChatSelectContactViewModel
import com.obvonor.ui.home.home.event.cohost_request.CoHostRequestViewModel
import com.obvonor.ui.home.home.event.directions.DirectionsViewModel
import com.obvonor.ui.home.home.event.event_followers.EventFollowersViewModel
import com.obvonor.ui.home.home.event.notify_after_buying.NotifyEventBoughtViewModel
import com.obvonor.ui.home.home.event.notify_after_buying.SelectNetworkToNotifyEventBoughtViewModel
import com.obvonor.ui.home.home.event.pre_checkout.PreCheckoutViewModel
import com.obvonor.ui.home.home.event.pre_checkout.coupon.CouponViewModel
import com.obvonor.ui.home.home.event.refund.RefundEventViewModel
import com.obvonor.ui.home.home.event.reschedule.RescheduleEventViewModel
import com.obvonor.ui.home.home.event.sections.join_crew.JoinCrewViewModelV2
import com.obvonor.ui.home.home.event.users_checklist.UsersChecklistViewModel
import com.obvonor.ui.home.home.filters.ProximityViewModel
import com.obvonor.ui.home.home.home.HomeViewModel
import com.obvonor.ui.home.home.notifications.NotificationViewModel
import com.obvonor.ui.home.home.notifications.details.NotificationDetailsViewModel
import com.obvonor.ui.home.home.subhome.SubHomeViewModel
import com.obvonor.ui.home.menu.HostSectionFragmentViewModel
import com.obvonor.ui.home.menu.host.MenuHostFragmentViewModel
import com.obvonor.ui.home.menu.host.crew.CrewDetailViewModel
import com.obvonor.ui.home.menu.host.crew.LeaveCrewViewModel
import com.obvonor.ui.home.menu.host.crew.chat.CrewChatViewModel
import com.obvonor.ui.home.menu.host.crew.chat.details.members.CrewDetailsMembersViewModel
import com.obvonor.ui.home.menu.host.crew.chat.details.members.actions.CrewDetailsActionsViewModel
import com.obvonor.ui.home.menu.host.crew.chat.details.sections.notifications.CrewNotificationsViewModel
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel
import com.obvonor.ui.home.menu.host.crew.crews_list.CrewFragmentViewModel
import com.obvonor.ui.home.menu.host.crew.home.CrewHomeViewModel
import com.obvonor.ui.home.profile.EditProfileBottomsheetViewModel
import com.obvonor.ui.home.profile.PrivacyControlViewModel
import com.obvonor.ui.home.profile.ProfileViewModel
import com.obvonor.ui.home.profile.credits.CreditsHistoryViewModel
import com.obvonor.ui.home.profile.credits.PayoutMethodViewModel
import com.obvonor.ui.home.profile.crm.CrmViewModel
import com.obvonor.ui.home.profile.delete.DeleteAccountViewModel
import com.obvonor.ui.home.profile.edit.EditProfileViewModel
import com.obvonor.ui.home.profile.events_organized.EventsOrganizedViewModel
import com.obvonor.ui.home.profile.invoice.InvoiceDataViewModel
import com.obvonor.ui.home.profile.network.NetworkViewModel
import com.obvonor.ui.home.profile.peoplemet.PeopleMetViewModel
import com.obvonor.ui.home.profile.reviews.ReviewsViewModel
import com.obvonor.ui.home.profile.reviews_list.ReviewsListViewModel
import com.obvonor.ui.home.profile.verify.PhoneCodeViewModel
import com.obvonor.ui.home.profile.verify.VerifyProfileModel
import com.obvonor.ui.home.profile.verify.switch_account.SwitchAccountCompletedViewModel
import com.obvonor.ui.home.profile.verify.switch_account.SwitchAccountViewModel
import com.obvonor.ui.home.reviews.completed.ReviewCompletedViewModel
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewFeedbackViewModel
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewQuestionsStepViewModel
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingQuestionViewModel
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingStepViewModel
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewViewModel
import com.obvonor.ui.home.reviews.propose.ProposeReviewViewModel
import com.obvonor.ui.home_landing.ShowCaseViewModel
import com.obvonor.ui.home_landing.appbar.location.AppbarViewModel
import com.obvonor.ui.home_landing.search.ShowcaseSearchViewModel
import com.obvonor.ui.invitation.AddFriendToTicketViewModel
import com.obvonor.ui.invitation.accept.AcceptGiftedTicketViewModel
import com.obvonor.ui.mangopay.MangopayCheckoutViewModel
import com.obvonor.ui.mangopay.add_card.MangopayAddCardViewModel
import com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel
import com.obvonor.ui.mangopay.cards.MangopayManageCardsViewModel
import com.obvonor.ui.mangopay.kyc.MangopayKycViewModel
import com.obvonor.ui.profile.gallery.ProfileEditGalleryViewModel
import com.obvonor.ui.splash.SplashViewModel
import com.obvonor.ui.suggested.SuggestedViewModel
import com.obvonor.ui.survey.SurveyViewModel
import com.obvonor.ui.tos.TosViewModel

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin resolves each get() when an instance is first built, not when this block runs. Declarations
 * therefore need not follow dependency order, and a missing definition only surfaces as a runtime
 * error the first time something asks for it.
 */
val koinModule = module {
    //UTILS
    single { provideMoshi() }
    // Each single is created lazily on first request and then shared by every consumer for the
    // life of the container. Any state one of these objects keeps is app-wide.
    single { provideHeaderInterceptor() }
    single { provideGoogleLocationDataSource() }
    single { provideRemoteConfigService() }
    single { provideAuthenticationInterceptor() }
    single { provideGlideAuthenticationInterceptor() }
    single { provideSendBirdService() }

    //NETWORKING
    single { provideHttpLoggingInterceptor() }
    // These client definitions are told apart only by their qualifier. A consumer must ask with
    // the same name, as get(named("internalClient")), because a plain get() does not match a named
    // definition. Renaming one here means renaming it at every lookup.
    single(named("internalClient")) { provideInternalClient() }
    single(named("externalClient")) { provideExternalClient() }
    single(named("glideClient")) { provideGlideClient() }
    single(named("googlePlacesClient")) { provideGooglePlacesClient() }

    //DATA SOURCE
    single { provideSharedPreferences() }

    single { provideAppUpdater() }

    //REST API
    single { provideAuthenticationApi() }
    single { provideUserApi() }
    single { provideGeolocationApi() }
    single { provideConfigApi() }
    single { provideItemApi() }
    single { provideEventApi() }
    single { provideComehomerApi() }
    single { provideSuggestedApi() }
    single { provideProximityApi() }
    single { provideCrmApi() }
    single { provideOrganizerApi() }
    single { provideSurveyApi() }
    single { provideMangopayApi() }
    single { provideTosApi() }
    single { provideMangopayRegisterCardApi() }
    single { provideReviewsApi() }
    single { provideGooglePayClient() }

    //REPOSITORY
    single { provideMangopayRepository() }
    // Repositories are singletons too, so whatever a repository holds is seen by every ViewModel
    // that injects it, across screens.
    single { provideComehomerRepository() }
    single { provideItemRepository() }
    single { provideCrmRepository() }
    single { provideConfigRepository() }
    single { provideAuthenticationService() }
    single { provideGeolocationService() }
    single { provideSuggestedRepository() }
    single { provideUserRepository() }
    single { provideFreshChatService() }
    single { provideCrewClient() }
    single { provideEventRepository() }
    single { provideProximityRepository() }
    single { provideOrganizerRepository() }
    single { provideSurveyRepository() }
    single { provideTosRepository() }
    single { provideCounterHolder() }
    single { provideReviewsRepository() }

    //VIEW MODEL
    viewModel {
        // Each get() takes its type from the constructor parameter at the same position. The
        // number of get() calls must match the constructor, and every parameter type needs a
        // definition above. Adding a constructor parameter means adding a get() here.
        SplashViewModel(get(), get(), get())
    }
    viewModel {
        // Even with no dependencies, this entry is needed. Without it, a Koin viewModel lookup for
        // this class fails at runtime.
        CrewFragmentViewModel()
    }
    viewModel {
        CrewChatViewModel(get())
    }
    viewModel {
        ChatContactsViewModel(get(), get())
    }
    viewModel {
        SwitchAccountViewModel(get())
    }
    viewModel {
        SwitchAccountCompletedViewModel(get())
    }
    viewModel {
        PhoneCodeViewModel(get())
    }
    viewModel {
        CrewDetailsActionsViewModel(get(), get())
    }
    viewModel {
        CrewDetailViewModel(get())
    }
    viewModel {
        JoinCrewViewModelV2(get())
    }
    viewModel {
        ShowCaseViewModel(get())
    }
    viewModel{
        AppbarViewModel(get(), get())
    }
    viewModel {
        CreateCrewSharedViewModel(get(), get(), get())
    }
    viewModel {
        LeaveCrewViewModel(get(), get())
    }
    viewModel {
        SigninViewModel(get(), get(), get(), get())
    }
    viewModel {
        CrmViewModel(get(), get(), get(), get())
    }
    viewModel {
        LocationViewModel(get(), get())
    }
    viewModel {
        SignupProfilingViewModel(get(), get())
    }
    viewModel {
        PredictionsViewModel(get(), get())
    }
    viewModel {
        AuthenticationViewModel(get())
    }
    viewModel {
        SocialConfirmMailViewModel(get(), get(), get())
    }
    viewModel {
        SocialChangeMailViewModel(get(), get(), get())
    }
    viewModel {
        SendCodeViewModel(get(), get())
    }
    viewModel {
        SignUpViewModel(get(), get())
    }
    viewModel {
        HomeViewModel(get(),get(), get())
    }
    // Proximity comes from the caller, not from the container, so the screen must pass it as
    // parametersOf(proximityData). The value is bound only when its owner first creates this
    // ViewModel. Later lookups from the same owner return the kept instance and ignore new
    // parameters. null is accepted.
    viewModel { (proximityData: Proximity?) ->
        SubHomeViewModel(proximityData, get(), get(), get(), get(), get())
    }
    // The three caller parameters are matched by position, in the order proximity, eventsSearcher,
    // queryItems. parametersOf must pass them in that order, and passing fewer makes creation fail
    // at runtime. Any of the three may be null.
    viewModel { (proximity : Proximity?, eventsSearcher:EventsSearcher?, queryItems: List<String>?) ->
        ShowcaseSearchViewModel(proximity, eventsSearcher, queryItems, get(), get(), get(), get(), get())
    }
    viewModel {
        DirectionsViewModel(get(),get(), get())
    }
    viewModel {
        VerifyProfileModel(get())
    }
    viewModel {
        HostSectionFragmentViewModel()
    }
    // eventId is non-null and must be supplied through parametersOf. An instance kept by its owner
    // keeps the first eventId even if a later lookup passes another one.
    viewModel {
        (eventId: String) -> EventDetailViewModel(eventId, get(), get(), get())
    }
    viewModel {
        TravelItineraryViewModel(get(), get(), get())
    }
    viewModel {
        CoHostRequestViewModel(get(), get())
    }
    viewModel {
        CancelEventViewModel(get(), get())
    }
    viewModel {
        RefundEventViewModel(get())
    }
    viewModel {
        RescheduleEventViewModel(get())
    }
    viewModel {
        PreCheckoutViewModel(get(), get(), get(), get(), get(), get())
    }
    viewModel {
        CouponViewModel(get())
    }
    viewModel {
        MangopayCheckoutViewModel(get(), get(), get())
    }
    viewModel {
        MangopayKycViewModel(get(), get())
    }
    viewModel {
        MangopayAddCardViewModel(get())
    }
    viewModel {
        MangopayManageCardsViewModel(get(), get())
    }
    viewModel {
        MangopayBillingDataViewModel(get(), get())
    }
    viewModel {
        ProfileViewModel(get(), get())
    }
    viewModel {
        EditProfileViewModel(get(), get())
    }
    viewModel {
        MenuHostFragmentViewModel(get(), get(), get(), get())
    }
    viewModel {
        CreditsHistoryViewModel(get(), get(), get())
    }
    viewModel {
        NetworkViewModel(get(), get(), get())
    }
    viewModel {
        PeopleMetViewModel(get(), get())
    }
    viewModel {
        ReviewsViewModel(get(), get())
    }
    viewModel {
        ProposeReviewViewModel(get())
    }
    viewModel {
        LeaveReviewViewModel(get())
    }
    viewModel {
        LeaveReviewRatingStepViewModel(get())
    }
    viewModel {
        LeaveReviewRatingQuestionViewModel(get(), get())
    }
    viewModel {
        LeaveReviewFeedbackViewModel(get())
    }
    viewModel {
        LeaveReviewQuestionsStepViewModel(get())
    }
    viewModel {
        ReviewCompletedViewModel(get())
    }
    viewModel {
        CrewDetailsMembersViewModel(get(), get())
    }
    viewModel {
        CrewHomeViewModel(get())
    }
    viewModel {
        EventsViewModel(get(), get(), get(), get())
    }
    viewModel {
        MaintenanceViewModel(get())
    }
    viewModel {
        CrewNotificationsViewModel(get())
    }
    viewModel {
        NotificationViewModel(get(), get(), get())
    }
    viewModel {
        NotificationDetailsViewModel(get())
    }
    viewModel {
        ComehomerProfileViewModel(get(), get())
    }
    viewModel {
        BlockComehomerViewModel(get())
    }
    viewModel {
        ReportComehomerViewModel(get())
    }
    viewModel {
        ReviewsListViewModel(get(), get())
    }
    viewModel {
        NotifyEventBoughtViewModel(get())
    }
    viewModel {
        DeleteAccountViewModel(get())
    }
    viewModel {
        SelectNetworkToNotifyEventBoughtViewModel(get())
    }
    viewModel {
        EventParticipantsViewModel(get(), get())
    }
    viewModel {
        UsersChecklistViewModel(get(), get())
    }
    viewModel {
        EventChatSelectContactViewModel(get(), get())
    }
    viewModel {
        EventFriendsParticipantsViewModel(get(), get())
    }
    viewModel {
        EventFollowersViewModel(get(), get())
    }
    viewModel {
        EventsOrganizedViewModel(get(), get(), get())
    }
    // This uses the same positional contract as ShowcaseSearchViewModel without queryItems:
    // proximity first, then eventsSearcher, both nullable.
    viewModel { (proximity : Proximity?, eventsSearcher: EventsSearcher?) ->
        SuggestedViewModel(proximity, eventsSearcher, get(), get(), get(), get(), get())
    }
    viewModel {
        ChooseGenderViewModel(get())
    }
    viewModel {
        PrivacyControlViewModel(get(), get())
    }
    /**
     * CHAT
     */
    viewModel {
        ChatListViewModel(get(), get(), get())
    }
    viewModel {
        EventChatMainViewModel(get())
    }
    viewModel {
        EventOneToOneChatViewModel()
    }
    viewModel {
        (profileType: ProfileType) -> PicSourceBottomsheetViewModel(profileType, get(), get(), get())
    }
    viewModel {
        ChatChannelFragmentViewModel(get())
    }
    viewModel {
        ReportChatViewModel(get())
    }
    viewModel {
        ChatMsgOptionCallbackViewModel(get())
    }
    viewModel {
        EditProfileBottomsheetViewModel(get(), get())
    }
    viewModel {
        ProximityViewModel()
    }
    viewModel {
        EventChatViewModel(get(), get())
    }
    viewModel {
        PayoutMethodViewModel(get(), get())
    }
    viewModel {
        CustomChatChannelViewModel(get(), get())
    }
    viewModel {
        InvoiceDataViewModel(get())
    }
    viewModel {
        SurveyViewModel(get(), get())
    }
    viewModel {
        TosViewModel(get())
    }
    viewModel {
        AddFriendToTicketViewModel(get(), get())
    }
    viewModel {
        AcceptGiftedTicketViewModel(get(), get())
    }
    /**
     * Gallery
     */
    viewModel {
        ProfileEditGalleryViewModel(get(), get(),get())
    }
}
