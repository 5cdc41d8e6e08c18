/* Stand-in for Google Play games services, which the registries here do not serve: not the real library. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps what the game sends: the best score submitted to each leaderboard and the unlocked
 * achievements. Each intent names the screen that it asks for.
 */
public class Games {
    public static final String API = "games";
    public static final String SCOPE_GAMES = "games";

    public static class Leaderboards {
        public static final String SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
        public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
        public static final Map<String, Long> bestScores = new HashMap<String, Long>();

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            bestScores.merge(leaderboardId, score, Math::max);
        }
    }

    public static class Achievements {
        public static final String SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
        public static final Set<String> unlocked = new HashSet<String>();

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(SHOW_ACHIEVEMENTS);
        }

        public static void unlock(GoogleApiClient client, String achievementId) {
            unlocked.add(achievementId);
        }
    }
}
