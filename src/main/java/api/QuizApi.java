/*
 * Declares the call fetching the plain list of every question from the server.
 */
package api;

import java.util.List;

import model.Question;
import r7.b_2;

/** The question server's full list: GET questions. */
public interface QuizApi {
    b_2<List<Question>> fetchQuestions();
}
