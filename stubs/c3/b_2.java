// Stand-in for the ads SDK's ad load callback (shrunk name c3.b_2): t(ad) loaded, p(error) failed.
package c3;

import q2.i_2;

public abstract class b_2 {
    public abstract void t(Object ad);

    public abstract void p(i_2 error);
}
