/*
 * Holds a match-schedule response: ret and serverTime, then data with a round count, a list of
 * round names and a list of ScheduleBean entries. FootballMatchAdapter reads from each entry only
 * team1 and team2 (logo and name), matchTimeStr, name and the two scores; none of the other fields
 * are read there.
 */
package com.ixvidex.sbdcl.tmay.bean;

import java.util.List;

public class FootBallMatchListBean {
    public DataBean data;
    public int ret;
    public long serverTime;

    public static class DataBean {
        public int roundCount;
        public List<String> rounds;
        public List<ScheduleBean> schedule;

        public static class ScheduleBean {
            public CompetitionBean competition;
            public String winner;
            public String competitionName;
            public boolean guessAvailable;
            public int id;
            public String slogan;
            public int scheduleChannel;
            public String presenter;
            public int matchStatus;
            public boolean timeNotDetermined;
            public int status;
            public int highlight;
            public int minute;
            public String roundNameBrief;
            public String name;
            public String homeFormation;
            public int roundId;
            public String awayFormation;
            public String roundName;
            public boolean videoLive;
            public String livePlatforms;
            public String matchDateStr;
            public Team2Bean team2;
            public boolean finished;
            public boolean superLive;
            public long startTime;
            public int minuteExtra;
            public boolean guessMatch;
            public boolean guessInfo;
            /**
             * Scores are plain ints, so an entry that carries no score still reads 0 instead of
             * null, and the adapter then shows 0 for that side.
             */
            public int team2Score;
            public String matchPeriod;
            public int matchType;
            public int playingTime;
            public List<MatchEventsBean> matchEvents;
            public boolean lotteryExpertGuess;
            /**
             * matchTimeStr arrives as ready-made text and is shown as is, while startTime holds
             * the time as a long.
             */
            public String matchTimeStr;
            public Team1Bean team1;
            public int team1Score;
            public int roundNum;
            public boolean playing;

            public static class MatchEventsBean {
                public int matchId;
                public String playerName;
                public int teamId;
                public int time;
                public String code;
                public int minute;
                public int playerId;
                public int minuteExtra;
                public String name;
            }

            /**
             * Team1Bean and Team2Bean declare the same fields but are distinct types, so code
             * handling both sides has to be written once per type or copy fields by hand.
             */
            public static class Team2Bean {
                public int id;
                /**
                 * background, competitionRank and latelyCombatSituation are typed Object and
                 * matchResults is List<?>, so their contents arrive untyped and need casts before
                 * use.
                 */
                public Object background;
                public String logo;
                public String shortName;
                public String name;
                public Object competitionRank;
                public Object latelyCombatSituation;
                public List<?> matchResults;
            }

            public static class Team1Bean {
                public int id;
                public Object background;
                public String logo;
                public String shortName;
                public String name;
                public Object competitionRank;
                public Object latelyCombatSituation;
                public List<?> matchResults;
            }

            public static class CompetitionBean {
                public int id;
                public String name;
                public String areaName;
                public String format;
                public String shortName;
                public String type;
            }
        }
    }
}
