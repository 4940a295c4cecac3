// Stand-in for the ads SDK's mediation load failure listener interface.
package y2;

import q2.AdError;

public interface AdLoadListener {
    void onFailure(AdError error);
}
