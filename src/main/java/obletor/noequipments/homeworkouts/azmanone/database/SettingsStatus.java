/*
 * Callback for a named boolean setting and its newly written value.
 */
package obletor.noequipments.homeworkouts.azmanone.database;

/**
 * Told by SettingsManager after each boolean setting is written.
 */
public interface SettingsStatus
{
    void statusChanged(String key, boolean value);
}
