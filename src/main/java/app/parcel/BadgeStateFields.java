/*
 * Rebuilds a Material BadgeState.State from plain public fields. toState writes the fields into a
 * temporary Parcel, rewinds it, and lets State's creator read them. The creator reads each slot by
 * position, so only the sequence of writes inside toState matters, not the order in which the
 * fields are declared. Changing a write's type or swapping two writes shifts every field read
 * after it.
 */
package app.parcel;

import android.os.Parcel;

import com.google.android.material.badge.BadgeState;

import java.util.Locale;

/**
 * The BadgeState.State fields as ParcelCreators reads them. State keeps its fields private, so
 * toState() writes them back in the same order and lets State's own creator read them.
 */
public final class BadgeStateFields {
    public int badgeResId;
    public Integer backgroundColor;
    public Integer badgeTextColor;
    public Integer badgeTextAppearanceResId;
    public Integer badgeShapeAppearanceResId;
    public Integer badgeShapeAppearanceOverlayResId;
    public Integer badgeWithTextShapeAppearanceResId;
    public Integer badgeWithTextShapeAppearanceOverlayResId;
    public int alpha;
    public String text;
    public int number;
    public int maxCharacterCount;
    public int maxNumber;
    /**
     * Written as a Serializable, which Locale supports; null stays null.
     */
    public Locale numberLocale;
    public String contentDescriptionForText;
    public String contentDescriptionNumberless;
    public int contentDescriptionQuantityStrings;
    public Integer badgeGravity;
    public Boolean isVisible;
    public Integer badgeHorizontalPadding;
    public Integer badgeVerticalPadding;
    public Integer horizontalOffsetWithoutText;
    public Integer verticalOffsetWithoutText;
    public Integer horizontalOffsetWithText;
    public Integer verticalOffsetWithText;
    public Integer additionalHorizontalOffset;
    public Integer additionalVerticalOffset;
    public Integer largeFontVerticalOffsetAdjustment;
    public Boolean autoAdjustToWithinGrandparentBounds;

    public BadgeState.State toState() {
        // Taken from the pool and recycled in finally, so the parcel goes back even when the
        // creator throws on a stream it cannot read.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInt(badgeResId);
            // Boxed fields go through writeSerializable, which writes a null marker for null, so
            // unset colours and resource ids stay null in the built State.
            parcel.writeSerializable(backgroundColor);
            parcel.writeSerializable(badgeTextColor);
            parcel.writeSerializable(badgeTextAppearanceResId);
            parcel.writeSerializable(badgeShapeAppearanceResId);
            parcel.writeSerializable(badgeShapeAppearanceOverlayResId);
            parcel.writeSerializable(badgeWithTextShapeAppearanceResId);
            parcel.writeSerializable(badgeWithTextShapeAppearanceOverlayResId);
            parcel.writeInt(alpha);
            // writeString accepts null, so text and both content descriptions may be left unset.
            parcel.writeString(text);
            parcel.writeInt(number);
            parcel.writeInt(maxCharacterCount);
            parcel.writeInt(maxNumber);
            parcel.writeString(contentDescriptionForText);
            parcel.writeString(contentDescriptionNumberless);
            parcel.writeInt(contentDescriptionQuantityStrings);
            parcel.writeSerializable(badgeGravity);
            parcel.writeSerializable(badgeHorizontalPadding);
            parcel.writeSerializable(badgeVerticalPadding);
            parcel.writeSerializable(horizontalOffsetWithoutText);
            parcel.writeSerializable(verticalOffsetWithoutText);
            parcel.writeSerializable(horizontalOffsetWithText);
            parcel.writeSerializable(verticalOffsetWithText);
            // largeFontVerticalOffsetAdjustment goes before the two additional offsets in the
            // stream, although it is declared after them.
            parcel.writeSerializable(largeFontVerticalOffsetAdjustment);
            parcel.writeSerializable(additionalHorizontalOffset);
            parcel.writeSerializable(additionalVerticalOffset);
            // isVisible and numberLocale are written near the end, far from where they are
            // declared, because that is where the creator reads them.
            parcel.writeSerializable(isVisible);
            parcel.writeSerializable(numberLocale);
            parcel.writeSerializable(autoAdjustToWithinGrandparentBounds);
            // After the writes the position sits at the end of the data; without rewinding to 0
            // the creator would start reading past what was just written.
            parcel.setDataPosition(0);
            return BadgeState.State.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
