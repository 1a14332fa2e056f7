/*
 * Maps layout ids to generated data-binding classes and back, so binding code can build the right
 * binding object for an inflated view. getDataBinder converts a caller's layout id to a dense
 * internal id (1 to 98) through INTERNAL_LAYOUT_ID_LOOKUP, requires the root view to carry a tag,
 * and passes the work to one of two switch helpers by blocks of 50. Each helper builds the binding
 * only when the view's tag string matches the one expected for that layout, and throws otherwise.
 * getLayoutId goes the other way, from a tag string to a layout id, and convertBrIdToString turns
 * a small integer into a property name; both read static tables held in nested classes. All shared
 * state is in static tables that are written only while their class initializes.
 */
package com.obvonor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.databinding.BottomsheetBecomeHostCityPickerBindingImpl;
import com.obvonor.databinding.BottomsheetBlockComehomerBindingImpl;
import com.obvonor.databinding.BottomsheetCancelEventBindingImpl;
import com.obvonor.databinding.BottomsheetComehomerPhotosBindingImpl;
import com.obvonor.databinding.BottomsheetConfirmDeleteAccountBindingImpl;
import com.obvonor.databinding.BottomsheetCouponBindingImpl;
import com.obvonor.databinding.BottomsheetHomeFilterMultiChoiceBindingImpl;
import com.obvonor.databinding.BottomsheetHomeFilterSingleChoiceBindingImpl;
import com.obvonor.databinding.BottomsheetHomeFiltersBindingImpl;
import com.obvonor.databinding.BottomsheetPreviewGiftedTicketBindingImpl;
import com.obvonor.databinding.BottomsheetReportComehomerBindingImpl;
import com.obvonor.databinding.BottomsheetSelectChatContactBindingImpl;
import com.obvonor.databinding.BottomsheetSingleSelectBindingImpl;
import com.obvonor.databinding.BottomsheetSurveyBindingImpl;
import com.obvonor.databinding.EditProfileStep3MailBindingImpl;
import com.obvonor.databinding.EventCohostRequestBindingImpl;
import com.obvonor.databinding.EventDetailNextEventsFragmentBindingImpl;
import com.obvonor.databinding.EventDetailOldFragmentBindingImpl;
import com.obvonor.databinding.FragmentAddFriendToTicketBindingImpl;
import com.obvonor.databinding.FragmentComehomerProfileBindingImpl;
import com.obvonor.databinding.FragmentConfirmMergeBindingImpl;
import com.obvonor.databinding.FragmentCreateInformationStepBindingImpl;
import com.obvonor.databinding.FragmentCrewChatBindingImpl;
import com.obvonor.databinding.FragmentCrewDetailsHeaderBindingImpl;
import com.obvonor.databinding.FragmentCrewHomeBindingImpl;
import com.obvonor.databinding.FragmentCrewMembersBindingImpl;
import com.obvonor.databinding.FragmentCrmBindingImpl;
import com.obvonor.databinding.FragmentEditProfileBindingImpl;
import com.obvonor.databinding.FragmentEmbeddedMangopayBillingDataBindingImpl;
import com.obvonor.databinding.FragmentEventDetailBindingImpl;
import com.obvonor.databinding.FragmentEventPreferencesBindingImpl;
import com.obvonor.databinding.FragmentLeaveReviewFeedbackStepBindingImpl;
import com.obvonor.databinding.FragmentLeaveReviewQuestionsStepBindingImpl;
import com.obvonor.databinding.FragmentLeaveReviewRatingQuestionBindingImpl;
import com.obvonor.databinding.FragmentLocationBindingImpl;
import com.obvonor.databinding.FragmentMangopayAddCardBindingImpl;
import com.obvonor.databinding.FragmentMangopayBillingDataBindingImpl;
import com.obvonor.databinding.FragmentMangopayCheckoutBindingImpl;
import com.obvonor.databinding.FragmentMangopayKycBindingImpl;
import com.obvonor.databinding.FragmentMergeSuccessBindingImpl;
import com.obvonor.databinding.FragmentNameBindingImpl;
import com.obvonor.databinding.FragmentNotificationDetailsBindingImpl;
import com.obvonor.databinding.FragmentPasswordBindingImpl;
import com.obvonor.databinding.FragmentPhoneCodeBindingImpl;
import com.obvonor.databinding.FragmentPreCheckoutBindingImpl;
import com.obvonor.databinding.FragmentPrivacyBindingImpl;
import com.obvonor.databinding.FragmentProfileEditGalleryBindingImpl;
import com.obvonor.databinding.FragmentProximityBindingImpl;
import com.obvonor.databinding.FragmentReportChatBindingImpl;
import com.obvonor.databinding.FragmentReviewsListBindingImpl;
import com.obvonor.databinding.FragmentSendCodeBindingImpl;
import com.obvonor.databinding.FragmentSetPasswordBindingImpl;
import com.obvonor.databinding.FragmentSigninExpandedBindingImpl;
import com.obvonor.databinding.FragmentSignupBindingImpl;
import com.obvonor.databinding.FragmentSignupProfilingBindingImpl;
import com.obvonor.databinding.FragmentSocialChangeMailBindingImpl;
import com.obvonor.databinding.FragmentSocialConfirmMailBindingImpl;
import com.obvonor.databinding.FragmentSubhomeBindingImpl;
import com.obvonor.databinding.FragmentTosBindingImpl;
import com.obvonor.databinding.FragmentTravelItineraryBindingImpl;
import com.obvonor.databinding.FragmentVerifyProfileBindingImpl;
import com.obvonor.databinding.LayoutBonusBindingImpl;
import com.obvonor.databinding.LayoutBonusContainerBindingImpl;
import com.obvonor.databinding.LayoutEventDetailAddressBindingImpl;
import com.obvonor.databinding.LayoutEventDetailApponintmentTimeBindingImpl;
import com.obvonor.databinding.LayoutEventDetailBuyForFriendBindingImpl;
import com.obvonor.databinding.LayoutEventDetailCoHostsBindingImpl;
import com.obvonor.databinding.LayoutEventDetailCostBindingImpl;
import com.obvonor.databinding.LayoutEventDetailCrewBindingImpl;
import com.obvonor.databinding.LayoutEventDetailDateAndLocationRecapBindingImpl;
import com.obvonor.databinding.LayoutEventDetailDescriptionBindingImpl;
import com.obvonor.databinding.LayoutEventDetailGenericListBindingImpl;
import com.obvonor.databinding.LayoutEventDetailInvitedFriendsBindingImpl;
import com.obvonor.databinding.LayoutEventDetailLocationUnlockedBindingImpl;
import com.obvonor.databinding.LayoutEventDetailOnlineRoomBindingImpl;
import com.obvonor.databinding.LayoutEventDetailShareBindingImpl;
import com.obvonor.databinding.LayoutEventDetailTicketsRecapBindingImpl;
import com.obvonor.databinding.LayoutEventDetailTitleAgeCategoryBindingImpl;
import com.obvonor.databinding.LayoutFilterBindingImpl;
import com.obvonor.databinding.LayoutFilterValueBindingImpl;
import com.obvonor.databinding.LayoutHomeFilterChipValueBindingImpl;
import com.obvonor.databinding.LayoutHomeFilterSingleChoiceValueBindingImpl;
import com.obvonor.databinding.LayoutHomeFiltersBarItemBindingImpl;
import com.obvonor.databinding.LayoutHomeFiltersBottomsheetFooterBindingImpl;
import com.obvonor.databinding.LayoutItemPressBindingImpl;
import com.obvonor.databinding.LayoutItemTipBindingImpl;
import com.obvonor.databinding.LayoutLocationBindingImpl;
import com.obvonor.databinding.LayoutMangopayKycSingleDocumentBindingImpl;
import com.obvonor.databinding.LayoutOrganizerStatsBindingImpl;
import com.obvonor.databinding.LayoutQuickActionBindingImpl;
import com.obvonor.databinding.NotificationPanelLayoutBindingImpl;
import com.obvonor.databinding.ProfileFragmentBindingImpl;
import com.obvonor.databinding.ProfileRowBindingImpl;
import com.obvonor.databinding.RowCrewActionBindingImpl;
import com.obvonor.databinding.RowCrewDetailsBindingImpl;
import com.obvonor.databinding.RowCrewMemberBindingImpl;
import com.obvonor.databinding.SigninFragmentBindingImpl;
import com.obvonor.databinding.ViewReviewsStatsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance behaves the same and reads the same static tables.
 * The numbering of the LAYOUT_ constants, the entries of INTERNAL_LAYOUT_ID_LOOKUP, the switch
 * cases in both helpers and the tag table in InnerLayoutIdLookup must all agree for a layout to
 * bind. Adding a layout means touching each of them, and the block arithmetic in getDataBinder
 * decides which helper must hold its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 98 with no gaps. Zero is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "this layout is
   * not handled here". Giving any constant the value 0 would make that layout look unknown and
   * silently yield null.
   */
  private static final int LAYOUT_BOTTOMSHEETBECOMEHOSTCITYPICKER = 1;

  private static final int LAYOUT_BOTTOMSHEETBLOCKCOMEHOMER = 2;

  private static final int LAYOUT_BOTTOMSHEETCANCELEVENT = 3;

  private static final int LAYOUT_BOTTOMSHEETCOMEHOMERPHOTOS = 4;

  private static final int LAYOUT_BOTTOMSHEETCONFIRMDELETEACCOUNT = 5;

  private static final int LAYOUT_BOTTOMSHEETCOUPON = 6;

  private static final int LAYOUT_BOTTOMSHEETHOMEFILTERMULTICHOICE = 7;

  /**
   * This constant is declared before the one for the single-choice sheet but has the larger value.
   * The values follow the layout file names, where "bottomsheet_home_filter_single_choice" sorts
   * before "bottomsheet_home_filters" because '_' comes before 's'. The declarations follow the
   * constant names, which have lost their underscores. When looking for gaps or the next free
   * number, read the values, not the order of the lines.
   */
  private static final int LAYOUT_BOTTOMSHEETHOMEFILTERS = 9;

  /**
   * Value 8 pairs with the single-choice sheet in the lookup table and in the helper's case.
   * Swapping 8 and 9 in only one place would send that layout to the other sheet's case, whose tag
   * check would then fail with an IllegalArgumentException.
   */
  private static final int LAYOUT_BOTTOMSHEETHOMEFILTERSINGLECHOICE = 8;

  private static final int LAYOUT_BOTTOMSHEETPREVIEWGIFTEDTICKET = 10;

  private static final int LAYOUT_BOTTOMSHEETREPORTCOMEHOMER = 11;

  private static final int LAYOUT_BOTTOMSHEETSELECTCHATCONTACT = 12;

  private static final int LAYOUT_BOTTOMSHEETSINGLESELECT = 13;

  private static final int LAYOUT_BOTTOMSHEETSURVEY = 14;

  /**
   * The constant name drops every underscore of edit_profile_step_3_mail but keeps the digit. To
   * find a layout's constant from its file name, remove the underscores and upper-case the rest.
   */
  private static final int LAYOUT_EDITPROFILESTEP3MAIL = 15;

  private static final int LAYOUT_EVENTCOHOSTREQUEST = 16;

  private static final int LAYOUT_EVENTDETAILNEXTEVENTSFRAGMENT = 17;

  private static final int LAYOUT_EVENTDETAILOLDFRAGMENT = 18;

  private static final int LAYOUT_FRAGMENTADDFRIENDTOTICKET = 19;

  private static final int LAYOUT_FRAGMENTCOMEHOMERPROFILE = 20;

  private static final int LAYOUT_FRAGMENTCONFIRMMERGE = 21;

  private static final int LAYOUT_FRAGMENTCREATEINFORMATIONSTEP = 22;

  private static final int LAYOUT_FRAGMENTCREWCHAT = 23;

  private static final int LAYOUT_FRAGMENTCREWDETAILSHEADER = 24;

  private static final int LAYOUT_FRAGMENTCREWHOME = 25;

  private static final int LAYOUT_FRAGMENTCREWMEMBERS = 26;

  private static final int LAYOUT_FRAGMENTCRM = 27;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 28;

  private static final int LAYOUT_FRAGMENTEMBEDDEDMANGOPAYBILLINGDATA = 29;

  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 30;

  private static final int LAYOUT_FRAGMENTEVENTPREFERENCES = 31;

  private static final int LAYOUT_FRAGMENTLEAVEREVIEWFEEDBACKSTEP = 32;

  private static final int LAYOUT_FRAGMENTLEAVEREVIEWQUESTIONSSTEP = 33;

  private static final int LAYOUT_FRAGMENTLEAVEREVIEWRATINGQUESTION = 34;

  private static final int LAYOUT_FRAGMENTLOCATION = 35;

  private static final int LAYOUT_FRAGMENTMANGOPAYADDCARD = 36;

  private static final int LAYOUT_FRAGMENTMANGOPAYBILLINGDATA = 37;

  private static final int LAYOUT_FRAGMENTMANGOPAYCHECKOUT = 38;

  private static final int LAYOUT_FRAGMENTMANGOPAYKYC = 39;

  private static final int LAYOUT_FRAGMENTMERGESUCCESS = 40;

  private static final int LAYOUT_FRAGMENTNAME = 41;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONDETAILS = 42;

  private static final int LAYOUT_FRAGMENTPASSWORD = 43;

  private static final int LAYOUT_FRAGMENTPHONECODE = 44;

  private static final int LAYOUT_FRAGMENTPRECHECKOUT = 45;

  private static final int LAYOUT_FRAGMENTPRIVACY = 46;

  private static final int LAYOUT_FRAGMENTPROFILEEDITGALLERY = 47;

  private static final int LAYOUT_FRAGMENTPROXIMITY = 48;

  private static final int LAYOUT_FRAGMENTREPORTCHAT = 49;

  /**
   * Id 50 is the last value that internalGetViewDataBinding0 handles: (50 - 1) / 50 = 0 in integer
   * division. Renumbering that pushed this layout to 51 or above would send it to the second
   * helper, which has no case for it and would return null.
   */
  private static final int LAYOUT_FRAGMENTREVIEWSLIST = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, so this layout's case lives in
   * internalGetViewDataBinding1 even though its constant sits in the middle of the list.
   */
  private static final int LAYOUT_FRAGMENTSENDCODE = 51;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 52;

  private static final int LAYOUT_FRAGMENTSIGNINEXPANDED = 53;

  private static final int LAYOUT_FRAGMENTSIGNUP = 54;

  private static final int LAYOUT_FRAGMENTSIGNUPPROFILING = 55;

  private static final int LAYOUT_FRAGMENTSOCIALCHANGEMAIL = 56;

  private static final int LAYOUT_FRAGMENTSOCIALCONFIRMMAIL = 57;

  private static final int LAYOUT_FRAGMENTSUBHOME = 58;

  private static final int LAYOUT_FRAGMENTTOS = 59;

  private static final int LAYOUT_FRAGMENTTRAVELITINERARY = 60;

  private static final int LAYOUT_FRAGMENTVERIFYPROFILE = 61;

  private static final int LAYOUT_LAYOUTBONUS = 62;

  private static final int LAYOUT_LAYOUTBONUSCONTAINER = 63;

  private static final int LAYOUT_LAYOUTEVENTDETAILADDRESS = 64;

  private static final int LAYOUT_LAYOUTEVENTDETAILAPPONINTMENTTIME = 65;

  private static final int LAYOUT_LAYOUTEVENTDETAILBUYFORFRIEND = 66;

  private static final int LAYOUT_LAYOUTEVENTDETAILCOHOSTS = 67;

  private static final int LAYOUT_LAYOUTEVENTDETAILCOST = 68;

  private static final int LAYOUT_LAYOUTEVENTDETAILCREW = 69;

  private static final int LAYOUT_LAYOUTEVENTDETAILDATEANDLOCATIONRECAP = 70;

  private static final int LAYOUT_LAYOUTEVENTDETAILDESCRIPTION = 71;

  private static final int LAYOUT_LAYOUTEVENTDETAILGENERICLIST = 72;

  private static final int LAYOUT_LAYOUTEVENTDETAILINVITEDFRIENDS = 73;

  private static final int LAYOUT_LAYOUTEVENTDETAILLOCATIONUNLOCKED = 74;

  private static final int LAYOUT_LAYOUTEVENTDETAILONLINEROOM = 75;

  private static final int LAYOUT_LAYOUTEVENTDETAILSHARE = 76;

  private static final int LAYOUT_LAYOUTEVENTDETAILTICKETSRECAP = 77;

  private static final int LAYOUT_LAYOUTEVENTDETAILTITLEAGECATEGORY = 78;

  private static final int LAYOUT_LAYOUTFILTER = 79;

  private static final int LAYOUT_LAYOUTFILTERVALUE = 80;

  private static final int LAYOUT_LAYOUTHOMEFILTERCHIPVALUE = 81;

  /**
   * Value 83 is declared before value 82 for the same reason as the filter sheets above:
   * "layout_home_filter_single_choice_value" sorts before "layout_home_filters_bar_item" once
   * underscores count, so the single-choice value layout gets the lower number.
   */
  private static final int LAYOUT_LAYOUTHOMEFILTERSBARITEM = 83;

  private static final int LAYOUT_LAYOUTHOMEFILTERSBOTTOMSHEETFOOTER = 84;

  /**
   * Value 82 sits between the chip value (81) and the bar item (83) in layout name order. Its case
   * in internalGetViewDataBinding1 comes right after 81, so that switch reads in numeric order.
   */
  private static final int LAYOUT_LAYOUTHOMEFILTERSINGLECHOICEVALUE = 82;

  private static final int LAYOUT_LAYOUTITEMPRESS = 85;

  private static final int LAYOUT_LAYOUTITEMTIP = 86;

  private static final int LAYOUT_LAYOUTLOCATION = 87;

  private static final int LAYOUT_LAYOUTMANGOPAYKYCSINGLEDOCUMENT = 88;

  private static final int LAYOUT_LAYOUTORGANIZERSTATS = 89;

  private static final int LAYOUT_LAYOUTQUICKACTION = 90;

  private static final int LAYOUT_NOTIFICATIONPANELLAYOUT = 91;

  private static final int LAYOUT_PROFILEFRAGMENT = 92;

  private static final int LAYOUT_PROFILEROW = 93;

  private static final int LAYOUT_ROWCREWACTION = 94;

  private static final int LAYOUT_ROWCREWDETAILS = 95;

  private static final int LAYOUT_ROWCREWMEMBER = 96;

  private static final int LAYOUT_SIGNINFRAGMENT = 97;

  /**
   * 98 is the highest internal id. It equals the number of entries in INTERNAL_LAYOUT_ID_LOOKUP
   * and in InnerLayoutIdLookup, and the capacity given to both. (98 - 1) / 50 = 1 keeps it in the
   * second helper. A layout numbered 101 or more would give a quotient of 2, which getDataBinder's
   * switch has no case for, so it would return null until a third helper is added.
   */
  private static final int LAYOUT_VIEWREVIEWSSTATS = 98;

  /**
   * Keys are the layout ids that callers pass to getDataBinder, and values are the internal ids
   * above. SparseIntArray keeps its keys sorted and finds them by binary search, so the order of
   * the put calls below does not affect lookups. The capacity of 98 matches the entries added, and
   * the table is only read after the static block has filled it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // Runs once, when the class is initialized and before any method of it can run, so
    // getDataBinder always sees a complete table. Each entry pairs one layout with its constant. A
    // layout with a switch case but no entry here is never reached: the lookup returns 0 and
    // getDataBinder returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_become_host_city_picker, LAYOUT_BOTTOMSHEETBECOMEHOSTCITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_block_comehomer, LAYOUT_BOTTOMSHEETBLOCKCOMEHOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_cancel_event, LAYOUT_BOTTOMSHEETCANCELEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_comehomer_photos, LAYOUT_BOTTOMSHEETCOMEHOMERPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_confirm_delete_account, LAYOUT_BOTTOMSHEETCONFIRMDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_coupon, LAYOUT_BOTTOMSHEETCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_home_filter_multi_choice, LAYOUT_BOTTOMSHEETHOMEFILTERMULTICHOICE);
    // Entries are listed in internal id order, so 8 (single choice) comes before 9 (filters) here,
    // although the constants were declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_home_filter_single_choice, LAYOUT_BOTTOMSHEETHOMEFILTERSINGLECHOICE);
    // Pairs the filters sheet with 9. Keeping this pairing and the value of the constant in step
    // is what routes the layout to the case whose tag check matches it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_home_filters, LAYOUT_BOTTOMSHEETHOMEFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_preview_gifted_ticket, LAYOUT_BOTTOMSHEETPREVIEWGIFTEDTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_report_comehomer, LAYOUT_BOTTOMSHEETREPORTCOMEHOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_select_chat_contact, LAYOUT_BOTTOMSHEETSELECTCHATCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_single_select, LAYOUT_BOTTOMSHEETSINGLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_survey, LAYOUT_BOTTOMSHEETSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_step_3_mail, LAYOUT_EDITPROFILESTEP3MAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_cohost_request, LAYOUT_EVENTCOHOSTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_next_events_fragment, LAYOUT_EVENTDETAILNEXTEVENTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_detail_old_fragment, LAYOUT_EVENTDETAILOLDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_friend_to_ticket, LAYOUT_FRAGMENTADDFRIENDTOTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comehomer_profile, LAYOUT_FRAGMENTCOMEHOMERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_merge, LAYOUT_FRAGMENTCONFIRMMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_information_step, LAYOUT_FRAGMENTCREATEINFORMATIONSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crew_chat, LAYOUT_FRAGMENTCREWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crew_details_header, LAYOUT_FRAGMENTCREWDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crew_home, LAYOUT_FRAGMENTCREWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crew_members, LAYOUT_FRAGMENTCREWMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crm, LAYOUT_FRAGMENTCRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    // Id 29 is for the embedded billing-data layout and id 37 for the plain one. They are separate
    // layouts with separate binding classes, and a view inflated from one carries a tag that the
    // other's case rejects.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_embedded_mangopay_billing_data, LAYOUT_FRAGMENTEMBEDDEDMANGOPAYBILLINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_preferences, LAYOUT_FRAGMENTEVENTPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_review_feedback_step, LAYOUT_FRAGMENTLEAVEREVIEWFEEDBACKSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_review_questions_step, LAYOUT_FRAGMENTLEAVEREVIEWQUESTIONSSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_review_rating_question, LAYOUT_FRAGMENTLEAVEREVIEWRATINGQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mangopay_add_card, LAYOUT_FRAGMENTMANGOPAYADDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mangopay_billing_data, LAYOUT_FRAGMENTMANGOPAYBILLINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mangopay_checkout, LAYOUT_FRAGMENTMANGOPAYCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mangopay_kyc, LAYOUT_FRAGMENTMANGOPAYKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_merge_success, LAYOUT_FRAGMENTMERGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_name, LAYOUT_FRAGMENTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_details, LAYOUT_FRAGMENTNOTIFICATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_code, LAYOUT_FRAGMENTPHONECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pre_checkout, LAYOUT_FRAGMENTPRECHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_edit_gallery, LAYOUT_FRAGMENTPROFILEEDITGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proximity, LAYOUT_FRAGMENTPROXIMITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_chat, LAYOUT_FRAGMENTREPORTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reviews_list, LAYOUT_FRAGMENTREVIEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_code, LAYOUT_FRAGMENTSENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signin_expanded, LAYOUT_FRAGMENTSIGNINEXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_profiling, LAYOUT_FRAGMENTSIGNUPPROFILING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_change_mail, LAYOUT_FRAGMENTSOCIALCHANGEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_confirm_mail, LAYOUT_FRAGMENTSOCIALCONFIRMMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subhome, LAYOUT_FRAGMENTSUBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tos, LAYOUT_FRAGMENTTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel_itinerary, LAYOUT_FRAGMENTTRAVELITINERARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_profile, LAYOUT_FRAGMENTVERIFYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bonus, LAYOUT_LAYOUTBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bonus_container, LAYOUT_LAYOUTBONUSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_address, LAYOUT_LAYOUTEVENTDETAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_apponintment_time, LAYOUT_LAYOUTEVENTDETAILAPPONINTMENTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_buy_for_friend, LAYOUT_LAYOUTEVENTDETAILBUYFORFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_co_hosts, LAYOUT_LAYOUTEVENTDETAILCOHOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_cost, LAYOUT_LAYOUTEVENTDETAILCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_crew, LAYOUT_LAYOUTEVENTDETAILCREW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_date_and_location_recap, LAYOUT_LAYOUTEVENTDETAILDATEANDLOCATIONRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_description, LAYOUT_LAYOUTEVENTDETAILDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_generic_list, LAYOUT_LAYOUTEVENTDETAILGENERICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_invited_friends, LAYOUT_LAYOUTEVENTDETAILINVITEDFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_location_unlocked, LAYOUT_LAYOUTEVENTDETAILLOCATIONUNLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_online_room, LAYOUT_LAYOUTEVENTDETAILONLINEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_share, LAYOUT_LAYOUTEVENTDETAILSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_tickets_recap, LAYOUT_LAYOUTEVENTDETAILTICKETSRECAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_event_detail_title_age_category, LAYOUT_LAYOUTEVENTDETAILTITLEAGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter, LAYOUT_LAYOUTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_value, LAYOUT_LAYOUTFILTERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_filter_chip_value, LAYOUT_LAYOUTHOMEFILTERCHIPVALUE);
    // Id 82 is listed before 83 here, in numeric order, unlike the constant declarations above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_filter_single_choice_value, LAYOUT_LAYOUTHOMEFILTERSINGLECHOICEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_filters_bar_item, LAYOUT_LAYOUTHOMEFILTERSBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_filters_bottomsheet_footer, LAYOUT_LAYOUTHOMEFILTERSBOTTOMSHEETFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_press, LAYOUT_LAYOUTITEMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_tip, LAYOUT_LAYOUTITEMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location, LAYOUT_LAYOUTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mangopay_kyc_single_document, LAYOUT_LAYOUTMANGOPAYKYCSINGLEDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_organizer_stats, LAYOUT_LAYOUTORGANIZERSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_action, LAYOUT_LAYOUTQUICKACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_panel_layout, LAYOUT_NOTIFICATIONPANELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_row, LAYOUT_PROFILEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_crew_action, LAYOUT_ROWCREWACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_crew_details, LAYOUT_ROWCREWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_crew_member, LAYOUT_ROWCREWMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.signin_fragment, LAYOUT_SIGNINFRAGMENT);
    // Last entry, id 98. Counting from the first entry gives 98 puts, one for each constant, so no
    // constant is left without a layout key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_reviews_stats, LAYOUT_VIEWREVIEWSSTATS);
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the tag with the one string expected for its
   * layout, "layout/" plus the layout name plus "_0", and if it matches it constructs that
   * layout's binding from the component and the view. Any other tag throws an
   * IllegalArgumentException that names the layout and shows what was received. For example, the
   * id of bottomsheet_survey with a view tagged "layout/bottomsheet_coupon_0" reaches case 14 and
   * throws instead of building the coupon binding.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases are compile-time constants, so the order of the cases has no effect on which
    // branch runs. Only the value of internalId chooses the branch.
    switch(internalId) {
      case  LAYOUT_BOTTOMSHEETBECOMEHOSTCITYPICKER: {
        // Calling equals on the literal means a tag that is not a String, such as an Integer,
        // gives false rather than an exception, and then leads to the throw below. A null tag
        // would also give false, but getDataBinder rejects null before calling here.
        if ("layout/bottomsheet_become_host_city_picker_0".equals(tag)) {
          // A new binding object is built on each call. Nothing in this mapper caches bindings, so
          // asking twice for the same view gives two distinct objects.
          return new BottomsheetBecomeHostCityPickerBindingImpl(component, view);
        }
        // The throw ends the case, so no break is needed and control never falls into the next
        // case. String concatenation turns a null tag into the text "null" rather than failing.
        throw new IllegalArgumentException("The tag for bottomsheet_become_host_city_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBLOCKCOMEHOMER: {
        if ("layout/bottomsheet_block_comehomer_0".equals(tag)) {
          return new BottomsheetBlockComehomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_block_comehomer is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCANCELEVENT: {
        if ("layout/bottomsheet_cancel_event_0".equals(tag)) {
          return new BottomsheetCancelEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_cancel_event is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCOMEHOMERPHOTOS: {
        if ("layout/bottomsheet_comehomer_photos_0".equals(tag)) {
          return new BottomsheetComehomerPhotosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_comehomer_photos is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCONFIRMDELETEACCOUNT: {
        if ("layout/bottomsheet_confirm_delete_account_0".equals(tag)) {
          return new BottomsheetConfirmDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_confirm_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCOUPON: {
        if ("layout/bottomsheet_coupon_0".equals(tag)) {
          return new BottomsheetCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_coupon is invalid. Received: " + tag);
      }
      // Cases 7, 8 and 9 appear here in numeric order, multi choice then single choice then the
      // filters sheet. Only the agreement between the constant values and the lookup table
      // matters.
      case  LAYOUT_BOTTOMSHEETHOMEFILTERMULTICHOICE: {
        if ("layout/bottomsheet_home_filter_multi_choice_0".equals(tag)) {
          return new BottomsheetHomeFilterMultiChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_home_filter_multi_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETHOMEFILTERSINGLECHOICE: {
        if ("layout/bottomsheet_home_filter_single_choice_0".equals(tag)) {
          return new BottomsheetHomeFilterSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_home_filter_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETHOMEFILTERS: {
        if ("layout/bottomsheet_home_filters_0".equals(tag)) {
          return new BottomsheetHomeFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_home_filters is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPREVIEWGIFTEDTICKET: {
        if ("layout/bottomsheet_preview_gifted_ticket_0".equals(tag)) {
          return new BottomsheetPreviewGiftedTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_preview_gifted_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREPORTCOMEHOMER: {
        if ("layout/bottomsheet_report_comehomer_0".equals(tag)) {
          return new BottomsheetReportComehomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_report_comehomer is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSELECTCHATCONTACT: {
        if ("layout/bottomsheet_select_chat_contact_0".equals(tag)) {
          return new BottomsheetSelectChatContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_select_chat_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSINGLESELECT: {
        if ("layout/bottomsheet_single_select_0".equals(tag)) {
          return new BottomsheetSingleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_single_select is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSURVEY: {
        if ("layout/bottomsheet_survey_0".equals(tag)) {
          return new BottomsheetSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_survey is invalid. Received: " + tag);
      }
      // Each tag literal repeats the layout name exactly, including underscores and digits, so
      // this case accepts "layout/edit_profile_step_3_mail_0" and nothing shorter or longer.
      case  LAYOUT_EDITPROFILESTEP3MAIL: {
        if ("layout/edit_profile_step_3_mail_0".equals(tag)) {
          return new EditProfileStep3MailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_step_3_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTCOHOSTREQUEST: {
        if ("layout/event_cohost_request_0".equals(tag)) {
          return new EventCohostRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_cohost_request is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTDETAILNEXTEVENTSFRAGMENT: {
        if ("layout/event_detail_next_events_fragment_0".equals(tag)) {
          return new EventDetailNextEventsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_next_events_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTDETAILOLDFRAGMENT: {
        if ("layout/event_detail_old_fragment_0".equals(tag)) {
          return new EventDetailOldFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_detail_old_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDFRIENDTOTICKET: {
        if ("layout/fragment_add_friend_to_ticket_0".equals(tag)) {
          return new FragmentAddFriendToTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_friend_to_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMEHOMERPROFILE: {
        if ("layout/fragment_comehomer_profile_0".equals(tag)) {
          return new FragmentComehomerProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comehomer_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMMERGE: {
        if ("layout/fragment_confirm_merge_0".equals(tag)) {
          return new FragmentConfirmMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_merge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEINFORMATIONSTEP: {
        if ("layout/fragment_create_information_step_0".equals(tag)) {
          return new FragmentCreateInformationStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_information_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREWCHAT: {
        if ("layout/fragment_crew_chat_0".equals(tag)) {
          return new FragmentCrewChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crew_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREWDETAILSHEADER: {
        if ("layout/fragment_crew_details_header_0".equals(tag)) {
          return new FragmentCrewDetailsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crew_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREWHOME: {
        if ("layout/fragment_crew_home_0".equals(tag)) {
          return new FragmentCrewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crew_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREWMEMBERS: {
        if ("layout/fragment_crew_members_0".equals(tag)) {
          return new FragmentCrewMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crew_members is invalid. Received: " + tag);
      }
      // Tag matching is whole-string equality, not a prefix test: "layout/fragment_crm_0" does not
      // match a tag for any other layout whose name starts with fragment_crm, and each layout
      // accepts only its own string.
      case  LAYOUT_FRAGMENTCRM: {
        if ("layout/fragment_crm_0".equals(tag)) {
          return new FragmentCrmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_crm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEMBEDDEDMANGOPAYBILLINGDATA: {
        if ("layout/fragment_embedded_mangopay_billing_data_0".equals(tag)) {
          return new FragmentEmbeddedMangopayBillingDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_embedded_mangopay_billing_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTDETAIL: {
        if ("layout/fragment_event_detail_0".equals(tag)) {
          return new FragmentEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTPREFERENCES: {
        if ("layout/fragment_event_preferences_0".equals(tag)) {
          return new FragmentEventPreferencesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_preferences is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAVEREVIEWFEEDBACKSTEP: {
        if ("layout/fragment_leave_review_feedback_step_0".equals(tag)) {
          return new FragmentLeaveReviewFeedbackStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leave_review_feedback_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAVEREVIEWQUESTIONSSTEP: {
        if ("layout/fragment_leave_review_questions_step_0".equals(tag)) {
          return new FragmentLeaveReviewQuestionsStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leave_review_questions_step is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAVEREVIEWRATINGQUESTION: {
        if ("layout/fragment_leave_review_rating_question_0".equals(tag)) {
          return new FragmentLeaveReviewRatingQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leave_review_rating_question is invalid. Received: " + tag);
      }
      // fragment_location (id 35) and layout_location (id 87) are distinct layouts handled by
      // different helpers. Their tags differ in the first word, so a view from one is rejected by
      // the other's case.
      case  LAYOUT_FRAGMENTLOCATION: {
        if ("layout/fragment_location_0".equals(tag)) {
          return new FragmentLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANGOPAYADDCARD: {
        if ("layout/fragment_mangopay_add_card_0".equals(tag)) {
          return new FragmentMangopayAddCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mangopay_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANGOPAYBILLINGDATA: {
        if ("layout/fragment_mangopay_billing_data_0".equals(tag)) {
          return new FragmentMangopayBillingDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mangopay_billing_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANGOPAYCHECKOUT: {
        if ("layout/fragment_mangopay_checkout_0".equals(tag)) {
          return new FragmentMangopayCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mangopay_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANGOPAYKYC: {
        if ("layout/fragment_mangopay_kyc_0".equals(tag)) {
          return new FragmentMangopayKycBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mangopay_kyc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMERGESUCCESS: {
        if ("layout/fragment_merge_success_0".equals(tag)) {
          return new FragmentMergeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_merge_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAME: {
        if ("layout/fragment_name_0".equals(tag)) {
          return new FragmentNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONDETAILS: {
        if ("layout/fragment_notification_details_0".equals(tag)) {
          return new FragmentNotificationDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORD: {
        if ("layout/fragment_password_0".equals(tag)) {
          return new FragmentPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONECODE: {
        if ("layout/fragment_phone_code_0".equals(tag)) {
          return new FragmentPhoneCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRECHECKOUT: {
        if ("layout/fragment_pre_checkout_0".equals(tag)) {
          return new FragmentPreCheckoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pre_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEEDITGALLERY: {
        if ("layout/fragment_profile_edit_gallery_0".equals(tag)) {
          return new FragmentProfileEditGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROXIMITY: {
        if ("layout/fragment_proximity_0".equals(tag)) {
          return new FragmentProximityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_proximity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTCHAT: {
        if ("layout/fragment_report_chat_0".equals(tag)) {
          return new FragmentReportChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEWSLIST: {
        if ("layout/fragment_reviews_list_0".equals(tag)) {
          return new FragmentReviewsListBindingImpl(component, view);
        }
        // Id 50, the last case of this helper. Any id from 51 upward falls through the switch to
        // the return below.
        throw new IllegalArgumentException("The tag for fragment_reviews_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case in this switch. getDataBinder sends only ids 1
    // to 50 here, so in that flow every id has a case and this line is not reached. A direct call
    // with 51 or more would get null.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal ids 51 to 98: check the tag string
   * for the layout, build the binding, or throw an IllegalArgumentException naming the layout and
   * the received tag.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First case of this helper, id 51, the value that (id - 1) / 50 = 1 starts at.
      case  LAYOUT_FRAGMENTSENDCODE: {
        if ("layout/fragment_send_code_0".equals(tag)) {
          return new FragmentSendCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETPASSWORD: {
        if ("layout/fragment_set_password_0".equals(tag)) {
          return new FragmentSetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
      }
      // fragment_signin_expanded (id 53) and signin_fragment (id 97) are different layouts with
      // different tags and binding classes, even though both names mention sign-in.
      case  LAYOUT_FRAGMENTSIGNINEXPANDED: {
        if ("layout/fragment_signin_expanded_0".equals(tag)) {
          return new FragmentSigninExpandedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signin_expanded is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUPPROFILING: {
        if ("layout/fragment_signup_profiling_0".equals(tag)) {
          return new FragmentSignupProfilingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_profiling is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIALCHANGEMAIL: {
        if ("layout/fragment_social_change_mail_0".equals(tag)) {
          return new FragmentSocialChangeMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_change_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIALCONFIRMMAIL: {
        if ("layout/fragment_social_confirm_mail_0".equals(tag)) {
          return new FragmentSocialConfirmMailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_confirm_mail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBHOME: {
        if ("layout/fragment_subhome_0".equals(tag)) {
          return new FragmentSubhomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subhome is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOS: {
        if ("layout/fragment_tos_0".equals(tag)) {
          return new FragmentTosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAVELITINERARY: {
        if ("layout/fragment_travel_itinerary_0".equals(tag)) {
          return new FragmentTravelItineraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_travel_itinerary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYPROFILE: {
        if ("layout/fragment_verify_profile_0".equals(tag)) {
          return new FragmentVerifyProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBONUS: {
        if ("layout/layout_bonus_0".equals(tag)) {
          return new LayoutBonusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bonus is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBONUSCONTAINER: {
        if ("layout/layout_bonus_container_0".equals(tag)) {
          return new LayoutBonusContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bonus_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILADDRESS: {
        if ("layout/layout_event_detail_address_0".equals(tag)) {
          return new LayoutEventDetailAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_address is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILAPPONINTMENTTIME: {
        if ("layout/layout_event_detail_apponintment_time_0".equals(tag)) {
          return new LayoutEventDetailApponintmentTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_apponintment_time is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILBUYFORFRIEND: {
        if ("layout/layout_event_detail_buy_for_friend_0".equals(tag)) {
          return new LayoutEventDetailBuyForFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_buy_for_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILCOHOSTS: {
        if ("layout/layout_event_detail_co_hosts_0".equals(tag)) {
          return new LayoutEventDetailCoHostsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_co_hosts is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILCOST: {
        if ("layout/layout_event_detail_cost_0".equals(tag)) {
          return new LayoutEventDetailCostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_cost is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILCREW: {
        if ("layout/layout_event_detail_crew_0".equals(tag)) {
          return new LayoutEventDetailCrewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_crew is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILDATEANDLOCATIONRECAP: {
        if ("layout/layout_event_detail_date_and_location_recap_0".equals(tag)) {
          return new LayoutEventDetailDateAndLocationRecapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_date_and_location_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILDESCRIPTION: {
        if ("layout/layout_event_detail_description_0".equals(tag)) {
          return new LayoutEventDetailDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILGENERICLIST: {
        if ("layout/layout_event_detail_generic_list_0".equals(tag)) {
          return new LayoutEventDetailGenericListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_generic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILINVITEDFRIENDS: {
        if ("layout/layout_event_detail_invited_friends_0".equals(tag)) {
          return new LayoutEventDetailInvitedFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_invited_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILLOCATIONUNLOCKED: {
        if ("layout/layout_event_detail_location_unlocked_0".equals(tag)) {
          return new LayoutEventDetailLocationUnlockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_location_unlocked is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILONLINEROOM: {
        if ("layout/layout_event_detail_online_room_0".equals(tag)) {
          return new LayoutEventDetailOnlineRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_online_room is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILSHARE: {
        if ("layout/layout_event_detail_share_0".equals(tag)) {
          return new LayoutEventDetailShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_share is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILTICKETSRECAP: {
        if ("layout/layout_event_detail_tickets_recap_0".equals(tag)) {
          return new LayoutEventDetailTicketsRecapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_tickets_recap is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEVENTDETAILTITLEAGECATEGORY: {
        if ("layout/layout_event_detail_title_age_category_0".equals(tag)) {
          return new LayoutEventDetailTitleAgeCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_event_detail_title_age_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTER: {
        if ("layout/layout_filter_0".equals(tag)) {
          return new LayoutFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERVALUE: {
        if ("layout/layout_filter_value_0".equals(tag)) {
          return new LayoutFilterValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_value is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEFILTERCHIPVALUE: {
        if ("layout/layout_home_filter_chip_value_0".equals(tag)) {
          return new LayoutHomeFilterChipValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_filter_chip_value is invalid. Received: " + tag);
      }
      // Id 82 comes right after 81 here and before 83, following numeric order rather than the
      // order of the constant declarations.
      case  LAYOUT_LAYOUTHOMEFILTERSINGLECHOICEVALUE: {
        if ("layout/layout_home_filter_single_choice_value_0".equals(tag)) {
          return new LayoutHomeFilterSingleChoiceValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_filter_single_choice_value is invalid. Received: " + tag);
      }
      // Id 83. Its tag literal uses "home_filters" with an s, which separates it from the two
      // "home_filter" value layouts above.
      case  LAYOUT_LAYOUTHOMEFILTERSBARITEM: {
        if ("layout/layout_home_filters_bar_item_0".equals(tag)) {
          return new LayoutHomeFiltersBarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_filters_bar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEFILTERSBOTTOMSHEETFOOTER: {
        if ("layout/layout_home_filters_bottomsheet_footer_0".equals(tag)) {
          return new LayoutHomeFiltersBottomsheetFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_filters_bottomsheet_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPRESS: {
        if ("layout/layout_item_press_0".equals(tag)) {
          return new LayoutItemPressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_press is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMTIP: {
        if ("layout/layout_item_tip_0".equals(tag)) {
          return new LayoutItemTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATION: {
        if ("layout/layout_location_0".equals(tag)) {
          return new LayoutLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANGOPAYKYCSINGLEDOCUMENT: {
        if ("layout/layout_mangopay_kyc_single_document_0".equals(tag)) {
          return new LayoutMangopayKycSingleDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mangopay_kyc_single_document is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTORGANIZERSTATS: {
        if ("layout/layout_organizer_stats_0".equals(tag)) {
          return new LayoutOrganizerStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_organizer_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUICKACTION: {
        if ("layout/layout_quick_action_0".equals(tag)) {
          return new LayoutQuickActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_action is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONPANELLAYOUT: {
        if ("layout/notification_panel_layout_0".equals(tag)) {
          return new NotificationPanelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_panel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEROW: {
        if ("layout/profile_row_0".equals(tag)) {
          return new ProfileRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCREWACTION: {
        if ("layout/row_crew_action_0".equals(tag)) {
          return new RowCrewActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_crew_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCREWDETAILS: {
        if ("layout/row_crew_details_0".equals(tag)) {
          return new RowCrewDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_crew_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCREWMEMBER: {
        if ("layout/row_crew_member_0".equals(tag)) {
          return new RowCrewMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_crew_member is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGNINFRAGMENT: {
        if ("layout/signin_fragment_0".equals(tag)) {
          return new SigninFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for signin_fragment is invalid. Received: " + tag);
      }
      // Id 98, the highest internal id and the last case of the second block.
      case  LAYOUT_VIEWREVIEWSSTATS: {
        if ("layout/view_reviews_stats_0".equals(tag)) {
          return new ViewReviewsStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_reviews_stats is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case here. Ids 1 to 50 would end here if passed directly, but
    // getDataBinder routes them to the other helper.
    return null;
  }

  /**
   * Builds a binding for a single root view. Worked case: the layout id of fragment_send_code maps
   * to 51; the view's tag is non-null; (51 - 1) / 50 = 1 selects internalGetViewDataBinding1; its
   * case checks the tag against "layout/fragment_send_code_0" and returns a new
   * FragmentSendCodeBindingImpl. A layout id not in the table returns null without reading the
   * tag. A known layout with a null tag or a wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why no internal id uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every real internal id is at least 1, so this test tells known layouts from unknown ones.
    // Unknown layouts skip the tag check entirely and return null.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; only that view's own tag is examined, not
      // its children's.
      final Object tag = view.getTag();
      // A missing tag is rejected here, before dispatch, with a RuntimeException. That is a
      // different exception type from the IllegalArgumentException the helpers throw for a tag
      // that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split across helpers in blocks of 50.
      switch((localizedLayoutId - 1) / 50) {
        // Quotient 0 covers internal ids 1 through 50: for example (1 - 1) / 50 = 0 and (50 - 1) /
        // 50 = 0. Subtracting 1 first keeps id 50 in this block; dividing 50 directly would give
        // 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers ids 51 through 98: (51 - 1) / 50 = 1 and (98 - 1) / 50 = 1. The switch
        // has no default, so any other quotient leaves it and reaches the final return null.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when the layout id is unknown to this mapper, or when the quotient matches neither
    // case.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views. For a null or empty array
   * it returns null. For a layout known to this mapper it requires a tag on the first view and
   * throws if there is none. Whether or not the layout is known, it then returns null, so no
   * binding here is ever built from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below: a null array would throw NullPointerException and an empty
    // one ArrayIndexOutOfBoundsException. Both instead give null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same 0 means "unknown" rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view in the array is checked for a tag; the others are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, including a known layout whose first view has a
    // tag.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the layout id. For example "layout/profile_row_0" gives
   * profile_row's layout id, while "layout/profile_row_1" or any string not in the table gives 0.
   * The keys are the same literals the helper cases compare against, so a tag accepted here names
   * a layout whose binding getDataBinder can build from a view carrying that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without touching InnerLayoutIdLookup, so that holder class is not
    // initialized by this call. HashMap.get(null) would also give null here and hence 0, so the
    // result is the same either way.
    if (tag == null) {
      return 0;
    }
    // The first non-null call here initializes InnerLayoutIdLookup and fills its map. In the
    // ternary, tmpVal is unboxed only on the non-null branch, so a miss gives 0 rather than a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small integer into a property name from InnerBrLookup: 27 gives "viewModel" and 0
   * gives "_all". Any key outside 0 to 28, such as 29 or -1, gives null, because SparseArray.get
   * returns null for a missing key. The first call initializes the holder class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding new instances of two other mappers; nothing is cached
   * between calls. The list order follows the add calls below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls, so the backing array is not resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data binding base adapters library, referenced by its fully
    // qualified name because it shares this class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from another module, also fully qualified because its simple name is
    // DataBinderMapperImpl too.
    result.add(new com.bellato.smsconfirmationview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the Java language initializes a nested class the first time one of its static
   * fields is used. This table is therefore built on the first call to convertBrIdToString, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 29 matches the keys 0 through 28 put below, which leave no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Key 0 holds "_all", and the keys after it rise in step with the names in ascending order,
      // so a name's position in this list equals its key.
      sKeys.put(0, "_all");
      sKeys.put(1, "alreadyVerified");
      sKeys.put(2, "background");
      sKeys.put(3, "billingDataViewModel");
      sKeys.put(4, "comehomer");
      sKeys.put(5, "error");
      sKeys.put(6, "event");
      sKeys.put(7, "eventDetailViewModel");
      sKeys.put(8, "expired");
      sKeys.put(9, "filter");
      sKeys.put(10, "header");
      sKeys.put(11, "isPreview");
      sKeys.put(12, "item");
      sKeys.put(13, "label");
      sKeys.put(14, "loading");
      sKeys.put(15, "location");
      sKeys.put(16, "model");
      sKeys.put(17, "pagedViewModel");
      sKeys.put(18, "predictionsViewModel");
      sKeys.put(19, "pwdCaseAndNumber");
      sKeys.put(20, "pwdLenght");
      sKeys.put(21, "pwdSpecialChar");
      sKeys.put(22, "quickAction");
      sKeys.put(23, "reviewViewModel");
      sKeys.put(24, "selected");
      sKeys.put(25, "stat");
      sKeys.put(26, "user");
      sKeys.put(27, "viewModel");
      // Last key, 28, which brings the table to the 29 entries its capacity was sized for.
      sKeys.put(28, "white");
    }
  }

  /**
   * Holder class initialized on the first getLayoutId call with a non-null tag, by the same
   * language rule as InnerBrLookup. Its map is filled once in the static block below and only read
   * after that.
   */
  private static class InnerLayoutIdLookup {
    /**
     * String keys are matched with String.equals through HashMap, so a lookup matches only the
     * exact, case-sensitive tag. Values are boxed layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the same form the helper
      // cases check, which keeps getLayoutId and getDataBinder agreeing on each layout.
      sKeys.put("layout/bottomsheet_become_host_city_picker_0", R.layout.bottomsheet_become_host_city_picker);
      sKeys.put("layout/bottomsheet_block_comehomer_0", R.layout.bottomsheet_block_comehomer);
      sKeys.put("layout/bottomsheet_cancel_event_0", R.layout.bottomsheet_cancel_event);
      sKeys.put("layout/bottomsheet_comehomer_photos_0", R.layout.bottomsheet_comehomer_photos);
      sKeys.put("layout/bottomsheet_confirm_delete_account_0", R.layout.bottomsheet_confirm_delete_account);
      sKeys.put("layout/bottomsheet_coupon_0", R.layout.bottomsheet_coupon);
      sKeys.put("layout/bottomsheet_home_filter_multi_choice_0", R.layout.bottomsheet_home_filter_multi_choice);
      sKeys.put("layout/bottomsheet_home_filter_single_choice_0", R.layout.bottomsheet_home_filter_single_choice);
      sKeys.put("layout/bottomsheet_home_filters_0", R.layout.bottomsheet_home_filters);
      sKeys.put("layout/bottomsheet_preview_gifted_ticket_0", R.layout.bottomsheet_preview_gifted_ticket);
      sKeys.put("layout/bottomsheet_report_comehomer_0", R.layout.bottomsheet_report_comehomer);
      sKeys.put("layout/bottomsheet_select_chat_contact_0", R.layout.bottomsheet_select_chat_contact);
      sKeys.put("layout/bottomsheet_single_select_0", R.layout.bottomsheet_single_select);
      sKeys.put("layout/bottomsheet_survey_0", R.layout.bottomsheet_survey);
      sKeys.put("layout/edit_profile_step_3_mail_0", R.layout.edit_profile_step_3_mail);
      sKeys.put("layout/event_cohost_request_0", R.layout.event_cohost_request);
      sKeys.put("layout/event_detail_next_events_fragment_0", R.layout.event_detail_next_events_fragment);
      sKeys.put("layout/event_detail_old_fragment_0", R.layout.event_detail_old_fragment);
      sKeys.put("layout/fragment_add_friend_to_ticket_0", R.layout.fragment_add_friend_to_ticket);
      sKeys.put("layout/fragment_comehomer_profile_0", R.layout.fragment_comehomer_profile);
      sKeys.put("layout/fragment_confirm_merge_0", R.layout.fragment_confirm_merge);
      sKeys.put("layout/fragment_create_information_step_0", R.layout.fragment_create_information_step);
      sKeys.put("layout/fragment_crew_chat_0", R.layout.fragment_crew_chat);
      sKeys.put("layout/fragment_crew_details_header_0", R.layout.fragment_crew_details_header);
      sKeys.put("layout/fragment_crew_home_0", R.layout.fragment_crew_home);
      sKeys.put("layout/fragment_crew_members_0", R.layout.fragment_crew_members);
      sKeys.put("layout/fragment_crm_0", R.layout.fragment_crm);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_embedded_mangopay_billing_data_0", R.layout.fragment_embedded_mangopay_billing_data);
      sKeys.put("layout/fragment_event_detail_0", R.layout.fragment_event_detail);
      sKeys.put("layout/fragment_event_preferences_0", R.layout.fragment_event_preferences);
      sKeys.put("layout/fragment_leave_review_feedback_step_0", R.layout.fragment_leave_review_feedback_step);
      sKeys.put("layout/fragment_leave_review_questions_step_0", R.layout.fragment_leave_review_questions_step);
      sKeys.put("layout/fragment_leave_review_rating_question_0", R.layout.fragment_leave_review_rating_question);
      sKeys.put("layout/fragment_location_0", R.layout.fragment_location);
      sKeys.put("layout/fragment_mangopay_add_card_0", R.layout.fragment_mangopay_add_card);
      sKeys.put("layout/fragment_mangopay_billing_data_0", R.layout.fragment_mangopay_billing_data);
      sKeys.put("layout/fragment_mangopay_checkout_0", R.layout.fragment_mangopay_checkout);
      sKeys.put("layout/fragment_mangopay_kyc_0", R.layout.fragment_mangopay_kyc);
      sKeys.put("layout/fragment_merge_success_0", R.layout.fragment_merge_success);
      sKeys.put("layout/fragment_name_0", R.layout.fragment_name);
      sKeys.put("layout/fragment_notification_details_0", R.layout.fragment_notification_details);
      sKeys.put("layout/fragment_password_0", R.layout.fragment_password);
      sKeys.put("layout/fragment_phone_code_0", R.layout.fragment_phone_code);
      sKeys.put("layout/fragment_pre_checkout_0", R.layout.fragment_pre_checkout);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_profile_edit_gallery_0", R.layout.fragment_profile_edit_gallery);
      sKeys.put("layout/fragment_proximity_0", R.layout.fragment_proximity);
      sKeys.put("layout/fragment_report_chat_0", R.layout.fragment_report_chat);
      sKeys.put("layout/fragment_reviews_list_0", R.layout.fragment_reviews_list);
      sKeys.put("layout/fragment_send_code_0", R.layout.fragment_send_code);
      sKeys.put("layout/fragment_set_password_0", R.layout.fragment_set_password);
      sKeys.put("layout/fragment_signin_expanded_0", R.layout.fragment_signin_expanded);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_signup_profiling_0", R.layout.fragment_signup_profiling);
      sKeys.put("layout/fragment_social_change_mail_0", R.layout.fragment_social_change_mail);
      sKeys.put("layout/fragment_social_confirm_mail_0", R.layout.fragment_social_confirm_mail);
      sKeys.put("layout/fragment_subhome_0", R.layout.fragment_subhome);
      sKeys.put("layout/fragment_tos_0", R.layout.fragment_tos);
      sKeys.put("layout/fragment_travel_itinerary_0", R.layout.fragment_travel_itinerary);
      sKeys.put("layout/fragment_verify_profile_0", R.layout.fragment_verify_profile);
      sKeys.put("layout/layout_bonus_0", R.layout.layout_bonus);
      sKeys.put("layout/layout_bonus_container_0", R.layout.layout_bonus_container);
      sKeys.put("layout/layout_event_detail_address_0", R.layout.layout_event_detail_address);
      sKeys.put("layout/layout_event_detail_apponintment_time_0", R.layout.layout_event_detail_apponintment_time);
      sKeys.put("layout/layout_event_detail_buy_for_friend_0", R.layout.layout_event_detail_buy_for_friend);
      sKeys.put("layout/layout_event_detail_co_hosts_0", R.layout.layout_event_detail_co_hosts);
      sKeys.put("layout/layout_event_detail_cost_0", R.layout.layout_event_detail_cost);
      sKeys.put("layout/layout_event_detail_crew_0", R.layout.layout_event_detail_crew);
      sKeys.put("layout/layout_event_detail_date_and_location_recap_0", R.layout.layout_event_detail_date_and_location_recap);
      sKeys.put("layout/layout_event_detail_description_0", R.layout.layout_event_detail_description);
      sKeys.put("layout/layout_event_detail_generic_list_0", R.layout.layout_event_detail_generic_list);
      sKeys.put("layout/layout_event_detail_invited_friends_0", R.layout.layout_event_detail_invited_friends);
      sKeys.put("layout/layout_event_detail_location_unlocked_0", R.layout.layout_event_detail_location_unlocked);
      sKeys.put("layout/layout_event_detail_online_room_0", R.layout.layout_event_detail_online_room);
      sKeys.put("layout/layout_event_detail_share_0", R.layout.layout_event_detail_share);
      sKeys.put("layout/layout_event_detail_tickets_recap_0", R.layout.layout_event_detail_tickets_recap);
      sKeys.put("layout/layout_event_detail_title_age_category_0", R.layout.layout_event_detail_title_age_category);
      sKeys.put("layout/layout_filter_0", R.layout.layout_filter);
      sKeys.put("layout/layout_filter_value_0", R.layout.layout_filter_value);
      sKeys.put("layout/layout_home_filter_chip_value_0", R.layout.layout_home_filter_chip_value);
      sKeys.put("layout/layout_home_filter_single_choice_value_0", R.layout.layout_home_filter_single_choice_value);
      sKeys.put("layout/layout_home_filters_bar_item_0", R.layout.layout_home_filters_bar_item);
      sKeys.put("layout/layout_home_filters_bottomsheet_footer_0", R.layout.layout_home_filters_bottomsheet_footer);
      sKeys.put("layout/layout_item_press_0", R.layout.layout_item_press);
      sKeys.put("layout/layout_item_tip_0", R.layout.layout_item_tip);
      sKeys.put("layout/layout_location_0", R.layout.layout_location);
      sKeys.put("layout/layout_mangopay_kyc_single_document_0", R.layout.layout_mangopay_kyc_single_document);
      sKeys.put("layout/layout_organizer_stats_0", R.layout.layout_organizer_stats);
      sKeys.put("layout/layout_quick_action_0", R.layout.layout_quick_action);
      sKeys.put("layout/notification_panel_layout_0", R.layout.notification_panel_layout);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/profile_row_0", R.layout.profile_row);
      sKeys.put("layout/row_crew_action_0", R.layout.row_crew_action);
      sKeys.put("layout/row_crew_details_0", R.layout.row_crew_details);
      sKeys.put("layout/row_crew_member_0", R.layout.row_crew_member);
      sKeys.put("layout/signin_fragment_0", R.layout.signin_fragment);
      // Last entry, for view_reviews_stats. Counting from the first entry gives 98 keys, one for
      // each internal id in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/view_reviews_stats_0", R.layout.view_reviews_stats);
    }
  }
}
