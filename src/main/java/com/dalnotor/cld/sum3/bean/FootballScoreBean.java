/*
 * Holds a standings response. data names the competition and its format, and gives a score record
 * with one list. That list holds one row per team: rank, club name and logo, matches played, won,
 * drawn and lost, goals scored and conceded, points, and a live flag.
 */
package com.dalnotor.cld.sum3.bean;

import java.util.List;

public class FootballScoreBean {


    public int ret;
    public long serverTime;
    public DataBean data;

    public static class DataBean {
        public CompetitionBean competition;
        public ScoreBean score;

        public static class CompetitionBean {
            public int id;
            public String name;
            public String shortName;
            public String type;
            public String areaName;
            public String shortnameInScore;
            public CompetitionFormatBean competitionFormat;

            public static class CompetitionFormatBean {
                public String type;
                public String formatName;
                public String regionType;
            }
        }

        public static class ScoreBean {
            /**
             * The field and its row type are both named 排行, which Java allows as identifiers.
             */
            public List<排行Bean> 排行;

            public static class 排行Bean {
                public int teamId;
                public String teamLogo;
                public int rank;
                public String clubName;
                public int matchesTotal;
                public int matchesWon;
                public int matchesDraw;
                public int matchesLost;
                public int goalsPro;
                public int goalsAgainst;
                public int points;
                public boolean live;
            }
        }
    }
}
