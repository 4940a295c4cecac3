// Stand-in for the Kotlin runtime's lambda base class: kotlin-stdlib's Lambda with no parameters.
package lambdas;

import kotlin.jvm.internal.Lambda;

@SuppressWarnings("rawtypes")
public abstract class ActionBase extends Lambda {
    public ActionBase() {
        super(0);
    }
}
