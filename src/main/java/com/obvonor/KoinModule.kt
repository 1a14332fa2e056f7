/*
 * Declares the app's Koin dependency graph as one module: utilities, HTTP clients, stored
 * preferences, REST API services, repositories, and the ViewModels that screens request. Each
 * single entry is built once per Koin container, on first request, and then shared. Each viewModel
 * entry gives every ViewModelStoreOwner its own instance, which survives configuration changes.
 * Most entries hand Koin a prebuilt definition value, while the inline ones call get() for each
 * constructor argument. Koin resolves dependencies when an instance is requested, not when the
 * module is read, so the order of entries does not limit what may depend on what.
 */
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
 * The module has no effect by itself; Koin uses these definitions only after this value is loaded
 * into a started Koin application. A type missing from the graph shows up as an exception when
 * something asks for it, not at startup. So adding a constructor parameter to any class built here
 * needs a matching definition in the loaded modules, or the first screen that requests that class
 * fails.
 */
val koinModule = module {
    //UTILS
    single(definition = KoinMoshi)
    // Passing a named value as definition works the same as writing the lambda inline. Koin calls
    // it with the resolving scope and the caller's parameters whenever it needs a new instance,
    // which for a single happens once.
    single(definition = HeaderInterceptorDefinition)
    single(definition = GoogleLocationDataSourceDefinition)
    single(definition = RemoteConfigServiceDefinition)
    single(definition = AuthenticationInterceptorDefinition)
    single(definition = GlideAuthenticationInterceptorDefinition)
    single(definition = SendBirdServiceFactory)

    //NETWORKING
    single(definition = HttpLoggingInterceptorDefinition)
    // These four entries carry qualifiers, so several of them can share a type without one
    // replacing another. A consumer reaches one only by asking with the same name, for example
    // get(named("glideClient")). A name that differs by a single character finds no definition and
    // throws when it is resolved.
    single(named("internalClient"), definition = OkHttpClientDefinition)
    single(named("externalClient"), definition = KoinOkHttpClient)
    single(named("glideClient"), definition = AuthenticatedOkHttpClientFactory)
    single(named("googlePlacesClient"), definition = DefaultOkHttpClientFactory)

    //DATA SOURCE
    single(definition = SharedPreferencesDefinition)

    // This entry sits outside the labelled groups but behaves like every other single: it is built
    // on first request and reused after that.
    single(definition = AppUpdaterDefinition)

    //REST API
    single(definition = AuthenticationApiDefinition)
    single(definition = UserApiDefinition)
    single(definition = GeolocationApiDefinition)
    single(definition = ConfigApiDefinition)
    single(definition = ItemApiDefinition)
    single(definition = EventApiDefinition)
    single(definition = ComehomerApiDefinition)
    single(definition = SuggestedApiDefinition)
    single(definition = ProximityApiDefinition)
    single(definition = CrmApiDefinition)
    single(definition = OrganizerApiDefinition)
    single(definition = SurveyApiDefinition)
    single(definition = MangopayApiDefinition)
    single(definition = TosApiDefinition)
    single(definition = MangopayRegisterCardApiDefinition)
    single(definition = ReviewsApiDefinition)
    single(definition = GooglePayClientDefinition)

    //REPOSITORY
    single(definition = MangopayRepositoryDefinition)
    single(definition = ComehomerRepositoryDefinition)
    single(definition = ItemRepositoryDefinition)
    single(definition = CrmRepositoryDefinition)
    single(definition = ConfigRepositoryDefinition)
    // The REPOSITORY label also covers services, clients and holders. The grouping only helps the
    // reader; Koin registers every single here the same way, whatever its label.
    single(definition = AuthenticationServiceDefinition)
    single(definition = GeolocationServiceDefinition)
    single(definition = SuggestedRepositoryDefinition)
    single(definition = UserRepositoryDefinition)
    single(definition = FreshChatServiceDefinition)
    single(definition = CrewClientDefinition)
    single(definition = EventRepositoryDefinition)
    single(definition = ProximityRepositoryDefinition)
    single(definition = OrganizerRepositoryDefinition)
    single(definition = SurveyRepositoryDefinition)
    single(definition = TosRepositoryDefinition)
    // Because this is a single, any state it keeps is shared by every class that resolves it and
    // lasts until the Koin container is stopped.
    single(definition = CounterHolderDefinition)
    single(definition = ReviewsRepositoryDefinition)

    //VIEW MODEL
    viewModel {
        // Each get() is resolved by the Kotlin type of the constructor parameter it fills, so
        // three calls mean three separate lookups. Reordering the constructor's parameters needs
        // no change here, but adding or removing one must be matched by the number of get() calls.
        SplashViewModel(get(), get(), get())
    }
    // A viewModel entry is created per ViewModelStoreOwner. Two fragments that request the same
    // class each get their own instance, unless both request it from a common owner such as their
    // activity.
    viewModel(definition = CrewFragmentViewModelDefinition)
    viewModel(definition = CrewChatViewModelDefinition)
    viewModel {
        ChatContactsViewModel(get(), get())
    }
    viewModel(definition = SwitchAccountViewModelDefinition)
    viewModel(definition = SwitchAccountCompletedViewModelDefinition)
    viewModel(definition = PhoneCodeViewModelDefinition)
    viewModel(definition = CrewDetailsActionsViewModelDefinition)
    viewModel {
        CrewDetailViewModel(get())
    }
    viewModel {
        JoinCrewViewModelV2(get())
    }
    viewModel(definition = ShowCaseViewModelFactory)
    viewModel{
        AppbarViewModel(get(), get())
    }
    viewModel(definition = CreateCrewSharedViewModelFactory)
    viewModel {
        LeaveCrewViewModel(get())
    }
    viewModel(definition = SigninViewModelFactory)
    viewModel(definition = CrmViewModelFactory)
    viewModel(definition = LocationViewModelFactory)
    viewModel {
        SignupProfilingViewModel(get(), get())
    }
    viewModel {
        PredictionsViewModel(get(), get())
    }
    viewModel(definition = AuthenticationViewModelFactory)
    viewModel(definition = SocialConfirmMailViewModelFactory)
    viewModel(definition = SocialChangeMailViewModelFactory)
    viewModel(definition = SendCodeViewModelFactory)
    viewModel(definition = SignUpViewModelDefinition)
    viewModel(definition = HomeViewModelDefinition)
    // The filters query comes from the caller through parametersOf. It is bound only when its
    // owner first creates this ViewModel; later lookups from the same owner return the kept instance.
    viewModel(definition = SubHomeViewModelDefinition)
    viewModel(definition = ShowcaseSearchViewModelDefinition)
    viewModel(definition = DirectionsViewModelDefinition)
    // Registering through viewModel requires this class to extend ViewModel despite its name. It
    // also gives the class the per-owner lifetime instead of a singleton's.
    viewModel {
        VerifyProfileModel(get())
    }
    viewModel(definition = HostSectionFragmentViewModelDefinition)
    viewModel(definition = EventDetailViewModelDefinition)
    viewModel(definition = TravelItineraryViewModelDefinition)
    viewModel(definition = CoHostRequestViewModelDefinition)
    viewModel(definition = CancelEventViewModelDefinition)
    viewModel(definition = RefundEventViewModelDefinition)
    viewModel(definition = RescheduleEventViewModelDefinition)
    viewModel(definition = PreCheckoutViewModelFactory)
    viewModel(definition = CouponViewModelFactory)
    viewModel(definition = MangopayCheckoutViewModelFactory)
    viewModel {
        MangopayKycViewModel(get(), get())
    }
    viewModel {
        MangopayAddCardViewModel(get())
    }
    viewModel(definition = MangopayManageCardsViewModelFactory)
    viewModel(definition = MangopayBillingDataViewModelFactory)
    viewModel {
        ProfileViewModel(get(), get())
    }
    viewModel {
        EditProfileViewModel(get(), get())
    }
    viewModel {
        // All four arguments are resolved by type. If two parameters share a type whose definition
        // is a single, both receive the same instance.
        MenuHostFragmentViewModel(get(), get(), get(), get())
    }
    viewModel(definition = CreditsHistoryViewModelFactory)
    viewModel(definition = NetworkViewModelFactory)
    viewModel(definition = PeopleMetViewModelFactory)
    viewModel(definition = ReviewsViewModelFactory)
    // Entries whose names start with Koin are definition values like the ones ending in Factory or
    // Definition. The prefix changes nothing in how Koin registers or builds them.
    viewModel(definition = KoinProposeReviewViewModel)
    viewModel(definition = KoinLeaveReviewViewModel)
    viewModel(definition = KoinLeaveReviewRatingStepViewModel)
    viewModel(definition = KoinLeaveReviewRatingQuestionViewModel)
    viewModel(definition = KoinLeaveReviewFeedbackViewModel)
    viewModel(definition = LeaveReviewQuestionsStepViewModelFactory)
    viewModel {
        ReviewCompletedViewModel(get())
    }
    viewModel(definition = CrewDetailsMembersViewModelFactory)
    viewModel(definition = CrewHomeViewModelFactory)
    viewModel(definition = EventsViewModelFactory)
    viewModel(definition = MaintenanceViewModelFactory)
    // The destructured groupId comes from the caller's parametersOf. For example, a request made
    // with parametersOf("g1") builds the ViewModel with groupId "g1". A request with no parameters
    // fails when Koin tries to read the first one. A later request from the same owner returns the
    // kept instance, so a different groupId passed then has no effect.
    viewModel { (groupId: String) ->
        CrewNotificationsViewModel(groupId)
    }
    viewModel(definition = NotificationViewModelFactory)
    viewModel(definition = NotificationDetailsViewModelFactory)
    viewModel(definition = ComehomerProfileViewModelFactory)
    viewModel(definition = BlockComehomerViewModelFactory)
    viewModel(definition = ReportComehomerViewModelFactory)
    viewModel(definition = ReviewsListViewModelFactory)
    viewModel(definition = NotifyEventBoughtViewModelFactory)
    viewModel {
        DeleteAccountViewModel(get())
    }
    viewModel(definition = SelectNetworkToNotifyEventBoughtViewModelDefinition)
    viewModel(definition = EventParticipantsViewModelDefinition)
    viewModel(definition = UsersChecklistViewModelDefinition)
    viewModel(definition = EventChatSelectContactViewModelDefinition)
    viewModel(definition = EventFriendsParticipantsViewModelDefinition)
    viewModel(definition = EventFollowersViewModelDefinition)
    viewModel(definition = EventsOrganizedViewModelDefinition)
    viewModel(definition = SuggestedViewModelDefinition)
    viewModel {
        ChooseGenderViewModel(get())
    }
    viewModel(definition = PrivacyControlViewModelDefinition)
    /**
     * CHAT
     */
    viewModel(definition = ChatListViewModelDefinition)
    viewModel(definition = EventChatMainViewModelDefinition)
    viewModel(definition = EventOneToOneChatViewModelDefinition)
    viewModel(definition = PicSourceBottomsheetViewModelDefinition)
    viewModel {
        ChatChannelFragmentViewModel(get())
    }
    viewModel(definition = ReportChatViewModelDefinition)
    viewModel(definition = ChatMsgOptionCallbackViewModelDefinition)
    viewModel(definition = EditProfileBottomsheetViewModelDefinition)
    viewModel(definition = ProximityViewModelDefinition)
    viewModel(definition = EventChatViewModelDefinition)
    viewModel(definition = PayoutMethodViewModelDefinition)
    viewModel(definition = CustomChatChannelViewModelDefinition)
    viewModel(definition = InvoiceDataViewModelDefinition)
    viewModel(definition = SurveyViewModelDefinition)
    viewModel {
        TosViewModel(get())
    }
    viewModel(definition = AddFriendToTicketViewModelDefinition)
    viewModel(definition = AcceptGiftedTicketViewModelDefinition)
    /**
     * Gallery
     */
    viewModel {
        // it[0] reads the first value the caller passed through parametersOf and takes the type of
        // the first constructor parameter; the other two arguments come from the graph. The caller
        // must pass at least one parameter, and the first one must match that type. Otherwise
        // creating the ViewModel fails.
        ProfileEditGalleryViewModel(it[0], get(), get())
    }
}
