/*
 * Shows a title-less daily reward dialog whose text depends on the current day. Tapping the claim
 * icon runs the caller's callback and then closes the dialog. The shown amount is only text, and
 * this class stores nothing itself; whatever a claim does happens in the callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrerel.harryquiz.R;

import app.quiz.AppUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DailyRewardDialog extends Dialog {

    public static final int NONE = 0;

    public final Context context;
    public final Function0<Unit> callback;

    public DailyRewardDialog(Context appContext, Function0<Unit> callback) {
        super(appContext);
        this.context = appContext;
        this.callback=callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.daily_reward_dialogue);

        ImageView claimIcon =  findViewById(R.id.claimReward);
        TextView txt = findViewById(R.id.free_coin_txt);

        // The day name is compared with the lowercase short names "sun" and "sat". Any other
        // value, including null, gets the 50-coin text.
        String day = AppUtils.getCurrentDayName();
        // weekends give the bigger reward
        if ("sun".equals(day) || "sat".equals(day))
            txt.setText(context.getString(R.string.free100Coins));
        else
            txt.setText(context.getString(R.string.free50Coins));

        claimIcon.setOnClickListener(v -> {
            callback.invoke();
            DailyRewardDialog.this.dismiss();
        });

    }
}
