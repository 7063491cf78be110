package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One JSON record (Gson): as remote config it carries a placement's unit id, switch and daily caps;
 * as the stored daily cache it carries today's click and show counters and the day they belong to.
 */
public final class AdData {
    private String unitId;
    /**
     * Mapped to the JSON key "switch", which Java cannot use as a field name.
     */
    @SerializedName("switch")
    private Integer switchValue;
    private int clicks;
    private int shows;
    private String day;

    // Gson builds records through this, so keys missing from the JSON keep their defaults.
    private AdData() {
        // 19 is bits 1, 2 and 16: unit id "", switch 1 and day null, while the counters are 0
        // anyway.
        this(null, null, 0, 0, null, 19);
    }

    /**
     * A set bit k of defaults means parameter k takes its default: unit id "", switch on, day
     * null.
     */
    public AdData(String unitId, Integer switchValue, int clicks, int shows, String day, int defaults) {
        this.unitId = (defaults & 1) != 0 ? "" : unitId;
        this.switchValue = (defaults & 2) != 0 ? Integer.valueOf(1) : switchValue;
        this.clicks = (defaults & 4) != 0 ? 0 : clicks;
        this.shows = (defaults & 8) != 0 ? 0 : shows;
        this.day = (defaults & 16) != 0 ? null : day;
    }

    public String getUnitId() {
        // A unit id set to null in the JSON still reads as "".
        return unitId == null ? "" : unitId;
    }

    /**
     * May be null when the JSON holds "switch": null, and AdSwitch treats that as off.
     */
    public Integer getSwitch() {
        return switchValue;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public int getShows() {
        return shows;
    }

    public void setShows(int shows) {
        this.shows = shows;
    }

    public String getDay() {
        return day;
    }
}
