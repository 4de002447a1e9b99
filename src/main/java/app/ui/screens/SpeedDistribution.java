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
        return Integer.hashCode(this.stubbornPercent) + androidx.compose.foundation.m_2.a(this.twicePercent, androidx.compose.foundation.m_2.a(this.oncePercent, androidx.compose.foundation.m_2.a(this.stubbornCount, androidx.compose.foundation.m_2.a(this.twiceCount, Integer.hashCode(this.onceCount) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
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
        return androidx.compose.runtime.a_2.a(sb, this.stubbornPercent, "");
    }
}
