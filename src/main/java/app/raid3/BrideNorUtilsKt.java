/*
 * Stateless static helpers with no shared state and no required call order. OCR text cleanup
 * chains normalizeDigits into removeSeparators and then parseInteger. Resource values are mapped
 * to a DataState or paired by combineResults, while member, profile and game-state checks compare
 * against fixed strings. sanitizeRatingInfo turns raw rating data into a
 * SanitizedBrideNorRatingInfo or null, and the two selector converters move option lists between
 * string-descriptor and resolved-string forms.
 */
package app.raid3;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;

import alert.support.PickerOption;
import alert.support.ProxySelectorOption;
import alert.support.SelectorDefinition;

import app.logging2.ErrorReporter;
import app.raid.nav.ActiveRaidsFilter;
import app.recognition.Shape;
import app.resource.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import me.dravomex.firebase.mlkit.FirebaseVisionFrame;
import me.dravomex.metadata.LocalizedResource;
import me.dravomex.metadata.LocalizedResourceKt;
import me.dravomex.metadata.NameModifier;
import me.dravomex.metadata.PokemonVariant;
import me.dravomex.metadata.RaidTier;
import me.dravomex.network.ServerError;
import me.dravomex.network.model.BrideNorMemberItem;
import me.dravomex.network.model.BrideNorRatingInfo;
import me.dravomex.network.model.BrideNorRatingOptions;
import me.dravomex.network.model.BrideNorRatingType;
import me.dravomex.network.model.BrideNorRatingUser;
import me.dravomex.network.model.BrideNorResponse;
import me.dravomex.network.model.UserProfile;
import me.dravomex.recognition.DefaultOcrFrame;
import me.dravomex.repository.DataState;
import me.dravomex.showdown.model.GameState;
import me.dravomex.userrating.rate.SanitizedBrideNorRatingInfo;
import me.dravomex.utils.ProxySelectorDefinition;

import app.observable.StringResolver;

import dev.icerock.moko.resources.ImageResource;
import dev.icerock.moko.resources.desc.RawStringDesc;
import dev.icerock.moko.resources.desc.StringDesc;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BrideNorUtilsKt {

    // Replaces letters that OCR commonly confuses with digits.
    public static final String normalizeDigits(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Each replace is case-sensitive and runs on the previous result; every replacement yields
        // a digit that no later step matches, so the order does not change the outcome. Letters
        // outside this set stay as they are. Example: "lO5s" becomes "1055".
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(text, "O", "0", false), "o",
                "0", false), "I", "1", false), "i", "1", false), "L", "1", false), "l", "1", false), "|",
                "1", false), "S", "5", false), "s", "5", false), "A", "4", false), "a", "4", false);
    }

    public static final DefaultOcrFrame toDefaultOcrFrame(Shape shape) {
        Intrinsics.checkNotNullParameter(shape, "<this>");
        // Copies left, top, width and height positionally, keeping size rather than right and
        // bottom edges.
        return new DefaultOcrFrame(shape.getLeft(), shape.getTop(), shape.getWidth(), shape.getHeight());
    }

    public static final <T> T getValueOrNull(Resource<? extends T> resource) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        // Any ResourceWithValue yields its value; every other Resource gives null, so null can
        // also mean a stored null value.
        return resource instanceof Resource.ResourceWithValue ? (T) ((Resource.ResourceWithValue) resource).getValue() : null;
    }

    public static final String getLocalizedName(PokemonVariant variant, String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        NameModifier modifier = variant.getNameModifier();
        String name;
        // With a modifier, the name is its localized prefix followed by its localized postfix,
        // each part dropped when missing or untranslated for language; getName is used only when
        // there is no modifier. Example: prefix "A" and no postfix gives "A", and a modifier with
        // neither part gives an empty string rather than the plain name.
        if (modifier != null) {
            StringBuilder builder = new StringBuilder();
            LocalizedResource prefix = modifier.getPrefix();
            String postfixValue = "";
            String prefixValue;
            if (prefix == null || (prefixValue = LocalizedResourceKt.getLocalizedValue(prefix, language)) == null) {
                prefixValue = "";
            }
            StringBuilder withPrefix = builder.append(prefixValue);
            LocalizedResource postfix = modifier.getPostfix();
            if (postfix != null) {
                String localizedPostfix = LocalizedResourceKt.getLocalizedValue(postfix, language);
                if (localizedPostfix != null) {
                    postfixValue = localizedPostfix;
                }
            }
            name = withPrefix.append(postfixValue).toString();
            if (name != null) {
                return name;
            }
        }
        name = variant.getName();
        return name;
    }

    /**
     * Returns the first member whose isCurrentUser is exactly TRUE; a null flag counts as false,
     * and a null members list or no match gives null.
     */
    public static final BrideNorMemberItem findCurrentMember(BrideNorResponse response) {
        Iterable members = response.getMembers();
        BrideNorMemberItem item = null;
        Object found = null;
        if (members != null) {
            for (Object element : members) {
                if (Intrinsics.areEqual(((BrideNorMemberItem) element).isCurrentUser(), Boolean.TRUE)) {
                    found = element;
                    break;
                }
            }
            item = (BrideNorMemberItem) found;
            return item;
        }
        return item;
    }

    /**
     * The current user's entry reads getCurrentUserScore and every other entry reads getScore; a
     * null isCurrentUser falls through to getScore.
     */
    public static final Double getMemberScore(BrideNorMemberItem item) {
        return Intrinsics.areEqual(item.isCurrentUser(), Boolean.TRUE) ? item.getCurrentUserScore() : item.getScore();
    }

    public static final <T> DataState toDataState(Resource<? extends T> resource) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        DataState state;
        // Empty maps to NOT_INITIALIZED and loading to LOADING. A value holder maps to LOADED only
        // when it is ResourceLoaded and otherwise to REFRESHING. Among failures a network error
        // maps to SERVER_ERROR and every other failure to CONNECTION_ERROR, and anything outside
        // these groups throws NoWhenBranchMatchedException.
        if (resource instanceof Resource.ResourceEmpty) {
            state = DataState.STATE_NOT_INITIALIZED;
        } else if (resource instanceof Resource.ResourceLoading) {
            state = DataState.STATE_LOADING;
        } else if (resource instanceof Resource.ResourceWithValue) {
            state = resource instanceof Resource.ResourceLoaded ? DataState.STATE_LOADED : DataState.STATE_REFRESHING;
        } else {
            if (!(resource instanceof Resource.ResourceFailure)) {
                throw new NoWhenBranchMatchedException();
            }
            state = resource instanceof Resource.ResourceNetworkError ? DataState.STATE_SERVER_ERROR : DataState.STATE_CONNECTION_ERROR;
        }
        return state;
    }

    /**
     * True only when userId is non-null and equals the id of the member flagged as current user;
     * other members are never compared, and no current member gives false.
     */
    public static final boolean hasMember(BrideNorResponse response, Integer userId) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        if (userId != null) {
            BrideNorMemberItem item = findCurrentMember(response);
            if (Intrinsics.areEqual(item != null ? Integer.valueOf(item.getId()) : null, userId)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isFilterEmpty(ActiveRaidsFilter filter, boolean enableVIP, boolean vipUnlocked) {
        // && binds tighter than ||, so this reads: no filter at all, or a tier selection that is
        // empty or as large as the available tier set, together with every other criterion unset.
        // Tiers are compared by count only, so three selected tiers with three available count as
        // no filter. onlyVerifiedHosts may be null or false.
        return filter == null || (filter.getSelectedTiers().isEmpty()
                || filter.getSelectedTiers().size() == CollectionsKt.toSet(RaidTier.Companion.getAvailableTiers(enableVIP, vipUnlocked)).size())
                && filter.getSelectedPokemon() == null && filter.getSelectedVariant() == null && !filter.getShowOnlyEmptyRooms()
                && !filter.getHideClosedRooms() && filter.getRoomCapacity() == null && filter.getGymTeam() == null
                && filter.getWeatherBoostState() == null && filter.getMinHostRating() == null
                && !Intrinsics.areEqual(filter.getOnlyVerifiedHosts(), Boolean.TRUE) && filter.getMinGuestRating() == null
                && filter.getMinGuestLevel() == null;
    }

    public static final boolean isRateLimited(ServerError error) {
        Integer statusCode = error.getStatusCode();
        // 429 is the HTTP Too Many Requests status; a null status code gives false.
        return statusCode != null && statusCode.intValue() == 429;
    }

    public static final boolean isTimedOut(GameState.Finished finished) {
        Intrinsics.checkNotNullParameter(finished, "<this>");
        // Exact, case-sensitive match, so a null reason or "Timeout" gives false.
        return Intrinsics.areEqual(finished.getReason(), "timeout");
    }

    public static final boolean isPending(UserProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "<this>");
        // The verified field holds a status string, so pending and verified are separate values of
        // it and a null status fails both checks.
        return Intrinsics.areEqual(profile.getVerified(), "pending");
    }

    public static final boolean isVerifiedItem(BrideNorMemberItem item) {
        Intrinsics.checkNotNullParameter(item, "<this>");
        // Member items use the same "verified" status string that isVerifiedUser checks on
        // profiles.
        return Intrinsics.areEqual(item.getVerified(), "verified");
    }

    public static final boolean isVerifiedUser(UserProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "<this>");
        return Intrinsics.areEqual(profile.getVerified(), "verified");
    }

    /**
     * Checks run in priority order: an empty side makes the pair Empty, then a loading side makes
     * it Loading, before any value or failure is looked at.
     */
    public static final <T, Y> Resource<Pair<T, Y>> combineResults(Resource<? extends T> first, Resource<? extends Y> other) {
        Resource combined;
        if (!(first instanceof Resource.ResourceEmpty) && !(other instanceof Resource.ResourceEmpty)) {
            if (!(first instanceof Resource.ResourceLoading) && !(other instanceof Resource.ResourceLoading)) {
                // A refreshing side paired with a side holding a value makes the pair Refreshing;
                // two Loaded sides give Loaded, for example Loaded(a) and Loaded(b) give
                // Loaded(Pair(a, b)).
                if (first instanceof Resource.ResourceRefreshing && other instanceof Resource.ResourceWithValue) {
                    Object firstValue = ((Resource.ResourceRefreshing) first).getValue();
                    Object otherValue = ((Resource.ResourceWithValue) other).getValue();
                    Pair pair = new Pair<>(firstValue, otherValue);
                    combined = new Resource.ResourceRefreshing<>(pair);
                } else if (first instanceof Resource.ResourceWithValue && other instanceof Resource.ResourceRefreshing) {
                    Object firstValue = ((Resource.ResourceWithValue) first).getValue();
                    Object otherValue = ((Resource.ResourceRefreshing) other).getValue();
                    Pair pair = new Pair<>(firstValue, otherValue);
                    combined = new Resource.ResourceRefreshing<>(pair);
                } else if (first instanceof Resource.ResourceLoaded && other instanceof Resource.ResourceLoaded) {
                    Object firstValue = ((Resource.ResourceLoaded) first).getValue();
                    Object otherValue = ((Resource.ResourceLoaded) other).getValue();
                    Pair pair = new Pair<>(firstValue, otherValue);
                    combined = new Resource.ResourceLoaded<>(pair);
                } else if (first instanceof Resource.ResourceNetworkError) {
                    Throwable cause = ((Resource.ResourceNetworkError) first).getCause();
                    combined = new Resource.ResourceNetworkError(cause);
                } else if (first instanceof Resource.ResourceFailure) {
                    combined = first;
                } else if (other instanceof Resource.ResourceFailure && !(other instanceof Resource.ResourceNetworkError)) {
                    combined = other;
                } else {
                    if (!(other instanceof Resource.ResourceNetworkError)) {
                        throw new IllegalStateException("Should never fall here");
                    }
                    Throwable cause = ((Resource.ResourceNetworkError) other).getCause();
                    combined = new Resource.ResourceNetworkError(cause);
                }
            } else {
                combined = Resource.ResourceLoading.INSTANCE;
            }
        } else {
            combined = Resource.ResourceEmpty.INSTANCE;
        }
        return combined;
    }

    /**
     * Letters are normalized to digits first, then every "." and "," is dropped, decimal points
     * included. Example: "1,2O0" becomes "1200" and "1.5" becomes "15".
     */
    public static final String removeSeparators(String text) {
        return StringsKt.replace(StringsKt.replace(normalizeDigits(text), ".", "", false), ",", "", false);
    }

    /**
     * Any missing required piece is recorded through the error reporter and becomes a null result
     * instead of an exception: null users, an empty users list, null username, null brideNorId, or
     * no usable rating options.
     */
    public static final SanitizedBrideNorRatingInfo sanitizeRatingInfo(BrideNorRatingInfo info, ErrorReporter firebaseCrashlytics,
            List<BrideNorRatingOptions> ratingOptions) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        Intrinsics.checkNotNullParameter(firebaseCrashlytics, "firebaseCrashlytics");
        List<BrideNorRatingUser> users;
        BrideNorRatingUser user;
        String username;
        int brideNorId;
        try {
            users = info.getUsers();
            if (users == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // Only the first entry becomes user and supplies username, while the full list is
            // still passed on as users.
            user = users.get(0);
            username = user.getUsername();
            if (username == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            Number roomId = info.getBrideNorId();
            if (roomId == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            brideNorId = roomId.intValue();
            // A caller-supplied non-null ratingOptions is used as is, and the rating type is then
            // never read.
            if (ratingOptions == null) {
                BrideNorRatingType type = info.getType();
                if (type == null) {
                    // A null type leaves no options, which the check below turns into the null
                    // result.
                    ratingOptions = null;
                } else {
                    // HOST takes the host options and GUEST the guest options; any other
                    // mapping throws, and the catch absorbs that too.
                    switch (type) {
                        case HOST:
                            ratingOptions = info.getRateHostOptions();
                            break;
                        case GUEST:
                            ratingOptions = info.getRateGuestOptions();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                if (ratingOptions == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
            }
        } catch (Exception e) {
            firebaseCrashlytics.recordError(e);
            return null;
        }
        // These fields are read outside the try, so they never lead to the null result; a missing
        // gym name becomes an empty string.
        String gymName = info.getGymName();
        return new SanitizedBrideNorRatingInfo(brideNorId, users, user, username, ratingOptions,
                gymName == null ? "" : gymName, info.getDex(), info.getVariant(), info.getTier());
    }

    /**
     * Always passes null for ratingOptions, whatever the list and mask hold, so options come from
     * info.getType().
     */
    public static SanitizedBrideNorRatingInfo sanitizeRatingInfo$default(BrideNorRatingInfo info, ErrorReporter errorReporter,
            List ratingOptions, int mask) {
        return sanitizeRatingInfo(info, errorReporter, null);
    }

    public static final FirebaseVisionFrame toFirebaseFrame(Rect rect) {
        // Converts edges to origin plus size: Rect(10, 20, 110, 70) gives a frame at (10, 20) that
        // is 100 wide and 50 tall.
        return new FirebaseVisionFrame(rect.left, rect.top, rect.width(), rect.height());
    }

    public static final SelectorDefinition toDomainSelector(ProxySelectorDefinition definition) {
        Intrinsics.checkNotNullParameter(definition, "<this>");
        RawStringDesc title = StringResolver.raw(definition.getTitle());
        Parcelable selectedOption = definition.getSelectedOption();
        Iterable options = definition.getOptions();
        // Options keep their order, icon, value, enabled flag and label flag, and text becomes a
        // raw descriptor; a null price or footnote stays null rather than an empty descriptor. The
        // list is presized from the option count, or 10 when options is not a Collection.
        ArrayList<PickerOption> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        Iterator iterator = options.iterator();
        while (iterator.hasNext()) {
            ProxySelectorOption option = (ProxySelectorOption) iterator.next();
            Intrinsics.checkNotNullParameter(option, "<this>");
            String price = option.getPrice();
            PickerOption pickerOption = new PickerOption(StringResolver.raw(option.getText()), price != null ? StringResolver.raw(price) : null,
                    option.getIcon(), option.getValue(), option.getEnabled(), option.getDisplaySubscriptionFreeLabel());
            list.add(pickerOption);
        }
        String footnote = definition.getFootnote();
        RawStringDesc footnoteText = footnote != null ? StringResolver.raw(footnote) : null;
        return new SelectorDefinition(title, selectedOption, list, footnoteText);
    }

    public static final int getIntValue(ImageResource model) {
        Intrinsics.checkNotNullParameter(model, "<this>");
        return model.getDrawableResId();
    }

    public static final ProxySelectorDefinition toProxySelector(SelectorDefinition selector, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String title = selector.getTitle().toString(context);
        Parcelable selectedOption = selector.getSelectedOption();
        Iterable options = selector.getOptions();
        ArrayList<ProxySelectorOption> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        Iterator iterator = options.iterator();
        while (iterator.hasNext()) {
            PickerOption option = (PickerOption) iterator.next();
            Intrinsics.checkNotNullParameter(option, "<this>");
            StringDesc price = option.getPrice();
            ProxySelectorOption proxyOption = new ProxySelectorOption(option.getText().toString(context),
                    price != null ? price.toString(context) : null, option.getIcon(), option.getValue(), option.getEnabled(),
                    option.getDisplaySubscriptionFreeLabel());
            list.add(proxyOption);
        }
        StringDesc footnote = selector.getFootnote();
        String footnoteText = footnote != null ? footnote.toString(context) : null;
        return new ProxySelectorDefinition(title, selectedOption, list, footnoteText);
    }

    public static final Integer parseInteger(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // Gives null when the cleaned text is not a valid Int, for example "12k" because k is not
        // mapped, or a number beyond Int range; "1.5" parses as 15 since the point is removed.
        return StringsKt.toIntOrNull(removeSeparators(text));
    }

}
