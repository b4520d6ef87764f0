/*
 * Abstract serializable base that stores a name, a tag, an image id and a link, each set only
 * through a constructor and read through getters, with no setters.
 */
package it.ixdador.swmmanager.data;

import java.io.Serializable;

public abstract class PackItemBase implements Serializable {
    private String name;
    private String tag;
    private int imageId;
    private String dropboxLink;

    /**
     * The defaults leave every string empty rather than null and the image id at 0.
     */
    public PackItemBase() {
        name = "";
        tag = "";
        imageId = 0;
        dropboxLink = "";
    }

    public PackItemBase(String name, String tag, int imageId, String dropboxLink) {
        this.name = name;
        this.tag = tag;
        this.imageId = imageId;
        this.dropboxLink = dropboxLink;
    }

    public String getDropboxLink() {
        return dropboxLink;
    }

    public int getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
