/*
 * Declares the call fetching a version number together with its complete question list.
 */
package api;

import model.QuestionsResponse;
import r7.b_2;

/** The question server's versioned list: GET version. */
public interface ApiComponent {
    b_2<QuestionsResponse> getApi();
}
