/*
 * Answers the init callback for a universal referral listener. With an error, the listener's a is
 * called with null, null and that error, and nothing is read. Without one, a BranchUniversalObject
 * and then a LinkProperties are built separately from the JSONObject that g() returns on the
 * Branch from Branch.f(), each only when +clicked_branch_link there is true. The listener's a is
 * then called once with both and a null error. Parsing exceptions are logged through
 * BranchLogger.a rather than thrown, so the listener may receive null or partly filled values.
 */
package io.branch.referral;

import com.fentevia.mobile.ui.UniversalReferralCallback;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * Forwards the referral init result to a universal referral listener, rebuilding the referring
 * universal object and link properties from the latest referring params.
 * </p>
 */
/* package */ class BranchUniversalReferralInitWrapper implements Branch.BranchReferralInitListener {

    /**
     * Listener given to the constructor; when it is null, a(BranchError) returns without reading
     * anything.
     */
    public final Branch.BranchUniversalReferralInitListener a;

    public BranchUniversalReferralInitWrapper(final UniversalReferralCallback listener) {
        this.a = listener;
    }

    @Override
    public void a(final BranchError error) {
        final Branch.BranchUniversalReferralInitListener listener = a;
        if (listener != null) {
            if (error != null) {
                listener.a(null, null, error);
            } else {
                // Rebuild the referring universal object from the latest referring params
                BranchUniversalObject branchUniversalObject = null;
                // A null from Branch.f() skips the object entirely, so the listener gets null for
                // it.
                final Branch branch = Branch.f();
                if (branch != null) {
                    try {
                        branch.g();
                        // A missing key or false leaves the object null, and a value that
                        // getBoolean cannot read as a boolean throws JSONException into the outer
                        // catch.
                        if (branch.g().has("+clicked_branch_link") && branch.g().getBoolean("+clicked_branch_link")) {
                            final JSONObject referringParams = branch.g();
                            try {
                                // The object exists before any field is read, so a later exception
                                // in this block still passes on a partly filled object rather than
                                // null.
                                branchUniversalObject = new BranchUniversalObject();
                                final BranchUtil.JsonReader reader = new BranchUtil.JsonReader(referringParams);
                                final JSONObject json = reader.a;
                                branchUniversalObject.d = reader.b(Defines.Jsonkey.ContentTitle.getKey());
                                branchUniversalObject.b = reader.b(Defines.Jsonkey.CanonicalIdentifier.getKey());
                                branchUniversalObject.c = reader.b(Defines.Jsonkey.CanonicalUrl.getKey());
                                branchUniversalObject.e = reader.b(Defines.Jsonkey.ContentDesc.getKey());
                                branchUniversalObject.f = reader.b(Defines.Jsonkey.ContentImgUrl.getKey());

                                final String expiryKey = Defines.Jsonkey.ContentExpiryTime.getKey();
                                // optLong gives 0 for a missing or non-numeric value, so j becomes
                                // 0 then; removing the key keeps the closing metadata loop from
                                // copying it.
                                final long expiryTime = json.optLong(expiryKey);
                                json.remove(expiryKey);
                                branchUniversalObject.j = expiryTime;

                                // Keywords may come as an array or as its JSON text
                                final String keywordsKey = Defines.Jsonkey.ContentKeyWords.getKey();
                                final Object keywordsValue = json.opt(keywordsKey);
                                json.remove(keywordsKey);
                                final JSONArray keywords;
                                // An array is used as is, and a string such as ["a","b"] is parsed
                                // and adds a and b. Text that is not an array throws and stops the
                                // remaining fields, and any other type adds nothing.
                                if (keywordsValue instanceof JSONArray) {
                                    keywords = (JSONArray) keywordsValue;
                                } else if (keywordsValue instanceof String) {
                                    keywords = new JSONArray((String) keywordsValue);
                                } else {
                                    keywords = null;
                                }
                                if (keywords != null) {
                                    for (int index = 0; index < keywords.length(); index++) {
                                        // The cast makes a non-string element, such as a number,
                                        // throw ClassCastException into the inner catch, leaving
                                        // later fields unset.
                                        branchUniversalObject.i.add((String) keywords.get(index));
                                    }
                                }

                                final String publicKey = Defines.Jsonkey.PublicallyIndexable.getKey();
                                final Object publicValue = json.opt(publicKey);
                                json.remove(publicKey);
                                // Boolean true gives PUBLIC and false gives PRIVATE. An Integer
                                // gives PUBLIC only for 1, so 2 gives PRIVATE. A string or any
                                // other type leaves h as it was.
                                if (publicValue instanceof Boolean) {
                                    branchUniversalObject.h = ((Boolean) publicValue).booleanValue()
                                            ? BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
                                            : BranchUniversalObject.CONTENT_INDEX_MODE.PRIVATE;
                                } else if (publicValue instanceof Integer) {
                                    branchUniversalObject.h = ((Integer) publicValue).intValue() == 1
                                            ? BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
                                            : BranchUniversalObject.CONTENT_INDEX_MODE.PRIVATE;
                                }

                                final String localKey = Defines.Jsonkey.LocallyIndexable.getKey();
                                // optBoolean yields false for a missing key, so k, unlike h, is
                                // always set and defaults to PRIVATE.
                                final boolean locallyIndexable = json.optBoolean(localKey);
                                json.remove(localKey);
                                branchUniversalObject.k = locallyIndexable
                                        ? BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
                                        : BranchUniversalObject.CONTENT_INDEX_MODE.PRIVATE;

                                final String creationKey = Defines.Jsonkey.CreationTimestamp.getKey();
                                // As with the expiry time, a missing or non-numeric timestamp
                                // stores 0 in l.
                                final long creationTimestamp = json.optLong(creationKey);
                                json.remove(creationKey);
                                branchUniversalObject.l = creationTimestamp;

                                branchUniversalObject.g = ContentMetadata.b(reader);
                                // Remaining keys go to the custom metadata
                                final Iterator<String> keys = json.keys();
                                while (keys.hasNext()) {
                                    final String key = keys.next();
                                    final ContentMetadata metadata = branchUniversalObject.g;
                                    // optString stores each value as text, so the number 5 is kept
                                    // as "5" and a nested object as its JSON text.
                                    metadata.x.put(key, json.optString(key));
                                }
                            } catch (Exception e) {
                                // Only the message is logged, and fields after the failing step
                                // stay as the new object had them.
                                BranchLogger.a(e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        // Reached when g() or getBoolean throws before the object is created, so
                        // the object stays null.
                        BranchLogger.a(e.getMessage());
                    }
                }

                // Rebuild the link properties from the latest referring params
                LinkProperties linkProperties = null;
                final Branch latestBranch = Branch.f();
                if (latestBranch != null) {
                    latestBranch.g();
                    final JSONObject referringParams = latestBranch.g();
                    try {
                        // The same gate is checked again on a newly fetched JSONObject, so the
                        // properties and the object are decided independently.
                        if (referringParams.has("+clicked_branch_link") && referringParams.getBoolean("+clicked_branch_link")) {
                            linkProperties = new LinkProperties();
                            if (referringParams.has("~channel")) {
                                linkProperties.h = referringParams.getString("~channel");
                            }
                            if (referringParams.has("~feature")) {
                                linkProperties.c = referringParams.getString("~feature");
                            }
                            if (referringParams.has("~stage")) {
                                linkProperties.e = referringParams.getString("~stage");
                            }
                            if (referringParams.has("~campaign")) {
                                linkProperties.i = referringParams.getString("~campaign");
                            }
                            if (referringParams.has("~duration")) {
                                linkProperties.f = referringParams.getInt("~duration");
                            }
                            // Read after ~duration, so it overwrites it: with ~duration 10 and
                            // $match_duration 30, f ends as 30. A non-numeric value makes getInt
                            // throw into the catch.
                            if (referringParams.has("$match_duration")) {
                                linkProperties.f = referringParams.getInt("$match_duration");
                            }
                            if (referringParams.has("~tags")) {
                                // getJSONArray throws when ~tags is not an array, ending the
                                // filling with tags and control parameters unset.
                                final JSONArray tags = referringParams.getJSONArray("~tags");
                                for (int index = 0; index < tags.length(); index++) {
                                    linkProperties.b.add(tags.getString(index));
                                }
                            }
                            // Control parameters are the keys starting with "$"
                            final Iterator<String> keys = referringParams.keys();
                            while (keys.hasNext()) {
                                final String key = keys.next();
                                if (key.startsWith("$")) {
                                    // getString turns non-string values into text, so
                                    // $match_duration 30 also lands here as "30"; keys starting
                                    // with ~ are never copied.
                                    linkProperties.g.put(key, referringParams.getString(key));
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Properties filled before the failure are kept and still passed on.
                        BranchLogger.a(e.getMessage());
                    }
                }
                // Reached on every non-error path, so the listener is called once even when both
                // values are null.
                listener.a(branchUniversalObject, linkProperties, null);
            }
        }
    }
}
