package jp.co.briratia.ninarubaby.enums;

/**
 * Article画面のテーブルタイプを表現するEnum
 */
public enum ArticleTableTypeEnum {

    /**
     * Each constant selects which article list a table on the Article screen shows.
     */
    NEW_ARTICLE,//新着
    PAST_ARTICLE,//過去すべて
    ARCHIVED_ARTICLE,//月齢カテゴリーごとアーカイブ
    FAVORITE_ARTICLE,//お気に入り
    SEARCHED_ARTICLE,//検索結果
    BEFORE_BIRTH_ARTICLE,//妊娠中の記事
    VACCINATION_ARTICLE;//ワクチンに関する記事

}
