/*
 * Lists up to ten quiz buttons and starts MainQuestions for the chosen one, passing on the two
 * player names it received. The "gamemode" preference, read once in onCreate, decides which quiz
 * numbers the buttons select and whether buttons 9 and 10 are shown. Each tap commits the chosen
 * number under "quiz" before starting the next screen, and End later reads that number to
 * increment the matching "quizNcompleted" counter. SetUpButton reads those same counters to label
 * each button with a title and a completion count, at text sizes chosen from the screen's shorter
 * side. A bottom banner is added unless "promode" is set.
 */
package quaviza.doyouknowme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Locale;

public class LevelSelect extends AppCompatActivity implements MaxAdViewAdListener {

    /**
     * The preferences and the editor are fields so that every click listener shares one editor;
     * each listener commits its own value.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    private MaxAdView adView;
    /**
     * Read once in onCreate, before the listeners and SetUpButton use it. Only the exact value
     * "pro" changes behaviour; any other value acts like the default.
     */
    String gameMode;

    /**
     * This is the same banner setup as in End: a full-width adaptive banner at the bottom of the
     * content root. It must run after setContentView.
     */
    void createBannerAd() {
        adView = new MaxAdView( "YOUR_AD_UNIT_ID", this );

        adView.setListener(this);

        // Height of the adaptive banner format, in pixels.
        int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());

        // Stretch the ad view to fill the width of the screen, anchored at the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx );
        layoutParams.gravity = Gravity.BOTTOM;

        adView.setLayoutParams( layoutParams );
        adView.setExtraParameter( "adaptive_banner", "true" );
        adView.setBackgroundColor( Color.TRANSPARENT );

        ViewGroup rootView = findViewById( android.R.id.content );
        rootView.addView( adView );

        // Load the ad
        adView.loadAd();
    }
    @Override
    protected void onDestroy() {
        // The banner exists only when ads are not removed.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_level_select);



        // This font is shared by all ten buttons; the heading gets one of two other fonts below,
        // depending on locale.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");


        TextView heading = findViewById(R.id.imageView);
        final Button button1 = findViewById(R.id.next);
        final Button button2 = findViewById(R.id.next2);
        final Button button3 = findViewById(R.id.next3);
        final Button button4 = findViewById(R.id.next4);
        final Button button5 = findViewById(R.id.next5);
        final Button button6 = findViewById(R.id.next6);
        final Button button7 = findViewById(R.id.next7);
        final Button button8 = findViewById(R.id.next8);

        final Button button9 = findViewById(R.id.next9);
        final Button button10 = findViewById(R.id.next10);



        // Both names are required extras, because getExtras() is used without a null check.
        Bundle extras = getIntent().getExtras();
        // The second player's name travels under the "age" key and is passed on under that same
        // key.
        final String playerTwosName = extras.getString("age");
        final String name = extras.getString("name");


        //reklamı kaldıralım mı?
        boolean adsRemoved = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("promode", false);

        // The banner is shown unless "promode" is true; the default is false.
        if(!adsRemoved)
            createBannerAd();




        Typeface che = Typeface.createFromAsset(getAssets(),
                "fonts/che.ttf");

        Typeface lg = Typeface.createFromAsset(getAssets(),
                "fonts/lg.ttf");
        // getLanguage() gives a lowercase ISO code such as "de", which the contains checks below
        // compare against.
        Locale current = getResources().getConfiguration().locale;
        String language = current.getLanguage();
        // For tr, fr, sv, it and de, the heading uses lg.ttf and is made 17 px smaller.
        // getTextSize returns pixels, so the new size is set in COMPLEX_UNIT_PX to match; for
        // example, 60 px becomes 43 px.
        if(language.toLowerCase().contains("tr")
                ||language.toLowerCase().contains("fr")
                ||language.toLowerCase().contains("sv")
                ||language.toLowerCase().contains("it")
                ||language.toLowerCase().contains("de"))
        {
            heading.setTypeface(lg);
            heading.setTextSize(TypedValue.COMPLEX_UNIT_PX, heading.getTextSize() - 17);

        }
        else
        {
            // Every other language keeps the layout's text size and uses che.ttf.
            heading.setTypeface(che);

        }

        button1.setTypeface(face);
        button2.setTypeface(face);
        button3.setTypeface(face);
        button4.setTypeface(face);
        button5.setTypeface(face);
        button6.setTypeface(face);
        button7.setTypeface(face);
        button8.setTypeface(face);
        button9.setTypeface(face);
        button10.setTypeface(face);



        // This field is also read in SetUpButton, so it must be set before the SetUpButton calls
        // at the end of onCreate.
        prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        editor = prefs.edit();
        // Defaults to "kids" when nothing is stored.
        gameMode = prefs.getString("gamemode", "kids");


        // In pro mode button 1 selects quiz 9, otherwise quiz 1. Buttons 2 to 8 follow the same
        // pattern, adding 8 in pro mode, so button 8 selects 16 or 8.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                if (gameMode.equals("pro"))
                    editor.putInt("quiz", 9);
                else
                    editor.putInt("quiz", 1);
                // commit writes synchronously, so "quiz" is stored before the next screen starts;
                // End reads it afterwards to choose which counter to increment.
                editor.commit();

                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);
                // The names keep their keys here; End swaps them when it starts another round.
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (gameMode.equals("pro"))
                    editor.putInt("quiz", 10);
                else
                    editor.putInt("quiz", 2);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                if (gameMode.equals("pro"))
                    editor.putInt("quiz", 11);
                else
                    editor.putInt("quiz", 3);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (gameMode.equals("pro"))
                    editor.putInt("quiz", 12);
                else
                    editor.putInt("quiz", 4);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (gameMode.equals("pro"))
                    editor.putInt("quiz", 13);
                else
                    editor.putInt("quiz", 5);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (gameMode.equals("pro"))
                    editor.putInt("quiz", 14);
                else
                    editor.putInt("quiz", 6);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });

        button7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (gameMode.equals("pro"))
                    editor.putInt("quiz", 15);
                else
                    editor.putInt("quiz", 7);
                editor.commit();

                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (gameMode.equals("pro"))
                    editor.putInt("quiz", 16);
                else
                    editor.putInt("quiz", 8);

                editor.commit();

                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });

        // Buttons 9 and 10 always select quizzes 17 and 18, with no mode check. Because pro mode
        // hides them below, those quizzes can only be reached outside pro mode.
        button9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putInt("quiz", 17);
                editor.commit();
                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });
        button10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editor.putInt("quiz", 18);
                editor.commit();
                Intent intent = new Intent(LevelSelect.this, MainQuestions.class);
                intent.putExtra("age", playerTwosName);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });

        // GONE removes both buttons from the layout, so pro mode shows eight buttons.
        if(gameMode.equals("pro"))
        {
            button10.setVisibility(View.GONE);
            button9.setVisibility(View.GONE);
        }



        // Uses the same shorter-side tiers as End.getMarginBottom, here to choose the dp text
        // sizes for the title and counter lines.
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float screenWidth = metrics.widthPixels;
        float screenHeight = metrics.heightPixels;
        float density = metrics.density;
        float dpWidth = screenWidth / density;
        float dpHeight = screenHeight / density;
        float shortestDimension = Math.min(dpWidth, dpHeight);

        int first;
        int second;

        // For example, a phone 411 dp wide is below 600, so it gets 24 dp titles and 18 dp
        // counters.
        if (shortestDimension >= 720) {
            first = 40;
            second = 34;
        } else if (shortestDimension >= 600) {
            first = 33;
            second = 24;
        } else {
            first = 24;
            second = 18;
        }



        // Each position passed here must match what that button's listener stores, because
        // SetUpButton turns the position into the quiz number whose counter it shows.
        SetUpButton(getString(R.string.Quiz)+" 1",getString(R.string.dswewe)+" ",button1,first,second,1);
        SetUpButton(getString(R.string.Quiz)+" 2",getString(R.string.dswewe)+" ",button2,first,second,2);
        SetUpButton(getString(R.string.Quiz)+" 3",getString(R.string.dswewe)+" ",button3,first,second,3);
        SetUpButton(getString(R.string.Quiz)+" 4",getString(R.string.dswewe)+" ",button4,first,second,4);
        SetUpButton(getString(R.string.Quiz)+" 5",getString(R.string.dswewe)+" ",button5,first,second,5);
        SetUpButton(getString(R.string.Quiz)+" 6",getString(R.string.dswewe)+" ",button6,first,second,6);
        SetUpButton(getString(R.string.Quiz)+" 7",getString(R.string.dswewe)+" ",button7,first,second,7);
        SetUpButton(getString(R.string.Quiz)+" 8",getString(R.string.dswewe)+" ",button8,first,second,8);
        SetUpButton(getString(R.string.Quiz)+" 9",getString(R.string.dswewe)+" ",button9,first,second,9);
        SetUpButton(getString(R.string.Quiz)+" 10",getString(R.string.dswewe)+" ",button10,first,second,10);

    }


    /**
     * Builds a two-line label: title in black at size first, then counterLabel followed by the
     * completion count at size second, both in dp. The position maps to the same "quizNcompleted"
     * key that End increments, shifted up by 8 in pro mode for positions 1 to 8.
     */
    public void SetUpButton(String title,String counterLabel,TextView button,int first,int second,int quiz)
    {


        // This mirrors the click listeners. Position 3 gives "quiz11completed" in pro mode and
        // "quiz3completed" otherwise; positions 9 and 10 give the keys for quizzes 17 and 18 in
        // either mode.
        String completedKey;

        if(quiz==1)
        {
            if (gameMode.equals("pro"))
                completedKey = "quiz9completed";

            else
                completedKey = "quiz1completed";

        }
       else if(quiz==2)
        {
            if (gameMode.equals("pro"))
                completedKey= "quiz10completed";
            else
                completedKey= "quiz2completed";
            }
        else if(quiz==3) {
            if (gameMode.equals("pro"))
                completedKey="quiz11completed";
            else
                completedKey= "quiz3completed";
        }
        else if(quiz==4)
        {
            if (gameMode.equals("pro"))
                completedKey= "quiz12completed";
            else
                completedKey= "quiz4completed";
        }
        else if(quiz==5)
        {
            if (gameMode.equals("pro"))
                completedKey= "quiz13completed";
            else
                completedKey= "quiz5completed";
        }
        else if(quiz==6)
        {
            if (gameMode.equals("pro"))
                completedKey= "quiz14completed";
            else
                completedKey= "quiz6completed";
        }

        else if(quiz==7)
        {
            if (gameMode.equals("pro"))
                completedKey= "quiz15completed";
            else
                completedKey= "quiz7completed";
        }

        else if(quiz==8)
        {
            if (gameMode.equals("pro"))
                completedKey= "quiz16completed";
            else
                completedKey= "quiz8completed";
        }

        else if(quiz==9)
        {
            completedKey= "quiz17completed";
        }
        else if(quiz==10)
        {
            completedKey= "quiz18completed";
        }

        else
            completedKey= "";

        // A quiz that was never finished shows 0, the getInt default.
        int completed = prefs.getInt(completedKey, 0);

        // The callers pass counterLabel already ending in a space, so the count follows after one
        // space.
        String text = counterLabel+completed;

        // The font is loaded from assets on every call, so onCreate loads it ten times.
        Typeface counterFace = Typeface.createFromAsset(getAssets(), "fonts/ad.ttf");

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        // The newline ends the title line so the counter sits on a line of its own; the size span
        // covers the newline as well.
        SpannableString titleText = new SpannableString(title+"\n");
        titleText.setSpan(new AbsoluteSizeSpan(first,true), 0, titleText.length(), 0);// set size
        // Only the title is forced to black; the counter keeps the button's own text colour.
        titleText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, titleText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// set color
        ssb.append(titleText);

        SpannableString counterText = new SpannableString(text);




        // A Boom span, built with the counter font, is applied to the whole counter text.
        counterText.setSpan(new Boom(counterFace), 0, counterText.length(), 0);

        counterText.setSpan(new AbsoluteSizeSpan(second,true), 0, counterText.length(), 0);// set size

        ssb.append(counterText);

        // The SPANNABLE buffer type keeps the spans attached to the button's text.
        button.setText(ssb, TextView.BufferType.SPANNABLE);


    }
    /**
     * The banner callbacks take no action, so a failed load simply leaves the banner area empty.
     */
    @Override
    public void onAdLoaded(final MaxAd maxAd) {}

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) { }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd) {}

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    @Override
    public void onAdExpanded(final MaxAd ad) {}

    @Override
    public void onAdCollapsed(final MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { }
}
