/*
 * Captures the generic type List<NotificationChannelSetting> in a Gson TypeToken subclass, so
 * element types survive deserialization.
 */
package com.fentevia.mobile.manager

import com.fentevia.api.cs.model.NotificationChannelSetting
import com.google.gson.reflect.TypeToken

class NotificationChannelSettingListToken : TypeToken<List<NotificationChannelSetting>>()
