/*
 * Runs the quiz home screen. It shows the level, score and coin stats, loads the question list
 * from the local cache or the network, and runs the lives-lock countdown, the rate-us dialog and
 * the daily-reward dialog. It also runs in-app billing: onCreate builds the billing client with
 * this activity as its purchase listener, startBillingConnection binds the billing service, and on
 * setup it queries in-app purchases and calls checkPremiumStatus. Purchase results arrive in
 * onPurchasesUpdated, which marks the user premium and passes each purchase to
 * acknowledgePurchase. onCreate also configures and starts the shared ads settings singleton under
 * its locks.
 */
package com.elrerel.harryquiz.homepage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.f_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrerel.harryquiz.R;

import compat.HomeRefreshRunnable;
import androidx.appcompat.app.AppCompatActivity;

import app.billing.ClaimRewardAction;
import app.billing.DismissClickListener;
import app.billing.EmptyAdListener;
import app.billing.LifeCountdownTimer;
import app.billing.PremiumCallback;
import app.billing.QuestionsFetchCallback;
import app.billing.PurchaseUpdateListener;


import app.dialog.DailyRewardDialog;
import app.dialog.RateUsDialog;

import app.quiz.AppUtils;
import app.quiz.NoNetworkDialog;
import app.quiz.QuizPreferences;

import ui.click.DialogClickListener;
import ui.click.FeedbackClickListener;
import ui.click.MenuClickListener;

import actions.BuyPremiumClickListener;
import actions.RetryClickListener;
import actions.SettingsClickListener;

import data.QuizDatabase;

import model.Question;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import api.QuizApi;

import r7.b_2;
import network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import support.AcknowledgeCallback;

import broadcast.ReceiverHolder;

import sdk.AcknowledgeParams;
import sdk.AcknowledgeTimeout;
import sdk.BackgroundInitTask;
import sdk.BillingServiceConnection;
import sdk.BillingStateListener;
import sdk.BillingTask;
import sdk.ExecutorInitTask;
import sdk.InAppQueryTask;
import sdk.PremiumQueryTimeout;
import sdk.PurchasesListener;
import sdk.PurchasesQueryTimeout;
import sdk.PurchasesReceiver;

import adsinternal.AdapterCreator;
import adsinternal.AdsExecutors;
import adsinternal.AdsFeatures;
import adsinternal.AdsFlags;
import adsinternal.AdsLog;

import org.json.JSONObject;

import internal.BillingLog;
import internal.EmptyList;
import internal.ListFactory;
import internal.Lists;

import ads.AdsComponents;
import ads.AdsManager;
import ads.AdsSettingsManager;
import v2.InitializationCallbackImpl;
import ads.RequestConfigParcel;

import adconfig.RequestSettings;

/**
 * Gets purchase callbacks through onPurchasesUpdated, because onCreate passes this instance to the
 * billing client constructor.
 */
public final class MainActivity extends AppCompatActivity implements PurchasesListener {
  public ImageView playImage;
  public ImageView noNetworkImage;
  public QuizPreferences preferences;
  public TextView coinsText;
  /**
   * Holds the same cached question list as cachedList, typed as questions.
   */
  public List<? extends Question> items;
  public TextView levelText;
  public TextView scoreText;
  public ImageView settingsIcon;
  public ImageView playChallengeImage;
  public ProgressBar progressBar;
  public ImageView exitImage;
  public QuizDatabase cache;
  public TextView remainingTimeText;
  public ImageView tryAgainImage;
  public LinearLayout remainingTimeLayout;
  /**
   * A null value means no questions have been loaded yet. loadContent uses this to choose between
   * fetching and just showing the play buttons.
   */
  public ArrayList cachedList;
  /**
   * Only one countdown runs at a time, because handleRemainingTime cancels the old timer before it
   * stores a new one.
   */
  public CountDownTimer timer;
  /**
   * Set in onCreate from whether the database returned cached questions. showOfflineState uses it
   * to decide whether the play buttons can still be shown without a network.
   */
  public boolean hasCache;
  /**
   * Created in onCreate. startBillingConnection, checkPremiumStatus and acknowledgePurchase all
   * work through this one client.
   */
  public com.android.billingclient.api.a_2 billingClient;
  public LinearLayout premiumLayout;
  public AppCompatButton buyPremiumButton;

  public final void acknowledgePurchase(Purchase purchase) {
    // A purchaseState of 4 maps to 2; any other value, including a missing key that defaults to 1,
    // maps to 1. Only state-1 purchases whose "acknowledged" flag is explicitly false go on to be
    // acknowledged, because a missing flag defaults to true. For example, state 4 or an
    // already-acknowledged purchase falls through to checkPremiumStatus instead.
    if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && !purchase.c.optBoolean("acknowledged", true)) {
      JSONObject json = purchase.c;
      // The "token" key is read first and "purchaseToken" is the fallback. When both are absent
      // the result is an empty string, which the isEmpty check below catches.
      String token = json.optString("token", json.optString("purchaseToken"));
      if (token == null) {
        throw new IllegalArgumentException("Purchase token must be set");
      }

      AcknowledgeParams params = new AcknowledgeParams();
      params.purchaseToken = token;
      com.android.billingclient.api.a_2 client = billingClient;
      AcknowledgeCallback callback = new AcknowledgeCallback(this);

      com.android.billingclient.api.c_2 result;
      // Each failed precondition picks a preset result and reaches the single onAcknowledged call
      // at the end. When the submitted task is accepted, the method returns without calling the
      // callback here.
      if (!client.A()) {
        result = f_2.j;
      } else if (TextUtils.isEmpty(params.purchaseToken)) {
        BillingLog.warning("BillingClient", "Please provide a valid purchase token.");
        result = f_2.g;
      } else if (!client.y) {
        result = f_2.b;
      } else {
        if (client.F(new BillingTask(client, params, callback, 1), 30000L, new AcknowledgeTimeout(callback, 0), client.B()) != null) {
          return;
        }
        result = client.D();
      }
      callback.onAcknowledged(result);
    } else {
      checkPremiumStatus();
    }
  }

  /**
   * Does the same state test as acknowledgePurchase, but returns false instead of throwing for a
   * null purchase or null JSON. For example, a purchase with state 4 gives false.
   */
  private static boolean isPurchased(Purchase purchase) {
    return purchase != null && purchase.c != null && (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1;
  }

  /**
   * Every outcome that does not bind reports its preset result synchronously through
   * onSetupFinished at the end. A successful bind returns early and leaves later reporting to the
   * BillingServiceConnection, which holds the same listener.
   */
  public final void startBillingConnection() {
    com.android.billingclient.api.a_2 client = billingClient;
    BillingStateListener callback = new BillingStateListener() {
      @Override
      public final void onSetupFinished(com.android.billingclient.api.c_2 billingResult) {
        // Only a result code of 0 goes on to query "inapp" purchases and then check premium
        // status. Any other code only shows a toast.
        if (billingResult.a == 0) {
          com.android.billingclient.api.a_2 client = billingClient;

          PurchaseUpdateListener listener = new PurchaseUpdateListener(MainActivity.this);
          com.android.billingclient.api.c_2 result;
          if (!client.A()) {
            result = f_2.j;
            ListFactory listFactory = Lists.factory;
            listener.onPurchasesUpdated(result, EmptyList.instance);
          } else if (TextUtils.isEmpty("inapp")) {
            BillingLog.warning("BillingClient", "Please provide a valid product type.");
            result = f_2.e;
            ListFactory listFactory = Lists.factory;
            listener.onPurchasesUpdated(result, EmptyList.instance);
          } else if (client.F(new BillingTask(client, "inapp", listener, 0), 30000L, new PurchasesQueryTimeout(listener, 0), client.B()) == null) {
            result = client.D();
            ListFactory listFactory = Lists.factory;
            listener.onPurchasesUpdated(result, EmptyList.instance);
          }

          checkPremiumStatus();
        } else {
          Toast.makeText(getApplicationContext(), "Unable to connect to Billing Client", 1).show();
        }

      }

      @Override
      public final void onDisconnected() {
        // Reconnects by running the whole setup again. The state checks below stop this from
        // starting a second bind while one is in progress.
        startBillingConnection();
      }
    };

    com.android.billingclient.api.c_2 result;
    if (client.A()) {
      BillingLog.verbose("BillingClient", "Service connection is valid. No need to re-initialize.");
      result = f_2.i;
    } else if (client.o == 1) {
      BillingLog.warning("BillingClient", "Client is already in the process of connecting to billing service.");
      result = f_2.d;
    } else if (client.o == 3) {
      BillingLog.warning("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
      result = f_2.j;
    } else {
      client.o = 1;
      ReceiverHolder holder = client.r;
      Objects.requireNonNull(holder);
      IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
      filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
      PurchasesReceiver receiver = (PurchasesReceiver) holder.receiver;
      Context context = (Context) holder.context;
      // The registered flag makes sure the purchases receiver is registered only once across
      // reconnect attempts.
      if (!receiver.registered) {
        context.registerReceiver((PurchasesReceiver) receiver.parent.receiver, filter);
        receiver.registered = true;
      }

      BillingLog.verbose("BillingClient", "Starting in-app billing setup.");
      client.u = new BillingServiceConnection(client, callback);
      Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
      intent.setPackage("com.android.vending");
      // Only the first resolved service is considered. It must belong to com.android.vending and
      // have a class name, otherwise the warning message is set accordingly.
      List<ResolveInfo> services = client.s.getPackageManager().queryIntentServices(intent, 0);
      if (services != null && !services.isEmpty()) {
        ServiceInfo serviceInfo = services.get(0).serviceInfo;
        if (serviceInfo != null) {
          String packageName = serviceInfo.packageName;
          String className = serviceInfo.name;
          String message;
          if ("com.android.vending".equals(packageName) && className != null) {
            ComponentName component = new ComponentName(packageName, className);
            Intent bindIntent = new Intent(intent);
            bindIntent.setComponent(component);
            bindIntent.putExtra("playBillingLibraryVersion", client.p);
            if (client.s.bindService(bindIntent, client.u, 1)) {
              BillingLog.verbose("BillingClient", "Service was bonded successfully.");
              return;
            }

            message = "Connection to Billing service is blocked.";
          } else {
            message = "The device doesn't have valid Play Store.";
          }

          BillingLog.warning("BillingClient", message);
        }
      }

      // Every path that fails to bind resets o to 0, so a later call can try to connect again.
      client.o = 0;
      BillingLog.verbose("BillingClient", "Billing service unavailable on device.");
      result = f_2.c;
    }

    callback.onSetupFinished(result);
  }

  public final void checkPremiumStatus() {
    try {
      // Does nothing when offline or when the stored flag already says premium, so no billing
      // query is made in those cases.
      if (!(new AppUtils(this.getApplicationContext())).isNetworkAvailable()) {
        return;
      }

      QuizPreferences prefs = preferences;
      if (prefs.isPremiumUser()) {
        return;
      }

      com.android.billingclient.api.a_2 client = billingClient;
      PremiumCallback callback = new PremiumCallback(this);
      if (!client.A()) {
        com.android.billingclient.api.c_2 result = f_2.j;
      } else {
        // Queries "inapp" purchases through an InAppQueryTask that carries the PremiumCallback. If
        // the task is accepted the method returns; otherwise it falls through to
        // updatePremiumState with a null list.
        if (client.F(new InAppQueryTask(client, "inapp", callback), 30000L, new PremiumQueryTimeout(callback, 0), client.B()) != null) {
          return;
        }
        client.D();
      }

      callback.updatePremiumState((List) null);
    } catch (Exception e) {
      // Any exception on this path is only logged, so a failure while checking premium status
      // never reaches the caller.
      Log.d("MainActivity", "Error In Premium User :  " + e);
    }
  }

  public final void loadContent() {
    // A non-null cachedList skips all loading and only shows the play buttons again.
    if (cachedList == null) {
      progressBar.setVisibility(View.VISIBLE);
      playImage.setVisibility(View.GONE);
      noNetworkImage.setVisibility(View.GONE);
      playChallengeImage.setVisibility(View.GONE);
      tryAgainImage.setVisibility(View.GONE);
      // The database cache takes priority. The network fetch runs only when the cache returns
      // null, and then QuestionsFetchCallback handles the reply asynchronously.
      if (cache.getCachedQuestions() != null) {
        cachedList = cache.getCachedQuestions();
        items = cache.getCachedQuestions();
        if (cachedList != null) {
          showContent();
        }
      } else if ((new AppUtils(this.getApplicationContext())).isNetworkAvailable()) {
        ApiClient apiClient = androidx.activity.m.l();
        QuizApi api = (QuizApi) apiClient.create();
        b_2 call = api.fetchQuestions();
        if (call != null) {
          call.enqueue(new QuestionsFetchCallback(this));
        }

      } else {
        Toast.makeText(this, "No network", Toast.LENGTH_SHORT).show();
        // With no cache and no network, the screen falls back to the offline state. That still
        // shows the play buttons if hasCache was set.
        showOfflineState();
      }
    } else {
      showContent();
    }
  }

  public final void handleRemainingTime() {
    // The current time is formatted with the simpleTimeFormat resource, and preferences works out
    // from that string how long the lock has left.
    String format = (new SimpleDateFormat(this.getString(R.string.simpleTimeFormat), Locale.getDefault())).format(Calendar.getInstance().getTime());
    long timeLeft = preferences.getRemainingLockTime(format);
    // Values above 2000 restart the countdown. For example, 1500 counts as expired, so the lives
    // are granted and content loads.
    if (timeLeft > 2000L) {
      SimpleDateFormat dateFormat = new SimpleDateFormat(this.getString(R.string.simpleTimeFormat), Locale.getDefault());
      if (this.timer != null) {
        this.timer.cancel();
      }
      this.timer = (new LifeCountdownTimer(timeLeft, dateFormat, this)).start();
    } else {
      // The flag is cleared straight after adding 3 lives, so a repeat call cannot grant the lives
      // twice.
      if (preferences.isLifeIncrementNeeded()) {
        preferences.addLifes(3);
        preferences.setLifeIncrementNeeded(false);
        remainingTimeLayout.setVisibility(View.GONE);
      }

      loadContent();
    }

  }

  @Override
  public final void onPurchasesUpdated(com.android.billingclient.api.c_2 billingResult, List<? extends Purchase> list) {
    // There are three outcomes: code 0 with a list, code 1, and every other code as a failure.
    if (billingResult.a == 0 && list != null) {
      boolean purchased = false;
      // The loop only records whether any purchase passed isPurchased, so the success handling
      // below runs once even for several purchases.
      for (Purchase purchase : list) {
        if (isPurchased(purchase)) {
          purchased = true;
        }
      }

      if (purchased) {
        Toast.makeText(this, "Purchase Successful", 0).show();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPurchaseSuccess", true);
        bundle.putString("purchaseSuccessMessage", billingResult.b);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        analytics.logEvent("PurchaseSuccessful", bundle);
        QuizPreferences prefs = preferences;
        prefs.setPremiumUser(true);
        // Refreshes the home stats after a second so the screen reflects the new premium flag.
        this.scheduleStatsRefresh();
        (new AlertDialog.Builder(this)).setCancelable(true).setMessage("Thank you for your purchase. Enjoy the game without ads for forever.").setNegativeButton("Close", DismissClickListener.INSTANCE).create().show();
      }

      // Every purchase in the list is passed on, not only the ones that passed.
      // acknowledgePurchase applies its own state and acknowledged checks.
      for (Purchase purchase : list) {
        this.acknowledgePurchase(purchase);
      }

    } else if (billingResult.a == 1) {
      Toast.makeText(this, "Transaction Cancelled", 1).show();
      Bundle bundle = new Bundle();
      bundle.putBoolean("isPurchaseCancel", true);
      bundle.putString("purchaseCancelMessage", billingResult.b);
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
      analytics.logEvent("PurchaseCancelled", bundle);
    } else {
      Toast.makeText(this, billingResult.b, 1).show();
      Bundle bundle = new Bundle();
      bundle.putBoolean("isPurchaseFail", true);
      bundle.putString("purchaseFailureMessage", billingResult.b);
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
      analytics.logEvent("PurchaseFailure", bundle);
      String message = billingResult.b;
      // Premium is restored only when both the message matches "Item is already owned." (ignoring
      // case) and the code is 7. For example, code 7 with any other message is only logged as a
      // failure.
      if ((message != null ? message.equalsIgnoreCase("Item is already owned.") : false) && billingResult.a == 7) {
        QuizPreferences prefs = preferences;
        prefs.setPremiumUser(true);
        LinearLayout layout = premiumLayout;
        layout.setVisibility(8);
      }

    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // All view fields are bound first, because the later steps change their visibility and click
    // listeners.
    this.setContentView(R.layout.activity_main);
    playImage = this.findViewById(R.id.play_img);
    coinsText = this.findViewById(R.id.stat_coins);
    levelText = this.findViewById(R.id.stat_level);
    scoreText = this.findViewById(R.id.stat_score);
    noNetworkImage = this.findViewById(R.id.noNetworkImg);
    exitImage = this.findViewById(R.id.imageView_exit);
    settingsIcon = this.findViewById(R.id.appSettingIcon);
    playChallengeImage = this.findViewById(R.id.play_challenge_img);
    progressBar = this.findViewById(R.id.progress_circular);
    remainingTimeText = this.findViewById(R.id.remainingTime);
    remainingTimeLayout = this.findViewById(R.id.remainingTimeLayout);
    remainingTimeLayout.setVisibility(View.GONE);
    tryAgainImage = this.findViewById(R.id.tryAgainImg);
    premiumLayout = this.findViewById(R.id.ll_premium_layout);
    buyPremiumButton = this.findViewById(R.id.btn_buy_premium);
    Context applicationContext = this.getApplicationContext();
    if (applicationContext == null) {
      throw new IllegalArgumentException("Please provide a valid Context.");
    }

    // The billing client gets this activity as its purchase listener, so onPurchasesUpdated
    // receives its results. The connection is started straight away.
    this.billingClient = new com.android.billingclient.api.a_2(true, applicationContext, this);
    this.startBillingConnection();
    RequestSettings config = AdsSettingsManager.getInstance().requestSettings;
    Objects.requireNonNull(config);
    RequestSettings.Builder builder = new RequestSettings.Builder();
    builder.setChildDirected(config.tagForChildDirected);
    builder.setUnderAge(config.tagForUnderAge);
    String rating = config.maxAdContentRating;
    // A non-empty rating is kept only if it is G, PG, T or MA; any other value is logged and the
    // builder's rating is left unset. A null or empty rating is set to null.
    if (rating != null && !"".equals(rating)) {
      if ("G".equals(rating) || "PG".equals(rating) || "T".equals(rating) || "MA".equals(rating)) {
        builder.contentRating = rating;
      } else {
        AdsLog.logWarning("Invalid value passed to setMaxAdContentRating: ".concat(rating));
      }
    } else {
      rating = null;
      builder.contentRating = rating;
    }

    List testDevices = config.testDeviceIds;
    builder.deviceIds.clear();
    if (testDevices != null) {
      builder.deviceIds.addAll(testDevices);
    }

    // Both tags are set to 1 after the copy, so the settings that get built always carry 1 for
    // child-directed and under-age.
    builder.setChildDirected(1);
    builder.setUnderAge(1);
    int childDirected = builder.childDirected;
    int underAge = builder.underAge;
    RequestSettings settings = new RequestSettings(childDirected, underAge, builder.contentRating, builder.deviceIds);
    AdsSettingsManager settingsManager = AdsSettingsManager.getInstance();
    Objects.requireNonNull(settingsManager);
    // The new settings replace the old ones under managerLock. An existing manager is updated only
    // if the child-directed or under-age tag actually changed.
    synchronized (settingsManager.managerLock) {
      RequestSettings previous = settingsManager.requestSettings;
      settingsManager.requestSettings = settings;
      AdsManager currentManager = settingsManager.adsManager;
      if (currentManager != null && (previous.tagForChildDirected != childDirected || previous.tagForUnderAge != underAge)) {
        try {
          currentManager.setRequestSettings(new RequestConfigParcel(settings));
        } catch (RemoteException e) {
          AdsLog.logError("Unable to set request configuration parcel.", e);
        }
      }

    }

    EmptyAdListener adListener = EmptyAdListener.INSTANCE;
    AdsSettingsManager adsSettings = AdsSettingsManager.getInstance();
    // The manager is set up only once; later callers are queued or served directly
    boolean startInitialization = false;
    // Under stateLock there are three cases. During initialization the listener is queued, once
    // initialized the status is fetched, and the first caller marks initialization and is the only
    // one to set startInitialization.
    synchronized (adsSettings.stateLock) {
      if (adsSettings.initializing) {
        adsSettings.pendingListeners.add(adListener);
      } else if (adsSettings.initialized) {
        adsSettings.getInitializationStatus();
      } else {
        adsSettings.initializing = true;
        adsSettings.pendingListeners.add(adListener);
        startInitialization = true;
      }
    }

    if (startInitialization) {
      synchronized (adsSettings.managerLock) {
        try {
          adsSettings.ensureManager(this);
          adsSettings.adsManager.setInitListener(new InitializationCallbackImpl(adsSettings));
          adsSettings.adsManager.setAdapterCreator(new AdapterCreator());
          RequestSettings current = adsSettings.requestSettings;
          // Settings are pushed to the new manager only if at least one tag differs from -1.
          if (current.tagForChildDirected != -1 || current.tagForUnderAge != -1) {
            try {
              adsSettings.adsManager.setRequestSettings(new RequestConfigParcel(current));
            } catch (RemoteException e) {
              AdsLog.logError("Unable to set request configuration parcel.", e);
            }
          }
        } catch (RemoteException e) {
          AdsLog.logFailure("MobileAdsSettingManager initialization failed", e);
        }

        AdsFlags.initialize(this);
        // Initializes on the background executor when both backgroundInit and the stored flag are
        // on. It uses the serial executor when executorInit and the same flag are on, and
        // otherwise runs synchronously on this thread.
        if ((Boolean) AdsFeatures.backgroundInit.get() && (Boolean) AdsComponents.instance.flagStore.read(AdsFlags.backgroundInitFlag)) {
          AdsLog.logDebug("Initializing on bg thread");
          AdsExecutors.background.execute(new BackgroundInitTask(adsSettings, this));
        } else if ((Boolean) AdsFeatures.executorInit.get() && (Boolean) AdsComponents.instance.flagStore.read(AdsFlags.backgroundInitFlag)) {
          AdsExecutors.serial.execute(new ExecutorInitTask(adsSettings, this));
        } else {
          AdsLog.logDebug("Initializing on calling thread");
          adsSettings.startInitialization(this);
        }

      }
    }

    buyPremiumButton.setOnClickListener(new BuyPremiumClickListener(this, 3));
    // The cache and preferences are created only here, after the billing and ads setup. Every
    // later step in this method reads them.
    this.cache = new QuizDatabase(this.getApplicationContext());
    this.preferences = new QuizPreferences(this.getApplicationContext());
    this.scheduleStatsRefresh();
    this.updateStats();
    playImage.setVisibility(View.GONE);
    playChallengeImage.setVisibility(View.GONE);
    playImage.setOnClickListener(new MenuClickListener(this, 2));
    // Content is loaded at creation only when online. Offline and lock cases are handled again in
    // onResume, which runs after onCreate.
    if ((new AppUtils(this.getApplicationContext())).isNetworkAvailable()) {
      this.loadContent();
      QuizPreferences prefs = this.preferences;
      if (prefs.isLifeIncrementNeeded()) {
        this.handleRemainingTime();
      }
    }

    QuizDatabase gameCache = this.cache;
    // Computed after the possible loadContent call; showOfflineState relies on it later.
    this.hasCache = gameCache.getCachedQuestions() != null;
    QuizPreferences prefs = this.preferences;
    // On the first launch, isFirstTime is cleared and today's day name is stored as claimed, so no
    // reward dialog appears on the first day.
    if (prefs.prefs.getBoolean("isFirstTime", true)) {
      SharedPreferences.Editor editor = this.preferences.prefs.edit();
      editor.putBoolean("isFirstTime", false);
      editor.apply();
      editor.commit();
      String currentDay = AppUtils.getCurrentDayName();
      SharedPreferences.Editor edit = this.preferences.prefs.edit();
      edit.putBoolean(currentDay, true);
      edit.apply();
      edit.commit();
    } else {
      // The rate-us dialog keeps appearing on every later launch until dialogue_pref becomes true.
      if (!this.preferences.prefs.getBoolean("dialogue_pref", false)) {
        // Wraps playClickSound in a Kotlin Function0 so RateUsDialog can play the click sound.
        final class ClickSoundAction extends Lambda implements Function0 {
          ClickSoundAction() {
            super(0);
          }

          @Override
          public final Object invoke() {
            playClickSound();
            return Unit.INSTANCE;
          }
        }
        new RateUsDialog(this, new ClickSoundAction()).show();
      }

      String currentDay = AppUtils.getCurrentDayName();
      // The daily reward is offered only when today's day-name key has not been stored yet.
      if (!this.preferences.prefs.getBoolean(currentDay, false) && !this.preferences.prefs.getBoolean("isFirstTime", true)) {
        Dialog dialog = new DailyRewardDialog(this, new ClaimRewardAction(this));
        // A transparent window background lets the dialog's own layout define its shape. Making it
        // non-cancelable means it can only be closed through its own controls.
        if (dialog.getWindow() != null) {
          Window window = dialog.getWindow();
          window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setCancelable(false);
        dialog.show();
      } else {
        Log.d("MainActivity", AppUtils.getCurrentDayName() + " reward is Already claimed no dialog to show");
      }
    }

    prefs = this.preferences;
    // The reminder is scheduled only if the user allows notifications and the device runs API
    // level 23 or higher.
    if (prefs.isNotificationAllowed() && Build.VERSION.SDK_INT >= 23) {
      (new AppUtils(this.getApplicationContext())).scheduleNotification();
    }

    exitImage.setOnClickListener(new DialogClickListener(this, 2));
    settingsIcon.setOnClickListener(new SettingsClickListener(this, 2));
    playChallengeImage.setOnClickListener(new FeedbackClickListener(this, 2));
    tryAgainImage.setOnClickListener(new RetryClickListener(this, 3));
  }

  public final void showContent() {
    // Hides the spinner and the offline widgets, and shows both play buttons.
    progressBar.setVisibility(View.GONE);
    playImage.setVisibility(View.VISIBLE);
    playChallengeImage.setVisibility(View.VISIBLE);
    noNetworkImage.setVisibility(View.GONE);
    tryAgainImage.setVisibility(View.GONE);
  }

  public final void playClickSound() {
    QuizPreferences prefs = preferences;
    if (prefs.isSoundOn()) {
      // Each click creates a new player, which releases itself once playback ends, so no player is
      // kept between clicks.
      MediaPlayer player = MediaPlayer.create(this.getApplicationContext(), R.raw.click_sound);
      player.setOnCompletionListener(MediaPlayer::release);
      player.start();
    }
  }

  /**
   * Depends on preferences having been set in onCreate. It runs at creation and on every resume.
   */
  public final void updateStats() {

    int level = preferences.getLevel();
    int score = preferences.getScore();
    int coins = preferences.getCoins();
    coinsText.setText(getString(R.string.statCoins, coins));
    scoreText.setText(getString(R.string.statScore, score));
    levelText.setText(getString(R.string.statLevel, level));
  }



  /**
   * Posts a HomeRefreshRunnable on the main looper with a 1000 ms delay. It is used at creation
   * and after a successful purchase.
   */
  public final void scheduleStatsRefresh() {
    (new Handler(Looper.getMainLooper())).postDelayed(new HomeRefreshRunnable(this, 2), 1000L);
  }

  public final void showOfflineState() {
    // With cached questions the play buttons still appear while offline. Otherwise the offline
    // image and retry button are shown, and INVISIBLE keeps the play buttons' space in the layout.
    if (!this.hasCache) {
      noNetworkImage.setVisibility(View.VISIBLE);
      playImage.setVisibility(View.INVISIBLE);
      playChallengeImage.setVisibility(View.INVISIBLE);
      progressBar.setVisibility(View.GONE);
      tryAgainImage.setVisibility(View.VISIBLE);
    } else {
      this.showContent();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    this.updateStats();
    // When online with no lives lock, content loads and the method returns. Otherwise a pending
    // lock runs handleRemainingTime, which itself loads content once the lock has expired. Without
    // a lock, the offline state is shown.
    if ((new AppUtils(this.getApplicationContext())).isNetworkAvailable()) {
      if (!preferences.isLifeIncrementNeeded()) {
        this.loadContent();
        return;
      }
    }

    if (preferences.isLifeIncrementNeeded()) {
      this.handleRemainingTime();
      noNetworkImage.setVisibility(View.GONE);
    } else {
      this.showOfflineState();
    }
  }

  public final void showInfoDialog() {
    // Shows the no-network dialog with a transparent window background. It cannot be cancelled, so
    // it must be closed through its own controls.
    Dialog dialog = new NoNetworkDialog(this);
    dialog.setCancelable(false);
    if (dialog.getWindow() != null) {
      Window window = dialog.getWindow();
      ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
      window.setBackgroundDrawable(background);
    }

    dialog.show();
  }
}
