/*
 * Collects the two player names and, when either mode button is pressed, saves the chosen mode to
 * the default shared preferences and opens LevelSelect with both names. One listener serves both
 * buttons and picks the mode from the id of the clicked view. Player one's name is checked before
 * player two's, so only the first blank field gets an error, and nothing is saved or started. App
 * Center starts with Analytics each time the screen is created, before the views are wired.
 */
package quaviza.doyouknowme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;

/**
 * The start screen: both players' names and the game mode, then LevelSelect.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // MainQuestions and End send their events through Analytics.
        AppCenter.start(getApplication(), "YOUR_APP_SECRET", Analytics.class);

        final EditText playerOne = findViewById(R.id.playerOne);
        final EditText playerTwo = findViewById(R.id.playerTwo);

        // End's share button hands player one's name back.
        playerOne.setText(getIntent().getStringExtra("name"));

        // Both buttons store their mode; MainQuestions needs a first letter of each name.
        View.OnClickListener modeListener = new View.OnClickListener() {
            public void onClick(View v) {
                String name = playerOne.getText().toString().trim();
                String playerTwosName = playerTwo.getText().toString().trim();
                if (name.isEmpty()) {
                    playerOne.setError(getString(R.string.enter_name));
                } else if (playerTwosName.isEmpty()) {
                    playerTwo.setError(getString(R.string.enter_name));
                } else {
                    // The editor is only opened once both names pass, so a failed check leaves any
                    // stored mode untouched.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).edit();
                    // Every id other than pro, which here means only the kids button, stores
                    // "kids".
                    editor.putString("gamemode", v.getId() == R.id.pro ? "pro" : "kids");
                    // commit writes synchronously, so the mode is stored before startActivity
                    // runs.
                    editor.commit();

                    Intent intent = new Intent(MainActivity.this, LevelSelect.class);
                    intent.putExtra("name", name);
                    // Player two's name travels under the key "age", and LevelSelect and the tests
                    // read it by that key.
                    intent.putExtra("age", playerTwosName);
                    startActivity(intent);
                }
            }
        };
        findViewById(R.id.kids).setOnClickListener(modeListener);
        findViewById(R.id.pro).setOnClickListener(modeListener);
    }
}
