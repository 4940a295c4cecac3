/*
 * Reuses OpenPartListener's analytics and navigation, with the Part6 label and the part6 string as
 * the part name.
 */
package ui.screen;

import com.elrerel.harryquiz.ChallengeParts;
import com.elrerel.harryquiz.R;

/** Opens the challenge list of part 6. */
public final class OpenPart6Listener extends OpenPartListener {
    public OpenPart6Listener(ChallengeParts target, int type) {
        super(target, type, "Part6", R.string.part6);
    }
}
