/*
 * Shows the challenges of one part, named by the launching intent's "part" extra, and hands
 * loading to a ChallengeListPresenter that is given this activity as its ChallengeListCallback.
 */
package com.elrerel.harryquiz.challengelist;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import challenge.ChallengeListCallback;
import challenge.ChallengeListPresenter;

import com.elrerel.harryquiz.R;

import androidx.appcompat.app.AppCompatActivity;

public class ChallengeList extends AppCompatActivity implements ChallengeListCallback {

    public TextView          scoreView;
    public RecyclerView      recyclerView;
    public ChallengeListPresenter presenter;
    public String            partName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_list);
        recyclerView = findViewById(R.id.recyclerView);
        scoreView = findViewById(R.id.stat_score);
        // Null when the intent has no "part" extra; it is passed on unchecked.
        partName = getIntent().getStringExtra("part");
        // Both views are already looked up here, before this activity is handed to the presenter
        // as its callback.
        presenter = new ChallengeListPresenter(this, getApplicationContext());
        presenter.loadChallenges(partName);
        scoreView.setText(partName);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reload so the list reflects progress made while away
        presenter.loadChallenges(partName);
    }

}
