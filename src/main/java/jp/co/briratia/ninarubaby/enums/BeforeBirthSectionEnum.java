/*
 * Splits one article group into three sections, each mapped by getArticleIds to a fixed, ordered
 * list of article IDs.
 */
package jp.co.briratia.ninarubaby.enums;

import java.util.Arrays;
import java.util.List;

import jp.co.briratia.ninarubaby.utils.NinarubabyUtil;

/**
 * 妊娠中のカテゴリーを表現するEnum
 */
public enum BeforeBirthSectionEnum {
    PREPARATION_BIRTH, FLOW_OF_BIRTH, POSTPARTUM_PREPARATION;
    /**
     * Builds a new fixed-size list on every call by passing each number through
     * NinarubabyUtil.getIdFromHackId, in the order written: 2 IDs for PREPARATION_BIRTH, 7 for
     * FLOW_OF_BIRTH and 8 for POSTPARTUM_PREPARATION. Lists from Arrays.asList reject add and
     * remove.
     */
    public List<String> getArticleIds() {
        switch (this) {
            case PREPARATION_BIRTH:
                return Arrays.asList(
                        NinarubabyUtil.getIdFromHackId(20650),
                        NinarubabyUtil.getIdFromHackId(12683));
            case FLOW_OF_BIRTH:
                return Arrays.asList(
                        NinarubabyUtil.getIdFromHackId(20851),
                        NinarubabyUtil.getIdFromHackId(21092),
                        NinarubabyUtil.getIdFromHackId(22985),
                        NinarubabyUtil.getIdFromHackId(21111),
                        NinarubabyUtil.getIdFromHackId(20777),
                        NinarubabyUtil.getIdFromHackId(25072),
                        NinarubabyUtil.getIdFromHackId(20849));
            case POSTPARTUM_PREPARATION:
                return Arrays.asList(
                        NinarubabyUtil.getIdFromHackId(47905),
                        NinarubabyUtil.getIdFromHackId(19745),
                        NinarubabyUtil.getIdFromHackId(28233),
                        NinarubabyUtil.getIdFromHackId(10406),
                        NinarubabyUtil.getIdFromHackId(32139),
                        NinarubabyUtil.getIdFromHackId(21115),
                        NinarubabyUtil.getIdFromHackId(10410),
                        NinarubabyUtil.getIdFromHackId(10411));
            // Each declared constant has its own case, so null is returned only for a constant
            // added without one.
            default:
                return null;
        }
    }
}
