/*
 * Submits user feedback, loads a two-level tree of feedback types, and requests SMS verification
 * codes, each through an RxJava chain that is registered with recycleDisposable under a string
 * key. Each chain is composed with a LoadingTransformer built from the presenter, and its outcome
 * goes to the caller's ApiFunction as an EPResponse. When a verification code is given, add first
 * checks it with OvertApi and submits the feedback only if that check reports success.
 */
package cn.com.norronix.gjj.presenter.data.overt;

import android.text.TextUtils;

import cn.com.norronix.gjj.api.FeedBackApi;
import cn.com.norronix.gjj.api.OvertApi;
import cn.com.norronix.gjj.api.function.ApiFunction;
import cn.com.norronix.gjj.api.transformer.LoadingTransformer;
import cn.com.norronix.gjj.model.EPResponse;
import cn.com.norronix.gjj.model.Tree;
import cn.com.norronix.gjj.model.User;
import cn.com.norronix.library.presenter.IPresenter;
import cn.com.norronix.library.presenter.data.AbstractDataBinder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddFeedbackDataBinder extends AbstractDataBinder<IPresenter> {

    public AddFeedbackDataBinder(IPresenter presenter) {
        super(presenter);
    }


    public void add(String username, String mobile, String phone, String verifyCode, Tree type, Tree subtype, String desc, ApiFunction<JsonElement> function) {
        // With an empty verifyCode, no verification request is made: a locally built response with
        // code "0000000" goes into the same flatMap that a server reply would.
        recycleDisposable("load", (TextUtils.isEmpty(verifyCode) ? Observable.just(new EPResponse("0000000", "")) : OvertApi.request().verifyCode(phone, verifyCode)).flatMap(o -> {
            if (o.isSuccess()) {
                // The current user's id is sent along with both the code and the name of the
                // chosen type and subtype, and the title is the username followed by a fixed
                // suffix.
                return FeedBackApi.request().add(User.get().id, username, mobile, phone, type.code, type.name, subtype.code, subtype.name, username + "的反馈数据", desc);
            } else {
                // A failed verification response is passed through unchanged, so the feedback
                // request is never sent.
                return Observable.just(o);
            }
        }).compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
    }


    public void loadTypes(ApiFunction<List<Tree>> function) {
        // The map copies o's status into r and replaces its body with the parsed type tree only if
        // the response succeeded and its array is non-empty.
        recycleDisposable("loadTypes", FeedBackApi.request().loadTypes().map(o -> {
            EPResponse<List<Tree>> r = new EPResponse<>(o);
            if (o.isSuccess() && o.body != null && o.body.size() > 0) {
                List<Tree> type = new ArrayList<>();
                // Only the first element of the body array is read, and it must be a JSON object
                // whose keys are either "0" or a type code.
                Set<Map.Entry<String, JsonElement>> menus = o.body.get(0).getAsJsonObject().entrySet();
                Map<String, Tree> index = new HashMap<>();
                for (Map.Entry<String, JsonElement> menu : menus) {
                    // The lookup runs for every key, but its result is used only for non-"0" keys,
                    // to find the parent type already indexed by code.
                    Tree tree = index.get(menu.getKey());
                    // Key "0" holds the top-level types. Each one is added to the result list and
                    // indexed by its code so that later keys can attach children to it.
                    if ("0".equals(menu.getKey())) {
                        JsonArray array = menu.getValue().getAsJsonArray();
                        for (int i = 0; i < array.size(); i++) {
                            JsonObject item = array.get(i).getAsJsonObject();
                            Tree t = new Tree(item.get("type").getAsString(), item.get("typeName").getAsString());
                            type.add(t);
                            index.put(t.code, t);
                        }
                    } else {
                        // Children are attached only if their parent code was indexed by an
                        // earlier "0" entry. Gson keeps insertion order, so for
                        // {"0":[{type:A}],"A":[{type:A1}]} type A gets the child A1, but a key "A"
                        // placed before "0", or a code with no matching type, is skipped.
                        if (tree != null) {
                            JsonArray array = menu.getValue().getAsJsonArray();
                            tree.child = new ArrayList<>();
                            for (int i = 0; i < array.size(); i++) {
                                JsonObject item = array.get(i).getAsJsonObject();
                                Tree t = new Tree(item.get("type").getAsString(), item.get("typeName").getAsString());
                                tree.child.add(t);
                            }
                        }
                    }
                }
                r.body = type;
            }
            return r;
        }).compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
    }


    public void getVerifyCode(String phone, ApiFunction<JsonElement> function) {
        // The fixed second argument "2" is passed to sendVerifyCode unchanged.
        recycleDisposable("getVerifyCode", OvertApi.request().sendVerifyCode(phone, "2").compose(new LoadingTransformer<>(presenter)).subscribe(function::onResult));
    }
}
