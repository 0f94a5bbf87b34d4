/*
 * Gathers the request endpoints as string constants. Because they sit in an interface, each field
 * is implicitly public, static and final, and values that only concatenate literals are
 * compile-time constants. One group is built by appending a path and query to HOST. The other
 * group is written out as full addresses on a second host. Nothing in this interface sends
 * requests.
 */
package com.valmefen.yin.sum10.config;

/**
 * NUM_COUNT and FOURTH_INFO resolve to the same string, so either name reaches the same endpoint.
 */
public interface ConfigUrl {

    /**
     * Prefix only for the constants that concatenate it; changing it moves those endpoints but
     * leaves the fully written addresses untouched.
     */
    String HOST = "https://www.01iv.com";
    //  主页大小模块 API参数
    String HOME = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerybettingreference?dateType=1";
    //  号码大小单双历史数据 API参数
    String HISTORY_INFO = "https://mo.1394x.com/pk10/History?timestamp=0&version=3000";
    //  首页大小单双振图表数据
    String HOME_INFO = "https://mo.1394x.com/pk10/BetGame?version=3000";
    // 热冷号码
    String HOT_INFO = "https://mo.1394x.com/pk10/HotColdNumber";
    // 玩法遗漏
    String LOST_INFO = "https://mo.1394x.com/pk10/NumberPlaceOmit?version=3000";
    // 冠亚号今日遗漏
    String TOTAL_INFO = "https://mo.1394x.com/pk10/GuanYaHeOmit?type=1&version=3000";
    // 冠亚和值今日遗漏
    String TOTAL_INFO2 = "https://mo.1394x.com/pk10/GuanYaHeOmit?type=2&version=3000";
    //  一天的历史长龙 API参数
    String BIG_HISTORY = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=1";
    //  一天的历史长单 API参数
    String SIN_HISTORY = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=2";
    //  一天的长龙统计 API参数
    String BIG_MISS = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=1&count=1";
    //  一天的长单统计 API参数
    String SIN_MISS = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=2&count=1";
    //  一天的遗漏统计(此参数需要根据日期变动) API参数
    String MISS_COUNT = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryyilou?date=2018-05-22";
    //  1,开奖历史纪录 API参数
    String SECOND = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryLuckyList?date=2018-05-22&start=0&count=1000";
    //  2,近30期号码趋势 API参数
    String THIRD = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistorytwoline?count=30";
    //  3,近30期号码属性 API参数
    String NUM_COUNT = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";
    //  冷热号历史
    String FOURTH = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhotcoldhistory";
    // 近30期号码属性
    String FOURTH_INFO = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";
    // 两面分析统计
    String TWO_INFO = "https://mo.1394x.com/pk10/TwoFaceAnalysisStat?version=3000";
    // 今天号码数据统计
    String TODAY_INFO = "https://mo.1394x.com/pk10/TodayNumberStat?version=3000";
}
