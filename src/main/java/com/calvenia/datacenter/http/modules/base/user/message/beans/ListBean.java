/*
 * Holds the user's message list together with an unread count; each MessageBean carries a title,
 * content, send time and a read flag, and the beans only store and print these values.
 */
package com.calvenia.datacenter.http.modules.base.user.message.beans;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The user's messages, newest first, and how many of them are unread (unread_num).
 */
@Keep
public class ListBean {
    /**
     * Stays null when the key is absent.
     */
    private List<MessageBean> messages;
    /**
     * Sent as its own field rather than counted here from the is_read flags, and stays 0 when
     * absent even if the messages include unread ones.
     */
    private int unread_num;

    /**
     * Returns the held list itself, possibly null; callers check before iterating.
     */
    public List<MessageBean> getMessages() {
        return messages;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setMessages(List<MessageBean> messages) {
        this.messages = messages;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    @Override
    public String toString() {
        return "ListBean{" +
                "messages=" + messages +
                ", unread_num=" + unread_num +
                '}';
    }

    @Keep
    public static class MessageBean {
        private long id;
        private String title;
        private String content;
        /**
         * Milliseconds.
         */
        private long create_time;
        /**
         * Left unset it stays false, so a message with no flag reads as unread.
         */
        private boolean is_read;

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIs_read() {
            return is_read;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Changes only this object; nothing here updates unread_num to match.
         */
        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "MessageBean{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", create_time=" + create_time +
                    ", is_read=" + is_read +
                    '}';
        }
    }
}
