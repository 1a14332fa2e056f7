/*
 * Converts EventOffline objects to and from JSON objects using Moshi, with one delegate adapter
 * per property type obtained from the Moshi instance when this adapter is built. Reading matches
 * each key against a fixed options table, stores the decoded value in a local, and records in two
 * bitmasks whether the three parameters with defaults (languages, invitation_tickets,
 * max_purchasable_tickets) were seen. When all three were present the constructor is called
 * directly; otherwise a reflective constructor that takes the masks is looked up, cached in
 * constructorRef and used instead. Writing emits all 41 properties in a fixed order under the same
 * JSON names the reader accepts.
 */
package com.obvonor.model

import com.obvonor.model.event.EventDetailSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [EventOffline].
 */
public class EventOfflineJsonAdapter(moshi: Moshi) : JsonAdapter<EventOffline>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson exactly: index 0 is "id", 34 is "invitation_tickets" and 40 is
   * "action_state". Inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "currency",
      "covers", "description", "dates", "organizer", "ages", "languages", "location",
      "participant_friends", "participants", "perks", "rating", "green_pass_required", "tickets",
      "prices", "attributes", "refund", "title", "followers", "line", "crew_details",
      "main_chat_channel_url", "co_host_request", "organizers", "location_types", "subject",
      "activity", "additional_activities", "mood", "additional_tags", "needed_from_guests",
      "line_tag", "invitation_tickets", "buyer", "can_be_bought_for_friends",
      "prospect_management", "max_purchasable_tickets", "components", "action_state")

  /**
   * Reused for id, currency, description and title even though it is requested under the name
   * "id"; null results are turned into errors by the callers in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Int::class.java is the primitive int type; this one adapter serves status, followers and
   * max_purchasable_tickets.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "status")

  /**
   * Used for covers and perks, both required; nullableListOfStringAdapter has the same element
   * type and differs only in that its results are allowed to stay null.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "covers")

  /**
   * dates may be absent or null, and it has no mask bit, so both cases leave it null.
   */
  private val nullableEventDatesAdapter: JsonAdapter<EventDates?> =
      moshi.adapter<EventDates?>(EventDates::class.java, emptySet(), "dates")

  /**
   * Serves the single required organizer; the organizers list has its own adapter below.
   */
  private val eventOrganizerAdapter: JsonAdapter<EventOrganizer> =
      moshi.adapter<EventOrganizer>(EventOrganizer::class.java, emptySet(), "organizer")

  private val ageRangeAdapter: JsonAdapter<AgeRange> =
      moshi.adapter<AgeRange>(AgeRange::class.java, emptySet(), "ages")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "languages")

  private val offlineEventLocationAdapter: JsonAdapter<OfflineEventLocation> =
      moshi.adapter<OfflineEventLocation>(OfflineEventLocation::class.java, emptySet(), "location")

  /**
   * participant_friends, like dates, keeps null whether its key is missing or its value is null.
   */
  private val nullableEventV4ParticipantFriendsAdapter:
      JsonAdapter<EventV4ParticipantFriends?> =
      moshi.adapter<EventV4ParticipantFriends?>(EventV4ParticipantFriends::class.java,
      emptySet(), "participant_friends")

  private val eventParticipantsAdapter: JsonAdapter<EventParticipants> =
      moshi.adapter<EventParticipants>(EventParticipants::class.java, emptySet(), "participants")

  private val eventRatingAdapter: JsonAdapter<EventRating> =
      moshi.adapter<EventRating>(EventRating::class.java, emptySet(), "rating")

  /**
   * Boolean::class.javaObjectType requests the boxed Boolean so null can be returned; shared by
   * green_pass_required, can_be_bought_for_friends and prospect_management.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "green_pass_required")

  private val eventTicketsAdapter: JsonAdapter<EventTickets> =
      moshi.adapter<EventTickets>(EventTickets::class.java, emptySet(), "tickets")

  private val eventPricesAdapter: JsonAdapter<EventPrices> =
      moshi.adapter<EventPrices>(EventPrices::class.java, emptySet(), "prices")

  private val eventAttributesAdapter: JsonAdapter<EventAttributes> =
      moshi.adapter<EventAttributes>(EventAttributes::class.java, emptySet(), "attributes")

  private val eventRefundAdapter: JsonAdapter<EventRefund> =
      moshi.adapter<EventRefund>(EventRefund::class.java, emptySet(), "refund")

  private val lineAdapter: JsonAdapter<Line> =
      moshi.adapter<Line>(Line::class.java, emptySet(), "line")

  private val nullableEventV4CrewDetailsAdapter: JsonAdapter<EventV4CrewDetails?> =
      moshi.adapter<EventV4CrewDetails?>(EventV4CrewDetails::class.java, emptySet(), "crew_details")

  /**
   * Shared by main_chat_channel_url and needed_from_guests, where null is kept as read.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "main_chat_channel_url")

  private val nullableEventV4CoHostRequestAdapter: JsonAdapter<EventV4CoHostRequest?> =
      moshi.adapter<EventV4CoHostRequest?>(EventV4CoHostRequest::class.java, emptySet(),
      "co_host_request")

  private val nullableListOfEventOrganizerAdapter: JsonAdapter<List<EventOrganizer>?> =
      moshi.adapter<List<EventOrganizer>?>(Types.newParameterizedType(List::class.java,
      EventOrganizer::class.java), emptySet(), "organizers")

  /**
   * Shared by location_types, additional_activities and additional_tags.
   */
  private val nullableListOfTagAdapter: JsonAdapter<List<Tag>?> =
      moshi.adapter<List<Tag>?>(Types.newParameterizedType(List::class.java, Tag::class.java),
      emptySet(), "location_types")

  /**
   * Shared by subject, activity and mood; tagAdapter below has the same Tag type but is used for
   * line_tag, which rejects null.
   */
  private val nullableTagAdapter: JsonAdapter<Tag?> = moshi.adapter<Tag?>(Tag::class.java,
      emptySet(), "subject")

  private val tagAdapter: JsonAdapter<Tag> = moshi.adapter<Tag>(Tag::class.java, emptySet(),
      "line_tag")

  /**
   * Requested under the property name "invitationTickets" while the JSON key is
   * "invitation_tickets"; the list must be non-null when read.
   */
  private val listOfInvitationTicketAdapter: JsonAdapter<List<InvitationTicket>> =
      moshi.adapter<List<InvitationTicket>>(Types.newParameterizedType(List::class.java,
      InvitationTicket::class.java), emptySet(), "invitationTickets")

  private val nullableBaseComehomerAdapter: JsonAdapter<BaseComehomer?> =
      moshi.adapter<BaseComehomer?>(BaseComehomer::class.java, emptySet(), "buyer")

  /**
   * Backs the property sections, which is read and written under the JSON key "components".
   */
  private val nullableListOfEventDetailSectionAdapter:
      JsonAdapter<List<EventDetailSection>?> =
      moshi.adapter<List<EventDetailSection>?>(Types.newParameterizedType(List::class.java,
      EventDetailSection::class.java), emptySet(), "sections")

  /**
   * Backs actionState, read and written under the key "action_state".
   */
  private val nullableEventActionStateAdapter: JsonAdapter<EventActionState?> =
      moshi.adapter<EventActionState?>(EventActionState::class.java, emptySet(), "actionState")

  @Volatile
  private var constructorRef: Constructor<EventOffline>? = null

  /**
   * The capacity 34 is exactly the length of "GeneratedJsonAdapter(EventOffline)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EventOffline").append(')') }

  /**
   * Every local starts null, meaning "not seen yet". After the loop a still-null required property
   * means its key was absent and raises missingProperty, while an explicit JSON null for a
   * required key fails earlier with unexpectedNull in the branch that read it.
   */
  override fun fromJson(reader: JsonReader): EventOffline? {
    var id: String? = null
    var status: Int? = null
    var currency: String? = null
    var covers: List<String>? = null
    var description: String? = null
    var dates: EventDates? = null
    var organizer: EventOrganizer? = null
    var ages: AgeRange? = null
    var languages: List<String>? = null
    var location: OfflineEventLocation? = null
    var participant_friends: EventV4ParticipantFriends? = null
    var participants: EventParticipants? = null
    var perks: List<String>? = null
    var rating: EventRating? = null
    var green_pass_required: Boolean? = null
    var tickets: EventTickets? = null
    var prices: EventPrices? = null
    var attributes: EventAttributes? = null
    var refund: EventRefund? = null
    var title: String? = null
    var followers: Int? = null
    var line: Line? = null
    var crew_details: EventV4CrewDetails? = null
    var main_chat_channel_url: String? = null
    var co_host_request: EventV4CoHostRequest? = null
    var organizers: List<EventOrganizer>? = null
    var location_types: List<Tag>? = null
    var subject: Tag? = null
    var activity: Tag? = null
    var additional_activities: List<Tag>? = null
    var mood: Tag? = null
    var additional_tags: List<Tag>? = null
    var needed_from_guests: String? = null
    var line_tag: Tag? = null
    var invitationTickets: List<InvitationTicket>? = null
    var buyer: BaseComehomer? = null
    var can_be_bought_for_friends: Boolean? = null
    var prospect_management: Boolean? = null
    // Starts at 0 instead of null because the reflective path passes it to a primitive int
    // parameter, and reflection cannot unbox null into a primitive. When the key is absent its
    // mask bit stays set and the constructor uses its declared default, so this 0 is ignored.
    var max_purchasable_tickets: Int? = 0
    var components: List<EventDetailSection>? = null
    var action_state: EventActionState? = null
    // All bits start set. Bit i of mask0 stands for constructor parameter i and bit i of mask1 for
    // parameter 32 + i; a set bit tells the reflective constructor to use that parameter's
    // default, so each branch reading a defaulted parameter clears its bit.
    var mask0 = -1
    var mask1 = -1
    // beginObject throws if the next token is not an object, so an array or primitive never
    // reaches the loop.
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice and the later value wins, because each branch just
      // overwrites its local.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
            // An explicit null fails at once with the property and JSON names; without this check
            // a null would reach a non-null constructor parameter.
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            status = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("status", "status", reader)
        }
        2 -> {
            currency = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("currency", "currency", reader)
        }
        3 -> {
            covers = listOfStringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("covers", "covers", reader)
        }
        4 -> {
            description = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("description", "description", reader)
        }
        5 -> {
            dates = nullableEventDatesAdapter.fromJson(reader)
        }
        6 -> {
            organizer = eventOrganizerAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("organizer", "organizer", reader)
        }
        7 -> {
            ages = ageRangeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("ages", "ages", reader)
        }
        8 -> {
            languages = nullableListOfStringAdapter.fromJson(reader)
            // Clears bit 8 because languages is parameter 8, and does so even when the value read
            // is null, so an explicit null is passed on instead of being replaced by the default;
            // only an absent key keeps the default.
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            location = offlineEventLocationAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("location", "location", reader)
        }
        // Nullable properties without defaults are assigned directly, with no null check and no
        // mask change.
        10 -> participant_friends = nullableEventV4ParticipantFriendsAdapter.fromJson(reader)
        11 -> {
            participants = eventParticipantsAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("participants", "participants", reader)
        }
        12 -> {
            perks = listOfStringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("perks", "perks", reader)
        }
        13 -> {
            rating = eventRatingAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("rating", "rating", reader)
        }
        14 -> green_pass_required = nullableBooleanAdapter.fromJson(reader)
        15 -> {
            tickets = eventTicketsAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("tickets", "tickets", reader)
        }
        16 -> {
            prices = eventPricesAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("prices", "prices", reader)
        }
        17 -> {
            attributes = eventAttributesAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("attributes", "attributes", reader)
        }
        18 -> {
            refund = eventRefundAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("refund", "refund", reader)
        }
        19 -> {
            title = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("title", "title", reader)
        }
        20 -> {
            followers = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("followers", "followers", reader)
        }
        21 -> {
            line = lineAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("line", "line", reader)
        }
        22 -> crew_details = nullableEventV4CrewDetailsAdapter.fromJson(reader)
        23 -> main_chat_channel_url = nullableStringAdapter.fromJson(reader)
        24 -> co_host_request = nullableEventV4CoHostRequestAdapter.fromJson(reader)
        25 -> organizers = nullableListOfEventOrganizerAdapter.fromJson(reader)
        26 -> location_types = nullableListOfTagAdapter.fromJson(reader)
        27 -> subject = nullableTagAdapter.fromJson(reader)
        28 -> activity = nullableTagAdapter.fromJson(reader)
        29 -> additional_activities = nullableListOfTagAdapter.fromJson(reader)
        30 -> mood = nullableTagAdapter.fromJson(reader)
        31 -> additional_tags = nullableListOfTagAdapter.fromJson(reader)
        32 -> needed_from_guests = nullableStringAdapter.fromJson(reader)
        33 -> {
            // line_tag goes through the non-null path, so a null here is an error although
            // subject, activity and mood accept null.
            line_tag = tagAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("line_tag", "line_tag", reader)
        }
        34 -> {
            invitationTickets = listOfInvitationTicketAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("invitationTickets", "invitation_tickets", reader)
            // Clears bit 2 of mask1, which is parameter 34; it runs only after the null check
            // passed, so a cleared bit means a non-null list was stored.
            mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> buyer = nullableBaseComehomerAdapter.fromJson(reader)
        36 -> can_be_bought_for_friends = nullableBooleanAdapter.fromJson(reader)
        37 -> prospect_management = nullableBooleanAdapter.fromJson(reader)
        38 -> {
            // The error message uses the property name maxPurchasableTickets while the JSON key
            // stays snake_case.
            max_purchasable_tickets = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("maxPurchasableTickets",
                "max_purchasable_tickets", reader)
            // Clears bit 6 of mask1, which is parameter 38; as with bit 2, only after a non-null
            // int was read.
            mask1 = mask1 and 0xffffffbf.toInt()
        }
        // The JSON key components fills the sections parameter.
        39 -> components = nullableListOfEventDetailSectionAdapter.fromJson(reader)
        40 -> action_state = nullableEventActionStateAdapter.fromJson(reader)
      }
    }
    // endObject consumes the closing brace, leaving the reader positioned after this object for
    // the caller.
    reader.endObject()

    // The constants are the starting masks with exactly the tracked bits cleared: 0xfffffeff lacks
    // bit 8, and 0xffffffbb lacks bits 2 and 6. For example, JSON with languages and
    // invitation_tickets but no max_purchasable_tickets leaves mask1 at 0xfffffffb, so the test
    // fails and the reflective branch lets the constructor default maxPurchasableTickets. In the
    // direct branch the !! on invitationTickets and max_purchasable_tickets cannot throw, because
    // their bits are cleared only after a non-null read.
    if (mask0 == 0xfffffeff.toInt() && mask1 == 0xffffffbb.toInt()) {
      // All parameters with reflection default values are present.
      return EventOffline(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          covers = covers ?: throw Util.missingProperty("covers", "covers", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          dates = dates,
          organizer = organizer ?: throw Util.missingProperty("organizer", "organizer", reader),
          ages = ages ?: throw Util.missingProperty("ages", "ages", reader),
          languages = languages,
          location = location ?: throw Util.missingProperty("location", "location", reader),
          participant_friends = participant_friends,
          participants = participants ?: throw Util.missingProperty("participants", "participants",
              reader),
          perks = perks ?: throw Util.missingProperty("perks", "perks", reader),
          rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
          green_pass_required = green_pass_required,
          tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
          prices = prices ?: throw Util.missingProperty("prices", "prices", reader),
          attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
          refund = refund ?: throw Util.missingProperty("refund", "refund", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          followers = followers ?: throw Util.missingProperty("followers", "followers", reader),
          line = line ?: throw Util.missingProperty("line", "line", reader),
          crew_details = crew_details,
          main_chat_channel_url = main_chat_channel_url,
          co_host_request = co_host_request,
          organizers = organizers,
          location_types = location_types,
          subject = subject,
          activity = activity,
          additional_activities = additional_activities,
          mood = mood,
          additional_tags = additional_tags,
          needed_from_guests = needed_from_guests,
          line_tag = line_tag ?: throw Util.missingProperty("line_tag", "line_tag", reader),
          invitationTickets = invitationTickets!!,
          buyer = buyer,
          canBeBoughtForFriends = can_be_bought_for_friends,
          hostCanContactEventFollowers = prospect_management,
          maxPurchasableTickets = max_purchasable_tickets!!,
          sections = components,
          actionState = action_state
      )
    } else {
      // Reflection is necessary for one or more parameters with defaults.
      val localConstructor: Constructor<EventOffline> = this.constructorRef ?:
          EventOffline::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, String::class.java, List::class.java, String::class.java,
          EventDates::class.java, EventOrganizer::class.java, AgeRange::class.java,
          List::class.java, OfflineEventLocation::class.java, EventV4ParticipantFriends::class.java,
          EventParticipants::class.java, List::class.java, EventRating::class.java,
          Boolean::class.javaObjectType, EventTickets::class.java, EventPrices::class.java,
          EventAttributes::class.java, EventRefund::class.java, String::class.java,
          Int::class.javaPrimitiveType, Line::class.java, EventV4CrewDetails::class.java,
          String::class.java, EventV4CoHostRequest::class.java, List::class.java, List::class.java,
          Tag::class.java, Tag::class.java, List::class.java, Tag::class.java, List::class.java,
          String::class.java, Tag::class.java, List::class.java, BaseComehomer::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          List::class.java, EventActionState::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the looked-up constructor so later calls skip getDeclaredConstructor. The
        // signature lists the 41 property types in declaration order, then the two int masks and
        // the marker type, and it must stay in step with the argument list below.
        this.constructorRef = it
      }
      // Arguments follow the signature order: the 41 properties, then mask0 and mask1, then null
      // for the marker parameter. Required properties are still checked here, so a missing id
      // throws before any instance is created.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          currency ?: throw Util.missingProperty("currency", "currency", reader),
          covers ?: throw Util.missingProperty("covers", "covers", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          dates,
          organizer ?: throw Util.missingProperty("organizer", "organizer", reader),
          ages ?: throw Util.missingProperty("ages", "ages", reader),
          languages,
          location ?: throw Util.missingProperty("location", "location", reader),
          participant_friends,
          participants ?: throw Util.missingProperty("participants", "participants", reader),
          perks ?: throw Util.missingProperty("perks", "perks", reader),
          rating ?: throw Util.missingProperty("rating", "rating", reader),
          green_pass_required,
          tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
          prices ?: throw Util.missingProperty("prices", "prices", reader),
          attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
          refund ?: throw Util.missingProperty("refund", "refund", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          followers ?: throw Util.missingProperty("followers", "followers", reader),
          line ?: throw Util.missingProperty("line", "line", reader),
          crew_details,
          main_chat_channel_url,
          co_host_request,
          organizers,
          location_types,
          subject,
          activity,
          additional_activities,
          mood,
          additional_tags,
          needed_from_guests,
          line_tag ?: throw Util.missingProperty("line_tag", "line_tag", reader),
          invitationTickets,
          buyer,
          can_be_bought_for_friends,
          prospect_management,
          max_purchasable_tickets,
          components,
          action_state,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes a name for every property in the same order as options, and hands null values to the
   * writer like any other value. Several keys differ from the property names: invitation_tickets,
   * can_be_bought_for_friends, prospect_management, max_purchasable_tickets, components and
   * action_state come from invitationTickets, canBeBoughtForFriends, hostCanContactEventFollowers,
   * maxPurchasableTickets, sections and actionState.
   */
  override fun toJson(writer: JsonWriter, value_: EventOffline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("covers")
    listOfStringAdapter.toJson(writer, value_.covers)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("dates")
    nullableEventDatesAdapter.toJson(writer, value_.dates)
    writer.name("organizer")
    eventOrganizerAdapter.toJson(writer, value_.organizer)
    writer.name("ages")
    ageRangeAdapter.toJson(writer, value_.ages)
    writer.name("languages")
    nullableListOfStringAdapter.toJson(writer, value_.languages)
    writer.name("location")
    offlineEventLocationAdapter.toJson(writer, value_.location)
    writer.name("participant_friends")
    nullableEventV4ParticipantFriendsAdapter.toJson(writer, value_.participant_friends)
    writer.name("participants")
    eventParticipantsAdapter.toJson(writer, value_.participants)
    writer.name("perks")
    listOfStringAdapter.toJson(writer, value_.perks)
    writer.name("rating")
    eventRatingAdapter.toJson(writer, value_.rating)
    writer.name("green_pass_required")
    nullableBooleanAdapter.toJson(writer, value_.green_pass_required)
    writer.name("tickets")
    eventTicketsAdapter.toJson(writer, value_.tickets)
    writer.name("prices")
    eventPricesAdapter.toJson(writer, value_.prices)
    writer.name("attributes")
    eventAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("refund")
    eventRefundAdapter.toJson(writer, value_.refund)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("followers")
    intAdapter.toJson(writer, value_.followers)
    writer.name("line")
    lineAdapter.toJson(writer, value_.line)
    writer.name("crew_details")
    nullableEventV4CrewDetailsAdapter.toJson(writer, value_.crew_details)
    writer.name("main_chat_channel_url")
    nullableStringAdapter.toJson(writer, value_.main_chat_channel_url)
    writer.name("co_host_request")
    nullableEventV4CoHostRequestAdapter.toJson(writer, value_.co_host_request)
    writer.name("organizers")
    nullableListOfEventOrganizerAdapter.toJson(writer, value_.organizers)
    writer.name("location_types")
    nullableListOfTagAdapter.toJson(writer, value_.location_types)
    writer.name("subject")
    nullableTagAdapter.toJson(writer, value_.subject)
    writer.name("activity")
    nullableTagAdapter.toJson(writer, value_.activity)
    writer.name("additional_activities")
    nullableListOfTagAdapter.toJson(writer, value_.additional_activities)
    writer.name("mood")
    nullableTagAdapter.toJson(writer, value_.mood)
    writer.name("additional_tags")
    nullableListOfTagAdapter.toJson(writer, value_.additional_tags)
    writer.name("needed_from_guests")
    nullableStringAdapter.toJson(writer, value_.needed_from_guests)
    writer.name("line_tag")
    tagAdapter.toJson(writer, value_.line_tag)
    // The key is snake_case although the property is invitationTickets; it must match options
    // index 34 for the output to read back.
    writer.name("invitation_tickets")
    listOfInvitationTicketAdapter.toJson(writer, value_.invitationTickets)
    writer.name("buyer")
    nullableBaseComehomerAdapter.toJson(writer, value_.buyer)
    writer.name("can_be_bought_for_friends")
    nullableBooleanAdapter.toJson(writer, value_.canBeBoughtForFriends)
    // prospect_management is written from hostCanContactEventFollowers, which is the parameter
    // that fromJson fills from this key at index 37.
    writer.name("prospect_management")
    nullableBooleanAdapter.toJson(writer, value_.hostCanContactEventFollowers)
    // Always written as a plain int, so output read back by fromJson clears mask1 bit 6 instead of
    // falling back to the default.
    writer.name("max_purchasable_tickets")
    intAdapter.toJson(writer, value_.maxPurchasableTickets)
    // sections is written under components, the only key the reader maps back to that parameter.
    writer.name("components")
    nullableListOfEventDetailSectionAdapter.toJson(writer, value_.sections)
    writer.name("action_state")
    nullableEventActionStateAdapter.toJson(writer, value_.actionState)
    // Closes the object opened by beginObject; every call in between must be a name followed by
    // exactly one value, or the writer rejects the nesting.
    writer.endObject()
  }
}
