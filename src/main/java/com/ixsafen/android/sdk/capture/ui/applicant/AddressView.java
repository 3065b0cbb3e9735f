/*
 * Contract between the address screen and its presenter: the presenter reads the field texts,
 * fills some of them back, lists countries and selects one by position, and shows or hides an
 * error for building number, street, town and post code.
 */
package com.ixsafen.android.sdk.capture.ui.applicant;

import com.solvovik.mvp.UIComponent;

/**
 * View API for {@link AddressFragment}
 */
public interface AddressView extends UIComponent {

    String getFlatNumber();

    String getBuildingNumber();

    String getBuildingName();

    String getStreet();

    String getTown();

    String getState();

    String getPostCode();

    int getSelectedCountryPosition();

    void setFlatNumber(String flatNumber);

    void setTown(String town);

    void setState(String state);

    void setPostCode(String postCode);

    void selectCountry(int position);

    void showCountries(String[] countries);

    void showBuildingNumberError();

    void hideBuildingNumberError();

    void showStreetError();

    void hideStreetError();

    void showTownError();

    void hideTownError();

    void showPostCodeError();

    void hidePostCodeError();
}
