/*
 * Builds both server calls as lambdas over one base URL. create() yields a QuizApi that parses the
 * questions endpoint as a JSON array. b() yields an ApiComponent that parses the version endpoint
 * as an object holding a version string and a questions array. Both share the questions helper.
 */
package network;

import android.app.ActivityThread;

import com.elrerel.harryquiz.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ApiComponent;
import api.QuizApi;
import model.Question;
import model.QuestionsResponse;
import r7.b_2;

/** Client of the question server, whose base URL is the string resource base_url. */
public final class ApiClient {
    private final String baseUrl;

    public ApiClient() {
        // Read once per instance from the current application. The resource must end with a slash
        // for the appended endpoint names to form valid paths.
        baseUrl = ActivityThread.currentApplication().getString(R.string.base_url);
    }

    /** Returns an api.QuizApi. */
    public Object create() {
        QuizApi api = () -> new b_2<>(baseUrl + "questions", body -> questions(new JSONArray(body)));
        return api;
    }

    /** Returns an api.ApiComponent. */
    public Object b() {
        ApiComponent api = () -> new b_2<>(baseUrl + "version", body -> {
            JSONObject json = new JSONObject(body);
            return new QuestionsResponse(json.getString("version"), questions(json.getJSONArray("questions")));
        });
        return api;
    }

    private static List<Question> questions(JSONArray array) throws JSONException {
        List<Question> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject q = array.getJSONObject(i);
            // getInt and getString throw JSONException on a missing field, so one incomplete entry
            // fails the whole list. Only imageUrl is optional, defaulting to empty text, and
            // status and image start null.
            list.add(new Question(q.getInt("id"), null, q.getString("question"), q.getString("option1"),
                    q.getString("option2"), q.getString("option3"), q.getString("option4"), null,
                    q.optString("imageUrl", "")));
        }
        return list;
    }
}
