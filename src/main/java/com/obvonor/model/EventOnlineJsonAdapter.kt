/*
 * Converts EventOnline values to and from JSON objects with Moshi, handing each property to a
 * child adapter fetched from the Moshi instance when this adapter is built. Reading matches each
 * key against a fixed name table by index and stores the value in a local. It rejects explicit
 * nulls for non-null properties and records in two bit masks whether the three masked properties
 * were present. After the object closes, it calls the constructor directly when all three were
 * seen; otherwise it hands the masks to a cached reflective constructor so the class's declared
 * defaults fill the gaps. Writing emits every property under the same keys, in the same order as
 * the name table.
 */
package com.obvonor.model

import com.obvonor.model.event.EventDetailSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * One child adapter is held per distinct declared type and reused on every call, so properties
 * with the same type and nullability share an adapter; for example, stringAdapter reads id,
 * currency, description and title.
 */
class EventOnlineJsonAdapter(moshi: Moshi) : JsonAdapter<EventOnline>() {
  /**
   * Positions in this table are the indices that selectName returns and the when branches switch
   * on, so inserting or reordering a name shifts every branch after it. Index 37,
   * prospect_management, fills prospectManagement, and index 39, components, fills sections.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "status", "currency", "covers", "description", "dates", "organizer", "ages",
      "languages", "location", "participant_friends", "participants", "perks",
      "rating", "tickets", "prices", "green_pass_required", "attributes",
      "refund", "title", "followers", "line", "crew_details",
      "main_chat_channel_url", "co_host_request", "organizers",
      "location_types", "subject", "activity", "additional_activities", "mood",
      "additional_tags", "needed_from_guests", "line_tag",
      "invitation_tickets", "buyer", "can_be_bought_for_friends",
      "prospect_management", "max_purchasable_tickets", "components",
      "action_state")

  /**
   * The third argument is a field name that Moshi uses only to label an error if no adapter can be
   * found; it does not pick a JSON key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Int::class.java is the primitive int type; this adapter reads status, followers and
   * max_purchasable_tickets, and each of their branches rejects null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  /**
   * Reads covers and perks, whose branches reject null; languages, which may be null, uses the
   * separately typed nullable adapter below.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "covers")

  private val nullableEventDatesAdapter: JsonAdapter<EventDates?> =
      moshi.adapter(EventDates::class.java, emptySet(), "dates")

  private val eventOrganizerAdapter: JsonAdapter<EventOrganizer> =
      moshi.adapter(EventOrganizer::class.java, emptySet(), "organizer")

  private val ageRangeAdapter: JsonAdapter<AgeRange> = moshi.adapter(AgeRange::class.java,
      emptySet(), "ages")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "languages")

  private val onlineEventLocationAdapter: JsonAdapter<OnlineEventLocation> =
      moshi.adapter(OnlineEventLocation::class.java, emptySet(), "location")

  private val nullableEventV4ParticipantFriendsAdapter: JsonAdapter<EventV4ParticipantFriends?> =
      moshi.adapter(EventV4ParticipantFriends::class.java, emptySet(), "participant_friends")

  private val eventParticipantsAdapter: JsonAdapter<EventParticipants> =
      moshi.adapter(EventParticipants::class.java, emptySet(), "participants")

  private val eventRatingAdapter: JsonAdapter<EventRating> =
      moshi.adapter(EventRating::class.java, emptySet(), "rating")

  private val eventTicketsAdapter: JsonAdapter<EventTickets> =
      moshi.adapter(EventTickets::class.java, emptySet(), "tickets")

  private val eventPricesAdapter: JsonAdapter<EventPrices> =
      moshi.adapter(EventPrices::class.java, emptySet(), "prices")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null comes back as null;
   * green_pass_required, can_be_bought_for_friends and prospect_management all share it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "green_pass_required")

  private val eventAttributesAdapter: JsonAdapter<EventAttributes> =
      moshi.adapter(EventAttributes::class.java, emptySet(), "attributes")

  private val eventRefundAdapter: JsonAdapter<EventRefund> =
      moshi.adapter(EventRefund::class.java, emptySet(), "refund")

  private val lineAdapter: JsonAdapter<Line> = moshi.adapter(Line::class.java, emptySet(),
      "line")

  private val nullableEventV4CrewDetailsAdapter: JsonAdapter<EventV4CrewDetails?> =
      moshi.adapter(EventV4CrewDetails::class.java, emptySet(), "crew_details")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "main_chat_channel_url")

  private val nullableEventV4CoHostRequestAdapter: JsonAdapter<EventV4CoHostRequest?> =
      moshi.adapter(EventV4CoHostRequest::class.java, emptySet(), "co_host_request")

  private val nullableListOfEventOrganizerAdapter: JsonAdapter<List<EventOrganizer>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventOrganizer::class.java),
      emptySet(), "organizers")

  private val nullableListOfTagAdapter: JsonAdapter<List<Tag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(),
      "location_types")

  /**
   * Reads subject, activity and mood, which may be null; line_tag goes through tagAdapter below
   * because its branch rejects null.
   */
  private val nullableTagAdapter: JsonAdapter<Tag?> = moshi.adapter(Tag::class.java, emptySet(),
      "subject")

  private val tagAdapter: JsonAdapter<Tag> = moshi.adapter(Tag::class.java, emptySet(), "line_tag")

  /**
   * Its branch rejects an explicit null, but the key may be absent, and mask1 records whether it
   * appeared.
   */
  private val listOfInvitationTicketAdapter: JsonAdapter<List<InvitationTicket>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InvitationTicket::class.java),
      emptySet(), "invitationTickets")

  private val nullableBaseComehomerAdapter: JsonAdapter<BaseComehomer?> =
      moshi.adapter(BaseComehomer::class.java, emptySet(), "buyer")

  private val nullableListOfEventDetailSectionAdapter: JsonAdapter<List<EventDetailSection>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EventDetailSection::class.java),
      emptySet(), "sections")

  /**
   * The names given here, such as actionState and sections, are property names rather than JSON
   * keys and only label lookup errors.
   */
  private val nullableEventActionStateAdapter: JsonAdapter<EventActionState?> =
      moshi.adapter(EventActionState::class.java, emptySet(), "actionState")

  @Volatile
  private var constructorRef: Constructor<EventOnline>? = null
  /**
   * A required property fails as soon as it is read as JSON null, and again after the object if
   * its key never appeared. A nullable property stays null when its key is absent.
   */
  override fun fromJson(reader: JsonReader): EventOnline {
    // Starts at 0 rather than null so the reflective path always passes a non-null Integer into
    // this primitive int slot; when the key is absent, its mask bit stays set and the
    // constructor's default replaces this 0.
    var maxPurchasableTickets: Int? = 0
    // Bit i stands for constructor parameter i. A set bit means "use the default", so -1 starts
    // every parameter as defaulted, and a read branch clears only its own bit; only bit 8 of this
    // mask, for languages, is ever cleared.
    var mask0 = -1
    // Covers parameters 32 and up: invitation_tickets is parameter 34, so it clears bit 34 - 32 =
    // 2 (0xfffffffb), and max_purchasable_tickets is parameter 38, so it clears bit 6
    // (0xffffffbf).
    var mask1 = -1
    reader.beginObject()
    // Each property waits in a nullable local until the object ends, so null means "never read"
    // or, for nullable properties, "read as JSON null".
    var id: String? = null
    var status: Int? = null
    var currency: String? = null
    var covers: List<String>? = null
    var description: String? = null
    var dates: EventDates? = null
    var organizer: EventOrganizer? = null
    var ages: AgeRange? = null
    var languages: List<String>? = null
    var location: OnlineEventLocation? = null
    var participantFriends: EventV4ParticipantFriends? = null
    var participants: EventParticipants? = null
    var perks: List<String>? = null
    var rating: EventRating? = null
    var tickets: EventTickets? = null
    var prices: EventPrices? = null
    var greenPassRequired: Boolean? = null
    var attributes: EventAttributes? = null
    var refund: EventRefund? = null
    var title: String? = null
    var followers: Int? = null
    var line: Line? = null
    var crewDetails: EventV4CrewDetails? = null
    var mainChatChannelUrl: String? = null
    var coHostRequest: EventV4CoHostRequest? = null
    var organizers: List<EventOrganizer>? = null
    var locationTypes: List<Tag>? = null
    var subject: Tag? = null
    var activity: Tag? = null
    var additionalActivities: List<Tag>? = null
    var mood: Tag? = null
    var additionalTags: List<Tag>? = null
    var neededFromGuests: String? = null
    var lineTag: Tag? = null
    var invitationTickets: List<InvitationTicket>? = null
    var buyer: BaseComehomer? = null
    var canBeBoughtForFriends: Boolean? = null
    var prospectManagement: Boolean? = null
    var sections: List<EventDetailSection>? = null
    var actionState: EventActionState? = null
    // A duplicate key overwrites the earlier value, and clearing a mask bit twice changes nothing
    // further.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is skipped together with its whole value, nested objects included, so
          // extra fields do not fail the read.
          reader.skipName()
          reader.skipValue()
        }
        // unexpectedNull names both the Kotlin property and the JSON key in its error.
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          status = intAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        2 -> {
          currency = stringAdapter.fromJson(reader)
          if (currency == null) {
            throw Util.unexpectedNull("currency", "currency", reader)
          }
        }
        3 -> {
          covers = listOfStringAdapter.fromJson(reader)
          if (covers == null) {
            throw Util.unexpectedNull("covers", "covers", reader)
          }
        }
        4 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        // dates accepts null and clears no mask bit, so an absent key and an explicit null both
        // leave it null.
        5 -> dates = nullableEventDatesAdapter.fromJson(reader)
        6 -> {
          organizer = eventOrganizerAdapter.fromJson(reader)
          if (organizer == null) {
            throw Util.unexpectedNull("organizer", "organizer", reader)
          }
        }
        7 -> {
          ages = ageRangeAdapter.fromJson(reader)
          if (ages == null) {
            throw Util.unexpectedNull("ages", "ages", reader)
          }
        }
        8 -> {
          languages = nullableListOfStringAdapter.fromJson(reader)
          // Marks languages as supplied even when its value is JSON null, so that explicit null
          // reaches the constructor instead of the default.
          mask0 = mask0 and 0xfffffeff.toInt()
          }
        9 -> {
          location = onlineEventLocationAdapter.fromJson(reader)
          if (location == null) {
            throw Util.unexpectedNull("location", "location", reader)
          }
        }
        10 -> participantFriends = nullableEventV4ParticipantFriendsAdapter.fromJson(reader)
        11 -> {
          participants = eventParticipantsAdapter.fromJson(reader)
          if (participants == null) {
            throw Util.unexpectedNull("participants", "participants", reader)
          }
        }
        12 -> {
          perks = listOfStringAdapter.fromJson(reader)
          if (perks == null) {
            throw Util.unexpectedNull("perks", "perks", reader)
          }
        }
        13 -> {
          rating = eventRatingAdapter.fromJson(reader)
          if (rating == null) {
            throw Util.unexpectedNull("rating", "rating", reader)
          }
        }
        14 -> {
          tickets = eventTicketsAdapter.fromJson(reader)
          if (tickets == null) {
            throw Util.unexpectedNull("tickets", "tickets", reader)
          }
        }
        15 -> {
          prices = eventPricesAdapter.fromJson(reader)
          if (prices == null) {
            throw Util.unexpectedNull("prices", "prices", reader)
          }
        }
        16 -> greenPassRequired = nullableBooleanAdapter.fromJson(reader)
        17 -> {
          attributes = eventAttributesAdapter.fromJson(reader)
          if (attributes == null) {
            throw Util.unexpectedNull("attributes", "attributes", reader)
          }
        }
        18 -> {
          refund = eventRefundAdapter.fromJson(reader)
          if (refund == null) {
            throw Util.unexpectedNull("refund", "refund", reader)
          }
        }
        19 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        20 -> {
          followers = intAdapter.fromJson(reader)
          if (followers == null) {
            throw Util.unexpectedNull("followers", "followers", reader)
          }
        }
        21 -> {
          line = lineAdapter.fromJson(reader)
          if (line == null) {
            throw Util.unexpectedNull("line", "line", reader)
          }
        }
        // Indices 22 through 32 are all nullable and unmasked: each value, null included, is
        // stored as read, and an absent key leaves the local null.
        22 -> crewDetails = nullableEventV4CrewDetailsAdapter.fromJson(reader)
        23 -> mainChatChannelUrl = nullableStringAdapter.fromJson(reader)
        24 -> coHostRequest = nullableEventV4CoHostRequestAdapter.fromJson(reader)
        25 -> organizers = nullableListOfEventOrganizerAdapter.fromJson(reader)
        26 -> locationTypes = nullableListOfTagAdapter.fromJson(reader)
        27 -> subject = nullableTagAdapter.fromJson(reader)
        28 -> activity = nullableTagAdapter.fromJson(reader)
        29 -> additionalActivities = nullableListOfTagAdapter.fromJson(reader)
        30 -> mood = nullableTagAdapter.fromJson(reader)
        31 -> additionalTags = nullableListOfTagAdapter.fromJson(reader)
        32 -> neededFromGuests = nullableStringAdapter.fromJson(reader)
        33 -> {
          lineTag = tagAdapter.fromJson(reader)
          if (lineTag == null) {
            throw Util.unexpectedNull("line_tag", "line_tag", reader)
          }
        }
        34 -> {
          invitationTickets = listOfInvitationTicketAdapter.fromJson(reader)
          if (invitationTickets == null) {
            throw Util.unexpectedNull("invitationTickets", "invitation_tickets", reader)
          }
          // Clears the bit only after the null check passes, so a cleared bit always means a
          // non-null list was read.
          mask1 = mask1 and 0xfffffffb.toInt()
          }
        // Indices 35 through 37 are nullable with no mask bit.
        35 -> buyer = nullableBaseComehomerAdapter.fromJson(reader)
        36 -> canBeBoughtForFriends = nullableBooleanAdapter.fromJson(reader)
        37 -> prospectManagement = nullableBooleanAdapter.fromJson(reader)
        38 -> {
          maxPurchasableTickets = intAdapter.fromJson(reader)
          if (maxPurchasableTickets == null) {
            throw Util.unexpectedNull("maxPurchasableTickets",
                "max_purchasable_tickets", reader)
          }
          // Like invitation_tickets, this clears its bit only after a non-null number replaced the
          // initial 0.
          mask1 = mask1 and 0xffffffbf.toInt()
          }
        // Indices 39 and 40 are nullable and unmasked; components is stored as sections.
        39 -> sections = nullableListOfEventDetailSectionAdapter.fromJson(reader)
        40 -> actionState = nullableEventActionStateAdapter.fromJson(reader)
      }
    }
    // Runs after the loop so the reader ends up past this object's closing brace for whatever
    // reads next.
    reader.endObject()
    // The masks equal these values only when languages, invitation_tickets and
    // max_purchasable_tickets were all read, so no default is needed and the plain constructor is
    // called. For example, an object that lacks only languages leaves mask0 at -1 and takes the
    // reflective path.
    if (mask0 == 0xfffffeff.toInt() && mask1 == 0xffffffbb.toInt()) {
      // These checks repeat the loop's null checks, turning the locals into non-null smart casts
      // and reporting required keys that never appeared as missingProperty.
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }

      if (status == null) {
        throw Util.missingProperty("status", "status", reader)
      }

      // Holds the checked status as a non-null Int for the constructor's primitive parameter;
      // followersInt does the same.
      val statusInt = status

      if (currency == null) {
        throw Util.missingProperty("currency", "currency", reader)
      }

      if (covers == null) {
        throw Util.missingProperty("covers", "covers", reader)
      }

      if (description == null) {
        throw Util.missingProperty("description", "description", reader)
      }

      if (organizer == null) {
        throw Util.missingProperty("organizer", "organizer", reader)
      }

      if (ages == null) {
        throw Util.missingProperty("ages", "ages", reader)
      }

      if (location == null) {
        throw Util.missingProperty("location", "location", reader)
      }

      if (participants == null) {
        throw Util.missingProperty("participants", "participants", reader)
      }

      if (perks == null) {
        throw Util.missingProperty("perks", "perks", reader)
      }

      if (rating == null) {
        throw Util.missingProperty("rating", "rating", reader)
      }

      if (tickets == null) {
        throw Util.missingProperty("tickets", "tickets", reader)
      }

      if (prices == null) {
        throw Util.missingProperty("prices", "prices", reader)
      }

      if (attributes == null) {
        throw Util.missingProperty("attributes", "attributes", reader)
      }

      if (refund == null) {
        throw Util.missingProperty("refund", "refund", reader)
      }

      if (title == null) {
        throw Util.missingProperty("title", "title", reader)
      }

      if (followers == null) {
        throw Util.missingProperty("followers", "followers", reader)
      }

      val followersInt = followers

      if (line == null) {
        throw Util.missingProperty("line", "line", reader)
      }

      // line_tag is the last required key; every property after it is either nullable or masked,
      // so none needs a check here.
      if (lineTag == null) {
        throw Util.missingProperty("line_tag", "line_tag", reader)
      }

      // Cannot be null on this path: it started at 0, its branch throws on null, and the mask
      // shows it was read.
      val maxPurchasableTicketsInt = maxPurchasableTickets!!
      // The arguments follow the constructor's parameter order, which matches the name table index
      // for index; the cast is sound because the mask shows invitationTickets was read non-null.
      return EventOnline(
          id, statusInt, currency, covers, description, dates, organizer, ages, languages,
          location, participantFriends, participants, perks, rating, tickets, prices,
          greenPassRequired, attributes, refund, title, followersInt, line, crewDetails,
          mainChatChannelUrl, coHostRequest, organizers, locationTypes, subject, activity,
          additionalActivities, mood, additionalTags, neededFromGuests, lineTag,
          invitationTickets as List<InvitationTicket>,
          buyer, canBeBoughtForFriends, prospectManagement, maxPurchasableTicketsInt, sections,
          actionState)
    } else {
      // Reads the volatile field once so that the rest of this branch uses one reference.
      val localConstructor: Constructor<EventOnline>? = this.constructorRef
      val constructor: Constructor<EventOnline>
      if (localConstructor == null) {
          // Looks up Kotlin's synthetic default-argument constructor: the 41 property types in
          // declaration order, with primitive int for status, followers and maxPurchasableTickets,
          // then two int masks and the marker type. Any change to the property list or types has
          // to be mirrored here, or the lookup throws NoSuchMethodException.
          constructor = EventOnline::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType,String::class.java, List::class.java, String::class.java, EventDates::class.java, EventOrganizer::class.java, AgeRange::class.java, List::class.java, OnlineEventLocation::class.java, EventV4ParticipantFriends::class.java, EventParticipants::class.java, List::class.java, EventRating::class.java, EventTickets::class.java, EventPrices::class.java, Boolean::class.javaObjectType, EventAttributes::class.java, EventRefund::class.java, String::class.java, Int::class.javaPrimitiveType, Line::class.java, EventV4CrewDetails::class.java, String::class.java, EventV4CoHostRequest::class.java, List::class.java, List::class.java, Tag::class.java, Tag::class.java, List::class.java, Tag::class.java, List::class.java, String::class.java, Tag::class.java, List::class.java, BaseComehomer::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, List::class.java, EventActionState::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
      } else {
        constructor = localConstructor
      }

      // A parameter whose mask bit is still set receives its declared default, so a null
      // invitationTickets or the initial 0 count is ignored when absent. Required properties still
      // throw missingProperty first, and the trailing null fills the marker parameter.
      val resultInstance = constructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        (status ?: throw Util.missingProperty("status", "status", reader)).toInt(),
        currency ?: throw Util.missingProperty("currency", "currency", reader),
        covers ?: throw Util.missingProperty("covers", "covers", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        dates,
        organizer ?: throw Util.missingProperty("organizer", "organizer", reader),
        ages ?: throw Util.missingProperty("ages", "ages", reader),
        languages,
        location ?: throw Util.missingProperty("location", "location", reader),
        participantFriends,
        participants ?: throw Util.missingProperty("participants", "participants", reader),
        perks ?: throw Util.missingProperty("perks", "perks", reader),
        rating ?: throw Util.missingProperty("rating", "rating", reader),
        tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
        prices ?: throw Util.missingProperty("prices", "prices", reader),
        greenPassRequired,
        attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        refund ?: throw Util.missingProperty("refund", "refund", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        (followers ?: throw Util.missingProperty("followers", "followers", reader)).toInt(),
        line ?: throw Util.missingProperty("line", "line", reader),
        crewDetails,
        mainChatChannelUrl,
        coHostRequest,
        organizers,
        locationTypes,
        subject,
        activity,
        additionalActivities,
        mood,
        additionalTags,
        neededFromGuests,
        lineTag ?: throw Util.missingProperty("line_tag",
            "line_tag", reader),
        invitationTickets,
        buyer,
        canBeBoughtForFriends,
        prospectManagement,
        maxPurchasableTickets,
        sections,
        actionState,
        mask0,
        mask1,
        null)
        // The instance built through reflection is returned without further checks.
        return resultInstance
    }
  }

  /**
   * Keys are written in the name table's order and spelling, so output read back through fromJson
   * maps each key to the same property.
   */
  override fun toJson(writer: JsonWriter, value_: EventOnline?) {
    // A null value is refused; wrapping this adapter with nullSafe() writes JSON null instead.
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
    // A nullable property is written through a nullable adapter, which emits JSON null; unless the
    // writer serializes nulls, Moshi then drops the key as well.
    nullableEventDatesAdapter.toJson(writer, value_.dates)
    writer.name("organizer")
    eventOrganizerAdapter.toJson(writer, value_.organizer)
    writer.name("ages")
    ageRangeAdapter.toJson(writer, value_.ages)
    writer.name("languages")
    nullableListOfStringAdapter.toJson(writer, value_.languages)
    writer.name("location")
    onlineEventLocationAdapter.toJson(writer, value_.location)
    writer.name("participant_friends")
    nullableEventV4ParticipantFriendsAdapter.toJson(writer, value_.participant_friends)
    writer.name("participants")
    eventParticipantsAdapter.toJson(writer, value_.participants)
    writer.name("perks")
    listOfStringAdapter.toJson(writer, value_.perks)
    writer.name("rating")
    eventRatingAdapter.toJson(writer, value_.rating)
    writer.name("tickets")
    eventTicketsAdapter.toJson(writer, value_.tickets)
    writer.name("prices")
    eventPricesAdapter.toJson(writer, value_.prices)
    writer.name("green_pass_required")
    nullableBooleanAdapter.toJson(writer, value_.green_pass_required)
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
    writer.name("invitation_tickets")
    // The property invitationTickets goes out under invitation_tickets, option index 34.
    listOfInvitationTicketAdapter.toJson(writer, value_.invitationTickets)
    writer.name("buyer")
    nullableBaseComehomerAdapter.toJson(writer, value_.buyer)
    writer.name("can_be_bought_for_friends")
    nullableBooleanAdapter.toJson(writer, value_.canBeBoughtForFriends)
    writer.name("prospect_management")
    // The property hostCanContactEventFollowers is written under prospect_management, the key
    // whose value fromJson passes as constructor parameter 37.
    nullableBooleanAdapter.toJson(writer, value_.hostCanContactEventFollowers)
    writer.name("max_purchasable_tickets")
    // Always writes a number, so this key is present whenever the output is read back.
    intAdapter.toJson(writer, value_.maxPurchasableTickets)
    writer.name("components")
    // sections is written under components, option index 39, so it reads back into the same
    // parameter.
    nullableListOfEventDetailSectionAdapter.toJson(writer, value_.sections)
    writer.name("action_state")
    nullableEventActionStateAdapter.toJson(writer, value_.actionState)
    writer.endObject()
  }

  /**
   * A capacity of 33 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 11 for "EventOnline" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("EventOnline").append(')')
  }
}
