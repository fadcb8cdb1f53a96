/*
 * Runs a two-player quiz round. Player one answers ten yes/no questions and the answers are
 * recorded; player two then guesses each answer and scores a point for every match. onCreate reads
 * the chosen quiz number from default shared preferences, fills the answers list for that quiz,
 * wires the start, next, yes and no buttons, and creates AppLovin banner and interstitial ads
 * unless "promode" is set. moveToNextQuestion is the step function for both halves, and the button
 * handlers and it share the count, half and score fields. When count reaches 20 the activity opens
 * End with the score and both names, either directly or from onAdHidden after an interstitial
 * closes.
 */
package quaviza.doyouknowme;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements both AppLovin listener interfaces, so banner and interstitial events reach the same
 * callbacks; each callback tells them apart by ad format or by ad unit id.
 */
public class MainQuestions extends AppCompatActivity implements MaxAdListener, MaxAdViewAdListener {

    /**
     * onCreate fills resultsInfo and resultsInfo2 with the same result text. The animation
     * listeners then show only one of them, chosen by the device language, and each has its own
     * typeface.
     */
    public TextView resultsInfo;
    public TextView progress;
    public TextView info;
    public Button startBtn;
    public Button nextBtn;
    public Button yesBtn;
    public Button noBtn;
    public TextView card;
    public TextView playersTurn;
    public TextView resultsInfo2;

    /**
     * Step counter advanced by moveToNextQuestion. The yes/no handlers clamp it to 9 in half 1 and
     * to 19 in half 2 before using it as an answer index.
     */
    public int count;
    /**
     * Player one's name, read from the "name" extra and then recapitalised in onCreate. It
     * replaces the "Andy" placeholder in most result and question texts.
     */
    public String name;
    /**
     * Player two's name, read from the "age" extra. It is passed back to End under the same "age"
     * key.
     */
    public String playerTwosName;

    public int day;
    public int month;
    public int yearborn;
    public int age;
    /**
     * Counts consecutive interstitial load failures. onAdLoaded resets it to 0, and onAdLoadFailed
     * uses it to compute the retry delay.
     */
    private int retryAttempt;

    /**
     * Created in onCreate and used by Review to request and launch the in-app review flow.
     */
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    public boolean canClick;
    public boolean first;
    /**
     * Read from the "promode" preference. When true, neither ad is created, so adView and
     * interstitialAd stay null and every ad call must first check this flag or null.
     */
    public boolean proUnlocked;
    public String locale;
    /**
     * Language code of the current configuration locale. Callers test it by substring, for example
     * contains("es"), rather than by equality.
     */
    public String currentLanguage = "";
    /**
     * Null when pro mode is on, which is why onDestroy checks it before destroying the banner.
     */
    private MaxAdView adView;
    private MaxInterstitialAd interstitialAd;


    /**
     * Builds the banner, pins it to the bottom of the activity's content view and starts loading
     * it. Called from onCreate only when pro mode is off.
     */
    void createBannerAd()
    {
        adView = new MaxAdView("39e6d7abcbb4fad6", this);
        adView.setListener(this);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The adaptive banner height comes in dp and is converted to pixels, because
        // FrameLayout.LayoutParams takes pixel sizes.
        int heightPx = AppLovinSdkUtils.dpToPx( this, MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight() );
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, heightPx);
        params.gravity = Gravity.BOTTOM;
        adView.setLayoutParams(params);
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(Color.TRANSPARENT);
        // The content view is a FrameLayout, so the bottom gravity set above places the banner
        // over the layout's lower edge instead of in the layout flow.
        ViewGroup rootView = findViewById(android.R.id.content);
        rootView.addView(adView);
        adView.loadAd();
    }
    @Override
    protected void onDestroy() {
        // The banner exists only when ads are not removed.
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }
    /**
     * Asks Play Core for a ReviewInfo and, when that succeeds, launches the review flow over this
     * activity. Failures are logged to App Center Analytics, with the error code when the
     * exception is a ReviewException.
     */
    private void Review(){
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task->{
            // A request can fail without any exception type of its own; the else branch separates
            // ReviewException codes from any other failure.
            if(task.isSuccessful()){
                ReviewInfo reviewInfo2 = task.getResult();
                // The flow's completion listener only records that the flow finished. It carries
                // no information here about whether a review was given.
                Task<Void> flow= reviewManager.launchReviewFlow(this, reviewInfo2);
                flow.addOnCompleteListener(task2->{
                    Analytics.trackEvent("NewReviewShown");
                });
            }else{
                Analytics.trackEvent("Error: No Review");
                // getException may be another type when the request failed for a reason other than
                // the review API, so the cast is guarded by instanceof.
                if(task.getException() instanceof ReviewException){
                    Analytics.trackEvent("Error: " + ((ReviewException)task.getException()).getErrorCode());
                }else{
                    Analytics.trackEvent("ErrorLMAO");
                }

            }
        });
    }

    // Loads the AppLovin interstitial
    void createInterstitialAd()
    { interstitialAd = new MaxInterstitialAd( "048416adfc343b5f", this );
        // Setting the activity as listener means onAdLoaded, onAdLoadFailed, onAdHidden and
        // onAdDisplayFailed drive both the reloads and the end-of-game hand-off.
        interstitialAd.setListener( this );
        interstitialAd.loadAd(); }

    /**
     * Banner loads also arrive here, but only interstitial loads reset the backoff counter.
     */
    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Reset retry attempt
        if(ad.getFormat() == MaxAdFormat.INTERSTITIAL)
        {
            retryAttempt = 0;
        }
    }
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) { // Interstitial ad failed to load
        // Retry with an exponentially growing delay, capped at 64 seconds
        if("048416adfc343b5f".equals(adUnitId))
        {
            // Only failures of the interstitial unit reach this point, because the check above
            // compares the unit id. Banner failures take no action here.
            retryAttempt++;
            // The delay is 2 to the power of min(6, retryAttempt) seconds. Attempt 1 waits 2 s,
            // attempt 3 waits 8 s, and attempt 6 and every later one wait 64 s.
            long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
            // A Handler created with no argument posts to the current thread's looper, so on this
            // UI callback the reload runs on the main thread after the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.loadAd();
                }
            }, delayMillis ); }
    }
    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) { // Interstitial ad failed to display, load the next ad.
        // Reloading keeps an ad available for a later showAd(); every show is guarded by
        // isReady(). At the end of the game, End is opened as when the ad is hidden.
        if(ad.getFormat() == MaxAdFormat.INTERSTITIAL)
        {
            // At the end of the game a failed display must still lead to End, so it reuses
            // onAdHidden. Midway it only reloads, and the handover to player two carries on
            // regardless.
            if(atEnd)
                onAdHidden(ad);
            else
                interstitialAd.loadAd();
        }
    }
    @Override
    public void onAdDisplayed(final MaxAd ad) { }
    @Override
    public void onAdClicked(final MaxAd ad) { }
    @Override
    public void onAdHidden(final MaxAd ad) { // Interstitial ad is hidden: go to the end screen or pre-load the next ad.
        // Banner hide events are ignored. For the interstitial, the atEnd flag decides whether
        // closing the ad finishes the game or only preloads the next ad.
        if(ad.getFormat() == MaxAdFormat.INTERSTITIAL)
        {
            if(atEnd)
            {
                // End receives the raw score, which counts player two's correct guesses from 0 to
                // 10, plus both names under the same keys that onCreate read.
                Intent nextActivity = new Intent(MainQuestions.this, End.class);
                GetScore(score);
                nextActivity.putExtra("score", score );
                // The "age" key carries player two's name, matching how onCreate read it from this
                // activity's own extras.
                nextActivity.putExtra("age", playerTwosName );
                nextActivity.putExtra("name", name);
                startActivity(nextActivity);
            }
            else
            {
                interstitialAd.loadAd();
            }
        }
    }

    @Override
    public void onAdExpanded(final MaxAd ad) { }

    @Override
    public void onAdCollapsed(final MaxAd ad) { }

    /**
     * Set by moveToNextQuestion when count reaches 20. From then on nextBtn, moveToNextQuestion
     * and the interstitial callbacks open End instead of advancing the game.
     */
    public boolean atEnd = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the first layout pass already uses
        // the full window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_questions);
        // Default shared preferences hold the chosen quiz number, the "promode" flag and the
        // "noAd" flag written by this activity.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainQuestions.this);
        currentLanguage = getResources().getConfiguration().locale.getLanguage();
        final LottieAnimationView down = findViewById(R.id.down);

        final LottieAnimationView thumb_up = findViewById(R.id.lav_thumbUp);
        // Defaults to quiz 1 when nothing was stored. Only values 1 to 18 match one of the
        // list-filling blocks below.
        questionQuiz = prefs.getInt("quiz", 1);

        Analytics.trackEvent("Quiz " + questionQuiz);

        reviewManager = ReviewManagerFactory.create(this);
        canClick = true;
        first = true;



        // Read before any ad is created, because both createBannerAd and createInterstitialAd are
        // skipped when it is true.
        proUnlocked = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("promode", false);

        if(!proUnlocked)
        {
            createBannerAd();
        }

        if(!proUnlocked)
        {
            // Create an Interstitial
            createInterstitialAd();

        }
        // "noAd" is reset to false at the start of every round. moveToNextQuestion sets it to true
        // only when the round ends without showing an interstitial. commit writes synchronously.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("noAd", false);
        editor.commit();

        // half 1 means player one is answering and half 2 means player two is guessing.
        // moveToNextQuestion switches it to 2 when count reaches 10.
        half = 1;

        score = 0;
        final Bundle extras = getIntent().getExtras();
        // The extras must contain both "age" and "name" as non-empty strings, because substring(0,
        // 1) is applied to each a few lines below.
        playerTwosName = extras.getString("age");
        age = 2;
        name = extras.getString("name");
        startBtn = findViewById(R.id.next);
        nextBtn = findViewById(R.id.next2);
        yesBtn = findViewById(R.id.yes);
        noBtn = findViewById(R.id.no);

        resultsInfo = findViewById(R.id.resultsInfo);
        resultsInfo2 = findViewById(R.id.resultsInfo2);

        card = findViewById(R.id.question123);
        // Uppercases the first letter and lowercases the rest; for example "aNNA" becomes "Anna"
        // and "bob" becomes "Bob".
        name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        playerTwosName = playerTwosName.substring(0, 1).toUpperCase() + playerTwosName.substring(1).toLowerCase();
        count = 0;

        // Each block below adds Questions entries built from string resources, with player one's
        // text first and player two's text second. moveToNextQuestion indexes entries 0 to 9.
        answers = new LinkedList<>();
        // The quiz blocks are separate if statements, so at most one matches a given questionQuiz
        // value; a value outside 1 to 18 adds nothing.
        if(questionQuiz == 1) {
            answers.add(new Questions(getString(R.string.fwer), getString(R.string.eewrer)));
            answers.add(new Questions(getString(R.string.ewrwree), getString(R.string.wewre)));
            answers.add(new Questions(getString(R.string.ewrrew), getString(R.string.ewerwrwe)));
            answers.add(new Questions(getString(R.string.ewewwe), getString(R.string.fwewrewrwe)));
            answers.add(new Questions(getString(R.string.ewee), getString(R.string.wewerwer)));
            answers.add(new Questions(getString(R.string.eewew), getString(R.string.eew)));
            answers.add(new Questions(getString(R.string.wewew),getString(R.string.ewewew) ));
            answers.add(new Questions(getString(R.string.ewew),  getString(R.string.rewewwe)));
            answers.add(new Questions(getString(R.string.weeewqqew), getString(R.string.ewewweeew)));
            answers.add(new Questions(getString(R.string.sfsffs), getString(R.string.eewewnj)));
        }

        if(questionQuiz  == 2) {
            answers.add(new Questions(getString(R.string.rereer), getString(R.string.ewwewe43)));
            answers.add(new Questions(getString(R.string.werwerewr), getString(R.string.rereert)));
            answers.add(new Questions(getString(R.string.treetrrt), getString(R.string.trtry)));
            answers.add(new Questions(getString(R.string.ewrewre), getString(R.string.rwr)));
            answers.add(new Questions(getString(R.string.rewrereer),getString(R.string.trtr) ));
            answers.add(new Questions(getString(R.string.wrewre),  getString(R.string.trrty)));
            answers.add(new Questions(getString(R.string.ewewrrwe), getString(R.string.retretr)));
            answers.add(new Questions(getString(R.string.ewwerer), getString(R.string.rtrteer)));
            answers.add(new Questions(getString(R.string.reertetr), getString(R.string.gegfhfg)));
            answers.add(new Questions(getString(R.string.errre), getString(R.string.etretr)));
        }

        if(questionQuiz  == 3) {
            answers.add(new Questions(getString(R.string.fgerrert), getString(R.string.sreert)));
            answers.add(new Questions(getString(R.string.werrdfssfd), getString(R.string.rgerertetr)));
            answers.add(new Questions(getString(R.string.retrretert), getString(R.string.grtrty)));
            answers.add(new Questions(getString(R.string.ewfghyrt), getString(R.string.grtrytr)));
            answers.add(new Questions(getString(R.string.rttfgdg), getString(R.string.thhy)));
            answers.add(new Questions(getString(R.string.retretert), getString(R.string.etert)));
            answers.add(new Questions(getString(R.string.htryyrty), getString(R.string.trrtyrty)));
            answers.add(new Questions(getString(R.string.rtert), getString(R.string.rtyyrt)));
            answers.add(new Questions(getString(R.string.werwer), getString(R.string.rewrew)));
            answers.add(new Questions(getString(R.string.reerttertre), getString(R.string.tetrytry)));
        }

    if(questionQuiz  == 4) {
        answers.add(new Questions(getString(R.string.greer), getString(R.string.ttryyffhgh)));
        answers.add(new Questions(getString(R.string.tttrghgfh), getString(R.string.rttreert)));
        answers.add(new Questions(getString(R.string.tretrtr), getString(R.string.eetertfdgf)));
        answers.add(new Questions(getString(R.string.ttrhty), getString(R.string.retrter)));
        answers.add(new Questions(getString(R.string.rteterthr), getString(R.string.tr)));
        answers.add(new Questions(getString(R.string.ttre), getString(R.string.retert)));
        answers.add(new Questions(getString(R.string.rtrtrt), getString(R.string.rreer)));
        answers.add(new Questions(getString(R.string.ettr), getString(R.string.rreetr)));
        answers.add(new Questions(getString(R.string.rterret), getString(R.string.rerertrte)));
        answers.add(new Questions(getString(R.string.erwrw), getString(R.string.refddfdf)));
    }
        if(questionQuiz  == 5) {
            answers.add(new Questions(getString(R.string.erwwre), getString(R.string.ewewrr)));
            answers.add(new Questions(getString(R.string.srerere), getString(R.string.rerere)));
            answers.add(new Questions(getString(R.string.ewrrw), getString(R.string.trtrrt)));
            answers.add(new Questions(getString(R.string.errere), getString(R.string.rererewew)));
            answers.add(new Questions(getString(R.string.ewrfgdf), getString(R.string.reerfff)));
            answers.add(new Questions(getString(R.string.reerre), getString(R.string.rereref)));
            answers.add(new Questions(getString(R.string.sddsds), getString(R.string.rereredsds)));
            answers.add(new Questions(getString(R.string.ttryyrt), getString(R.string.eewwe)));
            answers.add(new Questions(getString(R.string.dffrreer), getString(R.string.eerreer)));
            answers.add(new Questions(getString(R.string.rreerer), getString(R.string.rerereer)));
        }

        if(questionQuiz  == 6) {
            answers.add(new Questions(getString(R.string.sfdrfrefdfddf), getString(R.string.grtrt)));
            answers.add(new Questions(getString(R.string.eewwee), getString(R.string.freerrec)));
            answers.add(new Questions(getString(R.string.rerfdfdf), getString(R.string.weeffd)));
            answers.add(new Questions(getString(R.string.gtrtr), getString(R.string.trrt)));
            answers.add(new Questions(getString(R.string.dffddf), getString(R.string.frere)));
            answers.add(new Questions(getString(R.string.ggtrt), getString(R.string.frrtr)));
            answers.add(new Questions(getString(R.string.gfgddgf), getString(R.string.ferrtr)));
            answers.add(new Questions(getString(R.string.rtrsdds), getString(R.string.fdfdfd)));
            answers.add(new Questions(getString(R.string.trttrrt), getString(R.string.rrtr)));
            answers.add(new Questions(getString(R.string.dftrtr), getString(R.string.ggggf)));
        }

        if(questionQuiz  == 7) {
            answers.add(new Questions(getString(R.string.reert), getString(R.string.fgeert)));
            answers.add(new Questions(getString(R.string.gdgfgfgdf), getString(R.string.rreretter)));
            answers.add(new Questions(getString(R.string.gdfdfg), getString(R.string.grtrthg)));
            answers.add(new Questions(getString(R.string.fgddgfddgf), getString(R.string.ffdggf)));
            answers.add(new Questions(getString(R.string.greert), getString(R.string.ggfgh)));
            answers.add(new Questions(getString(R.string.ffdgdfgdfg), getString(R.string.dgffg)));
            answers.add(new Questions(getString(R.string.gfhgfgh), getString(R.string.sdfsfd)));
            answers.add(new Questions(getString(R.string.dfgfdgfdfg), getString(R.string.dfdssdf)));
            answers.add(new Questions(getString(R.string.fdsfdsdf), getString(R.string.hfhg)));
            answers.add(new Questions(getString(R.string.rerwere), getString(R.string.etrertrt)));
        }

        if(questionQuiz  == 8) {
            answers.add(new Questions(getString(R.string.reertert), getString(R.string.sffsf)));
            answers.add(new Questions(getString(R.string.hfgfgh), getString(R.string.sfdsdf)));
            answers.add(new Questions(getString(R.string.fwerwre), getString(R.string.gtreert)));
            answers.add(new Questions(getString(R.string.greertter), getString(R.string.geert)));
            answers.add(new Questions(getString(R.string.frwewerrwe), getString(R.string.trteter)));
            answers.add(new Questions(getString(R.string.rewrewrs), getString(R.string.rerewre)));
            answers.add(new Questions(getString(R.string.srwr), getString(R.string.fterert)));
            answers.add(new Questions(getString(R.string.eerertert), getString(R.string.frewrew)));
            answers.add(new Questions(getString(R.string.rewwrerwe), getString(R.string.ewerrew)));
            answers.add(new Questions(getString(R.string.wrerew), getString(R.string.werwerwe)));
        }

        if(questionQuiz  == 9) {
            answers.add(new Questions(getString(R.string.fddff), getString(R.string.freretret)));
            answers.add(new Questions(getString(R.string.ewewr), getString(R.string.rewrwe)));
            answers.add(new Questions(getString(R.string.yrytdw), getString(R.string.ewewewewe)));
            answers.add(new Questions(getString(R.string.ewewwewe), getString(R.string.rrereer)));
            answers.add(new Questions(getString(R.string.fderewerertr), getString(R.string.weewrrererefddf)));
            answers.add(new Questions(getString(R.string.reret), getString(R.string.rerretetrer)));
            answers.add(new Questions(getString(R.string.fertre), getString(R.string.sdefwwer)));
            answers.add(new Questions(getString(R.string.fsdf), getString(R.string.hrtryt)));
            answers.add(new Questions(getString(R.string.ereewwrer), getString(R.string.eert)));
            answers.add(new Questions(getString(R.string.fdfgg), getString(R.string.sdffdsdfs)));
        }
        if(questionQuiz  == 10) {
            answers.add(new Questions(getString(R.string.dffdwr), getString(R.string.rretertert)));
            answers.add(new Questions(getString(R.string.dssfsfd), getString(R.string.rereter)));
            answers.add(new Questions(getString(R.string.rertet), getString(R.string.fddfs)));
            answers.add(new Questions(getString(R.string.retyrttr), getString(R.string.rret)));
            answers.add(new Questions(getString(R.string.gfgrtr), getString(R.string.rtrteertert)));
            answers.add(new Questions(getString(R.string.ertrert), getString(R.string.ytyutyuy)));
            answers.add(new Questions(getString(R.string.retttre), getString(R.string.reetrretr)));
            answers.add(new Questions(getString(R.string.retreret), getString(R.string.rewwer)));
            answers.add(new Questions(getString(R.string.wrrwwre), getString(R.string.rettrtr)));
            answers.add(new Questions(getString(R.string.rrrew), getString(R.string.erwrerew)));
        }

        if(questionQuiz  == 11) {
            answers.add(new Questions(getString(R.string.erwrwe), getString(R.string.rwe)));
            answers.add(new Questions(getString(R.string.rteret), getString(R.string.rretdsdssas)));
            answers.add(new Questions(getString(R.string.fgrresd), getString(R.string.fqw)));
            answers.add(new Questions(getString(R.string.aaa), getString(R.string.wewer)));
            answers.add(new Questions(getString(R.string.weew), getString(R.string.wwwe)));
            answers.add(new Questions(getString(R.string.eweweweee), getString(R.string.eett)));
            answers.add(new Questions(getString(R.string.fewe), getString(R.string.fgty)));
            answers.add(new Questions(getString(R.string.ty), getString(R.string.fsfd)));
            answers.add(new Questions(getString(R.string.ewweew), getString(R.string.dsdf)));
            answers.add(new Questions(getString(R.string.ewr), getString(R.string.erw)));
        }

        if(questionQuiz  == 12) {
            answers.add(new Questions(getString(R.string.gdfgeeg), getString(R.string.rre)));
            answers.add(new Questions(getString(R.string.grggr), getString(R.string.reree)));
            answers.add(new Questions(getString(R.string.e), getString(R.string.fgrrg)));
            answers.add(new Questions(getString(R.string.gt), getString(R.string.tg)));
            answers.add(new Questions(getString(R.string.ererer), getString(R.string.fww)));
            answers.add(new Questions(getString(R.string.rgrrt), getString(R.string.gg)));
            answers.add(new Questions(getString(R.string.rtrgrg), getString(R.string.gr)));
            answers.add(new Questions(getString(R.string.ggr), getString(R.string.aqqd)));
            answers.add(new Questions(getString(R.string.fdssfsfd), getString(R.string.wesggf)));
            answers.add(new Questions(getString(R.string.sdrererer), getString(R.string.trgsdds)));
        }
        if(questionQuiz  == 13) {
            answers.add(new Questions(getString(R.string.frfsf), getString(R.string.errr)));
            answers.add(new Questions(getString(R.string.gfgddfg), getString(R.string.frggg)));
            answers.add(new Questions(getString(R.string.ffgfgv), getString(R.string.ffrrt)));
            answers.add(new Questions(getString(R.string.fddfgdf), getString(R.string.gfgg)));
            answers.add(new Questions(getString(R.string.rreerrere), getString(R.string.fwwe)));
            answers.add(new Questions(getString(R.string.rw), getString(R.string.frfeg)));
            answers.add(new Questions(getString(R.string.hdsd), getString(R.string.gtryh)));
            answers.add(new Questions(getString(R.string.sddsgg), getString(R.string.rertt)));
            answers.add(new Questions(getString(R.string.gsdsdd), getString(R.string.ggtrhtr)));
            answers.add(new Questions(getString(R.string.ffdfd), getString(R.string.dfdfdfg)));
        }

        if(questionQuiz == 14) {
            answers.add(new Questions(getString(R.string.sfdeterrt), getString(R.string.fsfg)));
            answers.add(new Questions(getString(R.string.grgregt), getString(R.string.rewggf)));
            answers.add(new Questions(getString(R.string.gtrg), getString(R.string.hrthh)));
            answers.add(new Questions(getString(R.string.fgtrrt), getString(R.string.fdgghhgr)));
            answers.add(new Questions(getString(R.string.grtrtr), getString(R.string.ghgffdf)));
            answers.add(new Questions(getString(R.string.trtrrterrte), getString(R.string.rtgdfdf)));
            answers.add(new Questions(getString(R.string.ewdsfd), getString(R.string.hthdfd)));
            answers.add(new Questions(getString(R.string.htyty), getString(R.string.ttrrttrf)));
            answers.add(new Questions(getString(R.string.fgg), getString(R.string.trtggf)));
            answers.add(new Questions(getString(R.string.trtrgfggf), getString(R.string.rrttffdfdfd)));
        }
        else if(questionQuiz == 15) {
            // Quiz 15 is reached through the else of the quiz 14 test; since the two values
            // exclude each other, this acts the same as a separate if.
            answers.add(new Questions(getString(R.string.gfg), getString(R.string.yytyty)));
            answers.add(new Questions(getString(R.string.trtrddf), getString(R.string.gfgfgf)));
            answers.add(new Questions(getString(R.string.rereerrer), getString(R.string.tyttyty)));
            answers.add(new Questions(getString(R.string.rttyhhhg), getString(R.string.trrtrt)));
            answers.add(new Questions(getString(R.string.rttgfgf), getString(R.string.erertfdfdg)));
            answers.add(new Questions(getString(R.string.rrred), getString(R.string.trggf)));
            answers.add(new Questions(getString(R.string.redfdg), getString(R.string.trrtfggf)));
            answers.add(new Questions(getString(R.string.rtrtggf), getString(R.string.rere)));
            answers.add(new Questions(getString(R.string.redsd), getString(R.string.ghh)));
            answers.add(new Questions(getString(R.string.eresdds), getString(R.string.fdfdfderer)));
            answers.add(new Questions(getString(R.string.rerefdfd), getString(R.string.fdrereer)));
        }

        if(questionQuiz == 16) {
            answers.add(new Questions(getString(R.string.dfgfgdgf), getString(R.string.fwewer)));
            answers.add(new Questions(getString(R.string.sferwewer), getString(R.string.rgreert)));
            answers.add(new Questions(getString(R.string.rrwrw), getString(R.string.grtrtweew)));
            answers.add(new Questions(getString(R.string.ewewre), getString(R.string.rewerw)));
            answers.add(new Questions(getString(R.string.ewewwewewe), getString(R.string.frerert)));
            answers.add(new Questions(getString(R.string.ferwwer), getString(R.string.rrteret)));
            answers.add(new Questions(getString(R.string.rereersrre), getString(R.string.sweewwe)));
            answers.add(new Questions(getString(R.string.rereere), getString(R.string.rerer)));
            answers.add(new Questions(getString(R.string.rewrer), getString(R.string.dsdssd)));
            answers.add(new Questions(getString(R.string.rrere), getString(R.string.rertter)));
        }
        if(questionQuiz == 17) {
            answers.add(new Questions(getString(R.string.ferwrew), getString(R.string.ewrwewre)));
            answers.add(new Questions(getString(R.string.ggtyry), getString(R.string.rrrwe)));
            answers.add(new Questions(getString(R.string.rgeretert), getString(R.string.eewweewweeew)));
            answers.add(new Questions(getString(R.string.ttr), getString(R.string.retret)));
            answers.add(new Questions(getString(R.string.retertwerewr), getString(R.string.rtretert)));
            answers.add(new Questions(getString(R.string.fddgfgdf), getString(R.string.retettr)));
            answers.add(new Questions(getString(R.string.wrw), getString(R.string.rtetr)));
            answers.add(new Questions(getString(R.string.ghhfh), getString(R.string.f)));
            answers.add(new Questions(getString(R.string.rrew), getString(R.string.frrte)));
            answers.add(new Questions(getString(R.string.trrytry), getString(R.string.reeter)));
        }
        if(questionQuiz == 18) {
            answers.add(new Questions(getString(R.string.rretert), getString(R.string.trrtyweew)));
            answers.add(new Questions(getString(R.string.gddgffg), getString(R.string.rtereteeww)));
            answers.add(new Questions(getString(R.string.gdgd), getString(R.string.wwrewer)));
            answers.add(new Questions(getString(R.string.gdfretert), getString(R.string.fwerer)));
            answers.add(new Questions(getString(R.string.retertrt), getString(R.string.dfggd)));
            answers.add(new Questions(getString(R.string.treert), getString(R.string.ttrytry)));
            answers.add(new Questions(getString(R.string.tyrytu), getString(R.string.gfert)));
            answers.add(new Questions(getString(R.string.fgrrte), getString(R.string.tertter)));
            answers.add(new Questions(getString(R.string.retrette), getString(R.string.htrtr)));
            answers.add(new Questions(getString(R.string.rrwerwe), getString(R.string.treertregfddfg)));
        }

        // The progress label and both Lottie views are lifted above the banner by the same bottom
        // margin, computed in pixels by getMarginBottom.
        info = findViewById(R.id.maintext);
        progress = findViewById(R.id.progress);

        // getMarginBottom adds extra spacing, chosen by screen size, to the adaptive banner height
        // and converts the sum to pixels.
        int marginProgressBottom = getMarginBottom();
        RelativeLayout.LayoutParams layoutParamsProgress = (RelativeLayout.LayoutParams) progress.getLayoutParams();
        layoutParamsProgress.setMargins(0, 0, 0,marginProgressBottom);
        progress.setLayoutParams(layoutParamsProgress);
        progress.requestLayout();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) thumb_up.getLayoutParams();
        layoutParams.setMargins(0, 0, 0,marginProgressBottom);
        thumb_up.setLayoutParams(layoutParams);
        thumb_up.requestLayout();

        // down is given the same LayoutParams object as thumb_up, so both animations sit at the
        // same margin.
        down.setLayoutParams(layoutParams);
        down.requestLayout();

        // The first card shows player one's text for entry 0. moveToNextQuestion shows later
        // entries as count advances.
        card.setText(answers.get(0).playerOneQuestion);
        // Both Lottie listeners end a result display the same way: they reveal nextBtn and one of
        // the two result views, then hide the animation. Only player two's guesses start these
        // animations.
        thumb_up.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // nextBtn appears only after the animation finishes, so player two cannot move on
                // while the result is still being shown.
                nextBtn.setVisibility(View.VISIBLE);
                // Language codes containing tr, fr, sv, pt, es or de use resultsInfo2, which has
                // the "ad" typeface. Every other code uses resultsInfo, with "che". For example
                // "de" shows resultsInfo2 and "en" shows resultsInfo.
                if (!currentLanguage.toLowerCase().contains("tr")
                        && !currentLanguage.toLowerCase().contains("fr") &&
                        !currentLanguage.toLowerCase().contains("sv") &&
                        !currentLanguage.toLowerCase().contains("pt") &&
                        !currentLanguage.toLowerCase().contains("es") &&
                        !currentLanguage.toLowerCase().contains("de"))
                    resultsInfo.setVisibility(View.VISIBLE);
                else
                   resultsInfo2.setVisibility(View.VISIBLE);
                thumb_up.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        down.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Same reveal as the thumb_up listener. The language list is the same, only in a
                // different order.
                nextBtn.setVisibility(View.VISIBLE);
                // For example "pt" shows resultsInfo2, while "it" contains none of the listed
                // codes and shows resultsInfo.
                if (!currentLanguage.toLowerCase().contains("tr")
                        && !currentLanguage.toLowerCase().contains("sv") &&
                        !currentLanguage.toLowerCase().contains("fr") &&
                        !currentLanguage.toLowerCase().contains("pt") &&
                        !currentLanguage.toLowerCase().contains("es") &&
                        !currentLanguage.toLowerCase().contains("de"))
                    resultsInfo.setVisibility(View.VISIBLE);
                else
                   resultsInfo2.setVisibility(View.VISIBLE);
                down.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // After a guess, nextBtn either ends the game or hides the result and asks the next
        // question. In half 2, the yes/no handlers do not advance the game themselves; this button
        // does.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // atEnd can already be true here if the end-of-game interstitial was dismissed or
                // failed while the result screen was still showing.
                if(atEnd) {
                    Intent nextActivity = new Intent(MainQuestions.this, End.class);
                    GetScore(score);
                    nextActivity.putExtra("score", score);
                    nextActivity.putExtra("age", playerTwosName);
                    nextActivity.putExtra("name", name);
                    MainQuestions.this.startActivity(nextActivity);
                } else {

                    // Returns the screen to question mode: result text and animations are hidden
                    // and the answer buttons and progress label return before the next card is
                    // set.
                    nextBtn.setVisibility(View.INVISIBLE);
                    resultsInfo.setVisibility(View.INVISIBLE);
                    resultsInfo2.setVisibility(View.INVISIBLE);
                    noBtn.setVisibility(View.VISIBLE);
                    yesBtn.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);

                    thumb_up.setVisibility(View.INVISIBLE);
                    down.setVisibility(View.INVISIBLE);

                    // Advances count and shows the next card for player two, or ends the round
                    // when count reaches 20.
                    moveToNextQuestion();
                }
            }
        });


        playersTurn = findViewById(R.id.playersTurn);
        // The typefaces come from the assets folder. createFromAsset fails if the named file is
        // missing from the package.
        Typeface gil = Typeface.createFromAsset(getAssets(),
                "fonts/gil.otf");
        Typeface ad = Typeface.createFromAsset(getAssets(),
                "fonts/ad.ttf");
        Typeface che = Typeface.createFromAsset(getAssets(),
                "fonts/che.ttf");
        progress.setTypeface(gil);
        startBtn.setTypeface(gil);
        nextBtn.setTypeface(gil);

        // Portuguese and Spanish yes/no labels use the gil typeface and a smaller size. All other
        // languages keep che at the layout size.
        if(currentLanguage.toLowerCase().contains("pt") || currentLanguage.toLowerCase().contains("es"))
        {
            yesBtn.setTypeface(gil);
            noBtn.setTypeface(gil);
            // getTextSize returns pixels, so the new size is also set in pixels. For example 60 px
            // becomes 35 px.
            float scale = yesBtn.getTextSize();
            yesBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale - 25);
            float scale2 = noBtn.getTextSize();
            noBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale2 - 25);
        }
        else
        {
            yesBtn.setTypeface(che);
            noBtn.setTypeface(che);
        }


        card.setTypeface(ad);
        playersTurn.setTypeface(gil);

        resultsInfo2.setTypeface(ad);
        resultsInfo.setTypeface(che);
        // Shown at the start of each half. Pressing it hides the turn and intro texts and reveals
        // the card, the progress label and the answer buttons.
        startBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                progress.setVisibility(View.VISIBLE);
                playersTurn.setVisibility(View.INVISIBLE);
                startBtn.setVisibility(View.INVISIBLE);
                info.setVisibility(View.INVISIBLE);
                noBtn.setVisibility(View.VISIBLE);
                yesBtn.setVisibility(View.VISIBLE);
                card.setVisibility(View.VISIBLE);

            }
        });

        // Yes is stored and compared as value 1, and No as value 2. The same handler records
        // player one's answers in half 1 and checks player two's guesses in half 2.
        yesBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clamping keeps the index inside the ten recorded answers. In half 1 count stays
                // at most 9, so slot count + 1 is at most 10; in half 2 it stays at most 19, so
                // slot count - 9 is at most 10.
                if (count > 9 && half != 2) {
                    count = 9;
                }
                if(count > 19 && half == 2)
                    count = 19;

                    // In half 1 count 0 writes playerOneAnswer1 and count 9 writes
                    // playerOneAnswer10, then the next card is shown at once, with no result
                    // screen.
                    if (half == 1) {
                        setPlayerOneAnswer(count + 1, 1);
                        moveToNextQuestion();
                    } else if (isPlayerOneAnswer(count - 9, 1)){
                        // In half 2, count 10 checks playerOneAnswer1. If player one answered Yes
                        // there (value 1), a Yes guess adds one point and plays the thumbs-up
                        // animation.
                        score++;

                        info.setVisibility(View.INVISIBLE);
                        noBtn.setVisibility(View.INVISIBLE);
                        yesBtn.setVisibility(View.INVISIBLE);
                        progress.setVisibility(View.INVISIBLE);
                        resultsInfo.setText(R.string.correct);
                        resultsInfo2.setText(R.string.correct);

                        thumb_up.setVisibility(View.VISIBLE);
                        thumb_up.playAnimation();

                    }

                    else {
                        // The wrong-guess text names player one by replacing the "Andy"
                        // placeholder; both result views get the same string.
                        String wrongText = getString(R.string.fewere).replace("Andy", name);
                        resultsInfo.setText(wrongText);
                        resultsInfo2.setText(wrongText);
                        info.setVisibility(View.INVISIBLE);
                        noBtn.setVisibility(View.INVISIBLE);
                        yesBtn.setVisibility(View.INVISIBLE);
                        progress.setVisibility(View.INVISIBLE);
                        down.setVisibility(View.VISIBLE);
                        down.playAnimation();
                    }

            }
        });
        // Mirror of the yes handler with value 2. A slot player one never set stays 0 and matches
        // neither button.
        noBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (count > 9 && half != 2)
                    count = 9;
                if(count > 19 && half == 2)
                    count = 19;
                // Half 1 stores a No answer for question count + 1 and advances straight away.
                if (half == 1) {
                    setPlayerOneAnswer(count + 1, 2);

                    moveToNextQuestion();
                } else if (isPlayerOneAnswer(count - 9, 2)) {
                    // A correct No guess uses its own success string, correct2, but the same
                    // thumbs-up animation.
                    score++;
                    info.setVisibility(View.INVISIBLE);
                    noBtn.setVisibility(View.INVISIBLE);
                    yesBtn.setVisibility(View.INVISIBLE);
                    progress.setVisibility(View.INVISIBLE);

                    resultsInfo.setText(R.string.correct2);

                    resultsInfo2.setText(R.string.correct2);
                    thumb_up.setVisibility(View.VISIBLE);
                    thumb_up.playAnimation();

                }
                    else

                {

                    info.setVisibility(View.INVISIBLE);
                    noBtn.setVisibility(View.INVISIBLE);
                    yesBtn.setVisibility(View.INVISIBLE);
                    progress.setVisibility(View.INVISIBLE);
                    // The wrong-guess text for No comes from a separate string resource, again
                    // with "Andy" replaced by player one's name.
                    String wrongText = getString(R.string.dssdsdsd).replace("Andy", name);
                    resultsInfo.setText(wrongText);
                    resultsInfo2.setText(wrongText);
                    down.setVisibility(View.VISIBLE);
                    down.playAnimation();
                }
            }

        });

        info.setTypeface(ad);
        startBtn.setVisibility(View.VISIBLE);
        info.setVisibility(View.VISIBLE);
        // The opening screen addresses player one through the "Andy" placeholder of the turn
        // string.
        String turnText = getString(R.string.turn).replace("Andy", name);
        playersTurn.setText(turnText);
        // The willthen string uses a "Bob" placeholder for player two, unlike the other strings,
        // which use "Andy".
        String bobText = getString(R.string.willthen).replace("Bob", playerTwosName);
        // The intro is the honsetly string followed directly by the personalised willthen text,
        // with no separator added.
        info.setText(getString(R.string.honsetly) + bobText);
    }



    /**
     * One quiz entry. playerOneQuestion holds the text player one sees in the first half. question
     * holds the text shown to player two, with "Andy" replaced by player one's name. The
     * constructor takes playerOneQuestion first.
     */
    public class Questions {
        public String question;
        String playerOneQuestion;

        /**
         * Arguments are stored in the order given: the first is player one's text and the second
         * is player two's text.
         */
        public Questions(String playerOneQuestion, String question)
        {
            this.playerOneQuestion = playerOneQuestion;
            this.question = question;
        }
    }


    /**
     * Maps answer slots 1 to 15 onto the separate fields. The handlers only ever use slots 1 to
     * 10.
     */
    public int getPlayerOneAnswer(int questionNumber)
    {
        switch (questionNumber){
            case 1: return playerOneAnswer1;
            case 2:return playerOneAnswer2;
            case 3:return playerOneAnswer3;
            case 4:return playerOneAnswer4;
            case 5:return playerOneAnswer5;
            case 6:return playerOneAnswer6;
            case 7:return playerOneAnswer7;
            case 8:return playerOneAnswer8;
            case 9:return playerOneAnswer9;
            case 10:return playerOneAnswer10;
            case 11:return playerOneAnswer11;
            case 12:return playerOneAnswer12;
            case 13:return playerOneAnswer13;
            case 14:return playerOneAnswer14;
            case 15:return playerOneAnswer15;
        }
        // Any number outside 1 to 15 returns 0, the same as an unanswered slot, so a comparison
        // with 1 or 2 fails.
        return 0;
    }
    /**
     * value is 1 for Yes and 2 for No, the same codes setPlayerOneAnswer stores from the button
     * handlers.
     */
    public boolean isPlayerOneAnswer(int number, int value)
    {
        // 1,2,3...15
        return getPlayerOneAnswer(number) == value;
    }
    /**
     * Numbers outside 1 to 15 match no case and change nothing.
     */
    public void setPlayerOneAnswer(int number, int value)
    {
        switch (number) {
            case 1:
                playerOneAnswer1 = value;
                break;
            case 2:
                playerOneAnswer2 = value;
                break;
            case 3:
                playerOneAnswer3 = value;
                break;
            case 4:
                playerOneAnswer4 = value;
                break;
            case 5:
                playerOneAnswer5 = value;
                break;
            case 6:
                playerOneAnswer6 = value;
                break;
            case 7:
                playerOneAnswer7 = value;
                break;
            case 8:
                playerOneAnswer8 = value;
                break;
            case 9:
                playerOneAnswer9 = value;
                break;
            case 10:
                playerOneAnswer10 = value;
                break;
            case 11:
                playerOneAnswer11 = value;
                break;
            case 12:
                playerOneAnswer12 = value;
                break;
            case 13:
                playerOneAnswer13 = value;
                break;
            case 14:
                playerOneAnswer14 = value;
                break;
            case 15:
                playerOneAnswer15 = value;
                break;

        }

    }

    public double scale;
    /**
     * Each slot holds 0 until player one answers, then 1 for Yes or 2 for No. Slot n belongs to
     * question n - 1 of the answers list.
     */
    public int playerOneAnswer1, playerOneAnswer2, playerOneAnswer3, playerOneAnswer4, playerOneAnswer5,
            playerOneAnswer6, playerOneAnswer7, playerOneAnswer8, playerOneAnswer9, playerOneAnswer10,
            playerOneAnswer11, playerOneAnswer12, playerOneAnswer13, playerOneAnswer14, playerOneAnswer15;

    /**
     * Holds the Questions entries of the selected quiz. Both halves read the same entries, with
     * different text fields.
     */
    public List<Questions> answers;
    /**
     * 1 during player one's answers and 2 from the handover onward; the yes/no handlers branch on
     * it.
     */
    public int half;
    public int questionQuiz;
    /**
     * Reset to 0 in onCreate and incremented once per correct guess in half 2, so it ranges from 0
     * to 10.
     */
    public int score;
    /**
     * Truncates the argument to an int and returns a random whole number inside a band fixed for
     * that value. Math.random gives [0, 1), so (int)(Math.random() * n) + b ranges from b to b + n
     * - 1.
     */
    public int GetScore(double probabilityPercentage)
    {
        // The cast drops any fraction, so 2.9 selects case 2. The callers pass the int score,
        // which is widened to double and cast back unchanged.
        switch ((int)probabilityPercentage) {
            case 1:
            {
               // Math.random() * 6 truncates to 0 through 5, giving 15 to 20.
               return  (int) (Math.random() * 6) + 15;

            }
            case 2:
            {
                // 0 through 15 plus 20 gives 20 to 35. Case 3 gives 38 to 42 in the same way.
                return (int) (Math.random() * 16) + 20;

            }
            case 3:
            {
                return (int) (Math.random() * 5) + 38;

            }
            case 5:
            {
                // The result of this call is discarded, and execution falls through to case 4.
                Math.random();
            }
            // falls through
            case 4:
                // Both 4 and 5 end here, giving 51 to 59.
                return (int) (Math.random() * 9) + 51;

            case 6:
            {
                // Math.random() * -2 lies in (-2, 0] and truncates toward zero to 0 or -1, so this
                // returns 66 or 67. Cases 7 to 14 give 70-72, 74-76, 76-79, 80-83, 82-86, 87-89,
                // 89-93 and 93-97.
                return (int) (Math.random() * (-2)) + 67;

            }
            case 7:
            {
                return (int) (Math.random() * 3) + 70;

            }
            case 8:
            {
                return (int) (Math.random() * 3) + 74;

            }
            case 9:
            {
                return (int) (Math.random() * 4) + 76;

            }
            case 10:
            {

                return (int) (Math.random() * 4) + 80;
            }
            case 11:
            {
                return (int) (Math.random() * 5) + 82;

            }
            case 12:
            {
                return (int) (Math.random() * 3) + 87;

            }
            case 13:
            {
                return (int) (Math.random() * 5) + 89;

            }
            case 14:
            {
                return (int) (Math.random() * 5) + 93;

            }
            case 15:
            {

                // Fifteen is the only value with a fixed result, with no random part.
                return 100;
            }

            default:
                // Any value that no case matches, including 0, 16 and negatives, lands here.
                // (int)(Math.random() * -5) is 0 to -4, so the result is 5 to 9.
                return (int)  (Math.random() *-5) +9;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_questions, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; every other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Advances the game by one step. count runs 0 to 9 while player one answers (half 1) and
     * reaches 10 at the handover to player two. It then runs 10 to 19 while player two guesses
     * (half 2) and reaches 20 at the end. The answers list is indexed by count in the first half
     * and by count - 10 in the second, so every quiz must hold at least 10 entries.
     */
    public void moveToNextQuestion()
    {
        // count is raised first, so the checks below see the new step. The value 10 marks the
        // handover and 20 marks the end.
        count++;
        Intent nextActivity;
        // Once atEnd is set, any further call opens End straight away.
        if (atEnd) {
            nextActivity = new Intent(MainQuestions.this, End.class);
            GetScore(score);
            nextActivity.putExtra("score",score );
            nextActivity.putExtra("age", playerTwosName);
            nextActivity.putExtra("name", name);
            startActivity(nextActivity);
        }
       // Reaching 20 ends the round. An interstitial is shown only when pro mode is off, the quiz
       // number is below 9 and the ad is ready; End then opens from onAdHidden or
       // onAdDisplayFailed.
       if (count == 20){
            atEnd = true;
            // interstitialAd is null in pro mode. Testing !proUnlocked first short-circuits before
            // isReady would be called on null.
            if (!proUnlocked && questionQuiz < 9 && interstitialAd.isReady()) {
                Analytics.trackEvent("EndAd");
                interstitialAd.showAd();
            }
            else {
                // Without an ad, "noAd" is recorded as true and End starts immediately with the
                // same extras the ad path uses.
                Analytics.trackEvent("NoEndAd");
                // This path writes "noAd" as true for the ended round; onCreate resets it to false
                // at the start of the next one.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainQuestions.this);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("noAd", true );
                editor.commit();
                nextActivity = new Intent(MainQuestions.this, End.class);
                GetScore(score);
                nextActivity.putExtra("score",score );
                nextActivity.putExtra("age", playerTwosName);
                nextActivity.putExtra("name", name);
                startActivity(nextActivity);
            }
        } else if (count == 10) {

           // The midway ad has the same conditions plus an explicit null check. The handover below
           // runs whether or not an ad is shown, and onAdHidden then only reloads, because atEnd
           // is still false.
           if (!proUnlocked && questionQuiz < 9 && interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd();
                Analytics.trackEvent("MidWayAdmob");

            }
            else {
               Analytics.trackEvent("NoMidwayAd");
            }
            Intent midwayIntent = new Intent(MainQuestions.this, End.class);
            midwayIntent.putExtra("name", name);
            // The turn text now names player two, while the respond text below names player one.
            String playersTurnText = getString(R.string.turn).replace("Andy", playerTwosName);
            playersTurn.setText(playersTurnText);

            String respondText = getString(R.string.respond).replace("Andy", name);

            info.setText(respondText);
            // From here on the yes/no handlers compare guesses instead of recording answers.
            half = 2;
            progress.setVisibility(View.GONE);
            // The label is reset to "1/10" for player two's first guess but stays hidden until
            // startBtn is pressed.
            progress.setText("1/10");
            startBtn.setVisibility(View.VISIBLE);
            info.setVisibility(View.VISIBLE);

            // The card now shows the second text of entry 0, with "Andy" replaced by player one's
            // name. The card and the yes/no buttons stay hidden until startBtn is pressed.
            String answerText = answers.get(0).question.replace("Andy", name);
            card.setText(answerText);
            yesBtn.setVisibility(View.INVISIBLE);
            noBtn.setVisibility(View.INVISIBLE);
            progress.setVisibility(View.INVISIBLE);
            card.setVisibility(View.INVISIBLE);
            playersTurn.setVisibility(View.VISIBLE);

        } else if (half == 1) {
            // In half 1, count 3 shows "4/10" and player one's text of entry 3.
            progress.setText((count + 1 ) + "/10");
            card.setText(answers.get(count).playerOneQuestion);
        } else {
            // In half 2, count 13 shows "4/10" and player two's text of entry 3, with "Andy"
            // replaced by player one's name.
            progress.setText((count - 10 + 1) + "/10");
            String answerText = answers.get(count - 10).question.replace("Andy", name);
            card.setText(answerText);
        }
    }

    public String getSecondResponseQuestion(int number)
    {
        return  "";
    }
  public void highlightAnswer(TextView question, int questionNumber, int playerAnswer)
  {
  }

    /**
     * Converts the window width from pixels to dp and asks the Google Mobile Ads library for an
     * anchored adaptive banner size at that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example 1080 px at density 2.625 gives 411 dp; the cast drops the fraction.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns a bottom margin in pixels: extra spacing chosen by the smallest screen side in dp,
     * plus the adaptive banner height, converted from dp at the end.
     */
    private int getMarginBottom() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        float density = displayMetrics.density;
        // The smaller side in dp works as the device's smallest width, so rotation does not change
        // which spacing is chosen.
        float smallestWidth = Math.min(width / density, height / density);

        // Extra spacing grows with the smallest screen width (in dp)
        int additional = 25;
        // Below 600 dp the extra is 25, from 600 dp it is 33, and from 720 dp it is 40. For
        // example a 411 dp phone gets 25.
        if(smallestWidth >= 720.0f)
            additional = 40;
        else if(smallestWidth >= 600.0f)
            additional = 33;

        // getHeight of the adaptive size is in dp, so it can be added to the dp spacing before
        // conversion.
        int adHeight = getAdSize().getHeight();
        int finalMargin = additional + adHeight;
        // applyDimension turns the dp total into pixels. For example 75 dp at density 2.625 is
        // 196.875, which the cast makes 196 px.
        finalMargin =(int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, finalMargin, getResources().getDisplayMetrics());
        return finalMargin;
    }

}
