package com.dranetix.smartlight.simulation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranetix.smartlight.activity.LoginActivity;
import com.dranetix.smartlight.services.api.ApiClient;
import com.dranetix.smartlight.services.repository.SmartLightRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric is the Android host. It brings up the stand-ins (the account server
 * with a demo user and his devices, the MQTT broker, the video feed and three simulated devices),
 * points the app's settings at them, launches the launcher activity as Android would, writes a
 * PNG of the screen it shows to target/start-screen.png and prints the screen's texts. It asserts
 * nothing; the normal test run leaves it out (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        AccountServer accountServer = new AccountServer();
        accountServer.addUser("1", "91", "9876543210", "demo1234", "Demo User");
        LocalBroker broker = new LocalBroker();
        VideoFeedServer videoFeedServer = new VideoFeedServer();
        videoFeedServer.addVideo("setup01", "Setting up your light strip");

        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(ApiClient.PREF_SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(ApiClient.PREF_API_BASE_URL, accountServer.getBaseUrl())
                .putString(SmartLightRepository.PREF_MQTT_BROKER_URI, broker.getUri())
                .putString("video_feed_url", videoFeedServer.getFeedUrl())
                .commit();
        // The scan throttle reads the wall clock, which Robolectric starts near 0.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Permissions are granted through the application shadow, with none of the runtime prompts
        // Android would show.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SimulatedMeshDevice.brokerUri = broker.getUri();
        new SimulatedMeshDevice(0x0100, 0x01A2, "AA:00:00:00:01:A2", "Light Bulb").powerOn();
        new SimulatedMeshDevice(0x0900, 0x0901, "AA:00:00:00:09:01", "Light Strip Wi-Fi").powerOn();
        new SimulatedMeshDevice(0x0A00, 0x0A01, "AA:00:00:00:0A:01", "Power Strip").powerOn();

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, LoginActivity.class);
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        // Only one second of main-looper time passes, so work that the app or the devices post for
        // later than that has not run when the screen is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream output = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        System.out.println("Started " + activity.getClass().getSimpleName() + "; screen written to " + png.getAbsolutePath());
        System.out.println("Demo login: +91 9876543210, password demo1234 (or Skip)");
        System.out.println("Texts on the screen:");
        printTexts(screen);

        videoFeedServer.stop();
        broker.stop();
        accountServer.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
