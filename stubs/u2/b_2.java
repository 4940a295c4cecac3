// Stand-in for the ads SDK's OnInitializationCompleteListener (shrunk name u2.b_2).
package u2;

public interface b_2 {
    void a(a_2 status);
}
