/*
 * Fetches, likes and rejects match candidates through the JSON API, and keeps each candidate's
 * evaluation state in the data store. A candidate's status changes from Untreated to Yes after a
 * confirmed like, or to No on a reject. No keys wait locally until loadItems or registerNowNopes
 * sends them. Results go to the single registered callback, and the onResponse and onLoad handlers
 * return early when no callback is set, so setCallback must come before any request.
 */
package jp.co.bravoro.alligatorxx.modules.match;

import java.util.ArrayList;

import jp.co.bravoro.alligatorxx.common.User;
import jp.co.bravoro.alligatorxx.config.Config;
import jp.co.bravoro.alligatorxx.modules.match.model.EvaluateStatus;
import jp.co.bravoro.alligatorxx.modules.match.model.Match;
import jp.co.bravoro.alligatorxx.net.JSONLoader;
import jp.co.bravoro.alligatorxx.net.JSONLoaderBroadcastListener;
import jp.co.bravoro.alligatorxx.net.Parameters;
import jp.co.bravoro.alligatorxx.net.ResponseData;
import jp.co.bravoro.alligatorxx.net.Result;

import org.json.JSONObject;

public class MatchRepository implements MatchContract.Repository {
    private static final String TAG = MatchRepository.class.getSimpleName();

    private JSONLoader loader;
    private MatchContract.DataStore store;

    private MatchContract.Repository.Callback callback;

    /**
     * Carries the API Result so the presenter can choose the failure, limit or empty mask.
     */
    public static class MatchException extends Exception {
        private Result result;

        public MatchException(final Result result) {
            this.result = result;
        }

        public Result getResult() {
            return result;
        }
    }

    MatchRepository(final JSONLoader loader, final MatchContract.DataStore store) {
        this.loader = loader;
        this.store = store;
    }

    @Override
    public void loadItems() {
        // Untreated keys go out as no_evaluations[i] and No keys as evaluations[i]. For example,
        // untreated [a, b] and No [c] add no_evaluations[0]=a, no_evaluations[1]=b and
        // evaluations[0]=c.
        final ArrayList<String> untreatedKeys = store.extractKeys(EvaluateStatus.Untreated);
        final ArrayList<String> noKeys = store.extractKeys(EvaluateStatus.No);

        final Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("finish_check", 0);

        {
            final int count = untreatedKeys.size();
            for (int i = 0; i < count; i++) {
                parameters.add("no_evaluations[" + i + "]", untreatedKeys.get(i));
            }
        }

        {
            final int count = noKeys.size();
            for (int i = 0; i < count; i++) {
                parameters.add("evaluations[" + i + "]", noKeys.get(i));
            }
        }

        final MatchRepository matchRepository = this;
        loader.load(Config.APPLICATION_URL + "match/get", parameters, new JSONLoaderBroadcastListener() {
            @Override
            public void onResponse(final ResponseData responseData) {
                if (callback == null) {
                    return;
                }

                // The store is cleared on every response that reaches a callback, before the
                // result is checked, failed ones included.
                store.clear();

                final Result result = responseData.getResult();

                if (result != Result.SUCCESS) {
                    callback.failedLoadItems(matchRepository, new MatchException(result));
                    return;
                }

                final JSONObject responseJSON = responseData.getData();

                // A SUCCESS response without a data member is still reported as a failure, and the
                // exception carries SUCCESS as its result.
                if (!responseJSON.has("data")) {
                    callback.failedLoadItems(matchRepository, new MatchException(result));
                    return;
                }

                // The whole response object, not only its data member, is serialized and handed to
                // saveItems, which returns the parsed cards.
                final String data = String.valueOf(responseJSON);
                final ArrayList<Match> items = store.saveItems(data);

                if (!items.isEmpty()) {
                    callback.successLoadItems(matchRepository, items);

                } else {
                    callback.failedLoadItems(matchRepository, new MatchException(result));
                }

                // Reached only after a SUCCESS response with data, whether or not it held cards,
                // so failures never refresh the load time the presenter uses for expiry.
                store.updateLastLoadedTime();
            }
        });
    }

    @Override
    public void like(final String publicKey) {
        final Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));
        parameters.add("public_key", publicKey);

        final MatchRepository matchRepository = this;
        loader.load(Config.APPLICATION_URL + "match/like", parameters, new JSONLoaderBroadcastListener() {
            @Override
            public boolean onLoad(final ResponseData responseData) {
                if (callback == null) {
                    return false;
                }

                // Only SUCCESS or MATCH_FINISH mark the card Yes and notify the presenter. Any
                // other result leaves the local status unchanged and sends no callback, so
                // loadTargets is not rerun.
                if (responseData.getResult() == Result.SUCCESS || responseData.getResult() == Result.MATCH_FINISH) {
                    store.evaluateYes(publicKey);
                    callback.successYes(matchRepository, publicKey);

                }

                return false;
            }

            @Override
            public void onResponse(final ResponseData responseData) {}
        });
    }

    @Override
    public void ng(final String publicKey) {
        // A reject is stored only locally; the key is sent later by loadItems or registerNowNopes.
        store.evaluateNo(publicKey);
    }

    @Override
    public void registerNowNopes() {
        // Keys are captured before the request and only these are removed on success, so rejects
        // made while the request is in flight stay stored.
        final ArrayList<String> keys = store.extractKeys(EvaluateStatus.No);

        final Parameters parameters = new Parameters();
        parameters.add("auth_key", User.getString("auth_key"));

        final int count = keys.size();
        for (int i = 0; i < count; i++) {
            parameters.add("evaluations[" + i + "]", keys.get(i));
        }

        final MatchRepository matchRepository = this;
        loader.load(Config.APPLICATION_URL + "match/nope", parameters, new JSONLoaderBroadcastListener() {
            @Override
            public void onResponse(final ResponseData responseData) {
                if (callback == null) {
                    return;
                }

                final Result result = responseData.getResult();

                if (result != Result.SUCCESS) {
                    callback.failedRegisterNowNopes(matchRepository, result);
                    return;
                }

                store.remove(keys);
                callback.successRegisterNowNopes();
            }

            @Override
            public boolean onFailure(ResponseData responseData) {
                final Result result = responseData.getResult();

                if (callback != null) {
                    callback.failedRegisterNowNopes(matchRepository, result);
                }

                return super.onFailure(responseData);
            }
        });
    }

    @Override
    public void clear() {
        store.clear();
    }

    @Override
    public ArrayList<Match> getItems() {
        return store.getItems();
    }

    @Override
    public long getLastLoadedTime() {
        return store.getLastLoadedTime();
    }

    @Override
    public int getUntreatedCount() {
        // Counts keys whose status is Untreated, reading getAllStatus again for each key.
        int count = 0;

        for (final String key : store.getAllStatus().keySet()) {
            if (store.getAllStatus().get(key) == EvaluateStatus.Untreated) {
                count++;
            }
        }

        return count;
    }

    @Override
    public void setFirstGuideDisplayStatus(final boolean status) {
        store.setFirstGuideDisplayStatus(status);
    }

    @Override
    public void setHistoryButtonTutorialDisplayStatus(final boolean status) {
        store.setHistoryButtonTutorialDisplayStatus(status);
    }

    @Override
    public boolean getFirstGuideDisplayStatus() {
        return store.getFirstGuideDisplayStatus();
    }

    @Override
    public boolean getHistoryButtonTutorialDisplayStatus() {
        return store.getHistoryButtonTutorialDisplayStatus();
    }

    @Override
    public int getNoEvaluationsCount() {
        return store.extractKeys(EvaluateStatus.No).size() + 0;
    }

    @Override
    public void setCallback(final MatchContract.Repository.Callback callback) {
        this.callback = callback;
    }
}
