/*
 * Each tap logs a Most_Clicked_Part analytics event carrying partLabel, then opens ChallengeList
 * with the resolved part string as its part extra. Subclasses change only those two values,
 * through the package-private constructor.
 */
package ui.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrerel.harryquiz.ChallengeParts;
import com.elrerel.harryquiz.R;
import com.elrerel.harryquiz.challengelist.ChallengeList;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Opens the challenge list of part 1, like the part 2, 4, 5 and 7 cards do for theirs. The
 * subclasses open parts 3 and 6.
 */
public class OpenPartListener implements View.OnClickListener {
    public final ChallengeParts target;
    public final int type;
    public final String partLabel;
    /**
     * A string resource id, resolved at click time so the extra follows the current locale.
     */
    public final int partName;

    public OpenPartListener(ChallengeParts target, int type) {
        this(target, type, "Part1", R.string.part1);
    }

    OpenPartListener(ChallengeParts target, int type, String partLabel, int partName) {
        this.target = target;
        this.type = type;
        this.partLabel = partLabel;
        this.partName = partName;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("In_Challenge_Part_clicked", partLabel);
        FirebaseAnalytics.getInstance(target).logEvent("Most_Clicked_Part", bundle);
        Intent intent = new Intent(target.getApplicationContext(), ChallengeList.class);
        // The extra is the localized text from partName, not partLabel, which only goes to
        // analytics.
        intent.putExtra("part", target.getString(partName));
        target.startActivity(intent);
    }
}
