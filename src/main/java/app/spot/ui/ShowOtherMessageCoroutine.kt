package app.spot.ui

import android.content.Context
import app.ui.MessageSender

private suspend fun ShowOtherMessageCoroutine(
    messageSender: MessageSender,
    context: Context,
) {
    // The text is resolved from context on each call, following its current configuration.
    messageSender.send(context.getString(R.string.create_pin_one_pin_per_trip))
}
