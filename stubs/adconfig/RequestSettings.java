// Stand-in for the ads SDK's RequestConfiguration and its Builder (-1 = unspecified tag).
package adconfig;

import java.util.ArrayList;
import java.util.List;

public final class RequestSettings {
    public final int tagForChildDirected;
    public final int tagForUnderAge;
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    public RequestSettings(int tagForChildDirected, int tagForUnderAge, String maxAdContentRating, List<String> testDeviceIds) {
        this.tagForChildDirected = tagForChildDirected;
        this.tagForUnderAge = tagForUnderAge;
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    public static final class Builder {
        public int childDirected = -1;
        public int underAge = -1;
        public String contentRating;
        public final List<String> deviceIds = new ArrayList<>();

        /**
         * Any value is stored here; the SDK's Builder accepts only -1, 0 and 1 and ignores others
         * with a warning.
         */
        public void setChildDirected(int tag) {
            childDirected = tag;
        }

        public void setUnderAge(int tag) {
            underAge = tag;
        }
    }
}
