/*
 * Checks Utility's helpers against a fresh MainActivity on a 360 by 640 dp medium-density screen.
 * The tests expect messages to show their text, sharing to start a send activity or toast an
 * error, resource and asset lookups to give ids, contents, or 0, empty or null results, and a
 * cursor row and a fade to behave as asserted. Test assets supply the files read here.
 */
package ru.dalnoto.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.MatrixCursor;
import android.graphics.Point;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class UtilityTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the toast that onCreate's torchOn raises on this flash-less device, so it cannot
        // be mistaken for one raised by a test.
        ShadowToast.reset();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String toastText() {
        // The toast uses the app's own layout, so its text is read from txtToastText.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtToastText)).getText().toString();
    }

    @Test
    public void messagesShowTheirText() {
        Utility.showToast("Torch on", 0xFF00FF00);
        assertEquals("Torch on", toastText());

        Utility.showSnackbar(activity.binding.clPowerBlock, "Strobe", 0xFF0000FF);
        // Runs posted work so that the snackbar is in the view tree before it is looked up.
        idle(0);
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Strobe", snackbar.getText().toString());

        Utility.showAlert("Battery", "Low", false);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Low", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void shareStartsAnAppThatTakesTheTextElseShowsTheError() {
        Utility.share(activity, "Share", "Flashlight", "Try it");
        // No app takes a send intent yet, so nothing starts and the error toast appears instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.msgShareError), toastText());

        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "org.example.mail";
        mail.activityInfo.name = "org.example.mail.Compose";
        // Registers one app for ACTION_SEND with type text/html; the second share is expected to
        // build an intent that matches it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/html"), mail);
        Utility.share(activity, "Share", "Flashlight", "Try it");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("Try it", started.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Flashlight", started.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void resourcesByNameGiveTheirIdOrZero() {
        assertEquals(R.id.txtTimer, Utility.getResIdByName("txtTimer"));
        assertEquals(R.layout.mytoast, Utility.getLayoutResIdByName("mytoast"));
        assertEquals(R.drawable.btn_back, Utility.getDrawableResourceId("btn_back"));
        // Names that do not exist give 0, not an exception.
        assertEquals(0, Utility.getResIdByName("noSuchView"));
        assertEquals(0, Utility.getLayoutResIdByName("no_such_layout"));
        assertEquals(0, Utility.getDrawableResourceId("no_such_image"));
        assertNotNull(Utility.getDrawableByResId(R.drawable.btn_back));
    }

    @Test
    public void assetsAreReadOrGiveEmptyResults() throws Exception {
        assertEquals("Torch on", Utility.readTextFile("note.txt"));
        // A missing text file reads as an empty string, while a missing or unparsable JSON file
        // gives null.
        assertEquals("", Utility.readTextFile("missing.txt"));
        JSONObject settings = Utility.readJsonFile("settings.json");
        assertEquals("strobe", settings.getString("mode"));
        assertEquals(2, settings.getInt("rate"));
        assertNull(Utility.readJsonFile("missing.json"));
        assertNull(Utility.readJsonFile("broken.json"));
        assertNotNull(Utility.getDrawableFromAssets("dot.png"));
        assertNull(Utility.getDrawableFromAssets("missing.png"));
    }

    @Test
    public void deviceFiguresAreTheScreens() {
        assertEquals(new Point(360, 640), Utility.getDisplaySize());
        // Robolectric's window has no status bar above it.
        assertEquals(0, Utility.getStatusBarHeight(activity));
    }

    @Test
    public void cursorRowBecomesJson() throws Exception {
        MatrixCursor cursor = new MatrixCursor(new String[] {"mode", "rate"});
        cursor.addRow(new Object[] {"torch", 0});
        cursor.addRow(new Object[] {"strobe", 5});
        // Moves to the second row, since the conversion reads whichever row the cursor is on.
        cursor.moveToLast();
        JSONObject row = Utility.cursorToJSONObject(cursor);
        // One key for each column: the row becomes a two-key JSON object.
        assertEquals(2, row.length());
        assertEquals("strobe", row.getString("mode"));
        assertEquals("5", row.getString("rate"));
    }

    @Test
    public void fadeRunsTheFunctionBetweenItsHalves() {
        View view = activity.binding.txtTimer;
        final int[] runs = {0};
        Utility.fadeAnimationView(view, 300, new Runnable() {
            @Override
            public void run() {
                runs[0]++;
            }
        });
        // The function does not run at once, only after the first half of the fade.
        assertEquals(0, runs[0]);
        idle(400);
        // By 400 ms the first 300 ms half has ended and the function has run exactly once.
        assertEquals(1, runs[0]);
        Transformation fadeIn = new Transformation();
        view.getAnimation().getTransformation(view.getAnimation().getStartTime(), fadeIn);
        // The animation now on the view starts at alpha 0, so the second half fades the view back
        // in.
        assertEquals(0f, fadeIn.getAlpha(), 0f);
    }
}
