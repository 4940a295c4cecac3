// Stand-in for the ads SDK's mediation adapter creator (no adapters here).
package adsinternal;

public final class AdapterCreator {
}
