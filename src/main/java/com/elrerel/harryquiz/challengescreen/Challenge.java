/*
 * Runs one timed quiz challenge. onCreate loads an inclusive range of question rows from the local
 * database, records each question's option 2 as its correct answer, and starts one countdown of 20
 * seconds per question for the whole challenge. showQuestion renders one position at a time: it
 * shuffles an unanswered question's options in place and highlights an earlier answer on revisits,
 * while listener classes move currentIndex and call back into it. The countdown is cancelled
 * whenever a question is being prepared and restarted from savedTimeLeft, so time already used
 * carries over between questions. When time runs out, showTimeUp replaces the quiz with the failed
 * result, and isPaused, set by the lifecycle methods, mutes sounds while the screen is stopped.
 */
package com.elrerel.harryquiz.challengescreen;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.challenge.ChallengeButtonListener;
import app.challenge.ChallengeImageCallback;
import app.challenge.ThirdOptionListener;
import app.challenge.ExitDialogListener;
import app.challenge.RetryDialogListener;

import app.quiz.AppUtils;
import app.quiz.QuizPreferences;

import c3.b_2;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrerel.harryquiz.R;

import data.DbConnectionHandler;

import data.QuizDatabase;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import model.Question;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import q2.h_2;
import q2.i_2;

import ui.click.ChallengeClickListener;
import ui.click.DialogClickListener;
import ui.click.FeedbackClickListener;
import ui.click.MenuClickListener;

import navigation.MainMenuClickListener;
import navigation.PreviousClickListener;

import z5.c0_2;
import z5.f0_2;
import z5.s_2;
import z5.v;
import z5.w_2;

/**
 * Its public fields are read and written directly by the animation listeners in this package, so
 * changing what a field means also changes their behaviour.
 */
public class Challenge extends AppCompatActivity{
    public MediaPlayer mediaPlayer;
    public ImageView challengeResult,tryAgainImg,kbcTitle,goToChallenges,goToMainMenu,prevImg,nextImg,qImg;

    public View bottomLayout,questionNumberCard,imageProgress;
    public TextView questionTxt,questionTxt2,optionTxt1,optionTxt2,optionTxt3,optionTxt4;
    public LinearLayout  questionTxtCardWithImg;


    public String challengePart;
    public LinearLayout loadingLayout,optionLayout1,optionLayout2,optionLayout3,optionLayout4,optionsLayout,
        questionOptionLayout,scoreCard,resultLayout;

    public TextView userScore;
    /**
     * Taken from the "challengeId" extra; together with challengePart it identifies the row whose
     * best score is updated when the challenge ends.
     */
    public int challengeId;
    /**
     * Static, so every instance shares it, and NextQuestionListener reads it as
     * Challenge.totalQuestions; it holds the number of rows the range query returned.
     */
    public static int totalQuestions;
    /**
     * Set in onStop and cleared in onResume; playSound checks it so tick sounds are not played
     * while the activity is stopped.
     */
    public boolean isPaused = false;

    /**
     * Last remaining time the countdown reported, in milliseconds; -1 means no tick has been
     * recorded yet, in which case startTimer uses timeLeft instead.
     */
    public long savedTimeLeft = -1;
    /**
     * Initial countdown length for the whole challenge, set once in onCreate; for example, 10
     * questions give 20 * 1000 * 10 = 200000 ms.
     */
    public long timeLeft;

    public CountDownTimer timer;

    public TextView challengeNumber,timerTxt,questionNumberTxt;
    public QuizDatabase databaseHelper;

    /**
     * Index into questions of the question on screen; listeners change it and pass it to
     * showQuestion.
     */
    public int currentIndex = 0;

    /**
     * Gate for the render block of showQuestion: it is set true for text-only questions, checked,
     * then reset to false at the end of rendering so the next call goes through the loading step
     * again.
     */
    public boolean optionsShown = false;

    /**
     * The option text the user chose for each question, null until answered; a non-null entry
     * makes the next button visible in showQuestion.
     */
    public String[] userAnswers;
    /**
     * Correct option text per question, copied from option 2 before any shuffle, so it stays valid
     * after the options are reordered on screen.
     */
    public String[] correctAnswers;
    /**
     * Highest position whose options have been shuffled; positions below it count as already seen
     * and only get their earlier answer highlighted.
     */
    public int maxQuestionViewed = 0;

    public ArrayList questions;

    public QuizPreferences settings;

    public x2.a_2 interstitialAd;

    /**
     * Binds the views, sets the orientation and the optional banner, loads the challenge's
     * questions and answers, and shows the first question. The click listeners are attached last,
     * so by the time any of them can fire, questions, answers and the timer are already set up.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challange);

        questionTxt = findViewById(R.id.questionTxt);
        questionTxt2 = findViewById(R.id.questionTxt2);
        optionTxt1 = findViewById(R.id.option_txt_1);
        optionTxt2 = findViewById(R.id.option_txt_2);
        optionTxt3 = findViewById(R.id.option_txt_3);
        optionTxt4 = findViewById(R.id.option_txt_4);

        optionLayout1 = findViewById(R.id.optionLayout1);
        optionLayout2 = findViewById(R.id.optionLayout2);
        optionLayout3 = findViewById(R.id.optionLayout3);
        optionLayout4 = findViewById(R.id.optionLayout4);

        timerTxt = findViewById(R.id.timerTxt);

        optionsLayout = findViewById(R.id.optionsLayout);
        optionsLayout.setVisibility(View.VISIBLE);

        questionNumberCard = findViewById(R.id.questionNumberCard);
        questionTxtCardWithImg = findViewById(R.id.questionTxtCardWithImg);
        questionNumberTxt = findViewById(R.id.questionNumberTxt);

        loadingLayout = findViewById(R.id.loadingLayout);
        userScore = findViewById(R.id.userScore);
        resultLayout = findViewById(R.id.resultLayout);

        goToChallenges = findViewById(R.id.goToChallenges);
        goToMainMenu = findViewById(R.id.goToMainMenu);
        prevImg = findViewById(R.id.prevImg);
        nextImg = findViewById(R.id.nextImg);

        bottomLayout = findViewById(R.id.bottom_layout);
        bottomLayout.setVisibility(View.VISIBLE);

        resultLayout.setVisibility(View.GONE);
        questionNumberCard.setVisibility(View.VISIBLE);
        optionsLayout.setVisibility(View.VISIBLE);
        databaseHelper = new QuizDatabase(getApplicationContext());
        prevImg.setVisibility(View.INVISIBLE);
        nextImg.setVisibility(View.INVISIBLE);

        kbcTitle = findViewById(R.id.kbcTitle);
        scoreCard = findViewById(R.id.scoreCard);
        qImg = findViewById(R.id.qImg);
        imageProgress = findViewById(R.id.imageProgress);

        questionOptionLayout = findViewById(R.id.questionOptionLayout);

        challengeNumber = findViewById(R.id.challengeNumber);

        challengeResult = findViewById(R.id.challengeResult);
        tryAgainImg = findViewById(R.id.tryAgainImg);

        settings = new QuizPreferences(getApplicationContext());

        // Requests the first interstitial early so it may be ready by the time the result screen
        // is reached.
        loadInterstitialAd();


        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Challenge");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "Challenge.java");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW,bundle);

        DbConnectionHandler dbConnectionHandler = new DbConnectionHandler(getApplicationContext());

        // Orientation comes from the stored setting: portrait when isDefaultOrientation is true,
        // landscape otherwise.
        if(settings.isDefaultOrientation()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


        // The banner is added only for non-premium users and only when the current configuration
        // is portrait.
        if(!settings.isPremiumUser() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            FrameLayout adContainerView = findViewById(R.id.ad_view_container);
            h_2 adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner_ad_id));
            adContainerView.addView(adView);

            adView.setAdSize(AppUtils.getAdSize(this));

            q2.e_2.a_2 builder1 = new q2.e_2.a_2();

            q2.e_2 adRequest1 = new q2.e_2(builder1);
            adView.a(adRequest1);

        }

        Intent intent = getIntent();
        Bundle extras = intent.getExtras() ;
        // Throws if the activity was started without extras, since every value below comes from
        // them.
        Objects.requireNonNull(extras);
        challengeId = extras.getInt("challengeId");

        // Both bounds are inclusive in the query below; for example, 11 and 20 select question ids
        // 11 through 20.
        int startingRange = intent.getExtras().getInt("startingRange");
        int endingRange = intent.getExtras().getInt("endingRange");
        challengeNumber.setText(getString(R.string.challengeWithNo,challengeId));
        challengePart = intent.getExtras().getString("part");

        Bundle eventParams = new Bundle();
        eventParams.putString("Challenge_part_name",challengePart);
        FirebaseAnalytics.getInstance(this).logEvent("Challenge_played",eventParams);

        Log.d("Challenge","starting range : "+startingRange+" Ending range : "+endingRange);

        Log.d("ChallengeActivity", "In GetQuestions");
        QuizDatabase questionDatabase = (QuizDatabase) dbConnectionHandler.dbHelper;
        Log.d("DatabaseHelper", "IN NEW QUESTION SELECTIOn");
        ArrayList questionList = new ArrayList<>();
        // No ORDER BY is given, so questions are shown in whatever order the database returns the
        // rows.
        Cursor cursor = questionDatabase.getReadableDatabase()
                .rawQuery("SELECT * FROM harry_questions WHERE (question_id >= " + startingRange + " AND question_id<=" + endingRange + ");",
                null);
        while (cursor.moveToNext()) {
            // The first column holds the id as text and is parsed to an int; columns 1 to 6, 8 and
            // 9 go to the Question constructor in that order.
            int questionId = Integer.parseInt(cursor.getString(0));
            String column1 = cursor.getString(1);
            String column2 = cursor.getString(2);
            String column3 = cursor.getString(3);
            String column4 = cursor.getString(4);
            String column5 = cursor.getString(5);
            String column6 = cursor.getString(6);
            cursor.getString(7);
            String column8 = cursor.getString(8);
            String column9 = cursor.getString(9);
            Question question = new Question(questionId, column1, column2, column3, column4, column5, column6, column8, column9);
            questionList.add(question);
            Log.d("DatabaseHelper", "Selected Question ID : " + question.getId());
        }
        cursor.close();
        questions = questionList;
        totalQuestions = questionList.size();
        correctAnswers = new String[totalQuestions];

        // One shared budget of 20 seconds per question, in milliseconds, for the whole challenge
        // rather than a separate timer per question.
        timeLeft = 20 * 1000 * totalQuestions;
        // showQuestion below cancels this at once; no tick can run before onCreate returns, so
        // savedTimeLeft is still -1 and any restart begins from the full timeLeft.
        startTimer();

        for(int i =0;i<questions.size();i++){
            Log.d("Challenge",i+" Got Questions Are : " +
                    ((Question)questions.get(i)).getQuestion() + "status : "+((Question)questions.get(i)).status);

            // Option 2 as loaded is taken as the correct answer; it is captured here because
            // showQuestion later rewrites the options in shuffled order.
            correctAnswers[i] = ((Question)questions.get(i)).getOption2();
        }
        totalQuestions = questions.size();


        currentIndex = 0;
        userAnswers = new String[totalQuestions];

        //Initially all answers will be null, since user has not answered any question.
        for(int i=0;i<totalQuestions;i++){
            userAnswers[i] = null;
        }

        // Shows position 0. For a text-only question this also restarts the countdown, while an
        // image question waits for its image with the timer stopped.
        showQuestion(currentIndex);

        // One toUp animation instance is shared by all four option listeners.
        Animation toUp = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.to_up);

        optionLayout1.setOnClickListener(new ExitDialogListener(this, toUp,0));


        optionLayout2.setOnClickListener(new RetryDialogListener(this, toUp,0));

        optionLayout3.setOnClickListener(new ThirdOptionListener(this,toUp));

        optionLayout4.setOnClickListener(new ChallengeButtonListener(this,toUp,0));

        goToChallenges.setOnClickListener(new FeedbackClickListener(this,1));

        prevImg.setOnClickListener(new PreviousClickListener(this, 2));

        nextImg.setOnClickListener(new ChallengeClickListener(this,1));

        goToMainMenu.setOnClickListener(new MainMenuClickListener(this, 2));

        tryAgainImg.setOnClickListener(new MenuClickListener(this,1));


    }

    /**
     * Static so the countdown's onFinish can call it with the enclosing activity. It drops the
     * timer reference, since that countdown has already finished, hides the question, options,
     * score, timer and bottom bar, and shows the result layout with the failed image in kbcTitle.
     */
    public static void showTimeUp(Challenge challenge) {
        challenge.timer = null;
        challenge.questionNumberCard.setVisibility(View.GONE);
        challenge.questionTxtCardWithImg.setVisibility(View.GONE);
        challenge.optionsLayout.setVisibility(View.GONE);
        challenge.scoreCard.setVisibility(View.GONE);
        challenge.kbcTitle.setImageDrawable(ContextCompat.getDrawable(challenge,R.drawable.challenge_failed));
        challenge.resultLayout.setVisibility(View.VISIBLE);
        challenge.findViewById(R.id.timerLayout).setVisibility(View.GONE);
        challenge.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
    }

    /**
     * Restores the default background on all four rows so a highlight from the previous question
     * does not carry over.
     */
    public final void resetOptionBackgrounds() {
        optionLayout1.setBackground(ContextCompat.getDrawable(this,R.drawable.gradient_option));
        optionLayout2.setBackground(ContextCompat.getDrawable(this,R.drawable.gradient_option));
        optionLayout3.setBackground(ContextCompat.getDrawable(this,R.drawable.gradient_option));
        optionLayout4.setBackground(ContextCompat.getDrawable(this,R.drawable.gradient_option));
    }

    /**
     * Finds which displayed option text equals the saved answer for this position and gives that
     * row the orange background. With no answer yet, equals against null fails for all four, the
     * index stays -1 and nothing is highlighted. For example, options {A, B, C, D} with saved
     * answer C give index 2 and optionLayout3. The loop does not stop at a match, so if two
     * options had the same text, the later one would be highlighted.
     */
    public final void highlightUserAnswer(int position){

        String[] options = new String[4];
        options[0] = ((Question)questions.get(position)).getOption1();
        options[1] = ((Question)questions.get(position)).getOption2();
        options[2] = ((Question)questions.get(position)).getOption3();
        options[3] = ((Question)questions.get(position)).getOption4();
        int userOptionIndex = -1;

        for(int i=0;i<=3;i++){
            if(options[i].equals(userAnswers[position])){
                Log.d("Challenge","User Option Index is : "+ i);
                userOptionIndex = i;
            }
        }
        switch(userOptionIndex) {
            case 0:
                optionLayout1.setBackground(ContextCompat.getDrawable(this, R.drawable.orange_gradient));
                break;
            case 1:
                optionLayout2.setBackground(ContextCompat.getDrawable(this, R.drawable.orange_gradient));
                break;
            case 2:
                optionLayout3.setBackground(ContextCompat.getDrawable(this, R.drawable.orange_gradient));
                break;
            case 3:
                optionLayout4.setBackground(ContextCompat.getDrawable(this, R.drawable.orange_gradient));
                break;
            default:
                break;
        }

    }

    /**
     * Asks for a new interstitial asynchronously. The anonymous callback's t stores the received
     * object in interstitialAd and p clears it. NextQuestionListener shows one only when the field
     * is non-null, then calls this method again for the next completion.
     */
    public final void loadInterstitialAd() {
        String interstitialAdUnit = getString(R.string.interstitial_ad_id) ;
        q2.e_2 adRequest = new q2.e_2(new q2.e_2.a_2());
        x2.a_2.a(this,interstitialAdUnit,adRequest, new b_2() {
            @Override
            public void t(Object interstitialAd) {
                Challenge.this.interstitialAd = (x2.a_2) interstitialAd;
            }

            @Override
            public void p(i_2 error) {
                Challenge.this.interstitialAd = null;

            }
        });
    }

    /**
     * Two-step renderer. With a network connection it first cancels the countdown and switches to
     * the loading layout. A question with an image URL starts an image load and returns with the
     * loading layout still visible and the timer stopped. A text-only question sets optionsShown,
     * so the render block below runs in the same call. If optionsShown is already true on entry,
     * the loading step is skipped and the question is rendered directly.
     */
    public final void showQuestion(int position) {

        if (new AppUtils(getApplicationContext()).isNetworkAvailable()) {

            findViewById(R.id.infoTxt).setVisibility(View.VISIBLE);

            // Stopping here keeps time from running while the question or its image is prepared;
            // startTimer at the end of rendering resumes from savedTimeLeft.
            cancelTimer();
            Log.d("Challenge","Correct answer is "+((Question)questions.get(position)).getOption2());


            loadingLayout.setVisibility(View.VISIBLE);
            questionOptionLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            questionNumberTxt.setVisibility(View.GONE);
            questionNumberCard.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);

            if (!optionsShown) {

                try {
                    questionTxtCardWithImg.setVisibility(View.GONE);
                }catch(Exception e){
                    Log.d("Challenge","Exception in CheckForImageQuestion : "+e);
                }


                // An empty URL marks a text-only question.
                if (!((Question)questions.get(position)).getImageUrl().equals("")) {

                    questionTxtCardWithImg = findViewById(R.id.questionTxtCardWithImg);
                    loadingLayout.setVisibility(View.VISIBLE);
                    questionTxt2.setVisibility(View.VISIBLE);
                    questionTxt.setVisibility(View.GONE);

                    w_2 requestCreator;



                    requestCreator = s_2.d().e(((Question)questions.get(position)).getImageUrl());
                    // The same target either receives the cached bitmap at once or shows its
                    // loading state while a request is queued.
                    ChallengeImageCallback imageTarget = new ChallengeImageCallback(this,position);
                    long started = System.nanoTime();
                    f0_2.a();
                    v.a_2 requestData = requestCreator.b;
                    if (requestData.a == null && requestData.b == 0) {
                        // Nothing to load: cancel any pending request for this target
                        requestCreator.a.a(imageTarget);
                        imageTarget.showImageLoading();
                    } else {
                        v request = requestCreator.a(started);
                        String requestKey = f0_2.b(request);
                        Bitmap bitmap;
                        if (d.a_2.c(0) && (bitmap = requestCreator.a.f(requestKey)) != null) {
                            // Image already in the memory cache
                            requestCreator.a.a(imageTarget);
                            imageTarget.b(bitmap);
                        } else {
                            imageTarget.showImageLoading();
                            c0_2 targetAction = new c0_2(requestCreator.a, imageTarget, request, requestKey);
                            requestCreator.a.c(targetAction);
                        }
                    }
                }else{

                    optionsShown = true;
                    //If there is no image in question, there is no need to load one, so the question can be shown right away.
                    qImg.setVisibility(View.GONE);
                    questionTxtCardWithImg = findViewById(R.id.questionTxtCardWithImg);
                    questionTxt2.setVisibility(View.GONE);
                    questionTxt.setVisibility(View.VISIBLE);
                    Log.d("Challenge","Question is non image question: ");

                }
            }
            // Render block: reached in the same call for text-only questions, or whenever
            // optionsShown was already true on entry.
            if (optionsShown) {
                questionOptionLayout.setVisibility(View.VISIBLE);
                questionNumberCard.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                //Reset option background
                resetOptionBackgrounds();
                // Switches the next button to the submit icon on the last question.
                updateNextButtonIcon();

                optionLayout1.setClickable(true);
                optionLayout2.setClickable(true);
                optionLayout3.setClickable(true);
                optionLayout4.setClickable(true);


                Log.d("Challenge","Position :  "+position+"Max question viewed : "+maxQuestionViewed);

                Animation toUp = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.to_up);

                // An answered question can move on, so the next button is shown whichever branch
                // below runs.
                if(userAnswers[position] != null){
                    nextImg.setVisibility(View.VISIBLE);
                    nextImg.startAnimation(toUp);
                }

                // Revisiting a question below the furthest one shuffled: its options keep their
                // earlier order and the saved answer is highlighted. For example, after reaching
                // index 3 and going back to 2, 2 < 3 takes this branch.
                if (position < maxQuestionViewed) {
                    highlightUserAnswer(position);

                    nextImg.setVisibility(View.VISIBLE);
                    nextImg.startAnimation(toUp);
                }else{
                    Log.d("Challenge","Shuffling : ");
                    // At or beyond the furthest position, an answered question keeps its order. An
                    // unanswered one is shuffled, becomes the new furthest position, and hides
                    // next until it is answered. Because the check is on the answer, an unanswered
                    // question at the furthest position is shuffled again each time it is shown.
                    if(userAnswers[position] != null){
                        nextImg.setVisibility(View.VISIBLE);
                    }else {
                        String[] options = {((Question)questions.get(position)).getOption1(), ((Question)questions.get(position)).getOption2(), ((Question)questions.get(position)).getOption3(), ((Question)questions.get(position)).getOption4()};
                        // Arrays.asList is backed by the array, so shuffling the list reorders it
                        // before the options are written back.
                        Collections.shuffle(Arrays.asList(options));
                        ((Question)questions.get(position)).setOption1(options[0]);
                        ((Question)questions.get(position)).setOption2(options[1]);
                        ((Question)questions.get(position)).setOption3(options[2]);
                        ((Question)questions.get(position)).setOption4(options[3]);
                        maxQuestionViewed = position;
                        nextImg.setVisibility(View.INVISIBLE);
                    }
                    // Right after a fresh shuffle there is no saved answer, so nothing is
                    // highlighted; for an answered question the saved choice is marked.
                    highlightUserAnswer(position);
                }

                // Uses currentIndex rather than position, so it relies on callers passing
                // currentIndex, as onCreate and both question listeners do; index 0 of 10 passes 1
                // and 10 as the format arguments.
                questionNumberTxt.setText(getString(R.string.questionNumber,currentIndex+1,totalQuestions));
                questionNumberTxt.setVisibility(View.VISIBLE);

                questionTxt.setText(((Question)questions.get(position)).getQuestion());
                questionTxt2.setText(((Question)questions.get(position)).getQuestion());

                optionTxt1.setText(((Question)questions.get(position)).getOption1());
                optionTxt2.setText(((Question)questions.get(position)).getOption2());
                optionTxt3.setText(((Question)questions.get(position)).getOption3());
                optionTxt4.setText(((Question)questions.get(position)).getOption4());

                Animation toRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_right_from_out);
                Animation toLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.to_left_from_out);
                Animation toBottom = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.to_bottom);

                // The first question has no previous one, so the back button is hidden there.
                if (position == 0) {
                    prevImg.setVisibility(View.INVISIBLE);
                } else {
                    prevImg.setVisibility(View.VISIBLE);
                    prevImg.startAnimation(toUp);
                }

                questionNumberCard.startAnimation(toBottom);

                questionTxtCardWithImg.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.VISIBLE);
                questionTxtCardWithImg.startAnimation(toRight);
                optionsLayout.startAnimation(toLeft);
                // Resumes the shared countdown from savedTimeLeft now that the question is on
                // screen.
                startTimer();
                // Cleared so the next call starts with the loading step again.
                optionsShown = false;
            }
        } else {
            showNoNetwork();
        }

    }

    /**
     * Plays a raw sound when the "sound" preference (default true) is on and the activity is not
     * stopped. The previous player is released first, so at most one MediaPlayer is held, and
     * onDestroy releases it. A new player is created on every call, for example once per tick in
     * the last seconds.
     */
    public final void playSound(int resId) {
        boolean isSoundEnabled = getApplicationContext()
                .getSharedPreferences("Harry_Quiz_prefs", Context.MODE_PRIVATE)
                .getBoolean("sound", true);

        if (isSoundEnabled && !isPaused) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(getApplicationContext(), resId);
            mediaPlayer.start();
        }
    }

    public final void updateNextButtonIcon() {
        // The last index is totalQuestions - 1; with 10 questions, index 9 turns next into submit.
        if (currentIndex == totalQuestions - 1) {
            nextImg.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.submit));
        } else {
            nextImg.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.next));
        }
    }

    /**
     * Builds a fresh countdown on each call, ticking every 1000 ms. The caller must cancel any
     * running one first, as showQuestion does through cancelTimer, or two countdowns would tick at
     * once.
     */
    public final void startTimer(){
        if(savedTimeLeft != -1){
            timeLeft = savedTimeLeft;
            Log.d("Challenge","Starting Timer from previous pos : "+timeLeft);
        }
        timer = new CountDownTimer(timeLeft, 1000){
            // 1000 = 1 second interval
            public void onTick(long millisUntilFinished) {
                // The tick sound plays once per tick in the final 11 seconds.
                if(millisUntilFinished <= 11000){
                    playSound(R.raw.tick_sound);
                }
                // Saved on every tick, so a restart after cancelTimer continues from the last
                // reported time, losing at most the part of a second since that tick.
                savedTimeLeft = millisUntilFinished;
                // For example, 200000 ms is 200 s, shown as 3 minutes and 20 seconds.
                long minutes = (millisUntilFinished / 1000)/ 60;
                long seconds = (millisUntilFinished / 1000)% 60;
                timerTxt.setText(getString(R.string.timeFormat,minutes,seconds));
            }
            public void onFinish() {
                timer.cancel();
                timerTxt.setText(getString(R.string.timeZero));
               showTimeUp(Challenge.this);
            }
        }.start() ;
    }

    /**
     * Stops the countdown while the exit dialog is open. The dialog cannot be dismissed with back
     * or an outside tap, so leaving it goes through the yes or no listeners. Its own banner loads
     * under the same premium and portrait condition as the screen banner.
     */
    @Override
    public final void onBackPressed()
    {
        cancelTimer();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.exit_dailogue, null);

        ImageView yes_btn = view.findViewById(R.id.yes);
        ImageView no_btn = view.findViewById(R.id.no);
        AdView ad = view.findViewById(R.id.adView);

        if(!settings.isPremiumUser() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ad.setVisibility(View.VISIBLE);

            q2.e_2.a_2 builder1 = new q2.e_2.a_2();

            q2.e_2 adRequest1 = new q2.e_2(builder1);
            ad.a(adRequest1);

        }else{
            ad.setVisibility(View.GONE);
        }
        builder.setView(view);
        final Dialog dialogExit = builder.create();
        dialogExit.setCancelable(false);
        // The transparent background is set only when the dialog has a window.
        if (dialogExit.getWindow() != null) {
            dialogExit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialogExit.show();


        yes_btn.setOnClickListener(new DialogClickListener(this, 1));

        no_btn.setOnClickListener(new ChallengeButtonListener(this, dialogExit, 1));

    }

    /**
     * Reuses the loading layout as a no-network panel: its progress bar is hidden, its text
     * replaced and the retry image shown.
     */
    public final void showNoNetwork() {
        findViewById(R.id.infoTxt).setVisibility(View.GONE);
        questionNumberCard.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        questionOptionLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.progressBar).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.loadingText)).setText("No network ....Please connect to internet");
        tryAgainImg.setVisibility(View.VISIBLE);

    }

    /**
     * Calling it when no timer is running does nothing; clearing the field records that no
     * countdown is active.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("Challenge","Timer is : "+timer);
        isPaused = false;
    }

    /**
     * Marks the activity as stopped so playSound stays silent; the countdown itself is not touched
     * here.
     */
    @Override
    public final void onStop() {
        super.onStop();
        isPaused = true;
    }

    /**
     * Releases the last player created by playSound.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
