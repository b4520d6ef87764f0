package it.ixdador.swmmanager.data;

/**
 * LaunchInfo - Information required to implement
 * launch entry on the launch list
 *
 * - type:              the launch description
 * - launchDate:        the launch date
 * - launchTime:        the launch time
 * - launchResult:      the information required to set icon
 */
public class LaunchInfo {

    /**
     * Fields are set only in the constructor and have no setters, so an instance never changes
     * after it is built.
     */
    private String type;
    private String launchDate;
    private String launchTime;
    /**
     * An int code that callers map to an icon; this class gives its values no meaning.
     */
    private int launchResult;

    /**
     * Build Launch information
     * @param type the launch description
     * @param launchDate the launch date
     * @param launchTime the launch time
     * @param launchResult the launch result
     */
    public LaunchInfo(String type, String launchDate, String launchTime, int launchResult){

        // Values are stored as given, with no null check or parsing of the date and time strings.
        this.type = type;
        this.launchDate = launchDate;
        this.launchTime = launchTime;
        this.launchResult = launchResult;
    }

    /**
     *
     * @return The launch date of the launch
     */
    public String getLaunchDate() {
        return launchDate;
    }

    /**
     *
     * @return The launch result of the launch
     */
    public int getLaunchResult() {
        return launchResult;
    }

    /**
     *
     * @return The launch time of the launch
     */
    public String getLaunchTime() {
        return launchTime;
    }

    /**
     *
     * @return The launch description
     */
    public String getType() {
        return type;
    }
}
