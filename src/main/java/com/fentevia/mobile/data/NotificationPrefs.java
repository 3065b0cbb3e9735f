/*
 * Holder of three boxed switches, each of which may be null as well as true or false.
 */
package com.fentevia.mobile.data;

public class NotificationPrefs {
  public Boolean messagesEnabled;
  public Boolean hangoutsEnabled;
  public Boolean eventsEnabled;
}
