// Stand-in for the chat SDK's constants (not served).
package com.zoho.livechat.android.constants;

public final class SalesIQConstants {
    private SalesIQConstants() {
    }

    public static final class Error {
        private Error() {
        }

        /** Error codes the chat server gives. */
        public enum Codes {
            NO_ONLINE_USER_IN_DEPARTMENT(1003),
            CHAT_TRANSFER_ALREADY_IN_PROGRESS(1004),
            CONVERSATION_NOT_FOUND(1404),
            INVALID_REQUEST(1400);

            public final int code;

            Codes(int code) {
                this.code = code;
            }

            public int getCode() {
                return code;
            }
        }
    }
}
