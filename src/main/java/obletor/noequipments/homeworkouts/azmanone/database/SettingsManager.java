/*
 * Keeps the app's settings in one private SharedPreferences file behind a lazily created
 * singleton. Each public getter reads one key from Name with a fixed default: 0 for ints, "" for
 * strings and true for booleans. Each setter writes through a private put helper, and every helper
 * commits with apply(). Boolean writes also call each SettingsStatus in settingsStatuses once the
 * value is stored. The clear methods wipe the whole file rather than one key, so afterwards every
 * getter returns its default.
 */
package obletor.noequipments.homeworkouts.azmanone.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

/**
 * No setting values are cached in fields; every getter reads mPrefs. A value written with apply()
 * is therefore visible to the next getter even before it reaches disk.
 */
public class SettingsManager
{
    /**
     * The Context from the first getInstance call. clearAll reads it again to reach the file.
     */
    Context mContext;
    /**
     * Only getInstance assigns this, and only while it is null, so it holds at most one manager.
     */
    private static SettingsManager mSettingsManager;
    /**
     * Opened once in the constructor. Every getter and put helper goes through this handle.
     */
    private final SharedPreferences mPrefs;
    /**
     * File name for all settings. Changing it points the class at a different file, so every
     * getter returns its default until values are written there.
     */
    private static final String PREFERENCES = "settings";
    /**
     * Callbacks run by putBoolean. The list starts empty, and while it is empty a boolean write
     * only stores the value.
     */
    private ArrayList<SettingsStatus> settingsStatuses = new ArrayList<>();

    /**
     * Private, so instances come only from getInstance.
     */
    private SettingsManager(Context mContext)
    {
        this.mContext = mContext;
        // MODE_PRIVATE limits the file to this app. clearAll opens the same file by name, so
        // both handles see the same data.
        mPrefs = this.mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Lazy singleton. The first call builds the manager from its context, and later calls return
     * that same instance and ignore their argument, so a different Context passed later has no
     * effect.
     */
    public static SettingsManager getInstance(Context context)
    {
        if (mSettingsManager == null)
        {
            mSettingsManager = new SettingsManager(context);
        }
        return mSettingsManager;
    }

    /**
     * Shared writer for all int setters. apply() updates the in-memory map at once and writes the
     * file in the background, so the matching getter sees the new value immediately, and no write
     * error reaches the caller.
     */
    private void putInt(@NonNull final String key, final int value)
    {
        mPrefs.edit().putInt(key, value).apply();
    }

    /**
     * The same write as putInt, but public, so the caller picks the key. A key that one of the int
     * getters here also reads must only ever get an int, because getInt on a key stored as another
     * type throws ClassCastException.
     */
    public void putPosition(@NonNull final String key, final int value)
    {
        mPrefs.edit().putInt(key, value).apply();
    }

    /**
     * Passing a null value removes the key instead of storing null. getDayName or getReminderTime
     * then return the default empty string.
     */
    private void putString(@NonNull String key, @Nullable String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    // Removes every stored setting, not just a single key.
    private void clearAll() {
        // Inside one edit, clear() runs before any puts, and there are none here, so apply()
        // empties the file. Afterwards every getter gives its default at once: for example,
        // getCoins() returns 0 and getMealsTwoAction() returns true.
        mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * A key written here holds a long. Reading it with getInt would throw ClassCastException, so
     * long keys must stay apart from the int keys in Name.
     */
    private void putLong(@NonNull final String key, final long value)
    {
        mPrefs.edit().putLong(key, value).apply();
    }

    private void putBoolean(@NonNull final String key, final boolean value)
    {
        // The value is stored before any callback runs, so a SettingsStatus that reads the setting
        // back sees the new value.
        mPrefs.edit().putBoolean(key, value).apply();
        // Listeners run in list order on the calling thread. One that throws stops the rest from
        // being told, and adding or removing listeners during this loop throws
        // ConcurrentModificationException. The callbacks fire even when the new value equals the
        // stored one.
        for (SettingsStatus settingsStatus : settingsStatuses)
        {
            settingsStatus.statusChanged(key, value);
        }
    }

    /**
     * An unset key reads as 0, so a stored 0 and a never-written value look the same. The int is
     * boxed into an Integer.
     */
    public Integer getOne()
    {
        return mPrefs.getInt(Name.ONE, 0);
    }

    /**
     * The Integer is unboxed when passed to putInt, so a null argument throws NullPointerException
     * before anything is written. The same holds for every Integer setter below.
     */
    public void setOne(Integer value)
    {
        putInt(Name.ONE, value);
    }

    public Integer getTwo()
    {
        return mPrefs.getInt(Name.TWO, 0);
    }

    public void setTwo(Integer value)
    {
        putInt(Name.TWO, value);
    }

    public Integer getThree()
    {
        return mPrefs.getInt(Name.THREE, 0);
    }

    public void setThree(Integer value)
    {
        putInt(Name.THREE, value);
    }

    public Integer getFive()
    {
        return mPrefs.getInt(Name.FIVE, 0);
    }

    public void setFive(Integer value)
    {
        putInt(Name.FIVE, value);
    }

    public Integer getSix()
    {
        return mPrefs.getInt(Name.SIX, 0);
    }

    public void setSix(Integer value)
    {
        putInt(Name.SIX, value);
    }

    public Integer getSeven()
    {
        return mPrefs.getInt(Name.SEVEN, 0);
    }

    public void setSeven(Integer value)
    {
        putInt(Name.SEVEN, value);
    }

    public Integer getNine()
    {
        return mPrefs.getInt(Name.NINE, 0);
    }

    public void setNine(Integer value)
    {
        putInt(Name.NINE, value);
    }

    /**
     * Like the other int getters, this never throws for a missing key; it only throws
     * ClassCastException if TEN was once stored as a non-int.
     */
    public Integer getTen()
    {
        return mPrefs.getInt(Name.TEN, 0);
    }

    public void setTen(Integer value)
    {
        putInt(Name.TEN, value);
    }

    public Integer getEleven(){
        return mPrefs.getInt(Name.ELEVEN, 0);
    }

    public void setEleven(Integer value)
    {
        putInt(Name.ELEVEN, value);
    }

    public Integer getThirteen(){
        return mPrefs.getInt(Name.THIRTEEN, 0);
    }

    public void setThirteen(Integer value)
    {
        putInt(Name.THIRTEEN, value);
    }

    public Integer getFourteen()
    {
        return mPrefs.getInt(Name.FOURTEEN, 0);
    }

    public void setFourteen(Integer value)
    {
        putInt(Name.FOURTEEN, value);
    }

    public Integer getFifteen(){
        return mPrefs.getInt(Name.FIFTEEN, 0);
    }

    public void setFifteen(Integer value)
    {
        putInt(Name.FIFTEEN, value);
    }

    public Integer getSeventeen(){
        return mPrefs.getInt(Name.SEVENTEEN, 0);
    }

    public void setSeventeen(Integer value)
    {
        putInt(Name.SEVENTEEN, value);
    }

    public Integer getEighteen()
    {
        return mPrefs.getInt(Name.EIGHTEEN, 0);
    }

    public void setEighteen(Integer value)
    {
        putInt(Name.EIGHTEEN, value);
    }

    public Integer getNineteen(){
        return mPrefs.getInt(Name.NINETEEN, 0);
    }

    public void setNineteen(Integer value)
    {
        putInt(Name.NINETEEN, value);
    }

    public Integer getTwentyOne(){
        return mPrefs.getInt(Name.TWENTY_ONE, 0);
    }

    public void setTwentyOne(Integer value)
    {
        putInt(Name.TWENTY_ONE, value);
    }

    public Integer getTwentyTwo()
    {
        return mPrefs.getInt(Name.TWENTY_TWO, 0);
    }

    public void setTwentyTwo(Integer value)
    {
        putInt(Name.TWENTY_TWO, value);
    }

    /**
     * Each getter and setter pair must use the same Name constant. If one of them named a
     * different constant, the setter would write one key and the getter read another, with no
     * error raised.
     */
    public Integer getTwentyThree()
    {
        return mPrefs.getInt(Name.TWENTY_THREE, 0);
    }

    public void setTwentyThree(Integer value)
    {
        putInt(Name.TWENTY_THREE, value);
    }

    public Integer getTwentyFive()
    {
        return mPrefs.getInt(Name.TWENTY_FIVE, 0);
    }

    public void setTwentyFive(Integer value)
    {
        putInt(Name.TWENTY_FIVE, value);
    }

    public Integer getTwentySix()
    {
        return mPrefs.getInt(Name.TWENTY_SIX, 0);
    }

    public void setTwentySix(Integer value)
    {
        putInt(Name.TWENTY_SIX, value);
    }

    public Integer getTwentySeven()
    {
        return mPrefs.getInt(Name.TWENTY_SEVEN, 0);
    }

    public void setTwentySeven(Integer value)
    {
        putInt(Name.TWENTY_SEVEN, value);
    }

    public Integer getTwentyNine()
    {
        return mPrefs.getInt(Name.TWENTY_NINE, 0);
    }

    public void setTwentyNine(Integer value)
    {
        putInt(Name.TWENTY_NINE, value);
    }

    public Integer getThirty()
    {
        return mPrefs.getInt(Name.THIRTY, 0);
    }

    public void setThirty(Integer value)
    {
        putInt(Name.THIRTY, value);
    }

    public Integer getThirtyOne()
    {
        return mPrefs.getInt(Name.THIRTY_ONE, 0);
    }

    public void setThirtyOne(Integer value)
    {
        putInt(Name.THIRTY_ONE, value);
    }

    public Integer getThirtyTwo()
    {
        return mPrefs.getInt(Name.THIRTY_TWO, 0);
    }

    public void setThirtyTwo(Integer value)
    {
        putInt(Name.THIRTY_TWO, value);
    }

    public Integer getThirtyThree()
    {
        return mPrefs.getInt(Name.THIRTY_THREE, 0);
    }

    public void setThirtyThree(Integer value)
    {
        putInt(Name.THIRTY_THREE, value);
    }

    public Integer getThirtyFive()
    {
        return mPrefs.getInt(Name.THIRTY_FIVE, 0);
    }

    public void setThirtyFive(Integer value)
    {
        putInt(Name.THIRTY_FIVE, value);
    }

    public Integer getThirtySix()
    {
        return mPrefs.getInt(Name.THIRTY_SIX, 0);
    }

    public void setThirtySix(Integer value)
    {
        putInt(Name.THIRTY_SIX, value);
    }

    public Integer getThirtySeven()
    {
        return mPrefs.getInt(Name.THIRTY_SEVEN, 0);
    }

    public void setThirtySeven(Integer value)
    {
        putInt(Name.THIRTY_SEVEN, value);
    }

    public Integer getThirtyNine()
    {
        return mPrefs.getInt(Name.THIRTY_NINE, 0);
    }

    public void setThirtyNine(Integer value)
    {
        putInt(Name.THIRTY_NINE, value);
    }

    /**
     * Worked case: setForty(12) followed by getForty() returns 12 at once, even while the disk
     * write is pending. After clearReminderTime() the same call returns 0.
     */
    public Integer getForty()
    {
        return mPrefs.getInt(Name.FORTY, 0);
    }

    public void setForty(Integer value)
    {
        putInt(Name.FORTY, value);
    }

    public Integer getFortyOne()
    {
        return mPrefs.getInt(Name.FORTY_ONE, 0);
    }

    public void setFortyOne(Integer value)
    {
        putInt(Name.FORTY_ONE, value);
    }

    public Integer getFortyTwo()
    {
        return mPrefs.getInt(Name.FORTY_TWO, 0);
    }

    public void setFortyTwo(Integer value)
    {
        putInt(Name.FORTY_TWO, value);
    }

    public Integer getFortyThree()
    {
        return mPrefs.getInt(Name.FORTY_THREE, 0);
    }

    public void setFortyThree(Integer value)
    {
        putInt(Name.FORTY_THREE, value);
    }

    public Integer getFortyFive()
    {
        return mPrefs.getInt(Name.FORTY_FIVE, 0);
    }

    public void setFortyFive(Integer value)
    {
        putInt(Name.FORTY_FIVE, value);
    }

    public Integer getFortySix()
    {
        return mPrefs.getInt(Name.FORTY_SIX, 0);
    }

    public void setFortySix(Integer value)
    {
        putInt(Name.FORTY_SIX, value);
    }

    public Integer getFortySeven()
    {
        return mPrefs.getInt(Name.FORTY_SEVEN, 0);
    }

    public void setFortySeven(Integer value)
    {
        putInt(Name.FORTY_SEVEN, value);
    }

    public Integer getFortyNine()
    {
        return mPrefs.getInt(Name.FORTY_NINE, 0);
    }

    public void setFortyNine(Integer value)
    {
        putInt(Name.FORTY_NINE, value);
    }

    /**
     * The plain keys and the PERCENTAGE_ keys are separate entries. setFifty(7) leaves
     * getPercentageFifty() unchanged.
     */
    public Integer getFifty()
    {
        return mPrefs.getInt(Name.FIFTY, 0);
    }

    public void setFifty(Integer value)
    {
        putInt(Name.FIFTY, value);
    }

    /**
     * Reads PROFILE_ONE, the same key setDayName writes. Returns "" when the key was never set,
     * was cleared, or was removed by writing null.
     */
    public String getDayName()
    {
        return mPrefs.getString(Name.PROFILE_ONE, "");
    }

    /**
     * Stored as a plain int with no range check. setPercentageOne(150) or setPercentageOne(-5) is
     * kept and returned as is, and an unset key reads 0.
     */
    public Integer getPercentageOne(){
        return mPrefs.getInt(Name.PERCENTAGE_ONE, 0);
    }

    public void setPercentageOne(Integer value)
    {
        putInt(Name.PERCENTAGE_ONE, value);
    }

    public Integer getPercentageTwo(){
        return mPrefs.getInt(Name.PERCENTAGE_TWO, 0);
    }

    public void setPercentageTwo(Integer value)
    {
        putInt(Name.PERCENTAGE_TWO, value);
    }

    public Integer getPercentageThree()
    {
        return mPrefs.getInt(Name.PERCENTAGE_THREE, 0);
    }

    public void setPercentageThree(Integer value)
    {
        putInt(Name.PERCENTAGE_THREE, value);
    }

    public Integer getPercentageFive(){
        return mPrefs.getInt(Name.PERCENTAGE_FIVE, 0);
    }

    public void setPercentageFive(Integer value)
    {
        putInt(Name.PERCENTAGE_FIVE, value);
    }

    public Integer getPercentageSix()
    {
        return mPrefs.getInt(Name.PERCENTAGE_SIX, 0);
    }

    public void setPercentageSix(Integer value)
    {
        putInt(Name.PERCENTAGE_SIX, value);
    }

    public Integer getPercentageSeven()
    {
        return mPrefs.getInt(Name.PERCENTAGE_SEVEN, 0);
    }

    public void setPercentageSeven(Integer value)
    {
        putInt(Name.PERCENTAGE_SEVEN, value);
    }

    public Integer getPercentageNine()
    {
        return mPrefs.getInt(Name.PERCENTAGE_NINE, 0);
    }

    public void setPercentageNine(Integer value)
    {
        putInt(Name.PERCENTAGE_NINE, value);
    }

    public Integer getPercentageTen()
    {
        return mPrefs.getInt(Name.PERCENTAGE_TEN, 0);
    }

    public void setPercentageTen(Integer value)
    {
        putInt(Name.PERCENTAGE_TEN, value);
    }

    public Integer getPercentageEleven(){
        return mPrefs.getInt(Name.PERCENTAGE_ELEVEN, 0);
    }

    public void setPercentageEleven(Integer value)
    {
        putInt(Name.PERCENTAGE_ELEVEN, value);
    }

    public Integer getPercentageThirteen()
    {
        return mPrefs.getInt(Name.PERCENTAGE_THIRTEEN, 0);
    }

    public void setPercentageThirteen(Integer value)
    {
        putInt(Name.PERCENTAGE_THIRTEEN, value);
    }

    public Integer getPercentageFourteen()
    {
        return mPrefs.getInt(Name.PERCENTAGE_FOURTEEN, 0);
    }

    public void setPercentageFourteen(Integer value)
    {
        putInt(Name.PERCENTAGE_FOURTEEN, value);
    }

    public Integer getPercentageFifteen()
    {
        return mPrefs.getInt(Name.PERCENTAGE_FIFTEEN, 0);
    }

    public void setPercentageFifteen(Integer value)
    {
        putInt(Name.PERCENTAGE_FIFTEEN, value);
    }

    public Integer getPercentageSeventeen()
    {
        return mPrefs.getInt(Name.PERCENTAGE_SEVENTEEN, 0);
    }

    public void setPercentageSeventeen(Integer value)
    {
        putInt(Name.PERCENTAGE_SEVENTEEN, value);
    }


    /**
     * Nothing here derives a percentage from its plain counterpart or the other way round. For
     * example, setEighteen(4) leaves getPercentageEighteen() at whatever was last stored.
     */
    public Integer getPercentageEighteen()
    {
        return mPrefs.getInt(Name.PERCENTAGE_EIGHTEEN, 0);
    }

    public void setPercentageEighteen(Integer value)
    {
        putInt(Name.PERCENTAGE_EIGHTEEN, value);
    }

    public Integer getPercentageNineteen()
    {
        return mPrefs.getInt(Name.PERCENTAGE_NINETEEN, 0);
    }

    public void setPercentageNineteen(Integer value)
    {
        putInt(Name.PERCENTAGE_NINETEEN, value);
    }

    public Integer getPercentageTwentyOne()
    {
        return mPrefs.getInt(Name.PERCENTAGE_TWENTY_ONE, 0);
    }

    public void setPercentageTwentyOne(Integer value)
    {
        putInt(Name.PERCENTAGE_TWENTY_ONE, value);
    }

    public Integer getPercentageTwentyTwo()
    {
        return mPrefs.getInt(Name.PERCENTAGE_TWENTY_TWO, 0);
    }

    public void setPercentageTwentyTwo(Integer value)
    {
        putInt(Name.PERCENTAGE_TWENTY_TWO, value);
    }

    public Integer getPercentageTwentyThree()
    {
        return mPrefs.getInt(Name.PERCENTAGE_TWENTY_THREE, 0);
    }

    public void setPercentageTwentyThree(Integer value)
    {
        putInt(Name.PERCENTAGE_TWENTY_THREE, value);
    }

    public Integer getPercentageTwentyFive()
    {
        return mPrefs.getInt(Name.PERCENTAGE_TWENTY_FIVE, 0);
    }

    public void setPercentageTwentyFive(Integer value)
    {
        putInt(Name.PERCENTAGE_TWENTY_FIVE, value);
    }

    public Integer getPercentageTwentySix()
    {
        return mPrefs.getInt(Name.PERCENTAGE_TWENTY_SIX, 0);
    }

    public void setPercentageTwentySix(Integer value)
    {
        putInt(Name.PERCENTAGE_TWENTY_SIX, value);
    }

    public Integer getPercentageTwentySeven()
    {
        return mPrefs.getInt(Name.PERCENTAGE_TWENTY_SEVEN, 0);
    }

    public void setPercentageTwentySeven(Integer value)
    {
        putInt(Name.PERCENTAGE_TWENTY_SEVEN, value);
    }

    public Integer getPercentageTwentyNine()
    {
        return mPrefs.getInt(Name.PERCENTAGE_TWENTY_NINE, 0);
    }

    public void setPercentageTwentyNine(Integer value)
    {
        putInt(Name.PERCENTAGE_TWENTY_NINE, value);
    }

    public Integer getPercentageThirty()
    {
        return mPrefs.getInt(Name.PERCENTAGE_THIRTY, 0);
    }

    public void setPercentageThirty(Integer value)
    {
        putInt(Name.PERCENTAGE_THIRTY, value);
    }

    public Integer getPercentageThirtyOne()
    {
        return mPrefs.getInt(Name.PERCENTAGE_THIRTY_ONE, 0);
    }

    public void setPercentageThirtyOne(Integer value)
    {
        putInt(Name.PERCENTAGE_THIRTY_ONE, value);
    }

    public Integer getPercentageThirtyTwo()
    {
        return mPrefs.getInt(Name.PERCENTAGE_THIRTY_TWO, 0);
    }

    public void setPercentageThirtyTwo(Integer value)
    {
        putInt(Name.PERCENTAGE_THIRTY_TWO, value);
    }

    public Integer getPercentageThirtyThree()
    {
        return mPrefs.getInt(Name.PERCENTAGE_THIRTY_THREE, 0);
    }

    public void setPercentageThirtyThree(Integer value)
    {
        putInt(Name.PERCENTAGE_THIRTY_THREE, value);
    }

    public Integer getPercentageThirtyFive()
    {
        return mPrefs.getInt(Name.PERCENTAGE_THIRTY_FIVE, 0);
    }

    public void setPercentageThirtyFive(Integer value)
    {
        putInt(Name.PERCENTAGE_THIRTY_FIVE, value);
    }

    public Integer getPercentageThirtySix()
    {
        return mPrefs.getInt(Name.PERCENTAGE_THIRTY_SIX, 0);
    }

    public void setPercentageThirtySix(Integer value)
    {
        putInt(Name.PERCENTAGE_THIRTY_SIX, value);
    }

    public Integer getPercentageThirtySeven()
    {
        return mPrefs.getInt(Name.PERCENTAGE_THIRTY_SEVEN, 0);
    }

    public void setPercentageThirtySeven(Integer value)
    {
        putInt(Name.PERCENTAGE_THIRTY_SEVEN, value);
    }

    public Integer getPercentageThirtyNine()
    {
        return mPrefs.getInt(Name.PERCENTAGE_THIRTY_NINE, 0);
    }

    public void setPercentageThirtyNine(Integer value)
    {
        putInt(Name.PERCENTAGE_THIRTY_NINE, value);
    }

    public Integer getPercentageForty()
    {
        return mPrefs.getInt(Name.PERCENTAGE_FORTY, 0);
    }

    public void setPercentageForty(Integer value)
    {
        putInt(Name.PERCENTAGE_FORTY, value);
    }

    public Integer getPercentageFortyOne()
    {
        return mPrefs.getInt(Name.PERCENTAGE_FORTY_ONE, 0);
    }

    public void setPercentageFortyOne(Integer value)
    {
        putInt(Name.PERCENTAGE_FORTY_ONE, value);
    }

    public Integer getPercentageFortyTwo()
    {
        return mPrefs.getInt(Name.PERCENTAGE_FORTY_TWO, 0);
    }

    public void setPercentageFortyTwo(Integer value)
    {
        putInt(Name.PERCENTAGE_FORTY_TWO, value);
    }

    public Integer getPercentageFortyThree()
    {
        return mPrefs.getInt(Name.PERCENTAGE_FORTY_THREE, 0);
    }

    public void setPercentageFortyThree(Integer value)
    {
        putInt(Name.PERCENTAGE_FORTY_THREE, value);
    }

    public Integer getPercentageFortyFive()
    {
        return mPrefs.getInt(Name.PERCENTAGE_FORTY_FIVE, 0);
    }

    public void setPercentageFortyFive(Integer value)
    {
        putInt(Name.PERCENTAGE_FORTY_FIVE, value);
    }

    public Integer getPercentageFortySix()
    {
        return mPrefs.getInt(Name.PERCENTAGE_FORTY_SIX, 0);
    }

    public void setPercentageFortySix(Integer value)
    {
        putInt(Name.PERCENTAGE_FORTY_SIX, value);
    }

    public Integer getPercentageFortySeven()
    {
        return mPrefs.getInt(Name.PERCENTAGE_FORTY_SEVEN, 0);
    }

    public void setPercentageFortySeven(Integer value)
    {
        putInt(Name.PERCENTAGE_FORTY_SEVEN, value);
    }

    public Integer getPercentageFortyNine()
    {
        return mPrefs.getInt(Name.PERCENTAGE_FORTY_NINE, 0);
    }

    public void setPercentageFortyNine(Integer value)
    {
        putInt(Name.PERCENTAGE_FORTY_NINE, value);
    }

    /**
     * The last percentage key. Like the rest, it reads 0 after either clear method.
     */
    public Integer getPercentageFifty()
    {
        return mPrefs.getInt(Name.PERCENTAGE_FIFTY, 0);
    }

    public void setPercentageFifty(Integer value)
    {
        putInt(Name.PERCENTAGE_FIFTY, value);
    }

    /**
     * Writes PROFILE_ONE as a string. Passing null removes the key rather than storing an empty
     * value.
     */
    public void setDayName(String value){
        putString(Name.PROFILE_ONE, value);
    }

    /**
     * The dayName argument is not read. The call wipes the whole file through clearAll, so along
     * with the day name it resets coins, every count and percentage, the reminder time, and the
     * four boolean flags.
     */
    public void clearDayName(String dayName)
    {
        clearAll();
    }

    public void setReminderTime(String value){
        putString(Name.REMINDER_TIME, value);
    }

    /**
     * The same full wipe as clearDayName, after which getReminderTime returns "". No
     * SettingsStatus callback runs for the boolean flags it resets, because only putBoolean
     * notifies listeners.
     */
    public void clearReminderTime() {
        clearAll();
    }

    /**
     * Returns the string exactly as stored, with no parsing or format check.
     */
    public String getReminderTime(){
        return mPrefs.getString(Name.REMINDER_TIME, "");
    }

    /**
     * Any int, negative included, is stored unchanged by setCoins. An unset or cleared key reads
     * 0.
     */
    public Integer getCoins(){
        return mPrefs.getInt(Name.COINS, 0);
    }

    public void setCoins(Integer value)
    {
        putInt(Name.COINS, value);
    }

    /**
     * Defaults to true, so an unset flag counts as on. Only an explicit false turns it off, and
     * either clear method brings it back to true.
     */
    public boolean getMealsTwoAction(){
        return mPrefs.getBoolean(Name.MEALS_TWO, true);
    }

    /**
     * Goes through putBoolean, so each SettingsStatus gets the pair (MEALS_TWO, value) after the
     * write.
     */
    public void setMealsTwoAction(boolean value)
    {
        putBoolean(Name.MEALS_TWO, value);
    }

    public boolean getMealsThreeAction(){
        return mPrefs.getBoolean(Name.MEALS_THREE, true);
    }

    public void setMealsThreeAction(boolean value)
    {
        putBoolean(Name.MEALS_THREE, value);
    }

    public boolean getExerciseTwoAction(){
        return mPrefs.getBoolean(Name.EXERCISE_TWO, true);
    }

    public void setExerciseTwoAction(boolean value){
        putBoolean(Name.EXERCISE_TWO, value);
    }

    public boolean getExerciseThreeAction(){
        return  mPrefs.getBoolean(Name.EXERCISE_THREE, true);
    }

    /**
     * Listeners tell the four flags apart by the key passed to statusChanged, here the string
     * EXERCISE_THREE.
     */
    public void setExerciseThreeAction(boolean value)
    {
        putBoolean(Name.EXERCISE_THREE, value);
    }

    /**
     * Key strings for the preferences file. Each value equals its field name, and these strings
     * are what is stored on disk, so changing one leaves the old value unreachable and the getter
     * falls back to its default. The fields are package-private, so code outside this package
     * cannot read them even though the class is public.
     */
    public static class Name{
        /**
         * These four keys hold booleans. Writing any of them with an int or string put would make
         * its getter throw ClassCastException.
         */
        static final String MEALS_TWO = "MEALS_TWO";
        static final String MEALS_THREE = "MEALS_THREE";
        static final String EXERCISE_TWO = "EXERCISE_TWO";
        static final String EXERCISE_THREE = "EXERCISE_THREE";
        /**
         * The int keys start here. The sequence has gaps, with no FOUR or EIGHT, and each plain
         * key has a matching PERCENTAGE_ key below.
         */
        static final String ONE = "ONE";
        static final String TWO = "TWO";
        static final String THREE = "THREE";
        static final String FIVE = "FIVE";
        static final String SIX = "SIX";
        static final String SEVEN = "SEVEN";
        static final String NINE = "NINE";
        static final String TEN = "TEN";
        static final String ELEVEN = "ELEVEN";
        static final String THIRTEEN = "THIRTEEN";
        static final String FOURTEEN = "FOURTEEN";
        static final String FIFTEEN = "FIFTEEN";
        static final String SEVENTEEN = "SEVENTEEN";
        static final String EIGHTEEN = "EIGHTEEN";
        static final String NINETEEN = "NINETEEN";
        static final String TWENTY_ONE = "TWENTY_ONE";
        static final String TWENTY_TWO = "TWENTY_TWO";
        static final String TWENTY_THREE = "TWENTY_THREE";
        static final String TWENTY_FIVE = "TWENTY_FIVE";
        static final String TWENTY_SIX = "TWENTY_SIX";
        static final String TWENTY_SEVEN = "TWENTY_SEVEN";
        static final String TWENTY_NINE = "TWENTY_NINE";
        static final String THIRTY = "THIRTY";
        static final String THIRTY_ONE = "THIRTY_ONE";
        static final String THIRTY_TWO = "THIRTY_TWO";
        static final String THIRTY_THREE = "THIRTY_THREE";
        static final String THIRTY_FIVE = "THIRTY_FIVE";
        static final String THIRTY_SIX = "THIRTY_SIX";
        static final String THIRTY_SEVEN = "THIRTY_SEVEN";
        static final String THIRTY_NINE = "THIRTY_NINE";
        static final String FORTY = "FORTY";
        static final String FORTY_ONE = "FORTY_ONE";
        static final String FORTY_TWO = "FORTY_TWO";
        static final String FORTY_THREE = "FORTY_THREE";
        static final String FORTY_FIVE = "FORTY_FIVE";
        static final String FORTY_SIX = "FORTY_SIX";
        static final String FORTY_SEVEN = "FORTY_SEVEN";
        static final String FORTY_NINE = "FORTY_NINE";
        static final String FIFTY = "FIFTY";
        /**
         * A string key, read by getDayName and written by setDayName.
         */
        static final String PROFILE_ONE = "PROFILE_ONE";
        /**
         * Each PERCENTAGE_ key is its own entry, so writing ONE never touches PERCENTAGE_ONE.
         */
        static final String PERCENTAGE_ONE = "PERCENTAGE_ONE";
        static final String PERCENTAGE_TWO = "PERCENTAGE_TWO";
        static final String PERCENTAGE_THREE = "PERCENTAGE_THREE";
        static final String PERCENTAGE_FIVE = "PERCENTAGE_FIVE";
        static final String PERCENTAGE_SIX = "PERCENTAGE_SIX";
        static final String PERCENTAGE_SEVEN = "PERCENTAGE_SEVEN";
        static final String PERCENTAGE_NINE = "PERCENTAGE_NINE";
        static final String PERCENTAGE_TEN = "PERCENTAGE_TEN";
        static final String PERCENTAGE_ELEVEN = "PERCENTAGE_ELEVEN";
        static final String PERCENTAGE_THIRTEEN = "PERCENTAGE_THIRTEEN";
        static final String PERCENTAGE_FOURTEEN = "PERCENTAGE_FOURTEEN";
        static final String PERCENTAGE_FIFTEEN = "PERCENTAGE_FIFTEEN";
        static final String PERCENTAGE_SEVENTEEN = "PERCENTAGE_SEVENTEEN";
        static final String PERCENTAGE_EIGHTEEN = "PERCENTAGE_EIGHTEEN";
        static final String PERCENTAGE_NINETEEN = "PERCENTAGE_NINETEEN";
        static final String PERCENTAGE_TWENTY_ONE = "PERCENTAGE_TWENTY_ONE";
        static final String PERCENTAGE_TWENTY_TWO = "PERCENTAGE_TWENTY_TWO";
        static final String PERCENTAGE_TWENTY_THREE = "PERCENTAGE_TWENTY_THREE";
        static final String PERCENTAGE_TWENTY_FIVE = "PERCENTAGE_TWENTY_FIVE";
        static final String PERCENTAGE_TWENTY_SIX = "PERCENTAGE_TWENTY_SIX";
        static final String PERCENTAGE_TWENTY_SEVEN = "PERCENTAGE_TWENTY_SEVEN";
        static final String PERCENTAGE_TWENTY_NINE = "PERCENTAGE_TWENTY_NINE";
        static final String PERCENTAGE_THIRTY = "PERCENTAGE_THIRTY";
        static final String PERCENTAGE_THIRTY_ONE = "PERCENTAGE_THIRTY_ONE";
        static final String PERCENTAGE_THIRTY_TWO = "PERCENTAGE_THIRTY_TWO";
        static final String PERCENTAGE_THIRTY_THREE = "PERCENTAGE_THIRTY_THREE";
        static final String PERCENTAGE_THIRTY_FIVE = "PERCENTAGE_THIRTY_FIVE";
        static final String PERCENTAGE_THIRTY_SIX = "PERCENTAGE_THIRTY_SIX";
        static final String PERCENTAGE_THIRTY_SEVEN = "PERCENTAGE_THIRTY_SEVEN";
        static final String PERCENTAGE_THIRTY_NINE = "PERCENTAGE_THIRTY_NINE";
        static final String PERCENTAGE_FORTY = "PERCENTAGE_FORTY";
        static final String PERCENTAGE_FORTY_ONE = "PERCENTAGE_FORTY_ONE";
        static final String PERCENTAGE_FORTY_TWO = "PERCENTAGE_FORTY_TWO";
        static final String PERCENTAGE_FORTY_THREE = "PERCENTAGE_FORTY_THREE";
        static final String PERCENTAGE_FORTY_FIVE = "PERCENTAGE_FORTY_FIVE";
        static final String PERCENTAGE_FORTY_SIX = "PERCENTAGE_FORTY_SIX";
        static final String PERCENTAGE_FORTY_SEVEN = "PERCENTAGE_FORTY_SEVEN";
        static final String PERCENTAGE_FORTY_NINE = "PERCENTAGE_FORTY_NINE";
        static final String PERCENTAGE_FIFTY = "PERCENTAGE_FIFTY";
        /**
         * A string key. Its getter returns "" when the key is absent.
         */
        static final String REMINDER_TIME = "REMINDER_TIME";
        /**
         * An int key read by getCoins. Like every key here, clearAll wipes it.
         */
        static final String COINS = "COINS";

    }
}
