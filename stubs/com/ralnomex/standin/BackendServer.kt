// Stand-in for the app's backend and the AI writing service behind it: a small HTTP server on
// 127.0.0.1 that answers each path ApiService and keyboard/ApiCalls call, with text computed
// from the posted fields (format, tones, language, context, message).
package com.ralnomex.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.zip.GZIPInputStream

object BackendServer {
    private var url: String? = null

    /** Starts the server once per JVM, points "ralnomex.backend" at it and returns its address. */
    @Synchronized
    fun start(): String {
        url?.let { return it }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.executor = null
        server.start()
        // The daemon-less server thread would keep a JVM alive; stop it when the JVM ends.
        Runtime.getRuntime().addShutdownHook(Thread { server.stop(0) })
        val address = "http://127.0.0.1:${server.address.port}/"
        System.setProperty("ralnomex.backend", address)
        url = address
        return address
    }

    private fun handle(exchange: HttpExchange) {
        val fields = parseForm(exchange.requestURI.rawQuery ?: "") + parseForm(readBody(exchange))
        val path = exchange.requestURI.path.trim('/')
        val (status, text) = when (path) {
            "action_write", "action_reply" ->
                if (fields["authID"].isNullOrBlank()) 401 to "Not signed in"
                else if (fields["message"].isNullOrBlank()) 400 to "Empty prompt"
                else 200 to compose(path, fields)
            "signup" -> if (fields["email"].isNullOrBlank()) 400 to "Missing email"
                else 200 to "Signed up ${fields["email"]}"
            "verify_mail" -> if (fields["authID"].isNullOrBlank()) 401 to "Not signed in"
                else 200 to "Verification mail sent"
            "welcome_mail" -> 200 to "Welcome mail sent${fields["email"]?.let { " to $it" } ?: ""}"
            else -> 404 to "Unknown path /$path"
        }
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun readBody(exchange: HttpExchange): String {
        val gzip = exchange.requestHeaders.getFirst("Content-Encoding").equals("gzip", true)
        val input = if (gzip) GZIPInputStream(exchange.requestBody) else exchange.requestBody
        return input.readBytes().toString(Charsets.UTF_8)
    }

    private fun parseForm(form: String): Map<String, String> =
        form.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val parts = pair.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }

    // Tone sliders send 0..4: informal 0 = formal, friendly 0 = assertive, disapproval 0 = optimistic.
    private fun tone(value: String?, low: String, high: String): String =
        when (value?.toIntOrNull() ?: 2) { 0, 1 -> low; 2 -> "balanced"; else -> high }

    private fun compose(path: String, f: Map<String, String>): String {
        val message = f["message"]!!.trim()
        val tones = listOf(
            tone(f["informal"], "formal", "informal"),
            tone(f["friendly"], "assertive", "friendly"),
            tone(f["disapproval"], "optimistic", "pessimistic"),
        ).joinToString(", ")
        val language = f["language"]?.takeIf { it.isNotBlank() } ?: "English"
        val head = "[$language | $tones]"
        val body = if (path == "action_reply") {
            val context = f["context"]?.takeIf { it.isNotBlank() }?.let { " ($it)" } ?: ""
            "Reply to \"$message\"$context: thank you for your message, here is my answer."
        } else when (f["output_format"]) {
            "bullet_points" -> "List about $message:\n- first point on $message\n- second point on $message\n- third point on $message"
            "text_message" -> "Message: Hi! Just a quick note about $message."
            "email" -> "Subject: $message\n\nHello,\n\nI am writing about $message.\n\nBest regards"
            "article" -> "Article: ${message.replaceFirstChar { it.uppercase() }}\n\nThis article looks at $message."
            "rewrite" -> "Corrected: " + message.split(Regex("\\s+")).joinToString(" ")
                .replaceFirstChar { it.uppercase() }.let { if (it.last() in ".!?") it else "$it." }
            "interpret" -> "Analysis: ${message.split(Regex("\\s+")).size} words, " +
                "${message.split(Regex("[.!?]+")).count { it.isNotBlank() }} sentences; tone reads $tones."
            else -> "Paragraph about $message: here is a paragraph on $message."
        }
        return "$head $body"
    }
}
