/*
 * Stand-in for the residential backend, a server that can't be had here: the REST API that the Retrofit
 * services declare (those of core/api/service and LiftCallApi) under /api/v2.2/app/, the App ID flow API under
 * /flow/, and the lift-state WebSocket (upgrade on /api/v2.2/app/). It runs on loopback (okhttp's
 * MockWebServer), keeps its state in memory (accounts, tokens, the building's locations and permissions,
 * lift calls) and computes every answer from the requests and that state. start() points the app at
 * it through the setting backend.url.
 */
package com.jalveria.ito.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

class BackendStandIn {

    private val gson = Gson()
    val server = MockWebServer()

    // Settings of the server
    var minimumClientVersion = 0          // oldest build number served (client-version "vX (build)")
    var maintenance = false               // answers 503 to everything
    var tokenLifetimeMillis = 3_600_000L
    var callLimitAmount = 10              // favourite calls per period
    var callLimitPeriodHours = 1
    var callLimitDelayMinutes = 1         // at most one favourite call in this many minutes
    var liftStepMillis = 50L              // time the lift takes per floor or door move

    private class Account(val data: JsonObject, var password: String) {
        val appSettings = JsonObject()
        val accountSettings = JsonObject()
        var smartphoneId: String? = null
        var phase = 4
        var provider = 2
        val pushTokens = mutableSetOf<String>()
        val sipPushTokens = mutableMapOf<String, String>()
        val callTimes = mutableListOf<Long>()
    }

    private val accounts = ConcurrentHashMap<String, Account>()            // by username
    private val accessTokens = ConcurrentHashMap<String, Pair<String, Long>>() // token -> username, expiry
    private val refreshTokens = ConcurrentHashMap<String, String>()          // token -> username
    private val liftCalls = ConcurrentHashMap<String, JsonObject>()          // username -> current call
    private val liftPositions = ConcurrentHashMap<String, Int>()             // lift group -> floor index
    val locations = JsonArray()
    val feedback = mutableListOf<JsonObject>()

    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = handle(request)
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        val url = "http://${server.hostName}:${server.port}"
        System.setProperty("backend.url", url)
        running = this
        return url
    }

    fun shutdown() {
        System.clearProperty("backend.url")
        if (running === this) running = null
        server.shutdown()
    }

    companion object {
        /** The started backend, which the sign-in stand-ins (App ID, Cognito) ask. */
        @Volatile var running: BackendStandIn? = null
    }

    // --- accounts and tokens (what the sign-in services hand to the app) ---

    fun addAccount(username: String, password: String, firstName: String, lastName: String): JsonObject {
        val data = obj("""{"username":"$username","firstName":"$firstName","lastName":"$lastName","email":"$username",
            "language":"en","messaging":true,"accessManager":true}""")
        accounts[username] = Account(data, password).apply {
            accountSettings.addProperty("email", username)
            accountSettings.addProperty("name", "$firstName $lastName")
            accountSettings.addProperty("username", username)
            accountSettings.addProperty("walkingSpeed", "MEDIUM")
        }
        return data
    }

    /** Tokens for a password sign-in, null when the credentials are wrong. */
    fun signIn(username: String, password: String): JsonObject? =
        accounts[username]?.takeIf { it.password == password }?.let { issueTokens(username) }

    /** New tokens for a refresh token, null when it is unknown. */
    fun refresh(refreshToken: String): JsonObject? = refreshTokens.remove(refreshToken)?.let { issueTokens(it) }

    fun issueTokens(username: String): JsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        val expiry = System.currentTimeMillis() + tokenLifetimeMillis
        accessTokens[access] = username to expiry
        refreshTokens[refresh] = username
        return obj("""{"accessToken":"$access","identityToken":"id-$username","refreshToken":"$refresh","expiresAt":$expiry}""")
    }

    /** Sets the account's phase of the move from App ID to Cognito (1, 2: moving; 4: done), as the backend's operators do. */
    fun setMigrationPhase(username: String, phase: Int) { accounts.getValue(username).phase = phase }

    fun expireToken(accessToken: String) {
        accessTokens.computeIfPresent(accessToken) { _, v -> v.first to 0L }
    }

    // --- the building: locations, permissions ---

    fun seed(username: String = "resident@example.com", password: String = "Secret-123"): BackendStandIn {
        addAccount(username, password, "Alex", "Resident")
        locations.add(obj("""{"name":"Harbour House","kenNumber":"41000001","timeZone":"Europe/Helsinki","bulletinFeatureEnabled":true,
          "address":{"city":"Espoo","postalCode":"02150","street":"Keilasatama 3","country":"FI"},
          "facilityManager":{"email":"manager@example.com","name":"Maria Manager","title":"Facility manager"},
          "permissions":[{"id":"p1","facilityAdmin":true,"managedUser":false,
            "facility":{"homeFloor":"3","number":"A 12","siteBlock":"A","type":"apartment","availableFloors":["0","1","2","3","4","5"]},
            "settings":{"autoLiftForIntercom":true,"missedCallPicture":true,"autoLiftForAccess":false,"smartphoneKey":true},
            "limits":{"users":5,"user":1,"rfidTag":1,"nameplate":1,"digitalKey":1},
            "access":{"autoLiftCallDisabledByUser":false,"doors":[{"id":"d1","description":"Main entrance","securityMode":"app_touch",
              "serialNo":"00A1","publicKey":"pk1","publicKeyId":"pk1-id","twoNLocationId":"l1","authId":"a1","autoLiftCall":true}]},
            "alexaSettings":{"devices":[]},
            "bulletins":[{"id":"b1","title":"Sauna","body":"The sauna is closed on Monday.","sender":"Maria Manager","read":false,
              "validity":{"from":0,"to":4102444800000,"timeZone":"Europe/Helsinki"}}],
            "liftGroups":[{"id":"lg1","name":"Lifts A","floors":["0","1","2","3","4","5"],"favourite":false,"favouriteCalls":[]}],
            "users":[{"id":"p1","email":"$username","name":"Alex Resident","mainUser":true,"admin":true,"status":"ACTIVATED","keyTags":[]}],
            "visit":{"nameplatesEditable":true,"missedCallPicture":true,"nameplates":[],
              "intercoms":[{"id":"i1","name":"Door phone","sipNumber":"1001","dtmfCode":"#1","autoLiftCall":true}],
              "sipAccounts":[{"name":"sip-u1","password":"sip-secret","proxyHost":"127.0.0.1","proxyPort":5060}]}}]}"""))
        return this
    }

    // --- routing ---

    private class Call(val request: RecordedRequest, val args: List<String>, val username: String?) {
        val query = request.requestUrl!!
        fun header(name: String) = request.getHeader(name)
        fun arg(i: Int) = args[i]
    }

    private class Route(val method: String, path: String, val auth: Boolean, val handle: (Call) -> MockResponse) {
        val regex = Regex(path.replace(Regex("\\{[^}]+}"), "([^/]+)"))
    }

    private val api = "/api/v2.2/app/"

    private val routes = listOf(
        Route("GET", "${api}user/data", true) { c ->
            val phone = account(c).smartphoneId
            when { // an invited user activates the account on the first sign-in; a second phone must replace the registered one
                ownRecords(c).any { it["status"]?.asString == "INVITED" } -> error(403, "ACTIVATION_REQUIRED", "account not activated")
                phone != null && phone != c.header("smartphoneId") -> error(403, "UNREGISTERED_SMARTPHONE_ID", "another smartphone is registered")
                else -> ok(dataResponse(c))
            }
        },
        Route("PUT", "${api}user/smartphone", true) { c -> activate(c, false) },
        Route("POST", "${api}user/activation", true) { c -> activate(c, true) },
        Route("POST", "${api}user/PushNotificationToken", true) { c -> account(c).pushTokens.add(body(c)["token"].asString); noContent() },
        Route("POST", "${api}user/sipPushNotificationToken", true) { c ->
            val b = body(c); account(c).sipPushTokens[b["sipAccount"].asString] = b["token"].asString; noContent()
        },
        Route("DELETE", "${api}user/sipPushNotificationToken", true) { c ->
            val removed = account(c).sipPushTokens.remove(c.header("sipAccount") ?: "", c.query.queryParameter("token"))
            if (removed) noContent() else error(404, "NOT_FOUND", "no such token")
        },
        Route("POST", "${api}permissions/{p}/users", true) { c -> createUser(c) },
        Route("PUT", "${api}permissions/{p}/users/{u}", true) { c ->
            withUser(c) { users, user -> val new = body(c); new.addProperty("id", c.arg(1)) // in place: the user never goes missing
                new.addProperty("status", user["status"]?.asString); users.set(users.indexOf(user), new); ok(new) }
        },
        Route("DELETE", "${api}permissions/{p}/users/{u}", true) { c -> withUser(c) { users, user -> users.remove(user); noContent() } },
        Route("POST", "${api}permissions/{p}/users/{u}/invitation", true) { c ->
            withUser(c) { _, user -> if (user["status"]?.asString == "ACTIVATED") error(409, "ALREADY_ACTIVE", "user is active")
                else { user.addProperty("status", "INVITED"); noContent() } }
        },
        Route("GET", "${api}permissions/{p}/keyTagStatus", true) { c -> keyTagStatus(c) },
        Route("POST", "${api}user/permissions/{p}/rfidTags", true) { c -> createRfidTag(c) },
        Route("DELETE", "${api}user/permissions/{p}/rfidTags/{id}", true) { c ->
            val tags = me(c)?.getAsJsonArray("keyTags")
            val tag = tags?.firstOrNull { it.asJsonObject["id"]?.asString == c.arg(1) || it.asJsonObject["serial"]?.asString == c.arg(1) }
            if (tag == null) error(404, "NOT_FOUND", "no such tag") else { tags.remove(tag); noContent() }
        },
        Route("PATCH", "${api}messages/{id}", true) { c ->
            bulletin(c)?.let { it.addProperty("read", body(c)["read"].asBoolean); noContent() } ?: error(404, "NOT_FOUND", "no such bulletin")
        },
        Route("DELETE", "${api}messages/{id}", true) { c ->
            val owner = visiblePermissions(c).map { it.getAsJsonArray("bulletins") }.firstOrNull { list -> list.any { it.asJsonObject["id"].asString == c.arg(0) } }
            owner?.let { list -> list.remove(list.first { it.asJsonObject["id"].asString == c.arg(0) }); noContent() } ?: error(404, "NOT_FOUND", "no such bulletin")
        },
        Route("POST", "${api}feedback", true) { c -> feedback.add(body(c)); noContent() },
        Route("GET", "${api}feedbackFormDefinition", true) { c -> ok(feedbackForm(c.header("Accept-Language") ?: "en")) },
        Route("GET", "${api}help/{language}/{buttonId}", true) { c ->
            val text = helpTexts[c.arg(1)] ?: return@Route error(404, "NOT_FOUND", "no help for ${c.arg(1)}")
            ok(gson.toJsonTree("${text} (${c.arg(0)})"))
        },
        Route("GET", "${api}phase", false) { c ->
            accounts[c.header("username")]?.let { ok(obj("""{"phase":${it.phase},"provider":${it.provider}}""")) }
                ?: error(404, "USER_NOT_FOUND", "unknown user")
        },
        Route("PUT", "${api}user/password", false) { c ->
            val b = body(c)
            val account = accounts[b["username"].asString]
            when {
                account == null -> error(403, "NOT_RESIFLOW_USER", "unknown user")
                account.password != b["oldPassword"].asString -> error(400, "OLD_PASSWORD_IS_INVALID", "wrong password")
                !isPasswordPolicyMet(b["newPassword"].asString) -> error(400, "INVALID_PASSWORD", "password policy not matched")
                else -> { account.password = b["newPassword"].asString; account.phase = 4; account.provider = 3; noContent() }
            }
        },
        Route("POST", "${api}permissions/{p}/nameplates", true) { c -> saveNameplate(c, null) },
        Route("PUT", "${api}permissions/{p}/nameplates/{id}", true) { c -> saveNameplate(c, c.arg(1)) },
        Route("DELETE", "${api}permissions/{p}/nameplates/{id}", true) { c ->
            val list = permission(c)?.getAsJsonObject("visit")?.getAsJsonArray("nameplates")
            val plate = list?.firstOrNull { it.asJsonObject["id"].asString == c.arg(1) }
            if (plate == null) error(404, "NOT_FOUND", "no such nameplate") else { list.remove(plate); noContent() }
        },
        Route("GET", "${api}termsAndConditions/{language}", true) { c ->
            ok(obj("""{"termsOfUse":{"format":"text","content":"Terms of use (${c.arg(0)})"},
                "dataPrivacy":{"format":"text","content":"Data privacy (${c.arg(0)})"}}"""))
        },
        Route("PATCH", "${api}settings", true) { c -> merge(account(c).appSettings, body(c)); noContent() },
        Route("PATCH", "${api}accountSettings", true) { c -> merge(account(c).accountSettings, body(c)); noContent() },
        Route("PUT", "${api}permissions/{p}/favouriteLiftGroups", true) { c ->
            val ids = gson.fromJson(c.request.body.readUtf8(), Array<String>::class.java).toSet()
            withPermission(c) { p -> p.getAsJsonArray("liftGroups").forEach { it.asJsonObject.addProperty("favourite", it.asJsonObject["id"].asString in ids) }; noContent() }
        },
        Route("PATCH", "${api}permissions/{p}/facility", true) { c ->
            withPermission(c) { p ->
                val facility = p.getAsJsonObject("facility"); val b = body(c)
                val floor = b["homeFloor"]?.takeIf { !it.isJsonNull }?.asString
                if (floor != null && facility.getAsJsonArray("availableFloors").none { it.asString == floor })
                    error(422, "INVALID_FLOOR", "$floor is not a floor of this building")
                else { b.remove("availableFloors"); merge(facility, b); noContent() }
            }
        },
        Route("PATCH", "${api}permissions/{p}/settings", true) { c -> withPermission(c) { p -> merge(p.getAsJsonObject("settings"), body(c)); noContent() } },
        Route("POST", "${api}permissions/{p}/alexaDevices", true) { c ->
            withPermission(c) { p ->
                val code = body(c)["code"].asString
                if (!code.matches(Regex("[0-9]{6}"))) return@withPermission error(422, "INVALID_PAIRING_CODE", "code $code")
                val device = obj("""{"id":"${UUID.randomUUID()}","buildingId":"${p["id"].asString}","description":"Alexa $code",
                    "sourceFloor":"${p.getAsJsonObject("facility")["homeFloor"].asString}"}""")
                p.getAsJsonObject("alexaSettings").getAsJsonArray("devices").add(device); ok(device)
            }
        },
        Route("PATCH", "${api}permissions/{p}/alexaDevices/{d}", true) { c ->
            alexaDevice(c)?.let { merge(it, body(c).apply { remove("id") }); ok(it) } ?: error(404, "NOT_FOUND", "no such device")
        },
        Route("DELETE", "${api}permissions/{p}/alexaDevices/{d}", true) { c ->
            val list = permission(c)?.getAsJsonObject("alexaSettings")?.getAsJsonArray("devices")
            alexaDevice(c)?.let { list!!.remove(it); noContent() } ?: error(404, "NOT_FOUND", "no such device")
        },
        Route("POST", "${api}devices/{id}/liftCall", true) { c -> deviceLiftCall(c) },
        Route("POST", "${api}user/permissions/{p}/liftGroups/{lg}/favouriteCalls", true) { c -> saveFavourite(c, null) },
        Route("PUT", "${api}user/permissions/{p}/liftGroups/{lg}/favouriteCalls/{pos}", true) { c -> saveFavourite(c, c.arg(2).toInt()) },
        Route("POST", "${api}user/permissions/{p}/liftGroups/{lg}/favouriteCalls/{pos}/call", true) { c -> callFavourite(c) },
        Route("GET", api, true) { c -> liftStateSocket(c) },
        Route("POST", "/flow/appid/reset-password", false) { c ->
            if (accounts.containsKey(body(c)["email"].asString)) MockResponse().setResponseCode(202) else error(404, "USER_NOT_FOUND", "unknown email")
        },
    )

    private fun handle(request: RecordedRequest): MockResponse {
        if (maintenance) return error(503, "MAINTENANCE", "maintenance")
        val path = request.requestUrl!!.encodedPath
        val matches = routes.mapNotNull { r -> r.regex.matchEntire(path)?.let { r to it } }
        val (route, match) = matches.firstOrNull { it.first.method == request.method }
            ?: return error(if (matches.isEmpty()) 404 else 405, "NOT_FOUND", "${request.method} $path")
        val build = request.getHeader("client-version")?.let { Regex("\\((\\d+)\\)").find(it)?.groupValues?.get(1)?.toInt() }
        if (build != null && build < minimumClientVersion) return error(400, "UNSUPPORTED_CLIENT_VERSION", "update the app")
        var username: String? = null
        if (route.auth) {
            // the last Authorization header counts: a retried request carries the stale one before the new one
            val token = request.headers.values("Authorization").lastOrNull()?.split(" ")?.getOrNull(1)
            val (user, expiry) = token?.let { accessTokens[it] } ?: return error(401, "UNAUTHORIZED", "no valid token")
            if (expiry < System.currentTimeMillis()) return error(401, "TOKEN_EXPIRED", "token expired")
            username = user
        }
        return route.handle(Call(request, match.groupValues.drop(1), username))
    }

    // --- answers ---

    private fun account(c: Call) = accounts.getValue(c.username!!)

    private fun visiblePermissions(c: Call): List<JsonObject> = locations.flatMap { loc ->
        loc.asJsonObject.getAsJsonArray("permissions").map { it.asJsonObject }.filter { isMember(it, c.username!!) }
    }

    private fun isMember(permission: JsonObject, username: String) =
        permission.getAsJsonArray("users").any { it.asJsonObject["email"]?.asString == username }

    /** The account's own user records in the permissions it is a member of. */
    private fun ownRecords(c: Call) = visiblePermissions(c).flatMap { p ->
        p.getAsJsonArray("users").map { it.asJsonObject }.filter { it["email"]?.asString == c.username } }

    /** 8 characters or more, with upper and lower case letters, a digit and a symbol. */
    private fun isPasswordPolicyMet(p: String) = p.length >= 8 && p.any { it.isUpperCase() } && p.any { it.isLowerCase() } &&
        p.any { it.isDigit() } && p.any { !it.isLetterOrDigit() && !it.isWhitespace() }

    private fun permission(c: Call) = visiblePermissions(c).firstOrNull { it["id"].asString == c.arg(0) }

    private fun me(c: Call) = permission(c)?.getAsJsonArray("users")?.map { it.asJsonObject }?.firstOrNull { it["email"]?.asString == c.username }

    private fun withPermission(c: Call, block: (JsonObject) -> MockResponse) =
        permission(c)?.let(block) ?: error(404, "PERMISSION_NOT_FOUND", "no permission ${c.arg(0)}")

    private fun withUser(c: Call, block: (JsonArray, JsonObject) -> MockResponse) = withPermission(c) { p ->
        val users = p.getAsJsonArray("users")
        users.map { it.asJsonObject }.firstOrNull { it["id"]?.asString == c.arg(1) }?.let { block(users, it) }
            ?: error(404, "USER_NOT_FOUND", "no user ${c.arg(1)}")
    }

    private fun dataResponse(c: Call): JsonObject {
        val account = account(c)
        val visible = JsonArray()
        locations.forEach { loc ->
            val copy = loc.asJsonObject.deepCopy()
            val permissions = JsonArray().apply { copy.getAsJsonArray("permissions").filter { isMember(it.asJsonObject, c.username!!) }.forEach { add(it) } }
            if (permissions.size() > 0) { copy.add("permissions", permissions); visible.add(copy) }
        }
        val result = JsonObject()
        result.add("data", account.data)
        result.add("locations", visible)
        result.add("appSettings", account.appSettings)
        result.add("accountSettings", account.accountSettings)
        val smartphoneId = c.header("smartphoneId")
        if (account.smartphoneId == null || account.smartphoneId != smartphoneId) {
            visible.firstOrNull()?.asJsonObject?.let { loc ->
                val p = loc.getAsJsonArray("permissions")[0].asJsonObject
                val address = loc.getAsJsonObject("address")
                val facility = p.getAsJsonObject("facility")
                result.add("onBoardingData", obj("""{"site":{"city":"${address["city"].asString}","street":"${address["street"].asString}",
                    "name":"${loc["name"].asString}"},"permissionId":"${p["id"].asString}","deviceAlreadyPaired":${account.smartphoneId != null},
                    "lift":{"floors":${facility["availableFloors"]},"apartmentFloor":"${facility["homeFloor"].asString}"},
                    "messagingFeatureEnabled":${loc["bulletinFeatureEnabled"]},"visitor":false}"""))
            }
        }
        return result
    }

    private fun activate(c: Call, returnData: Boolean): MockResponse {
        val smartphoneId = c.header("smartphoneId")
        if (smartphoneId.isNullOrBlank()) return error(422, "INVALID_SMARTPHONE_ID", "smartphoneId missing")
        account(c).smartphoneId = smartphoneId
        ownRecords(c).forEach { it.addProperty("status", "ACTIVATED") }
        return if (returnData) ok(dataResponse(c)) else noContent()
    }

    private fun createUser(c: Call) = withPermission(c) { p ->
        val users = p.getAsJsonArray("users")
        val limit = p.getAsJsonObject("limits")["users"]?.asInt ?: Int.MAX_VALUE
        val user = body(c)
        when {
            users.size() >= limit -> error(422, "USER_LIMIT_REACHED", "at most $limit users")
            users.any { it.asJsonObject["email"]?.asString == user["email"]?.asString } -> error(409, "USER_EXISTS", "user exists")
            else -> {
                user.addProperty("id", UUID.randomUUID().toString())
                user.addProperty("status", "INVITED")
                users.add(user); ok(user)
            }
        }
    }

    private fun keyTagStatus(c: Call): MockResponse {
        val serial = c.query.queryParameter("serial") ?: ""
        if (!serial.matches(Regex("[0-9A-Fa-f]{8,20}"))) return error(400, "SERIAL_NUMBER_NOT_RECOGNIZED", serial)
        val owner = visiblePermissions(c).flatMap { p -> p.getAsJsonArray("users").map { it.asJsonObject } }
            .firstOrNull { u -> u.getAsJsonArray("keyTags")?.any { it.asJsonObject["serial"]?.asString == serial } == true }
        return when {
            owner == null -> ok(obj("""{"status":"FREE"}"""))
            owner["id"]?.asString == c.query.queryParameter("userId") -> error(409, "ALREADY_REGISTERED", serial)
            else -> error(409, "OTHER_USER_REGISTERED", serial)
        }
    }

    private fun createRfidTag(c: Call): MockResponse {
        val me = me(c) ?: return error(404, "PERMISSION_NOT_FOUND", "no permission ${c.arg(0)}")
        val tag = body(c)
        val serial = tag["serialNumber"].asString
        val taken = visiblePermissions(c).flatMap { p -> p.getAsJsonArray("users").flatMap { it.asJsonObject.getAsJsonArray("keyTags") ?: JsonArray() } }
            .any { it.asJsonObject["serial"]?.asString == serial }
        if (taken) return error(400, "OTHER_USER_REGISTERED", serial)
        val id = UUID.randomUUID().toString()
        if (me["keyTags"] == null) me.add("keyTags", JsonArray())
        me.getAsJsonArray("keyTags").add(obj("""{"id":"$id","name":${gson.toJson(tag["description"].asString)},"serial":"$serial"}"""))
        tag.addProperty("id", id)
        return ok(tag)
    }

    private fun bulletin(c: Call) = visiblePermissions(c).flatMap { p -> p.getAsJsonArray("bulletins").map { it.asJsonObject } }
        .firstOrNull { it["id"].asString == c.arg(0) }

    private fun alexaDevice(c: Call) = permission(c)?.getAsJsonObject("alexaSettings")?.getAsJsonArray("devices")
        ?.map { it.asJsonObject }?.firstOrNull { it["id"].asString == c.arg(1) }

    private fun saveNameplate(c: Call, id: String?) = withPermission(c) { p ->
        val visit = p.getAsJsonObject("visit")
        val list = visit.getAsJsonArray("nameplates")
        val b = body(c)
        val permissionUsers = p.getAsJsonArray("users").map { it.asJsonObject }
        val userIds = b.getAsJsonArray("userIds")?.map { it.asString } ?: b.getAsJsonArray("users").map { it.asJsonObject["id"].asString }
        val old = id?.let { list.firstOrNull { it.asJsonObject["id"].asString == id } }
        val mayAdd = p.getAsJsonObject("limits")["nameplate"]?.asInt == 1 // a flag, as the app reads it
        when {
            id != null && old == null -> error(404, "NOT_FOUND", "no nameplate $id")
            !visit["nameplatesEditable"].asBoolean -> error(403, "NOT_EDITABLE", "nameplates are not editable")
            id == null && !mayAdd -> error(422, "NAMEPLATE_LIMIT_REACHED", "no nameplates may be added")
            userIds.any { uid -> permissionUsers.none { it["id"].asString == uid } } -> error(422, "UNKNOWN_USER", "$userIds")
            else -> {
                val plate = JsonObject()
                plate.addProperty("id", id ?: UUID.randomUUID().toString())
                plate.add("name", b["name"]); plate.add("displayName", b["name"]); plate.add("namePrefix", old?.asJsonObject?.get("namePrefix") ?: p.getAsJsonObject("facility")["number"])
                plate.addProperty("shortcutNumber", old?.asJsonObject?.get("shortcutNumber")?.asString // the intercom's short dial number, kept on update
                    ?: "${(list.maxOfOrNull { it.asJsonObject["shortcutNumber"]?.asString?.toIntOrNull() ?: 0 } ?: 0) + 1}")
                plate.add("audioCall", b["audioCall"])
                plate.add("users", JsonArray().apply {
                    userIds.forEach { uid -> add(obj("""{"id":"$uid","name":${permissionUsers.first { it["id"].asString == uid }["name"]}}""")) }
                })
                if (old != null) list.set(list.indexOf(old), plate) else list.add(plate) // in place, as an edited user
                ok(plate)
            }
        }
    }

    private fun liftGroup(c: Call) = permission(c)?.getAsJsonArray("liftGroups")?.map { it.asJsonObject }
        ?.firstOrNull { it["id"].asString == c.arg(1) }

    private fun saveFavourite(c: Call, position: Int?): MockResponse {
        val group = liftGroup(c) ?: return error(404, "LIFT_GROUP_NOT_FOUND", "no lift group")
        val b = body(c)
        val floors = group.getAsJsonArray("floors").map { it.asString }
        val source = b["source"].asString
        val destination = b["destination"].asString
        if (source !in floors || destination !in floors || source == destination)
            return error(422, "INVALID_FLOORS", "$source -> $destination")
        val calls = group.getAsJsonArray("favouriteCalls")
        val pos = position ?: b["position"].asInt
        val old = calls.firstOrNull { it.asJsonObject["position"].asInt == pos }
        if (position != null && old == null) return error(404, "NOT_FOUND", "no favourite call at $pos")
        if (position == null && old != null) return error(409, "POSITION_TAKEN", "position $pos is taken")
        val call = obj("""{"position":$pos,"source":"$source","destination":"$destination",
            "direction":"${if (floors.indexOf(destination) > floors.indexOf(source)) "up" else "down"}"}""")
        if (old != null) calls.set(calls.indexOf(old), call) else calls.add(call)
        return ok(call)
    }

    private fun callFavourite(c: Call): MockResponse {
        val group = liftGroup(c) ?: return error(404, "LIFT_GROUP_NOT_FOUND", "no lift group")
        val fav = group.getAsJsonArray("favouriteCalls").map { it.asJsonObject }.firstOrNull { it["position"].asInt == c.arg(2).toInt() }
            ?: return error(404, "NOT_FOUND", "no favourite call at ${c.arg(2)}")
        val account = account(c)
        val now = System.currentTimeMillis()
        val periodMillis = callLimitPeriodHours * 3_600_000L
        val wait = synchronized(account) {
            account.callTimes.removeAll { it <= now - periodMillis }
            val afterDelay = (account.callTimes.maxOrNull() ?: Long.MIN_VALUE / 2) + callLimitDelayMinutes * 60_000L - now
            val afterAmount = if (account.callTimes.size >= callLimitAmount) account.callTimes.minOrNull()!! + periodMillis - now else 0
            maxOf(afterDelay, afterAmount).also { if (it <= 0) account.callTimes.add(now) }
        }
        if (wait > 0) return error(429, "CALL_LIMIT_REACHED", "too many calls")
            .addHeader("Retry-After", (wait + 999) / 1000)
            .addHeader("Call-Limit-Amount", callLimitAmount)
            .addHeader("Call-Limit-Period-Hours", callLimitPeriodHours)
            .addHeader("Call-Limit-Delay-Minutes", callLimitDelayMinutes)
        startCall(c.username!!, group, fav["source"].asString, fav["destination"].asString)
        return noContent()
    }

    /** An automatic call from the entrance (a door, or an intercom with sipAccount) to the home floor. */
    private fun deviceLiftCall(c: Call): MockResponse {
        val p = visiblePermissions(c).firstOrNull { p -> p["id"].asString == c.arg(0) ||
            p.getAsJsonObject("access").getAsJsonArray("doors").any { it.asJsonObject["id"].asString == c.arg(0) } ||
            p.getAsJsonObject("visit").getAsJsonArray("intercoms").any { it.asJsonObject["id"].asString == c.arg(0) } }
            ?: return error(404, "DEVICE_NOT_FOUND", "no device ${c.arg(0)}")
        val sipAccount = c.query.queryParameter("sipAccount")
        if (sipAccount != null && p.getAsJsonObject("visit").getAsJsonArray("sipAccounts").none { it.asJsonObject["name"].asString == sipAccount })
            return error(404, "SIP_ACCOUNT_NOT_FOUND", sipAccount)
        val group = p.getAsJsonArray("liftGroups").firstOrNull()?.asJsonObject ?: return error(422, "NO_LIFT", "no lift")
        val source = group.getAsJsonArray("floors")[0].asString
        val destination = p.getAsJsonObject("facility")["homeFloor"].asString
        startCall(c.username!!, group, source, destination)
        return ok(obj("""{"liftGroupDescription":"${group["name"].asString}","source":"$source","destination":"$destination"}"""))
    }

    private fun startCall(username: String, group: JsonObject, source: String, destination: String) {
        liftCalls[username] = obj("""{"liftGroup":"${group["id"].asString}","name":"${group["name"].asString}",
            "floors":${group["floors"]},"source":"$source","destination":"$destination"}""")
    }

    /** The lift-state WebSocket: streams the state of the caller's current call, computed step by step. */
    private fun liftStateSocket(c: Call): MockResponse = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        @Volatile var closed = false
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { closed = true; webSocket.close(code, reason) }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { closed = true }
        override fun onOpen(webSocket: WebSocket, response: Response) {
            val call = liftCalls[c.username!!] ?: return run { webSocket.close(4404, "no call exists") }
            thread(isDaemon = true) { runLift(webSocket, call) { closed } }
        }
    })

    private fun runLift(socket: WebSocket, call: JsonObject, closed: () -> Boolean) {
        val floors = call.getAsJsonArray("floors").map { it.asString }
        val group = call["liftGroup"].asString
        val source = floors.indexOf(call["source"].asString)
        val destination = floors.indexOf(call["destination"].asString)
        var position = liftPositions[group] ?: 0
        val totalSteps = Math.abs(position - source) + Math.abs(source - destination) + 2
        var step = 0
        fun send(callState: Int, door: String, direction: String) {
            socket.send("""{"callState":"$callState","currentFloor":$position,"currentFloorMark":"${floors[position]}",
                "movingDirection":"$direction","movingState":"${if (direction == "none") "standing" else "moving"}","doorState":"$door",
                "currentProgress":${step * 100 / totalSteps},"totalFloorCount":${floors.size},"assignedDoor":"A",
                "sourceFloorMark":"${floors[source]}","destinationFloorMark":"${floors[destination]}",
                "liftGroupDescription":"${call["name"].asString}"}""")
            Thread.sleep(liftStepMillis)
        }
        fun moveTo(target: Int, callState: Int) {
            while (position != target && !closed()) {
                val up = target > position
                position += if (up) 1 else -1
                step++
                send(callState, "closed", if (up) "up" else "down")
            }
        }
        send(1, "closed", "none")
        moveTo(source, 2)
        if (closed()) return
        step++
        send(5, "open", "none")
        send(5, "closed", "none")
        moveTo(destination, 5)
        liftPositions[group] = position
        if (closed()) return
        liftCalls.entries.removeIf { it.value === call }
        step++
        send(7, "open", "none")
    }

    private val helpTexts = mapOf(
        "liftCall" to "Tap a favourite call to call the lift from its source to its destination floor.",
        "doors" to "Hold the phone near the reader to open the door.",
        "faq" to "Frequently asked questions",
        "tutorial" to "Tutorials",
        "users" to "Invite the members of your household and manage their keys."
    )

    private fun feedbackForm(language: String): JsonObject {
        val de = language.startsWith("de")
        return obj("""{"label":"${if (de) "Rückmeldung" else "Feedback"}","language":"${language.take(2)}","version":"1",
            "comment":{"id":"comment","label":"${if (de) "Kommentar" else "Comment"}","maxCharacters":500},
            "sentiment":{"id":"sentiment","label":"${if (de) "Zufrieden?" else "Satisfied?"}","choices":[{"label":":)","value":"1"},{"label":":(","value":"0"}]},
            "successMessage":{"label":"${if (de) "Danke!" else "Thank you!"}"}}""")
    }

    // --- helpers ---

    private fun obj(json: String): JsonObject = JsonParser().parse(json).asJsonObject

    private fun body(c: Call): JsonObject = JsonParser().parse(c.request.body.clone().readUtf8()).asJsonObject

    private fun merge(target: JsonObject, patch: JsonObject) = patch.entrySet().forEach { (k, v) -> target.add(k, v) }

    private fun ok(body: JsonElement) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun noContent() = MockResponse().setResponseCode(204)

    private fun error(code: Int, errorCode: String, message: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json")
        .setBody(gson.toJson(obj("""{"error":{"statusCode":$code,"code":"$errorCode"}}""").apply {
            getAsJsonObject("error").addProperty("message", message)
        }))
}
