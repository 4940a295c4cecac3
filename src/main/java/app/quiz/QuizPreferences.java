/*
 * Reads and writes the game's persisted state in the private SharedPreferences file
 * Harry_Quiz_prefs: coins, level, lives, score, milestone score, several flags and a lock time.
 * Getters fall back to fixed defaults. The add and deduct methods read the current value with the
 * same default, adjust it and save it through one editor, so a first change starts from 200 coins
 * or 3 lives. Other classes also use the file directly through prefs, as VersionCheckCallback does
 * for currentQuestionVersion.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.elrerel.harryquiz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Keys never written read as the defaults in the getters, for example 200
 * coins, level 1 and 3 lives.
 */
public final class QuizPreferences {
    public final Context context;
    public final SharedPreferences prefs;

    public QuizPreferences(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("Harry_Quiz_prefs", Context.MODE_PRIVATE);
    }

    public final int getCoins() {
        return this.prefs.getInt("coins", 200);
    }

    public final int getLevel() {
        return this.prefs.getInt("level", 1);
    }

    public final int getLifes() {
        return this.prefs.getInt("lifes", 3);
    }

    public final int getNextMilestoneScore() {
        return this.prefs.getInt("next_milestone_score", 100);
    }

    /**
     * Returns the lock time minus currentTime in milliseconds, both parsed with the pattern in
     * R.string.simpleTimeFormat. A lock 5 minutes after currentTime gives 300000, and a lock in
     * the past gives a negative value. The result is -10 when currentTime is null, no lock is
     * stored, or either string fails to parse.
     */
    public final long getRemainingLockTime(String currentTime) {
        String storedTime = this.prefs.getString("lockTime", null);
        long remaining = -10;
        if (currentTime != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(this.context.getString(R.string.simpleTimeFormat), Locale.getDefault());
            if (storedTime != null) {
                try {
                    Date lockDate = simpleDateFormat.parse(storedTime);
                    Date currentDate = simpleDateFormat.parse(currentTime);
                    Objects.requireNonNull(lockDate);
                    long time = lockDate.getTime();
                    Objects.requireNonNull(currentDate);
                    remaining = time - currentDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return remaining;
    }

    public final int getScore() {
        return this.prefs.getInt("score", 0);
    }

    public final boolean isSoundOn() {
        return this.prefs.getBoolean("sound", true);
    }

    public final boolean isDefaultOrientation() {
        return this.prefs.getBoolean("default_orientation", true);
    }

    public final boolean isLifeIncrementNeeded() {
        return this.prefs.getBoolean("lifeIncrementNeeded", false);
    }

    public final boolean isNotificationAllowed() {
        return this.prefs.getBoolean("is_notification_allowed", true);
    }

    public final boolean isPremiumUser() {
        return this.prefs.getBoolean("is_premium_user", false);
    }

    /**
     * An amount larger than the balance leaves coins unchanged rather than going negative, so 30
     * coins minus 50 stays 30.
     */
    public final void deductCoins(int amount) {
        SharedPreferences.Editor edit = this.prefs.edit();
        int coins = this.prefs.getInt("coins", 200);
        int newCoins = coins;
        if (coins >= amount) {
            newCoins = coins - amount;
        }
        edit.putInt("coins", newCoins);
        edit.apply();
        edit.commit();
    }

    public final void setLifeIncrementNeeded(boolean needed) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("lifeIncrementNeeded", needed);
        edit.apply();
        edit.commit();
    }

    public final void setPremiumUser(boolean premium) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("is_premium_user", premium);
        edit.apply();
        edit.commit();
    }

    /**
     * If the sum would be negative, nothing is written: 20 coins plus -30 leaves 20.
     */
    public final void addCoins(int amount) {
        SharedPreferences.Editor edit = this.prefs.edit();
        int coins = this.prefs.getInt("coins", 200) + amount;
        if (coins >= 0) {
            edit.putInt("coins", coins);
        }
        edit.apply();
        edit.commit();
    }

    /**
     * No bounds are applied, so a negative amount can take lives below zero.
     */
    public final void addLifes(int amount) {
        int lifes = this.prefs.getInt("lifes", 3) + amount;
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt("lifes", lifes);
        edit.apply();
        edit.commit();
    }

    /**
     * Passing null removes the key, which makes getRemainingLockTime return -10.
     */
    public final void setLockTime(String lockTime) {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (lockTime == null) {
            edit.remove("lockTime");
        } else {
            Log.d("SharedPrefs", "stored : " + lockTime);
            edit.putString("lockTime", lockTime);
        }
        edit.apply();
        edit.commit();
    }

    /**
     * Adds a fixed 15 points; a negative stored score is written back unchanged.
     */
    public final void addScore() {
        SharedPreferences.Editor edit = this.prefs.edit();
        int score = this.prefs.getInt("score", 0);
        if (score >= 0) {
            score += 15;
        }
        edit.putInt("score", score);
        edit.apply();
        edit.commit();
    }
}
