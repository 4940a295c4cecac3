// Stand-in for the ads SDK's mediation adapter wrapper.
package ads.proxy;

public final class MediationAdapter {
    public final Object target;

    public MediationAdapter(Object target) {
        this.target = target;
    }
}
