/*
 * Shows the result screen after a quiz round. It reads the two player names and the score from the
 * launching intent, sets the "end" preference, and adds one to the completion counter of the quiz
 * whose number is stored under "quiz". The score label then counts up from 0 through delayed
 * Handler posts made by animateTextView, and a text watcher on that label reveals the two buttons
 * once the label contains the score. Unless "promode" is set, a bottom-anchored adaptive banner
 * overlays the layout, and getMarginBottom lifts the share button by that banner's height plus a
 * margin. "Again" starts MainQuestions with the two names swapped; share and back both go to
 * MainActivity.
 */
package quaviza.doyouknowme;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;
import com.microsoft.appcenter.Flags;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.HashMap;
import java.util.Map;

public class End extends Activity implements MaxAdViewAdListener {

    /**
     * Set only by createBannerAd; onDestroy destroys it to release the banner.
     */
    private MaxAdView adView;

    /**
     * Must run after setContentView, because it adds a child to the android.R.id.content root,
     * which is a FrameLayout and so takes the FrameLayout params built here.
     */
    void createBannerAd() {
        adView = new MaxAdView( "YOUR_AD_UNIT_ID", this );

        // Routes the banner's events to the MaxAdViewAdListener methods at the end of this class.
        adView.setListener(this);

        // Height of the adaptive banner format, in pixels.
        int heightPx = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());

        // Stretch the ad view to fill the width of the screen, anchored at the bottom.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, heightPx );
        layoutParams.gravity = Gravity.BOTTOM;

        adView.setLayoutParams( layoutParams );
        adView.setExtraParameter( "adaptive_banner", "true" );
        adView.setBackgroundColor( Color.TRANSPARENT );

        // The banner is laid over the inflated layout rather than shrinking it, so the layout's
        // own views must leave room at the bottom, as getMarginBottom does for the share button.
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
        setContentView(R.layout.activity_end);

        // The banner is shown unless "promode" is true; with the default of false, a device that
        // has never stored it gets the banner.
        boolean adsRemoved = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("promode", false);

        if(!adsRemoved)
            createBannerAd();

        // The launching intent must carry extras, because getExtras() is used without a null
        // check; a missing int "score" reads as 0.
        Bundle extras = getIntent().getExtras();
        final String playerTwosName = extras.getString("age");
        final int score = extras.getInt("score");
        final String name = extras.getString("name");
        final Button againBtn = findViewById(R.id.again);
        final Button shareBtn = findViewById(R.id.share);
        TextView textView =  findViewById(R.id.per);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = prefs.edit();
        // Sets the "end" flag and commits it at once, before the counter update below reuses the
        // same editor.
        editor.putBoolean("end",true);
        editor.commit();



        // This runs whether or not a banner was added, so the share button keeps the same raised
        // position in both cases.
        int marginInPixel = getMarginBottom();
        // The cast requires the share button's parent in activity_end to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) shareBtn.getLayoutParams();
        lp.setMargins(0, 0, 0, marginInPixel);
        shareBtn.setLayoutParams(lp);
        shareBtn.requestLayout();


        // This is the quiz number that a LevelSelect button committed before the round started; it
        // reads as 1 if nothing was stored.
        int quiz = prefs.getInt("quiz", 1);
        String completedKey;


        // Quiz numbers 1 to 18 map to "quizNcompleted", for example quiz 11 to "quiz11completed".
        // LevelSelect.SetUpButton reads these same keys to show the counts.
        if(quiz==1)
        completedKey= "quiz1completed";
        else if(quiz==2)
            completedKey= "quiz2completed";
        else if(quiz==3)
            completedKey= "quiz3completed";
        else if(quiz==4)
            completedKey= "quiz4completed";
        else if(quiz==5)
            completedKey= "quiz5completed";
        else if(quiz==6)
            completedKey= "quiz6completed";
        else if(quiz==7)
            completedKey= "quiz7completed";
        else if(quiz==8)
            completedKey= "quiz8completed";
        else if(quiz==9)
            completedKey= "quiz9completed";
        else if(quiz==10)
            completedKey= "quiz10completed";
        else if(quiz==11)
            completedKey= "quiz11completed";
        else if(quiz==12)
            completedKey= "quiz12completed";
        else if(quiz==13)
            completedKey= "quiz13completed";
        else if(quiz==14)
            completedKey= "quiz14completed";
        else if(quiz==15)
            completedKey= "quiz15completed";
        else if(quiz==16)
            completedKey= "quiz16completed";
        else if(quiz==17)
            completedKey= "quiz17completed";
        else if(quiz==18)
            completedKey= "quiz18completed";
        else
            completedKey= "";

        // Read, add one, write back: a first completion of quiz 3 reads the default 0 and stores
        // 1. Each creation of this activity adds exactly one.
        int completed = prefs.getInt(completedKey,0);
        completed+=1;
        editor.putInt(completedKey, completed);
        editor.commit();

        boolean subs = prefs.getBoolean("noAd", false);



        // The watcher is attached before the label is first set, so the initial "0/10" and every
        // animated update pass through it.
        textView.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }


            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The check is a plain substring test on the score's digits. A score of 7 matches
                // once the label reads "7/10", and a score of 10 matches "10/10". Nothing here
                // hides the buttons again.
                if(s.length() != 0)
                    if(s.toString().contains(""+score)) {
                        againBtn.setVisibility(View.VISIBLE);
                        shareBtn.setVisibility(View.VISIBLE);
                    }
            }



        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Share leads to MainActivity and carries only the "name" extra.
                Intent intent = new Intent(End.this, MainActivity.class);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });

        againBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Another round starts with the roles swapped: this screen's "name" is sent as
                // "age" and its "age" as "name", the reverse of how LevelSelect passes them.
                Intent intent = new Intent(End.this, MainQuestions.class);
                intent.putExtra("age", name);
                intent.putExtra("name", playerTwosName);
                startActivity(intent);

            }
        });

        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/gil.otf");

        // The score goes to App Center Analytics as a string property on a "Score" event.
        Map<String, String> properties = new HashMap<>();
        properties.put("Score", score+"");


        Analytics.trackEvent("Score", properties, Flags.NORMAL);

        // This starting text also fires the watcher once with "0/10".
        textView.setText("0/10");


        // The fonts set just after this call still apply to the animated text, because this call
        // only queues the updates and they run later on the Handler.
        animateTextView(
                0,
                score,

                textView);
        againBtn.setTypeface(face);
        textView.setTypeface(face);
        shareBtn.setTypeface(face);




    }

    /**
     * Posts one delayed label update per step, from start to end, on a Handler. Each delay is the
     * interpolated fraction times 600 ms, multiplied by the step. For a score of 7 the difference
     * is 7, so step 7 lands last, at 600 × 7 = 4200 ms.
     */
    public void animateTextView(int initialValue, int finalValue, final TextView
            textview) {

        // A factor of 1.1 gives the curve 1 - (1 - x)^2.2, which rises quickly and then flattens.
        DecelerateInterpolator interpolator = new DecelerateInterpolator(1.1F);
        int start = Math.min(initialValue, finalValue);
        int end = Math.max(initialValue, finalValue);
        // This is the divisor below. For a score of 0 it is 0, so the single step divides 0 by 0
        // and gets NaN; Math.round of NaN is 0, so "0/10" is posted with no delay.
        int difference = Math.abs(finalValue - initialValue);
        // It is built on the main thread during onCreate, so the posted runnables run on the UI
        // thread and may update the TextView.
        Handler handler = new Handler();

        for (int count = start; count <= end; count++) {
            // For a score of 7, step 3 gives round(0.708 × 600) = 425, times 3 = 1275 ms, and step
            // 6 gives 592 × 6 = 3552 ms.
            int time =Math.round(interpolator.getInterpolation((float) count / difference) * 600)*count;
            // When counting down, the shown value is initialValue - count. The only caller counts
            // up from 0, so here it equals count.
            final int finalCount = ((initialValue > finalValue) ? initialValue - count
                    : count);


            // All steps are queued in this loop at once; the order they reach the screen follows
            // their delays.
            handler.postDelayed(new Runnable() {


                public void run() {
                    // Labels show the step, capped at "10/10"; step 7 shows "7/10".
                    if(finalCount<10)
                        textview.setText(""+finalCount + "/10");
                    else
                        textview.setText("10/10");
                }
            }, time);


        }
    }





    /**
     * This replaces the default back action. It starts MainActivity and does not call super, so
     * this activity is not finished.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Converts the screen width to dp for the anchored adaptive banner; for example, 1080 px at
     * density 2.625 gives 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                adWidth);
    }

    /**
     * Returns, in pixels, the adaptive banner height plus a margin set by the shorter screen side
     * in dp: 40 at 720 dp or more, 33 at 600 dp or more, otherwise 25.
     */
    private int getMarginBottom() {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float screenWidth = metrics.widthPixels;
        float screenHeight = metrics.heightPixels;
        float density = metrics.density;
        float dpWidth = screenWidth / density;
        float dpHeight = screenHeight / density;
        // Using the shorter side keeps the same tier in both orientations.
        float shortestDimension = Math.min(dpWidth, dpHeight);
        int margin;

        if (shortestDimension >= 720) {
            margin = 40;
        } else if (shortestDimension >= 600) {
            margin = 33;
        } else {
            margin = 25;
        }

        // The banner height is in dp and is added to the margin before the single dp-to-pixel
        // conversion.
        int adHeight = getAdSize().getHeight();

        // Example: a 50 dp ad plus a 25 dp margin is 75 dp, which at density 2.625 is 196.875 and
        // is truncated to 196 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                adHeight + margin, getResources().getDisplayMetrics());

    }

    /**
     * The banner callbacks are required by MaxAdViewAdListener but take no action, so a failed
     * load simply leaves the transparent banner area empty.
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
