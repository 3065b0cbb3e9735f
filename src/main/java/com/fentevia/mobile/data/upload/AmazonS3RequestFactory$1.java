/*
 * Gives each thread its own SimpleDateFormat, since that class is not thread-safe, set to US
 * English and the GMT zone with a literal GMT+00:00 suffix.
 */
package com.fentevia.mobile.data.upload;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

class AmazonS3RequestFactory$1 extends ThreadLocal {

   @Override
   protected DateFormat initialValue() {
      SimpleDateFormat value = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss \'GMT+00:00\'", Locale.US);
      value.setTimeZone(TimeZone.getTimeZone("GMT"));
      return value;
   }
}
