package it.ixdador.swmmanager.data;

import java.io.Serializable;

/**
 * DrawableInfo - Information required to implement adapter
 * and dispatch information to other modules
 *
 * - tag:                image tag
 * - name:               image name
 * - drwPath:            asset image path
 * - previewDrwPath:     preview image path
 * - imagePlaceholderId: placeholder image for lazy loading
 *
 */
public class DrawableInfo implements Serializable{

    /**
     * The tag is stored but has no getter, so it is read only through serialization.
     */
    private String tag;
    private String name;
    private String previewDrwPath;
    private String drwPath;
    /**
     * A resource id, kept as an int so the object stays Serializable.
     */
    private int imagePlaceholderId;

    /**
     * Build LI entry with drawing information
     * @param tag image tag
     * @param name image name
     * @param drwPath image asset path
     * @param previewDrwPath image preview path
     * @param imagePlaceholderId id of the placeholder image for lazy loading
     */
    public DrawableInfo(String tag, String name, String drwPath, String previewDrwPath, int imagePlaceholderId){

        // Arguments are stored as given; no path is checked for existence.
        this.tag = tag;
        this.name = name;
        this.drwPath = drwPath;
        this.previewDrwPath = previewDrwPath;
        this.imagePlaceholderId = imagePlaceholderId;
    }

    /**
     *
     * @return The drawable path
     */
    public String getDrwPath() {
        return drwPath;
    }

    /**
     *
     * @return The index of the placeholder image to be used on lazy loading
     */
    public int getImagePlaceholderId() {
        return imagePlaceholderId;
    }

    /**
     *
     * @return The image name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @return The preview drawable path
     */
    public String getPreviewDrwPath() {
        return previewDrwPath;
    }
}
