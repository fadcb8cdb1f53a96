/*
 * Plays whole rounds from LevelSelect's first button to End: Ann answers ten questions and Bob
 * guesses them. It checks the turn text, each result line, the final score, how often the
 * interstitial shows in each mode, the banner, the promode setting, retry timing after failed
 * loads, the options menu and End's buttons. Play.settle runs main-looper work between steps,
 * follows started activities and waits while animations are visible. record swaps the
 * interstitial's listener for a proxy that logs each callback name and forwards it to
 * MainQuestions, or turns every load into a failure.
 */
package quaviza.doyouknowme;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {

    /**
     * This is passed as the ad unit id whenever the test reports a failed load to MainQuestions.
     */
    private static final String INTERSTITIAL = "048416adfc343b5f";
    // Player one's answers and player two's guesses; guesses 1, 8 and 9 match.
    private static final String ANSWERS = "yynnyynnyn";
    private static final String GUESSES = "ynyynnynyy";

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * Holds the callback names the proxy forwards, in the order they arrive.
     */
    private final List<String> adEvents = new ArrayList<>();
    /**
     * Holds the uptime of each load the proxy turns into a failure, which the retry test compares
     * against the first failure's time.
     */
    private final List<Long> failedLoads = new ArrayList<>();

    /** LevelSelect's first button clicked. */
    private MainQuestions open(String gameMode) throws Exception {
        LevelSelect levelSelect = LevelSelectTest.start(gameMode);
        levelSelect.findViewById(R.id.next).performClick();
        // settle follows the intent for MainQuestions and returns the foreground activity; the
        // cast fails if any other screen ends up in front.
        return (MainQuestions) Play.settle(levelSelect);
    }

    /** Records what the interstitial reports to the screen; with failLoads each load fails instead. */
    private void record(final MainQuestions questions, final boolean failLoads) {
        MaxInterstitialAd ad = ReflectionHelpers.getField(questions, "interstitialAd");
        // setListener replaces the ad's current listener, so every callback after this point
        // passes through the proxy.
        ad.setListener((MaxAdListener) Proxy.newProxyInstance(MaxAdListener.class.getClassLoader(),
                new Class<?>[]{MaxAdListener.class}, (proxy, method, args) -> {
                    // With failLoads set, each onAdLoaded is dropped and its time recorded, and
                    // MainQuestions receives onAdLoadFailed instead, so the screen only ever sees
                    // failures.
                    if (failLoads && method.getName().equals("onAdLoaded")) {
                        failedLoads.add(SystemClock.uptimeMillis());
                        questions.onAdLoadFailed(INTERSTITIAL, null);
                        return null;
                    }
                    adEvents.add(method.getName());
                    // Forwarding through Method.invoke on questions works only because
                    // MainQuestions implements MaxAdListener.
                    return method.invoke(questions, args);
                }));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean hasBanner(Activity activity) {
        // Only the direct children of the content view are scanned for a banner.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof MaxAdView)
                return true;
        return false;
    }

    /** Ann answers, Bob guesses, each step checked on the way; returns the End screen. */
    private End play(MainQuestions questions, String firstQuestion) throws Exception {
        // The first next click begins Ann's turn, and the ten clicks that follow answer the ten
        // questions.
        questions.findViewById(R.id.next).performClick();
        for (char answer : ANSWERS.toCharArray())
            questions.findViewById(answer == 'y' ? R.id.yes : R.id.no).performClick();
        // Pending main-looper work is run before the turn text is read.
        Play.settle(questions);
        assertEquals("Bob's turn", text(questions, R.id.playersTurn));
        questions.findViewById(R.id.next).performClick();
        assertEquals(firstQuestion, text(questions, R.id.question123));

        for (int i = 0; i < 10; i++) {
            boolean yes = GUESSES.charAt(i) == 'y';
            questions.findViewById(yes ? R.id.yes : R.id.no).performClick();
            // The next2 button stays hidden until the queued work runs, and settle is what makes
            // it appear.
            assertFalse(questions.findViewById(R.id.next2).isShown());
            Play.settle(questions);
            assertTrue(questions.findViewById(R.id.next2).isShown());
            assertTrue(questions.findViewById(R.id.resultsInfo).isShown());
            // A match reads "Correct!" with the guess. A mismatch names Ann's answer, which is the
            // opposite of the guess: the second guess is "n" against "y", giving "Wrong! Ann said
            // yes."
            assertEquals(GUESSES.charAt(i) == ANSWERS.charAt(i)
                            ? (yes ? "Correct! The answer was yes." : "Correct! The answer was no.")
                            : (yes ? "Wrong! Ann said no." : "Wrong! Ann said yes."),
                    text(questions, R.id.resultsInfo));
            questions.findViewById(R.id.next2).performClick();
        }
        End end = (End) Play.settle(questions);
        // Three of the ten positions agree, so End receives a score of 3.
        assertEquals(3, end.getIntent().getIntExtra("score", -1));
        assertEquals("Ann", end.getIntent().getStringExtra("name"));
        assertEquals("Bob", end.getIntent().getStringExtra("age"));
        return end;
    }

    @Test
    public void kidsQuizShowsTheInterstitialMidwayAndAtTheEnd() throws Exception {
        MainQuestions questions = open("kids");
        assertTrue(hasBanner(questions));
        record(questions, false);
        play(questions, "Does Ann like spinach?");

        // The kids round shows the interstitial twice. Each showAd posts onAdDisplayed and then
        // onAdHidden, so the two counts match.
        assertEquals(2, Collections.frequency(adEvents, "onAdDisplayed"));
        assertEquals(2, Collections.frequency(adEvents, "onAdHidden"));
        // The default here is true, so the check passes only when a stored false is found.
        assertFalse(prefs.getBoolean("noAd", true));
    }

    @Test
    public void proQuizOpensEndWithoutInterstitial() throws Exception {
        MainQuestions questions = open("pro");
        record(questions, false);
        play(questions, "Does Ann believe in love at first sight?");

        assertFalse(adEvents.contains("onAdDisplayed"));
        // The default here is false, so only a stored true passes.
        assertTrue(prefs.getBoolean("noAd", false));
    }

    @Test
    public void promodeMakesNoAdsAndTheRoundStillEnds() throws Exception {
        // promode is committed before the quiz opens, so MainQuestions sees it at creation.
        prefs.edit().putBoolean("promode", true).commit();
        MainQuestions questions = open("kids");
        assertNull(ReflectionHelpers.getField(questions, "interstitialAd"));
        assertFalse(hasBanner(questions));

        assertFalse(hasBanner(play(questions, "Does Ann like spinach?")));
    }

    @Test
    public void failedInterstitialLoadRetriesAfterTwoThenFourSeconds() throws Exception {
        MainQuestions questions = open("kids");
        record(questions, true);
        long failedAt = SystemClock.uptimeMillis();
        questions.onAdLoadFailed(INTERSTITIAL, null);
        // The first failure retries after 2 s, and that load fails again and retries 4 s later, at
        // 6000 ms. Any further retry falls outside the seven seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertEquals(Arrays.asList(failedAt + 2000, failedAt + 6000), failedLoads);
    }

    @Test
    public void optionsMenuHoldsSettings() throws Exception {
        MainQuestions questions = open("kids");
        RoboMenu menu = new RoboMenu(questions);
        // RoboMenu lets onCreateOptionsMenu inflate its items without a visible action bar.
        assertTrue(questions.onCreateOptionsMenu(menu));

        MenuItem settings = menu.findItem(R.id.action_settings);
        assertEquals("Settings", settings.getTitle().toString());
        assertTrue(questions.onOptionsItemSelected(settings));
    }

    @Test
    public void endCountsThePlayedQuizAndLeadsOn() throws Exception {
        End end = play(open("kids"), "Does Ann like spinach?");
        assertEquals(1, prefs.getInt("quiz1completed", 0));
        // A freshly started LevelSelect shows the count that End added for quiz 1.
        assertEquals("Quiz 1\nCompleted: 1", text(LevelSelectTest.start("kids"), R.id.next));

        end.findViewById(R.id.again).performClick();
        Intent again = shadowOf(end).getNextStartedActivity();
        assertEquals(MainQuestions.class.getName(), again.getComponent().getClassName());
        // "Again" swaps the roles, so Bob becomes player one and Ann player two.
        assertEquals("Bob", again.getStringExtra("name"));
        assertEquals("Ann", again.getStringExtra("age"));

        end.findViewById(R.id.share).performClick();
        Intent share = shadowOf(end).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), share.getComponent().getClassName());
        // "Share" returns to MainActivity with Ann, and MainActivityTest checks that this extra
        // fills player one's field.
        assertEquals("Ann", share.getStringExtra("name"));

        end.onBackPressed();
        // Pressing back on End starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
    }
}
