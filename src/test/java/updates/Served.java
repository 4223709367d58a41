package updates;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

// Test helper: pages served on loopback by the update server's replacement, the main looper run
// while they are fetched, and what a screen shows.
public final class Served {
    private static File folder;
    private static UpdateServer server;

    private Served() {
    }

    public static int port() throws IOException {
        if (server == null) {
            folder = Files.createTempDirectory("pages").toFile();
            server = new UpdateServer(folder);
        }
        return server.getPort();
    }

    // serves the text under that name; returns its address on loopback
    public static String page(String name, String text) throws IOException {
        int port = port();
        Files.write(new File(folder, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        return "http://127.0.0.1:" + port + "/" + name;
    }

    // sends the JVM's plain HTTP through 127.0.0.1:port, as a run does for the app's fixed address
    public static void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    // runs the main looper's tasks, letting fetches end between them, until done or 10 s have passed
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500; i++) {
            Thread.sleep(20);
            looper.idle();
            if (done.getAsBoolean()) {
                return true;
            }
            looper.runToNextTask();
        }
        return false;
    }

    // the shown texts below a view: labels, messages, buttons, boxes
    public static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    // draws the view, laid out on the screen when it is not yet, into target/NAME.png
    public static void png(View view, String name) throws IOException {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, screen.widthPixels, screen.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/" + name + ".png");
    }
}
