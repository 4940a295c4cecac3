// Stand-in for the ads SDK's internal reward listener: hands a reward from RewardedAdCallbackStub to the app's listener.
package q2;

import ads.proxy.RewardItemTask;

public final class RewardListener {
    public final ads.RewardListener listener;

    public RewardListener(ads.RewardListener listener) {
        this.listener = listener;
    }

    public void onRewardEarned(RewardItemTask reward) {
        listener.onReward(reward.item);
    }
}
