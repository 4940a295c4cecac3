// Stand-in for the measurement SDK's store interface (shrunk name v3.u5_2).
package v3;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface u5_2 {
    void a(String name);
    long b();
    Map c(String key, String filter, boolean flag);
    void d(String name);
    String e();
    int f(String name);
    void g(Bundle bundle);
    String h();
    void i(String key, String name, Bundle bundle);
    void j(String key, String name, Bundle bundle);
    String k();
    List l(String key, String filter);
    String n();
}
