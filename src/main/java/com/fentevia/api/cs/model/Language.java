/*
 * Carries a language's code and display name, with equality over both fields and a Parcelable form
 * for passing it through Android bundles and intents. The parcel constructor and CREATOR rebuild
 * it from the two strings that writeToParcel wrote.
 */
package com.fentevia.api.cs.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A language by its code and display name. Parcelled inside Languages and the search filters as a
 * typed list, so the CREATOR must stay.
 */
public class Language implements Parcelable, HasCodeName {

    private String code;
    private String name;

    public Language() {
    }

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        Language language = (Language) o;

        // Both code and name must match, so the same code with a different display name counts as
        // a different language.
        if (code != null ? !code.equals(language.code) : language.code != null) {
            return false;
        }
        return name != null ? name.equals(language.name) : language.name == null;
    }

    @Override
    public int hashCode() {
        int result = code != null ? code.hashCode() : 0;
        // Combines code and then name with the multiply-by-31 step; a null field adds 0.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Language{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // code is written before name; the constructor must read them in this order.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; a null field comes back as null.
     */
    protected Language(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and
     * called CREATOR.
     */
    public static final Parcelable.Creator<Language> CREATOR = new Parcelable.Creator<Language>() {
        @Override
        public Language createFromParcel(Parcel source) {return new Language(source);}

        @Override
        public Language[] newArray(int size) {return new Language[size];}
    };
}
