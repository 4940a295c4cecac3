/*
 * The default showChallenges casts this to ChallengeList, so only a ChallengeList may rely on it
 * unoverridden.
 */
package challenge;

import com.elrerel.harryquiz.challengelist.ChallengeList;

/** Where ChallengeListPresenter delivers a part's loaded list. */
public interface ChallengeListCallback {
    default void showChallenges(ChallengeAdapter adapter) {
        ((ChallengeList) this).recyclerView.setAdapter(adapter);
    }
}
