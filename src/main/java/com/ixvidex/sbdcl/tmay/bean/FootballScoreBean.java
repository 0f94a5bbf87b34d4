/*
 * Holds a league-table response: ret and serverTime, then data with the competition's description
 * and a score block. The score block's 排行 list holds one 排行Bean row per club, with rank, points,
 * match counts, goals, logo, name and a live flag.
 */
package com.ixvidex.sbdcl.tmay.bean;

import java.util.List;

public class FootballScoreBean {
    public DataBean data;
    public int ret;
    public long serverTime;

    public static class DataBean {

        public CompetitionBean competition;
        public ScoreBean score;

        public static class ScoreBean {

            /**
             * Java allows the non-ASCII name 排行 as both field and class identifier, so code
             * reaches the rows directly as score.排行.
             */
            public List<排行Bean> 排行;

            public static class 排行Bean {
                public int rank;

                public int goalsPro;
                public String teamLogo;
                public int goalsAgainst;
                public int matchesLost;
                public int matchesWon;
                public int points;
                public int matchesDraw;
                public String clubName;
                public boolean live;
                public int teamId;

                public int matchesTotal;
            }
        }

        public static class CompetitionBean {

            public CompetitionFormatBean competitionFormat;
            public String areaName;
            public String shortnameInScore;
            public int id;
            public String shortName;
            public String type;
            public String name;

            public static class CompetitionFormatBean {
                public String regionType;
                public String formatName;
                public String type;
            }
        }
    }
}
