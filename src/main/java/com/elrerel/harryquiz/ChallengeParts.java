/*
 * Shows a menu screen with seven part cards and a rectangle banner ad. The ad is loaded only when
 * the is_premium_user flag in the Harry_Quiz_prefs shared preferences is false. Otherwise the ad
 * view is hidden. Each card gets its own click listener instance bound to this activity, built
 * from one of several listener classes together with an int argument.
 */
package com.elrerel.harryquiz;

import ui.click.ChallengeClickListener;
import ui.click.DialogClickListener;
import ui.click.FeedbackClickListener;
import ui.click.MenuClickListener;
import ui.screen.OpenPart3Listener;
import ui.screen.OpenPart6Listener;
import ui.screen.OpenPartListener;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import q2.e_2;

public final class ChallengeParts
extends AppCompatActivity {
    public static final int INITIAL_PART_INDEX = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_challenge_parts);
        CardView cardView = (CardView)this.findViewById(R.id.part1);
        CardView cardView2 = (CardView)this.findViewById(R.id.part2);
        CardView cardView3 = (CardView)this.findViewById(R.id.part3);
        CardView cardView4 = (CardView)this.findViewById(R.id.part4);
        CardView cardView5 = (CardView)this.findViewById(R.id.part5);
        CardView cardView6 = (CardView)this.findViewById(R.id.part6);
        CardView cardView7 = (CardView)this.findViewById(R.id.part7);
        AdView adView = (AdView)this.findViewById(R.id.rectangle_adView);
        // Mode 0 is MODE_PRIVATE. A missing key reads as false, so users without the flag see the
        // ad.
        if (!this.getApplicationContext().getSharedPreferences("Harry_Quiz_prefs", 0).getBoolean("is_premium_user", false)) {
            adView.setVisibility(View.VISIBLE);
            // Builds an e_2 from a new e_2.a_2 and passes it to adView.a.
            e_2 adRequest = new e_2(new e_2.a_2());
            adView.a(adRequest);
        } else {
            // GONE, so the ad takes no space for premium users.
            adView.setVisibility(View.GONE);
        }
        // The int given to each listener is 1 or 0, per card, as written here; the cards differ
        // only in the listener each receives.
        cardView.setOnClickListener(new OpenPartListener(this, 1));
        cardView2.setOnClickListener(new ChallengeClickListener(this, 0));
        cardView3.setOnClickListener(new OpenPart3Listener(this, 1));
        cardView4.setOnClickListener(new MenuClickListener(this, 0));
        cardView5.setOnClickListener(new DialogClickListener(this, 0));
        cardView6.setOnClickListener(new OpenPart6Listener(this, 1));
        cardView7.setOnClickListener(new FeedbackClickListener(this, 0));
    }
}
