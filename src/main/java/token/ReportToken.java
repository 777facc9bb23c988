package token;

import model.ExpiredEvent;

/**
 * model.ExpiredEvent under the name TaskQueue uses for its token and receipt slots.
 */
public class ReportToken extends ExpiredEvent {

    public ReportToken(int kind) {
        super(kind);
    }
}
