/*
 * Holds endpoint address constants for network requests, grouped by host: the first group and HOST
 * share one host, while the group from HOME_INFO down points at a second host.
 */
package com.altedor.scl.sum8.config;

public interface ConfigUrl {

    /**
     * Interface fields are implicitly public, static and final, so the explicit final changes
     * nothing; BIG_HISTORY and SIN_HISTORY differ only in their type query parameter, as do
     * BIG_MISS and SIN_MISS.
     */
    final String BIG_HISTORY="https://www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=1";
    final String SIN_HISTORY="https://www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=2";
    final String BIG_MISS="https://www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=1&count=1";
    final String SIN_MISS="https://www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=2&count=1";
    final String MISS_COUNT="https://www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryyilou?date=2018-05-22";

    final String SECOND="https://www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryLuckyList?date=2018-05-22&start=0&count=1000";
    final String THIRD="https://www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscqueryhistorytwoline?count=30";
    final String FOURTH="https://www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscqueryhotcoldhistory";
    /**
     * NUM_COUNT and FOURTH_INFO hold identical strings, so either name reaches the same endpoint.
     */
    final String NUM_COUNT="https://www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";

    final String FOURTH_INFO="https://www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";

    final String HOME="https://www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscquerybettingreference?dateType=1";


    /**
     * HOST is the bare scheme-and-host prefix of the first group, usable for building addresses
     * relative to it.
     */
    final String HOST="https://www.01iv.com";
    final String HOME_INFO="https://mo.1394x.com/pk10/BetGame?version=3000";
    final String TODAY_INFO="https://mo.1394x.com/pk10/TodayNumberStat?version=3000";
    final String TWO_INFO="https://mo.1394x.com/pk10/TwoFaceAnalysisStat?version=3000";
    final String HOT_INFO="https://mo.1394x.com/pk10/HotColdNumber";
    final String LOST_INFO="https://mo.1394x.com/pk10/NumberPlaceOmit?version=3000";
    /**
     * TOTAL_INFO and TOTAL_INFO2 differ only in their type parameter.
     */
    final String TOTAL_INFO="https://mo.1394x.com/pk10/GuanYaHeOmit?type=1&version=3000";
    final String TOTAL_INFO2="https://mo.1394x.com/pk10/GuanYaHeOmit?type=2&version=3000";
    //最新号码
    final String HISTORY_INFO="https://mo.1394x.com/pk10/History?timestamp=0&version=3000";




}
