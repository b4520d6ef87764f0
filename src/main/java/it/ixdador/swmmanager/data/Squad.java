package it.ixdador.swmmanager.data;

import java.io.Serializable;
import java.util.List;

/**
 * A squad
 */
public class Squad implements Serializable {

    /** Characters of the squad */
    private List<PacksetCharacter> characters;
    /** Unique database identifier */
    private long _id;
    /** Squad name */
    private String name;
    /** Total amount of points */
    private int points;
    /** Squad faction */
    private String factionName;
    /** Maximum squad points */
    private int maxPoints;

    /***
     * Build a squad with given id, name, points, faction and max points
     * @param id uniquely identify a squad in database
     * @param name the squad name
     * @param points the total amount of squad points
     * @param factionName The squad faction
     * @param maxPoints The maximum total squad points cost
     */
    public Squad(long id, String name, int points, String factionName, int maxPoints){
        // The characters list is never assigned here, so it stays null unless set elsewhere.
        this._id = id;
        this.name = name;
        this.points = points;
        this.factionName = factionName;
        // No check ties points to maxPoints; a squad may be built over its limit.
        this.maxPoints = maxPoints;
    }

    /**
     *
     * @return The faction of the squad
     */
    public String getFactionName() {
        return factionName;
    }

    /**
     *
     * @return The unique squad id
     */
    public long getId() {
        return _id;
    }

    /**
     *
     * @return The maximum amount of points for the squad
     */
    public int getMaxPoints() {
        return maxPoints;
    }

    /**
     *
     * @return The squad name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @return The amount of points
     */
    public int getPoints() {
        return points;
    }

    /**
     * Setters change only the object; updateSquad must be called to persist the change.
     */
    public void setFactionName(String factionName) {
        this.factionName = factionName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The points total is not recomputed from the characters; the caller keeps it consistent.
     */
    public void setPoints(int points) {
        this.points = points;
    }
}
