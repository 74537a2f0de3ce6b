/*
 * Gson model of the popups response. Each field is mapped from its JSON key by @SerializedName.
 * Popup and all of its nested types implement Serializable, because BaseFragment puts the whole
 * Popup into a Bundle. Java serialization writes the entire object graph, so any field type that
 * is not serializable would make that step fail.
 */
package com.weldaren.gamemachine.rest.response;

import com.google.gson.annotations.SerializedName;
import com.weldaren.gamemachine.entities.IdEntity;

import java.io.Serializable;

public class GemsPopupsResponse {

    /**
     * Null when the key is absent; BaseFragment checks for that before reading any entry.
     */
    public Popup popups;

    // Popup response for gems
    public static class Popup implements Serializable {
        /**
         * The boxed Integer fields are null when absent, and showPopup skips both null and 0.
         */
        @SerializedName("leaderboard")
        public Integer leaderboard;
        @SerializedName("invite")
        public Integer invite;
        @SerializedName("offerwall")
        public Integer offerwall;
        @SerializedName("save_progress")
        public Integer saveProgress;
        @SerializedName("contest_v2")
        public ContestV2 contestV2;
        /**
         * A primitive float, so an absent key gives 0.0, which rounds to 0 and suppresses the
         * contest popup.
         */
        @SerializedName("levels_contest")
        public float levelContest;
        @SerializedName("paid")
        public Paid paid;
        /**
         * The JSON key clan_win_owner fills ClanContest; BaseFragment shows this popup with its
         * reward multiplied by 100.
         */
        @SerializedName("clan_win_owner")
        public ClanContest clanContest;
        @SerializedName("clan_win")
        public ClanContestLeaderboard clanContestLeaderboard;


        /**
         * BaseFragment shows a popup for each of these three objects that is not null, whatever
         * values they hold.
         */
        public static class ContestV2 implements Serializable {
            @SerializedName("win_money")
            public WinMoney winMoney;
            @SerializedName("win_coins")
            public WinCoins winCoins;
            @SerializedName("win_leaderboard")
            public Leaderboard leaderboard;

            public static class WinMoney implements Serializable {
                @SerializedName("reward")
                public float reward;
                @SerializedName("position")
                public int position;
                @SerializedName("timestamp")
                public long timestamp;
            }

            public static class WinCoins implements Serializable {
                @SerializedName("reward")
                public int reward;
                @SerializedName("position")
                public int position;
                @SerializedName("timestamp")
                public long timestamp;
            }

            public static class Leaderboard implements Serializable {
                @SerializedName("leaderboard")
                public Leader[] leaderboard;
                @SerializedName("timestamp")
                public long timestamp;

                public static class Leader extends IdEntity implements Serializable {
                    @SerializedName("reward")
                    public float reward;
                }
            }
        }

        public static class Paid implements Serializable {
            @SerializedName("reward")
            public float reward;
            @SerializedName("timestamp")
            public long timestamp;
        }

        public static class ClanContest implements Serializable {
            @SerializedName("reward")
            public float reward;
            @SerializedName("timestamp")
            public long timestamp;
        }

        public static class ClanContestLeaderboard implements Serializable {
            @SerializedName("reward")
            public float reward;
            @SerializedName("timestamp")
            public long timestamp;
            @SerializedName("id")
            public long id;
        }
    }
}
