/*
 * Holds the cached dashboard state as an immutable value. The constructor rejects a null dashboard
 * or a null notifications map, while hangouts may be null. equals and hashCode cover all five
 * properties, and GsonTypeAdapter writes each property under its accessor's name and reads them
 * back into AutoValue_DashboardLocal. Constructor parameters and JSON names follow the accessors,
 * while the fields keep their own names, so changing a property touches the field, accessor,
 * toString, equals, hashCode and both adapter methods.
 */
package com.fentevia.mobile.data;

import com.fentevia.api.cs.model.dashboard.Dashboard;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The AutoValue value class of DashboardLocal: the five properties, equals/hashCode/toString, and
 * the Gson type adapter that AutoValueGson_GsonAdapterFactory hands out. JSON names are the
 * property names.
 */
abstract class $$AutoValue_DashboardLocal extends DashboardLocal {
    final Dashboard dashboard;
    /**
     * needsVerifyRestore holds the notificationsEnabled argument, preferences holds notifications,
     * and shouldReviewHangouts holds postTripPending; each accessor returns its matching field.
     */
    final boolean needsVerifyRestore;
    final Map preferences;
    final List hangouts;
    final boolean shouldReviewHangouts;

    $$AutoValue_DashboardLocal(Dashboard dashboard, boolean notificationsEnabled, Map notifications,
            List hangouts, boolean postTripPending) {
        if (dashboard == null) {
            throw new NullPointerException("Null dashboard");
        }
        this.dashboard = dashboard;
        this.needsVerifyRestore = notificationsEnabled;
        if (notifications == null) {
            throw new NullPointerException("Null notifications");
        }
        this.preferences = notifications;
        // hangouts is the only reference that is not null-checked, so equals and hashCode guard it
        // separately.
        this.hangouts = hangouts;
        this.shouldReviewHangouts = postTripPending;
    }

    @Override
    public Dashboard getDashboard() {
        return dashboard;
    }

    @Override
    public boolean isNotificationsEnabled() {
        return needsVerifyRestore;
    }

    @Override
    public Map getNotifications() {
        return preferences;
    }

    @Override
    public List getHangouts() {
        return hangouts;
    }

    @Override
    public boolean isPostTripPending() {
        return shouldReviewHangouts;
    }

    @Override
    public String toString() {
        return "DashboardLocal{dashboard=" + dashboard + ", notificationsEnabled=" + needsVerifyRestore
                + ", notifications=" + preferences + ", hangouts=" + hangouts
                + ", postTripPending=" + shouldReviewHangouts + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DashboardLocal) {
            DashboardLocal that = (DashboardLocal) o;
            // Compares through the other object's accessors, so any DashboardLocal implementation
            // with equal values matches, not only this class.
            return dashboard.equals(that.getDashboard())
                    && needsVerifyRestore == that.isNotificationsEnabled()
                    && preferences.equals(that.getNotifications())
                    && (hangouts == null ? that.getHangouts() == null : hangouts.equals(that.getHangouts()))
                    && shouldReviewHangouts == that.isPostTripPending();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs in each property and multiplies the running value by 1000003. The booleans
        // contribute 1231 for true and 1237 for false, the values Boolean.hashCode uses, and a
        // null hangouts list contributes 0.
        int h = 1000003;
        h ^= dashboard.hashCode();
        h *= 1000003;
        h ^= needsVerifyRestore ? 1231 : 1237;
        h *= 1000003;
        h ^= preferences.hashCode();
        h *= 1000003;
        h ^= hangouts == null ? 0 : hangouts.hashCode();
        h *= 1000003;
        h ^= shouldReviewHangouts ? 1231 : 1237;
        return h;
    }

    /**
     * Reads and writes DashboardLocal as a JSON object. The notifications map holds
     * PostTripNotification values by feedback id and hangouts holds strings. Unknown names are
     * skipped; a missing dashboard or map fails in the constructor.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<DashboardLocal> {
        private final TypeAdapter<Dashboard> dashboardAdapter;
        private final TypeAdapter<Map<String, PostTripNotification>> notificationsAdapter;
        private final TypeAdapter<List<String>> hangoutsAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.dashboardAdapter = gson.getAdapter(Dashboard.class);
            // TypeToken.getParameterized keeps the element types, so map values come back as
            // PostTripNotification objects and list items as strings, not as untyped values.
            this.notificationsAdapter = (TypeAdapter<Map<String, PostTripNotification>>) gson.getAdapter(
                    TypeToken.getParameterized(Map.class, String.class, PostTripNotification.class));
            this.hangoutsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(
                    TypeToken.getParameterized(List.class, String.class));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter out, DashboardLocal object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            // Writes every property in accessor order, with the two booleans as plain JSON
            // booleans.
            out.beginObject();
            out.name("dashboard");
            dashboardAdapter.write(out, object.getDashboard());
            out.name("notificationsEnabled");
            out.value(object.isNotificationsEnabled());
            out.name("notifications");
            notificationsAdapter.write(out, object.getNotifications());
            out.name("hangouts");
            hangoutsAdapter.write(out, object.getHangouts());
            out.name("postTripPending");
            out.value(object.isPostTripPending());
            out.endObject();
        }

        @Override
        public DashboardLocal read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            Dashboard dashboard = null;
            // The booleans default to false, so an object missing notificationsEnabled or
            // postTripPending reads them as false.
            boolean notificationsEnabled = false;
            Map<String, PostTripNotification> notifications = null;
            List<String> hangouts = null;
            boolean postTripPending = false;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null is consumed and skipped, leaving the local at its default. A null
                // hangouts therefore round-trips as null, while a null dashboard or notifications
                // reaches the constructor as null and throws there.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "dashboard":
                        dashboard = dashboardAdapter.read(in);
                        break;
                    case "notificationsEnabled":
                        notificationsEnabled = in.nextBoolean();
                        break;
                    case "notifications":
                        notifications = notificationsAdapter.read(in);
                        break;
                    case "hangouts":
                        hangouts = hangoutsAdapter.read(in);
                        break;
                    case "postTripPending":
                        postTripPending = in.nextBoolean();
                        break;
                    default:
                        // skipValue consumes an unknown name's whole value, nested objects
                        // included, so unrecognised fields do not break reading.
                        in.skipValue();
                }
            }
            in.endObject();
            // The arguments follow the constructor's order: dashboard, notificationsEnabled,
            // notifications, hangouts, postTripPending. Swapping the two booleans would still
            // compile and silently exchange their values.
            return new AutoValue_DashboardLocal(dashboard, notificationsEnabled, notifications, hangouts,
                    postTripPending);
        }
    }
}
