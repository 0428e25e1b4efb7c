package com.zalbetec.app

import android.content.Intent

/** The spot id of a zalbetec://spot/<id> link in [intent], or null for any other intent. */
fun deepLinkSpotId(intent: Intent?): String? {
    val uri = intent?.data ?: return null
    if (uri.scheme != "zalbetec" || uri.host != "spot") return null
    return uri.lastPathSegment?.takeIf { it.isNotBlank() }
}
