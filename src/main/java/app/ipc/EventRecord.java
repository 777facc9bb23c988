/*
 * Immutable value pairing an event type with a timestamp; equality and hashing both use the two
 * fields.
 */
package app.ipc;

public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventRecord) {
            EventRecord eventRecord = (EventRecord) obj;
            if (this.eventType == eventRecord.eventType && this.eventTimestamp == eventRecord.eventTimestamp) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        long timestamp = this.eventTimestamp;
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves, then XORs in
        // the type mixed with 1000003; for example, timestamp 1 folds to 1 because its high half
        // is zero.
        return (int) (timestamp ^ (timestamp >>> 32)) ^ ((this.eventType ^ 1000003) * 1000003);
    }

    public final String toString() {
        return "EventRecord{eventType=" + this.eventType + ", eventTimestamp=" + this.eventTimestamp + "}";
    }
}
