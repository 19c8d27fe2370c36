/*
 * Wraps a list of notification entities so it passes as one value.
 */
package com.galrorix.online.gmeremittance_native.notice.list.model

import com.galrorix.online.gmeremittance_native.notice.repository.entity.GmeNotificationEntity

data class NotificationData (val list: List<GmeNotificationEntity>)
