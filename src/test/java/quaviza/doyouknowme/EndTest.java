/*
 * Checks that End's score label shows "0/10" once the screen is created and then counts up one
 * step at a time to the score passed in its intent.
 */
package quaviza.doyouknowme;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EndTest {

    /** The label End shows once created, then each label its count-up lands, in order. */
    private List<String> labels(int score) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), End.class)
                .putExtra("score", score).putExtra("name", "Ann").putExtra("age", "Bob");
        // setup runs create, start and resume, so the label already holds its first text when it
        // is read here.
        TextView label = Robolectric.buildActivity(End.class, intent).setup().get().findViewById(R.id.per);
        final List<String> labels = new ArrayList<>(Arrays.asList(label.getText().toString()));
        // The watcher is attached only after setup, so it records only the changes made by work
        // still queued on the main looper.
        label.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                labels.add(s.toString());
            }
        });
        // Runs the main looper's queued and delayed tasks, so every count-up step lands before the
        // list is returned.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return labels;
    }

    @Test
    public void labelCountsUpToTheScore() {
        // A score of 0 gives only the first label, and a score of 1 adds one change. A score of 7
        // gives eight entries, from "0/10" through "7/10".
        assertEquals(Arrays.asList("0/10"), labels(0));
        assertEquals(Arrays.asList("0/10", "1/10"), labels(1));
        assertEquals(Arrays.asList("0/10", "1/10", "2/10", "3/10", "4/10", "5/10", "6/10", "7/10"), labels(7));
    }
}
