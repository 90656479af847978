package jp.co.briratia.ninarubaby.enums

/**
 * データ引継ぎの遷移元画面のクラス名[className]
 */
enum class TransferClassNameEnum(val className: String) {
    /**ログイン*/
    LOGIN(className = "TransferLoginActivity"),

    /**新規アカウント登録*/
    NEW_USER_REGISTRATION(className = "TransferNewUserRegistrationActivity"),

    /**メールアドレス変更*/
    EMAIL_CHANGE(className = "TransferNewEmailRegistrationActivity"),

    /**パスワード再発行*/
    PASSWORD_REISSUE(className = "TransferPasswordReissueActivity"),
}
