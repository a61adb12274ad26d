package app.core.base;

/**
 * The camera's face-effect pack (also known as the Faceu pack): a licence file the effect vendor
 * issues per app. None is issued to this build, so there is no pack to load.
 */
public final class PackLoader {

    private PackLoader() {
    }

    /** The pack's bytes; null: no pack. */
    public static byte[] load() {
        return null;
    }
}
