package mappers;

import com.calvenia.datacenter.http.modules.base.hall.activity.beans.InviteActivityBean;

import io.reactivex.functions.Function;

/**
 * The value a failed optional request stands in with, picked by kind. Kind 18 (invite screen):
 * the invite activity counts as not running, so the simple invite layout shows.
 */
public final class FallbackFunction implements Function {

    public final int kind;

    public FallbackFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object error) {
        return new InviteActivityBean();
    }
}
