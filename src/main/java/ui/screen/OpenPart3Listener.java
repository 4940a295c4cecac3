/*
 * Reuses OpenPartListener's analytics and navigation, with the Part3 label and the part3 string as
 * the part name.
 */
package ui.screen;

import com.elrerel.harryquiz.ChallengeParts;
import com.elrerel.harryquiz.R;

/** Opens the challenge list of part 3. */
public final class OpenPart3Listener extends OpenPartListener {
    public OpenPart3Listener(ChallengeParts target, int type) {
        super(target, type, "Part3", R.string.part3);
    }
}
