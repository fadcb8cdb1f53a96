package quaviza.doyouknowme;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric and plays the steps of -Dsteps, which `mvn -B test` leaves out:
 * mvn -B -q test -Dtest=Play -Dsteps="playerOne=Ann playerTwo=Bob kids next back"
 * ID=TEXT types into a field, back presses back, any other ID clicks that view. After each step it
 * prints the foreground activity and the ids and texts of its visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() throws Exception {
        Activity activity = settle(start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())));
        print("start", activity);
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (step.isEmpty())
                continue;
            if (step.equals("back"))
                activity.onBackPressed();
            else if (step.contains("="))
                ((TextView) view(activity, step.substring(0, step.indexOf('=')))).setText(step.substring(step.indexOf('=') + 1));
            else
                view(activity, step).performClick();
            activity = settle(activity);
            print(step, activity);
        }
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static final Deque<Activity> BACK_STACK = new ArrayDeque<>();

    /** Runs queued and delayed work, waits for animations, starts what the app starts and goes back
     * from what it finishes; returns the foreground activity. */
    static Activity settle(Activity activity) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                BACK_STACK.push(activity);
                activity = start(intent);
            } else if (activity.isFinishing() && !BACK_STACK.isEmpty())
                activity = BACK_STACK.pop();
            else if (visible(activity).stream().anyMatch(v -> v instanceof LottieAnimationView))
                Thread.sleep(10);
            else
                return activity;
        }
        throw new AssertionError("still busy");
    }

    static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    static List<View> visible(Activity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        if (!view.isShown())
            return;
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content)
            views.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), views);
    }

    private static void print(String step, Activity activity) {
        System.out.println("> " + step + ": " + activity.getClass().getSimpleName());
        for (View view : visible(activity)) {
            TextView text = view instanceof TextView ? (TextView) view : null;
            System.out.println("    " + activity.getResources().getResourceEntryName(view.getId())
                    + (text == null ? "" : ": " + text.getText().toString().replace("\n", " / "))
                    + (text == null || text.getError() == null ? "" : " (error: " + text.getError() + ")"));
        }
    }
}
