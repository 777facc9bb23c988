package mappers;

import com.calvenia.datacenter.http.modules.base.trans.shop.card.beans.ExchangeInfoBean;

import io.reactivex.functions.Function;

/**
 * Maps an API answer for a screen, picked by kind. Kind 12 (MineFragment): the card exchange info
 * becomes whether exchanging is open (a Boolean).
 */
public final class ResultMapper implements Function<Object, Object> {

    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // An answer without data (ActionResult.DEFAULT) means closed.
        return Boolean.valueOf(value instanceof ExchangeInfoBean && ((ExchangeInfoBean) value).isStatus());
    }
}
