// Stands in for the app's JSON API server (BuildConfig.BASE_URL, the calls of
// data/service/ModAppService.kt), which can't be had here. It answers every call in the Response
// envelope {"data": ...}, computed from its data file (system property apistub.data, by default
// stubs/server/data.json) and the request; an unknown id or path answers 404 with the body that
// data/utils/Error.kt reads. It also serves the files and images that its answers name, with
// Content-Length and Range. Tests and the start command run it in their own JVM: ApiServer.start().
package apistub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object ApiServer {
    private const val URL_PROPERTY = "apistub.url"

    /**
     * Starts the server once per JVM (Robolectric loads this class in several class loaders, so the
     * server lives in the system class loader and its URL in a system property), points the app at
     * it (system property modapp.base_url) and returns its URL, http://127.0.0.1:<port>.
     */
    @JvmStatic
    fun start(): String {
        val url = System.getProperty(URL_PROPERTY) ?: try {
            Class.forName(ApiServer::class.java.name, true, ClassLoader.getSystemClassLoader())
                .getMethod("launch").invoke(null) as String
        } catch (e: ClassNotFoundException) {
            launch()
        }
        System.setProperty("modapp.base_url", "$url/wp-json/")
        return url
    }

    @JvmStatic
    @Synchronized
    fun launch(): String {
        System.getProperty(URL_PROPERTY)?.let { return it }
        val file = File(System.getProperty("apistub.data") ?: "stubs/server/data.json")
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        val url = "http://127.0.0.1:${server.address.port}"
        val api = Api(JsonParser.parseString(file.readText()).asJsonObject, url)
        server.createContext("/") { api.handle(it) }
        server.executor = Executors.newCachedThreadPool { Thread(it, "apistub").apply { isDaemon = true } }
        // Started from a daemon thread, so the server's dispatcher thread is a daemon too.
        Thread { server.start() }.apply { isDaemon = true; start(); join() }
        System.setProperty(URL_PROPERTY, url)
        return url
    }
}

private class NotFound(message: String) : Exception(message)

private class Api(private val data: JsonObject, private val base: String) {
    private val gson = Gson()
    private val categories = data.getAsJsonArray("categories").map { it.asJsonObject }
    private val posts = data.getAsJsonArray("posts").map { it.asJsonObject }
    private val files = HashMap<String, Long>()
    private val chunk = data.int("file_chunk", 65536)
    private val delay = data.int("file_delay_ms", 0).toLong()

    init {
        data.getAsJsonObject("files")?.entrySet()?.forEach { files[it.key] = it.value.asLong }
        categories.forEach { c ->
            c.addProperty("banner", "$base/images/category-${c.str("term_id")}.png")
            c.addProperty("icon", "$base/images/icon-${c.str("term_id")}.png")
        }
        posts.forEach(::complete)
    }

    /** Fills the fields that the data leaves to the server; a post's categories gain their parents. */
    private fun complete(p: JsonObject) {
        val id = p.str("id")
        val chains = p.getAsJsonArray("categories").map { ancestors(it.asString) }
        p.add("categories", array(chains.flatten().map { it.str("term_id") }.distinct()))
        if (!p.has("genre")) p.addProperty("genre", chains.first().last().str("name"))
        if (!p.has("title")) p.addProperty("title", "${p.str("name")} ${p.str("lastest_version")}")
        p.add("images", JsonObject().apply { addProperty("image", "$base/images/post-$id.png") })
        p.addProperty("banner", "$base/images/banner-$id.png")
        p.addProperty("original_download_url", "$base/store/$id")
        val slug = p.str("name")!!.lowercase().replace(Regex("[^a-z0-9]+"), "-")
        val downloads = p.getAsJsonArray("downloads")?.map { it.asJsonObject }
            ?: listOf(JsonObject().apply { addProperty("download_name", p.str("name")); addProperty("download_link", "/files/$slug.apk") })
        p.add("downloads", JsonArray().apply {
            downloads.forEach { d ->
                val name = d.str("download_link")!!.substringAfterLast('/')
                val size = files.getOrPut(name) { data.int("default_file_size", 65536).toLong() }
                add(d.deepCopy().apply {
                    if (!has("download_version")) addProperty("download_version", p.str("lastest_version"))
                    if (!has("download_type")) addProperty("download_type", name.substringAfterLast('.').uppercase())
                    addProperty("download_size", humanSize(size))
                    addProperty("download_link", base + d.str("download_link"))
                })
            }
        })
        if (!p.has("size")) p.addProperty("size", p.getAsJsonArray("downloads")[0].asJsonObject.str("download_size"))
        // Each info tab of the data's template, its {field}s filled from the post; a tab naming a
        // field that the post lacks is left out.
        if (!p.has("post_info")) p.add("post_info", JsonArray().apply {
            data.getAsJsonArray("post_info").map { it.asJsonObject }.forEach { tab ->
                var missing = false
                val content = Regex("\\{(\\w+)}").replace(tab.str("content")!!) {
                    p.str(it.groupValues[1]) ?: "".also { missing = true }
                }
                if (!missing) add(tab.deepCopy().apply { addProperty("content", content) })
            }
        })
    }

    private fun ancestors(id: String?): List<JsonObject> =
        generateSequence(categories.firstOrNull { it.str("term_id") == id }) { c ->
            categories.firstOrNull { it.str("term_id") == c.str("parent") }
        }.toList().ifEmpty { throw IllegalStateException("data: no category $id") }

    fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val parts = path.trim('/').split('/')
            when (parts[0]) {
                "files" -> file(ex, parts.drop(1).joinToString("/"))
                "images" -> send(ex, 200, "image/png", png(path.hashCode()))
                "store" -> send(ex, 200, "text/html", "<html><body><h1>${post(parts.getOrNull(1)).str("title")}</h1></body></html>".toByteArray())
                "wp-json" -> {
                    val body = JsonObject().apply { add("data", api(parts.drop(1), query(ex.requestURI.rawQuery))) }
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).toByteArray())
                }
                else -> throw NotFound("No route $path")
            }
        } catch (e: NotFound) {
            error(ex, 404, e.message)
        } catch (e: IOException) {
            // the client went away, e.g. a paused download
        } catch (e: Exception) {
            error(ex, 500, e.toString())
        } finally {
            ex.close()
        }
    }

    private fun api(p: List<String>, q: Map<String, String>): JsonElement = when {
        p.size < 2 || p[0] != "v1" -> throw NotFound("No route ${p.joinToString("/")}")
        p.size == 2 && p[1] == "home" -> home()
        p.size == 2 && p[1] == "posts" -> postsPage(q)
        p.size == 4 && p[1] == "posts" && p[2] == "recommended" -> post(p[3]).let { post ->
            array(posts.filter { it !== post && it.str("genre") == post.str("genre") }.take(6))
        }
        p.size == 3 && p[1] == "posts" -> post(p[2])
        p.size == 2 && p[1] == "categories" -> JsonObject().apply {
            add("categories", array(categories.filter { matches(it, q) }.map(::categoryGroup)))
        }
        p.size == 3 && p[1] == "categories" -> category(p[2])
        p.size == 2 && p[1] == "hot_search" -> data.get("hot_search")
        p.size == 2 && p[1] == "search" -> q["s"].orEmpty().trim().let { s ->
            array(if (s.isEmpty()) emptyList() else posts.filter {
                it.str("title")!!.contains(s, true) || it.str("name")!!.contains(s, true)
            })
        }
        p.size == 2 && p[1] == "get_latest_version" -> JsonObject().apply {
            // A test may announce another version: system properties apistub.latest_version and
            // apistub.force_update, read at each request.
            addProperty("latest_version", System.getProperty("apistub.latest_version") ?: data.str("latest_version"))
            addProperty("force_update", System.getProperty("apistub.force_update")?.toBoolean() ?: data.get("force_update").asBoolean)
        }
        else -> throw NotFound("No route ${p.joinToString("/")}")
    }

    private fun home(): JsonObject {
        val home = data.getAsJsonObject("home")
        return JsonObject().apply {
            add("sliders", array(home.getAsJsonArray("sliders").map { post(it.asString) }.map { p ->
                JsonObject().apply {
                    add("id", p.get("id"))
                    addProperty("banner", p.str("banner"))
                    addProperty("thumbnail", p.getAsJsonObject("images").str("image"))
                    addProperty("title", p.str("title"))
                    addProperty("category", p.str("genre"))
                    addProperty("type", "post")
                }
            }))
            add("tabs", home.get("tabs"))
        }
    }

    /** The posts that match every parameter but page and limit; page is 1-based, an empty limit means all. */
    private fun postsPage(q: Map<String, String>): JsonObject {
        val found = posts.filter { matches(it, q - "page" - "limit") }
        val page = (q["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val limit = q["limit"].let { if (it == null) 10 else it.toIntOrNull() ?: found.size }
        return JsonObject().apply {
            add("posts", array(found.drop((page - 1) * limit).take(limit)))
            addProperty("page", page)
        }
    }

    private fun post(id: String?) = posts.firstOrNull { it.str("id") == id } ?: throw NotFound("Post $id not found")

    private fun categoryGroup(c: JsonObject) = JsonObject().apply {
        add("term_id", c.get("term_id"))
        add("name", c.get("name"))
        add("children", array(children(c).map { child ->
            JsonObject().apply { listOf("term_id", "name", "icon").forEach { add(it, child.get(it)) } }
        }))
    }

    private fun children(c: JsonObject) = categories.filter { it.str("parent") == c.str("term_id") }

    /** One category: its top posts, its new posts, and a tab per sub-category (or one of its own). */
    private fun category(id: String): JsonObject {
        val c = categories.firstOrNull { it.str("term_id") == id } ?: throw NotFound("Category $id not found")
        val name = c.str("name")
        fun collection(title: String?, type: String?, vararg params: Pair<String, String>) = JsonObject().apply {
            addProperty("title", title)
            type?.let { addProperty("module_type", it) }
            add("params", gson.toJsonTree(mapOf("categories" to id, *params)))
        }
        return JsonObject().apply {
            add("category_details", JsonObject().apply { listOf("term_id", "name", "banner").forEach { add(it, c.get(it)) } })
            add("collections", array(listOf(
                collection("Top $name", "three_up", "tags" to "top"),
                collection("New $name", "two_up", "tags" to "new"),
                collection(name, "tab").apply {
                    add("content", array(children(c).ifEmpty { listOf(c) }.map { sub ->
                        JsonObject().apply {
                            add("title", sub.get("name"))
                            add("params", gson.toJsonTree(mapOf("categories" to sub.str("term_id"))))
                        }
                    }))
                })))
        }
    }

    /** Each parameter names a field of the item whose value, or one of whose values, it equals. */
    private fun matches(item: JsonObject, params: Map<String, String>) = params.all { (key, value) ->
        val field = item.get(key)
        val values = if (field is JsonArray) field.map { it.asString } else listOfNotNull(item.str(key))
        values.any { it.equals(value, true) }
    }

    private fun file(ex: HttpExchange, name: String) {
        val size = files[name] ?: throw NotFound("File $name not found")
        val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it.trim()) }
        val from = range?.groupValues?.get(1)?.toLong() ?: 0L
        val to = minOf(range?.groupValues?.get(2)?.toLongOrNull() ?: (size - 1), size - 1)
        ex.responseHeaders.add("Accept-Ranges", "bytes")
        if (from > to) {
            ex.responseHeaders.add("Content-Range", "bytes */$size")
            ex.sendResponseHeaders(416, -1)
            return
        }
        if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-$to/$size")
        ex.responseHeaders.add("Content-Type",
            if (name.endsWith(".apk")) "application/vnd.android.package-archive" else "application/octet-stream")
        val head = ex.requestMethod == "HEAD"
        ex.sendResponseHeaders(if (range != null) 206 else 200, if (head) -1 else to - from + 1)
        if (head) return
        // The same bytes for the same name and offset, in chunks with a pause between them.
        val seed = name.hashCode().toLong()
        val buffer = ByteArray(chunk)
        var pos = from
        ex.responseBody.use { out ->
            while (pos <= to) {
                val n = minOf(chunk.toLong(), to - pos + 1).toInt()
                for (i in 0 until n) buffer[i] = (((pos + i) * 2654435761L + seed) ushr 13).toByte()
                out.write(buffer, 0, n)
                out.flush()
                pos += n
                if (pos <= to && delay > 0) Thread.sleep(delay)
            }
        }
    }

    /** A 16x16 PNG in one colour taken from the path. */
    private fun png(seed: Int): ByteArray {
        val rows = ByteArrayOutputStream()
        DeflaterOutputStream(rows).use { z ->
            repeat(16) { z.write(0); repeat(16) { z.write(seed shr 16); z.write(seed shr 8); z.write(seed) } }
        }
        val out = ByteArrayOutputStream()
        val d = DataOutputStream(out)
        d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            d.writeInt(body.size)
            val typed = type.toByteArray() + body
            d.write(typed)
            d.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(16); writeInt(16); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
        chunk("IDAT", rows.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (ex.requestMethod == "HEAD") -1 else body.size.toLong())
        if (ex.requestMethod != "HEAD") ex.responseBody.use { it.write(body) }
    }

    private fun error(ex: HttpExchange, code: Int, message: String?) {
        val meta = JsonObject().apply { addProperty("code", code); addProperty("message", message) }
        runCatching {
            send(ex, code, "application/json; charset=utf-8", gson.toJson(JsonObject().apply { add("meta", meta) }).toByteArray())
        }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun humanSize(bytes: Long) =
        if (bytes >= 1 shl 20) String.format(Locale.US, "%.1f MB", bytes / 1048576.0) else "${(bytes + 1023) / 1024} KB"

    private fun array(items: List<Any?>) = JsonArray().apply {
        items.forEach { if (it is JsonElement) add(it) else add(it?.toString()) }
    }
}

private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

private fun JsonObject.int(key: String, default: Int) = get(key)?.asInt ?: default
