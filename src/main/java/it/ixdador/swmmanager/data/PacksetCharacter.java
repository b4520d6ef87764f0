/*
 * Serializable value for one packset character row. The identity and game fields are fixed when it
 * is built, while the collection flag and the quantity have setters, so PackCharacterFragment can
 * change them and pass the object to DatabaseHelper.updateCharacter.
 */
package it.ixdador.swmmanager.data;

import java.io.Serializable;

public class PacksetCharacter implements Serializable {
    private long _id;
    private String packsetTag;
    private int index;
    private String faction;
    private String name;
    private int points;

    /**
     * Boxed Boolean, so it can hold null as well as true or false.
     */
    private Boolean inMyCollection;
    private int quantity;

    /**
     * Parameters come in the order id, tag, index, faction, name, points, unlike
     * SWMContract.PacksetCharacters.COLUMNS, which puts points before name.
     */
    public PacksetCharacter(long id, String tag, int index, String faction, String name, int points,
                            Boolean inMyCollection, int quantity) {
        this._id = id;
        this.packsetTag = tag;
        this.index = index;
        this.faction = faction;
        this.name = name;
        this.points = points;
        this.inMyCollection = inMyCollection;
        this.quantity = quantity;
    }

    public String getFaction() {
        return faction;
    }

    public long getId() {
        return _id;
    }

    public Boolean getInMyCollection() {
        return inMyCollection;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getPacksetTag() {
        return packsetTag;
    }

    public int getPoints() {
        return points;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setInMyCollection(Boolean inMyCollection) {
        this.inMyCollection = inMyCollection;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
