/*
 * Holds four immutable corner radius values with value-based equality, hashing and a readable
 * string form. Only the two top corners can be given to a constructor, and both bottom corners are
 * always zero.
 */
package app.membership.widget;

public final class CornerRadii {
    public final float bottomLeft;
    public final float bottomRight;
    public final float topLeft;
    public final float topRight;

    public CornerRadii() {
        // Mask 15 has bits 1 and 2 set, so both top corners are forced to 0 and the two float
        // arguments are ignored, giving an all-zero instance.
        this(0.0f, 0.0f, 15);
    }

    // bit 1 and bit 2 of the mask select the default value for topLeft and topRight
    public CornerRadii(float topLeft, float topRight, int defaultsMask) {
        topLeft = (defaultsMask & 1) != 0 ? 0.0f : topLeft;
        topRight = (defaultsMask & 2) != 0 ? 0.0f : topRight;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = 0.0f;
        this.bottomRight = 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerRadii)) {
            return false;
        }
        CornerRadii cornerRadii = (CornerRadii) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the bit-based hash below.
        return Float.compare(this.topLeft, cornerRadii.topLeft) == 0 && Float.compare(this.topRight, cornerRadii.topRight) == 0 && Float.compare(this.bottomLeft, cornerRadii.bottomLeft) == 0 && Float.compare(this.bottomRight, cornerRadii.bottomRight) == 0;
    }

    @Override
    public final int hashCode() {
        // Expands to ((topLeft*31 + topRight)*31 + bottomLeft)*31 + bottomRight over the raw float
        // bits, with int overflow wrapping silently.
        return Float.floatToIntBits(this.bottomRight) + ((Float.floatToIntBits(this.bottomLeft) + ((Float.floatToIntBits(this.topRight) + (Float.floatToIntBits(this.topLeft) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Corner(topLeft=" + this.topLeft + ", topRight=" + this.topRight + ", bottomLeft=" + this.bottomLeft + ", bottomRight=" + this.bottomRight + ')';
    }
}
