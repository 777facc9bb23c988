// Stand-in for the chat SDK's chat record (com.zoho.livechat.android.models, not served): one
// conversation of the visitor as the chat screen shows it.
package com.zoho.livechat.android.models;

/**
 * Status values: 1 waiting for an operator, 2 open (an operator joined), 3 missed, 4 ended,
 * 6 started by a trigger, 7 proactive (an operator wrote first).
 */
public class SalesIQChat {
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_OPEN = 2;
    public static final int STATUS_MISSED = 3;
    public static final int STATUS_CLOSED = 4;
    public static final int STATUS_TRIGGERED = 6;
    public static final int STATUS_PROACTIVE = 7;

    /** Chat id before the server has given one. */
    public static final String TEMP_CHID = "temp_chid";

    private String chid;
    private String convID;
    private String visitorid;
    private String rchatid;
    private int status;
    private String deptid;
    private String departmentName;
    private String draft;
    private String question;
    private String attenderName;
    private String attenderId;
    private boolean isTriggeredChat;
    private long queueStartTime;
    private long queueEndTime;
    private int queuePosition;
    private long waitingTimerStartTime;
    private int unreadCount;
    private long lastMessageTime;
    private Integer rating;
    private String feedback;

    public SalesIQChat() {
    }

    public SalesIQChat(String chid, String convID, String visitorid, int status) {
        this.chid = chid;
        this.convID = convID;
        this.visitorid = visitorid;
        this.status = status;
    }

    public SalesIQChat copy() {
        SalesIQChat c = new SalesIQChat(chid, convID, visitorid, status);
        c.rchatid = rchatid;
        c.deptid = deptid;
        c.departmentName = departmentName;
        c.draft = draft;
        c.question = question;
        c.attenderName = attenderName;
        c.attenderId = attenderId;
        c.isTriggeredChat = isTriggeredChat;
        c.queueStartTime = queueStartTime;
        c.queueEndTime = queueEndTime;
        c.queuePosition = queuePosition;
        c.waitingTimerStartTime = waitingTimerStartTime;
        c.unreadCount = unreadCount;
        c.lastMessageTime = lastMessageTime;
        c.rating = rating;
        c.feedback = feedback;
        return c;
    }

    /** The queue view shows while the chat waits with a known place in the queue. */
    public boolean canShowQueue() {
        return status == STATUS_WAITING && queuePosition > 0;
    }

    /** Open to new messages: not missed or ended. */
    public boolean isActive() {
        return status != STATUS_MISSED && status != STATUS_CLOSED;
    }

    public String getChid() {
        return chid;
    }

    public void setChid(String chid) {
        this.chid = chid;
    }

    public String getConvID() {
        return convID;
    }

    public void setConvID(String convID) {
        this.convID = convID;
    }

    public String getVisitorid() {
        return visitorid;
    }

    public void setVisitorid(String visitorid) {
        this.visitorid = visitorid;
    }

    public String getRchatid() {
        return rchatid;
    }

    public void setRchatid(String rchatid) {
        this.rchatid = rchatid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDeptid() {
        return deptid;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAttenderName() {
        return attenderName;
    }

    public void setAttenderName(String attenderName) {
        this.attenderName = attenderName;
    }

    public String getAttenderId() {
        return attenderId;
    }

    public void setAttenderId(String attenderId) {
        this.attenderId = attenderId;
    }

    public boolean isTriggeredChat() {
        return isTriggeredChat;
    }

    public void setTriggeredChat(boolean triggeredChat) {
        isTriggeredChat = triggeredChat;
    }

    public long getQueueStartTime() {
        return queueStartTime;
    }

    public void setQueueStartTime(long queueStartTime) {
        this.queueStartTime = queueStartTime;
    }

    public long getQueueEndTime() {
        return queueEndTime;
    }

    public void setQueueEndTime(long queueEndTime) {
        this.queueEndTime = queueEndTime;
    }

    public int getQueuePosition() {
        return queuePosition;
    }

    public void setQueuePosition(int queuePosition) {
        this.queuePosition = queuePosition;
    }

    public long getWaitingTimerStartTime() {
        return waitingTimerStartTime;
    }

    public void setWaitingTimerStartTime(long waitingTimerStartTime) {
        this.waitingTimerStartTime = waitingTimerStartTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    @Override
    public String toString() {
        return "SalesIQChat{chid=" + chid + ", convID=" + convID + ", status=" + status + "}";
    }
}
