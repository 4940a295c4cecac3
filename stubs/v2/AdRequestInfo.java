// Stand-in for the ads SDK's ad request info handed to a rewarded-ad service.
package v2;

public final class AdRequestInfo {
}
