package jp.co.briratia.ninarubaby.enums

/**
 * データ引継ぎ・本引継ぎ種類
 */
enum class TransferRequestType {
     /**データ引継ぎ*/
     DATA_UPDATE,
     /**本引継ぎ*/
     ACCOUNT_TERMINATION
}
