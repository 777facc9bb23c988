/*
 * Holds the notice-bar payload with value equality. Two answers are equal when their notice lists
 * hold equal notices in the same order, and each notice is compared by id, title and content.
 */
package com.calvenia.datacenter.http.modules.base.hall.beans;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Objects;

/**
 * Notices for the scrolling notice bar. The notices manager compares a new answer with the stored
 * one through Objects.equals and only announces a change, so equals covers every field.
 */
@Keep
public class NoticesBean {
    /**
     * Stays null when the key is absent.
     */
    private List<NoticeBean> notices;

    public List<NoticeBean> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticeBean> notices) {
        this.notices = notices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a NoticesBean
        // and equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        NoticesBean that = (NoticesBean) o;
        // List equality depends on order, so the same notices in a new order count as a change.
        // Two null lists are equal, but a null list and an empty list are not.
        return Objects.equals(notices, that.notices);
    }

    @Override
    public int hashCode() {
        // Matches equals, and a null list hashes to 0.
        return Objects.hashCode(notices);
    }

    @Override
    public String toString() {
        return "NoticesBean{" +
                "notices=" + notices +
                '}';
    }

    @Keep
    public static class NoticeBean {
        private long id;
        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            NoticeBean that = (NoticeBean) o;
            // Every field is compared, so an edited title or content under an unchanged id still
            // counts as a different notice.
            return id == that.id &&
                    Objects.equals(title, that.title) &&
                    Objects.equals(content, that.content);
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal notices hash alike.
            return Objects.hash(id, title, content);
        }

        @Override
        public String toString() {
            return "NoticeBean{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
