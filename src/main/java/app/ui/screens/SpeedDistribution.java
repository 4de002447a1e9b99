/*
 * Immutable value holding three counts and three percentages, with equals, hashCode and toString
 * based on all six fields. The percentages are stored as given; nothing here derives them from the
 * counts or checks that they add up.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SpeedDistribution {
    public final int onceCount;
    public final int twiceCount;
    public final int stubbornCount;
    public final int oncePercent;
    public final int twicePercent;
    public final int stubbornPercent;

    /**
     * Stores the values without validation, so negative counts or percentages above 100 are
     * accepted.
     */
    public SpeedDistribution(int onceCount, int twiceCount, int stubbornCount, int oncePercent, int twicePercent, int stubbornPercent) {
        this.onceCount = onceCount;
        this.twiceCount = twiceCount;
        this.stubbornCount = stubbornCount;
        this.oncePercent = oncePercent;
        this.twicePercent = twicePercent;
        this.stubbornPercent = stubbornPercent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedDistribution)) {
            return false;
        }
        SpeedDistribution speedDistribution = (SpeedDistribution) obj;
        // The checks run in declaration order and stop at the first field that differs.
        if (this.onceCount != speedDistribution.onceCount) {
            return false;
        }
        if (this.twiceCount != speedDistribution.twiceCount) {
            return false;
        }
        if (this.stubbornCount != speedDistribution.stubbornCount) {
            return false;
        }
        if (this.oncePercent != speedDistribution.oncePercent) {
            return false;
        }
        if (this.twicePercent != speedDistribution.twicePercent) {
            return false;
        }
        return this.stubbornPercent == speedDistribution.stubbornPercent;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so counts 1,0,0 and percents 100,0,0 step
        // through 1, 31, 961, 29891, 926621 and 28725251; larger values wrap around on int
        // overflow.
        int result = Integer.hashCode(this.onceCount);
        result = result * 31 + Integer.hashCode(this.twiceCount);
        result = result * 31 + Integer.hashCode(this.stubbornCount);
        result = result * 31 + Integer.hashCode(this.oncePercent);
        result = result * 31 + Integer.hashCode(this.twicePercent);
        return result * 31 + Integer.hashCode(this.stubbornPercent);
    }

    @Override
    public final String toString() {
        // Writes each field as name=value in declaration order, after the class name.
        StringBuilder sb = new StringBuilder("SpeedDistribution(onceCount=");
        sb.append(this.onceCount);
        sb.append(", twiceCount=");
        sb.append(this.twiceCount);
        sb.append(", stubbornCount=");
        sb.append(this.stubbornCount);
        sb.append(", oncePercent=");
        sb.append(this.oncePercent);
        sb.append(", twicePercent=");
        sb.append(this.twicePercent);
        sb.append(", stubbornPercent=");
        sb.append(this.stubbornPercent);
        sb.append("");
        return sb.toString();
    }
}
