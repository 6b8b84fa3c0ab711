/*
 * Logs each API call when it starts and again when its result arrives, adding the time elapsed
 * between the two. Start times are keyed by the Api object, so a result is matched only when the
 * same or an equal Api is reported back.
 */
package app.logging

import api.Api
import api.toDisplayMessage

class ApiEventLogger(
    logger: Logger2,
) {
    private val timingListener: Api.Listener = TimingListener(logger = logger)

    fun listener(): Api.Listener {
        return timingListener
    }

    private class TimingListener(
        private val logger: Logger2,
        private val executionStartTimes: MutableMap<Api, Long> = mutableMapOf(),
    ) : Api.Listener {
        override fun onApiStart(api: Api) {
            executionStartTimes[api] = System.currentTimeMillis()
            logger.log(api.toDisplayMessage(logger.isEnabled).toString())
        }

        override fun onApiResult(api: Api, result: Api.Result) {
            // Removing the entry keeps the map from growing. With no recorded start, executionTime
            // is null and the message ends in "(null milliseconds)".
            val executionStartTime = executionStartTimes.remove(key = api)
            val executionTime = executionStartTime?.let { System.currentTimeMillis() - it }
            logger.log(
                result.toDisplayMessage(logger.isEnabled) +
                    " ($executionTime milliseconds)",
            )
        }
    }
}
