/*
 * Drives the recorder's screen-capture flow from tests through static helpers that share the
 * CaptureBridge fields. reset clears those fields between tests. grant or deny answers the consent
 * activity the app started, and grant then runs CaptureService with the service intent the app
 * queued. frames posts empty canvases to the capture's virtual display so the capture receives new
 * frames, and await pumps the main looper until a condition holds. ScreenImage gives ImageReader
 * images one filled plane so captured images carry pixels under Robolectric. frames reads the
 * display a started capture sets up, so a capture must be running first.
 */
package app.recorder.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.Surface;

import com.welnelin.screen.ScreenRecorder;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.function.BooleanSupplier;

/**
 * The host's part in the recorder's tests: it stands in for the device's screen-capture consent
 * (the system's consent screen and its projection token) and for the screen, which shows frames on
 * the capture's display (and whose pixels are the planes of a captured image: ScreenImage).
 */
public final class ScreenHost {

    private ScreenHost() {
    }

    /**
     * Clears both shared fields so a test never sees the previous test's recorder or display;
     * frames prefers shotDisplay whenever it is non-null, so a leftover value would redirect its
     * frames.
     */
    public static void reset() {
        CaptureBridge.screenRecorder = null;
        CaptureBridge.shotDisplay = null;
    }

    public static ScreenRecorder recorder() {
        return CaptureBridge.screenRecorder;
    }

    /** The user allows the capture: the consent screen answers with a projection token. */
    public static void grant(Application app) {
        // The service intent is read only after the result is delivered, then CaptureService runs
        // through create and one onStartCommand with flags 0 and start id 1.
        answer(app, Activity.RESULT_OK, token());
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(CaptureService.class, service).create().startCommand(0, 1);
    }

    public static void deny(Application app) {
        answer(app, Activity.RESULT_CANCELED, null);
    }

    /**
     * Takes the next activity the app started and sets that activity up, then hands its for-result
     * request back with the given code and data; each getNext call removes one pending intent, so
     * each call consumes one start.
     */
    private static void answer(Application app, int result, Intent data) {
        Intent start = shadowOf(app).getNextStartedActivity();
        ShadowActivity consent = shadowOf(Robolectric.buildActivity(CaptureActivity.class, start).setup().get());
        consent.receiveResult(consent.getNextStartedActivityForResult().intent, result, data);
    }

    /**
     * Builds the data the consent screen returns: a Bundle extra holding a Binder whose local
     * interface is a dynamic proxy of IMediaProjection, so a queryLocalInterface lookup with that
     * descriptor returns the proxy.
     */
    private static Intent token() {
        Binder binder = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    // asBinder returns the same binder, hashCode and equals use identity so the
                    // proxy behaves in hash collections, and applyVirtualDisplayFlags returns its
                    // flags argument unchanged.
                    switch (method.getName()) {
                        case "asBinder":
                            return binder;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "applyVirtualDisplayFlags":
                            return args[0];
                        default:
                            // Any other method answers true when it returns boolean, 0 when it
                            // returns int and null otherwise, so void calls and object getters do
                            // nothing.
                            Class<?> type = method.getReturnType();
                            return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                    }
                });
        binder.attachInterface(projection, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        return new Intent().putExtras(extras);
    }

    /** The screen shows frames on the display of the running screenshot or recording. */
    public static void frames(int count) {
        // Uses the screenshot's display when one is set, otherwise the recorder's display; the
        // recorder is read from the shared field, so grant must have run.
        VirtualDisplay display = CaptureBridge.shotDisplay != null ? CaptureBridge.shotDisplay
                : ScreenRecorder.getVirtualDisplay(CaptureBridge.screenRecorder);
        Surface surface = display.getSurface();
        for (int i = 0; i < count; i++) {
            // Each lock and post with a null dirty rect queues one full frame to the display's
            // consumer, so count 3 posts three frames.
            Canvas canvas = surface.lockCanvas(null);
            surface.unlockCanvasAndPost(canvas);
        }
    }

    /** Runs the main looper until the condition holds (the capture's worker threads run meanwhile). */
    public static void await(BooleanSupplier condition) {
        // Gives up after 10 s of wall time; the idle before the first check lets main-thread work
        // that is already posted satisfy the condition at once.
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // Sleeps 5 ms between checks so the worker threads get time, then idles again to
                // run whatever they posted.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen's pixels in a captured image (the device's graphics buffers): one plane, all blue. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class ScreenImage extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * The image this shadow belongs to; its width and height size the pixel buffer.
         */
        @RealObject
        private Image image;

        /**
         * Returns one plane backed by a direct buffer of width*height*4 bytes, each 4-byte pixel
         * written with the same int and the buffer rewound to position 0; a 2x1 image gives 8
         * bytes with row stride 8 and pixel stride 4.
         */
        @Implementation
        protected Image.Plane[] getPlanes() throws ClassNotFoundException {
            ByteBuffer pixels = ByteBuffer.allocateDirect(image.getWidth() * image.getHeight() * 4);
            while (pixels.hasRemaining()) {
                pixels.putInt(0x2060ffff);
            }
            pixels.rewind();
            // SurfacePlane is a hidden inner class, so it is built by reflection with its outer
            // SurfaceImage, the row stride, the pixel stride and the buffer, in that order.
            Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            return new Image.Plane[]{(Image.Plane) ReflectionHelpers.callConstructor(plane,
                    ClassParameter.from(Class.forName("android.media.ImageReader$SurfaceImage"), image),
                    ClassParameter.from(int.class, image.getWidth() * 4), ClassParameter.from(int.class, 4),
                    ClassParameter.from(ByteBuffer.class, pixels))};
        }
    }
}
