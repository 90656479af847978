package jp.co.briratia.ninarubaby.enums

/**
 * @property key : Firebase Remote Config で保持しているキー
 */
enum class RemoteConfigKey(val key: String) {
    /**
     * These strings must match the Remote Config parameter names exactly.
     */
    REVIEW_ENABLED("review_enabled"),
    TUTORIAL_REGISTRATION_BUTTON("tutorial_registration_button")
}
