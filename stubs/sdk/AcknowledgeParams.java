// Stand-in for the billing library's AcknowledgePurchaseParams.
package sdk;

public final class AcknowledgeParams {
    public String purchaseToken;
}
