package it.ixdador.swmmanager.data;

/**
 * Packset object on the parent list view
 */
public class Packset extends PackItemBase {

    /**
     * The no-arg constructor relies on PackItemBase's default state.
     */
    public Packset() {
        super();
    }

    /**
     * All arguments are forwarded unchanged to PackItemBase; Packset adds no state of its own.
     */
    public Packset(String name, String tag, int imageId, String dropboxLink) {
        super(name, tag, imageId, dropboxLink);
    }
}
