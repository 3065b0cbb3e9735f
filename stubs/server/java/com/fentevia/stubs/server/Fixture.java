// Stand-in for the app's API server (the real REST server can't be had): the seed data that the
// server loads at start. Everything else the server answers is computed from requests.
//  - one demo member (DEMO_EMAIL / DEMO_PASSWORD), hosting in Berlin;
//  - the server's small catalogues: a few places for autocomplete/explore, post-trip tag groups,
//    interest names, notification categories and the membership products of the billing service.
package com.fentevia.stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

public final class Fixture {
  public static final String DEMO_EMAIL = "demo.member@example.org";
  public static final String DEMO_PASSWORD = "demo-password-1";
  public static final String DEMO_FIRST_NAME = "Dana";
  public static final String DEMO_LAST_NAME = "Demo";

  private Fixture() {
  }

  static void load(Store store) {
    place(store, "place.berlin", "Berlin, Germany", 52.5200, 13.4050, "Berlin", "Germany");
    place(store, "place.paris", "Paris, France", 48.8566, 2.3522, "Paris", "France");
    place(store, "place.lisbon", "Lisbon, Portugal", 38.7223, -9.1393, "Lisbon", "Portugal");
    place(store, "place.new-york", "New York, United States", 40.7128, -74.0060, "New York", "United States");
    place(store, "place.tokyo", "Tokyo, Japan", 35.6762, 139.6503, "Tokyo", "Japan");
    place(store, "place.cape-town", "Cape Town, South Africa", -33.9249, 18.4241, "Cape Town", "South Africa");

    for (String exp : new String[] {"positive", "negative", "did_not_meet"}) {
      for (boolean hostMe : new boolean[] {true, false}) {
        List<String> names = exp.equals("positive")
            ? List.of("friendly", "clean", "helpful", "fun", "respectful")
            : exp.equals("negative") ? List.of("rude", "messy", "unsafe", "no_show")
            : List.of("plans_changed", "could_not_reach");
        List<JsonObject> tags = new java.util.ArrayList<>();
        // the app sends the ids of the chosen tags; "unsafe" is the one safety concern
        for (String n : names) tags.add(Json.obj("id", n, "name", n, "count", 0, "isSafetyConcern", n.equals("unsafe")));
        store.tagGroups.add(Json.obj("isHostMe", hostMe, "experience", exp, "tags", tags));
      }
    }

    store.interestNames.addAll(List.of("hiking", "cooking", "music", "photography", "languages",
        "cycling", "board games", "dancing"));

    String[][] categories = {
        {"messages", "Messages", "communication"},
        {"couch_requests", "Couch requests", "communication"},
        {"friend_requests", "Friend requests", "community"},
        {"events", "Events", "community"},
        {"hangouts", "Hangouts", "community"},
        {"newsletter", "Newsletter", "news"}};
    for (String[] c : categories) {
      store.notificationCategories.add(Json.obj("category", c[0], "name", c[1], "section", c[2]));
    }

    store.products.add(Json.obj("id", "membership.basic", "name", "Basic", "summary",
        "Membership for one year", "accent_color", "green", "_type", "basic",
        "_pspProductId", "fentevia.membership.basic.yearly"));
    store.products.add(Json.obj("id", "membership.plus", "name", "Plus", "summary",
        "Membership with extras for one year", "accent_color", "orange", "_type", "plus",
        "_pspProductId", "fentevia.membership.plus.yearly"));

    JsonObject demo = store.createUser(Json.obj("firstName", DEMO_FIRST_NAME, "lastName", DEMO_LAST_NAME,
        "email", DEMO_EMAIL, "birthday", "1990-04-12", "gender", "female", "mapbox", "place.berlin"),
        DEMO_PASSWORD);
    demo.addProperty("status", "yes");
    demo.getAsJsonObject("about").addProperty("description", "Demo member who hosts in Berlin.");
    demo.getAsJsonObject("about").add("languages", Json.obj("fluent",
        List.of(Json.obj("code", "en", "name", "English"), Json.obj("code", "de", "name", "German"))));
    demo.getAsJsonObject("guestPreferences").add("maxSurfers", Json.el(2));
  }

  private static void place(Store store, String id, String name, double lat, double lng,
      String city, String country) {
    String bbox = (lat - 0.3) + "," + (lng - 0.4) + "," + (lat + 0.3) + "," + (lng + 0.4);
    store.places.add(Json.obj("id", id, "name", name, "mapbox", id,
        "coordinates", Json.obj("lat", lat, "lng", lng, "bbox", bbox),
        "address", Json.obj("id", id, "description", name, "city", city, "country", country,
            "placeId", id, "lat", lat, "lng", lng)));
  }
}
