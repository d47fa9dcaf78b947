package network

/**
 * The cookies that carry the login to the server. The flag cookie stays readable by page scripts.
 */
enum class AuthCookie(val cookieName: String, val httpOnly: Boolean) {
    ACCESS_TOKEN("access_token", true),
    IS_AUTHENTICATED("is_authenticated", false),
    AUTH_TYPE("auth_type", true),
}
