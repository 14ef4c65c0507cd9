package com.lorverio.igatha.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts the feedback as JSON to the feedback server at [endpoint].
 */
class HttpFeedbackService(private val endpoint: String) : FeedbackService {
    override suspend fun submit(feedback: Feedback) = withContext(Dispatchers.IO) {
        val connection = URL(endpoint).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(feedback.toJson().toByteArray()) }
            val status = connection.responseCode
            if (status !in 200..299) {
                throw IOException("The feedback server answered $status ${connection.responseMessage.orEmpty()}".trim())
            }
        } finally {
            connection.disconnect()
        }
    }
}
