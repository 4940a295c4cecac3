// Stand-in for the ads SDK's rewarded-ad event receiver: holds the full-screen callback and the reward listener.
package ads.proxy;

import q2.RewardListener;

public final class RewardedAdCallbackImpl extends RewardedAdCallbackStub {
    public final androidx.activity.result.d_2 listener;
    public final RewardListener rewardListener;

    public RewardedAdCallbackImpl(androidx.activity.result.d_2 listener, RewardListener rewardListener) {
        this.listener = listener;
        this.rewardListener = rewardListener;
    }
}
