/*
 * Captures the generic type ArrayList<AlarmEvent> so Gson can parse the stored alarm list.
 */
package com.fentevia.mobile.service.alarm;

import com.fentevia.api.cs.model.AlarmEvent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AlarmEventListTypeToken extends TypeToken<ArrayList<AlarmEvent>> {
}
