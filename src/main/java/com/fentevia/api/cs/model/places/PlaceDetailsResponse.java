/*
 * Models a place-details JSON response, with Gson and Moshi annotations mapping both libraries to
 * the same snake_case keys, and converts it into an Address. getAddress pulls each address part
 * through getAddressComponentByType. That helper scans result.addressComponents for the first
 * component listing the requested type string and returns its long name. Both methods dereference
 * result, so they need a response whose result field was filled.
 */
package com.fentevia.api.cs.model.places;

import android.text.TextUtils;

import com.fentevia.api.cs.model.Address;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.Json;

import java.util.List;

public class PlaceDetailsResponse {
    /**
     * Type strings matched against each component's types list; getAddress looks up one Address
     * field per constant.
     */
    public static final String TYPE_STREET_NUMBER = "street_number";
    public static final String TYPE_ROUTE = "route";
    public static final String TYPE_LOCALITY = "locality";
    public static final String TYPE_SUBLOCALITY = "sublocality";
    public static final String TYPE_ADMINISTRATIVE_AREA_LEVEL_1 = "administrative_area_level_1";
    public static final String TYPE_COUNTRY = "country";
    public static final String TYPE_POSTAL_CODE = "postal_code";
    @SerializedName("result")
    @Json(name = "result")
    public Result result;
    @SerializedName("status")
    @Json(name = "status")
    public Status status;

    /**
     * Components are checked in list order and the first match wins, so a later component carrying
     * the same type is ignored; returns null when nothing matches or the component list is absent.
     */
    private String getAddressComponentByType(String type) {
        if (result.addressComponents != null) {

            for (AddressComponent addressComponent : result.addressComponents) {
                for (String current : addressComponent.types) {
                    if (current.equals(type)) {
                        return addressComponent.longName;
                    }
                }
            }
        }

        return null;
    }

    public Address getAddress() {

        Address address = new Address();
        String streetNumber = getAddressComponentByType(TYPE_STREET_NUMBER);
        String route = getAddressComponentByType(TYPE_ROUTE);


        // Street line: with "12" and "Main St" this gives "12 Main St"; the number alone if the
        // route is empty; otherwise just the route, which may be null.
        if (!TextUtils.isEmpty(streetNumber)) {
            address.setStreetAddressOne(TextUtils.isEmpty(route) ? streetNumber : streetNumber + " " + route);
        } else {
            address.setStreetAddressOne(route);
        }

        address.setCity(getAddressComponentByType(TYPE_LOCALITY));
        // Falls back to sublocality only when no locality component was found; an empty locality
        // string is kept as is.
        if (address.getCity() == null) {
            address.setCity(getAddressComponentByType(TYPE_SUBLOCALITY));
        }
        address.setState(getAddressComponentByType(TYPE_ADMINISTRATIVE_AREA_LEVEL_1));
        address.setCountry(getAddressComponentByType(TYPE_COUNTRY));
        address.setPostcode(getAddressComponentByType(TYPE_POSTAL_CODE));

        // Coordinates are copied only when both geometry and location exist; otherwise lat and lng
        // keep the Address defaults.
        if (result.geometry != null && result.geometry.location != null) {
            address.setLng(result.geometry.location.lng);
            address.setLat(result.geometry.location.lat);
        }

        address.setPlaceId(result.placeId);

        return address;
    }

    /**
     * Status codes read from the response's status key, each mapped by its exact upper-case JSON
     * name.
     */
    public enum Status {
        @SerializedName("OK")
        @Json(name = "OK")
        OK,
        @SerializedName("UNKNOWN_ERROR")
        @Json(name = "UNKNOWN_ERROR")
        UNKNOWN_ERROR,
        @SerializedName("ZERO_RESULTS")
        @Json(name = "ZERO_RESULTS")
        ZERO_RESULTS,
        @SerializedName("OVER_QUERY_LIMIT")
        @Json(name = "OVER_QUERY_LIMIT")
        OVER_QUERY_LIMIT,
        @SerializedName("REQUEST_DENIED")
        @Json(name = "REQUEST_DENIED")
        REQUEST_DENIED,
        @SerializedName("INVALID_REQUEST")
        @Json(name = "INVALID_REQUEST")
        INVALID_REQUEST,
        @SerializedName("NOT_FOUND")
        @Json(name = "NOT_FOUND")
        NOT_FOUND
    }

    public static class Result {
        @SerializedName("geometry")
        @Json(name = "geometry")
        public Geometry geometry;
        @SerializedName("place_id")
        @Json(name = "place_id")
        public String placeId;
        @SerializedName("address_components")
        @Json(name = "address_components")
        public List<AddressComponent> addressComponents;
    }

    public static class Geometry {
        @SerializedName("location")
        @Json(name = "location")
        public GeometryLocation location;
    }

    public static class GeometryLocation {
        @SerializedName("lng")
        @Json(name = "lng")
        public double lng;
        @SerializedName("lat")
        @Json(name = "lat")
        public double lat;
    }

    /**
     * One named part of an address; types can hold several labels, so a single component can
     * answer more than one lookup type.
     */
    public static class AddressComponent {
        @SerializedName("long_name")
        @Json(name = "long_name")
        public String longName;
        @SerializedName("types")
        @Json(name = "types")
        public List<String> types;
    }

}
