// Stand-in for the ads SDK's reward handed from RewardedAdCallbackStub to the reward listener.
package ads.proxy;

public final class RewardItemTask {
    public final RewardItem item;

    public RewardItemTask(RewardItem item, int kind) {
        this.item = item;
    }
}
