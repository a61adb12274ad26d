package app.recorder;

/**
 * A video size that the encoder limits may change in place.
 */
public class VideoSize {
    public int width;
    public int height;

    public VideoSize(int width, int height) {
        setSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
