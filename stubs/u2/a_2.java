// Stand-in for the ads SDK's InitializationStatus (shrunk name u2.a_2): the adapters' statuses.
package u2;

/**
 * Has no adapter statuses, unlike the SDK's InitializationStatus.
 */
public final class a_2 {
}
