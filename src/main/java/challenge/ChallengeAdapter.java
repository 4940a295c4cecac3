/*
 * Binds one row per entry of the scores array built by ChallengeListPresenter and reads the same
 * index of dates. A tap launches the Challenge activity with the challenge number, its inclusive
 * question-id range and the part. scores and dates must be the same length, since getItemCount
 * checks only scores.
 */
package challenge;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengescreen.Challenge;

/** One row per challenge: its number, best score and date. A tap starts the challenge. */
public final class ChallengeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String part;
    public final int[] scores;
    /**
     * A null entry marks a challenge never played and shows the not-played text.
     */
    public final String[] dates;

    public ChallengeAdapter(String part, int[] scores, String[] dates) {
        this.part = part;
        this.scores = scores;
        this.dates = dates;
    }

    @Override
    public int getItemCount() {
        return scores.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        Context context = row.getContext();
        // Rows are numbered from 1, so position 0 is challenge 1.
        int challengeId = position + 1;
        ((TextView) row.findViewById(R.id.challengeName)).setText(context.getString(R.string.challenge_item_name, challengeId));
        ((TextView) row.findViewById(R.id.challengeScore)).setText(context.getString(R.string.challenge_best_score, scores[position]));
        ((TextView) row.findViewById(R.id.challengeDate)).setText(
                dates[position] == null ? context.getString(R.string.challenge_not_played) : dates[position]);
        // The lambda captures this row's position and challengeId. A recycled row gets a fresh
        // listener on its next bind.
        row.setOnClickListener(view -> {
            Intent intent = new Intent(context, Challenge.class);
            intent.putExtra("challengeId", challengeId);
            // Each challenge spans QUESTIONS_PER_CHALLENGE consecutive ids: position 2 gives
            // startingRange 2*5+1 = 11 and endingRange 3*5 = 15.
            intent.putExtra("startingRange", position * ChallengeListPresenter.QUESTIONS_PER_CHALLENGE + 1);
            intent.putExtra("endingRange", challengeId * ChallengeListPresenter.QUESTIONS_PER_CHALLENGE);
            // The part goes unchanged, quotes included, unlike the quote-free name the presenter
            // uses for score rows.
            intent.putExtra("part", part);
            context.startActivity(intent);
        });
    }

    /**
     * Adds nothing to the base holder; binding looks up views through itemView each time.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
