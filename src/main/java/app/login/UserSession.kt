package app.login

/**
 * The signed-in member's details and the values that screens hand on to each other, kept in
 * memory for the life of the process. Nothing here is persisted; the stored copies live in
 * [SecureSharedPreferences].
 */
object UserSession {
    /** The bottom-navigation tab on show: "tab_home", "tab_wallet", "tab_scan", ... */
    @JvmField
    var currentTab: String = ""

    @JvmField
    var firstName: String = ""

    @JvmField
    var surname: String = ""

    @JvmField
    var email: String = ""

    @JvmField
    var mobileNo: String = ""

    @JvmField
    var userId: String = ""

    @JvmField
    var userName: String = ""

    @JvmField
    var userRole: String = ""

    @JvmField
    var accessToken: String = ""

    /** The order whose payment screen is open. */
    @JvmField
    var currentOrderId: String = ""

    /** The terms (a URL or their text) that the next TermsAndConditionActivity shows. */
    @JvmField
    var sessionTermsUrl: String = ""

    /** The SSL settings of the three backends, from the server config (GET settings). */
    @JvmField
    var sslCrmEnable: Int = 0

    @JvmField
    var sslCmsEnable: Int = 0

    @JvmField
    var sslCrmKey: String = ""

    @JvmField
    var sslCmsKey: String = ""

    @JvmField
    var sslOrderKey: String = ""
}
