// Stand-in for the ads SDK's public OnUserEarnedRewardListener (also seen as q2.l_2; callers point here).
package ads;

import ads.proxy.RewardItem;

public interface RewardListener {
    /**
     * Named onReward here; the SDK's method is onUserEarnedReward.
     */
    void onReward(RewardItem item);
}
