// Local replacement of the account, member and remote-config servers (not in the tree): a small
// HTTP server on 127.0.0.1 that keeps users, codes, sessions and orders and answers the app's requests.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import config.BaseUrlProvider
import util.EncryptHelper
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * One static call starts it: `LocalAccountServer.start(dataDir)` opens a port of its choosing on
 * 127.0.0.1, points BaseUrlProvider (and so every client) at it and returns its base URL; a second
 * call returns the running server's URL. Users and sessions are saved in dataDir.
 *
 * It does the real work on what it stores: an SMS code it "sends" can be read with
 * [lastSmsCode]; registration, sign-in, profile, bind state, password and phone changes and
 * deregistration act on its users; products come from the data file local-server/products.json;
 * orders stay unpaid unless [markPaid] is called, so nobody is a member by default. Remote
 * config paths return the body given to [putConfig].
 */
object LocalAccountServer {

    private class User(
        val userNo: String,
        var mobile: String,
        var mobileCode: String,
        var password: String?,
        var userName: String,
        var userAvatar: String = "",
        var vipUntil: Long = 0L,
        var permanent: Boolean = false,
    )

    private class Order(
        val orderNo: String,
        val userNo: String,
        val productId: String,
        val pid: Int,
        val payType: Int,
        val productType: Int,
        val rightsType: Int,
        val price: Double,
        val createTime: Long = System.currentTimeMillis(),
        var paidTime: Long = 0L,
        var cancelled: Boolean = false,
    )

    private class State(
        val users: MutableList<User> = ArrayList(),
        val tokens: MutableMap<String, String> = HashMap(),
    )

    private val gson = Gson()
    private var socket: ServerSocket? = null
    private var stateFile: File? = null
    private var state = State()
    private val codes = ConcurrentHashMap<String, String>()
    private val orders = ConcurrentHashMap<String, Order>()
    private val configs = ConcurrentHashMap<String, String>()
    private val versions = ConcurrentHashMap<String, JsonObject>()
    private val sequence = AtomicInteger(1000)

    @JvmStatic
    @Synchronized
    fun start(dataDir: File?): String {
        socket?.let { return baseUrl(it) }
        stateFile = dataDir?.let { File(it, "local_account_server.json") }
        stateFile?.takeIf { it.isFile }?.let {
            runCatching { state = gson.fromJson(it.readText(), State::class.java) }
        }
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        socket = server
        thread(isDaemon = true, name = "LocalAccountServer") {
            while (!server.isClosed) {
                val client = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { serve(client) }
            }
        }
        val url = baseUrl(server)
        BaseUrlProvider.setBaseUrl(url)
        return url
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        socket?.close()
        socket = null
    }

    private fun baseUrl(server: ServerSocket) = "http://127.0.0.1:${server.localPort}/"

    /** The last code "sent" by SMS to this phone number, as the phone would receive it. */
    @JvmStatic
    fun lastSmsCode(mobile: String): String? = codes[mobile]

    /** Marks an order paid (what the payment provider's notice would do): its buyer becomes a member. */
    @JvmStatic
    @Synchronized
    fun markPaid(orderNo: String): Boolean {
        val order = orders[orderNo] ?: return false
        if (order.paidTime == 0L) {
            order.paidTime = System.currentTimeMillis()
            state.users.find { it.userNo == order.userNo }?.let { user ->
                when (order.rightsType) {
                    2 -> user.permanent = true
                    else -> user.vipUntil = maxOf(user.vipUntil, System.currentTimeMillis()) + rightsMillis(order.rightsType)
                }
            }
            save()
        }
        return true
    }

    /** The orders created so far, newest last. */
    @JvmStatic
    fun orderNumbers(): List<String> = orders.values.sortedBy { it.createTime }.map { it.orderNo }

    /** Sets what a remote-config path (e.g. "/appConfig/json/findConfigJson") answers. */
    @JvmStatic
    fun putConfig(path: String, body: String) {
        configs[path] = body
    }

    private fun rightsMillis(rightsType: Int): Long = when (rightsType) {
        10 -> 86_400_000L
        11 -> 7 * 86_400_000L
        1 -> 365 * 86_400_000L
        else -> 31 * 86_400_000L
    }

    // ---- HTTP

    private fun serve(client: Socket) {
        client.use { s ->
            runCatching {
                val input = BufferedInputStream(s.getInputStream())
                val requestLine = readLine(input) ?: return
                val parts = requestLine.split(" ")
                val method = parts[0]
                val target = parts.getOrElse(1) { "/" }
                val headers = HashMap<String, String>()
                while (true) {
                    val line = readLine(input) ?: break
                    if (line.isEmpty()) break
                    val i = line.indexOf(':')
                    if (i > 0) headers[line.substring(0, i).trim().lowercase()] = line.substring(i + 1).trim()
                }
                val length = headers["content-length"]?.toIntOrNull() ?: 0
                val body = ByteArray(length)
                var read = 0
                while (read < length) {
                    val n = input.read(body, read, length - read)
                    if (n < 0) break
                    read += n
                }
                val path = target.substringBefore('?')
                val query = if ('?' in target) target.substringAfter('?') else ""
                val reply = handle(method, path, query, String(body, Charsets.UTF_8), headers)
                val bytes = reply.toByteArray(Charsets.UTF_8)
                val out = s.getOutputStream()
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\n" +
                        "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray(Charsets.UTF_8))
                out.write(bytes)
                out.flush()
            }
        }
    }

    private fun readLine(input: InputStream): String? {
        val sb = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (sb.isEmpty()) null else sb.toString()
            if (c == '\n'.code) return sb.toString().trimEnd('\r')
            sb.append(c.toChar())
        }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun formParams(text: String): MutableMap<String, String> {
        val map = LinkedHashMap<String, String>()
        if (text.isBlank()) return map
        for (pair in text.split('&')) {
            val i = pair.indexOf('=')
            if (i < 0) map[decode(pair)] = "" else map[decode(pair.substring(0, i))] = decode(pair.substring(i + 1))
        }
        return map
    }

    /** The request's parameters: the unsealed enData/encData JSON, or the plain query and form. */
    private fun params(method: String, query: String, body: String): Map<String, String> {
        val plain = formParams(query)
        val sealed = plain["enData"] ?: plain["encData"]
            ?: body.takeIf { it.trimStart().startsWith("{") }?.let {
                runCatching { JsonParser.parseString(it).asJsonObject["enData"]?.asString }.getOrNull()
            }
            ?: formParams(body)["encData"]
        // V1 puts encData in the query without URL-encoding, so a Base64 '+' arrives as a space.
        val sealedText = sealed?.replace(' ', '+')
        if (sealedText == null) {
            plain.putAll(formParams(body))
            return plain
        }
        val json = JsonParser.parseString(EncryptHelper.decrypt(sealedText)).asJsonObject
        // A POSTed form is sealed with its names and values still URL-encoded; a query is sealed decoded.
        val unwrap: (String) -> String = if (method == "POST") ::decode else { x -> x }
        val map = HashMap<String, String>()
        for ((k, v) in json.entrySet()) {
            map[unwrap(k)] = if (v.isJsonPrimitive) unwrap(v.asString) else v.toString()
        }
        return map
    }

    private fun envelope(code: Int, msg: String, data: JsonElement? = null): String {
        val o = JsonObject()
        o.addProperty("code", code)
        o.addProperty("msg", msg)
        if (data != null) o.add("data", data)
        return o.toString()
    }

    private fun ok(data: JsonElement? = null) = envelope(0, "success", data)

    @Synchronized
    private fun handle(method: String, path: String, query: String, body: String, headers: Map<String, String>): String {
        configs[path]?.let { return it }
        val p = params(method, query, body)
        val user = headers["token"]?.let { state.tokens[it] }?.let { no -> state.users.find { it.userNo == no } }
        return when (path) {
            "/api/passport/sendCode" -> sendCode(p)
            "/api/passport/localLogin" -> localLogin(p)
            "/api/passport/register" -> register(p, login = false)
            "/api/passport/registerAndLogin" -> register(p, login = true)
            "/api/passport/resetPwd" -> resetPwd(p)
            "/api/app/checkAppInfo" -> appInfo(p)
            "/appConfig/json/findConfigJson", "/subPageConfig/findJson", "/goodReputationGui/findJson",
            "/advChannelConfig/findJson" -> envelope(1041, "no config")
            else -> if (user == null) envelope(3, "please sign in again") else signedIn(path, p, user, headers["token"]!!)
        }
    }

    /** The latest version of a project (app id) that the update check reports; none means no update. */
    @JvmStatic
    fun putLatestVersion(projectId: String, versionCode: Int, updateUrl: String, desc: String, force: Boolean = false) {
        versions[projectId] = JsonObject().apply {
            addProperty("isUpdate", 1)
            addProperty("lastVersion", versionCode.toString())
            addProperty("minVersion", "0")
            addProperty("forceUpdate", if (force) 1 else 0)
            addProperty("updateUrl", updateUrl)
            addProperty("updateDesc", desc)
        }
    }

    private fun appInfo(p: Map<String, String>): String =
        ok(versions[p["projectId"]] ?: JsonObject().apply { addProperty("isUpdate", 0) })

    private fun checkCode(p: Map<String, String>): Boolean {
        val mobile = p["mobile"] ?: return false
        val sent = codes[mobile] ?: return false
        if (sent != p["code"]) return false
        codes.remove(mobile)
        return true
    }

    private fun sendCode(p: Map<String, String>): String {
        val mobile = p["mobile"]
        if (mobile.isNullOrBlank()) return envelope(1005, "mobile is required")
        val exists = state.users.any { it.mobile == mobile }
        when (p["sendType"]?.toIntOrNull()) {
            3 -> if (!exists) return envelope(1015, "account does not exist")
            5 -> if (exists) return envelope(1012, "account already registered")
        }
        codes[mobile] = (100000 + (Math.random() * 900000).toInt()).toString()
        return ok()
    }

    private fun session(user: User, registered: Boolean): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        state.tokens[token] = user.userNo
        save()
        val data = JsonObject()
        data.addProperty("token", token)
        data.addProperty("userNo", user.userNo)
        data.addProperty("userName", user.userName)
        data.addProperty("userAvatar", user.userAvatar)
        data.addProperty("register", registered)
        return ok(data)
    }

    private fun newUser(p: Map<String, String>): User {
        val mobile = p["mobile"]!!
        val user = User(
            userNo = "U" + sequence.incrementAndGet() + System.currentTimeMillis() % 100000,
            mobile = mobile,
            mobileCode = p["mobileCode"] ?: "86",
            password = p["password"],
            userName = p["userName"] ?: ("user" + mobile.takeLast(4)),
            userAvatar = p["userAvatar"] ?: "",
        )
        state.users.add(user)
        return user
    }

    private fun localLogin(p: Map<String, String>): String {
        val user = state.users.find { it.mobile == p["mobile"] }
        return when (p["type"]) {
            "mobile" -> if (user != null && user.password != null && user.password == p["password"]) session(user, false)
            else envelope(1011, "wrong account or password")
            "mobile_code" -> when {
                !checkCode(p) -> envelope(1014, "wrong verification code")
                user == null -> envelope(1015, "account does not exist")
                else -> session(user, false)
            }
            else -> envelope(1005, "unsupported login type")
        }
    }

    private fun register(p: Map<String, String>, login: Boolean): String {
        when (p["type"]) {
            "mobile_code" -> {
                if (!checkCode(p)) return envelope(1014, "wrong verification code")
                val existing = state.users.find { it.mobile == p["mobile"] }
                if (!login) {
                    if (existing != null) return envelope(1012, "account already registered")
                    newUser(p)
                    save()
                    return ok()
                }
                return if (existing != null) session(existing, false) else session(newUser(p), true)
            }
            "mobile_quick" -> return envelope(1016, "one-key login is not available")
            else -> return envelope(2201, "please bind a mobile number")
        }
    }

    private fun resetPwd(p: Map<String, String>): String {
        val user = state.users.find { it.mobile == p["mobile"] } ?: return envelope(1015, "account does not exist")
        if (!checkCode(p)) return envelope(1014, "wrong verification code")
        if (p["password"].isNullOrEmpty()) return envelope(1005, "password is required")
        user.password = p["password"]
        save()
        return ok()
    }

    private fun isMember(user: User) = user.permanent || user.vipUntil > System.currentTimeMillis()

    private fun signedIn(path: String, p: Map<String, String>, user: User, token: String): String = when (path) {
        "/api/vipUser/userInfo" -> ok(JsonObject().apply {
            addProperty("userNo", user.userNo)
            addProperty("userName", user.userName)
            addProperty("userAvatar", user.userAvatar)
        })
        "/api/vipUser/status" -> ok(JsonObject().apply {
            addProperty("isMember", isMember(user))
            addProperty("validTime", if (user.permanent) "forever" else if (user.vipUntil > 0) user.vipUntil.toString() else "")
            addProperty("isPMember", user.permanent)
        })
        "/api/passport/authInfo" -> ok(JsonObject().apply {
            addProperty("isBindMobile", user.mobile.isNotEmpty())
            addProperty("mobile", user.mobile)
            for (k in listOf("Email", "QQ", "Wechat", "Huawei", "Xiaomi", "Google", "Facebook", "WechatPublic")) {
                addProperty("isBind$k", false)
            }
        })
        "/api/passport/bind" -> if (p["type"] == "mobile_code") {
            if (!checkCode(p)) envelope(1014, "wrong verification code")
            else if (state.users.any { it.mobile == p["mobile"] && it !== user }) envelope(1019, "the number is bound to another account")
            else { user.mobile = p["mobile"]!!; save(); ok() }
        } else envelope(1016, "one-key login is not available")
        "/api/passport/modifyLocal" -> when {
            !checkCode(p) -> envelope(1014, "wrong verification code")
            state.users.any { it.mobile == p["mobile"] && it !== user } -> envelope(1019, "the number is bound to another account")
            else -> { user.mobile = p["mobile"]!!; p["mobileCode"]?.let { user.mobileCode = it }; save(); ok() }
        }
        "/api/passport/deregister" -> {
            state.users.remove(user)
            state.tokens.values.removeAll { it == user.userNo }
            save()
            ok()
        }
        "/api/member/products" -> ok(products(null))
        "/api/member/productByProductIds" -> ok(products(p["prodcutIds"]?.split(',')?.map { it.trim() }))
        "/api/member/order" -> createOrder(p, user)
        "/api/member/payQuery" -> orders[p["orderNo"]]?.let { if (it.paidTime > 0) ok() else envelope(1037, "the order is not paid") }
            ?: envelope(1037, "no such order")
        "/api/member/aliSubQuery" -> ok(JsonObject().apply {
            val paid = orders.values.any { it.userNo == user.userNo && it.productId == p["productId"] && it.paidTime > 0 }
            addProperty("subStatus", if (paid) "NORMAL" else "UNSIGN")
        })
        "/api/member/aliSubQuerys", "/api/member/hwSubQuerys", "/api/member/miSubQuerys" -> ok(subscriptions(user, path))
        "/api/member/aliUnSub", "/api/member/miUnSub", "/api/member/hwSubsStop2" -> {
            val key = p["productId"] ?: p["subscriptionId"]
            val subs = orders.values.filter {
                it.userNo == user.userNo && it.productType == 1101 && it.paidTime > 0 && !it.cancelled &&
                        (it.productId == key || it.orderNo == key)
            }
            subs.forEach { it.cancelled = true }
            if (subs.isEmpty()) envelope(1037, "no such subscription") else ok()
        }
        "/api/member/records" -> ok(records(user))
        else -> envelope(1005, "unknown request $path")
    }

    private fun products(ids: List<String>?): JsonArray {
        val text = LocalAccountServer::class.java.getResourceAsStream("/local-server/products.json")
            ?.use { it.readBytes().toString(Charsets.UTF_8) } ?: "[]"
        val all = JsonParser.parseString(text).asJsonArray
        if (ids == null) return all
        return JsonArray().apply { all.filter { it.asJsonObject["productId"].asString in ids }.forEach { add(it) } }
    }

    private fun createOrder(p: Map<String, String>, user: User): String {
        val product = products(null).map { it.asJsonObject }
            .find { it["pid"].asString == p["pid"] || it["productId"].asString == p["pid"] }
            ?: return envelope(1037, "no such product")
        val order = Order(
            orderNo = "O" + System.currentTimeMillis() + sequence.incrementAndGet(),
            userNo = user.userNo,
            productId = product["productId"].asString,
            pid = product["pid"].asInt,
            payType = p["payType"]?.toIntOrNull() ?: 1,
            productType = product["productType"].asInt,
            rightsType = product["rightsType"].asInt,
            price = product["price"].asDouble,
        )
        orders[order.orderNo] = order
        return ok(JsonObject().apply {
            addProperty("orderNo", order.orderNo)
            addProperty("outTradeNo", "T" + order.orderNo)
            addProperty("payInfo", "local-order=" + order.orderNo)
            addProperty("signInfo", "")
            addProperty("productId", order.productId)
            addProperty("developerPayload", order.orderNo)
        })
    }

    // Each list holds its own platform's subscriptions: Alipay's (payType 1) are the only ones
    // here, since the app pays through Alipay alone; the Xiaomi and Huawei lists stay empty.
    private fun subscriptions(user: User, path: String): JsonArray = JsonArray().apply {
        orders.values.filter { path.contains("ali") && it.payType == 1 && it.userNo == user.userNo && it.productType == 1101 && it.paidTime > 0 && !it.cancelled }.forEach { o ->
            add(JsonObject().apply {
                addProperty("productId", o.productId)
                addProperty("subStatus", "NORMAL")
                addProperty("subType", o.payType.toString())
                addProperty("outTradeNo", "T" + o.orderNo)
                addProperty("subscriptionId", o.orderNo)
                addProperty("purchaseToken", o.orderNo)
                addProperty("subject", "VIP")
            })
        }
    }

    private fun records(user: User): JsonArray = JsonArray().apply {
        orders.values.filter { it.userNo == user.userNo && it.paidTime > 0 }.sortedBy { it.createTime }.forEach { o ->
            add(JsonObject().apply {
                addProperty("pid", o.pid)
                addProperty("productId", o.productId)
                addProperty("orderNo", o.orderNo)
                addProperty("outTradeNo", "T" + o.orderNo)
                addProperty("payAmount", o.price)
                addProperty("payType", o.payType)
                addProperty("payTime", o.paidTime.toString())
                addProperty("productType", o.productType)
                addProperty("rightsType", o.rightsType)
                addProperty("rightsNum", "1")
                addProperty("createTime", o.createTime.toString())
            })
        }
    }

    private fun save() {
        stateFile?.let { f -> runCatching { f.parentFile?.mkdirs(); f.writeText(gson.toJson(state)) } }
    }
}
