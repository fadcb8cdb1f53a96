/*
 * Starts MainActivity through Robolectric, types both names, presses a mode button, and checks
 * what is saved, what is started, what error is shown, and how a "name" extra pre-fills player
 * one.
 */
package quaviza.doyouknowme;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.microsoft.appcenter.analytics.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup runs create, start and resume. start(null) is used for a launch that carries no
     * extras.
     */
    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private void type(MainActivity activity, String name, String playerTwosName) {
        ((EditText) activity.findViewById(R.id.playerOne)).setText(name);
        ((EditText) activity.findViewById(R.id.playerTwo)).setText(playerTwosName);
    }

    @Test
    public void proButtonStoresTheModeAndStartsLevelSelectWithBothNames() {
        MainActivity activity = start(null);
        type(activity, "Ann", "Bob");
        // The pro button stores "pro" and starts LevelSelect with Ann under "name" and Bob under
        // "age".
        activity.findViewById(R.id.pro).performClick();

        assertEquals("pro", PreferenceManager.getDefaultSharedPreferences(activity).getString("gamemode", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LevelSelect.class.getName(), started.getComponent().getClassName());
        assertEquals("Ann", started.getStringExtra("name"));
        assertEquals("Bob", started.getStringExtra("age"));
        // isEnabled returns a future, and true here means the AppCenter.start call in onCreate
        // enabled Analytics.
        assertTrue(Analytics.isEnabled().get());
    }

    @Test
    public void blankNameStartsNothingAndShowsTheError() {
        MainActivity activity = start(null);
        // A single space trims to empty, so player two's field gets the error even though player
        // one's name is valid.
        type(activity, "Ann", " ");
        activity.findViewById(R.id.kids).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing is saved because the name check fails before the preferences editor is opened.
        assertNull(PreferenceManager.getDefaultSharedPreferences(activity).getString("gamemode", null));
        // "Enter a name" is the text that R.string.enter_name supplies to setError.
        assertEquals("Enter a name", ((EditText) activity.findViewById(R.id.playerTwo)).getError().toString());
    }

    @Test
    public void nameExtraFillsPlayerOnesField() {
        // This is the path End's share button takes when it hands player one's name back.
        MainActivity activity = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("name", "Ann"));

        assertEquals("Ann", ((EditText) activity.findViewById(R.id.playerOne)).getText().toString());
    }
}
