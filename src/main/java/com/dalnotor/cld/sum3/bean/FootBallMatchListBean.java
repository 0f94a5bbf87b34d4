/*
 * Holds a match-schedule response: data lists the round names and a schedule of matches. Each
 * ScheduleBean carries the match name and status codes, the time as display strings and as a long
 * startTime, both teams, their int scores, competition and round data, live-play fields and a list
 * of match events. FootballMatchAdapter reads team1 and team2 (logo and name), matchTimeStr, name
 * and both scores from each schedule entry, and ignores the rest.
 */
package com.dalnotor.cld.sum3.bean;

import java.util.List;

public class FootBallMatchListBean {


    public int ret;
    public long serverTime;
    public DataBean data;

    public static class DataBean {
        public int roundCount;
        public List<String> rounds;
        public List<ScheduleBean> schedule;

        /**
         * Row model for FootballMatchAdapter. team1 and team2 must be set for a row to bind,
         * because the adapter reads their fields without checking for null.
         */
        public static class ScheduleBean {
            public int id;
            public String name;
            public int status;
            public String slogan;
            public int highlight;
            public CompetitionBean competition;
            public String competitionName;
            public int matchStatus;
            public String matchTimeStr;
            public String matchDateStr;
            public String roundName;
            public String roundNameBrief;
            public int roundId;
            public int roundNum;
            public boolean finished;
            public Team1Bean team1;
            public Team2Bean team2;
            /**
             * Plain ints, so a missing score is read as 0 and not as null.
             */
            public int team1Score;
            public int team2Score;
            public String winner;
            public boolean timeNotDetermined;
            public long startTime;
            public boolean guessMatch;
            public boolean guessInfo;
            public String homeFormation;
            public String awayFormation;
            public boolean guessAvailable;
            public boolean videoLive;
            public String livePlatforms;
            public boolean lotteryExpertGuess;
            public String presenter;
            public int scheduleChannel;
            public int matchType;
            public int minute;
            public int minuteExtra;
            public int playingTime;
            public boolean playing;
            public String matchPeriod;
            public boolean superLive;
            public List<MatchEventsBean> matchEvents;

            public static class CompetitionBean {
                public int id;
                public String name;
                public String shortName;
                public String type;
                public String areaName;
                public String format;
            }

            /**
             * Team1Bean and Team2Bean have the same fields but are separate types, so code written
             * for one cannot take the other without converting it.
             */
            public static class Team1Bean {
                public int id;
                public String name;
                public String shortName;
                public String logo;
                /**
                 * These Object and List<?> fields accept any value and require no shape.
                 */
                public Object latelyCombatSituation;
                public Object competitionRank;
                public List<?> matchResults;
                public Object background;
            }

            public static class Team2Bean {
                public int id;
                public String name;
                public String shortName;
                public String logo;
                public Object latelyCombatSituation;
                public Object competitionRank;
                public List<?> matchResults;
                public Object background;
            }

            /**
             * One event in a match. It is tied to a team, a player and a match by id, and its time
             * is kept both as minute plus minuteExtra and as a separate time field.
             */
            public static class MatchEventsBean {
                public int time;
                public String code;
                public String name;
                public int teamId;
                public int playerId;
                public String playerName;
                public int matchId;
                public int minute;
                public int minuteExtra;
            }
        }
    }
}
