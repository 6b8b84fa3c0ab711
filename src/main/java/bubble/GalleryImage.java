package bubble;

/**
 * One image of the device gallery, by its file path.
 */
public class GalleryImage {
    private final String path;

    public GalleryImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
