package com.ixsafen.android.sdk.capture.validation;

import java.util.Calendar;
import java.util.Date;

/**
 * Checks a date of birth: it must be set and lie before today. Keeps the last date set.
 */
public class DateOfBirthValidators {

    private Date date;

    public static DateOfBirthValidators create() {
        return new DateOfBirthValidators();
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    public final boolean isValid() {
        if (date == null) {
            return false;
        }
        Calendar startOfToday = Calendar.getInstance();
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        startOfToday.set(Calendar.MILLISECOND, 0);
        return date.before(startOfToday.getTime());
    }
}
