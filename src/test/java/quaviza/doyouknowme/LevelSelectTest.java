/*
 * Drives LevelSelect through Robolectric after storing a game mode the way MainActivity does. It
 * checks which quiz number the first button stores, the names forwarded to MainQuestions, the
 * button labels built from per-quiz completion counts, and that recreating the screen destroys the
 * old banner. The prefs field and start both use the application's default preferences, so values
 * seeded through either are seen by the screen.
 */
package quaviza.doyouknowme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

    /**
     * Counts seeded here must be committed before start builds the activity, because the labels
     * are read at creation.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** LevelSelect as MainActivity starts it, with Ann as player one and Bob as player two. */
    static LevelSelect start(String gameMode) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("gamemode", gameMode).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelSelect.class)
                .putExtra("name", "Ann").putExtra("age", "Bob");
        return Robolectric.buildActivity(LevelSelect.class, intent).setup().get();
    }

    @Test
    public void kidsButtonOneStartsQuizOneWithBothNames() {
        LevelSelect levelSelect = start("kids");
        levelSelect.findViewById(R.id.next).performClick();

        assertEquals(1, prefs.getInt("quiz", 0));
        Intent started = shadowOf(levelSelect).getNextStartedActivity();
        assertEquals(MainQuestions.class.getName(), started.getComponent().getClassName());
        assertEquals("Ann", started.getStringExtra("name"));
        assertEquals("Bob", started.getStringExtra("age"));
    }

    @Test
    public void proButtonOneStartsQuizNineAndHidesTheSharedQuizzes() {
        prefs.edit().putInt("quiz9completed", 5).commit();
        LevelSelect levelSelect = start("pro");
        Button button1 = levelSelect.findViewById(R.id.next);
        button1.performClick();

        assertEquals(9, prefs.getInt("quiz", 0));
        // In pro mode the first button stores quiz 9 yet is labelled "Quiz 1", and it carries quiz
        // 9's count of 5.
        assertEquals("Quiz 1\nCompleted: 5", button1.getText().toString());
        // Pro mode hides next9 and next10, while kids mode keeps next9 visible.
        assertEquals(View.GONE, levelSelect.findViewById(R.id.next9).getVisibility());
        assertEquals(View.GONE, levelSelect.findViewById(R.id.next10).getVisibility());
    }

    @Test
    public void labelShowsTheCountOfItsQuiz() {
        prefs.edit().putInt("quiz3completed", 2).putInt("quiz17completed", 4).commit();
        LevelSelect levelSelect = start("kids");

        assertEquals("Quiz 3\nCompleted: 2", ((Button) levelSelect.findViewById(R.id.next3)).getText().toString());
        // In kids mode the button labelled "Quiz 9" shows the count stored under quiz17completed,
        // so the label number and the key differ.
        assertEquals("Quiz 9\nCompleted: 4", ((Button) levelSelect.findViewById(R.id.next9)).getText().toString());
        assertEquals(View.VISIBLE, levelSelect.findViewById(R.id.next9).getVisibility());
    }

    @Test
    public void rotatingDestroysTheOldBanner() {
        LevelSelect levelSelect = start("kids");
        // The private adView field is read by reflection before recreate, because the new activity
        // builds its own banner.
        MaxAdView banner = ReflectionHelpers.getField(levelSelect, "adView");
        levelSelect.recreate();
        // idle runs the main-looper work that the recreation queued.
        shadowOf(Looper.getMainLooper()).idle();

        // MaxAdView.destroy sets its listener to null, so a null here shows the old banner was
        // destroyed.
        assertNull(ReflectionHelpers.getField(banner, "listener"));
    }
}
