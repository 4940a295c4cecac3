/*
 * Runs the quiz play screen and is the QuizView that QuizController drives: the controller's calls
 * decide which layouts appear, and option taps go back to the controller's checkAnswer together
 * with the shuffled correct answer. After an answer, showResultAnimation plays an exit animation
 * and then picks the next screen by mode, and animateToNextQuestion finally asks the controller
 * for another question. One CountDownTimer, held in the companion object, counts 30 seconds for
 * each question, and timeLeftMs keeps the last remaining time so that dialogs and ads can pause
 * the clock and resume it. Coins in QuizPreferences gate skip, 50/50, extra time and moving on
 * after a wrong answer, and lives are used once coins run short. onCreate fills every view field
 * before it builds the controller and calls loadNextQuestion, because the callbacks dereference
 * those fields with !!.
 */
package com.elrerel.harryquiz.playscreen

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import c3.b_2
import ui.click.DialogClickListener
import ui.click.MenuClickListener
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.elrerel.harryquiz.R
import com.elrerel.harryquiz.homepage.MainActivity
import app.dialog.GetCoinsDialog
import app.dialog.MilestoneDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import data.QuizDatabase
import app.challenge.ExitDialogListener
import app.challenge.RetryDialogListener
import model.Question
import q2.i_2
import app.quiz.playscreen.ClearAnimationListener
import app.quiz.playscreen.ShowOptionsAnimationListener

import app.quiz.playscreen.DelayedPlayAction
import app.quiz.playscreen.FiftyFiftyAnimationListener
import app.quiz.playscreen.FullscreenAdCallback
import app.quiz.playscreen.HideContinueAnimationListener
import app.quiz.playscreen.HideLifeAnimationListener
import app.quiz.playscreen.NextQuestionAnimationListener
import app.quiz.playscreen.QuestionLoadCallback
import app.quiz.playscreen.QuizController
import app.quiz.playscreen.QuizView
import app.quiz.playscreen.StartLifeAnimationListener
import app.quiz.playscreen.ThirtySecondsAnimationListener
import app.billing.PurchaseFlowLauncher
import app.billing.PurchaseUpdateListener
import app.quiz.playscreen.RewardEarnedListener
import app.quiz.AppUtils
import app.quiz.QuizPreferences
import java.util.ArrayList
import java.util.Collections
import java.util.Random
import z5.s_2

/**
 * onCreate registers this instance as the click listener for every tappable view, so onClick tells
 * the taps apart only by view id.
 */
class PlayActivity : AppCompatActivity(), View.OnClickListener , QuizView{
    var questionTxt: TextView? = null
    var questionTxt2: TextView? = null
    var option1Txt: TextView? = null
    var option2Txt: TextView? = null
    var option3Txt: TextView? = null
    var option4Txt: TextView? = null
    lateinit var option1Layout: LinearLayout
    lateinit var option2Layout: LinearLayout
    lateinit var option3Layout: LinearLayout
    lateinit var option4Layout: LinearLayout
    var timerTxt: TextView? = null
    /**
     * Holds the four option strings in their shuffled, on-screen order, so index i matches
     * option(i+1)Txt, option(i+1)Layout and option(i+1)Card; showWrongAnswer and
     * pickRandomOptionView depend on that mapping, and reading it before the first revealQuestion
     * throws.
     */
    lateinit var optionsArray: ArrayList<String>
    /**
     * revealQuestion always takes option2 of the question as this value, before shuffling moves it
     * to a random slot.
     */
    var correctAnswer: String? = null
    @JvmField var gamePrefs: QuizPreferences? = null
    lateinit var optionsLayout: LinearLayout
    @JvmField var questionCard: View? = null
    lateinit var gameStatsHeaderLayout: LinearLayout
    var timerLayout: LinearLayout? = null
    @JvmField var congratsImage: ImageView? = null
    lateinit var nextQuestionImg: ImageView
    lateinit var skipQuestion: ImageView
    lateinit var fiftyFiftyImg: ImageView
    var questionImg: ImageView? = null
    var statLevel: TextView? = null
    var statScore: TextView? = null
    var statCoins: TextView? = null
    var option1Card: CardView? = null
    var option2Card: CardView? = null
    var option3Card: CardView? = null
    var option4Card: CardView? = null
    lateinit var continueImg: ImageView
    lateinit var doubleRewardImg: ImageView
    @JvmField var animationView: LottieAnimationView? = null
    @JvmField var animationView2: LottieAnimationView? = null
    var handler: Handler? = null
    /**
     * Holds the tapped option's text; mode 0 of showResultAnimation compares it to correctAnswer
     * by string equality, so two options with identical text would both count as right.
     */
    var selectedAnswer: String? = null

    var mediaPlayer: MediaPlayer? = null
    @JvmField var congratsLayout: LinearLayout? = null
    @JvmField var questionOptionLayout: LinearLayout? = null
    var loadingLayout: LinearLayout? = null
    lateinit var lifeLayout: LinearLayout
    /**
     * Set by onStop and cleared by onResume; playSound stays silent while it is true.
     */
    var isPaused = false
    /**
     * Lets the shake warning start once on entering the last 16 seconds, instead of restarting on
     * every one-second tick.
     */
    var isTimerWarning = false
    lateinit var extraTimerImage: ImageView
    var currentQuestion: Question? = null
    var lifeImage: ImageView? = null
    lateinit var reportQuestion: TextView
    var fullscreenAd: c3.a_2? = null
    @JvmField var rewardAd: c3.a_2? = null
    /**
     * Written in mode 0 of showResultAnimation; the next-question tap reads it to decide whether
     * to take 20 coins.
     */
    var lastAnswerCorrect = false
    /**
     * When true, the next button leaves for MainActivity instead of loading another question.
     */
    var isGameOver = false
    var interstitialAd: x2.a_2? = null
    lateinit var watchAd:ImageView
    var gameCompleteLayout: LinearLayout? = null
    lateinit  var tryAgainImg:ImageView
    /**
     * Set by GameTimer.onFinish and cleared in showQuestion; while set, the next tap charges no
     * coins and goes straight to animateToNextQuestion.
     */
    var isTimeUp = false
    /**
     * Set by a skip and cleared in showQuestion; animateToNextQuestion then delays its animations
     * by 1000 ms and hides the next button.
     */
    var isSkipped = false
    @JvmField var gameController: QuizController? = null
    @JvmField var database: QuizDatabase? = null
     var lifeCountTxt:TextView? = null
    /**
     * Pause in milliseconds before each delayed follow-up (feedback, lock-out, timer resume), so a
     * coloured result stays visible for one second.
     */
    val feedbackDelayMs = 1000
    @JvmField val TAG = "PlayActivity"
    @JvmField val questionTimeMs = 30_000L
    /**
     * Replaced with millisUntilFinished on every tick; startTimer(timeLeftMs) uses it to resume
     * after a dialog or ad.
     */
    @JvmField var timeLeftMs: Long = -100
     /**
      * Draws 1 to 4 uniformly and returns that card, or null when the draw hits the correct
      * answer's slot. Example: answer at index 2 gives answerIndex + 1 = 3, so a draw of 3 returns
      * null and a draw of 1 returns option1Card. If correctAnswer is not in optionsArray, indexOf
      * gives -1, the comparison value is 0 and any card can be returned.
      */
     fun pickRandomOptionView(): CardView? {
        Log.d(TAG, "in random option layout")
        var randomOptionLayout: CardView? = null
        val answerIndex = optionsArray.indexOf(correctAnswer)
        Log.d(TAG, "Answer index : $answerIndex")
        val r = Random()
        val randomInt = r.nextInt(4) + 1
        Log.d(TAG, "Random int : $randomInt")
        if (randomInt == (answerIndex + 1)) {
            Log.d(TAG, "Same number was came as answer layout : ")
        } else {

            when (randomInt) {
                1 -> randomOptionLayout= option1Card
                2 -> randomOptionLayout= option2Card
                3 -> randomOptionLayout= option3Card
                4 -> randomOptionLayout= option4Card
            }
        }
        return randomOptionLayout
    }

    /**
     * Sends a request with the interstitial id; the t callback casts its result and stores it in
     * interstitialAd, and the p callback clears it. The field stays null until a callback runs.
     */
    fun loadInterstitialAd() {
        val adRequest = q2.e_2(q2.e_2.a_2())
        x2.a_2.a(this, getString(R.string.interstitial_ad_id), adRequest,
            object : b_2() {
                override fun t(interstitialAdd: Any) {
                    interstitialAd = interstitialAdd as x2.a_2
                }

                override fun p(ad: i_2) {
                    interstitialAd = null
                }
            })
    }

    /**
     * Same request pattern with the reward id, filling rewardAd; the doubleRewards tap calls it
     * again when rewardAd is still null.
     */
    fun loadRewardAd() {
        val adRequest = q2.e_2(q2.e_2.a_2())
        c3.a_2.a(this, getString(R.string.reward_ad_id), adRequest,
            object : b_2() {
                override fun p(adError: i_2) {
                    Log.d(TAG, adError.toString())
                    rewardAd = null
                }

                override fun t(rewardedAd: Any) {
                    rewardAd = rewardedAd as c3.a_2
                    Log.d(TAG, "Ad was loaded.")
                }
            })
    }

    /**
     * Starts a request only while fullscreenAd is null; t stores the result and p clears it, and
     * showFullscreenAd calls this again after each use or failure.
     */
    fun loadFullscreenAd() {
        if (fullscreenAd == null) {
            val adRequest = q2.e_2(q2.e_2.a_2())
            c3.a_2.a(this, getString(R.string.reward_ad_id), adRequest,
                object : b_2() {
                    override fun p(error: i_2) {
                        Log.d(TAG, error.toString())
                        fullscreenAd = null
                    }

                    override fun t(ad: Any) {
                        fullscreenAd = ad as c3.a_2
                        Log.d(TAG, "Ad was loaded.")
                    }
                })
        }
    }

    /**
     * Turns a loaded question into the visible screen: it picks the answer, shuffles the options,
     * resets backgrounds, animates the layouts in and starts a fresh 30-second timer. showQuestion
     * calls it directly when the question has no image URL.
     */
    fun revealQuestion(question: Question) {

        //Shake watch ad button when coins are low
        if (gamePrefs!!.coins <= 20) {
            // Uses <= 20, so exactly 20 coins still shakes the watch-ad button.
            watchAd.startAnimation(AnimationUtils.loadAnimation(applicationContext, R.anim.shake))
        } else {
            try {
                watchAd.clearAnimation()
            } catch (whoops: Exception) {
                Log.d(TAG, "Exception in AnimateCoins : $whoops")
            }
        }
        //Set View Visibility
        questionOptionLayout!!.visibility = View.VISIBLE
        timerLayout!!.visibility = View.VISIBLE
        gameStatsHeaderLayout.visibility = View.VISIBLE
        loadingLayout!!.visibility = View.GONE
        questionCard!!.visibility = View.VISIBLE

        //Set TextViews
        correctAnswer = question.option2
        // A new list is built for each question and shuffled in place, so the answer's slot
        // changes from question to question.
        optionsArray = arrayListOf(question.option1, question.option2, question.option3, question.option4)
        Collections.shuffle(optionsArray)
        questionTxt!!.text = question.questionText
        questionTxt2!!.text = question.questionText
        // Slot i of the shuffled list goes to TextView i+1; option taps read these texts back, so
        // the two must stay in step.
        option1Txt!!.text = optionsArray[0]
        option2Txt!!.text = optionsArray[1]
        option3Txt!!.text = optionsArray[2]
        option4Txt!!.text = optionsArray[3]
        //Set Layout Background To Default
        option1Layout.background = ContextCompat.getDrawable(this, R.drawable.gradient_option)
        option2Layout.background = ContextCompat.getDrawable(this, R.drawable.gradient_option)
        option3Layout.background = ContextCompat.getDrawable(this, R.drawable.gradient_option)
        option4Layout.background = ContextCompat.getDrawable(this, R.drawable.gradient_option)
        //Animations
        val fromRightAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_right_from_out)
        val fromLeftAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_left_from_out)
        val fromUpAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_bottom)
        val fromDownAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_up)
        //return options and question from right
        optionsLayout.visibility = View.VISIBLE
        questionCard!!.startAnimation(fromRightAnim)
        optionsLayout.startAnimation(fromLeftAnim)
        //return stats header from top and timer from botton
        timerLayout!!.visibility = View.VISIBLE
        timerLayout!!.startAnimation(fromDownAnim)
        gameStatsHeaderLayout.visibility = View.VISIBLE
        gameStatsHeaderLayout.startAnimation(fromUpAnim)
        //off the visibility of next button
        congratsImage!!.visibility = View.VISIBLE
        nextQuestionImg.visibility = View.GONE
        reportQuestion.visibility=View.GONE
        //Make options layout visible
        option1Card!!.visibility= View.VISIBLE
        option2Card!!.visibility=View.VISIBLE
        option3Card!!.visibility=View.VISIBLE
        option4Card!!.visibility=View.VISIBLE
        //Make fifty fifty coin enabled
        fiftyFiftyImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fifty_fifty_image))
        //restart timer
        startTimer( questionTimeMs)
        }

    /**
     * Plays the mode 0 exit animation, then switches to the game-over image and the main-menu
     * button; isGameOver makes the next tap leave for MainActivity.
     */
    override fun onLockedOut() {
        showResultAnimation(0)
        isGameOver = true
        congratsImage!!.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.game_over))
        nextQuestionImg.visibility = View.VISIBLE
        reportQuestion.visibility = View.VISIBLE
        nextQuestionImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.go_to_main_menu))
    }

    /**
     * Paints the tapped option green and shows the next button; one second later DelayedPlayAction
     * runs with streakBonus. The image is set right after posting, so it shows before the delayed
     * action runs.
     */
    override fun showAnswerFeedback(selectedView: View, streakBonus: Boolean) {
        nextQuestionImg.visibility = View.VISIBLE
        reportQuestion.visibility=View.VISIBLE
        nextQuestionImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.next_question))
        selectedView.setBackgroundColor(ContextCompat.getColor(this, R.color.popUpGreenLessDark))
        handler!!.postDelayed(DelayedPlayAction(this, streakBonus),feedbackDelayMs.toLong())
        congratsImage!!.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.correct_answer_decorated))
    }

    /**
     * Applies the requested orientation, then adds a banner only for non-premium users whose
     * configuration in effect is portrait. Each call adds one more AdView to the container.
     */
    override fun applyOrientation(orientation: Int) {
        requestedOrientation = orientation
        //Set Banner Ad
        if (!gamePrefs!!.isPremiumUser && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val adContainer = findViewById<FrameLayout>(R.id.ad_view_container)
            val adView = AdView(this)
            adView.setAdUnitId(getString(R.string.banner_ad_id))
            adContainer.addView(adView)
            adView.setAdSize(AppUtils.getAdSize(this))
            val b = q2.e_2(q2.e_2.a_2())
            adView.a(b)
        }
    }
    
    /**
     * The correctAnswer parameter shadows the field, and the green highlight is placed at that
     * value's index in optionsArray. Three outcomes follow: with 20 or more coins the next button
     * appears, and the 20-coin charge comes on that tap. Below 20 coins with lives left, one life
     * is spent. Otherwise the game ends. Example: 15 coins and 2 lives spend a life, leaving 1.
     */
    override fun showWrongAnswer(selectedView: View, correctAnswer:String) {
        val index = optionsArray.indexOf(correctAnswer)
        when (index) {
            0 -> option1Layout.setBackgroundColor(ContextCompat.getColor(this, R.color.popUpGreenLessDark))
            1 -> option2Layout.setBackgroundColor(ContextCompat.getColor(this, R.color.popUpGreenLessDark))
            2 -> option3Layout.setBackgroundColor(ContextCompat.getColor(this, R.color.popUpGreenLessDark))
            3 -> option4Layout.setBackgroundColor(ContextCompat.getColor(this, R.color.popUpGreenLessDark))
        }
        selectedView.setBackgroundColor(ContextCompat.getColor(this, R.color.popUpRed))
        if (gamePrefs!!.coins >= 20) {
            nextQuestionImg.visibility = View.VISIBLE
            reportQuestion.visibility=View.VISIBLE
            nextQuestionImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.next_question_wrong))
            congratsImage!!.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.wrong_answer_decorated_2))
            // Waits one second so the colours stay visible before the mode 0 exit animation hides
            // the options.
            handler!!.postDelayed({ showResultAnimation(0) },feedbackDelayMs.toLong())
        } else {
            if (gamePrefs!!.lifes > 0) {
                showLivesRemaining()
            } else {
                handler!!.postDelayed({ onLockedOut() },feedbackDelayMs.toLong())
                // Set at once rather than in the delayed onLockedOut, so a tap on the now-visible
                // button during the delay already goes to the menu.
                isGameOver = true
                gameController!!.lockOutUntilLater()
                congratsImage!!.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.game_over))
                nextQuestionImg.visibility = View.VISIBLE
                reportQuestion.visibility = View.GONE
                nextQuestionImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.go_to_main_menu))
            }
        }
    }


    /**
     * Shows a non-cancelable exit dialog instead of calling super, so Back alone never closes the
     * screen; only the yes and no buttons dismiss it. The banner inside loads only for non-premium
     * users in portrait.
     */
    override fun onBackPressed() {
        val dialogBuilder = AlertDialog.Builder(this)
        val layoutView = layoutInflater.inflate(R.layout.exit_dailogue, null)
        val yesBtn = layoutView.findViewById<ImageView>(R.id.yes)
        val noBtn = layoutView.findViewById<ImageView>(R.id.no)
        val adView = layoutView.findViewById<AdView>(R.id.adView)
        if (!gamePrefs!!.isPremiumUser && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            adView.visibility = View.VISIBLE
            val b = q2.e_2(q2.e_2.a_2())
            adView.a(b)
        } else {
            adView.visibility = View.GONE
        }
        dialogBuilder.setView(layoutView)
        val alertDialog = dialogBuilder.create()
        alertDialog.setCancelable(false)
        if (alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alertDialog.show()
        yesBtn.setOnClickListener( ExitDialogListener(alertDialog, this, 1))
        noBtn.setOnClickListener (MenuClickListener(alertDialog, 4))
    }

//OnOptionClick
override fun onClick(v: View) {
    // Dispatches every registered tap by view id.
    when (v.id) {
    // Each option branch reads the text shown in that slot and hands the question, the correct
    // answer, that text and the tapped layout v to the controller's checkAnswer.
    R.id.optionLayout1 -> {
    selectedAnswer = option1Txt!!.text.toString()
    gameController!!.checkAnswer(currentQuestion!!, correctAnswer!!, selectedAnswer!!, v)
    playSound(R.raw.click_sound)}
    R.id.optionLayout2 -> {
    selectedAnswer = option2Txt!!.text.toString()
    gameController!!.checkAnswer(currentQuestion!!, correctAnswer!!, selectedAnswer!!, v)
    playSound(R.raw.click_sound)}
    R.id.optionLayout3 -> {
    selectedAnswer = option3Txt!!.text.toString()
    gameController!!.checkAnswer(currentQuestion!!, correctAnswer!!, selectedAnswer!!, v)
    playSound(R.raw.click_sound)}
    R.id.optionLayout4 -> {
    selectedAnswer = option4Txt!!.text.toString()
    gameController!!.checkAnswer(currentQuestion!!, correctAnswer!!, selectedAnswer!!, v)
    playSound(R.raw.click_sound)}


    R.id.nextQuestionImg -> {
    // Blocks repeat taps while the exit animation runs; showQuestion makes the button clickable
    // again.
    nextQuestionImg.isClickable = false
    if (isGameOver) {
    //If next button has go to main menu option then go to menu activity
    val i = Intent(this@PlayActivity, MainActivity::class.java)
    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    startActivity(i)
    finish()
    return
    }

    //Else go to Next Question
    if (!lastAnswerCorrect && !isTimeUp) {
    gamePrefs!!.deductCoins(20)
    Log.d(TAG, "User attempted question" + isTimeUp)
    }
    //Get animations
    if (!isTimeUp) {
    nextQuestionImg.isClickable = false
    val toDownAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_bottom_and_out)
    val toUpAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_up_and_out)
    congratsImage!!.startAnimation(toUpAnim)
    nextQuestionImg.startAnimation(toDownAnim)
    // The same Animation object is started on both the button and the report text.
    reportQuestion.startAnimation(toDownAnim)
    toUpAnim.setAnimationListener(NextQuestionAnimationListener(this))
    playSound(R.raw.click_sound)
    doubleRewardImg.visibility = View.GONE
    if (countDownTimer != null) {
    countDownTimer!!.cancel()
    }
    } else {
    animateToNextQuestion()
    }
    }

    // Needs at least 15 coins. The loop draws pairs until it has two different cards that are not
    // the answer's card. Example: with the answer in slot 1, the pairs (2,2) and (3,null) are both
    // drawn again, while (4,2) is accepted. FiftyFiftyAnimationListener receives both cards once
    // the button's exit animation ends.
    R.id.fifty_fifty -> {
    if (gamePrefs!!.coins >= 15) {
    playSound(R.raw.click_sound)
    skipQuestion.isClickable = false
    var hideLayout1 = pickRandomOptionView()
    var hideLayout2 = pickRandomOptionView()
    // Both are drawn again until they are two different cards; a null pick (the answer's card)
    // is drawn again too.
    while (hideLayout1 == hideLayout2 || hideLayout1 == null || hideLayout2 == null) {
    hideLayout2 = pickRandomOptionView()
    hideLayout1 = pickRandomOptionView()
    }
    val fiftyFiftyAnimator = AnimationUtils.loadAnimation(applicationContext, R.anim.to_bottom_and_out)
    fiftyFiftyImg.startAnimation(fiftyFiftyAnimator)
    fiftyFiftyAnimator.setAnimationListener(FiftyFiftyAnimationListener(hideLayout1, hideLayout2, this))
    } else {
    showNoCoinsDialog()
    }
    }

    // Needs at least 10 coins; the 10 coins are taken in mode 1 of showResultAnimation when the
    // exit animation ends, and the clock and inputs stop at once.
    R.id.skipQuestion -> {
    if (gamePrefs!!.coins >= 10) {
    playSound(R.raw.click_sound)
    isSkipped = true
    nextQuestionImg.visibility = View.GONE
    showResultAnimation(1)
    cancelTimer()
    lockInputs()
    } else {
    showNoCoinsDialog()
    }
    }

    // Continues after a level clear: it hides both LottieAnimationView layers, animates the image
    // and button out, and lets HideContinueAnimationListener go on.
    R.id.continueImg -> {
    val toUpAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_up_and_out)
    val toDownAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_bottom_and_out)
    animationView!!.visibility = View.GONE
    animationView2!!.visibility = View.GONE
    congratsImage!!.startAnimation(toUpAnim)
    continueImg.startAnimation(toDownAnim)
    toUpAnim.setAnimationListener(HideContinueAnimationListener(this))
    continueImg.isClickable = false
    doubleRewardImg.visibility = View.GONE
    }

    // Needs at least 10 coins; ThirtySecondsAnimationListener acts when the slide-out animation
    // ends.
    R.id.extraTimerImg -> {
    if (gamePrefs!!.coins >= 10) {
    val toRightAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_right)
    extraTimerImage.startAnimation(toRightAnim)
    toRightAnim.setAnimationListener(ThirtySecondsAnimationListener(this))
    // The extra-time cost is taken immediately, before the animation ends, and refreshStats then
    // refreshes the display.
    gamePrefs!!.addCoins(-10)
    extraTimerImage.isClickable = false
    gameController!!.refreshStats()
    playSound(R.raw.click_sound)
    } else {
    showNoCoinsDialog()
    }
    }

    // Builds a send intent with the question id and text and opens a chooser. It starts from
    // applicationContext, which is not an activity context, so FLAG_ACTIVITY_NEW_TASK is needed.
    R.id.reportQuestionTxt -> {
    val question = currentQuestion
    if (question != null) {
    val i2 = Intent(Intent.ACTION_SEND)
    i2.putExtra(Intent.EXTRA_EMAIL, arrayOf("quiz.feedback@mail.example"))
    try {
    i2.putExtra(Intent.EXTRA_SUBJECT, "Feedback On Question For Harry Quiz : Question ID " + question.id)
    i2.putExtra(Intent.EXTRA_TEXT, "The Following Question may be wrong, And its need to be verified \n \n" + "Question : " + question.questionText)
    i2.type = "message/rfc822"
    val b = Intent.createChooser(i2, "Choose an E-mail Client")
    try {
    i2.setPackage("com.google.android.gm")
    } catch (e: Exception) {
    Log.d("AppUtils", "Unable to set google mail as default client :")
    }
    b.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    applicationContext.startActivity(b)
    } catch (ignored: Exception) {
    Log.d("AppUtils", "Exception in Report Question : $ignored")
    }
    }
    }

    // Reuses the exit dialog layout with a different message; yes goes to RetryDialogListener and
    // no to DialogClickListener, and the banner loads only for non-premium users in portrait.
    R.id.watch_ad_tv -> {
    val dialogBuilder1 = AlertDialog.Builder(this)
    val viewLayout = layoutInflater.inflate(R.layout.exit_dailogue, null)
    val yesBtn1 = viewLayout.findViewById<ImageView>(R.id.yes)
    val noBtn2 = viewLayout.findViewById<ImageView>(R.id.no)
    val messageTxt = viewLayout.findViewById<TextView>(R.id.tv_message)
    messageTxt.setText(R.string.show_video_ad_msg)
    //Set Ad
    val adView2 = viewLayout.findViewById<AdView>(R.id.adView)
    if (!gamePrefs!!.isPremiumUser && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
    adView2.visibility = View.VISIBLE
    val b = q2.e_2(q2.e_2.a_2())
    adView2.a(b)
    } else {
    adView2.visibility = View.GONE
    }
    dialogBuilder1.setView(viewLayout)
    val alertDialog1 = dialogBuilder1.create()
    alertDialog1.setCancelable(false)
    if (alertDialog1.window != null) {
    alertDialog1.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    alertDialog1.show()
    yesBtn1.setOnClickListener(RetryDialogListener(alertDialog1, this, 1))
    noBtn2.setOnClickListener(DialogClickListener(alertDialog1, 5))
    }

    // With rewardAd loaded, it calls b with FullscreenAdCallback and c with
    // PurchaseUpdateListener; otherwise it starts a new load and shows a toast, so a later tap may
    // find one ready.
    R.id.doubleRewards -> if (rewardAd != null) {
    rewardAd!!.b(FullscreenAdCallback(this))
    rewardAd!!.c(this, PurchaseUpdateListener(this))
    } else {
    loadRewardAd()
    Toast.makeText(this, getString(R.string.noAdMessage), Toast.LENGTH_LONG).show()
    }

    // Shows the loading state, then loads the next question if AppUtils reports a network, or
    // falls back to showOffline.
    R.id.tryAgainImg -> {
    loadingLayout!!.visibility = View.VISIBLE
    tryAgainImg.visibility = View.VISIBLE
    questionOptionLayout!!.visibility = View.GONE
    timerLayout!!.visibility = View.GONE
    gameStatsHeaderLayout.visibility = View.GONE
    findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    findViewById<TextView>(R.id.loadingText).text = "Connecting Please Wait..."

    val appUtility = AppUtils(applicationContext)
    if (appUtility.isNetworkAvailable()) {
    gameController!!.loadNextQuestion()
    tryAgainImg.visibility = View.GONE
    } else {
    showOffline()
    }
    }

    // Clears every preference held by the controller's quiz, sets column1 to null where it is '1',
    // then restarts MainActivity with CLEAR_TOP and finishes this screen.
    R.id.resetTxt -> {
    val prefs = gameController!!.quiz!!.prefs
    val editor = prefs.edit()
    editor.clear()
    editor.apply()
    editor.commit()
    val db = gameController!!.database.writableDatabase
    val cursor = db.rawQuery("UPDATE harry_questions SET column1=null WHERE column1 ='1';", null)
    while (cursor.moveToNext()) {
    Log.d("DatabaseHelper", cursor.getString(0) + " Set To : empty")
    }
    cursor.close()
    val i3 = Intent(gameController!!.context, MainActivity::class.java)
    i3.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    gameController!!.context.startActivity(i3)
    (gameController!!.context as PlayActivity).finish()
    }
    }
}

/**
 * Sets up the screen in a fixed order: views, QuizPreferences, Handler, ad loads and click
 * listeners, then the controller. The first question is requested last, so every field it may
 * touch is already set.
 */
@SuppressLint("SourceLockedOrientationActivity")
override fun onCreate(savedInstanceState: Bundle?) {

super.onCreate(savedInstanceState)
setContentView(R.layout.activity_play)

questionTxt = findViewById(R.id.questionTxt)
questionTxt2 = findViewById(R.id.questionTxt2)
option1Txt = findViewById(R.id.option_txt_1)
option2Txt = findViewById(R.id.option_txt_2)
option3Txt = findViewById(R.id.option_txt_3)
option4Txt = findViewById(R.id.option_txt_4)

option1Layout = findViewById(R.id.optionLayout1)
option2Layout = findViewById(R.id.optionLayout2)
option3Layout = findViewById(R.id.optionLayout3)
option4Layout = findViewById(R.id.optionLayout4)
timerTxt = findViewById(R.id.timerTxt)

// Built before any listener is registered, because every coin check in onClick reads it.
gamePrefs = QuizPreferences(applicationContext)
optionsLayout = findViewById(R.id.optionsLayout)
questionCard = findViewById(R.id.questionTxtCardWithImg)
gameStatsHeaderLayout = findViewById(R.id.stat_layout)
timerLayout = findViewById(R.id.timer_layout)
congratsImage = findViewById(R.id.congratsImage)
nextQuestionImg = findViewById(R.id.nextQuestionImg)
skipQuestion = findViewById(R.id.skipQuestion)
fiftyFiftyImg = findViewById(R.id.fifty_fifty)
questionImg = findViewById(R.id.qImg)

optionsLayout.visibility = View.VISIBLE
statLevel = findViewById(R.id.stat_level)
statScore = findViewById(R.id.stat_score)

statCoins = findViewById(R.id.stat_coins)

option1Card = findViewById(R.id.option_1_card)
option2Card = findViewById(R.id.option_2_card)
option3Card = findViewById(R.id.option_3_card)
option4Card = findViewById(R.id.option_4_card)

continueImg = findViewById(R.id.continueImg)
doubleRewardImg = findViewById(R.id.doubleRewards)

// The no-argument Handler binds to the current thread's looper, here the main thread, so every
// postDelayed action runs on the UI thread.
handler = Handler()
animationView = findViewById(R.id.animation_view)
animationView2 = findViewById(R.id.animation_view2)

loadingLayout = findViewById(R.id.loadingLayout)
lifeLayout = findViewById(R.id.lifeLayout)
lifeCountTxt = findViewById(R.id.remainingLifeTxt)

lifeLayout.visibility = View.GONE
questionOptionLayout = findViewById(R.id.questionOptionLayout)
congratsLayout = findViewById(R.id.congratsLayout)
extraTimerImage = findViewById(R.id.extraTimerImg)
lifeImage = findViewById(R.id.lifeImage)
reportQuestion = findViewById(R.id.reportQuestionTxt)
watchAd= findViewById(R.id.watch_ad_tv)
tryAgainImg = findViewById(R.id.tryAgainImg)
tryAgainImg.visibility = View.GONE
gameCompleteLayout = findViewById(R.id.gameCompleteLayout)
// Kept as a local, since it is only ever used as a click source.
val resetTxt = findViewById<TextView>(R.id.resetTxt)



//Load Ads
loadFullscreenAd()
loadRewardAd()



//Set Options Event
database = QuizDatabase(this)
option1Layout.setOnClickListener(this)
option2Layout.setOnClickListener(this)
option3Layout.setOnClickListener(this)
option4Layout.setOnClickListener(this)

//Next Question
nextQuestionImg.setOnClickListener(this)
skipQuestion.setOnClickListener(this)
fiftyFiftyImg.setOnClickListener(this)
continueImg.setOnClickListener(this)
extraTimerImage.setOnClickListener(this)
reportQuestion.setOnClickListener(this)
watchAd.setOnClickListener(this)
doubleRewardImg.setOnClickListener(this)
tryAgainImg.setOnClickListener(this)
resetTxt.setOnClickListener(this)



//Load Ads
loadInterstitialAd()
loadFullscreenAd()
loadRewardAd()

//Start First Question
// Construct the controller and start gameplay.
gameController = QuizController(this, gamePrefs, this, database!!)
// isDefaultOrientation true selects portrait, false selects landscape.
val orientation = if (gameController!!.quiz!!.isDefaultOrientation) {
ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}
else {
ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}
// quizView is this activity, because the controller was built with this as its view, so this
// reaches applyOrientation above.
gameController!!.view.applyOrientation(orientation)
// Requests the first question; its callbacks use the fields filled above.
gameController!!.loadNextQuestion()

//Firebase Event
val params = Bundle()
// Logs a screen_view analytics event carrying these two names.
params.putString("screen_name", "PlayActivity")
params.putString("screen_class", "PlayActivity.java")
FirebaseAnalytics.getInstance(this).logEvent("screen_view", params)
}


/**
 * Makes the life image visible with the drawable chosen by the caller.
 */
override fun showLifeImage(resId: Int) {
lifeImage!!.visibility = View.VISIBLE
lifeImage!!.setImageDrawable(ContextCompat.getDrawable(this, resId))
}

/**
 * Hides the play layouts and pops up the time-over image with the next button. When the pop-up
 * ends, scheduleResume restarts the clock from timeLeftMs.
 */
override fun showNotEnoughCoins() {
gameStatsHeaderLayout.visibility = View.GONE
timerLayout!!.visibility = View.GONE
congratsLayout!!.visibility = View.VISIBLE
questionOptionLayout!!.visibility = View.GONE

//change congrats image to times up
congratsImage!!.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.times_over))
nextQuestionImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.next_question))
nextQuestionImg.visibility = View.VISIBLE
reportQuestion.visibility = View.VISIBLE
val popUpAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.pop_up)
congratsImage!!.startAnimation(popUpAnim)
nextQuestionImg.visibility = View.VISIBLE
popUpAnim.setAnimationListener(object : Animation.AnimationListener {
override fun onAnimationStart(animation: Animation) {}
override fun onAnimationEnd(animation: Animation) {
congratsImage!!.setAnimation(null)
scheduleResume()
}

override fun onAnimationRepeat(animation: Animation) {}
})
}

/**
 * Resets the per-question flags and hides every play layout behind the loading layout. With an
 * image URL, the image loads into questionImg, and QuestionLoadCallback receives this and the
 * question; without one, revealQuestion runs at once. TextUtils.isEmpty treats both null and "" as
 * no image.
 */
override fun showQuestion(question: Question) {
nextQuestionImg.isClickable = true
isTimeUp = false
isSkipped = false
currentQuestion = question
// Refreshes the stats header before the new question shows.
gameController!!.refreshStats()
// The loading layout stays up, and the question views stay hidden, until revealQuestion runs.
loadingLayout!!.visibility = View.VISIBLE

//Set View Visibility
doubleRewardImg.visibility = View.GONE
optionsLayout.visibility = View.GONE
timerLayout!!.visibility = View.GONE
gameStatsHeaderLayout.visibility = View.GONE
congratsLayout!!.visibility = View.GONE
questionCard!!.visibility = View.GONE
extraTimerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.plus_thirty_seconds))
extraTimerImage.visibility = View.VISIBLE
extraTimerImage.isClickable = true
congratsLayout!!.visibility = View.GONE
val imageUrl = question.imageUrl
if (!TextUtils.isEmpty(imageUrl)) {
questionImg!!.visibility = View.VISIBLE
questionTxt2!!.visibility = View.VISIBLE
questionTxt!!.visibility = View.GONE
// The image path shows questionTxt2 next to the image instead of questionTxt.
val creator = s_2.d()
creator.e(imageUrl).b(questionImg, QuestionLoadCallback(this, question))
} else {
questionImg!!.visibility = View.GONE
questionTxt2!!.visibility = View.GONE
questionTxt!!.visibility = View.VISIBLE
revealQuestion(question)
}
}


/**
 * Synchronized on the activity, it releases any earlier player before creating a new one, so a new
 * sound cuts off the last. MediaPlayer.create returns null when it fails, which the null checks
 * absorb. It stays silent when sound is off in prefs or the activity is stopped.
 */
@Synchronized
fun playSound(resId: Int) {
if (gamePrefs!!.isSoundOn && !isPaused) {
if (mediaPlayer != null) {
mediaPlayer!!.reset()
mediaPlayer!!.release()
}
mediaPlayer = MediaPlayer.create(applicationContext, resId)
if (mediaPlayer != null) {
mediaPlayer!!.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
}
mediaPlayer?.start()
}
}

/**
 * For non-premium users, restarts the clock from timeLeftMs after one second; premium users get no
 * restart here.
 */
fun scheduleResume() {
if (!gamePrefs!!.isPremiumUser) {
handler!!.postDelayed(Runnable { startTimer( timeLeftMs) }, feedbackDelayMs.toLong())
}
}

/**
 * Stops the clock while the dialog is up; getting coins leads to showFullscreenAd, and closing
 * resumes from timeLeftMs.
 */
fun showNoCoinsDialog() {
cancelTimer()
val noCoinsDialog: Dialog = GetCoinsDialog(this, object : GetCoinsDialog.GetCoinsListener {
override fun onGetCoins() {
showFullscreenAd()
}

override fun onClose() {
startTimer(timeLeftMs)
}
})
noCoinsDialog.show()
noCoinsDialog.setCancelable(false)
}


/**
 * When fullscreenAd exists, a callback object is registered first. Its o body resumes the clock,
 * drops the used object, reloads and refreshes stats. Its q body resumes the clock, drops the
 * object, shows a toast and reloads. Its u body stops the clock. When fullscreenAd is null, the
 * clock resumes, a load starts and a toast appears.
 */
fun showFullscreenAd() {
if (fullscreenAd != null) {
fullscreenAd!!.b(object : androidx.activity.result.d_2() {
override fun o() {
Log.d(TAG, "Ad dismissed fullscreen content.")
startTimer( timeLeftMs)
fullscreenAd = null
loadFullscreenAd()
gameController!!.refreshStats()
}

override fun q(adError: q2.AdError) {
// Called when fullscreen content failed to show.
Log.e(TAG, "Ad failed to show fullscreen content.")
startTimer(timeLeftMs)
fullscreenAd = null
Toast.makeText(this@PlayActivity, getString(R.string.noAdMessage), Toast.LENGTH_LONG).show()
loadFullscreenAd()
}

override fun u() {
cancelTimer()
Log.d(TAG, "Ad showed fullscreen content.")
}

override fun r() {
// Called when an impression is recorded for an ad.
Log.d(TAG, "Ad recorded an impression.")
}

override fun n() {
// Called when ad is clicked.
Log.d(TAG, "Ad was clicked.")
}
})
// Called after the callback registration with a RewardEarnedListener for this screen.
fullscreenAd!!.c(this@PlayActivity, RewardEarnedListener(this@PlayActivity))
} else {
startTimer(timeLeftMs)
loadFullscreenAd()
Toast.makeText(this, getString(R.string.noAdMessage), Toast.LENGTH_LONG).show()
}
}

/**
 * Cancels the previous timer first, so at most one GameTimer referenced by countDownTimer runs at
 * a time.
 */
fun startTimer(timeLeftMs: Long) {
if (countDownTimer != null) {
countDownTimer!!.cancel()
}
// start() returns the timer itself, so the field holds the running instance.
countDownTimer = GameTimer(timeLeftMs).start()
}

fun cancelTimer() {
if (countDownTimer != null) {
countDownTimer!!.cancel()
}
}

/**
 * Disables the four options and the three lifelines and stops the clock; finishQuestionLoad turns
 * them back on.
 */
override fun lockInputs() {
option1Layout.isClickable = false
option2Layout.isClickable = false
option3Layout.isClickable = false
option4Layout.isClickable = false
fiftyFiftyImg.isClickable = false
skipQuestion.isClickable = false
extraTimerImage.isClickable = false
cancelTimer()
}

/**
 * Writes the three numbers, then logs a milestone event when level equals one of the six listed
 * values; each call at such a level logs it again.
 */
override fun showStats(level: Int, score: Int, coins: Int) {
statScore!!.text = score.toString()
statCoins!!.text = coins.toString()
statLevel!!.text = level.toString()
val params = Bundle()
when (level) {
40 -> {
params.putBoolean("Level_40_crossed", true)
FirebaseAnalytics.getInstance(this).logEvent("Level_40", params)
}
60 -> {
params.putBoolean("Level_60_crossed", true)
FirebaseAnalytics.getInstance(this).logEvent("Level_60", params)
}
80 -> {
params.putBoolean("Level_80_crossed", true)
FirebaseAnalytics.getInstance(this).logEvent("Level_80", params)
}
100 -> {
params.putBoolean("Level_100_crossed", true)
FirebaseAnalytics.getInstance(this).logEvent("Level_100", params)
}
130 -> {
params.putBoolean("Level_130_crossed", true)
FirebaseAnalytics.getInstance(this).logEvent("Level_130", params)
}
160 -> {
params.putBoolean("Level_160_crossed", true)
FirebaseAnalytics.getInstance(this).logEvent("Level_160", params)
}
}
}

/**
 * Hides the play layouts and shows a non-cancelable MilestoneDialog, which receives isCleared and
 * a PurchaseFlowLauncher.
 */
override fun showResult(isCleared: Boolean) {
questionOptionLayout!!.visibility = View.GONE
congratsLayout!!.visibility = View.GONE
timerLayout!!.visibility = View.GONE
gameStatsHeaderLayout.visibility = View.GONE
val congratsDialog: Dialog = MilestoneDialog(this, applicationContext, isCleared, PurchaseFlowLauncher(this))
if (congratsDialog.window != null) {
congratsDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
congratsDialog.setCancelable(false)
congratsDialog.show()
}

/**
 * Ticks every 1000 ms. The tick sound plays from 11 s left, and the shake warning starts once at
 * 16 s left. Example: a tick reporting 15_400 ms shakes the three lifelines and sets
 * isTimerWarning; later ticks leave the animation alone.
 */
inner class GameTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {
override fun onTick(millisUntilFinished: Long) {
if (millisUntilFinished <= 11_000) {
playSound(R.raw.tick_sound)
}
if (millisUntilFinished <= 16_000) {
if (!isTimerWarning) {
val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
fiftyFiftyImg.startAnimation(anim)
skipQuestion.startAnimation(anim)
extraTimerImage.startAnimation(anim)
isTimerWarning = true
}
} else {
// Once a restarted timer reports more than 16 s again, the flag resets and the shakes stop, so the
// warning can fire again.
isTimerWarning = false
try {
fiftyFiftyImg.clearAnimation()
skipQuestion.clearAnimation()
extraTimerImage.clearAnimation()
} catch (whoops: Exception) {
Log.d(TAG, "Some exception at clear Animation : $whoops")
}
}
// Saved on each tick, so a resume restarts from the last tick and gives back up to one second.
timeLeftMs = millisUntilFinished
try {
// Integer division shows whole seconds: 15_400 ms displays "15".
timerTxt!!.text = (millisUntilFinished / 1000).toString()
} catch (whoops: Exception) {
Log.e(TAG, whoops.toString() + "")
}
}

/**
 * Sets isTimeUp before handleTimeUp, so the next tap already sees the time-out and skips the coin
 * charge.
 */
override fun onFinish() {
playSound(R.raw.times_up)
isTimeUp = true
timerTxt!!.text = "0"
gameController!!.handleTimeUp()
cancelTimer()
}
}

/**
 * Cancels and clears the timer in the companion and releases the player. It also removes all
 * pending Handler actions, so no delayed feedback runs on the destroyed screen, and drops the
 * controller.
 */
override fun onDestroy() {
if (countDownTimer != null) {
countDownTimer!!.cancel()
countDownTimer = null
}
if (mediaPlayer != null) {
mediaPlayer!!.release()
}
mediaPlayer = null
handler?.removeCallbacksAndMessages(null)
handler = null
gameController = null
super.onDestroy()
}

override fun onResume() {
super.onResume()
isPaused = false
}

override fun onStop() {
super.onStop()
isPaused = true
}

/**
 * Leaves only the game-complete layout visible.
 */
override fun showNoQuestions() {
gameCompleteLayout!!.visibility = View.VISIBLE
congratsLayout!!.visibility = View.GONE
timerLayout!!.visibility = View.GONE
gameStatsHeaderLayout.visibility = View.GONE
loadingLayout!!.visibility = View.GONE
questionOptionLayout!!.visibility = View.GONE
}

/**
 * Starts the mode 4 life-lost animation and takes one life right away, before the animation ends.
 */
override fun showLivesRemaining() {
//Show Life deduction animation
showResultAnimation(4)
//Save preferences for one life less
gamePrefs!!.addLifes(-1)
lifeCountTxt!!.text = getString(R.string.lifeDeducted)
}

/**
 * Hides the progress bar and shows the loading layout with the try-again button and a no-network
 * message.
 */
override fun showOffline() {
progressBarHide()
loadingLayout!!.visibility = View.VISIBLE
tryAgainImg.visibility = View.VISIBLE
lifeLayout.visibility = View.GONE
congratsLayout!!.visibility = View.GONE
questionOptionLayout!!.visibility = View.GONE
timerLayout!!.visibility = View.GONE
gameStatsHeaderLayout.visibility = View.GONE

findViewById<TextView>(R.id.loadingText).text = "No network ....Please connect to internet"
}

private fun progressBarHide() {
findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
}

/**
 * Turns every input back on, including continue and next, which lockInputs leaves alone.
 */
override fun finishQuestionLoad() {
option1Layout.isClickable = true
option2Layout.isClickable = true
option3Layout.isClickable = true
option4Layout.isClickable = true
fiftyFiftyImg.isClickable = true
skipQuestion.isClickable = true
continueImg.isClickable = true
nextQuestionImg.isClickable = true
extraTimerImage.isClickable = true
}

/**
 * mode selects what follows the exit animation: 0 is an answer result, 1 a skip, 2 a level clear,
 * 3 a time-up and 4 a life lost. Any other value only hides the question views.
 */
fun showResultAnimation(mode: Int) {
//Animations
val fromRightAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_right)
val fromLeftAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_left)
val fromUpAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_bottom_and_out)
val fromDownAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_up_and_out)
try {

//move stats up
optionsLayout.startAnimation(fromRightAnim)
questionCard!!.startAnimation(fromLeftAnim)
gameStatsHeaderLayout.startAnimation(fromDownAnim)
timerLayout!!.startAnimation(fromUpAnim)
} catch (whoops: Exception) {
//Stats and options and question animation were not fired
}
// All four exit animations start together, but only the options animation has this listener, so
// its end drives the per-mode step.
fromRightAnim.setAnimationListener(object : Animation.AnimationListener {
override fun onAnimationStart(animation: Animation) {}
override fun onAnimationEnd(animation: Animation) {
try {
//clear all animation
optionsLayout.setAnimation(null)
//set View Visibility
questionOptionLayout!!.visibility = View.GONE
congratsLayout!!.visibility = View.VISIBLE
optionsLayout.visibility = View.GONE
questionCard!!.visibility = View.GONE
gameStatsHeaderLayout.visibility = View.GONE
timerLayout!!.visibility = View.GONE
} catch (whoops: Exception) {
Log.e(TAG, whoops.toString() + "")
}
// Runs the branch for the given mode.
when (mode) {
0  ->                     //Answer Result
{
congratsLayout!!.visibility = View.VISIBLE
val toUpAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_up)
val popUpAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.pop_up)
congratsImage!!.startAnimation(popUpAnim)
questionCard!!.visibility = View.GONE


//switch answer logic
var isCorrect = false
// Judges the answer by text, plays the matching sound and stores the result for the next tap.
// Example: a correct answer sets lastAnswerCorrect to true, so the next tap takes no coins. The
// next button is animated in only with 20 or more coins.
if (correctAnswer == selectedAnswer) {
playSound(R.raw.correct_answer)
isCorrect = true
} else {
isCorrect = false
playSound(R.raw.wrong)
}
lastAnswerCorrect = isCorrect
if (gamePrefs!!.coins >= 20) {
nextQuestionImg.visibility = View.VISIBLE
reportQuestion.visibility = View.VISIBLE
nextQuestionImg.startAnimation(toUpAnim)
reportQuestion.startAnimation(toUpAnim)
}
}

1  ->                     //Skip Result
{
nextQuestionImg.visibility = View.GONE
// The skip's 10 coins are taken here, once the exit animation has ended;
// ShowOptionsAnimationListener continues after the pop-up.
gamePrefs!!.deductCoins(10)
congratsLayout!!.visibility = View.VISIBLE
questionOptionLayout!!.visibility = View.GONE
congratsImage!!.setImageDrawable(ContextCompat.getDrawable(this@PlayActivity, R.drawable.coin_deducted))
val popUpAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.pop_up)
congratsImage!!.startAnimation(popUpAnim)
nextQuestionImg.visibility = View.GONE
reportQuestion.visibility = View.GONE
popUpAnim.setAnimationListener(ShowOptionsAnimationListener(this@PlayActivity))
}

2  ->                     //ClearCondition
{
questionCard!!.visibility = View.GONE
congratsLayout!!.visibility = View.VISIBLE
congratsImage!!.setImageDrawable(ContextCompat.getDrawable(this@PlayActivity, R.drawable.level_up_decorated))
animationView!!.visibility = View.VISIBLE
animationView!!.e()
animationView2!!.visibility = View.VISIBLE
animationView2!!.e()
val popUpAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.pop_up)
val toTopAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_bottom)
congratsImage!!.startAnimation(popUpAnim)
continueImg.visibility = View.VISIBLE
continueImg.startAnimation(toTopAnim)
nextQuestionImg.visibility = View.GONE
playSound(R.raw.level_up_music)
//Show Double Reward
if (gamePrefs!!.level % 3 == 0 && rewardAd != null) {
doubleRewardImg.visibility = View.VISIBLE
doubleRewardImg.startAnimation(toTopAnim)
}
popUpAnim.setAnimationListener(ClearAnimationListener(this@PlayActivity))
}

3  ->                     //Time Up
{
// Hands the time-up case to the controller.
gameController!!.handleTimeUp()
}

4  ->                     //Life Lost
{
congratsLayout!!.visibility = View.GONE
questionOptionLayout!!.visibility = View.GONE
lifeLayout.visibility = View.VISIBLE

//Animate Life
val lifeAnimLeftToRight = AnimationUtils.loadAnimation(applicationContext, R.anim.to_right_from_out)
lifeLayout.startAnimation(lifeAnimLeftToRight)
val lifeBlastAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.to_right)
// Waits 1000 ms before the second life animation plays. StartLifeAnimationListener receives it,
// and HideLifeAnimationListener runs when it ends.
lifeBlastAnimation.startOffset = 1000
lifeAnimLeftToRight.setAnimationListener(StartLifeAnimationListener(this@PlayActivity, lifeBlastAnimation))
lifeBlastAnimation.setAnimationListener(HideLifeAnimationListener(this@PlayActivity))
}
}
}

override fun onAnimationRepeat(animation: Animation) {}
})
}

/**
 * Animates the result image out and, when it ends, brings back the question layout and asks the
 * controller for the next question. After a skip, both animations wait one second and the next
 * button stays hidden.
 */
fun animateToNextQuestion() {
val toLeftAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_up_and_out)
val toRightAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.to_bottom_and_out)
if (isSkipped) {
toLeftAnim.startOffset = 1000
toRightAnim.startOffset = 1000
nextQuestionImg.visibility = View.GONE
} else {
//Showing The Next question animation
nextQuestionImg.startAnimation(toRightAnim)
}
congratsImage!!.startAnimation(toLeftAnim)
toLeftAnim.setAnimationListener(object : Animation.AnimationListener {
override fun onAnimationStart(animation: Animation) {}
override fun onAnimationEnd(animation: Animation) {
congratsImage!!.setAnimation(null)
congratsLayout!!.visibility = View.GONE
questionOptionLayout!!.visibility = View.VISIBLE
nextQuestionImg.visibility = View.GONE
reportQuestion.visibility = View.GONE
gameController!!.loadNextQuestion()
}

override fun onAnimationRepeat(animation: Animation) {}
})
}


companion object {
/**
 * Kept in the companion, so one reference serves every instance; startTimer or onDestroy in any
 * instance cancels the timer stored here.
 */
@JvmField var countDownTimer: CountDownTimer? = null
}
}
