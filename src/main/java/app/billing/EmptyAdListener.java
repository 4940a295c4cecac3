/*
 * Ad listener that does nothing: a ignores every status it receives.
 */
package app.billing;

public final class EmptyAdListener implements u2.b_2 {
	public static final EmptyAdListener INSTANCE = new EmptyAdListener();

	@Override // u2.b_2
	public final void a(u2.a_2 status) {
	}
}
