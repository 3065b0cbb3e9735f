/*
 * Defines the user profile model that the app decodes from JSON and passes between Android
 * components as a Parcel. Enum constants carry both Gson and Moshi name annotations, so either
 * library maps them to the same lowercase wire strings. Each Parcelable type writes its fields in
 * a fixed order and reads them back in exactly that order in its Parcel constructor. Enums travel
 * as ordinals with -1 for null, and boxed values go through writeValue so that null survives the
 * round trip. makeClone uses that same write-then-read path to build a copy, and equals and
 * hashCode compare the fields one by one.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentevia.api.cs.model.hangout.HangoutStatus;
import com.fentevia.api.cs.model.user.DaysOfWeek;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

import java.util.List;
import java.util.Objects;

/**
 * A User extends BaseUser, which supplies the id and the blocked-by state used here. Most fields
 * are boxed or object types, so null means the server did not send the value. The Parcel
 * constructor, writeToParcel, equals and hashCode each list the fields again; adding a field means
 * touching each of them, and the parcel write and read sequences must stay in step.
 */
public class User extends BaseUser
		implements Parcelable {

	public enum Gender {
		@SerializedName("male")
		@Json(name = "male")
		MALE,
		@SerializedName("female")
		@Json(name = "female")
		FEMALE,
		@SerializedName("other")
		@Json(name = "other")
		OTHER
	}

	/**
	 * Describes the relation between the current user and this profile, including which side
	 * blocked or requested. User parcels it by ordinal, and canSendRequest decides from it whether
	 * a new friend request may be offered.
	 */
	public enum FriendStatus {
		@SerializedName("accepted")
		@Json(name = "accepted")
		ACCEPTED,
		@SerializedName("ignored")
		@Json(name = "ignored")
		IGNORED,
		@SerializedName("blocked_by_them")
		@Json(name = "blocked_by_them")
		BLOCKED_BY_THEM,
		@SerializedName("blocked_by_me")
		@Json(name = "blocked_by_me")
		BLOCKED_BY_ME,
		@SerializedName("requested")
		@Json(name = "requested")
		REQUESTED,
		@SerializedName("offered")
		@Json(name = "offered")
		OFFERED,
		@SerializedName("not_friends")
		@Json(name = "not_friends")
		NOT_FRIENDS;

		/**
		 * Returns true only for OFFERED, NOT_FRIENDS and IGNORED. ACCEPTED, REQUESTED and both
		 * blocked states fall out of the switch to false. For example, canSendRequest on REQUESTED
		 * is false and on IGNORED is true. Any constant added later also returns false unless it
		 * is added to these cases.
		 */
		public boolean canSendRequest() {
			switch (this) {
				case OFFERED:
				case NOT_FRIENDS:
				case IGNORED:
					return true;
			}
			return false;
		}
	}

	/**
	 * Membership parcels this enum as an ordinal, and the Parcel constructor indexes values() with
	 * it. setMembership(boolean) picks BASIC or NONE from it when no membership exists yet.
	 */
	public enum MembershipType {
		@SerializedName("none")
		@Json(name = "none")
		NONE,
		@SerializedName("free")
		@Json(name = "free")
		FREE,
		@SerializedName("basic")
		@Json(name = "basic")
		BASIC,
		@SerializedName("plus")
		@Json(name = "plus")
		PLUS,
		@SerializedName("contribution")
		@Json(name = "contribution")
		CONTRIBUTION
	}

	/**
	 * Holds membership flags as boxed Booleans, so each flag can be null as well as true or false.
	 * User replaces the whole object in setMembership rather than changing its fields, and the
	 * class has no setters.
	 */
	public static class Membership
			implements Parcelable {

		/**
		 * The public no-argument constructor leaves enabled, isMember and type null and
		 * isPartOfPlusExperiment false, which is the state a JSON decoder starts from before it
		 * fills the fields.
		 */
		public Membership() {
		}

		/**
		 * Used only by User.setMembership to build a new instance with all four values given at
		 * once.
		 */
		private Membership(boolean enabled,
				boolean isMember,
				boolean isPartOfPlusExperiment,
				MembershipType type) {
			this.enabled = enabled;
			this.isMember = isMember;
			this.isPartOfPlusExperiment = isPartOfPlusExperiment;
			this.type = type;
		}

		/**
		 * Writes isMember before enabled. The Parcel constructor reads them in that same order, so
		 * the two must be changed together or the flags swap.
		 */
		@Override
		public void writeToParcel(Parcel parcel,
				final int flags) {
			parcel.writeValue(isMember);
			parcel.writeValue(enabled);
			parcel.writeValue(isPartOfPlusExperiment);
			// Stores the plan as its ordinal, with -1 standing for a null type. For example, PLUS
			// is written as 3 and read back as values()[3].
			parcel.writeInt(type == null ? -1 : type.ordinal());
		}

		/**
		 * Reads the values in the order writeToParcel wrote them. readValue returns null when null
		 * was written, so a missing flag stays null here and is not turned into false.
		 */
		public Membership(Parcel in) {
			isMember = (Boolean) in.readValue(Boolean.class.getClassLoader());
			enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
			isPartOfPlusExperiment = (Boolean) in.readValue(Boolean.class.getClassLoader());
			final int tmpType = in.readInt();
			// -1 maps back to null. Any other number indexes MembershipType.values() directly, so
			// the number must be an ordinal that writeToParcel produced.
			this.type = tmpType == -1 ? null : MembershipType.values()[tmpType];
		}

		/**
		 * Android uses this CREATOR to rebuild a Membership from a parcel. User reaches it through
		 * readParcelable, which finds the class by name and then calls createFromParcel.
		 */
		public static final Creator<Membership> CREATOR = new Creator<Membership>() {
			@Override
			public Membership createFromParcel(Parcel source) {
				return new Membership(source);
			}

			@Override
			public Membership[] newArray(int size) {
				return new Membership[size];
			}
		};

		/**
		 * Returns 0 because no file descriptors are written into the parcel.
		 */
		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Returns the boxed value, which may be null. Callers that unbox it straight into a
		 * boolean will throw on null.
		 */
		public Boolean isEnabled() {
			return this.enabled;
		}

		public Boolean isMember() {
			return this.isMember;
		}

		/**
		 * Unlike the other flags this one starts as false, but that default holds only for the
		 * no-argument constructor, since the parcel and private constructors both overwrite it.
		 */
		public Boolean isPartOfPlusExperiment() { return this.isPartOfPlusExperiment; }; 

		public MembershipType type() {
			return this.type;
		}

		private Boolean enabled;

		private Boolean isMember;

		/**
		 * This false default is why setMembership passes false for the experiment flag when it
		 * creates a new Membership.
		 */
		private Boolean isPartOfPlusExperiment = false;

		private MembershipType type;

		/**
		 * Two memberships are equal only when all four values match, with null equal to null. The
		 * getClass check means a subclass instance never equals a plain Membership.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			Membership that = (Membership) o;
			return
					Objects.equals(isMember, that.isMember)

							&& Objects.equals(enabled, that.enabled)

							&& Objects.equals(isPartOfPlusExperiment, that.isPartOfPlusExperiment)

							&& type == that.type;
		}

		/**
		 * Hashes the same four values that equals compares, so equal memberships produce equal
		 * hashes.
		 */
		@Override
		public int hashCode() {
			return Objects.hash(isMember, enabled, isPartOfPlusExperiment, type);
		}

	}


	public static final int GENERAL_ALBUM_INDEX = 0;
	public static final int COUCH_ALBUM_INDEX = 1;

	public static final int MAX_GUEST = 15;

	/**
	 * Builds a new User that carries only the given id (set through the BaseUser id setter) and
	 * the hangout status. Every other field is left null, so the object holds just these two
	 * values.
	 */
	public static User updateHangoutStatus(String id, HangoutStatus status) {
		User user = new User(id);
		user.setHangoutStatus(status);
		return user;
	}


	/**
	 * Like the two-argument form, but it also sets the last known location. The id, status and
	 * location are the only non-null fields of the result.
	 */
	public static User updateHangoutStatus(String id,
			Location location,
			HangoutStatus status) {
		User user = new User(id);
		user.setHangoutStatus(status);
		user.setLastKnownLocation(location);
		return user;
	}
	
	/**
	 * Returns a User with only the id and the location set. Its hangout status stays null.
	 */
	public static User updateLastKnownLocation(String id, Location location) {
		User user = new User(id);
		user.setLastKnownLocation(location);
		return user;
	}

	private String username;

	private Address address;

	/**
	 * Kept as the raw string from the server. No date parsing happens in this class.
	 */
	private String birthday;

	private String publicAge;

	private String email;

	private String avatarId;

	private String firstName;

	private String lastName;

	private String phoneNumber;


	private Gender gender;

	private String memberSince;

	/**
	 * Boxed so that a missing rate stays null rather than becoming 0.0. It is parceled with
	 * writeValue for the same reason.
	 */
	private Double responseRate;

	private Integer daysSinceLastActivity;

	private Membership membership;

	private Integer referenceCount;

	private Integer friendCount;

	private Boolean isFacebookLinked;

	private Integer photoCount;

	private String existingConversationId;

	private String existingReferenceId;

	private Boolean hasOtherOrFriendReference;

	private Boolean hasDeletedOtherOrFriendReference;

	private Boolean hasActiveCouchVisit;

	private FriendStatus friendStatus;

	private OldSchool oldSchool;

	private About about;

	private GuestPreferences guestPreferences;

	private Couch couch;

	private AlbumList albumList;

	private String emergencyContactName;

	private String emergencyContactPhone;

	private String emergencyContactEmail;

	private String emergencyContactInfo;

	private Completeness completeness;

	private Verification verification;

	/**
	 * For groups, tags and interestTags, null and an empty list stay distinct through the parcel
	 * because a separate flag int marks null.
	 */
	private List<Group> groups;

	private List<Tag> tags;

	private List<InterestTag> interestTags;

	private Experience surfExperience;

	private Experience hostExperience;

	/**
	 * Each entry pairs a country key with a count (see ExperienceCountry).
	 */
	private List<ExperienceCountry> mapExperience;
	
	private Settings settings;

	private Boolean isBookmarked;

	private HangoutStatus hangoutStatus;

	private Location lastKnownLocation;

	/**
	 * Read back through isEarnedMembershipPeriod(), which returns this value as it is, null
	 * included.
	 */
	private Boolean isEarnedMembershipPeriod;

	/**
	 * Leaves every field null. The String constructor below adds only the id.
	 */
	public User() {
	}

	/**
	 * Changes the member flag and keeps everything else. When no membership exists yet, it creates
	 * one with enabled true, experiment false, and type BASIC for a member or NONE otherwise. For
	 * example, setMembership(true) on a user with a null membership gives enabled=true,
	 * isMember=true, type=BASIC. When a membership exists, enabled, the experiment flag and the
	 * type are copied into a new instance, so calling setMembership(false) on a PLUS member keeps
	 * type PLUS.
	 */
	public void setMembership(boolean isMember) {
		if (membership == null) {
			this.membership = new Membership(
				true,
				isMember,
				false,
				isMember ? MembershipType.BASIC : MembershipType.NONE);
		} else {
			this.membership = new Membership(
				this.membership.enabled,
				isMember,
				this.membership.isPartOfPlusExperiment,
				membership.type());
		}
	}

	/**
	 * Same as the one-argument form, except that the caller's type always replaces the stored one,
	 * null included. Only enabled and the experiment flag carry over from an existing membership.
	 */
	public void setMembership(boolean isMember, MembershipType type) {
		if (membership == null) {
			this.membership = new Membership(
				true,
				isMember,
				false,
				type);
		} else {
			this.membership = new Membership(
				this.membership.enabled,
				isMember,
				this.membership.isPartOfPlusExperiment,
				type);
		}
	}

	/**
	 * After this call, getMembership returns null and the next setMembership call builds a new
	 * membership with enabled true.
	 */
	public void clearMembership() {
		this.membership = null;
	}

	// Parcelable Methods:

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// BaseUser writes its fields first, and User(Parcel) calls super(in) first, so the base
		// data is always at the front of the parcel. Each line below has a read partner in
		// User(Parcel) at the same position; inserting, removing or reordering a write without
		// doing the same to the read shifts every later field.
		super.writeToParcel(parcel, flags);

		parcel.writeString(username);
		parcel.writeString(firstName);
		parcel.writeString(lastName);
		parcel.writeString(avatarId);
		parcel.writeParcelable(address, 0);
		parcel.writeString(email);
		parcel.writeString(phoneNumber);
		parcel.writeString(birthday);
		// Gender goes in as its ordinal with -1 for null, matching the decoding in User(Parcel).
		parcel.writeInt(gender == null ? -1 : gender.ordinal());
		parcel.writeString(publicAge);
		parcel.writeString(memberSince);
		parcel.writeValue(responseRate);
		parcel.writeValue(daysSinceLastActivity);
		// writeParcelable stores the class name before the object's own data and handles null
		// itself, so a null membership reads back as null.
		parcel.writeParcelable(membership, 0);
		parcel.writeValue(referenceCount);
		parcel.writeValue(friendCount);
		parcel.writeValue(isFacebookLinked);
		parcel.writeValue(photoCount);
		parcel.writeString(existingConversationId);
		parcel.writeString(existingReferenceId);
		parcel.writeValue(hasActiveCouchVisit);
		// FriendStatus uses the same ordinal scheme as gender, with -1 for null.
		parcel.writeInt(friendStatus != null ? friendStatus.ordinal() : -1);
		parcel.writeParcelable(oldSchool, 0);
		parcel.writeParcelable(about, 0);
		parcel.writeParcelable(guestPreferences, 0);
		parcel.writeParcelable(couch, 0);
		parcel.writeParcelable(albumList, 0);
		parcel.writeString(emergencyContactName);
		parcel.writeString(emergencyContactPhone);
		parcel.writeString(emergencyContactEmail);
		parcel.writeString(emergencyContactInfo);
		parcel.writeParcelable(completeness, 0);
		parcel.writeParcelable(verification, 0);

		// Writes a flag before the list: 1 means null and no list follows, 0 means the list
		// follows. For example, a null groups field writes just 1, and an empty list writes 0 and
		// then an empty list.
		if (groups == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeList(groups);
		}

		if (tags == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeList(tags);
		}

		if (interestTags == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeList(interestTags);
		}

		parcel.writeParcelable(surfExperience, 0);
		parcel.writeParcelable(hostExperience, 0);
		// mapExperience has no flag int in front of it. writeList records null by itself, and
		// readArrayList returns null for it.
		parcel.writeList(mapExperience);
		parcel.writeValue(hasOtherOrFriendReference);
		parcel.writeValue(hasDeletedOtherOrFriendReference);
		// HangoutStatus and Location go through writeParcelable, so each must be Parcelable and
		// provide a CREATOR to be read back.
		parcel.writeParcelable(hangoutStatus, 0);
		parcel.writeParcelable(lastKnownLocation, 0);
		parcel.writeValue(isEarnedMembershipPeriod);
		parcel.writeValue(isBookmarked);
	}

	/**
	 * Rebuilds a User by reading every value in the order writeToParcel wrote it. Any mismatch in
	 * order or type between the two methods misreads every value after that point.
	 */
	public User(Parcel in) {
		// Must come first so that BaseUser consumes its own part of the parcel before User reads
		// its fields.
		super(in);

		// This loader lets readParcelable and readArrayList resolve the nested model classes by
		// name.
		final ClassLoader classLoader = User.class.getClassLoader();

		username = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		avatarId = in.readString();
		address = in.readParcelable(classLoader);
		email = in.readString();
		phoneNumber = in.readString();
		birthday = in.readString();
		int tmpGender = in.readInt();
		// -1 gives null, and any other number indexes Gender.values(). For example, 2 reads back
		// as OTHER.
		this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
		publicAge = in.readString();
		memberSince = in.readString();
		responseRate = (Double) in.readValue(classLoader);
		daysSinceLastActivity = (Integer) in.readValue(classLoader);
		membership = in.readParcelable(classLoader);
		referenceCount = (Integer) in.readValue(classLoader);
		friendCount = (Integer) in.readValue(classLoader);
		isFacebookLinked = (Boolean) in.readValue(classLoader);
		photoCount = (Integer) in.readValue(classLoader);
		existingConversationId = in.readString();
		existingReferenceId = in.readString();
		hasActiveCouchVisit = (Boolean) in.readValue(classLoader);
		int tmpFriendStatus = in.readInt();
		this.friendStatus = tmpFriendStatus == -1 ? null : FriendStatus.values()[tmpFriendStatus];
		oldSchool = in.readParcelable(classLoader);
		about = in.readParcelable(classLoader);
		guestPreferences = in.readParcelable(classLoader);
		couch = in.readParcelable(classLoader);
		albumList = in.readParcelable(classLoader);
		emergencyContactName = in.readString();
		emergencyContactPhone = in.readString();
		emergencyContactEmail = in.readString();
		emergencyContactInfo = in.readString();
		completeness = in.readParcelable(classLoader);
		verification = in.readParcelable(classLoader);
		// Reads the flag int that writeToParcel put in front of the list. 0 means a list follows;
		// any other value gives null without reading further.
		groups = in.readInt() == 0 ? in.readArrayList(classLoader) : null;
		tags = in.readInt() == 0 ? in.readArrayList(classLoader) : null;
		interestTags = in.readInt() == 0 ? in.readArrayList(classLoader) : null;
		surfExperience = in.readParcelable(classLoader);
		hostExperience = in.readParcelable(classLoader);
		// No flag is read here, to match the write side, which uses writeList alone for this
		// field.
		mapExperience = in.readArrayList(classLoader);
		hasOtherOrFriendReference = (Boolean) in.readValue(classLoader);
		hasDeletedOtherOrFriendReference = (Boolean) in.readValue(classLoader);
		hangoutStatus = in.readParcelable(classLoader);
		lastKnownLocation = in.readParcelable(classLoader);
		isEarnedMembershipPeriod = (Boolean) in.readValue(classLoader);
		isBookmarked = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	/**
	 * Used by Parcel.readValue in makeClone and by any component that receives a User in a Bundle
	 * or Intent.
	 */
	public static final Creator<User> CREATOR = new Creator<User>() {
		@Override
		public User createFromParcel(Parcel source) {
			return new User(source);
		}

		@Override
		public User[] newArray(int size) {
			return new User[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The id is stored through BaseUser.setId, and every other field stays null.
	 */
	public User(String userId) {
		setId(userId);
	}

	public About getAbout() {
		return about;
	}

	public Address getAddress() {
		return this.address;
	}

	public AlbumList getAlbumList() {
		return albumList;
	}

	public String getAvatarId() {
		return avatarId;
	}

	public String getBirthday() {
		return birthday;
	}

	public Completeness getCompleteness() {
		return completeness;
	}

	public Couch getCouch() {
		return couch;
	}

	public Integer getDaysSinceLastActivity() {
		return daysSinceLastActivity;
	}

	public String getEmail() {
		return email;
	}

	public String getEmergencyContactEmail() {
		return emergencyContactEmail;
	}

	public String getEmergencyContactInfo() {
		return emergencyContactInfo;
	}

	public String getEmergencyContactName() {
		return emergencyContactName;
	}

	public String getEmergencyContactPhone() {
		return emergencyContactPhone;
	}

	public String getExistingConversationId() {
		return existingConversationId;
	}

	public String getExistingReferenceId() {
		return this.existingReferenceId;
	}

	public String getFirstName() {
		return firstName;
	}

	public Integer getFriendCount() {
		return friendCount;
	}

	public FriendStatus getFriendStatus() {
		return friendStatus;
	}

	public Gender getGender() {
		return gender;
	}

	public List<Group> getGroups() {
		return groups;
	}

	public GuestPreferences getGuestPreferences() {
		return guestPreferences;
	}

	public HangoutStatus getHangoutStatus() {
		return hangoutStatus;
	}

	public Boolean getHasActiveCouchVisit() {
		return hasActiveCouchVisit;
	}

	public Experience getHostExperience() {
		return hostExperience;
	}

	public List<InterestTag> getInterestTags() {
		return interestTags;
	}

	public Location getLastKnownLocation() {
		return lastKnownLocation;
	}

	public String getLastName() {
		return lastName;
	}

	public List<ExperienceCountry> getMapExperience() {
		return mapExperience;
	}

	public String getMemberSince() {
		return memberSince;
	}

	public Membership getMembership() {
		return membership;
	}

	public OldSchool getOldSchool() {
		return oldSchool;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public Integer getPhotoCount() {
		return photoCount;
	}

	public String getPublicAge() {
		return publicAge;
	}

	public String getUsername() {
		return username;
	}

	public Integer getReferenceCount() {
		return referenceCount;
	}

	public Double getResponseRate() {
		return responseRate;
	}

	public Settings getSettings() {
		return settings;
	}

	public Experience getSurfExperience() {
		return surfExperience;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public Verification getVerification() {
		return verification;
	}

	/**
	 * Treats a null bookmark flag as false, so the result is never null.
	 */
	public boolean isBookmarked() {
		return this.isBookmarked != null && this.isBookmarked;
	}

	/**
	 * Relies only on BaseUser's blocked-by value and ignores friendStatus. The result is true when
	 * that value is ME or THEM, and false for anything else, including null.
	 */
	public boolean isBlocked() {
		return getBlockedBy() == BlockedBy.ME || getBlockedBy() == BlockedBy.THEM;
	}

	/**
	 * Null counts as not linked.
	 */
	public boolean isFacebookLinked() {
		return isFacebookLinked == null ? false : isFacebookLinked;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setAlbumList(AlbumList albumList) {
		this.albumList = albumList;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}


	public void setCompleteness(Completeness completeness) {
		this.completeness = completeness;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmergencyContactEmail(String emergencyContactEmail) {
		this.emergencyContactEmail = emergencyContactEmail;
	}

	public void setEmergencyContactInfo(String emergencyContactInfo) {
		this.emergencyContactInfo = emergencyContactInfo;
	}

	public void setEmergencyContactName(String emergencyContactName) {
		this.emergencyContactName = emergencyContactName;
	}

	public void setEmergencyContactPhone(String emergencyContactPhone) {
		this.emergencyContactPhone = emergencyContactPhone;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setFriendStatus(FriendStatus friendStatus) {
		this.friendStatus = friendStatus;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public void setHangoutStatus(HangoutStatus hangoutStatus) {
		this.hangoutStatus = hangoutStatus;
	}

	/**
	 * Stores the boxed value, so passing null returns the flag to its unknown state.
	 * isBookmarked() then reports false.
	 */
	public void setIsBookmarked(Boolean isBookmarked) {
		this.isBookmarked = isBookmarked;
	}

	public void setIsFacebookLinked(Boolean isFacebookLinked) {
		this.isFacebookLinked = isFacebookLinked;
	}

	public void setLastKnownLocation(Location lastKnownLocation) {
		this.lastKnownLocation = lastKnownLocation;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMemberSince(String memberSince) {
		this.memberSince = memberSince;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPhotoCount(Integer photoCount) {
		this.photoCount = photoCount;
	}

	public void setPublicAge(String publicAge) {
		this.publicAge = publicAge;
	}

	public void setReferenceCount(Integer referenceCount) {
		this.referenceCount = referenceCount;
	}

	public void setSettings(Settings settings) {
		this.settings = settings;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setVerification(Verification verification) {
		this.verification = verification;
	}

	/**
	 * Returns the boxed field unchanged, so the result can be null, unlike the two reference
	 * checks below, which turn null into false.
	 */
	public Boolean isEarnedMembershipPeriod() {
		return isEarnedMembershipPeriod;
	}

	/**
	 * Turns null into false, but the return type is still Boolean, so callers get a non-null
	 * value.
	 */
	public Boolean hasDeletedOtherOrFriendReference() {
		return hasDeletedOtherOrFriendReference == null ? false : hasDeletedOtherOrFriendReference;
	}

	public Boolean hasOtherOrFriendReference() {
		return hasOtherOrFriendReference == null ? false : hasOtherOrFriendReference;
	}

	/**
	 * Equal only for the exact same class, after BaseUser's equals agrees, and then field by
	 * field. Strings and nested objects use their own equals with null equal to null, and the
	 * enums gender and friendStatus compare by identity. The checks return false at the first
	 * difference.
	 */
	@Override
	@SuppressWarnings("simplifiable_if_statement")
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Delegating first means two Users whose base fields differ are never equal, whatever
		// their own fields hold.
		if (!super.equals(o)) {
			return false;
		}

		User user = (User) o;

		if (username != null ? !username.equals(user.username) : user.username != null) {
			return false;
		}
		if (firstName != null ? !firstName.equals(user.firstName) : user.firstName != null) {
			return false;
		}
		if (lastName != null ? !lastName.equals(user.lastName) : user.lastName != null) {
			return false;
		}
		if (avatarId != null ? !avatarId.equals(user.avatarId) : user.avatarId != null) return false;
		if (address != null ? !address.equals(user.address) : user.address != null) return false;
		if (email != null ? !email.equals(user.email) : user.email != null) return false;
		if (phoneNumber != null ? !phoneNumber.equals(user.phoneNumber) : user.phoneNumber != null) {
			return false;
		}
		if (birthday != null ? !birthday.equals(user.birthday) : user.birthday != null) {
			return false;
		}
		// Enum constants are singletons, so comparing with != is enough and also handles null on
		// either side.
		if (gender != user.gender) {
			return false;
		}
		if (publicAge != null ? !publicAge.equals(user.publicAge) : user.publicAge != null) {
			return false;
		}
		if (memberSince != null ? !memberSince.equals(user.memberSince) : user.memberSince != null) {
			return false;
		}
		if (responseRate != null ? !responseRate.equals(user.responseRate)
				: user.responseRate != null) {
			return false;
		}
		if (daysSinceLastActivity != null ? !daysSinceLastActivity.equals(user.daysSinceLastActivity)
				: user.daysSinceLastActivity != null) {
			return false;
		}
		if (membership != null ? !membership.equals(user.membership) : user.membership != null) {
			return false;
		}
		if (referenceCount != null ? !referenceCount.equals(user.referenceCount)
				: user.referenceCount != null) {
			return false;
		}
		if (friendCount != null ? !friendCount.equals(user.friendCount) : user.friendCount != null) {
			return false;
		}
		if (isFacebookLinked != null ? !isFacebookLinked.equals(user.isFacebookLinked)
				: user.isFacebookLinked != null) {
			return false;
		}
		if (photoCount != null ? !photoCount.equals(user.photoCount) : user.photoCount != null) {
			return false;
		}
		if (existingConversationId != null ? !existingConversationId.equals(user.existingConversationId)
				: user.existingConversationId != null) {
			return false;
		}
		if (existingReferenceId != null ? !existingReferenceId.equals(user.existingReferenceId)
				: user.existingReferenceId != null) {
			return false;
		}
		if (hasActiveCouchVisit != null ? !hasActiveCouchVisit.equals(user.hasActiveCouchVisit)
				: user.hasActiveCouchVisit != null) {
			return false;
		}
		if (friendStatus != user.friendStatus) {
			return false;
		}
		if (oldSchool != null ? !oldSchool.equals(user.oldSchool) : user.oldSchool != null) {
			return false;
		}
		if (about != null ? !about.equals(user.about) : user.about != null) {
			return false;
		}
		if (guestPreferences != null ? !guestPreferences.equals(user.guestPreferences)
				: user.guestPreferences != null) {
			return false;
		}
		if (couch != null ? !couch.equals(user.couch) : user.couch != null) {
			return false;
		}
		if (albumList != null ? !albumList.equals(user.albumList) : user.albumList != null) {
			return false;
		}
		if (emergencyContactInfo != null ? !emergencyContactInfo.equals(user.emergencyContactInfo)
				: user.emergencyContactInfo != null) {
			return false;
		}
		if (emergencyContactName != null ? !emergencyContactName.equals(user.emergencyContactName)
				: user.emergencyContactName != null) {
			return false;
		}
		if (emergencyContactEmail != null ? !emergencyContactEmail.equals(user.emergencyContactEmail)
				: user.emergencyContactEmail != null) {
			return false;
		}
		if (emergencyContactPhone != null ? !emergencyContactPhone.equals(user.emergencyContactPhone)
				: user.emergencyContactPhone != null) {
			return false;
		}
		if (completeness != null ? !completeness.equals(user.completeness)
				: user.completeness != null) {
			return false;
		}
		if (verification != null ? !verification.equals(user.verification)
				: user.verification != null) {
			return false;
		}
		if (groups != null ? !groups.equals(user.groups) : user.groups != null) {
			return false;
		}
		if (tags != null ? !tags.equals(user.tags) : user.tags != null) return false;
		if (interestTags != null ? !interestTags.equals(user.interestTags)
				: user.interestTags != null) {
			return false;
		}
		if (surfExperience != null ? !surfExperience.equals(user.surfExperience)
				: user.surfExperience != null) {
			return false;
		}
		if (hostExperience != null ? !hostExperience.equals(user.hostExperience)
				: user.hostExperience != null) {
			return false;
		}
		if (mapExperience != null ? !mapExperience.equals(user.mapExperience)
				: user.mapExperience != null) {
			return false;
		}
		if (hasOtherOrFriendReference != null ? !hasOtherOrFriendReference.equals(user.hasOtherOrFriendReference)
				: user.hasOtherOrFriendReference != null) {
			return false;
		}
		if (hasDeletedOtherOrFriendReference != null ? !hasDeletedOtherOrFriendReference.equals(user.hasDeletedOtherOrFriendReference)
				: user.hasDeletedOtherOrFriendReference != null) {
			return false;
		}
		if (hangoutStatus != null ? !hangoutStatus.equals(user.hangoutStatus)
				: user.hangoutStatus != null) {
			return false;
		}
		if (lastKnownLocation != null ? !lastKnownLocation.equals(user.lastKnownLocation)
				: user.lastKnownLocation != null) {
			return false;
		}
		if (isBookmarked != null ? !isBookmarked.equals(user.isBookmarked) : user.isBookmarked != null) {
			return false;
		}
		// The last check returns the comparison directly instead of going through another if
		// block.
		return isEarnedMembershipPeriod != null ? isEarnedMembershipPeriod.equals(user.isEarnedMembershipPeriod) : user.isEarnedMembershipPeriod == null;
	}

	/**
	 * Starts from BaseUser's hash and folds in each field with the factor 31, using 0 for null.
	 * Its field list matches the one equals compares, so equal Users produce equal hashes. The
	 * value wraps silently on int overflow, which is expected.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (username != null ? username.hashCode() : 0);
		result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
		result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
		result = 31 * result + (avatarId != null ? avatarId.hashCode() : 0);
		result = 31 * result + (address != null ? address.hashCode() : 0);
		result = 31 * result + (email != null ? email.hashCode() : 0);
		result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
		result = 31 * result + (birthday != null ? birthday.hashCode() : 0);
		result = 31 * result + (gender != null ? gender.hashCode() : 0);
		result = 31 * result + (publicAge != null ? publicAge.hashCode() : 0);
		result = 31 * result + (memberSince != null ? memberSince.hashCode() : 0);
		result = 31 * result + (responseRate != null ? responseRate.hashCode() : 0);
		result = 31 * result + (daysSinceLastActivity != null ? daysSinceLastActivity.hashCode() : 0);
		result = 31 * result + (membership != null ? membership.hashCode() : 0);
		result = 31 * result + (referenceCount != null ? referenceCount.hashCode() : 0);
		result = 31 * result + (friendCount != null ? friendCount.hashCode() : 0);
		result = 31 * result + (isFacebookLinked != null ? isFacebookLinked.hashCode() : 0);
		result = 31 * result + (photoCount != null ? photoCount.hashCode() : 0);
		result = 31 * result + (existingConversationId != null ? existingConversationId.hashCode() : 0);
		result = 31 * result + (existingReferenceId != null ? existingReferenceId.hashCode() : 0);
		result = 31 * result + (hasActiveCouchVisit != null ? hasActiveCouchVisit.hashCode() : 0);
		result = 31 * result + (friendStatus != null ? friendStatus.hashCode() : 0);
		result = 31 * result + (oldSchool != null ? oldSchool.hashCode() : 0);
		result = 31 * result + (about != null ? about.hashCode() : 0);
		result = 31 * result + (guestPreferences != null ? guestPreferences.hashCode() : 0);
		result = 31 * result + (couch != null ? couch.hashCode() : 0);
		result = 31 * result + (albumList != null ? albumList.hashCode() : 0);
		result = 31 * result + (emergencyContactName != null ? emergencyContactName.hashCode() : 0);
		result = 31 * result + (emergencyContactPhone != null ? emergencyContactPhone.hashCode() : 0);
		result = 31 * result + (emergencyContactEmail != null ? emergencyContactEmail.hashCode() : 0);
		result = 31 * result + (emergencyContactInfo != null ? emergencyContactInfo.hashCode() : 0);
		result = 31 * result + (completeness != null ? completeness.hashCode() : 0);
		result = 31 * result + (verification != null ? verification.hashCode() : 0);
		result = 31 * result + (groups != null ? groups.hashCode() : 0);
		result = 31 * result + (tags != null ? tags.hashCode() : 0);
		result = 31 * result + (interestTags != null ? interestTags.hashCode() : 0);
		result = 31 * result + (surfExperience != null ? surfExperience.hashCode() : 0);
		result = 31 * result + (hostExperience != null ? hostExperience.hashCode() : 0);
		result = 31 * result + (mapExperience != null ? mapExperience.hashCode() : 0);
		result = 31 * result + (hasOtherOrFriendReference != null ? hasOtherOrFriendReference.hashCode() : 0);
		result = 31 * result + (hasDeletedOtherOrFriendReference != null ? hasDeletedOtherOrFriendReference.hashCode() : 0);
		result = 31 * result + (hangoutStatus != null ? hangoutStatus.hashCode() : 0);
		result = 31 * result + (lastKnownLocation != null ? lastKnownLocation.hashCode() : 0);
		result = 31 * result + (isEarnedMembershipPeriod != null ? isEarnedMembershipPeriod.hashCode() : 0);
		result = 31 * result + (isBookmarked != null ? isBookmarked.hashCode() : 0);
		return result;
	}

	/**
	 * Prints each field with its name; string fields are wrapped in single quotes so that null and
	 * an empty string look different. The output includes personal data such as email, phone
	 * number and emergency contacts.
	 */
	@Override
	public String toString() {
		return "User{"
				+ "username='" + username + '\''
				+ ", firstName='" + firstName + '\''
				+ ", lastName='" + lastName + '\''
				+ ", avatarId='" + avatarId + '\''
				+ ", address=" + address
				+ ", email='" + email + '\''
				+ ", phoneNumber='" + phoneNumber + '\''
				+ ", birthday='" + birthday + '\''
				+ ", gender=" + gender
				+ ", publicAge='" + publicAge + '\''
				+ ", memberSince='" + memberSince + '\''
				+ ", responseRate=" + responseRate
				+ ", daysSinceLastActivity=" + daysSinceLastActivity
				+ ", membership=" + membership
				+ ", referenceCount=" + referenceCount
				+ ", friendCount=" + friendCount
				+ ", isFacebookLinked=" + isFacebookLinked
				+ ", photoCount=" + photoCount
				+ ", existingConversationId='" + existingConversationId + '\''
				+ ", existingReferenceId='" + existingReferenceId + '\''
				+ ", hasActiveCouchVisit=" + hasActiveCouchVisit
				+ ", friendStatus=" + friendStatus
				+ ", oldSchool=" + oldSchool
				+ ", about=" + about
				+ ", guestPreferences=" + guestPreferences
				+ ", couch=" + couch
				+ ", albumList=" + albumList
				+ ", emergencyContactName='" + emergencyContactName + '\''
				+ ", emergencyContactPhone='" + emergencyContactPhone + '\''
				+ ", emergencyContactEmail='" + emergencyContactEmail + '\''
				+ ", emergencyContactInfo='" + emergencyContactInfo + '\''
				+ ", completeness=" + completeness
				+ ", verification=" + verification
				+ ", groups=" + groups
				+ ", tags=" + tags
				+ ", interestTags=" + interestTags
				+ ", surfExperience=" + surfExperience
				+ ", hostExperience=" + hostExperience
				+ ", mapExperience=" + mapExperience
				+ ", hasOtherOrFriendReference=" + hasOtherOrFriendReference
				+ ", hasDeletedOtherOrFriendReference=" + hasDeletedOtherOrFriendReference
				+ ", hangoutStatus=" + hangoutStatus
				+ ", lastKnownLocation=" + lastKnownLocation
				+ ", settings=" + settings
				+ ", isEarnedMembershipPeriod=" + isEarnedMembershipPeriod
				+ '}';
	}

	/**
	 * Makes a copy by writing this User into a pooled Parcel and reading it straight back. Nested
	 * Parcelable objects and lists are rebuilt from the bytes rather than shared with the
	 * original. A field appears in the copy only if writeToParcel and User(Parcel) both handle it.
	 */
	public User makeClone() {
		// obtain hands out a Parcel from Android's pool, which is why it must be returned with
		// recycle once reading is done.
		Parcel parcel = Parcel.obtain();
		// writeValue writes a type tag and the class name before the User data, and readValue
		// below relies on both to find User.CREATOR.
		parcel.writeValue(this);
		// Rewinds to the start. Without this, readValue would begin at the end of the written data
		// and would not read back the User just written.
		parcel.setDataPosition(0);
		// The cast holds because the parcel holds only the User written just above.
		User clone = (User) parcel.readValue(User.class.getClassLoader());
		parcel.recycle();

		return clone;
	}

	/**
	 * Groups flags and a count that User parcels as one nested object. All four fields are boxed
	 * and can be null.
	 */
	public static class OldSchool
			implements Parcelable {

		public OldSchool() {
		}

		/**
		 * Null counts as false, so this check never throws, unlike a caller unboxing
		 * getHasPioneerBadge() directly.
		 */
		public boolean isAmbassador() {
			return this.isAmbassador != null && this.isAmbassador;
		}

		private Boolean isAmbassador;

		public Boolean getHasPioneerBadge() {
			return hasPioneerBadge;
		}

		public Integer getVouchCount() {
			return vouchCount;
		}

		private Boolean hasPioneerBadge;

		private Boolean hasCollectiveBadge;

		private Integer vouchCount;

		// Parcelable Methods:

		@Override
		public void writeToParcel(Parcel parcel,
				int flags) {
			// Field order is isAmbassador, hasCollectiveBadge, hasPioneerBadge, vouchCount, and
			// the Parcel constructor reads them in that same order.
			parcel.writeValue(isAmbassador);
			parcel.writeValue(hasCollectiveBadge);
			parcel.writeValue(hasPioneerBadge);
			parcel.writeValue(vouchCount);
		}

		public OldSchool(Parcel in) {
			isAmbassador = (Boolean) in.readValue(Boolean.class.getClassLoader());
			hasCollectiveBadge = (Boolean) in.readValue(Boolean.class.getClassLoader());
			hasPioneerBadge = (Boolean) in.readValue(Boolean.class.getClassLoader());
			vouchCount = (Integer) in.readValue(Integer.class.getClassLoader());
		}

		public static final Creator<OldSchool> CREATOR = new Creator<OldSchool>() {
			@Override
			public OldSchool createFromParcel(Parcel source) {
				return new OldSchool(source);
			}

			@Override
			public OldSchool[] newArray(int size) {
				return new OldSchool[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Compares all four fields with Objects.equals, so null equals null and a null never
		 * equals a value.
		 */
		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			OldSchool oldSchool = (OldSchool) o;
			return
					Objects.equals(isAmbassador, oldSchool.isAmbassador)
							&& Objects.equals(hasCollectiveBadge, oldSchool.hasCollectiveBadge)
							&& Objects.equals(hasPioneerBadge, oldSchool.hasPioneerBadge)
							&& Objects.equals(vouchCount, oldSchool.vouchCount);
		}

		/**
		 * Worked example: isAmbassador TRUE (hash 1231), both badges null, vouchCount 2 gives
		 * 1231, then 38161, then 1182991, then 36672721 + 2 = 36672723.
		 */
		@Override
		public int hashCode() {
			int result = isAmbassador != null ? isAmbassador.hashCode() : 0;
			result = 31 * result + (hasCollectiveBadge != null ? hasCollectiveBadge.hashCode() : 0);
			result = 31 * result + (hasPioneerBadge != null ? hasPioneerBadge.hashCode() : 0);
			result = 31 * result + (vouchCount != null ? vouchCount.hashCode() : 0);
			return result;
		}
	}

	/**
	 * Stores the listing details that User carries as a single nested Parcelable. Boolean fields
	 * are boxed and the arrangement is an enum, so null means unknown for each.
	 */
	public static class Couch
			implements Parcelable {
		// General
		private Boolean wheelchairAccessible;

		private SleepingArrangements sleepingArrangements;

		private String sleepingDescription;

		// Other

		private Boolean hasChildren;

		private Boolean hasPets;

		private Boolean isSmoker;

		private String roommatesSituation;

		private String publicTransit;

		private String offerGuests;

		private String anythingElse;

		public Couch() {
		}

		// Parcelable Methods:

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeValue(this.wheelchairAccessible);
			// The enum travels as its ordinal with -1 for null, and the Parcel constructor below
			// reverses that. For example, PRIVATE_ROOM is written as 3.
			dest.writeInt(this.sleepingArrangements == null ? -1 : this.sleepingArrangements.ordinal());
			dest.writeString(this.sleepingDescription);
			dest.writeValue(this.hasChildren);
			dest.writeValue(this.hasPets);
			dest.writeValue(this.isSmoker);
			dest.writeString(this.roommatesSituation);
			dest.writeString(this.publicTransit);
			dest.writeString(this.offerGuests);
			dest.writeString(this.anythingElse);
		}

		public Couch(Parcel in) {
			this.wheelchairAccessible = (Boolean) in.readValue(Boolean.class.getClassLoader());
			int tmpSleepingArrangements = in.readInt();
			// Any value other than -1 indexes SleepingArrangements.values(), so it must be an
			// ordinal written by writeToParcel.
			this.sleepingArrangements = tmpSleepingArrangements == -1 ? null : SleepingArrangements.values()[tmpSleepingArrangements];
			this.sleepingDescription = in.readString();
			this.hasChildren = (Boolean) in.readValue(Boolean.class.getClassLoader());
			this.hasPets = (Boolean) in.readValue(Boolean.class.getClassLoader());
			this.isSmoker = (Boolean) in.readValue(Boolean.class.getClassLoader());
			this.roommatesSituation = in.readString();
			this.publicTransit = in.readString();
			this.offerGuests = in.readString();
			this.anythingElse = in.readString();
		}

		public static final Creator<Couch> CREATOR = new Creator<Couch>() {
			@Override
			public Couch createFromParcel(Parcel source) {
				return new Couch(source);
			}

			@Override
			public Couch[] newArray(int size) {
				return new Couch[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Compares every field null-safely and returns false at the first difference. The order of
		 * checks differs from the parcel order, but that does not change the result.
		 */
		@Override
		@SuppressWarnings("SimplifiableIfStatement")
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			Couch couch = (Couch) o;

			if (anythingElse != null ? !anythingElse.equals(couch.anythingElse) : couch.anythingElse != null) {
				return false;
			}
			if (hasChildren != null ? !hasChildren.equals(couch.hasChildren) : couch.hasChildren != null) {
				return false;
			}
			if (hasPets != null ? !hasPets.equals(couch.hasPets) : couch.hasPets != null) {
				return false;
			}
			if (isSmoker != null ? !isSmoker.equals(couch.isSmoker) : couch.isSmoker != null) {
				return false;
			}
			if (offerGuests != null ? !offerGuests.equals(couch.offerGuests) : couch.offerGuests != null) {
				return false;
			}
			if (publicTransit != null ? !publicTransit.equals(couch.publicTransit) : couch.publicTransit != null) {
				return false;
			}
			if (roommatesSituation != null ? !roommatesSituation.equals(couch.roommatesSituation) : couch.roommatesSituation != null) {
				return false;
			}
			if (sleepingArrangements != couch.sleepingArrangements) {
				return false;
			}
			if (sleepingDescription != null ? !sleepingDescription.equals(couch.sleepingDescription) : couch.sleepingDescription != null) {
				return false;
			}
			return wheelchairAccessible != null ? wheelchairAccessible.equals(couch.wheelchairAccessible) : couch.wheelchairAccessible == null;
		}

		@Override
		public int hashCode() {
			// Starts from 31 rather than 0, so a Couch with every field null still gets a non-zero
			// hash. This does not affect agreement with equals.
			int result = 31 + (wheelchairAccessible != null ? wheelchairAccessible.hashCode() : 0);
			result = 31 * result + (sleepingArrangements != null ? sleepingArrangements.hashCode() : 0);
			result = 31 * result + (sleepingDescription != null ? sleepingDescription.hashCode() : 0);
			result = 31 * result + (hasChildren != null ? hasChildren.hashCode() : 0);
			result = 31 * result + (hasPets != null ? hasPets.hashCode() : 0);
			result = 31 * result + (isSmoker != null ? isSmoker.hashCode() : 0);
			result = 31 * result + (roommatesSituation != null ? roommatesSituation.hashCode() : 0);
			result = 31 * result + (publicTransit != null ? publicTransit.hashCode() : 0);
			result = 31 * result + (offerGuests != null ? offerGuests.hashCode() : 0);
			result = 31 * result + (anythingElse != null ? anythingElse.hashCode() : 0);
			return result;
		}

		public String getAnythingElse() {
			return anythingElse;
		}

		public String getOfferGuests() {
			return offerGuests;
		}

		public String getPublicTransit() {
			return publicTransit;
		}

		public String getRoommatesSituation() {
			return roommatesSituation;
		}

		public Boolean getHasChildren() {
			return hasChildren;
		}

		public Boolean getHasPets() {
			return hasPets;
		}

		public Boolean getIsSmoker() {
			return isSmoker;
		}

		public SleepingArrangements getSleepingArrangements() {
			return sleepingArrangements;
		}

		public String getSleepingDescription() {
			return sleepingDescription;
		}

		public Boolean getWheelchairAccessible() {
			return wheelchairAccessible;
		}

		public void setAnythingElse(String anythingElse) {
			this.anythingElse = anythingElse;
		}

		public void setHasChildren(Boolean hasChildren) {
			this.hasChildren = hasChildren;
		}

		public void setHasPets(Boolean hasPets) {
			this.hasPets = hasPets;
		}

		public void setIsSmoker(Boolean isSmoker) {
			this.isSmoker = isSmoker;
		}

		public void setOfferGuests(String offerGuests) {
			this.offerGuests = offerGuests;
		}

		public void setPublicTransit(String publicTransit) {
			this.publicTransit = publicTransit;
		}

		public void setRoommatesSituation(String roommatesSituation) {
			this.roommatesSituation = roommatesSituation;
		}

		public void setSleepingArrangements(SleepingArrangements sleepingArrangements) {
			this.sleepingArrangements = sleepingArrangements;
		}

		public void setSleepingDescription(String sleepingDescription) {
			this.sleepingDescription = sleepingDescription;
		}

		public void setWheelchairAccessible(Boolean wheelchairAccessible) {
			this.wheelchairAccessible = wheelchairAccessible;
		}

		/**
		 * Parcelled by ordinal inside Couch, and mapped to camelCase wire strings for both JSON
		 * libraries.
		 */
		public enum SleepingArrangements {
			@SerializedName("sharedSurface")
			@Json(name = "sharedSurface")
			SHARED_SURFACE,
			@SerializedName("sharedRoom")
			@Json(name = "sharedRoom")
			SHARED_ROOM,
			@SerializedName("publicRoom")
			@Json(name = "publicRoom")
			PUBLIC_ROOM,
			@SerializedName("privateRoom")
			@Json(name = "privateRoom")
			PRIVATE_ROOM
		}
	}

	/**
	 * Holds host-side guest rules that User parcels as one nested object. The setters for
	 * last-minute and multiple-group requests write to fields named differently from the methods.
	 */
	public static class GuestPreferences
			implements Parcelable {

		public void setGenderPreference(GenderPreference genderPreference) {
			this.genderPreference = genderPreference;
		}

		public void setAvailableDaysOfWeek(DaysOfWeek daysOfWeek) {
			this.availableDaysOfWeek = daysOfWeek;
		}

		public void setSuitableForChildren(Boolean suitableForChildren) {
			this.suitableForChildren = suitableForChildren;
		}

		public void setPetsAllowed(Boolean petsAllowed) {
			this.petsAllowed = petsAllowed;
		}

		public void setSmokingAllowed(Boolean smokingAllowed) {
			this.smokingAllowed = smokingAllowed;
		}

		public void setMaxSurfers(Integer maxSurfers) {
			this.maxSurfers = maxSurfers;
		}

		/**
		 * Stores into allowSameDayRequests, which allowLastMinuteRequests() reads back.
		 */
		public void setLastMinuteRequests(Boolean allowLastMinute) {
			this.allowSameDayRequests = allowLastMinute;
		}

		/**
		 * Stores into allowMultipleParties, which isMultipleGroupsAllowed() reads back.
		 */
		public void setMultipleGroupsAllowed(Boolean allowed) {
			this.allowMultipleParties = allowed;
		}

		public GenderPreference getGenderPreference() {
			return genderPreference;
		}

		public Boolean getSuitableForChildren() {
			return suitableForChildren;
		}

		public Boolean getPetsAllowed() {
			return petsAllowed;
		}

		public Boolean getSmokingAllowed() {
			return smokingAllowed;
		}

		public Integer getMaxSurfers() {
			return maxSurfers;
		}

		/**
		 * Null counts as false, so a missing server value reads as not allowed.
		 */
		public boolean allowLastMinuteRequests() {
			return this.allowSameDayRequests == null ? false : allowSameDayRequests;
		}

		public boolean isMultipleGroupsAllowed() {
			return this.allowMultipleParties == null ? false : allowMultipleParties;
		}

		public DaysOfWeek getAvailableDaysOfWeek() {
			return availableDaysOfWeek;
		}

		private GenderPreference genderPreference;

		private Boolean suitableForChildren;

		private Boolean petsAllowed;

		private Boolean smokingAllowed;

		private DaysOfWeek availableDaysOfWeek;

		private Integer maxSurfers;

		private Boolean allowSameDayRequests;

		private Boolean allowMultipleParties;

		public GuestPreferences() {
		}

		// Parcelable Methods:

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// genderPreference goes first as an ordinal with -1 for null. The order after it must
			// match the Parcel constructor one for one.
			dest.writeInt(this.genderPreference == null ? -1 : this.genderPreference.ordinal());
			dest.writeValue(this.smokingAllowed);
			dest.writeValue(this.suitableForChildren);
			dest.writeValue(this.petsAllowed);
			dest.writeValue(this.allowMultipleParties);
			dest.writeValue(this.allowSameDayRequests);
			dest.writeParcelable(this.availableDaysOfWeek, 0);
			dest.writeValue(this.maxSurfers);
		}

		public GuestPreferences(Parcel in) {
			int tmpGenderPreference = in.readInt();
			this.genderPreference = tmpGenderPreference == -1 ? null : GenderPreference.values()[tmpGenderPreference];
			this.smokingAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
			this.suitableForChildren = (Boolean) in.readValue(Boolean.class.getClassLoader());
			this.petsAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
			this.allowMultipleParties = (Boolean) in.readValue(Boolean.class.getClassLoader());
			this.allowSameDayRequests = (Boolean) in.readValue(Boolean.class.getClassLoader());
			// Uses DaysOfWeek's own loader, since readParcelable needs the class to find its
			// CREATOR.
			this.availableDaysOfWeek = in.readParcelable(DaysOfWeek.class.getClassLoader());
			this.maxSurfers = (Integer) in.readValue(Integer.class.getClassLoader());
		}

		public static final Creator<GuestPreferences> CREATOR = new Creator<GuestPreferences>() {
			@Override
			public GuestPreferences createFromParcel(Parcel source) {
				return new GuestPreferences(source);
			}

			@Override
			public GuestPreferences[] newArray(int size) {
				return new GuestPreferences[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * genderPreference compares by identity like the other enums. The rest compare
		 * null-safely, and maxSurfers decides the result last.
		 */
		@Override
		@SuppressWarnings("SimplifiableIfStatement")
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			GuestPreferences that = (GuestPreferences) o;

			if (genderPreference != that.genderPreference) {
				return false;
			}
			if (smokingAllowed != null ? !smokingAllowed.equals(that.smokingAllowed) : that.smokingAllowed != null) {
				return false;
			}
			if (suitableForChildren != null ? !suitableForChildren.equals(that.suitableForChildren) : that.suitableForChildren != null) {
				return false;
			}
			if (petsAllowed != null ? !petsAllowed.equals(that.petsAllowed) : that.petsAllowed != null) {
				return false;
			}
			if (allowMultipleParties != null ? !allowMultipleParties.equals(that.allowMultipleParties) : that.allowMultipleParties != null) {
				return false;
			}
			if (allowSameDayRequests != null ? !allowSameDayRequests.equals(that.allowSameDayRequests) : that.allowSameDayRequests != null) {
				return false;
			}
			if (availableDaysOfWeek != null ? !availableDaysOfWeek.equals(that.availableDaysOfWeek) : that.availableDaysOfWeek != null) {
				return false;
			}
			return maxSurfers != null ? maxSurfers.equals(that.maxSurfers) : that.maxSurfers == null;
		}

		@Override
		public int hashCode() {
			int result = genderPreference != null ? genderPreference.hashCode() : 0;
			result = 31 * result + (smokingAllowed != null ? smokingAllowed.hashCode() : 0);
			result = 31 * result + (suitableForChildren != null ? suitableForChildren.hashCode() : 0);
			result = 31 * result + (petsAllowed != null ? petsAllowed.hashCode() : 0);
			result = 31 * result + (allowMultipleParties != null ? allowMultipleParties.hashCode() : 0);
			result = 31 * result + (allowSameDayRequests != null ? allowSameDayRequests.hashCode() : 0);
			result = 31 * result + (availableDaysOfWeek != null ? availableDaysOfWeek.hashCode() : 0);
			result = 31 * result + (maxSurfers != null ? maxSurfers.hashCode() : 0);
			return result;
		}
	}

	/**
	 * Holds free-text profile sections plus nested language and country data, and User parcels it
	 * as one nested object. It uses String fields and two Parcelable members.
	 */
	public static class About
			implements Parcelable {
		public Languages getLanguages() {
			return languages;
		}

		public void setOccupation(String occupation) {
			this.occupation = occupation;
		}

		public void setHometown(String hometown) {
			this.hometown = hometown;
		}

		public void setEducation(String education) {
			this.education = education;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setInterests(String interests) {
			this.interests = interests;
		}

		public void setMedia(String media) {
			this.media = media;
		}

		public void setTeach(String teach) {
			this.teach = teach;
		}

		public void setOfferHosts(String offerHosts) {
			this.offerHosts = offerHosts;
		}

		public void setSurfReasons(String surfReasons) {
			this.surfReasons = surfReasons;
		}

		public void setAmazingThing(String amazingThing) {
			this.amazingThing = amazingThing;
		}

		public String getOccupation() {
			return occupation;
		}

		public String getHometown() {
			return hometown;
		}

		public String getEducation() {
			return education;
		}

		public String getDescription() {
			return description;
		}

		public String getInterests() {
			return interests;
		}

		public String getMedia() {
			return media;
		}

		public String getTeach() {
			return teach;
		}

		public String getOfferHosts() {
			return offerHosts;
		}

		public String getSurfReasons() {
			return surfReasons;
		}

		public String getAmazingThing() {
			return amazingThing;
		}

		public Countries getCountries() {
			return countries;
		}

		private Languages languages;

		private String occupation;

		private String hometown;

		private String education;

		private String description;

		private String interests;

		private String media;

		private String teach;

		private String offerHosts;

		private String surfReasons;

		private String amazingThing;

		private Countries countries;

		public About() {
		}

		// Parcelable Methods:

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// languages is written first and countries last, wrapped around the ten strings. The
			// Parcel constructor reads in exactly this order.
			dest.writeParcelable(this.languages, 0);
			dest.writeString(this.occupation);
			dest.writeString(this.hometown);
			dest.writeString(this.education);
			dest.writeString(this.description);
			dest.writeString(this.interests);
			dest.writeString(this.media);
			dest.writeString(this.teach);
			dest.writeString(this.offerHosts);
			dest.writeString(this.surfReasons);
			dest.writeString(this.amazingThing);
			dest.writeParcelable(this.countries, 0);
		}

		public About(Parcel in) {
			// Each nested reader is given its own class's loader so that readParcelable can
			// resolve the class written by writeParcelable.
			this.languages = in.readParcelable(Languages.class.getClassLoader());
			this.occupation = in.readString();
			this.hometown = in.readString();
			this.education = in.readString();
			this.description = in.readString();
			this.interests = in.readString();
			this.media = in.readString();
			this.teach = in.readString();
			this.offerHosts = in.readString();
			this.surfReasons = in.readString();
			this.amazingThing = in.readString();
			this.countries = in.readParcelable(Countries.class.getClassLoader());
		}

		public static final Creator<About> CREATOR = new Creator<About>() {
			@Override
			public About createFromParcel(Parcel source) {
				return new About(source);
			}

			@Override
			public About[] newArray(int size) {
				return new About[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Checks every one of the twelve fields with null equal to null and returns at the first
		 * mismatch. The alphabetical check order has no effect on the result.
		 */
		@Override
		@SuppressWarnings("SimplifiableIfStatement")
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			About about = (About) o;

			if (amazingThing != null ? !amazingThing.equals(about.amazingThing) : about.amazingThing != null) {
				return false;
			}
			if (countries != null ? !countries.equals(about.countries) : about.countries != null) {
				return false;
			}
			if (description != null ? !description.equals(about.description) : about.description != null) {
				return false;
			}
			if (education != null ? !education.equals(about.education) : about.education != null) {
				return false;
			}
			if (hometown != null ? !hometown.equals(about.hometown) : about.hometown != null) {
				return false;
			}
			if (interests != null ? !interests.equals(about.interests) : about.interests != null) {
				return false;
			}
			if (languages != null ? !languages.equals(about.languages) : about.languages != null) {
				return false;
			}
			if (media != null ? !media.equals(about.media) : about.media != null) {
				return false;
			}
			if (occupation != null ? !occupation.equals(about.occupation) : about.occupation != null) {
				return false;
			}
			if (offerHosts != null ? !offerHosts.equals(about.offerHosts) : about.offerHosts != null) {
				return false;
			}
			if (surfReasons != null ? !surfReasons.equals(about.surfReasons) : about.surfReasons != null) {
				return false;
			}
			return teach != null ? teach.equals(about.teach) : about.teach == null;
		}

		@Override
		public int hashCode() {
			int result = languages != null ? languages.hashCode() : 0;
			result = 31 * result + (occupation != null ? occupation.hashCode() : 0);
			result = 31 * result + (hometown != null ? hometown.hashCode() : 0);
			result = 31 * result + (education != null ? education.hashCode() : 0);
			result = 31 * result + (description != null ? description.hashCode() : 0);
			result = 31 * result + (interests != null ? interests.hashCode() : 0);
			result = 31 * result + (media != null ? media.hashCode() : 0);
			result = 31 * result + (teach != null ? teach.hashCode() : 0);
			result = 31 * result + (offerHosts != null ? offerHosts.hashCode() : 0);
			result = 31 * result + (surfReasons != null ? surfReasons.hashCode() : 0);
			result = 31 * result + (amazingThing != null ? amazingThing.hashCode() : 0);
			result = 31 * result + (countries != null ? countries.hashCode() : 0);
			return result;
		}
	}

	/**
	 * A final class with public fields, so callers read and write k and v directly. It is parceled
	 * as a string followed by an int.
	 */
	public static final class ExperienceCountry
			implements Parcelable {
		// country key and its count
		public String k;
		public int v;

		public ExperienceCountry() {
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Comparing against the class literal is enough here because the class is final and
			// cannot have subclasses.
			if (o == null || ExperienceCountry.class != o.getClass()) {
				return false;
			}

			ExperienceCountry that = (ExperienceCountry) o;

			if (v != that.v) {
				return false;
			}
			return k != null ? k.equals(that.k) : that.k == null;

		}

		@Override
		public int hashCode() {
			int result = k != null ? k.hashCode() : 0;
			// v is a primitive int, so it is added directly. For example, a null k and v 5 give 0
			// * 31 + 5 = 5.
			result = 31 * result + v;
			return result;
		}

		@Override
		public String toString() {
			return "ExperienceCountry{" +
					"k='" + k + '\'' +
					", v=" + v +
					'}';
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes k and then v, and the Parcel constructor reads them in that order. A null k
		 * survives because writeString and readString handle null.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.k);
			dest.writeInt(this.v);
		}

		public ExperienceCountry(Parcel in) {
			this.k = in.readString();
			this.v = in.readInt();
		}

		/**
		 * Lets User's readArrayList rebuild each ExperienceCountry in mapExperience from the
		 * parcel.
		 */
		public static final Parcelable.Creator<ExperienceCountry> CREATOR = new Parcelable.Creator<ExperienceCountry>() {
			@Override
			public ExperienceCountry createFromParcel(Parcel source) {
				return new ExperienceCountry(source);
			}

			@Override
			public ExperienceCountry[] newArray(int size) {
				return new ExperienceCountry[size];
			}
		};
	}

}
