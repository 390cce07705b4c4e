package com.bridebex.sts;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.support.v4.content.LocalBroadcastManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridebex.sts.activity.SplashActivity;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.alertViews.AlertPopUP;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as its host would under Robolectric: starts the backend stand-in and points the
 * app at it, launches SplashActivity, and follows each activity the app starts.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /**
     * Starts the backend stand-in on a free port and sets the "sts.host" setting to it. The app reads
     * the setting when it starts (MyApplication.onCreate), which Robolectric runs before each test
     * method: call this from @BeforeClass.
     */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = new BackendServer(0, new File("stubs/backend/data.json")).start();
        System.setProperty("sts.host", server.host());
        return server;
    }

    /**
     * Drops what an earlier test's screens left in static fields (their alert, their loader, their
     * receivers on the process-wide LocalBroadcastManager), as a new process starts without them:
     * Robolectric keeps a class's statics from one test method to the next. Call it from @Before.
     */
    public static void freshProcess() throws Exception {
        clear(AlertPopUP.class, "dlg");
        clear(AppProgressLoader.class, "static_waitLoadingView");
        clear(AppProgressLoader.class, "static_handler");
        clear(AppProgressLoader.class, "contextWeak");
        clear(LocalBroadcastManager.class, "mInstance");
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Lets the main looper run for the given time, in small steps, so background work can post back. */
    public static void idle(long millis) {
        for (long spent = 0; spent < millis; spent += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Launches the launcher activity the way the host does; first it installs the manifest's
     * content providers, as a device does at process start (Robolectric makes them only on first
     * use), so that Firebase's init provider sets up FirebaseApp.
     */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Waits up to maxMillis for the app to start another activity, and starts it as the host
     * would; answers null when none was started.
     */
    @SuppressWarnings("unchecked")
    public static Activity next(long maxMillis) throws ClassNotFoundException {
        for (long spent = 0; spent <= maxMillis; spent += 100) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
                idle(200);
                return controller.get();
            }
            idle(100);
        }
        return null;
    }

    /** Calls a backend service as another client would (e.g. another user's device), answering its JSON. */
    public static JsonNode call(BackendServer server, String service, String json) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(server.host() + "/WebServices/STSService.php?Service=" + service).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return new ObjectMapper().readTree(in);
        }
    }

    /** Registers a user on the backend (not new: its tutorial seen), answering its user_id. */
    public static String registerUser(BackendServer server, String userName, String password) throws IOException {
        String id = call(server, "Register", "{\"username\":\"" + userName + "\",\"email\":\"" + userName
                + "@example.com\",\"password\":\"" + password + "\",\"first_name\":\"" + userName
                + "\",\"last_name\":\"Tester\"}").path("data").path("users").path(0).path("user_id").asText();
        call(server, "TutorialReview", "{\"user_id\":\"" + id + "\"}");
        return id;
    }

    /** From the start, logs in on the Login screen, answering the screen that follows (Home for a known user). */
    public static Activity logIn(String loginId, String password) throws Exception {
        launch();
        Activity login = next(15000);
        ((TextView) login.findViewById(R.id.editUserName)).setText(loginId);
        ((TextView) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return next(15000);
    }

    /** The texts that show on the screen: each shown TextView's text, or an empty field's hint. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts that show in a part of the screen (a row, a list). */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() == 0 && text instanceof EditText ? text.getHint() : text.getText();
            if (shown != null && shown.toString().trim().length() > 0) {
                out.add(shown.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file (Robolectric's native graphics). */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
